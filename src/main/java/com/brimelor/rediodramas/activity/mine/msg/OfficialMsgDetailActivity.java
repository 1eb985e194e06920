/*
 * Shows one official message's title, creation time and content. The message travels as a
 * serializable Intent extra that actionStart puts under the "message" key.
 */
package com.brimelor.rediodramas.activity.mine.msg;

import android.app.Activity;
import android.content.Intent;

import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.base.BaseActivity;
import com.brimelor.rediodramas.bean.MsgListResult;
import com.brimelor.rediodramas.databinding.ActivityOfficialMsgDetailBinding;

/**
 * 官方消息详情
 */
public class OfficialMsgDetailActivity extends BaseActivity<ActivityOfficialMsgDetailBinding> {
    public static void actionStart(Activity context, MsgListResult.Message message) {
        Intent intent = new Intent(context, OfficialMsgDetailActivity.class);
        // The key must match the "message" key that initData reads back with getSerializableExtra.
        intent.putExtra("message",message);
        context.startActivity(intent);
    }

    @Override
    protected ActivityOfficialMsgDetailBinding getViewBinding() {
        return ActivityOfficialMsgDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.titleBar.setTitle("官方消息");
        binding.titleBar.setOnClick(id -> {
            if (id == R.id.iv_back) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        MsgListResult.Message message= (MsgListResult.Message)getIntent().getSerializableExtra("message");
        // A missing extra shows a toast and leaves the fields blank; the screen stays open.
        if(message==null){
            showToast("消息不能为空");
            return;
        }

        binding.tvTitleName.setText(message.getTitle());
        binding.tvCreateTime.setText(message.getCreateTime());
        binding.tvContent.setText(message.getContent());
    }
}
