/*
 * Answers a crop request at once by delivering an empty OK result straight to the requesting
 * fragment, so selection continues without any crop screen.
 */
package com.brimelor.rediodrama.lib.view.picselector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.engine.CropFileEngine;

import java.util.ArrayList;

/**
 * PictureSelector 的裁剪引擎。裁剪界面来自 uCrop，而本项目拿不到 uCrop，所以这里不裁剪：
 * 直接以“裁剪完成但没有输出”的结果交还 PictureSelector，它会把选中的原图（未裁剪）继续交给
 * 压缩和结果回调，LocalMedia.isCut() 为 false。
 */
public class ImageCropEngine implements CropFileEngine {

    /**
     * context 是给裁剪界面用的；不裁剪时用不到。
     */
    public ImageCropEngine(Context context) {
    }

    /**
     * srcUri, destinationUri and dataSource are unused. requestCode is passed back so the fragment
     * can match the result to its request.
     */
    @Override
    public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
        // 不带输出地址的结果：PictureSelector 读到空的裁剪路径，保留原图
        fragment.onActivityResult(requestCode, Activity.RESULT_OK, new Intent());
    }
}
