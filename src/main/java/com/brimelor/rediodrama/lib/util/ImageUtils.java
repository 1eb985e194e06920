/*
 * Downloads an image over HTTP into a Drawable, turns any Drawable into a Bitmap, and writes a
 * Bitmap as JPEG into the app's pictures directory. The network and file steps block, so callers
 * run them off the main thread. A typical chain is download, convert, then save, which returns the
 * saved file's absolute path.
 */
package com.brimelor.rediodrama.lib.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;

import com.brimelor.rediodrama.lib.view.MyAppLication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 图片下载与保存，在子线程调用。
 */
public class ImageUtils {

    /**
     * 下载网络图片。
     */
    public static Drawable convertUrlToDrawable(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Connecting may take up to 15 seconds and each read up to 30 seconds; hitting either
        // limit raises an IOException to the caller.
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        try (InputStream in = connection.getInputStream()) {
            Drawable drawable = Drawable.createFromStream(in, url);
            // createFromStream returns null when the bytes can't be decoded; turning that into an
            // IOException gives callers a single failure type.
            if (drawable == null) {
                throw new IOException("不是图片：" + url);
            }
            return drawable;
        } finally {
            connection.disconnect();
        }
    }

    public static Bitmap drawableToBitamp(Drawable drawable) {
        // A BitmapDrawable's own bitmap is returned directly, so recycling the result also affects
        // the drawable.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Intrinsic size is -1 for drawables that have none, such as plain colors; clamping to 1
        // keeps createBitmap from throwing and yields a 1x1 bitmap.
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * 以 JPEG 存进应用的图片目录，返回文件的绝对路径。
     *
     * @param quality 压缩质量 0-100
     */
    public static String saveImage(Bitmap bitmap, String fileName, int quality) throws IOException {
        // External app storage can be unavailable, which gives null; a Pictures folder under
        // internal app storage is used instead.
        File dir = MyAppLication.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(MyAppLication.getApplication().getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // A file with the same name is overwritten.
        File file = new File(dir, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            out.flush();
        }
        return file.getAbsolutePath();
    }
}
