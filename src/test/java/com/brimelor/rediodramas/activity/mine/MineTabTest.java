/*
 * Opens the Mine tab for the seeded user and waits until its counts arrive. It then checks the
 * name, follow, chase and collection counts and the carrot balance. Each entry is clicked in turn
 * and must start its own screen. Finally a chase is removed on the server and a UserMsg is posted
 * on EventBus, which must make the tab reread and show the lower count.
 */
package com.brimelor.rediodramas.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.activity.MainActivity;
import com.brimelor.rediodramas.activity.mine.msg.MessageActivity;
import com.brimelor.rediodramas.event.UserMsg;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/** The third tab of the main screen: the user's profile and counts, and its entries. */
public class MineTabTest extends MineTestCase {

    @Test
    public void showsTheUsersCountsOpensEachEntryAndRefreshesOnUserMsg() throws Exception {
        login(PHONE);
        MainActivity main = launch(MainActivity.class, null);
        main.findViewById(R.id.rb_mine).performClick();
        View mine = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MineFragment).findFirst().get().getView();
        TextView chase = mine.findViewById(R.id.tv_chase_count);
        // The chase count is the sign that the info has loaded, and the other fields are read only
        // after it.
        waitFor("my info", () -> "3".equals(chase.getText().toString()));
        assertEquals("听友阿澈", ((TextView) mine.findViewById(R.id.tv_nick_name)).getText().toString());
        assertEquals("5", ((TextView) mine.findViewById(R.id.tv_attention_count)).getText().toString());
        assertEquals("7", ((TextView) mine.findViewById(R.id.tv_collection_count)).getText().toString());
        assertTrue(texts(mine).contains("金萝卜 0 个"));

        List<Integer> entries = Arrays.asList(R.id.ll_attention, R.id.ll_chase, R.id.ll_collection,
                R.id.tv_drama_manager, R.id.tv_help_feedback, R.id.tv_right);
        List<Class<? extends Activity>> screens = Arrays.asList(AttentionActivity.class, ChaseActivity.class,
                CollectionActivity.class, DramaManagerActivity.class, FeedbackActivity.class, MessageActivity.class);
        // Entries and screens are paired by index, so both lists must keep the same order;
        // nextStarted fails if a click started nothing or a different screen.
        for (int i = 0; i < entries.size(); i++) {
            mine.findViewById(entries.get(i)).performClick();
            nextStarted(screens.get(i));
        }

        // another screen unchases and tells the others
        onServer(() -> server.state().marks(USER, "chase").remove(1L));
        EventBus.getDefault().post(new UserMsg());
        waitFor("the new count", () -> "2".equals(chase.getText().toString()));
    }
}
