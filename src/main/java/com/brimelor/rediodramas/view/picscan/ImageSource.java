/*
 * Holds exactly one of a Uri or a Bitmap, because the only ways to build one are the two
 * factories, each of which nulls the other field. SubsamplingScaleImageView checks the bitmap
 * first and otherwise decodes the Uri.
 */
package com.brimelor.rediodramas.view.picscan;

import android.graphics.Bitmap;
import android.net.Uri;

/**
 * What SubsamplingScaleImageView shows: an image file or content address, decoded by the view's
 * ImageDecoder, or a bitmap that is already loaded.
 */
public final class ImageSource {
    private final Uri uri;
    private final Bitmap bitmap;

    private ImageSource(Uri uri, Bitmap bitmap) {
        this.uri = uri;
        this.bitmap = bitmap;
    }

    public static ImageSource uri(Uri uri) {
        return new ImageSource(uri, null);
    }

    public static ImageSource bitmap(Bitmap bitmap) {
        return new ImageSource(null, bitmap);
    }

    /**
     * The getters are package-private, so only code in the picscan package reads a source.
     */
    Uri getUri() {
        return uri;
    }

    Bitmap getBitmap() {
        return bitmap;
    }
}
