/*
 * Opens the detail of drama 1, checks its texts and switches to the second part. It toggles chase
 * twice, reading the user's chaseNum from v1/user/myInfo after each toggle. Taps on a voice actor
 * and an episode must start CVDetailActivity and DramaPlayerActivity with that episode. Drama 4
 * hides its reward views. The unknown drama 999 shows a toast, and its producer line and comment
 * count open no screen.
 */
package com.brimelor.rediodramas.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.brimelor.rediodramas.AppTestCase;
import com.brimelor.rediodramas.activity.mine.CVDetailActivity;
import com.brimelor.rediodramas.activity.player.PlayerTestCase;
import com.brimelor.rediodramas.activity.player.activity.DramaPlayerActivity;
import com.brimelor.rediodramas.bean.DramaBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The drama detail page: what it shows, its parts, chase, and where its taps go. */
public class DramaDetailTest extends AppTestCase {

    private DramaDetailActivity open(long radioId) {
        Intent intent = new Intent(app, DramaDetailActivity.class).putExtra("radioId", radioId);
        return launch(DramaDetailActivity.class, intent);
    }

    /**
     * Asks the stub directly with the user's token, so the count checked is the server's, not the
     * screen's.
     */
    private int myChaseNum(String token) throws Exception {
        String info = call("GET", "v1/user/myInfo", null, token);
        return com.google.gson.JsonParser.parseString(info).getAsJsonObject().getAsJsonObject("result").get("chaseNum").getAsInt();
    }

    @Test
    public void detailShowsTheDramaAndChaseCountsAtOnceAndInMine() throws Exception {
        String token = login("13800138000");
        DramaDetailActivity detail = open(1);
        View root = detail.getWindow().getDecorView();
        // Episodes and favourites arrive in separate answers, so each is waited for before the
        // texts are read.
        waitFor("the episodes", () -> findText(root, "雨夜来客") != null);
        waitFor("the favourites", () -> findText(root, "沈砚") != null);
        List<String> texts = texts(root);
        // Each expected text is checked on its own, so a failure names the missing text along with
        // everything shown.
        for (String t : new String[]{"长安夜雨", "原著：青山远", "共5集 - 已完结", "第一季", "第二季", "第1集", "江寒", "饰:沈砚",
                "共 2 人", "已有 86 人打赏本剧", "雾城侦探", "评论(2)", "剧集(5)", "追 剧", "5600追剧"}) {
            assertTrue(t + " in " + texts, texts.contains(t));
        }

        // another part shows its own episodes
        clickItem(findText(root, "第二季"));
        waitFor("part two's episodes", () -> findText(root, "故人归") != null);

        // One tap chases: the label turns to 已追剧, the count goes from 5600 to 5601, and the stub's
        // chaseNum becomes 1. A second tap undoes both.
        detail.binding.rlBingeWatching.performClick();
        waitFor("chased", () -> findText(root, "已追剧") != null);
        assertTrue(texts(root).contains("5601追剧"));
        assertEquals(1, myChaseNum(token));
        detail.binding.rlBingeWatching.performClick();
        waitFor("unchased", () -> findText(root, "追 剧") != null);
        assertEquals(0, myChaseNum(token));

        clickItem(findText(root, "江寒"));
        // getNextStartedActivity takes this intent off the queue, so the next read sees only the
        // episode's intent.
        Intent cv = shadowOf(app).getNextStartedActivity();
        assertEquals(CVDetailActivity.class.getName(), cv.getComponent().getClassName());

        clickItem(findText(root, "故人归"));
        Intent play = shadowOf(app).getNextStartedActivity();
        assertEquals(DramaPlayerActivity.class.getName(), play.getComponent().getClassName());
        // The episode travels as a serializable DramaBean; 故人归 carries id 1004 and radioId 102,
        // not the 1 the detail was opened with.
        DramaBean bean = (DramaBean) play.getSerializableExtra("dramaBean");
        assertEquals(1004, bean.getId());
        assertEquals(102, bean.getRadioId());
    }

    @Test
    public void aWorkWithRewardsClosedHidesThem() throws Exception {
        login("13800138000");
        DramaDetailActivity detail = open(4);
        // Waits for the reward line's text, so the detail has loaded before the visibility checks.
        waitText(detail, "已有 ");
        assertEquals(View.GONE, detail.binding.includeDetail.clReward.getVisibility());
        assertEquals(View.GONE, detail.binding.includeDetail.btReward.getVisibility());
    }

    @Test
    public void anUnknownDramaSaysItsDataIsEmpty() throws Exception {
        login("13800138000");
        DramaDetailActivity detail = open(999);
        waitFor("the toast", () -> "数据为空".equals(ShadowToast.getTextOfLatestToast()));
        // the producer line and the comment count have no detail to open
        detail.binding.tvMake.performClick();
        detail.binding.rlCommentCount.performClick();
        // Neither tap started a screen.
        assertTrue(shadowOf(app).getNextStartedActivity() == null);
    }
}
