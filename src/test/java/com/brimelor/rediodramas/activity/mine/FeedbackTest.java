/*
 * Covers the feedback screen's two paths. For submitting text, an empty box is refused with a
 * toast, the counter stops at 200, and a sent text closes the screen and is stored for the user on
 * the server. The customer-service entry first shows a permission notice. With the microphone
 * granted, the notification entrance screen finishes as soon as it launches.
 */
package com.brimelor.rediodramas.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.widget.EditText;

import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.activity.NotificationEntranceActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Help and feedback: an empty text is refused, a sent one reaches the server; customer service asks for permissions first. */
public class FeedbackTest extends MineTestCase {

    @Test
    public void emptyFeedbackIsRefusedAndASentOneReachesTheServer() throws Exception {
        login(PHONE);
        FeedbackActivity feedback = launch(FeedbackActivity.class, null);
        feedback.findViewById(R.id.tv_submit).performClick();
        // The refusal comes before any request, so the toast is there right after the click.
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());

        ((EditText) feedback.findViewById(R.id.et_content)).setText(new String(new char[210]).replace('\0', '字'));
        // 210 characters are typed, but the counter shows 200 of 200 and never goes past the
        // limit.
        assertTrue(texts(root(feedback)).contains("200/200"));
        ((EditText) feedback.findViewById(R.id.et_content)).setText("希望能加倍速播放");
        // The 8 characters replace the long text, and the counter follows with 8/200.
        assertTrue(texts(root(feedback)).contains("8/200"));
        feedback.findViewById(R.id.tv_submit).performClick();
        waitFor("the screen to close", feedback::isFinishing);
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
        // The feedbacks table is read under the server's lock, and exactly one row means the
        // submit stored a single entry.
        onServer(() -> {
            List<JsonObject> rows = server.state().list("feedbacks");
            assertEquals(1, rows.size());
            assertEquals(USER, rows.get(0).get("userId").getAsLong());
            assertEquals("希望能加倍速播放", rows.get(0).get("content").getAsString());
        });
    }

    @Test
    public void customerServiceAsksForPermissionsFirst() throws Exception {
        login(PHONE);
        FeedbackActivity feedback = launch(FeedbackActivity.class, null);
        feedback.findViewById(R.id.tv_customer).performClick();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(texts(notice.getWindow().getDecorView()).stream().anyMatch(t -> t.startsWith("联系客服可能需要用到麦克风")));
        notice.findViewById(com.brimelor.rediodrama.lib.R.id.confirm_button).performClick();
        // Confirming the notice keeps the feedback screen open.
        assertFalse(feedback.isFinishing());

        // the push notification's target goes straight there when the microphone is allowed, and closes
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        NotificationEntranceActivity entrance = launch(NotificationEntranceActivity.class, null);
        assertTrue(entrance.isFinishing());
    }
}
