/*
 * Posts watch history through the same endpoint the player uses, then checks the drama manager's
 * history tab and the watch-record screen. The checks cover newest-first order, filtering by kind,
 * opening a drama with a tap, and deleting a record. Every call passes the login token, so the
 * records belong to that user.
 */
package com.brimelor.rediodramas.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.brimelor.rediodrama.lib.R;
import com.brimelor.rediodramas.activity.home.DramaDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Watch records: what the player recorded, newest first by kind; delete; a tap reopens the drama. */
public class WatchRecordTest extends MineTestCase {

    @Test
    public void dramaManagersRecordsListNewestFirstDeleteAndReopen() throws Exception {
        String token = login(PHONE);
        // the player reports an episode of 青梅煮酒, then one of 星海来信 again
        call("POST", "v1/watch/his/saveOrUpdate", "{\"category\":\"drama\",\"radioId\":5,\"dramaId\":5002}", token);
        // The second report, for 星海来信, is the latest and should list above 青梅煮酒. 长安夜雨 is never
        // posted here, so it must already be in the history and be older than both.
        call("POST", "v1/watch/his/saveOrUpdate", "{\"category\":\"drama\",\"radioId\":2,\"dramaId\":2003}", token);
        DramaManagerActivity manager = launch(DramaManagerActivity.class, null);
        ((ViewPager) manager.findViewById(com.brimelor.rediodramas.R.id.viewPager)).setCurrentItem(3);
        waitText(manager, "青梅煮酒");
        // Waits for the calls labelled as the list's second read, so the order check runs on the
        // settled list.
        waitForCalls("the list's second read");
        List<String> texts = texts(root(manager));
        int xinghai = texts.indexOf("星海来信");
        // indexOf returns -1 for a missing title, so 星海来信's presence is checked explicitly, and a
        // failure message prints every text found.
        assertTrue(texts.toString(), xinghai >= 0 && xinghai < texts.indexOf("青梅煮酒")
                && texts.indexOf("青梅煮酒") < texts.indexOf("长安夜雨"));
        assertFalse("music is another kind", texts.contains("长安夜雨·主题曲"));

        // The title's parent is taken as the row, used both for the tap and for finding its delete
        // button.
        View row = (View) findText(root(manager), "青梅煮酒").getParent();
        clickItem(row);
        // Tapping the row opens the drama detail with radioId 5, the radio posted for 青梅煮酒 above.
        assertEquals(5L, nextStarted(DramaDetailActivity.class).getLongExtra("radioId", 0));

        findText(row, "删除").performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // This R is the lib module's, which holds the confirm dialog's button id.
        confirm.findViewById(R.id.confirm_button).performClick();
        waitFor("the row to go", () -> findText(root(manager), "青梅煮酒") == null);
        // The server list is read after the row disappears, to show the delete reached the server
        // and removed only that record.
        assertTrue(call("GET", "v1/watch/his/list?category=drama", null, token).contains("长安夜雨"));
        assertFalse(call("GET", "v1/watch/his/list?category=drama", null, token).contains("青梅煮酒"));
    }

    @Test
    public void watchRecordScreenListsNovelsUnderTheirOwnTab() throws Exception {
        login(PHONE);
        WatchRecordActivity records = launch(WatchRecordActivity.class, null);
        ((ViewPager) records.findViewById(com.brimelor.rediodramas.R.id.viewPager)).setCurrentItem(2);
        waitText(records, "雨巷笔记");
        // The novel row shows its record time as a full date-time text.
        assertTrue(texts(root(records)).contains("2024-09-19 23:30:00"));
    }
}
