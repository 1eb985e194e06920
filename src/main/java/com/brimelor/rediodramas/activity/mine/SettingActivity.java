/*
 * Runs the settings screen, which shows the cached profile and lets the user edit the nickname and
 * avatar, open the binding, agreement, account-cancel and logout flows, and see the app version.
 * The avatar passes from the head image click through a permission check, the camera-or-gallery
 * picker and toUpload, which previews the image locally and uploads it to Aliyun OSS. The headImg
 * field carries the uploaded URL to saveInfo, which PUTs it together with the nickname.
 * onActivityResult refreshes the phone or mail row when a result intent carries an "account"
 * extra.
 */
package com.brimelor.rediodramas.activity.mine;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.brimelor.rediodrama.lib.http.SimpleHttpListener;
import com.brimelor.rediodrama.lib.http.bean.BaseResultBean;
import com.brimelor.rediodrama.lib.http.util.MMKVUtil;
import com.brimelor.rediodrama.lib.oss.ALiyunOSS;
import com.brimelor.rediodrama.lib.oss.AliyunOssPutObjectCallBack;
import com.brimelor.rediodrama.lib.oss.AliyunPutObjectResult;
import com.brimelor.rediodrama.lib.util.DeviceUtils;
import com.brimelor.rediodrama.lib.util.StringUtil;
import com.brimelor.rediodrama.lib.view.DialogUtils;
import com.brimelor.rediodrama.lib.view.picselector.GlideEngine;
import com.brimelor.rediodrama.lib.view.picselector.ImageCompressEngine;
import com.brimelor.rediodrama.lib.view.picselector.ImageCropEngine;
import com.brimelor.rediodramas.DramaApplication;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.base.BaseActivity;
import com.brimelor.rediodramas.base.CommonDialogFragment;
import com.brimelor.rediodramas.bean.UserInfoResult;
import com.brimelor.rediodramas.databinding.ActivitySettingBinding;
import com.brimelor.rediodramas.event.UserMsg;
import com.brimelor.rediodramas.h5.DramaH5Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseActivity<ActivitySettingBinding> {

    /**
     * Request codes that onActivityResult compares against to decide whether the returned account
     * is a phone number or an email.
     */
    public static final int UPDATE_PHONE_CODE = 1005;
    public static final int UPDATE_MAIL_CODE = 1006;
    /**
     * The avatar URL that saveInfo sends. It starts from the cached profile and is replaced only
     * by a successful upload.
     */
    private String headImg;
    private UserInfoResult.UserInfo userInfo;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected ActivitySettingBinding getViewBinding() {
        return ActivitySettingBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.titleBar.setTitle("设置");
        binding.titleBar.setOnClick(viewId -> {
            if (viewId == R.id.iv_back) {
                finish();
            }
        });

        // Shows the value stored in MMKV under TING_JI_ID exactly as it is stored.
        String tingjiId = MMKVUtil.getString("TING_JI_ID");
        binding.tvSysId.setText(tingjiId);
    }

    @Override
    public void initListener() {
        binding.ivHead.setOnClickListener(v -> {
            // Only the camera permission is checked. If it is missing, the explanation dialog's
            // confirm button still opens the picker, and cancel does nothing.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                showSelectPicDialogFragment();
            } else {
                DialogUtils.getInstance().showDialog(this, "提示", "更换头像需要用到相册、拍照、访问存储等权限,用于获取本地图片", "取消", "确认", new DialogUtils.OnDialogClickListener() {
                    @Override
                    public void onConfirmClick() {
                        showSelectPicDialogFragment();
                    }

                    @Override
                    public void onCancelClick() {

                    }
                });
            }
        });

        binding.llPhone.setOnClickListener(v -> {
            UpdatePhoneActivity.actionStart(this);
        });

        binding.llMail.setOnClickListener(v -> {
            UpdateMailActivity.actionStart(this);
        });

        binding.llUserAgreement.setOnClickListener(v -> {
            DramaH5Activity.actionStart(this, "http://www.drama-app.example/user_send", "用户协议");
        });

        binding.llPrivate.setOnClickListener(v -> {
            DramaH5Activity.actionStart(this, "http://www.drama-app.example/privacy", "隐私政策");
        });

        binding.tvSave.setOnClickListener(v -> {
            saveInfo();
        });

        binding.tvCancelAccount.setOnClickListener(v -> {
            CancelAccountActivity.actionStart(this);
        });

        binding.tvLogout.setOnClickListener(v -> {
            logout();
        });
    }

    @Override
    public void initData() {
        // The stored login type selects which third-party icon appears in initData below.
        int loginTye = MMKVUtil.getInt("login_type");

        userInfo = DramaApplication.getInstance().getUserInfo();
        binding.tvVersion.setText(String.format("v%s", DeviceUtils.getVersionName(this)));

        // Without a cached profile, every row keeps its layout default and headImg stays null, so
        // a later save sends a null avatar unless an upload succeeds first.
        if (userInfo != null) {
            binding.etName.setText(userInfo.getNickName());

            // The phone number is masked through StringUtil.getPhoneEncryption. A missing phone or
            // email shows the bind prompt instead.
            if (!TextUtils.isEmpty(userInfo.getMobile())) {
                binding.tvPhone.setText(StringUtil.getPhoneEncryption(userInfo.getMobile()));
            } else {
                binding.tvPhone.setText("去绑定");
            }

            if (!TextUtils.isEmpty(userInfo.getEmail())) {
                binding.tvMail.setText(userInfo.getEmail());
            } else {
                binding.tvMail.setText("去绑定");
            }

            if (!TextUtils.isEmpty(userInfo.getThirdPartName())) {
                binding.tvThreeLogin.setText(userInfo.getThirdPartName());
            } else {
                binding.tvThreeLogin.setText("无");
            }

            // Login type 3 shows the QQ icon and 4 shows the WeChat icon. Any other value hides
            // the icon.
            if (loginTye == 3) {
                binding.ivThreeImage.setBackgroundResource(R.mipmap.ic_qq);
            } else if (loginTye == 4) {
                binding.ivThreeImage.setBackgroundResource(R.mipmap.ic_wechat);
            } else {
                binding.ivThreeImage.setVisibility(View.GONE);
            }

            headImg = userInfo.getHeadImg();
            Glide.with(this).load(StringUtil.checkUrlProfix(headImg)).circleCrop().placeholder(R.mipmap.ic_default_circle_head).error(R.mipmap.ic_default_circle_head)
                    .into(binding.ivHead);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result without an intent is ignored. Otherwise the request code picks the row that
        // gets the returned account.
        if (data == null) return;
        String account = data.getStringExtra("account");

        if (requestCode == UPDATE_PHONE_CODE) {
            binding.tvPhone.setText(StringUtil.getPhoneEncryption(account));
        } else if (requestCode == UPDATE_MAIL_CODE) {
            binding.tvMail.setText(account);
        }
    }

    private void saveInfo() {
        // An empty nickname is rejected locally before any request is made.
        if (TextUtils.isEmpty(binding.etName.getText().toString())) {
            showToast("请输入昵称");
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("nickName", binding.etName.getText().toString());
        map.put("headImg", headImg);
        doPut("v1/user", map, new SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean response) {
                showToast("保存成功");
                // UserMsg lets other screens that subscribe to it reload the edited profile.
                EventBus.getDefault().post(new UserMsg());
            }
        });
    }

    private void logout() {
        DialogUtils.getInstance().showDialog(this, "确认退出吗？", new DialogUtils.OnDialogClickListener() {
            @Override
            public void onConfirmClick() {
                // Logging out is delegated entirely to the application object after the user
                // confirms.
                DramaApplication.getInstance().logout();
            }

            @Override
            public void onCancelClick() {

            }
        });
    }

    /**
     * Holds the last gallery result, which is fed back as preselected data the next time the
     * gallery opens. Camera results never update it.
     */
    ArrayList<LocalMedia> imageList = new ArrayList<>();

    final void showSelectPicDialogFragment() {
        String[] listData = {"拍照", "从相册中选择"};
        CommonDialogFragment fragment = CommonDialogFragment.newInstance(listData);
        // Position 0 opens the camera and position 1 opens the gallery. Both routes compress and
        // crop, then end in toUpload.
        fragment.setItemClickListener(position -> {
            if (position == 0) {
                PictureSelector.create(this)
                        .openCamera(SelectMimeType.ofImage())
                        .setCompressEngine(new ImageCompressEngine())
                        .setCropEngine(new ImageCropEngine(this))
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                toUpload(result);
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
            } else if (position == 1) {
                // The gallery allows one image and returns directly on a single pick, so toUpload
                // normally receives one item.
                PictureSelector.create(this)
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setMaxSelectNum(1)
                        .setSelectedData(imageList)
                        .isDirectReturnSingle(true)
                        .isMaxSelectEnabledMask(true)
                        .setCompressEngine(new ImageCompressEngine())
                        .setCropEngine(new ImageCropEngine(this))
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                imageList = result;
                                toUpload(result);
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
            }
        });
        fragment.show(getSupportFragmentManager(), fragment.getClass().getSimpleName());
    }

    final void toUpload(List<LocalMedia> result) {
        List<String> path = new ArrayList<>();
        for (LocalMedia media : result) {

            String imgFilePath;
            // Path preference is the cropped file, then the compressed file, then the original.
            // For example, a cropped item with an empty cut path falls back to its compressed path
            // if it has one.
            if (media.isCut() && !TextUtils.isEmpty(media.getCutPath())) {
                // 裁剪过
                imgFilePath = media.getCutPath();
            } else {
                // 压缩过,或者没有压缩
                if (TextUtils.isEmpty(media.getCompressPath())) {
                    imgFilePath = media.getRealPath();
                } else {
                    imgFilePath = media.getCompressPath();
                }
            }
            // Shows the local file at once, before the upload finishes. With several items, each
            // load replaces the last, so the final item is the one displayed.
            Glide.with(this).load(imgFilePath).circleCrop().placeholder(R.mipmap.ic_default_circle_head).error(R.mipmap.ic_default_circle_head).into(binding.ivHead);
            path.add(imgFilePath);
        }

        // Uploads asynchronously. Pressing save before onSuccess runs still sends the previous
        // headImg.
        ALiyunOSS.upload(path, new AliyunOssPutObjectCallBack() {
            @Override
            public void onSuccess(String objectKey, AliyunPutObjectResult result) {
                // headImg changes only when the upload succeeds. On failure the user is told, and
                // saveInfo sends the old URL.
                headImg = result.getUrl();
            }

            @Override
            public void onFailure(String objectKey, AliyunPutObjectResult result) {
                showToast("头像上传失败");
            }

            @Override
            public void onProgress(String objectKey, long currentSize, long totalSize) {

            }
        });
    }
}
