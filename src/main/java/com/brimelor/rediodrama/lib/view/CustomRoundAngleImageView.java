/*
 * Image view that clips its drawing to a rounded rectangle, where each corner has its own radius
 * or falls back to a shared one, and that can also force itself square. Radii and the square flag
 * are read from XML attributes at construction. onLayout records the view size, and onDraw uses
 * that size and the radii to build a clip path before the image is drawn, so the shape follows the
 * latest layout.
 */
package com.brimelor.rediodrama.lib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.brimelor.rediodrama.lib.R;

public class CustomRoundAngleImageView extends AppCompatImageView {
    private int defaultRadius=0;    //默认值
    /**
     * Shared corner radius in pixels, used by every corner whose own radius is 0; comes from the
     * custom_radius attribute or from setRadius.
     */
    public int radius;              //圆角大小
    /**
     * View size in pixels from the last onLayout; both are 0 until the first layout pass, and
     * onDraw's path is built from them.
     */
    float width, height;
    /**
     * When true, onMeasure makes the height equal to the measured width.
     */
    private boolean isRect=false;

    /**
     * Per-corner radii in pixels; 0, whether set or left unset, means the corner takes radius at
     * draw time.
     */
    private int leftTopRadius;      //左上圆角
    private int rightTopRadius;     //右上圆角
    private int rightBottomRadius;  //右下圆角
    private int leftBottomRadius;   //左下圆角

    public CustomRoundAngleImageView(Context context) {
        this(context, null);
        init(context, null);
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init(context, attrs);
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context,attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        width = getWidth();
        height = getHeight();
    }

    /**
     * Affects only corners whose own radius is 0; invalidate makes onDraw rebuild the clip path
     * with the new value.
     */
    public void setRadius(int radius) {
        this.radius = radius;
        invalidate();
    }
    private void init(Context context,AttributeSet attrs) {
        // Before API 18, clipPath with a non-rectangular path is not supported on
        // hardware-accelerated canvases, so the view draws in software there.
        if (Build.VERSION.SDK_INT < 18){
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomRoundImageView);
        // Dimensions are converted to whole pixels, and attributes left unset read as
        // defaultRadius (0).
        radius = typedArray.getDimensionPixelOffset(R.styleable.CustomRoundImageView_custom_radius,defaultRadius);
        leftTopRadius = typedArray.getDimensionPixelOffset(R.styleable.CustomRoundImageView_left_custom_top_radius,defaultRadius);
        rightTopRadius = typedArray.getDimensionPixelOffset(R.styleable.CustomRoundImageView_right_custom_top_radius,defaultRadius);
        rightBottomRadius = typedArray.getDimensionPixelOffset(R.styleable.CustomRoundImageView_right_custom_bottom_radius,defaultRadius);
        leftBottomRadius = typedArray.getDimensionPixelOffset(R.styleable.CustomRoundImageView_left_custom_bottom_radius,defaultRadius);
        isRect = typedArray.getBoolean(R.styleable.CustomRoundImageView_is_rect,isRect);
        // The TypedArray is recycled once all values have been copied into fields; nothing reads
        // it after this.
        typedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A corner still at 0 takes radius here, for this draw only; the fields keep their own
        // values.
        int leftTopRadius = defaultRadius == this.leftTopRadius ? radius : this.leftTopRadius;
        int rightTopRadius = defaultRadius == this.rightTopRadius ? radius : this.rightTopRadius;
        int rightBottomRadius = defaultRadius == this.rightBottomRadius ? radius : this.rightBottomRadius;
        int leftBottomRadius = defaultRadius == this.leftBottomRadius ? radius : this.leftBottomRadius;
        // 去锯齿
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
                Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        float topDiameter = Math.max(leftTopRadius,leftBottomRadius);
        float bottomDiameter = Math.max(rightTopRadius,rightBottomRadius);
        float leftDiameter = Math.max(leftTopRadius,rightTopRadius);
        float rightDiameter = Math.max(leftBottomRadius,rightBottomRadius);
        Path path = new Path();
        // The path runs clockwise from the end of the top-left curve, and each corner is a
        // quadratic curve whose control point is the view's own corner. For a 200x100 view with
        // radius 20 it starts at (20,0), runs to (180,0), curves via (200,0) to (200,20), runs to
        // (200,80), and so on back to (20,0).
        path.moveTo(leftTopRadius, 0);
        path.lineTo(width - rightTopRadius, 0);
        path.quadTo(width, 0, width, rightTopRadius);
        path.lineTo(width, height - rightBottomRadius);
        path.quadTo(width, height,
                width - rightBottomRadius, height);
        path.lineTo(leftBottomRadius, height);
        path.quadTo(0, height,
                0, height - leftBottomRadius);
        path.lineTo(0, leftTopRadius);
        path.quadTo(0, 0, leftTopRadius, 0);
        // Clipping before super.onDraw limits the image drawing to the path; the view's bounds and
        // touch area stay rectangular.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // A view measured at 300 wide becomes 300x300, and the layout params are changed too so
        // the parent also lays it out square.
        if (isRect){
            int width = getMeasuredWidth();
            setMeasuredDimension(width,width);
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            layoutParams.height = width;
            setLayoutParams(layoutParams);
        }
    }

}
