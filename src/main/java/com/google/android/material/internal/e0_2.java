package com.google.android.material.internal;

import com.calverix.radiokhmerpro.ui.home.MainActivity;

/** Tag 3: forgets the first back press of the home screen. */
public class e0_2 implements Runnable {
    public final int tag;
    public final Object owner;

    public e0_2(int tag, Object owner) {
        this.tag = tag;
        this.owner = owner;
    }

    @Override
    public void run() {
        if (tag == 3) {
            ((MainActivity) owner).exitPressed = false;
        }
    }
}
