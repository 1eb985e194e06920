/*
 * A bottom-anchored action dialog for one item, identified by a type and an id, offers cancel,
 * complain and, only when objectType is 1, delete. Whichever factory is used packs the arguments
 * into a Bundle, and initData reads them back before any button can act. Delete sends an HTTP
 * DELETE to v1/comment built from category, id and an optional parentId. A zero result code then
 * posts AddCommentSuccess on EventBus. The dialog dismisses as soon as the request is dispatched,
 * so the response callback arrives after dismissal.
 */
package com.brimelor.rediodramas.activity.mine.msg;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.brimelor.rediodrama.lib.http.HttpClient;
import com.brimelor.rediodrama.lib.http.SimpleHttpListener;
import com.brimelor.rediodrama.lib.http.bean.BaseResultBean;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.base.BaseDialogFragment;
import com.brimelor.rediodramas.databinding.DialogFragmentComplainBinding;
import com.brimelor.rediodramas.event.AddCommentSuccess;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ComplainDialogFragment extends BaseDialogFragment<DialogFragmentComplainBinding> {
    private int type;
    private long id;
    private int objectType;//删除动态评论回复评论操作
    private String category;//删除动态评论回复评论操作
    /**
     * -1 marks that there is no parent; deleteComment leaves parentId out of the request when it
     * still holds -1.
     */
    private long parentId=-1;//删除动态评论回复评论操作

    /**
     * No objectType is stored here, so getInt in initData yields 0 and the delete option stays
     * hidden.
     */
    public static ComplainDialogFragment newInstance(int type, long id) {
        Bundle bundle = new Bundle();
        ComplainDialogFragment fragment = new ComplainDialogFragment();
        bundle.putInt("type", type);
        bundle.putLong("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * @param objectType，1:删除动态  2投诉
     * @param category，删除评论时需要
     * @param parentId，删除回复时需要
     */
    public static ComplainDialogFragment newInstance(int type, long id,int objectType,String category,long parentId) {
        Bundle bundle = new Bundle();
        ComplainDialogFragment fragment = new ComplainDialogFragment();
        bundle.putInt("type", type);
        bundle.putLong("id", id);
        bundle.putInt("objectType", objectType);
        bundle.putString("category", category);
        bundle.putLong("parentId", parentId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected DialogFragmentComplainBinding getViewBinding() {
        return DialogFragmentComplainBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        type = getArguments().getInt("type");
        id = getArguments().getLong("id");
        objectType = getArguments().getInt("objectType");
        // Only objectType 1 loads category and parentId; any other value leaves them at null and
        // -1 and hides delete.
        if(objectType==1){
            binding.tvDelete.setVisibility(View.VISIBLE);
            category = getArguments().getString("category");
            // The -1 default keeps the no-parent sentinel when the caller passed nothing.
            parentId = getArguments().getLong("parentId",-1);
        }else {
            binding.tvDelete.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListener() {
        binding.tvCancel.setOnClickListener(v -> {
            dismiss();
        });
        binding.tvComplain.setOnClickListener(view -> {
            // Complaints forward only type and id; objectType, category and parentId play no part
            // here.
            ComplainActivity.actionStart(mContext, type, id);
            dismiss();
        });
        binding.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteComment();
            }
        });
    }

    private void deleteComment() {
        Map<String, Object> map = new HashMap<>();
        map.put("category", category);
        // Example: with parentId 5 the map holds category, parentId 5 and commentId; with -1 it
        // holds just category and commentId.
        if(parentId!=-1){
            map.put("parentId", parentId);
        }
        map.put("commentId", id);
        HttpClient.delete("v1/comment", map, new SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean result) {
                // Code 0 counts as success; any other code shows the server's desc text instead.
                if (result.getCode() == 0) {
                    showToast("删除成功");
                    EventBus.getDefault().post(new AddCommentSuccess());
                }  else {
                    showToast(result.getDesc());
                }
            }
        });

        // Dismissal does not wait for the server, so the user gets no chance to retry from this
        // dialog.
        dismiss();
    }

    @Override
    public int setGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int setWindowAnimations() {
        return R.style.pop_anim_style2;
    }
}
