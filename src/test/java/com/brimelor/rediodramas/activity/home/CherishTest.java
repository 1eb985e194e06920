/*
 * Opens a favourite role's page after fetching OSS credentials and checks likes, comments and gift
 * boxes against the stub's state. Each check is made both on screen and in a second open that
 * reads everything again. In the feeding test the user starts from a balance of 6. One 小鱼干 drops
 * the balance to 5 and the personal box's remaining need from 10 to 9. A 奶茶 is then refused, and
 * the feeders' rank lists the user's contribution of 1 third, behind 10 and 6.
 */
package com.brimelor.rediodramas.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.brimelor.rediodrama.lib.oss.ALiyunOSS;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.pay.PayTestCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import stubserver.Json;

/** A favourite role's page (沈砚 of 长安夜雨): likes, comments, gift boxes, feeding and its rank. */
public class CherishTest extends PayTestCase {

    private CherishActivity open() {
        // the app's first screen has fetched the OSS credentials that sign the boxes' audio
        ALiyunOSS.initOSS(app, null);
        waitFor("OSS credentials", () -> ALiyunOSS.stsBean != null);
        // as the drama detail's favourite row opens it
        CherishActivity cherish = launch(CherishActivity.class, new Intent(app, CherishActivity.class).putExtra("favoriteId", 1L));
        // Both the role's texts and a box's name must show, so the page's separate reads have all
        // answered.
        waitFor("the page", () -> findText(root(cherish), "第二季还要见到你") != null && findText(root(cherish), "雨夜信笺") != null);
        return cherish;
    }

    private View feedDialog(CherishActivity cherish) {
        // The dialog fragment and its view are created after the tap, so the wait covers both
        // before the view is returned.
        waitFor("the feed dialog", () -> fragment(cherish, RewardDialogFragment.class) != null
                && fragment(cherish, RewardDialogFragment.class).getView() != null);
        return fragment(cherish, RewardDialogFragment.class).getView();
    }

    @Test
    public void likesAndCommentsShowAtOnceAndInALaterRead() throws Exception {
        token = login(PHONE);
        CherishActivity cherish = open();
        waitFor("the role, likes and comments", () -> texts(root(cherish)).containsAll(Arrays.asList("沈砚", "36", "沈大人的声音太好听了")));
        cherish.findViewById(R.id.iv_like).performClick();
        // Liking raises the shown count from 36 to 37, and the stub's favourite 1 records 37 as
        // well.
        waitFor("the like", () -> findText(root(cherish), "37") != null);
        ((EditText) cherish.findViewById(R.id.et_content)).setText("好喜欢沈大人");
        cherish.findViewById(R.id.tv_send).performClick();
        waitFor("the comment", () -> findText(root(cherish), "好喜欢沈大人") != null);
        assertEquals(37, Json.lng(server.state().find("favorites", 1), "likeCount"));

        // A second open reads everything from the stub again, so the like and the comment must
        // come back from the server, not from the first page.
        CherishActivity later = open();
        waitFor("the later read", () -> texts(root(later)).containsAll(Arrays.asList("37", "好喜欢沈大人")));
        // A tag of TRUE on the like icon marks that this user has already liked.
        assertEquals(Boolean.TRUE, later.findViewById(R.id.iv_like).getTag());
        // an empty comment is not sent
        int comments = server.state().list("favoriteComments").size();
        later.findViewById(R.id.tv_send).performClick();
        frame();
        // The stub's comment list is unchanged by the tap.
        assertEquals(comments, server.state().list("favoriteComments").size());
    }

    @Test
    public void feedingOpensTheGiftBoxesAndRanksTheFeeders() throws Exception {
        token = login(PHONE);
        paidRecharge(1); // 6
        CherishActivity cherish = open();
        // everyone's 16 opened the first box; the personal box needs the user's own 10
        waitFor("the gift boxes", () -> texts(root(cherish)).containsAll(Arrays.asList("已开启", "还差：504", "还差：10")));
        cherish.findViewById(R.id.iv_send_someting).performClick();
        View view = feedDialog(cherish);
        waitFor("the gifts", () -> findText(view, "小鱼干") != null);
        assertTrue(texts(view).contains("立即投喂"));
        view.findViewById(R.id.tv_reward_now).performClick();
        confirm("您确认投喂【小鱼干】* 1吗？");
        waitFor("fed", () -> "投喂成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor("the boxes again", () -> findText(root(cherish), "还差：9") != null);
        // One 小鱼干 cost 1: the balance went from 6 to 5, and the personal box's need from 10 to 9.
        assertEquals(5, candy());

        // the personal box wants 10: a too small balance is refused by the stub
        cherish.findViewById(R.id.iv_send_someting).performClick();
        View moreView = feedDialog(cherish);
        waitFor("the gifts", () -> findText(moreView, "奶茶") != null);
        // clickItem climbs from the 奶茶 label to its row, selecting that gift.
        clickItem(findText(moreView, "奶茶"));
        frame();
        moreView.findViewById(R.id.tv_reward_now).performClick();
        confirm("您确认投喂【奶茶】* 1吗？");
        // The stub refuses with a toast; the balance at this point is 5.
        waitFor("refused", () -> "金萝卜余额不足，请先充值".equals(ShadowToast.getTextOfLatestToast()));

        // the rank of feeders, as the page's rank row opens it
        cherish.findViewById(R.id.ly_cherish_list).performClick();
        CherishRankActivity rank = (CherishRankActivity) followStartedActivity();
        waitFor("the rank", () -> findText(root(rank), "贡献：1") != null);
        List<String> shown = texts(root(rank)).stream().filter(t -> t.startsWith("贡献：")).collect(Collectors.toList());
        // Contributions are listed from largest down; the user's 1 comes third.
        assertEquals(Arrays.asList("贡献：10", "贡献：6", "贡献：1"), shown.subList(0, 3));
    }
}
