/*
 * Shows a bottom dialog where the user picks one reward item from a grid loaded for a studio,
 * chooses how many copies to give, confirms, and pays. initView reads the arguments set by
 * newInstance, and type sets both the labels and objectType; initData then fetches the items and
 * builds the grid. Tapping a cell moves mCurrentPosition and rebinds the grid; binding the
 * selected cell records its price in candyNum, while the add/sub control sets phr. Confirming
 * posts a payment of candyNum * phr and, on success, broadcasts a UserMsg event, calls the
 * optional listener and closes the dialog.
 */
package com.brimelor.rediodramas.activity.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.brimelor.rediodrama.lib.http.SimpleHttpListener;
import com.brimelor.rediodrama.lib.http.bean.BaseResultBean;
import com.brimelor.rediodrama.lib.util.DensityUtil;
import com.brimelor.rediodrama.lib.util.StringUtil;
import com.brimelor.rediodrama.lib.view.DialogUtils;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.activity.mine.ReChangeActivity;
import com.brimelor.rediodramas.adapter.ComAdapter;
import com.brimelor.rediodramas.adapter.ComHolder;
import com.brimelor.rediodramas.base.BaseActivity;
import com.brimelor.rediodramas.base.BaseDialogFragment;
import com.brimelor.rediodramas.bean.RewardImagesResult;
import com.brimelor.rediodramas.databinding.DialogFragmentRewardBinding;
import com.brimelor.rediodramas.event.UserMsg;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class RewardDialogFragment extends BaseDialogFragment<DialogFragmentRewardBinding> {

    private long studioId;
    private long objectId;
    private int objectType;
    private String type;

    /**
     * Starts empty, so rewardSure does nothing until the list has loaded.
     */
    private List<RewardImagesResult.RewardImage> mDatas = new ArrayList<>();
    private ComAdapter comAdapter;
    /**
     * Index of the selected cell; the value 0 preselects the first item once the grid is bound.
     */
    private int mCurrentPosition = 0;
    private long candyNum = 1;   // 每次打赏的棉花糖数量
    /**
     * Number of copies from the add/sub control; it stays at 1 until the control reports a change.
     */
    private long phr = 1;
    private OnRewardClickListener onRewardClickListener;

    public static RewardDialogFragment newInstance(long objectId, long studioId, String type) {
        RewardDialogFragment fragment = new RewardDialogFragment();
        Bundle args = new Bundle();
        args.putLong("objectId", objectId);
        args.putLong("studioId", studioId);
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected DialogFragmentRewardBinding getViewBinding() {
        return DialogFragmentRewardBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // The arguments are expected to hold the three values put in by newInstance.
        objectId = getArguments().getLong("objectId");
        studioId = getArguments().getLong("studioId");
        type = getArguments().getString("type");
        // 打赏 maps to objectType 3 and 投喂 maps to 6; any other type leaves objectType at its
        // default of 0.
        if ("打赏".equals(type)) {
            objectType = 3;
        } else if ("投喂".equals(type)) {
            objectType = 6;
        }

        binding.tvRewardTitle.setText("请选择" + type + "金额");
        binding.tvRewardNow.setText("立即" + type);
        binding.tvPhr.setText("自定义" + type + "份数");
    }

    @Override
    public void initData() {
        getRewardImages();
    }

    private void getRewardImages() {
        Map<String, Object> parament = new HashMap<>();
        // Items are requested per studio, with studioId sent as relaId.
        parament.put("relaId", studioId);
        ((BaseActivity) requireActivity()).doGet("rewardImage/list", parament, new SimpleHttpListener<RewardImagesResult>() {
            @Override
            public void onSucceed(RewardImagesResult result) {
                // A null result leaves mDatas and the grid untouched.
                if (result.getResult() != null) {
                    mDatas = result.getResult();
                    setRewardImages();
                }
            }
        });

    }

    private void setRewardImages() {

        // Four-column grid with 10dp gaps.
        GridLayoutManager manager = new GridLayoutManager(mContext, 4);
        binding.rvList.addItemDecoration(new GridSpacingItemDecoration(4, DensityUtil.dp2px(10), false));
        binding.rvList.setLayoutManager(manager);
        comAdapter = new ComAdapter<RewardImagesResult.RewardImage>(mContext, R.layout.adapter_reward_count, mDatas) {

            @Override
            public void convert(ComHolder holder, RewardImagesResult.RewardImage item) {
                Glide.with(mContext).load(StringUtil.checkUrlProfix(item.getImgPath()))
                        .placeholder(R.mipmap.ic_one_reward)
                        .error(R.mipmap.ic_one_reward).into((ImageView) holder.getView(R.id.iv_icon));

                TextView tv_name = holder.getView(R.id.tv_name);
                if (!TextUtils.isEmpty(item.getName())) {
                    tv_name.setVisibility(View.VISIBLE);
                    tv_name.setText(item.getName());
                } else {
                    tv_name.setVisibility(View.GONE);
                }
                holder.setText(R.id.tv_count, String.format("%d金萝卜", item.getNum()));

                RelativeLayout rl_icon = holder.getView(R.id.rl_icon);
                // Only the selected cell is highlighted, and binding it is what copies its num
                // into candyNum, so candyNum follows the selection only after that cell has been
                // bound.
                if (mCurrentPosition == holder.getAbsoluteAdapterPosition()) {
                    rl_icon.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_stroke1_radius10_fac7dc));
                    holder.setTextColor(R.id.tv_name, getResources().getColor(R.color.color_ff6a8c));
                    holder.setTextColor(R.id.tv_count, getResources().getColor(R.color.color_ff6a8c));
                    candyNum = item.getNum();
                } else {
                    rl_icon.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_radius10_f6f6f6));
                    holder.setTextColor(R.id.tv_name, getResources().getColor(R.color.color_26292a));
                    holder.setTextColor(R.id.tv_count, getResources().getColor(R.color.color_26292a));
                }

                // A tap stores the new position and rebinds every cell, which moves the highlight
                // and updates candyNum.
                holder.itemView.setOnClickListener(v -> {
                    mCurrentPosition = holder.getAbsoluteAdapterPosition();
                    notifyDataSetChanged();
                });
            }
        };
        binding.rvList.setAdapter(comAdapter);
    }

    @Override
    public void initListener() {

        binding.tvChange.setOnClickListener(v -> ReChangeActivity.actionStart(mContext));

        binding.addSub.setOnNumberChangeListener((number) -> phr = number);

        binding.tvRewardNow.setOnClickListener(v -> rewardSure());
    }

    private void rewardSure() {
        // The bounds check stops a tap made before the list loads, or with an empty list, from
        // indexing into mDatas.
        if (mDatas.size() > mCurrentPosition) {
            String content = "";
            // The confirmation names the item when it has a name and otherwise its price, so an
            // unnamed item with num 5 and phr 3 reads as 5金萝卜 times 3.
            if (!TextUtils.isEmpty(mDatas.get(mCurrentPosition).getName())) {
                content = "您确认" + type + "【" + mDatas.get(mCurrentPosition).getName() + "】* " + phr + "吗？";
            } else {
                content = "您确认" + type + "【" + mDatas.get(mCurrentPosition).getNum() + "金萝卜】* " + phr + "吗？";
            }

            DialogUtils.getInstance().showDialog(mContext, content, new DialogUtils.OnDialogClickListener() {
                @Override
                public void onConfirmClick() {
                    toReward();
                }

                @Override
                public void onCancelClick() {

                }
            });
        }
    }

    private void toReward() {
        Map<String, Object> mParament = new HashMap<>();
        mParament.put("bizType", 2);
        mParament.put("payType", 4);
        // The total is price times copies, so candyNum 5 and phr 3 send 15.
        mParament.put("cottonCandy", candyNum * phr);
        mParament.put("objectId", objectId);
        mParament.put("objectType", objectType);
        // The item id comes from the current selection, the same one named in the confirmation
        // text.
        mParament.put("rewardImgId", mDatas.get(mCurrentPosition).getId());

        ((BaseActivity) requireActivity()).doPost("v1/pay", mParament, new SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean result) {
                EventBus.getDefault().post(new UserMsg());
                showToast(type + "成功");
                if (null != onRewardClickListener) {
                    onRewardClickListener.onRewardSuccessClick();
                }
                dismiss();
            }
        });
    }

    public void setOnRewardClickListener(OnRewardClickListener rewardClickListener) {
        this.onRewardClickListener = rewardClickListener;
    }

    /**
     * Lets the opener react after a payment succeeds; it is called only from the success callback.
     */
    public interface OnRewardClickListener {
        void onRewardSuccessClick();
    }

    /**
     * Anchors the dialog to the bottom of the window.
     */
    @Override
    public int setGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int setWindowAnimations() {
        return R.style.pop_anim_style2;
    }

}
