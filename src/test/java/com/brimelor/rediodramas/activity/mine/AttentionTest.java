/*
 * Drives the follows screen for the seeded Mine user through both tabs. It checks the studios
 * first, then the CVs after the pager moves, checking row order and the id each tap puts in the
 * started intent. It then opens that CV's page from the captured intent and unfollows there while
 * the follows screen is still alive. The row dropping from that live list shows the change reached
 * it without the test asking for a reload.
 */
package com.brimelor.rediodramas.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.brimelor.rediodramas.R;

import org.junit.Test;

import java.util.List;

/** Follows: the followed studios and CVs, a tap opens the page, unfollowing there drops the row. */
public class AttentionTest extends MineTestCase {

    @Test
    public void listsFollowedStudiosAndCvsAndUnfollowOnTheCvPageDropsTheRow() throws Exception {
        login(PHONE);
        AttentionActivity follows = launch(AttentionActivity.class, null);
        waitText(follows, "星河有声");
        // Waits for the list's second read to land, so the order below is taken from the final
        // rows.
        waitForCalls("the list's second read");
        List<String> studios = texts(root(follows));
        assertTrue(studios.toString(), studios.indexOf("星河有声") < studios.indexOf("声声慢工作室"));
        clickItem(findText(root(follows), "声声慢工作室"));
        assertEquals(1L, nextStarted(StudioDetailActivity.class).getLongExtra("studioId", 0));

        ((ViewPager) follows.findViewById(R.id.viewPager)).setCurrentItem(1);
        waitText(follows, "江寒");
        List<String> cvs = texts(root(follows));
        assertTrue(cvs.toString(), cvs.indexOf("温岚") < cvs.indexOf("苏小棠") && cvs.indexOf("苏小棠") < cvs.indexOf("江寒"));
        clickItem(findText(root(follows), "江寒"));
        Intent page = nextStarted(CVDetailActivity.class);
        assertEquals(1L, page.getLongExtra("cvId", 0));

        CVDetailActivity cv = launch(CVDetailActivity.class, page);
        waitText(cv, "已关注");
        cv.findViewById(R.id.tv_attention).performClick();
        waitFor("the list without 江寒", () -> findText(root(follows), "江寒") == null);
        assertTrue(texts(root(follows)).contains("温岚"));
        // The server's follow marks are read under their lock, and CV 1 must be gone from them,
        // not only from the screen.
        onServer(() -> assertFalse(server.state().marks(USER, "follow:cv").contains(1L)));
    }
}
