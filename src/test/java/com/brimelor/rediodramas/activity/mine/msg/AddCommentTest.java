/*
 * Launches the add-comment screen with a hand-built message, submits once with no text and once
 * with text, then reads the server's sub-comment list for parent 1301.
 */
package com.brimelor.rediodramas.activity.mine.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.activity.mine.MineTestCase;
import com.brimelor.rediodramas.bean.MsgListResult;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Adding a comment to a message's thread: an empty text is refused, a sent one joins the thread. */
public class AddCommentTest extends MineTestCase {

    @Test
    public void emptyCommentIsRefusedAndASentOneJoinsTheThread() throws Exception {
        login(PHONE);
        // 声声慢工作室's reply to the user's comment on 山河故人
        MsgListResult.Message message = new MsgListResult.Message();
        message.setCategory("drama");
        message.setRelativedId(3);
        message.setParentId(1301L);
        message.setUserId(3L);
        // Only category, relativedId, parentId and userId are set on the message, and parentId
        // 1301 is the thread read back at the end.
        AddCommentActivity add = launch(AddCommentActivity.class,
                new Intent(app, AddCommentActivity.class).putExtra("message", message));
        add.findViewById(R.id.tv_submit).performClick();
        // An empty submit is refused with a toast and leaves the screen open for the second try.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());

        ((EditText) add.findViewById(R.id.et_content)).setText("第二季什么时候来？");
        add.findViewById(R.id.tv_submit).performClick();
        // The screen finishing marks the end of the send, so the server read below waits for it.
        waitFor("the screen to close", add::isFinishing);
        assertTrue(call("GET", "v1/comment/sub/list?parentId=1301", null, null).contains("第二季什么时候来？"));
    }
}
