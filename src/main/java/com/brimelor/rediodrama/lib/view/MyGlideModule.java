/*
 * Configures the image library's disk cache to live in an imageCache folder under the app's
 * external cache directory, with a 200 MB size cap.
 */
package com.brimelor.rediodrama.lib.view;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.bumptech.glide.module.AppGlideModule;

import java.io.File;

@GlideModule
public class MyGlideModule extends AppGlideModule {

    /**
     * Size cap in megabytes; 200 * 1024 * 1024 gives 209,715,200 bytes handed to the cache.
     */
    private int cacheSizeInM = 200;

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        super.applyOptions(context, builder);
        File cacheDir = new File(context.getExternalCacheDir(), "imageCache");
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }

        // The factory lambda defers creating the cache until the library first asks for it.
        builder.setDiskCache(() -> DiskLruCacheWrapper.create(cacheDir, cacheSizeInM * 1024 * 1024));
    }
}
