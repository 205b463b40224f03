// Stand-in for Material's ShapeAppearanceModel: one corner radius for all four corners.
package com.google.android.material.shape;

public final class ShapeAppearanceModel {
    public final float cornerSize;

    public ShapeAppearanceModel(float cornerSize) {
        this.cornerSize = cornerSize;
    }
}
