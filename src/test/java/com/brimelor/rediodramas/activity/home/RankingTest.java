/*
 * Raises one drama's rewardCount on the test server so the reward ranking changes. It then opens
 * the main activity and switches to its ranking tab. Each ranking type is selected in turn and its
 * top three titles are compared in order. Ranking pages are found by the "type" argument of
 * RankingListFragment anywhere in the fragment tree, because they sit inside nested fragments.
 * Tapping second place on the reward list must start the drama detail with that drama's id.
 */
package com.brimelor.rediodramas.activity.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.brimelor.rediodramas.AppTestCase;
import com.google.android.material.tabs.TabLayout;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.activity.MainActivity;

import org.junit.Test;

/** The home tab's rankings: each list in the order its name ranks, computed from the stub's state. */
public class RankingTest extends AppTestCase {

    /** The page of the given rank type, searched through the nested fragments. */
    private static View rankPage(FragmentManager fm, int type) {
        // Depth-first: each fragment is checked as a page of the wanted type before the search
        // descends into its children and then moves on to its next sibling.
        for (Fragment f : fm.getFragments()) {
            if (f instanceof RankingListFragment && f.requireArguments().getInt("type") == type) {
                return f.getView();
            }
            // getChildFragmentManager throws for a fragment not attached to a host, so children
            // are searched only for added fragments.
            View inner = f.isAdded() ? rankPage(f.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /**
     * Joins the three podium titles with commas, as in "A,B,C". One string comparison then checks
     * both which dramas are placed and in what order.
     */
    private static String podium(View page) {
        return ((TextView) page.findViewById(R.id.tv_first_title)).getText() + ","
                + ((TextView) page.findViewById(R.id.tv_second_title)).getText() + ","
                + ((TextView) page.findViewById(R.id.tv_third_title)).getText();
    }

    @Test
    public void eachListRanksWhatItsNameSaysAndOpensTheDrama() throws Exception {
        login("13800138000");
        // The edit is made under the state's own lock, the same one every test takes, so it cannot
        // interleave with the server thread reading that state.
        synchronized (server.state()) {
            server.state().find("dramas", 5).addProperty("rewardCount", 1000); // 青梅煮酒 rewarded most now
        }
        MainActivity main = launch(MainActivity.class, null);
        View root = main.getWindow().getDecorView();
        waitFor("the feed", () -> findText(root, "热门广播剧") != null);
        ((TabLayout) root.findViewById(R.id.tabLayout)).getTabAt(2).view.performClick(); // the tab 榜单
        FragmentManager fm = main.getSupportFragmentManager();
        // rankPage is evaluated again on every poll because the page may not exist yet when the
        // tab is clicked. null is tested first so podium is never called on a missing page.
        waitFor("today's ranking", () -> rankPage(fm, RankingListFragment.RANK_TODAY) != null
                && podium(rankPage(fm, RankingListFragment.RANK_TODAY)).equals("青梅煮酒,午夜电台,长安夜雨"));

        assertEquals("免费榜", ((TextView) root.findViewById(R.id.rb_fee)).getText().toString()); // what it loads
        String[][] tabs = {{"rb_hot", "长安夜雨,星海来信,午夜电台"}, {"rb_reward", "青梅煮酒,星海来信,长安夜雨"},
                {"rb_fee", "长安夜雨,午夜电台,青梅煮酒"}};
        int[] types = {RankingListFragment.RANK_HOT, RankingListFragment.RANK_REWARD, RankingListFragment.RANK_FEE};
        for (int i = 0; i < tabs.length; i++) {
            // The radio button ids are held as strings in the table and resolved by name at run
            // time.
            root.findViewById(main.getResources().getIdentifier(tabs[i][0], "id", main.getPackageName())).performClick();
            // Copied into effectively final locals so the lambda below can capture them; the loop
            // index i cannot be captured.
            int type = types[i];
            String expected = tabs[i][1];
            waitFor(tabs[i][0], () -> rankPage(fm, type) != null && podium(rankPage(fm, type)).equals(expected));
        }

        // On the reward list 星海来信 holds second place, so its detail must open with radioId 2.
        rankPage(fm, RankingListFragment.RANK_REWARD).findViewById(R.id.rl_second).performClick();
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(DramaDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2L, detail.getLongExtra("radioId", 0));
    }
}
