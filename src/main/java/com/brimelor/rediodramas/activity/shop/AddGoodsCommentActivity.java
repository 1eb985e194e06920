/*
 * Screen for writing a review of goods tied to an order. Pictures picked in addPicture are
 * uploaded to Aliyun OSS right away and their URLs gathered in contentImg; Submit posts the text
 * and URLs to v1/comment. Only after that succeeds is the order completed with a PUT to
 * v1/order/complete/{orderId}, and on success OrderDetailMsg and UserMsg go out on EventBus before
 * the screen finishes. actionStart supplies the two ids that initData reads.
 */
package com.brimelor.rediodramas.activity.shop;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;
import com.brimelor.rediodrama.lib.http.SimpleHttpListener;
import com.brimelor.rediodrama.lib.http.bean.BaseResultBean;
import com.brimelor.rediodrama.lib.oss.ALiyunOSS;
import com.brimelor.rediodrama.lib.oss.AliyunOssPutObjectCallBack;
import com.brimelor.rediodrama.lib.oss.AliyunPutObjectResult;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.base.BaseActivity;
import com.brimelor.rediodramas.databinding.ActivityAddGoodsCommentBinding;
import com.brimelor.rediodramas.event.OrderDetailMsg;
import com.brimelor.rediodramas.event.UserMsg;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加商品评论
 */
public class AddGoodsCommentActivity extends BaseActivity<ActivityAddGoodsCommentBinding> {

    /**
     * contentImg holds a comma-joined URL list with a trailing comma, and stays empty while no
     * upload has succeeded.
     */
    private String relativedId, contentImg = "";
    private long orderId;

    public static void actionStart(Context context, String relativedId, long orderId) {
        Intent intent = new Intent(context, AddGoodsCommentActivity.class);
        intent.putExtra("relativedId", relativedId);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    @Override
    protected ActivityAddGoodsCommentBinding getViewBinding() {
        return ActivityAddGoodsCommentBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.titleBar.setTitle("添加评论");
        binding.titleBar.setOnClick(id -> {
            if (id == R.id.iv_back) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        relativedId = getIntent().getStringExtra("relativedId");
        // -1 when the extra is absent; requestOrderComplete formats this value into its path as
        // is.
        orderId = getIntent().getLongExtra("orderId", -1);
    }

    @Override
    public void initListener() {
        binding.addPicture.setOnAddPictureCompleteListener(this::toUpload);
        binding.tvSubmit.setOnClickListener(view -> sendComment());
    }

    private void toUpload(List<LocalMedia> result) {
        // Each new pick result starts the list over, so URLs from an earlier pick are dropped.
        contentImg = "";
        List<String> list = new ArrayList<>();
        for (LocalMedia localMedia : result) {
            // Prefers the compressed file and falls back to the real path when no compressed path
            // is set.
            list.add(TextUtils.isEmpty(localMedia.getCompressPath()) ? localMedia.getRealPath() : localMedia.getCompressPath());
        }
        ALiyunOSS.upload(list, new AliyunOssPutObjectCallBack() {
            @Override
            public void onSuccess(String uid, AliyunPutObjectResult putObjectResult) {
                // Successful uploads are appended with a trailing comma in completion order;
                // failed ones are left out and told to the user.
                contentImg = contentImg + putObjectResult.getUrl() + ",";
            }

            @Override
            public void onFailure(String uid, AliyunPutObjectResult putObjectResult) {
                showToast("图片上传失败");
            }

            @Override
            public void onProgress(String uid, long progress, long zong) {
            }
        });
    }

    /**
     * 发送评论内容
     */
    private void sendComment() {
        String content = binding.etContent.getText().toString();
        if (TextUtils.isEmpty(content)) {
            showToast("请填写内容");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("category", "goods");
        params.put("content", content);
        // The same relativedId is sent under both the plural and the singular key.
        params.put("relativedIds", relativedId);
        params.put("relativedId", relativedId);
        // Drops the trailing comma, so "a,b," is sent as "a,b"; only uploads that have already
        // succeeded when Submit is tapped are included.
        if (!TextUtils.isEmpty(contentImg)) {
            params.put("contentImg", contentImg.substring(0, contentImg.length() - 1));
        }
        // Order completion is chained to this success callback, so it runs only after the comment
        // was accepted.
        doPost("v1/comment", params, new SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean result) {
                showToast("评价完成");
                requestOrderComplete();
            }
        });
    }

    /**
     * 完成订单
     */
    private void requestOrderComplete() {
        // The long id fills %s directly, so orderId 42 gives "v1/order/complete/42"; no body is
        // sent.
        doPut(String.format("v1/order/complete/%s", orderId), null, new SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean result) {
                // Both events are posted before finish(), and the screen stays open when the PUT
                // does not succeed.
                EventBus.getDefault().post(new OrderDetailMsg());
                EventBus.getDefault().post(new UserMsg());
                finish();
            }
        });
    }

}
