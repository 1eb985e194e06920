package com.brimelor.rediodramas.view.picscan.decoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

/**
 * Interface for image decoding classes, allowing the default implementation to be overridden.
 */
public interface ImageDecoder {
    /**
     * Decode an image. {@link Context} and {@link Uri} are provided in case you need to access a
     * resource directly.
     *
     * @param context The current {@link Context} of the view calling this.
     * @param uri     {@link Uri} of the image.
     * @return An already loaded {@link Bitmap}.
     */
    Bitmap decode(Context context, Uri uri) throws Exception;
}
