// Stand-in for Material's navigation view (obfuscated name); only its static counter is read.
package com.google.android.material.navigation;

public class l_2 {
    public static int E;
}
