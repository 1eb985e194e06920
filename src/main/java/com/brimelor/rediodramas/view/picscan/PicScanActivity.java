/*
 * Full-screen image viewer: it reads a list of image URLs and a start index from the launching
 * intent and pages through them with a ViewPager whose pages are ViewPagerFragment instances,
 * keeping a "current/total" counter in step with the selected page. initView must run before
 * initData, because initData uses the pager and counter views that initView looks up. Saving the
 * current image runs on a worker thread and reports back through mHandler on the main thread. The
 * activity also closes itself when the string "finish" is posted on the default EventBus.
 */
package com.brimelor.rediodramas.view.picscan;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.brimelor.rediodrama.lib.util.ImageUtils;
import com.brimelor.rediodrama.lib.util.StringUtil;
import com.brimelor.rediodrama.lib.view.SweetAlertDialog;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.base.BaseActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PicScanActivity extends BaseActivity {

    private static final String STATE_POSITION = "STATE_POSITION";
    private ViewPager horizontalPager;
    private ArrayList<String> mImageList;
    /**
     * Zero-based index of the page on screen, set by the page listener and read by the save
     * thread, so a save uses whichever page is showing when that thread runs.
     */
    private int mPosition;
    private TextView tv_info;

    /**
     * Built with the no-argument constructor while the activity is constructed, so messages are
     * handled on the main looper; what 100 means saved and 101 means failed, and the loading
     * dialog is dismissed first for any message.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            dismissLoadingDialog();
            switch (msg.what) {
                case 100:
                    Toast.makeText(PicScanActivity.this, "保存图片成功", Toast.LENGTH_SHORT).show();
                    break;
                case 101:
                    Toast.makeText(PicScanActivity.this, "保存图片失败", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_pic_scan);
        if (savedInstanceState != null) {
            mPosition = savedInstanceState.getInt(STATE_POSITION);
        }
        super.onCreate(savedInstanceState);
        registerEventBus();
    }

    @Override
    protected ViewBinding getViewBinding() {
        // The layout is set by setContentView in onCreate, so no binding is supplied.
        return null;
    }

    @Override
    public void initView() {
        horizontalPager = (ViewPager) findViewById(R.id.horizontal_pager);
        tv_info = findViewById(R.id.tv_info);
        // Keeps mPosition and the counter in step on every swipe.
        horizontalPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mPosition = position;
                updateShowInfo();
            }
        });
    }

    private void updateShowInfo() {
        // The counter is one-based: position 0 in a list of 5 shows "1/5".
        tv_info.setText((mPosition + 1) + "/" + mImageList.size());
    }

    @Override
    public void initData() {

        mPosition = getIntent().getIntExtra("index", 0);
        mImageList = getIntent().getStringArrayListExtra("picList");
        // A null or empty list shows a toast and finishes, returning before the adapter is set so
        // getCount never runs against a null list.
        if (mImageList == null || mImageList.size() < 1) {
            Toast.makeText(this, "参数错误", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        horizontalPager.setAdapter(new ScreenSlidePagerAdapter(getSupportFragmentManager()));
        horizontalPager.setCurrentItem(mPosition);
        // The first counter value is written directly instead of waiting for the page listener.
        tv_info.setText((mPosition + 1) + "/" + mImageList.size());
    }

    @Override
    public void registerEventBus() {
        // The guard matters because EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messsageEventBus(String msg) {
        if ("finish".equals(msg)) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering keeps the bus from holding this activity after it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void btnSavePic(View view) {
        SweetAlertDialog dialog = new SweetAlertDialog(this);
        dialog.setContentText("保存图片到相册？");
        dialog.setConfirmText("确定");
        dialog.setCancelText("取消");
        dialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
            }
        });
        dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                // This loading dialog is dismissed by mHandler on both success and failure.
                showLoadingDialog();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            String imgUrl = (String) mImageList.get(mPosition);
                            Drawable drawable = ImageUtils.convertUrlToDrawable(StringUtil.checkUrlProfix(imgUrl));
                            // The file name is the text after the last '/': ".../a/b.jpg" gives
                            // "b.jpg"; with no slash lastIndexOf returns -1, so the whole string
                            // is used.
                            String fileName = imgUrl.substring(imgUrl.lastIndexOf("/") + 1);
                            Uri uri = Uri.parse("file://" + ImageUtils.saveImage(ImageUtils.drawableToBitamp(drawable), fileName, 80));
                            // The media scanner broadcast on the saved file's URI lets the gallery
                            // list the new image.
                            sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri));
                            mHandler.sendEmptyMessageDelayed(100,200);
                        } catch (Exception e) {
                            mHandler.sendEmptyMessageDelayed(101,200);
                        }
                    }
                }).start();
                // The confirm dialog closes as soon as the thread starts, without waiting for the
                // save.
                sweetAlertDialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Creates one fragment per URL on demand; as a state adapter it may drop off-screen fragments
     * and rebuild them later through getItem.
     */
    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {
        ScreenSlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return ViewPagerFragment.newInstance((String) mImageList.get(position));
        }

        @Override
        public int getCount() {
            return mImageList.size();
        }
    }
}
