/*
 * Rewards a drama with gifts through the reward dialog after a paid recharge, then checks the
 * remaining balance and the week's reward rank opened from the detail's reward row. The second
 * test shows the dialog directly over the main activity with no balance and expects the server to
 * refuse. PayTestCase supplies the login phone, the recharge, the balance read by candy and the
 * confirm step.
 */
package com.brimelor.rediodramas.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.activity.MainActivity;
import com.brimelor.rediodramas.pay.PayTestCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/** Rewarding 长安夜雨 (drama 1) with gifts, and its reward rank. */
public class RewardTest extends PayTestCase {

    /**
     * Creates and shows the dialog for drama 1. Idling the main looper runs the fragment
     * transaction, so getView is not null before the wait for the gift list begins.
     */
    private View showReward(MainActivity host) {
        RewardDialogFragment dialog = RewardDialogFragment.newInstance(1, 1, "打赏");
        dialog.show(host.getSupportFragmentManager(), RewardDialogFragment.class.getSimpleName());
        shadowOf(Looper.getMainLooper()).idle();
        View view = dialog.getView();
        waitFor("the gifts", () -> findText(view, "星河") != null);
        return view;
    }

    @Test
    public void aRewardSpendsCottonAndRanksTheUser() throws Exception {
        token = login(PHONE);
        // The recharge brings the balance to 68. Two 奶茶 at 10 each, checked later, leave 48.
        paidRecharge(3); // 68
        DramaDetailActivity detail = launch(DramaDetailActivity.class, new Intent(app, DramaDetailActivity.class).putExtra("radioId", 1L));
        waitFor("the reward row", () -> findText(root(detail), "已有") != null);
        detail.findViewById(R.id.tv_to_reward).performClick();
        waitFor("the gifts", () -> fragment(detail, RewardDialogFragment.class) != null
                && fragment(detail, RewardDialogFragment.class).getView() != null
                && findText(fragment(detail, RewardDialogFragment.class).getView(), "星河") != null);
        View view = fragment(detail, RewardDialogFragment.class).getView();
        assertTrue(texts(view).containsAll(Arrays.asList("请选择打赏金额", "小鱼干", "1金萝卜", "奶茶", "10金萝卜")));
        clickItem(findText(view, "奶茶"));
        // The add button raises the quantity from 1 to 2, which the confirmation text shows as "*
        // 2".
        view.findViewById(R.id.iv_add).performClick();
        frame();
        view.findViewById(R.id.tv_reward_now).performClick();
        confirm("您确认打赏【奶茶】* 2吗？");
        waitFor("rewarded", () -> "打赏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(48, candy());

        // the rank the detail's reward row opens: the week's rewarders by amount
        frame();
        detail.findViewById(R.id.cl_reward).performClick();
        RewardRankActivity rank = (RewardRankActivity) followStartedActivity();
        waitFor("the rank", () -> findText(root(rank), "打赏：20") != null);
        // Keeps only the reward amount lines, in the order shown. The first three must descend:
        // 52, 20, 10.
        List<String> shown = texts(root(rank)).stream().filter(t -> t.startsWith("打赏：")).collect(Collectors.toList());
        assertEquals(Arrays.asList("打赏：52", "打赏：20", "打赏：10"), shown.subList(0, 3));
        assertTrue(texts(root(rank)).contains("听友5678"));
    }

    @Test
    public void withNoCottonTheStubRefusesTheReward() throws Exception {
        token = login(PHONE);
        MainActivity main = launch(MainActivity.class, null);
        View view = showReward(main);
        // The default gift 小鱼干 at quantity 1 is confirmed without choosing one.
        view.findViewById(R.id.tv_reward_now).performClick();
        confirm("您确认打赏【小鱼干】* 1吗？");
        // The refusal arrives as a toast, and the balance stays 0 afterwards.
        waitFor("refused", () -> "金萝卜余额不足，请先充值".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, candy());
        assertEquals(13, server.state().list("payOrders").size());
    }
}
