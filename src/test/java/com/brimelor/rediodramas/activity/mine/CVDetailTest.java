/*
 * Opens a CV's page by id and waits for the profile and exactly six works. It then toggles the
 * follow and checks it both in the server's marks and in the user's info. A second launch of the
 * same page must show the follow from a fresh read and can undo it. A guest's tap is refused with
 * the expired-login toast and stores no mark for user 0.
 */
package com.brimelor.rediodramas.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brimelor.rediodramas.AppTestCase;
import com.brimelor.rediodramas.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** A CV's page: the CV, their works, and the follow toggle. */
public class CVDetailTest extends AppTestCase {

    private CVDetailActivity open(long cvId) {
        return launch(CVDetailActivity.class, new Intent(app, CVDetailActivity.class).putExtra("cvId", cvId));
    }

    /**
     * Reads user 1's CV follow marks under the server state's lock, so the check does not race the
     * server thread writing them.
     */
    private boolean followed(long cvId) {
        synchronized (server.state()) {
            return server.state().marks(1, "follow:cv").contains(cvId);
        }
    }

    @Test
    public void showsTheCvAndTheirWorksAndFollowsThemForLaterReads() throws Exception {
        String token = login("13800138000");
        CVDetailActivity page = open(1);
        View root = page.getWindow().getDecorView();
        RecyclerView works = root.findViewById(R.id.rv_list);
        waitFor("the CV and their works", () -> findText(root, "江寒") != null
                && works.getAdapter() != null && works.getAdapter().getItemCount() == 6);
        assertTrue(texts(root).contains("低音炮，专注古风男主。"));
        assertTrue(texts(works).contains("长安夜雨"));

        root.findViewById(R.id.tv_attention).performClick();
        waitFor("followed", () -> findText(root, "已关注") != null);
        assertTrue(followed(1));
        // The follow also reaches the user's info, whose attentionNum reads 1.
        assertTrue(call("GET", "v1/user/myInfo", null, token).contains("\"attentionNum\":1"));

        View again = open(1).getWindow().getDecorView();
        waitFor("the follow in a later read", () -> findText(again, "已关注") != null);
        again.findViewById(R.id.tv_attention).performClick();
        waitFor("unfollowed", () -> findText(again, "+关注") != null);
        assertTrue(!followed(1));
    }

    @Test
    public void aGuestsFollowIsRefusedAsAnExpiredLogin() {
        View root = open(2).getWindow().getDecorView();
        waitFor("the CV", () -> findText(root, "苏小棠") != null);
        root.findViewById(R.id.tv_attention).performClick();
        waitFor("the refusal", () -> "登录失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(findText(root, "+关注") != null);
        // Guests are checked as user 0 here: no CV follow may be stored for them.
        assertEquals(0, server.state().marks(0, "follow:cv").size());
    }
}
