// Stand-in for Material's SideSheetBehavior: the sheet's laid-out width and margins.
package com.google.android.material.sidesheet;

public class SideSheetBehavior {
    public int innerMargin;
    public int sheetWidth;
    public int outerMargin;
}
