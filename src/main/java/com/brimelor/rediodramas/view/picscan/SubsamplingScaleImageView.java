/*
 * Shows one bitmap through a matrix rebuilt in onDraw from three shared values: the zoom mScale,
 * the centre mCenterX and mCenterY in oriented image pixels, and mOrientation. setImage either
 * takes a bitmap at once or decodes a Uri on a background thread and posts the result back.
 * onImageReady then applies any pending ImageViewState. Gestures change only scale and centre,
 * each change goes through fitBounds to keep the image placed over the view, and invalidate
 * redraws it. A load id makes the latest setImage call win over slower decodes.
 */
package com.brimelor.rediodramas.view.picscan;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.brimelor.rediodramas.view.picscan.decoder.DecoderFactory;
import com.brimelor.rediodramas.view.picscan.decoder.ImageDecoder;

import java.io.InputStream;

/**
 * Zoomable image view for large pictures. An image address is decoded off the main thread by an
 * ImageDecoder, sampled down so the bitmap stays within a few screens' worth of pixels; a loaded
 * bitmap is shown as it is. The image is drawn fitted inside the view and centred; pinch and
 * double tap zoom between the min and max scale (relative to that fit) and a drag pans.
 */
public class SubsamplingScaleImageView extends View {
    /**
     * The longest side allowed on a decoded bitmap, in pixels; the default decoder halves the
     * image until both sides fit.
     */
    private static final int TILE_LIMIT = 4096;

    private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    private final Matrix mMatrix = new Matrix();
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;

    /**
     * Each decode calls make() for a fresh decoder; the default builds the BitmapFactory decoder
     * below.
     */
    private DecoderFactory<? extends ImageDecoder> mDecoderFactory = SkiaImageDecoder::new;

    private Bitmap mBitmap;
    private int mOrientation;
    /**
     * Zoom over the fitted size, kept between mMinScale and mMaxScale.
     */
    private float mScale = 1f;
    private float mMinScale = 1f;
    private float mMaxScale = 2f;
    /**
     * Centre of the view in image coordinates (after orientation).
     */
    private float mCenterX;
    private float mCenterY;
    /**
     * State waiting for the decoded image.
     */
    private ImageViewState mPendingState;
    /**
     * Bumped on every setImage so a decode that finishes after a newer image was set is dropped.
     */
    private int mLoadId;

