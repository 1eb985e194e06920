/*
 * Robolectric tests of drama comments, driven through their screens and checked against the server
 * with direct authenticated GET calls. `episodeList` opens the list as the player would for
 * episode 1001 and waits for a known comment. `row` finds a comment's list row so its buttons can
 * be clicked. `shownFragment` idles the main looper before looking up a dialog fragment, so a
 * just-shown dialog is found. The first test uses the phone that can praise, post, reply and
 * report. The second logs in with a second phone to check that only its own comment offers delete.
 */
package com.brimelor.rediodramas.activity.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.activity.home.CommentDetailActivity;
import com.brimelor.rediodramas.activity.home.CommentListActivity;
import com.brimelor.rediodramas.activity.home.DramaDetailActivity;
import com.brimelor.rediodramas.activity.mine.msg.ComplainActivity;
import com.brimelor.rediodramas.activity.mine.msg.ComplainDialogFragment;
import com.brimelor.rediodramas.view.CommonCommentDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Comments of a drama: the list opened from the detail page and from the player, a thread, and their rules. */
public class CommentTest extends PlayerTestCase {

    /** The list row (a RecyclerView item) that holds the view. */
    private static View row(View v) {
        // Rows are found again after every change, since the list may rebind and replace the row
        // views.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    private String stub(String path, String token) {
        try {
            // Any failure of the direct call becomes an AssertionError, so it fails the test with
            // its cause.
            return call("GET", path, null, token);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The list as the player opens it for episode 1001 (DramaPlayerTest checks the player's intent). */
    private CommentListActivity episodeList() {
        // The extra keys are spelled as CommentListActivity reads them; drama 1 with part 1001
        // limits the list to that episode.
        Intent intent = new Intent(app, CommentListActivity.class).putExtra("relativedId", 1L)
                .putExtra("radioPartDramaId", 1001).putExtra("category", "drama");
        CommentListActivity list = launch(CommentListActivity.class, intent);
        // The episode's first comment being drawn means the list has loaded.
        waitFor("the comments", () -> findText(list.binding.rvList, "第一集就被雨声代入了") != null);
        return list;
    }

    private <F> F shownFragment(androidx.fragment.app.FragmentActivity a, Class<F> type) {
        // A shown DialogFragment is attached by a fragment transaction, so pending main-looper
        // tasks are run before the lookup.
        shadowOf().idle();
        // findFirst takes the first match, so an earlier dialog of the same type must be gone
        // before a new one is looked for.
        return a.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).map(type::cast)
                .findFirst().orElseThrow(() -> new AssertionError("no " + type.getSimpleName()));
    }

    private static org.robolectric.shadows.ShadowLooper shadowOf() {
        return org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper());
    }

    @Test
    public void listPostPraiseReplyAndReport() throws Exception {
        // The token is kept for the direct API checks below.
        String token = login("13800138000");
        // the detail page's comment entry: the whole drama's comments, read only
        DramaDetailActivity detail = launch(DramaDetailActivity.class, new Intent(app, DramaDetailActivity.class).putExtra("radioId", 1L));
        // The count "评论(2)" shows the detail page loaded its comment total before the entry is
        // clicked.
        waitFor("the detail", () -> findText(detail.getWindow().getDecorView(), "评论(2)") != null);
        detail.binding.rlCommentCount.performClick();
        CommentListActivity all = (CommentListActivity) followStartedActivity();
        waitFor("both comments", () -> findText(all.binding.rvList, "感谢大家收听") != null
                && findText(all.binding.rvList, "第一集就被雨声代入了") != null);
        // Opened from the detail page the list is read only: its input bar is hidden.
        assertEquals(View.GONE, all.binding.llCommentInput.getVisibility());

        synchronized (server.state()) {
            // Comment 1 gets two images before the player's list opens, so its thread later shows
            // two.
            server.state().find("comments", 1).addProperty("contentImg", "files/cover3.png,files/cover1.png");
        }
        CommentListActivity list = episodeList();
        // praise, then take it back
        row(findText(list.binding.rvList, "第一集就被雨声代入了")).findViewById(R.id.tv_praise).performClick();
        // The praise count goes from 12 to 13, and the second click below takes it back to 12.
        waitFor("praised", () -> "13".equals(((TextView) row(findText(list.binding.rvList, "第一集就被雨声代入了")).findViewById(R.id.tv_praise)).getText().toString()));
        // The server's list for episode 1001 reports the new count as well.
        assertTrue(stub("v1/comment/list?category=drama&relativedId=1&relativedSecondId=1001", token).contains("\"praiseCount\":13"));
        row(findText(list.binding.rvList, "第一集就被雨声代入了")).findViewById(R.id.tv_praise).performClick();
        waitFor("unpraised", () -> "12".equals(((TextView) row(findText(list.binding.rvList, "第一集就被雨声代入了")).findViewById(R.id.tv_praise)).getText().toString()));

        list.binding.etContent.setText("雨声真好听");
        list.binding.tvSend.performClick();
        waitFor("the new comment", () -> findText(list.binding.rvList, "雨声真好听") != null);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // After posting, the list switches to the date order so the new comment is shown.
        assertTrue(list.binding.rbDate.isChecked());
        assertTrue(stub("v1/comment/list?category=drama&relativedId=1&relativedSecondId=1001", token).contains("雨声真好听"));

        // the thread of the first comment, and a reply
        row(findText(list.binding.rvList, "第一集就被雨声代入了")).findViewById(R.id.ll_sub_content).performClick();
        CommentDetailActivity thread = (CommentDetailActivity) followStartedActivity();
        waitFor("the replies", () -> findText(thread.binding.rvList, "谢谢喜欢") != null);
        // Two images, from the contentImg set on comment 1 above.
        assertEquals(2, thread.binding.rvImgList.getAdapter().getItemCount());
        thread.binding.llComment.performClick();
        CommonCommentDialog reply = shownFragment(thread, CommonCommentDialog.class);
        reply.binding.etMessage.setText("同感");
        reply.binding.tvSend.performClick();
        waitFor("the reply", () -> findText(thread.binding.rvList, "同感") != null);
        assertEquals("回复成功", ShadowToast.getTextOfLatestToast());
        // The reply is stored under parent comment 1.
        assertTrue(stub("v1/comment/sub/list?parentId=1", token).contains("同感"));

        // another's comment: report it
        thread.binding.ivMore.performClick();
        ComplainDialogFragment menu = shownFragment(thread, ComplainDialogFragment.class);
        // The comment belongs to someone else, so the menu hides delete and offers only the
        // report.
        assertEquals(View.GONE, menu.binding.tvDelete.getVisibility());
        menu.binding.tvComplain.performClick();
        ComplainActivity complain = (ComplainActivity) followStartedActivity();
        complain.binding.tvSubmit.performClick();
        // ComplainActivity finishing marks the report as submitted.
        waitFor("reported", complain::isFinishing);
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        // Exactly one complaint is stored.
        assertEquals(1, server.state().list("complaints").size());
    }

    @Test
    public void emptyTextIsRefusedAndOnlyOnesOwnCommentCanBeDeleted() throws Exception {
        // A second phone, so comment 1 belongs to another user.
        login("13900139000");
        CommentListActivity list = episodeList();
        // Sending with no text must be refused by a toast.
        list.binding.tvSend.performClick();
        assertEquals("请填写内容", ShadowToast.getTextOfLatestToast());

        // comment 1 is another's: no delete
        row(findText(list.binding.rvList, "第一集就被雨声代入了")).findViewById(R.id.iv_more).performClick();
        ComplainDialogFragment menu = shownFragment(list, ComplainDialogFragment.class);
        assertEquals(View.GONE, menu.binding.tvDelete.getVisibility());
        // The menu is dismissed so the next shownFragment finds the new menu, not this one.
        menu.dismiss();

        list.binding.etContent.setText("剧组来啦");
        list.binding.tvSend.performClick();
        waitFor("my comment", () -> findText(list.binding.rvList, "剧组来啦") != null);
        row(findText(list.binding.rvList, "剧组来啦")).findViewById(R.id.iv_more).performClick();
        ComplainDialogFragment mine = shownFragment(list, ComplainDialogFragment.class);
        // On one's own comment the same menu shows delete.
        assertEquals(View.VISIBLE, mine.binding.tvDelete.getVisibility());
        mine.binding.tvDelete.performClick();
        waitFor("deleted", () -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // The deleted comment leaves the list already open, without reopening it.
        waitFor("gone from the open list", () -> findText(list.binding.rvList, "剧组来啦") == null);
    }
}
