/*
 * Creates server messages by acting as another user and as the shop, then drives the message
 * centre and each type's list and detail screens. It checks the newest-message lines, the unread
 * badges and the server's read marks. Each screen opened from the centre is launched by hand from
 * the intent its click started, so the centre stays open and its badges can be polled after each
 * read. The second test opens a comment message's thread, sends a reply from the comment dialog,
 * and checks that the server notifies the replied user.
 */
package com.brimelor.rediodramas.activity.mine.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.activity.mine.MineTestCase;
import com.brimelor.rediodramas.activity.shop.OrderDetailActivity;
import com.brimelor.rediodramas.bean.MsgListResult;
import com.brimelor.rediodramas.view.CommonCommentDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import stubserver.ShopRoutes;

/** The message centre: each type with its newest message and unread count, its list, read marks. */
public class MessageTest extends MineTestCase {

    /** The unread badge of a type's row, "" when hidden. */
    private static String unread(Activity centre, String typeName) {
        // Walks up from the type's name to the first ancestor with a click listener and treats it
        // as the row; if the name is not on screen, findText gives null and this throws.
        View row = findText(root(centre), typeName);
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        TextView badge = row.findViewById(R.id.tv_unread_count);
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "";
    }

    /**
     * Clicks the type, launches the list activity from the intent the click started, and waits for
     * a known first row before returning it.
     */
    private Activity openType(Activity centre, String typeName, Class<? extends Activity> list, String firstRow) throws Exception {
        clickItem(findText(root(centre), typeName));
        Activity screen = launch(list, nextStarted(list));
        waitText(screen, firstRow);
        return screen;
    }

    @Test
    public void typesShowTheirNewestMessageAndUnreadCountsAndOpeningOneMarksItRead() throws Exception {
        // another listener praises the user's comment
        call("POST", "v1/comment/praise", "{\"commentId\":1301,\"actionType\":1}", login("13800138000"));
        // the user's order is paid and shipped
        server.markOrderPaid("20240914120000001302");
        // Shipping runs through ShopRoutes on the server side after the order is marked paid, so a
        // shipping message for order 1302 is expected in the centre.
        onServer(() -> ShopRoutes.ship(server.state(), 1302));
        // The praise above was sent as 13800138000; the centre is opened after switching to PHONE,
        // the user who receives it.
        login(PHONE);
        MessageActivity centre = launch(MessageActivity.class, null);
        waitText(centre, "发货消息");
        List<String> texts = texts(root(centre));
        // Each type row shows its newest message as a single text, prefixed with the sender and
        // action where there is one.
        for (String t : new String[]{"林间听雨回复了你：同感，第三集太好哭了", "已发货：《星海来信》原声专辑",
                "听友小周赞了你：听哭了，山河犹在。", "你收听过的作品会出现在“广播剧管理 - 观看记录”里。"}) {
            assertTrue(t + " in " + texts, texts.contains(t));
        }
        // Badges hold their counts as text, and an empty string means the badge is hidden.
        assertEquals("2", unread(centre, "评论"));
        assertEquals("3", unread(centre, "官方"));

        // The comment list must place 林间听雨's row above 声声慢工作室's and also show the praised text.
        Activity comments = openType(centre, "评论", CommentMsgListActivity.class, "同感，第三集太好哭了");
        List<String> rows = texts(root(comments));
        assertTrue(rows.toString(), rows.indexOf("林间听雨") < rows.indexOf("声声慢工作室") && rows.contains("听哭了，山河犹在。"));
        clickItem(findText(root(comments), "同感，第三集太好哭了"));
        nextStarted(CommentMsgDetailActivity.class);
        // Opening one comment message drops its badge from 2 to 1 in the centre that is still
        // open, and the server records message 1302 as read for USER.
        waitFor("one comment read", () -> "1".equals(unread(centre, "评论")));
        onServer(() -> assertTrue(server.state().marks(USER, "msg:read").contains(1302L)));

        assertEquals("3", unread(centre, "点赞"));
        Activity praises = openType(centre, "点赞", PraiseMsgListActivity.class, "听友小周 赞了你");
        List<String> praised = texts(root(praises));
        // Praise rows must appear in a fixed order: 听友小周, then 声声慢工作室, then 林间听雨.
        assertTrue(praised.toString(), praised.indexOf("听友小周 赞了你") < praised.indexOf("声声慢工作室 赞了你")
                && praised.indexOf("声声慢工作室 赞了你") < praised.indexOf("林间听雨 赞了你"));
        assertTrue(praised.contains("山河故人"));
        // the home screen reads one's own info; a praise opens one's own comment under one's own name
        launch(com.brimelor.rediodramas.activity.MainActivity.class, null);
        // MainActivity loads the user's own info into DramaApplication, so the praise click waits
        // until the nickname is set.
        waitFor("my info", () -> com.brimelor.rediodramas.DramaApplication.getInstance().getUserInfo().getNickName() != null);
        clickItem(findText(root(praises), "听友小周 赞了你"));
        Activity ownComment = launch(CommentMsgDetailActivity.class, nextStarted(CommentMsgDetailActivity.class));
        // The praised comment is the user's own, so its detail shows the user's nickname and not
        // the praiser's.
        assertEquals("听友阿澈", ((TextView) ownComment.findViewById(R.id.tv_nick_name)).getText().toString());

        Activity parcels = openType(centre, "发货消息", LogisticsMsgListActivity.class, "《星海来信》原声专辑");
        clickItem(findText(root(parcels), "《星海来信》原声专辑"));
        // A shipping message opens the order detail with orderId 1302.
        assertEquals(1302L, nextStarted(OrderDetailActivity.class).getLongExtra("orderId", 0));

        Activity notices = openType(centre, "官方", OfficialMsgListActivity.class, "你收听过的作品");
        // The click targets a different notice from the one waited on, and its detail must show
        // the welcome text.
        clickItem(findText(root(notices), "新用户可在"));
        Activity notice = launch(OfficialMsgDetailActivity.class, nextStarted(OfficialMsgDetailActivity.class));
        assertTrue(texts(root(notice)).contains("欢迎来到听剧"));

        // everything read at once
        centre.findViewById(R.id.tv_all_read).performClick();
        // Marking all as read must clear every type's badge, including 发货消息, which was opened but
        // whose badge was never checked.
        waitFor("no unread left", () -> unread(centre, "评论").isEmpty() && unread(centre, "官方").isEmpty()
                && unread(centre, "点赞").isEmpty() && unread(centre, "发货消息").isEmpty());
    }