    public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Multiplies the current zoom by this frame's pinch factor around the fingers'
                // midpoint; zoomAround clamps the result to the scale range.
                zoomAround(mScale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event is what lets the detector go on to report scrolls and
                // double taps.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                float viewScale = viewScale();
                // distanceX is the previous position minus the new one, so a drag to the right
                // gives a negative value and moves the centre left, and the image follows the
                // finger: a 100px drag at view scale 2 shifts the centre 50 image pixels.
                mCenterX += distanceX / viewScale;
                mCenterY += distanceY / viewScale;
                fitBounds();
                invalidate();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Zoomed in: back to the fit. Otherwise zoom to double (within the max) at the tap.
                float target = mScale > mMinScale ? mMinScale : Math.min(mMaxScale, mMinScale * 2);
                zoomAround(target, e.getX(), e.getY());
                return true;
            }
        });
    }

    public void setMinScale(float minScale) {
        mMinScale = minScale;
        // The current zoom is raised if it now falls below the new minimum.
        mScale = Math.max(mScale, mMinScale);
        invalidate();
    }

    public void setMaxScale(float maxScale) {
        mMaxScale = maxScale;
        // The current zoom is lowered if it now exceeds the new maximum.
        mScale = Math.min(mScale, mMaxScale);
        invalidate();
    }

    public void setImage(ImageSource imageSource) {
        setImage(imageSource, null);
    }

    /**
     * Shows the image; state, when given, sets the zoom, centre and orientation once it is ready.
     */
    public void setImage(ImageSource imageSource, ImageViewState state) {
        // The id is checked again on the main thread in the posted callback, so only the decode
        // started by the latest call is applied.
        final int loadId = ++mLoadId;
        mPendingState = state;
        // Clearing the bitmap blanks the view at once and makes touch and zoom ignore input until
        // the new image is ready.
        mBitmap = null;
        invalidate();
        if (imageSource.getBitmap() != null) {
            // A ready bitmap is applied synchronously; the new id still drops any decode that is
            // already running.
            onImageReady(imageSource.getBitmap());
            return;
        }
        final Uri uri = imageSource.getUri();
        final Context context = getContext();
        // The factory and context are captured now, so the thread reads no view fields.
        final DecoderFactory<? extends ImageDecoder> factory = mDecoderFactory;
        new Thread(() -> {
            Bitmap bitmap = null;
            try {
                bitmap = factory.make().decode(context, uri);
            } catch (Exception e) {
                e.printStackTrace();
            }
            final Bitmap decoded = bitmap;
            // post runs the result on the main thread, where every other read and write of mLoadId
            // and mBitmap happens.
            post(() -> {
                if (loadId == mLoadId && decoded != null) {
                    onImageReady(decoded);
                }
            });
        }, "SubsamplingScaleImageView").start();
    }

    private void onImageReady(Bitmap bitmap) {
        mBitmap = bitmap;
        ImageViewState state = mPendingState;
        mPendingState = null;
        if (state != null) {
            mOrientation = state.getOrientation();
            // A restored scale is clamped to the current range; an out-of-range centre is
            // corrected by fitBounds below.
            mScale = clampScale(state.getScale());
            mCenterX = state.getCenter().x;
            mCenterY = state.getCenter().y;
        } else {
            mOrientation = 0;
            // Without a state the image starts at the minimum zoom and centred; with the default
            // minimum of 1 the whole image fits.
            mScale = mMinScale;
            mCenterX = imageWidth() / 2f;
            mCenterY = imageHeight() / 2f;
        }
        // Before layout the view has no size and fitBounds returns early; onSizeChanged runs it
        // again once the size is known.
        fitBounds();
        invalidate();
    }

    private float clampScale(float scale) {
        return Math.max(mMinScale, Math.min(mMaxScale, scale));
    }

    private int imageWidth() {
        // 90 and 270 swap the sides: a 3000 by 2000 bitmap at 90 degrees is 2000 wide and 3000
        // tall.
        return mOrientation == 90 || mOrientation == 270 ? mBitmap.getHeight() : mBitmap.getWidth();
    }

    private int imageHeight() {
        return mOrientation == 90 || mOrientation == 270 ? mBitmap.getWidth() : mBitmap.getHeight();
    }

    /**
     * View pixels per image pixel: the fit-inside scale times the zoom.
     */
    private float viewScale() {
        // For a 1080 by 1920 view and a 2000 by 3000 image, fit is min(0.54, 0.64) = 0.54, and
        // zoom 2 gives 1.08.
        float fit = Math.min(getWidth() / (float) imageWidth(), getHeight() / (float) imageHeight());
        return fit * mScale;
    }

    /**
     * Keeps the image over the view: an image smaller than the view on an axis is centred on it,
     * a larger one cannot be panned past its edges.
     */
    private void fitBounds() {
        if (mBitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float viewScale = viewScale();
        // halfW and halfH are half the view's size in image pixels. With the view above at 0.54,
        // halfW is 1000, so the view spans the whole 2000-wide image and the centre is pinned at
        // 1000; at 1.08 halfW is 500 and the centre is held between 500 and 1500.
        float halfW = getWidth() / 2f / viewScale;
        float halfH = getHeight() / 2f / viewScale;
        mCenterX = halfW * 2 >= imageWidth() ? imageWidth() / 2f : Math.max(halfW, Math.min(imageWidth() - halfW, mCenterX));
        mCenterY = halfH * 2 >= imageHeight() ? imageHeight() / 2f : Math.max(halfH, Math.min(imageHeight() - halfH, mCenterY));
    }

    /**
     * Zooms keeping the image point under the focus (view coordinates) where it is.
     */
    private void zoomAround(float scale, float focusX, float focusY) {
        if (mBitmap == null) {
            return;
        }
        float oldViewScale = viewScale();
        // pointX and pointY are the image point under the focus before zooming.
        float pointX = mCenterX + (focusX - getWidth() / 2f) / oldViewScale;
        float pointY = mCenterY + (focusY - getHeight() / 2f) / oldViewScale;
        mScale = clampScale(scale);
        float newViewScale = viewScale();
        // Solves for the centre that puts that same point back under the focus at the new scale;
        // with the focus at the view centre the offset is zero and the centre does not move.
        mCenterX = pointX - (focusX - getWidth() / 2f) / newViewScale;
        mCenterY = pointY - (focusY - getHeight() / 2f) / newViewScale;
        // Near an edge fitBounds may still shift the centre, so the point under the fingers can
        // drift while zooming out there.
        fitBounds();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitBounds();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mBitmap == null) {
            return super.onTouchEvent(event);
        }
        // While zoomed in, or pinching, the pager or scroll view around must not take the drag;
        // at the fitted size it may, so pages still swipe.
        if (getParent() != null && (mScale > mMinScale || event.getPointerCount() > 1)) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        boolean handled = mScaleDetector.onTouchEvent(event);
        // While a pinch is running the gesture detector is not fed, so two moving fingers do not
        // also pan through onScroll.
        if (!mScaleDetector.isInProgress()) {
            handled = mGestureDetector.onTouchEvent(event) || handled;
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        int w = mBitmap.getWidth();
        int h = mBitmap.getHeight();
        // Bitmap to oriented image coordinates, then image to view.
        mMatrix.reset();
        // Rotating about the origin pushes the bitmap into negative coordinates, and each
        // translate shifts it back so the oriented image starts at 0,0. At 90 degrees the corner
        // (w, h) goes to (-h, w), and adding h gives (0, w).
        mMatrix.postRotate(mOrientation);
        if (mOrientation == 90) {
            mMatrix.postTranslate(h, 0);
        } else if (mOrientation == 180) {
            mMatrix.postTranslate(w, h);
        } else if (mOrientation == 270) {
            mMatrix.postTranslate(0, w);
        }
        float viewScale = viewScale();
        // The image centre point is moved to the origin, scaled, and then placed at the view
        // centre.
        mMatrix.postTranslate(-mCenterX, -mCenterY);
        mMatrix.postScale(viewScale, viewScale);
        mMatrix.postTranslate(getWidth() / 2f, getHeight() / 2f);
        canvas.drawBitmap(mBitmap, mMatrix, mPaint);
    }

    /**
     * Default decoder: BitmapFactory, with a power-of-two sample size that keeps both sides within
     * the texture limit and the pixel count within four screens.
     */
    private static class SkiaImageDecoder implements ImageDecoder {
        @Override
        public Bitmap decode(Context context, Uri uri) throws Exception {
            ContentResolver resolver = context.getContentResolver();
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the dimensions, not the pixels; the stream is opened again
            // below because this one has been consumed.
            options.inJustDecodeBounds = true;
            try (InputStream in = resolver.openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            long screenPixels = (long) context.getResources().getDisplayMetrics().widthPixels
                    * context.getResources().getDisplayMetrics().heightPixels;
            int sample = 1;
            // For 8000 by 6000 on a 1080 by 2400 screen the pixel budget is 4 × 2,592,000 =
            // 10,368,000. Sample 1 breaks the 4096 limit; sample 2 gives 4000 by 3000 =
            // 12,000,000, still too many; sample 4 gives 2000 by 1500 and the loop stops.
            while (options.outWidth / sample > TILE_LIMIT || options.outHeight / sample > TILE_LIMIT
                    || (long) (options.outWidth / sample) * (options.outHeight / sample) > screenPixels * 4) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            try (InputStream in = resolver.openInputStream(uri)) {
                Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
                // A null result becomes an exception, so the catch in setImage logs it and nothing
                // is shown.
                if (bitmap == null) {
                    throw new RuntimeException("图片解码失败: " + uri);
                }
                return bitmap;
            }
        }
    }
}
