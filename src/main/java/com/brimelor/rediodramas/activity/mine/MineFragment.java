/*
 * Shows the signed-in user's profile on the mine tab and keeps it current. initView draws at once
 * from the user info cached in DramaApplication. initData then fetches v1/user/myInfo, stores the
 * result back in that cache and redraws from it, so this tab and the other screens read the same
 * data. Any UserMsg event repeats the fetch, and every resume refreshes the status-bar text colour
 * and the sleep-timer label from MMKV. The host activity must be MainActivity, since both the
 * resume hook and the fetch cast to it.
 */
package com.brimelor.rediodramas.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.brimelor.rediodrama.lib.http.SimpleHttpListener;
import com.brimelor.rediodrama.lib.http.util.MMKVUtil;
import com.brimelor.rediodrama.lib.util.StringUtil;
import com.brimelor.rediodramas.DramaApplication;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.activity.MainActivity;
import com.brimelor.rediodramas.activity.mine.msg.MessageActivity;
import com.brimelor.rediodramas.base.LazyLoadFragment;
import com.brimelor.rediodramas.base.statusbar.OsUtil;
import com.brimelor.rediodramas.bean.UserInfoResult;
import com.brimelor.rediodramas.databinding.FragmentMineBinding;
import com.brimelor.rediodramas.event.UserMsg;
import com.brimelor.rediodramas.utils.UnicornManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * "我的" tab: profile, balances, follow/chase/collection counts and the entries to the user's
 * own screens.
 */
public class MineFragment extends LazyLoadFragment<FragmentMineBinding> {

    public static MineFragment newInstance() {
        MineFragment fragment = new MineFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected FragmentMineBinding getViewBinding() {
        return FragmentMineBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onFragmentResume() {
        ((MainActivity) requireActivity()).setStatusBarTextDark(requireActivity(), true);
        // The sleep timer may have been changed from a player screen meanwhile.
        setTimerText();
    }

    @Override
    public void initView() {
        // The activity draws under the status bar, so the title bar is pushed below it.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.titleBar.getLayoutParams();
        params.topMargin = OsUtil.getStatusBarHeight(mContext);
        binding.titleBar.setTitle("我的");
        binding.titleBar.setGone(R.id.iv_back);
        binding.titleBar.setRightText("消息");
        // Only the right-hand 消息 text reacts; the back icon is hidden just above.
        binding.titleBar.setOnClick(id -> {
            if (id == R.id.tv_right) {
                MessageActivity.actionStart(mContext);
            }
        });
        // Draws from the cached copy, which is an empty UserInfo if none is stored, so the page
        // isn't blank while the request runs.
        setUserInfo(DramaApplication.getInstance().getUserInfo());
    }

    @Override
    public void initListener() {
        binding.rlHead.setOnClickListener(v -> SettingActivity.actionStart(mContext));
        binding.tvMySetting.setOnClickListener(v -> SettingActivity.actionStart(mContext));
        binding.ivSignIn.setOnClickListener(v -> SignInDialogFragment.newInstance()
                .show(getChildFragmentManager(), SignInDialogFragment.class.getSimpleName()));
        binding.llAttention.setOnClickListener(v -> AttentionActivity.actionStart(mContext));
        binding.llChase.setOnClickListener(v -> ChaseActivity.actionStart(mContext));
        binding.llCollection.setOnClickListener(v -> CollectionActivity.actionStart(mContext));
        binding.tvRecharge.setOnClickListener(v -> ReChangeActivity.actionStart(mContext));
        binding.tvConsumingRecords.setOnClickListener(v -> ConsumeRecordActivity.actionStart(mContext));
        binding.tvShopOrder.setOnClickListener(v -> ShopOrderActivity.actionStart(mContext));
        binding.tvDramaManager.setOnClickListener(v -> DramaManagerActivity.actionStart(mContext));
        // The studio id is read at click time, so it follows the most recently fetched info.
        binding.rlStudio.setOnClickListener(v -> StudioDetailActivity.actionStart(mContext,
                DramaApplication.getInstance().getUserInfo().getStudioId()));
        binding.rlTimer.setOnClickListener(v -> TimerActivity.actionStart(mContext));
        binding.rlQa.setOnClickListener(v -> UnicornManager.openServiceActivity(mContext, "tingji://feedback", "在线咨询"));
        binding.tvHelpFeedback.setOnClickListener(v -> FeedbackActivity.actionStart(mContext));
    }

    @Override
    public void initData() {
        // Registers this fragment for events such as the UserMsg handled by onEventMsg, then
        // refreshes from the server.
        registerEventBus();
        getUserInfo();
    }

    /**
     * Only success is handled, so after a failure the cached values stay on screen.
     */
    private void getUserInfo() {
        ((MainActivity) requireActivity()).doGet("v1/user/myInfo", null, false,
                new SimpleHttpListener<UserInfoResult>() {
                    @Override
                    public void onSucceed(UserInfoResult result) {
                        // The cached copy is updated first, so the other screens read the same
                        // balances.
                        DramaApplication.getInstance().setUserInfo(result.getResult());
                        // Reads back through getUserInfo instead of using the result directly. A
                        // null result is stored as an empty string, so it still draws an empty
                        // UserInfo instead of failing.
                        setUserInfo(DramaApplication.getInstance().getUserInfo());
                    }
                });
    }

    /**
     * Both callers pass DramaApplication.getUserInfo, so the argument is never null, though any of
     * its fields may be empty.
     */
    private void setUserInfo(UserInfoResult.UserInfo userInfo) {
        binding.tvNickName.setText(StringUtil.getNullStr(userInfo.getNickName()));
        // Glide shows the default round head while the image loads and if the load fails.
        Glide.with(this).load(StringUtil.checkUrlProfix(userInfo.getHeadImg())).circleCrop()
                .placeholder(R.mipmap.ic_default_circle_head)
                .error(R.mipmap.ic_default_circle_head)
                .into(binding.ivHead);
        binding.tvCandy.setText(String.format("金萝卜 %s 个", userInfo.getCandyNum()));
        binding.tvMoon.setText(String.format("月亮 %s 个", userInfo.getMoonNum()));
        binding.tvAttentionCount.setText(String.valueOf(userInfo.getAttentionNum()));
        binding.tvChaseCount.setText(String.valueOf(userInfo.getChaseNum()));
        binding.tvCollectionCount.setText(String.valueOf(userInfo.getCollectNum()));
        // Only a user who owns a studio gets the studio entry.
        binding.rlStudio.setVisibility(userInfo.getStudioId() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Same markers as TimerActivity: -8 stops after the current episode, an end time in the future
     * is a running countdown, anything else means no timer.
     */
    private void setTimerText() {
        // 0 is the default when the key was never written, and it falls through to 未开启.
        long closeTime = MMKVUtil.getLong("PLAY_WAIT_CLOSE_TIME", 0);
        if (closeTime == -8L) {
            binding.tvTimeClose.setText("播完当前集");
        } else if (closeTime > System.currentTimeMillis()) {
            // Whole minutes left plus one, so the label never reads zero. With 90 seconds left,
            // 90000 / 60000 = 1, which is shown as 2分钟后关闭.
            long minute = (closeTime - System.currentTimeMillis()) / 60000 + 1;
            binding.tvTimeClose.setText(String.format("%d分钟后关闭", minute));
        } else {
            binding.tvTimeClose.setText("未开启");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMsg(UserMsg msg) {
        // Any non-null UserMsg triggers the same fetch as initData.
        if (msg != null) getUserInfo();
    }
}