    @Test
    public void aCommentMessageShowsItsThreadAndAReplyThereReachesTheRepliedUser() throws Exception {
        login(PHONE);
        CommentMsgListActivity comments = launch(CommentMsgListActivity.class, null);
        waitText(comments, "同感，第三集太好哭了");
        clickItem(findText(root(comments), "同感，第三集太好哭了"));
        // the replied comment carries two pictures
        Intent open = nextStarted(CommentMsgDetailActivity.class);
        MsgListResult.Message message = (MsgListResult.Message) open.getSerializableExtra("message");
        // contentImg is set by reflection to two comma-separated paths before the detail launches,
        // so the image list should hold two items.
        ReflectionHelpers.setField(message, "contentImg", "files/cover3.png,files/cover1.png");
        Activity detail = launch(CommentMsgDetailActivity.class, open.putExtra("message", message));
        waitText(detail, "谢谢你一直在听～");
        List<String> thread = texts(root(detail));
        assertTrue(thread.toString(), thread.contains("听哭了，山河犹在。") && thread.contains("同感，第三集太好哭了"));
        // Two adapter items match the two paths set above.
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.rv_img_list)).getAdapter().getItemCount());

        detail.findViewById(R.id.ly_send).performClick();
        // Idling the main looper lets the dialog fragment commit, so it can be found by its
        // class-name tag.
        shadowOf(Looper.getMainLooper()).idle();
        CommonCommentDialog dialog = (CommonCommentDialog) ((FragmentActivity) detail).getSupportFragmentManager()
                .findFragmentByTag(CommonCommentDialog.class.getSimpleName());
        // The form's views live in the dialog's own window, not in the activity's view tree.
        View form = dialog.getDialog().getWindow().getDecorView();
        ((EditText) form.findViewById(R.id.et_message)).setText("那一集我听了三遍");
        form.findViewById(R.id.tv_send).performClick();
        waitText(detail, "那一集我听了三遍");
        // 评论成功 is checked only after the reply appears in the open thread, so it is the toast from
        // this send.
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // 林间听雨 (user 2) wrote the comment the message was about: the reply tells her
        onServer(() -> assertTrue(server.state().list("messages").stream().anyMatch(m -> m.get("type").getAsInt() == 1
                && m.get("userId").getAsLong() == 2 && "那一集我听了三遍".equals(m.get("content").getAsString()))));
    }
}
