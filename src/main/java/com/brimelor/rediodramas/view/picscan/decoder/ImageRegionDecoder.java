package com.brimelor.rediodramas.view.picscan.decoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;

/**
 * Interface for image region decoding classes, allowing the default implementation to be overridden.
 */
public interface ImageRegionDecoder {
    /**
     * Initialise the decoder. When possible, required variables such as image dimensions should be
     * set here, so they are instantly available. This method may return before loading or
     * initialisation is complete. The {@link #isReady()} method will be called after initialisation
     * so subclasses should start to return true when the source image has been decoded and the size
     * determined. The return value from this method may override values already set.
     *
     * @param context The current {@link Context} of the view calling this
     * @param uri     {@link Uri} Image URI.
     * @return A point representing the image dimensions.
     */
    Point init(Context context, Uri uri) throws Exception;

    /**
     * Decode a region of the image at the given sample size. Implementations must be thread safe.
     *
     * @param sRect      {@link Rect} covering the region of the source image to be decoded.
     * @param sampleSize Original image sample size.
     * @return An already loaded {@link Bitmap}.
     */
    Bitmap decodeRegion(Rect sRect, int sampleSize);

    /**
     * Clean up resources. this method is called when the image or activity is destroyed.
     */
    void recycle();

    /**
     * Check initialisation, return true if ready.
     *
     * @return true if the decoder is ready to be used by other threads.
     */
    boolean isReady();
}
