/*
 * Thin wrapper over AnimationUtils.loadAnimation that inflates a tween animation by resource id
 * and throws Resources.NotFoundException for an unknown id.
 */
package com.brimelor.rediodrama.lib.view;

import android.content.Context;
import android.content.res.Resources;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * 读取弹窗用的补间动画资源（res/anim 里的 set、alpha、scale 等）。
 */
public class OptAnimationLoader {

    public static Animation loadAnimation(Context context, int id) throws Resources.NotFoundException {
        return AnimationUtils.loadAnimation(context, id);
    }
}
