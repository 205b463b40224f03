// Stand-in for a Material button listener interface merged by R8; nothing of it is called here.
package com.google.android.material.button;

public interface ButtonListener {
}
