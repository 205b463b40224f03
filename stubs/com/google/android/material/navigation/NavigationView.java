// Stand-in for Material's navigation view; only its static counter is read.
package com.google.android.material.navigation;

public class NavigationView {
    public static int E;
}
