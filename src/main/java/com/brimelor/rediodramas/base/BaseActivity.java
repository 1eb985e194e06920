/*
 * Gives view-binding screens a shared lifecycle. onCreate sets the binding root as content, forces
 * portrait except on API 26, and registers the screen with ActivityStack. It then runs initView,
 * initListener and initData in that order, and adds the floating player bar if one was requested.
 * onResume reconnects the app-wide player client and starts OSS while no STS credentials are held.
 * The request helpers show a loading dialog and send every response through shared handlers that
 * close the dialog, check session and clock, and toast failures before calling the caller's
 * listener.
 */
package com.brimelor.rediodramas.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.viewbinding.ViewBinding;

import com.brimelor.rediodrama.lib.http.HttpClient;
import com.brimelor.rediodrama.lib.http.SimpleHttpListener;
import com.brimelor.rediodrama.lib.http.bean.BaseResultBean;
import com.brimelor.rediodrama.lib.oss.ALiyunOSS;
import com.brimelor.rediodrama.lib.util.DateTimeUtil;
import com.brimelor.rediodrama.lib.util.DensityUtil;
import com.brimelor.rediodrama.lib.util.LogUtil;
import com.brimelor.rediodrama.lib.view.DialogLoad;
import com.brimelor.rediodramas.DramaApplication;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.activity.LoadingActivity;
import com.brimelor.rediodramas.activity.player.view.PlayClientView;
import com.brimelor.rediodramas.activity.user.LoginActivity;
import com.brimelor.rediodramas.base.statusbar.CompatStatusBarActivity;
import com.brimelor.rediodramas.utils.ActivityStack;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

import snow.player.PlayerClient;

public abstract class BaseActivity<T extends ViewBinding> extends CompatStatusBarActivity {

    /**
     * Both request codes are accepted in onRequestPermissionsResult. 999 is visible to subclasses,
     * and 1000 is the default used by the two-argument requestLocPermission.
     */
    public static final int CODE_REQUEST_LOC_PERMISSION_999 = 999;
    private static final int CODE_REQUEST_LOC_PERMISSION_1000 = 1000;

    /**
     * Static, so a change to the default page size affects every screen.
     */
    protected static int PAGE_SIZE = 20;

    // 用于连击判断的上次点击时间
    private static long lastClickTime;

    /**
     * Null when getViewBinding returns null; no content view is then set here, and the subclass
     * must set one itself.
     */
    public T binding;

    protected DialogLoad dialogLoad;
    /**
     * Each requestLocPermission call overwrites this, so the denial toast shows the tip from the
     * latest request.
     */
    private String permissionDeniedTip = "";

    protected int pageNum = 1 ;
    /**
     * When false, handlerOnFailed skips the toast but still calls the listener's onFailed.
     */
    protected boolean isShowToast = true;
    public boolean isShowPlayClient = false;

