/*
 * Shows one page of the image viewer. newInstance stores the URL in the arguments bundle, and
 * onCreateView reads it back, has Glide download the image to a file, and passes that local file
 * to a zoomable SubsamplingScaleImageView. Because the URL travels in the arguments and not
 * through a constructor, the framework can recreate the fragment with it intact.
 */
package com.brimelor.rediodramas.view.picscan;

import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.brimelor.rediodrama.lib.util.StringUtil;
import com.brimelor.rediodramas.R;

import java.io.File;

public class ViewPagerFragment extends Fragment {
    private String mImgUrl;

    public static ViewPagerFragment newInstance(String url) {
        Bundle args = new Bundle();
        args.putString("imgUrl", url);
        ViewPagerFragment fragment = new ViewPagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.adapter_pic_scan_page, container, false);
        mImgUrl = getArguments().getString("imgUrl");
        // A null URL leaves the page empty and starts no request.
        if (null != mImgUrl) {
            final SubsamplingScaleImageView imageView = rootView.findViewById(R.id.imageView);
            // Zoom is limited to between 1x and 5x.
            imageView.setMinScale(1f);
            imageView.setMaxScale(5f);
            // downloadOnly with preload fetches the image to a file without a view target, so the
            // listener is the only place the result is used.
            Glide.with(imageView.getContext()).downloadOnly().load(StringUtil.checkUrlProfix(mImgUrl)).listener(new RequestListener<File>() {
                @Override
                public boolean onResourceReady(File resource, Object o, Target<File> target, DataSource dataSource, boolean b) {
                    // The image opens at scale 1, centre (0,0) and orientation 0; returning false
                    // lets Glide finish its normal handling.
                    imageView.setImage(ImageSource.uri(Uri.fromFile(resource)), new ImageViewState(1f, new PointF(0, 0), 0));
                    return false;
                }

                @Override
                public boolean onLoadFailed(GlideException e, Object o, Target<File> target, boolean b) {
                    // A failed download leaves the page blank.
                    return false;
                }
            }).preload();
        }
        return rootView;
    }
}
