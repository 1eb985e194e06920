/*
 * ExoPlayer PlayerView that sizes itself from a chosen scale mode, the stored video size and its
 * rotation. The setters only store values and request no layout, so new values take effect at the
 * next measure. onMeasure lets PlayerView measure, then replaces the result with doMeasure's width
 * and height and sets centered match-parent FrameLayout params.
 */
package com.brimelor.rediodramas.activity.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.ui.PlayerView;

public class MyPlayerView extends PlayerView {

    private boolean mIsFullScreen = false;

    private int mVideoRotationDegree;
    private int mVideoWidth;
    private int mVideoHeight;

    /**
     * Chosen through setScreenScale; any other value is handled like SCREEN_SCALE_DEFAULT.
     */
    public static final int SCREEN_SCALE_DEFAULT = 0;
    public static final int SCREEN_SCALE_16_9 = 1;
    public static final int SCREEN_SCALE_4_3 = 2;
    public static final int SCREEN_SCALE_MATCH_PARENT = 3;
    public static final int SCREEN_SCALE_ORIGINAL = 4;
    public static final int SCREEN_SCALE_CENTER_CROP = 5;

    private int mCurrentScreenScale;

    public MyPlayerView(Context context) {
        super(context);
    }

    public MyPlayerView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public MyPlayerView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only 90 and 270 change measuring: they swap the width and height specs.
     */
    public void setVideoRotation(final int videoRotationDegree) {
        mVideoRotationDegree = videoRotationDegree;
    }

    public void setVideoSize(final int videoWidth, final int videoHeight) {
        mVideoWidth = videoWidth;
        mVideoHeight = videoHeight;
    }

    public void setScreenScale(final int screenScale) {
        mCurrentScreenScale = screenScale;
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int[] size = doMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(size[0], size[1]);
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public int[] doMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        int widthMeasure;
        int heightMeasure;
        // Swapping the specs makes the ratio math below work on the rotated box.
        if (mVideoRotationDegree == 90 || mVideoRotationDegree == 270) {
            widthMeasure = widthMeasureSpec;
            heightMeasure = heightMeasureSpec;
            int tempSpec = widthMeasure;
            widthMeasure = heightMeasure;
            heightMeasure = tempSpec;
        } else {
            widthMeasure = widthMeasureSpec;
            heightMeasure = heightMeasureSpec;
        }

        int width = MeasureSpec.getSize(widthMeasure);
        int height = MeasureSpec.getSize(heightMeasure);
        int widthSpecSize;
        int heightSpecSize;

        switch (mCurrentScreenScale) {
            case SCREEN_SCALE_16_9:
                // 强制16:9
                heightSpecSize = width / 16 * 9;
                if (height <= heightSpecSize) {
                    heightSpecSize = height;
                    widthSpecSize = height / 9 * 16;
                } else {
                    widthSpecSize = width;
                }
                break;
            case SCREEN_SCALE_4_3:
                // 强制4:3
                heightSpecSize = width / 4 * 3;
                if (height <= heightSpecSize) {
                    heightSpecSize = height;
                    widthSpecSize = height / 3 * 4;
                } else {
                    widthSpecSize = width;
                }
                break;
            case SCREEN_SCALE_MATCH_PARENT:
                // 强制充满
                widthSpecSize = widthMeasure;
                heightSpecSize = heightMeasure;
                break;
            case SCREEN_SCALE_CENTER_CROP:
                // 强制大填充
                if (mVideoWidth == 0 || mVideoHeight == 0) {
                    widthSpecSize = width;
                    heightSpecSize = height;
                } else if (mVideoWidth * height > width * mVideoHeight) {
                    widthSpecSize = height * mVideoWidth / mVideoHeight;
                    heightSpecSize = height;
                } else {
                    heightSpecSize = width * mVideoHeight / mVideoWidth;
                    widthSpecSize = width;
                }
                break;
            case SCREEN_SCALE_ORIGINAL:
                // 强制视频原数据
                widthSpecSize = mVideoWidth;
                heightSpecSize = mVideoHeight;
                break;
            case SCREEN_SCALE_DEFAULT:
            default:
                // 适应实际宽高
                if (mVideoWidth * height < width * mVideoHeight) {
                    widthSpecSize = height * mVideoWidth / mVideoHeight;
                    heightSpecSize = height;
                } else if (mVideoWidth * height > width * mVideoHeight) {
                    heightSpecSize = width * mVideoHeight / mVideoWidth;
                    widthSpecSize = width;
                } else {
                    widthSpecSize = width;
                    heightSpecSize = height;
                }
                break;
        }

        // Index 0 holds the width and index 1 the height.
        int[] size = new int[2];
        size[0] = widthSpecSize;
        size[1] = heightSpecSize;
        return size;
    }

}