    PlayClientView playClientView;
    /**
     * Bottom margin of the player bar in dp; 0 selects the 35dp default in setPlayClient.
     */
    public int playDp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getViewBinding();
        if(binding!=null){
            setContentView(binding.getRoot());
        }
        // On API 26 the orientation is left as declared. Every other version is set to portrait
        // unless it is already portrait.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O &&
                getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);// 仅本项目竖屏显示
        }
        setViewColorStatusBar(true, R.color.white);
        ActivityStack.addActivity(this);
        // The hooks run in this fixed order after the content view is set, so initView can use
        // binding views.
        initView();
        initListener();
        initData();

        // setShowPlayClient in initView turns the bar on; setting it after onCreate has no effect
        // on this screen.
        if(isShowPlayClient){
            setPlayClient();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();


        // The player client is shared app-wide. Each resume that finds it disconnected turns on
        // auto-connect, starts a connection and adds another listener, which only logs the state.
        if (!DramaApplication.getInstance().getPlayClient().isConnected()) {
            DramaApplication.getInstance().getPlayClient().setAutoConnect(true);
            DramaApplication.getInstance().getPlayClient().connect();
            DramaApplication.getInstance().getPlayClient().addOnConnectStateChangeListener(new PlayerClient.OnConnectStateChangeListener() {
                @Override
                public void onConnectStateChanged(boolean connected) {
                    LogUtil.e("连接状态："+connected);
                }
            });
        }
        // OSS is started on any resumed screen other than login and loading while
        // ALiyunOSS.stsBean is null; once it is set, later resumes skip this.
        if(ALiyunOSS.stsBean == null && !(this instanceof LoginActivity) && !(this instanceof LoadingActivity)){
            ALiyunOSS.initOSS(DramaApplication.getInstance(),null);
        }
    }

    protected abstract T getViewBinding();

    /**
     * 播放器展示距离底部距离
     * @param playDp
     */
    public void setShowPlayClient(int playDp){
        this.playDp=playDp;
        this.isShowPlayClient=true;
    }
    public void setIsShowPlayClient(boolean isShowPlayClient){
        // Clearing the flag after onCreate does not remove a bar already added.
        this.isShowPlayClient=isShowPlayClient;
    }
    public void setPlayClient(){
        // The bar is laid over the content root FrameLayout, not the binding, so it floats at the
        // bottom of any layout. A playDp of 60 gives a 60dp margin converted by DensityUtil.dp2px,
        // and 0 gives 35dp.
        playClientView=new PlayClientView(this);
        playClientView.setClient(DramaApplication.getInstance().getPlayClient());
        FrameLayout.LayoutParams params=new FrameLayout.LayoutParams(ViewGroup.LayoutParams
                .WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.bottomMargin = DensityUtil.dp2px(playDp==0?35:playDp);
        params.gravity = Gravity.BOTTOM; // 底部
        FrameLayout middleLayout = getWindow().getDecorView().findViewById(android.R.id.content);
        middleLayout.addView(playClientView,params);
    }
    public void startActivity(Class<?> clz) {
        startActivity(new Intent(this, clz));
    }

    public void showToast(String msg) {
        // Null or empty messages are ignored. This overload shows long toasts, while the resource
        // overload shows short ones and has no empty check.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    public void showToast(int strId) {
        Toast.makeText(this, strId, Toast.LENGTH_SHORT).show();
    }


    /**
     * 显示默认loading
     */
    public void showLoadingDialog() {
        showLoadingDialog("");
    }

    /**
     * 显示自定义loading
     *
     */
    public void showLoadingDialog(String content) {
        // The dialog is created once and reused. A call while it is showing keeps the current
        // text, and empty content falls back to the default wait text. Exceptions are only logged.
        try {
            if (dialogLoad == null) {
                dialogLoad = new DialogLoad(this);
            }
            if (!dialogLoad.isShowing()) {
                if (TextUtils.isEmpty(content)) {
                    dialogLoad.showDialog("请稍候...");
                } else {
                    dialogLoad.showDialog(content);
                }
            }
        } catch (Exception e) {
            LogUtil.e("showLoadingDialog error.");
        }
    }

    /**
     * 关闭loading
     */
    public void dismissLoadingDialog() {
        // Does nothing when no dialog exists or it is hidden; each response handler calls this
        // first.
        try {
            if (dialogLoad != null && dialogLoad.isShowing()) {
                dialogLoad.cancelDialog();
            }
        } catch (Exception e) {
            LogUtil.e("dismissLoadingDialog error.");
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch-down with a focused EditText, a touch outside the field's window bounds
        // hides the keyboard and clears focus. The event always goes on to super, so the touch
        // still reaches its target.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            try {
                if (v instanceof EditText) {
                    int[] l = {0, 0};
                    v.getLocationInWindow(l);
                    int left = l[0],
                            top = l[1],
                            bottom = top + v.getHeight(),
                            right = left + v.getWidth();
                    if (ev.getRawX() < left || ev.getRawX() > right || ev.getY() < top || ev.getRawY() > bottom) {
                        // 点击在输入框区域外，收起软键盘
                        IBinder token = v.getWindowToken();
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        Objects.requireNonNull(imm).hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
                        v.clearFocus();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * A null view, or one without a window token, is ignored.
     */
    public void showSoftKeyboard(View v) {
        if (v == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null != imm && v.getWindowToken() != null) {
            imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
        }
    }

    public void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null != imm) {
            View v = getCurrentFocus();
            if (v != null && v.getWindowToken() != null) {
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }
    }

    public void hideSoftKeyboard(EditText etContent) {
        try {
            // A null etContent ends in the caught NullPointerException, so the call then does
            // nothing.
            InputMethodManager imm = (InputMethodManager) etContent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (null != imm && etContent != null && etContent.getWindowToken() != null) {
                imm.hideSoftInputFromWindow(etContent.getWindowToken(), 0);
            }
        } catch (NullPointerException e) {
        }
    }

    /**
     * Hook called with the request code once all requested permissions are held, either at once or
     * after the user grants them.
     */
    protected void onLocPermissionGranted(int requestCode) {
    }

    public void requestLocPermission(String permissionTip, String... permissions) {
        requestLocPermission(permissionTip, CODE_REQUEST_LOC_PERMISSION_1000, permissions);
    }

    protected void requestLocPermission(String permissionTip, int requestCode, String... permissions) {
        this.permissionDeniedTip = permissionTip;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissionList = new ArrayList<>();
            // Each check result is stored as a string. If any equals PERMISSION_DENIED, the system
            // request is made for the whole array; otherwise the granted hook runs at once. For
            // example, one granted and one denied permission triggers a request for both.
            for (String s : permissions) {
                permissionList.add(String.valueOf(ActivityCompat.checkSelfPermission(this, s)));
            }
            if (permissionList.size() > 0 && permissionList.contains(String.valueOf(PackageManager.PERMISSION_DENIED))) {
                ActivityCompat.requestPermissions(this, permissions, requestCode);
            } else {
                onLocPermissionGranted(requestCode);
            }
        } else {
            // Below API 23 there are no runtime checks, so the hook runs directly.
            onLocPermissionGranted(requestCode);
        }
    }


    protected void onLocPermissionDenied() {
        showToast(getString(R.string.permission_tip, permissionDeniedTip));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only these two codes are handled, and only the first grant result decides. Granted runs
        // the hook; anything else, including an empty result array, shows the denial toast.
        if (requestCode == CODE_REQUEST_LOC_PERMISSION_999 || requestCode == CODE_REQUEST_LOC_PERMISSION_1000) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                onLocPermissionGranted(requestCode);
            } else {
                onLocPermissionDenied();
            }
        }
    }

    protected void finishAnim() {
        // The enter animation is 0 and the exit is exitAnim(); finish calls this after
        // super.finish, so every closing screen uses exitAnim unless a subclass overrides it.
        overridePendingTransition(0, exitAnim());
    }

    @Override
    public void finish() {
        super.finish();
        finishAnim();
    }

    /**
     * 进场动画
     *
     * @return
     */
    protected int enterAnim() {
        return R.anim.act_slide_in;
    }

    /**
     * 退出动画
     *
     * @return
     */
    protected int exitAnim() {
        return R.anim.act_slide_out;
    }

    public void initData() {
    }

    public void initView() {
    }
    protected void registerEventBus(){
        // The guard makes repeat calls do nothing, and onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void initListener() {

    }

    /**
     * 判断是否快速双击
     */
    public static boolean isFastDoubleClick() {
        // lastClickTime is static, so the one-second window spans all screens. After a false
        // result at 0 ms, a call at 400 ms returns true and leaves the reference at 0. A call at
        // 1000 ms returns false and becomes the new reference. A gap of zero or less also returns
        // false.
        long time = System.currentTimeMillis();
        long timeDist = time - lastClickTime;
        if (0 < timeDist && timeDist < 1000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registrations: the stack entry, the player bar's listener and any EventBus
        // registration.
        ActivityStack.removeActivity(this);
        if(playClientView!=null){
            playClientView.removeLister();
        }

        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    public <T extends BaseResultBean> void doGet(String apiAddr, Map<String, Object> params, SimpleHttpListener<T> httpListener) {
        doGet(apiAddr,params,true,httpListener);
    }

    /**
     * The caller's listener is wrapped in one built with its entityClass, so HttpClient can parse
     * the response, while both outcomes go through the shared handlers. The overloads without a
     * flag show the loading dialog, and doDelete, doPut and doPost follow the same shape.
     */
    public <T extends BaseResultBean> void doGet(String apiAddr, Map<String, Object> params, boolean isShowLoading, SimpleHttpListener<T> httpListener) {
        if (isShowLoading) showLoadingDialog();
        HttpClient.get(apiAddr, params, new SimpleHttpListener<T>(httpListener.entityClass) {
            @Override
            public void onSucceed(T result) {
                handlerOnSucceed(result, httpListener);
            }

            @Override
            public void onFailed(T result) {
                handlerOnFailed(result, httpListener);
            }
        });
    }

    public <T extends BaseResultBean> void doDelete(String apiAddr, Map<String, Object> params, SimpleHttpListener<T> httpListener) {
        doDelete(apiAddr,params,true,httpListener);
    }

    public <T extends BaseResultBean> void doDelete(String apiAddr, Map<String, Object> params, boolean isShowLoading, SimpleHttpListener<T> httpListener) {
        if (isShowLoading) showLoadingDialog();
        HttpClient.delete(apiAddr, params, new SimpleHttpListener<T>(httpListener.entityClass) {
            @Override
            public void onSucceed(T result) {
                handlerOnSucceed(result, httpListener);
            }

            @Override
            public void onFailed(T result) {
                handlerOnFailed(result, httpListener);
            }
        });
    }

    public <T extends BaseResultBean> void doPut(String apiAddr, Map<String, Object> params, SimpleHttpListener<T> httpListener) {
        doPut(apiAddr,params,true,httpListener);
    }

    public <T extends BaseResultBean> void doPut(String apiAddr, Map<String, Object> params, boolean isShowLoading, SimpleHttpListener<T> httpListener) {
        if (isShowLoading) showLoadingDialog();
        HttpClient.put(apiAddr, params, new SimpleHttpListener<T>(httpListener.entityClass) {
            @Override
            public void onSucceed(T result) {
                handlerOnSucceed(result, httpListener);
            }

            @Override
            public void onFailed(T result) {
                handlerOnFailed(result, httpListener);
            }
        });
    }

    public <T extends BaseResultBean> void doPost(String apiAddr, Map<String, Object> params, SimpleHttpListener<T> httpListener) {
        doPost(apiAddr,params,true,httpListener);
    }

    public <T extends BaseResultBean> void doPost(String apiAddr, Map<String, Object> params, boolean isShowLoading, SimpleHttpListener<T> httpListener) {
        if (isShowLoading) showLoadingDialog();
        HttpClient.post(apiAddr, params, new SimpleHttpListener<T>(httpListener.entityClass) {
            @Override
            public void onSucceed(T result) {
                handlerOnSucceed(result, httpListener);
            }

            @Override
            public void onFailed(T result) {
                handlerOnFailed(result, httpListener);
            }
        });
    }

    /**
     * Only code 0 reaches the caller's onSucceed, and only if the device clock is within 900,000
     * ms (15 minutes) of serverTime. A local time 1,200,000 ms off logs the user out, and the
     * listener gets no callback.
     */
    private <T extends BaseResultBean> void handlerOnSucceed(T result, SimpleHttpListener<T> httpListener) {
        dismissLoadingDialog();
        if (result.getCode() == 0) {
            long localTime = DateTimeUtil.getTimeInMillis();
            long serverTime = result.getServerTime();
            long value = Math.abs(localTime - serverTime);
            if( value > 15*60*1000){
                // 本地时间与服务器时间相差超过15分钟，强制退出登录
                DramaApplication.getInstance().logout();
            }else {
                httpListener.onSucceed(result);
            }
        } else if(result.getCode() == -90000
                || result.getCode() == -90001
                || result.getCode() == -90002
                || result.getCode() == -90003){
            // Codes -90000 to -90003 toast and log out, and neither listener callback runs. Other
            // non-zero codes go to handlerOnFailed.
            showToast("登录失效，请重新登录");
            DramaApplication.getInstance().logout();
        }else {
            handlerOnFailed(result, httpListener);
        }
    }

    /**
     * Serves both failed requests and non-zero codes: it closes the dialog, toasts desc when
     * isShowToast is set, and then always calls the caller's onFailed.
     */
    private <T extends BaseResultBean> void handlerOnFailed(T result, SimpleHttpListener<T> httpListener) {
        dismissLoadingDialog();
        if (isShowToast) {
            showToast(result.getDesc());
        }
        httpListener.onFailed(result);
    }


}
