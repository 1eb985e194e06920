/*
 * Shows a bottom dialog with a horizontal row of five share targets (WeChat chat, WeChat Moments,
 * QQ, Weibo, copy link) and sends the ShareInfo passed to newInstance to the chosen one. initData
 * reads that ShareInfo, builds the list, then creates the three platform API clients. A tap routes
 * through chooseShare to one share method and then closes the dialog. Results come back by three
 * routes: WeChat responses through onResp, QQ through an inline listener, and Weibo through
 * onActivityResult. Each success route calls the optional ShareComplete listener.
 */
package com.brimelor.rediodramas.share;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brimelor.rediodrama.lib.util.LogUtil;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.adapter.ComAdapter;
import com.brimelor.rediodramas.adapter.ComHolder;
import com.brimelor.rediodramas.base.BaseDialogFragment;
import com.brimelor.rediodramas.databinding.DialogFragmentShareBinding;
import com.brimelor.rediodramas.wxapi.WXEntryActivity;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class ShareDialogFragment extends BaseDialogFragment<DialogFragmentShareBinding> implements WXShareResult {

    private IWXAPI mWXApi;
    private Tencent mTencent;
    private IWBAPI mWBApi;
    /**
     * Null until initData reads it from the arguments; every share method dereferences it, so they
     * run only after initData succeeds.
     */
    private ShareInfo shareInfo;
    /**
     * Optional. Every success path checks it for null before calling it.
     */
    private ShareComplete shareComplete;
    /**
     * Parallel to shareTitles: index i of both lists is the same target, and chooseShare's case
     * numbers follow this order, so reordering one list means reordering all three.
     */
    private List<Integer> shareIcons = Arrays.asList(R.mipmap.ic_share_wechat, R.mipmap.ic_share_wechat_timeline,
            R.mipmap.ic_share_qq, R.mipmap.ic_share_weibo, R.mipmap.ic_share_copy);

    private List<String> shareTitles = Arrays.asList("微信好友", "微信朋友圈", "QQ", "微博", "复制链接");

    @Override
    public void onResp(BaseResp baseResp) {
        // Only send-message responses are handled; any other response type is ignored.
        if (baseResp.getType() != ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            return;
        }

        // Error codes not listed here produce no feedback at all. ERR_OK shows no toast and only
        // notifies the listener.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                showToast("分享取消");
                break;
            case BaseResp.ErrCode.ERR_COMM:
                showToast("一般错误");
                break;
            case BaseResp.ErrCode.ERR_SENT_FAILED:
                showToast("分享失败");
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                showToast("分享被拒绝");
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                showToast("不支持错误");
                break;
            case BaseResp.ErrCode.ERR_OK:
                if (shareComplete != null) {
                    shareComplete.shareComplete();
                }
                break;
        }
    }

    public static ShareDialogFragment newInstance(ShareInfo shareInfo) {
        Bundle args = new Bundle();
        ShareDialogFragment fragment = new ShareDialogFragment();
        // Stored as Serializable under the same key that initData reads, so the ShareInfo is
        // restored when the fragment is recreated.
        args.putSerializable("shareInfo", shareInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected DialogFragmentShareBinding getViewBinding() {
        return DialogFragmentShareBinding.inflate(getLayoutInflater());
    }

    public void setShareLister(ShareComplete shareComplete) {
        this.shareComplete = shareComplete;
    }

    @Override
    public void initData() {
        shareInfo = (ShareInfo) getArguments().getSerializable("shareInfo");
        // With no ShareInfo the dialog closes at once, and setShareWay and initPlatformsConfig
        // never run, so the platform clients stay null.
        if (shareInfo == null) {
            showToast("分享信息配置错误");
            dismiss();
            return;
        }
        setShareWay();
        initPlatformsConfig();
    }

    private void setShareWay() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
        binding.rvList.setLayoutManager(linearLayoutManager);
        // The adapter's items are icon resource ids. The matching title is looked up by the
        // holder's position in shareTitles.
        ComAdapter<Integer> adapter = new ComAdapter<Integer>(mContext, R.layout.adapter_share_item, shareIcons) {
            @Override
            public void convert(ComHolder holder, Integer bean) {
                holder.setImageView(R.id.iv_img, bean);
                holder.setText(R.id.tv_title, shareTitles.get(holder.getAdapterPosition()));
                // The tapped position is passed to chooseShare, which turns it into a platform
                // action.
                holder.setOnItemClickListener(view -> chooseShare(holder.getAbsoluteAdapterPosition()));
            }
        };
        binding.rvList.setAdapter(adapter);
    }

    private void initPlatformsConfig() {
        mWXApi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", true);
        mWXApi.registerApp("YOUR_WECHAT_APP_ID");
        // Set before Tencent.createInstance so the QQ instance is created with permission already
        // granted.
        Tencent.setIsPermissionGranted(true);
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext.getApplicationContext());

        // The scope argument is one comma-separated string built by concatenation, so each piece
        // must end with a comma except the last.
        AuthInfo authInfo = new AuthInfo(mContext, "YOUR_WEIBO_APP_KEY", "http://open.weibo.com/apps/YOUR_WEIBO_APP_KEY/privilege/oauth", "email," +
                "direct_messages_read," +
                "direct_messages_write," +
                "friendships_groups_read," +
                "friendships_groups_write," +
                "statuses_to_me_read," +
                "follow_app_official_microblog," +
                "invitation_write");
        mWBApi = WBAPIFactory.createWBAPI(mContext);
        mWBApi.registerApp(mContext, authInfo);
    }

    private void chooseShare(int position) {
        // Positions outside 0–4 match no case and do nothing. dismiss runs in every case,
        // including when a share method returned early after its "not installed" toast.
        switch (position) {
            case 0:
                shareToWechat(SendMessageToWX.Req.WXSceneSession);
                break;
            case 1:
                shareToWechat(SendMessageToWX.Req.WXSceneTimeline);
                break;
            case 2:
                shareToQQ();
                break;
            case 3:
                shareToWeiBo();
                break;
            case 4:
                copyLink();
                break;
        }
        dismiss();
    }

    /*
     * 分享到微信好友/朋友圈
     */
    private void shareToWechat(int scene) {
        // Nothing is sent if WeChat is missing, and no result callback is registered.
        if (!mWXApi.isWXAppInstalled()) {
            showToast("请先安装微信");
            return;
        }

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareInfo.getUrl();
        //用 WXWebpageObject 对象初始化一个 WXMediaMessage 对象
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = shareInfo.getTitle();
        msg.description = shareInfo.getDescription();

        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_share_logo);
        msg.setThumbImage(thumb);

        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // 请求的唯一标识
        req.transaction = String.valueOf(System.currentTimeMillis());
        // 消息对象
        req.message = msg;
        // WXSceneSession 表示发送给朋友，WXSceneTimeline 表示发送到朋友圈
        req.scene = scene;

        // 调用api接口发送数据到微信
        mWXApi.sendReq(req);

        // Registers this fragment as the WXShareResult with WXEntryActivity after the request is
        // sent. onResp then filters whatever arrives.
        WXEntryActivity.setWXShareResult(this);

    }

    private void shareToQQ() {
        if (!mTencent.isQQInstalled(mContext)) {
            showToast("请先安装QQ");
            return;
        }
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("targetUrl", shareInfo.getUrl());
        params.putString("title", shareInfo.getTitle());
        params.putString("summary", shareInfo.getDescription());
        params.putString("appName", "听姬");
        // The cast requires the fragment's context to be an Activity; any other host throws
        // ClassCastException.
        mTencent.shareToQQ((Activity) mContext, params, new IUiListener() {
            @Override
            public void onCancel() {
                showToast("分享取消");
            }

            @Override
            public void onComplete(Object o) {
                showToast("分享成功");
                if (shareComplete != null) shareComplete.shareComplete();
            }

            @Override
            public void onError(UiError uiError) {
                LogUtil.e(uiError.errorMessage + "\n" + uiError.errorCode);
                showToast("分享失败");
            }

            @Override
            public void onWarning(int i) {
            }
        });
    }

    private void shareToWeiBo() {
        if (!mWBApi.isWBAppInstalled()) {
            showToast("请先安装新浪微博");
            return;
        }
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();

        WebpageObject mediaObject = new WebpageObject();
        // A fresh random UUID identifies each Weibo share.
        mediaObject.identify = UUID.randomUUID().toString();
        mediaObject.title = shareInfo.getTitle();
        mediaObject.description = shareInfo.getDescription();
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_share_logo);
        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();
            // Android ignores the quality value for lossless PNG. If compression throws, thumbData
            // stays unset and the share still goes ahead without a thumbnail.
            bitmap.compress(Bitmap.CompressFormat.PNG, 85, baos);
            mediaObject.thumbData = baos.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing is done in finally so the stream is released whether or not compression
            // succeeded.
            try {
                if (baos != null) {
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        mediaObject.actionUrl = shareInfo.getUrl();
        mediaObject.defaultText = "";

        weiboMessage.mediaObject = mediaObject;

        mWBApi.shareMessage(getActivity(), weiboMessage, true);
    }

    /**
     * Turns the Weibo SDK's result into toasts. On success it also notifies the listener, before
     * its toast, unlike the QQ path.
     */
    private class WeiBoShareCallback implements WbShareCallback {
        @Override
        public void onComplete() {
            if (shareComplete != null) shareComplete.shareComplete();
            showToast("分享成功");
        }

        @Override
        public void onError(com.sina.weibo.sdk.common.UiError uiError) {
            showToast("分享失败");
        }

        @Override
        public void onCancel() {
            showToast("分享取消");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mWBApi != null) {
            // The null check covers the case where initData returned early and the Weibo client
            // was never created.
            mWBApi.doResultIntent(data, new WeiBoShareCallback());
        }
    }

    private void copyLink() {
        ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces the current clipboard content with the share URL.
        clipboardManager.setText(shareInfo.getUrl());
        showToast("复制成功");
    }

    @Override
    public void initListener() {
        binding.tvCancel.setOnClickListener(view -> dismiss());
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public int setGravity() {
        // Anchors the dialog window to the bottom of the screen.
        return Gravity.BOTTOM;
    }

    @Override
    public int setWindowAnimations() {
        return R.style.pop_anim_style2;
    }

    /**
     * Invoked only on a successful share: WeChat ERR_OK, QQ onComplete or Weibo onComplete.
     * Copying the link does not trigger it.
     */
    public interface ShareComplete {
        void shareComplete();
    }
}
