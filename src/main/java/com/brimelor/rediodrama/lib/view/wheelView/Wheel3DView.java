/*
 * Replaces WheelView's flat item drawing with a cylinder projection while reusing its text drawing
 * and colors. One Camera and one Matrix are reused for every item.
 */
package com.brimelor.rediodrama.lib.view.wheelView;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;

/**
 * 立体滚轮：各项像贴在一个圆柱面上，离中间越远越扁、越淡，转过 90 度的项不画。
 * 圆柱半径是控件可用高度的一半，某项的转角 = 它到中心的弧长 / 半径。
 */
public class Wheel3DView extends WheelView {

    private final Camera mCamera = new Camera();
    private final Matrix mMatrix = new Matrix();

    public Wheel3DView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawItem(Canvas canvas, CharSequence text, float centerY, float dy, boolean selected) {
        float radius = (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        if (radius <= 0) {
            return;
        }
        // With a 100 px radius, an item 40 px down turns 0.4 rad and is drawn about 100 × sin 0.4
        // ≈ 39 px below center, so the spacing shrinks toward the edges.
        double angle = dy / radius;
        if (Math.abs(angle) >= Math.PI / 2) {
            return;
        }
        float y = centerY + (float) (radius * Math.sin(angle));
        float centerX = getWidth() / 2f;

        // 绕水平轴旋转，朝外倾斜
        mCamera.save();
        mCamera.rotateX((float) -Math.toDegrees(angle));
        mCamera.getMatrix(mMatrix);
        mCamera.restore();
        // Moves the rotation pivot from the canvas origin to the item's own center.
        mMatrix.preTranslate(-centerX, -y);
        mMatrix.postTranslate(centerX, y);

        mPaint.setColor(selected ? mSelectedColor : mNormalColor);
        // Alpha follows the cosine of the angle but never falls below 20 percent.
        mPaint.setAlpha((int) (255 * Math.max(Math.cos(angle), 0.2)));
        int save = canvas.save();
        canvas.concat(mMatrix);
        drawText(canvas, text, y);
        canvas.restoreToCount(save);
        mPaint.setAlpha(255);
    }
}
