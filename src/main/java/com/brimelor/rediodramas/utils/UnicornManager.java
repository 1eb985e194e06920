package com.brimelor.rediodramas.utils;

import android.Manifest.permission;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import com.brimelor.rediodrama.lib.http.util.MMKVUtil;
import com.brimelor.rediodrama.lib.util.LogUtil;
import com.brimelor.rediodrama.lib.view.DialogUtils;
import com.brimelor.rediodramas.DramaApplication;
import com.brimelor.rediodramas.bean.UserInfoResult;
import com.qiyukf.nimlib.sdk.RequestCallback;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;

import org.json.JSONObject;

public class UnicornManager {

    public static void openServiceActivity(final Context context, final String sourceUri, final String title) {
        // Only the permission state is checked here. Confirming the dialog takes the same start
        // path, and cancelling opens nothing.
        if (ActivityCompat.checkSelfPermission(context, permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            toDoSatrt(context, sourceUri, title);
        } else {
            DialogUtils.getInstance().showDialog(context, "提示",
                    "联系客服可能需要用到麦克风、照片、本地存储等权限，" +
                            "用于录制语音或发送图片", "取消", "确认",
                    new DialogUtils.OnDialogClickListener() {
                        @Override
                        public void onConfirmClick() {
                            toDoSatrt(context, sourceUri, title);
                        }

                        @Override
                        public void onCancelClick() {

                        }
                    });
        }

    }

    private static void toDoSatrt(final Context context, String sourceUri, String title) {
        YSFUserInfo userInfo = new YSFUserInfo();
        // The id is read from MMKV under the key "userID".
        userInfo.userId = MMKVUtil.getString("userID");// 用户id


        // 用户信息以JSON数组形式写入data字段
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        // The user object is dereferenced directly, so it must exist when this runs.
        UserInfoResult.UserInfo user = DramaApplication.getInstance().getUserInfo();
        if (!TextUtils.isEmpty(user.getNickName())) {
            // 用户昵称，标签为“real_name”
            sb.append("{\"key\":\"real_name\", \"value\":");
            // JSONObject.quote wraps the value in quotes and escapes it, so the value cannot break
            // the array syntax.
            sb.append(JSONObject.quote(user.getNickName()));
            sb.append("},");
        }
        if (!TextUtils.isEmpty(user.getMobile())) {
            // 用户电话，标签为“mobile_phone”
            sb.append("{\"key\":\"mobile_phone\", \"hidden\":false, \"value\":");
            sb.append(JSONObject.quote(user.getMobile()));
            sb.append("},");
        }
        if (!TextUtils.isEmpty(user.getEmail())) {
            // 用户邮箱，标签为“email”
            sb.append("{\"key\":\"email\", \"value\":");
            sb.append(JSONObject.quote(user.getEmail()));
            sb.append("}");
        }
        // Without a mail the last field ends in a comma, which the array must not keep.
        if (sb.charAt(sb.length() - 1) == ',') {
            sb.setLength(sb.length() - 1);
        }
        // With no fields at all the builder holds just "[", no trimming happens, and the data is
        // "[]". With only a nickname, "[{...}," is trimmed to "[{...}" before closing.
        sb.append("]");

        userInfo.data = sb.toString();
        LogUtil.e(userInfo.data);


        // The service screen opens only after the user info is accepted. Failure and exception
        // callbacks do nothing, so no screen appears in those cases.
        Unicorn.setUserInfo(userInfo, new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                // 咨询来源
                ConsultSource source = new ConsultSource(sourceUri, null, null);

                Unicorn.openServiceActivity(context, title, source);
            }

            @Override
            public void onFailed(int code) {

            }

            @Override
            public void onException(Throwable exception) {

            }
        });


    }

}
