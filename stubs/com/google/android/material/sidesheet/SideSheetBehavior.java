// Stand-in for Material's SideSheetBehavior: the sheet's laid-out width and margins.
package com.google.android.material.sidesheet;

public class SideSheetBehavior {
    // l: inner margin, m: sheet width, n: outer margin (as laid out).
    public int l;
    public int m;
    public int n;
}
