/*
 * Reports an object by letting the user pick one of six fixed reasons and posting that reason to
 * v1/complaint, together with the object type and id passed in through the intent.
 */
package com.brimelor.rediodramas.activity.mine.msg;

import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.brimelor.rediodrama.lib.http.SimpleHttpListener;
import com.brimelor.rediodrama.lib.http.bean.BaseResultBean;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.adapter.ComAdapter;
import com.brimelor.rediodramas.adapter.ComHolder;
import com.brimelor.rediodramas.base.BaseActivity;
import com.brimelor.rediodramas.databinding.ActivityComplainBinding;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ComplainActivity extends BaseActivity<ActivityComplainBinding> {

    /**
     * The chosen string itself is sent as the report content.
     */
    private List<String> list = Arrays.asList("垃圾广告", "敏感信息", "淫秽色情，血腥暴力", "诈骗（财产诈骗，情感诈骗）", "违法行为（涉毒，暴恐违纪品）", "其他");
    /**
     * Index into list. It starts at 0, so the first reason is preselected and a submit with no tap
     * reports that reason.
     */
    private int selectPosition;

    public static void actionStart(Context context, int type, long id) {
        Intent intent = new Intent(context, ComplainActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected ActivityComplainBinding getViewBinding() {
        return ActivityComplainBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.titleBar.setTitle("举报");
        binding.titleBar.setOnClick(id -> {
            if (id == R.id.iv_back) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rvList.setLayoutManager(layoutManager);
        binding.rvList.setAdapter(new ComAdapter<String>(this, R.layout.adapter_complain_item, list) {
            @Override
            public void convert(ComHolder holder, String bean) {
                holder.setText(R.id.tv_title, bean);
                CheckBox checkBox = holder.getView(R.id.cb_check);
                // Each checkbox mirrors selectPosition; a tap stores the row's position and
                // redraws every row so that exactly one stays checked.
                checkBox.setChecked(selectPosition == holder.getAbsoluteAdapterPosition());
                holder.itemView.setOnClickListener(view -> {
                    selectPosition = holder.getAbsoluteAdapterPosition();
                    notifyDataSetChanged();
                });
            }
        });

    }

    @Override
    public void initListener() {
        binding.tvSubmit.setOnClickListener(view -> {
            toReport();
        });
    }

    private void toReport() {
        // When an extra is missing, the type falls back to 7 and the id to 0.
        int type = getIntent().getIntExtra("type", 7);
        long id = getIntent().getLongExtra("id", 0);
        Map<String, Object> map = new HashMap<>();
        map.put("objectId", id);
        map.put("objectType", type);
        map.put("content", list.get(selectPosition));
        doPost("v1/complaint", map, new SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean data) {
               showToast("举报成功");
               // The screen closes only after the server accepts the report; on failure it stays
               // open.
               finish();
            }
        });

    }
}
