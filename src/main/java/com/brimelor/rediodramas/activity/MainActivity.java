/*
 * Hosts the app's three main tabs (home, shop and mine) as fragments in a ViewPager that stays in
 * step with a bottom RadioGroup. Picking a button moves the pager, and swiping the pager checks
 * the matching button. initView builds the tabs, connects the shared player client if needed,
 * shows the floating player and, when notifications are off, asks the user to enable them.
 * initData starts push setup on a background thread, which uploads the push registration ID, and
 * asks the server for the latest app version. The back key either shows an exit toast or finishes
 * the activity.
 */
package com.brimelor.rediodramas.activity;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.RadioGroup;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.jpush.android.api.JPushInterface;

import com.brimelor.rediodrama.lib.config.ServerConfig;
import com.brimelor.rediodrama.lib.http.SimpleHttpListener;
import com.brimelor.rediodrama.lib.http.bean.BaseResultBean;
import com.brimelor.rediodrama.lib.util.DelayedClickUtil;
import com.brimelor.rediodrama.lib.util.StringUtil;
import com.brimelor.rediodrama.lib.view.DialogUtils;
import com.brimelor.rediodramas.DramaApplication;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.activity.home.HomeFragment;
import com.brimelor.rediodramas.activity.mine.MineFragment;
import com.brimelor.rediodramas.activity.player.activity.PlayLister;
import com.brimelor.rediodramas.activity.shop.ShopFragment;
import com.brimelor.rediodramas.adapter.CommonFragmentPagerAdapter;
import com.brimelor.rediodramas.base.BaseActivity;
import com.brimelor.rediodramas.bean.AppVersionResult;
import com.brimelor.rediodramas.databinding.ActivityMainBinding;
import com.brimelor.rediodramas.version.VersionUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class MainActivity extends BaseActivity<ActivityMainBinding> implements RadioGroup.OnCheckedChangeListener {

    /**
     * Tab fragments in pager order; indexes 0, 1 and 2 must match the rb_home, rb_shop and rb_mine
     * cases in both switch blocks.
     */
    private List<Fragment> mFragments;
    

    @Override
    protected ActivityMainBinding getViewBinding() {
        return ActivityMainBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        setStatusBarPlaceVisible(false);
        setStatusBarTextDark(this, false);
        mFragments = new ArrayList<>();
        mFragments.add(HomeFragment.newInstance());
        mFragments.add(ShopFragment.newInstance());
        mFragments.add(MineFragment.newInstance());
        // This runs before the RadioGroup listener is attached further down, so it does not call
        // onCheckedChanged; the pager starts on page 0 anyway.
        binding.rgGroup.check(R.id.rb_home);
        // A limit equal to the tab count (3) covers both neighbours of any page, so no tab
        // fragment is destroyed while the user moves between tabs.
        binding.viewPager.setOffscreenPageLimit(mFragments.size());
        binding.viewPager.setAdapter(new CommonFragmentPagerAdapter(getSupportFragmentManager(), mFragments));
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Checking a button fires onCheckedChanged, which asks for the page already shown.
                // ViewPager ignores a move to the current item and RadioGroup ignores a check of
                // the already checked id, so the two listeners do not loop.
                switch (position) {
                    case 0:
                        binding.rgGroup.check(R.id.rb_home);
                        break;
                    case 1:
                        binding.rgGroup.check(R.id.rb_shop);
                        break;
                    case 2:
                        binding.rgGroup.check(R.id.rb_mine);
                        break;
                    default:
                        break;
                }
            }
        });

        binding.rgGroup.setOnCheckedChangeListener(this);

        // The player client lives on the application object and may be null; it is connected only
        // when present and not yet connected.
        if (DramaApplication.getInstance().mPlayerClient != null && !DramaApplication.getInstance().mPlayerClient.isConnected()) {
            DramaApplication.getInstance().mPlayerClient.connect();
        }

        setShowPlayClient(Gravity.RIGHT | Gravity.BOTTOM);
        PlayLister.getInstance().start();

        // Android 7.0之后的， 检测通知权限并提示
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // NotificationManager.areNotificationsEnabled exists only from API 24, hence the
            // version check above.
            NotificationManager manger = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (!manger.areNotificationsEnabled()) {
                showNotificationMessage();
            }
        }
    }

    private void showNotificationMessage() {
        // Confirm leads to the permission request or system settings. Cancel does nothing, so the
        // dialog shows again on a later initView while notifications stay off.
        DialogUtils.getInstance().showDialog(this, "为了有更好的用户体验\n请允许通知提醒", new DialogUtils.OnDialogClickListener() {
            @Override
            public void onConfirmClick() {
                // 去开启通知功能
                requestNotificationPermission(MainActivity.this);
            }

            @Override
            public void onCancelClick() {

            }
        });
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_home:
                binding.viewPager.setCurrentItem(0, true);
                break;
            case R.id.rb_shop:
                binding.viewPager.setCurrentItem(1, true);
                break;
            case R.id.rb_mine:
                binding.viewPager.setCurrentItem(2, true);
                break;
            default:
                break;
        }
    }

    public void setCurrentItem(int index) {
        binding.viewPager.setCurrentItem(index, true);
    }

    @Override
    public void initData() {

        // Push setup runs on a single-thread executor, off the main thread. The registration ID is
        // read only after init and any resume, inside the same task.
        Executors.newSingleThreadExecutor().submit(() -> {//推送设置
            JPushInterface.setDebugMode(ServerConfig.isDebug); //设置开启日志
            JPushInterface.init(MainActivity.this);
            if (JPushInterface.isPushStopped(DramaApplication.getInstance())) {
                JPushInterface.resumePush(DramaApplication.getInstance());
            }
            uploadJPushId();
        });
        DramaApplication.getInstance().intOther();
        checkAppVersion();
    }

    private void uploadJPushId() {
        // 获取当前的设备的registrationId
        String registrationId = JPushInterface.getRegistrationID(this);
        // The registration ID can be empty before the push SDK has registered; nothing is sent
        // then, and no retry happens here.
        if (!TextUtils.isEmpty(registrationId)) {
            Map<String, Object> map = new HashMap<>();
            map.put("jpushId", registrationId);

            doPut("v1/user/third/info", map, false, new SimpleHttpListener<BaseResultBean>() {
                @Override
                public void onSucceed(BaseResultBean result) {
                    // 上传成功
                }
            });
        }
    }

    private void checkAppVersion() {
        doGet("v1/app/latest", null, false, new SimpleHttpListener<AppVersionResult>() {
            @Override
            public void onSucceed(AppVersionResult result) {
                // getResult may be null; updateAppVersion checks for that.
                updateAppVersion(result.getResult());
            }
        });
    }

    /**
     * Android 13 权限申请
     */
    public static void requestNotificationPermission(Activity context) {
        // From API 33 notifications need the POST_NOTIFICATIONS runtime permission. Older versions
        // have no such permission, so only the enabled state is checked and settings are opened if
        // it is off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // -1 is PackageManager.PERMISSION_DENIED. When the rationale check returns false the
            // settings screen is opened; when it returns true the system dialog is shown with
            // request code 100.
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == -1) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(context, Manifest.permission.POST_NOTIFICATIONS)) {
                    enableNotification(context);
                } else {
                    ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 100);
                }
            }
        } else {
            boolean notificationEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
            if (!notificationEnabled) { //true 已授权
                enableNotification(context);
            }

        }
    }

    /**
     * 跳转到系统设置开启权限
     */
    public static void enableNotification(Context context) {
        // Tries the app's notification settings screen first; if starting it throws, the catch
        // opens the app's general details screen in system settings instead.
        try {
            Intent intent = new Intent();
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
            intent.putExtra("android.provider.extra.CHANNEL_ID", context.getApplicationInfo().uid);

            intent.putExtra("app_package", context.getPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // 跳转到系统设置
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            Uri uri = Uri.fromParts("package", context.getPackageName(), null);
            intent.setData(uri);
            context.startActivity(intent);
        }
    }

    private void updateAppVersion(AppVersionResult.AppVersion result) {

        if (result != null) {
            // The update flow runs only for a non-empty version string that
            // StringUtil.checkVersion accepts against the fixed string "2.4.1"; VersionUtil then
            // handles the prompt.
            if (!TextUtils.isEmpty(result.getVersion()) && StringUtil.checkVersion(result.getVersion(), "2.4.1")) {
                VersionUtil versionUtil = new VersionUtil();
                versionUtil.checkVersion(this, result, null);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When DelayedClickUtil.isFastClick returns true, the key is consumed and the exit hint
        // toast is shown. Otherwise the activity finishes and the event still goes on to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (DelayedClickUtil.isFastClick()) {
                showToast(R.string.exit_app);
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
