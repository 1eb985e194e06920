/*
 * Stores zoom, centre and orientation as final plain fields, so an instance never changes after
 * construction and can be serialized.
 */
package com.brimelor.rediodramas.view.picscan;

import android.graphics.PointF;

import java.io.Serializable;

/**
 * A view position to restore when an image is set: the zoom (1 is the whole image fitted to the
 * view), the source point to centre on, and the orientation in degrees.
 */
public class ImageViewState implements Serializable {
    private final float scale;
    /**
     * The centre is kept as two floats rather than a PointF, which is not Serializable.
     */
    private final float centerX;
    private final float centerY;
    private final int orientation;

    public ImageViewState(float scale, PointF center, int orientation) {
        this.scale = scale;
        this.centerX = center.x;
        this.centerY = center.y;
        this.orientation = orientation;
    }

    public float getScale() {
        return scale;
    }

    public PointF getCenter() {
        // A fresh PointF is built on each call, so a caller that changes it does not alter the
        // saved state.
        return new PointF(centerX, centerY);
    }

    public int getOrientation() {
        return orientation;
    }
}
