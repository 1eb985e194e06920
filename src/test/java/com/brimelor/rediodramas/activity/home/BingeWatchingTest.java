/*
 * Opens MainActivity, switches its TabLayout to the second tab, and waits until rv_two is visible
 * and the recommendation heading shows. It then counts the adapters of rv_one (chased dramas),
 * rv_two (picks) and the banner. The stub's chase marks are seeded before the page opens, so the
 * page's first read already sees them.
 */
package com.brimelor.rediodramas.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.brimelor.rediodrama.lib.view.banner.adapter.BannerAdapter;
import com.brimelor.rediodramas.AppTestCase;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.activity.MainActivity;
import com.brimelor.rediodramas.activity.mine.ChaseActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

/** The home tab's chase page: the user's chased dramas, banners and picks; "more" opens the chase list. */
public class BingeWatchingTest extends AppTestCase {

    private View openChasePage() {
        MainActivity main = launch(MainActivity.class, null);
        View root = main.getWindow().getDecorView();
        ((TabLayout) root.findViewById(R.id.tabLayout)).getTabAt(1).view.performClick(); // the tab 追剧
        View page = root.findViewById(R.id.rv_two);
        waitFor("the chase page", () -> page.getVisibility() == View.VISIBLE && findText(root, "为您推荐") != null);
        // The container is bt_one's parent, so every lookup below stays within the chase page.
        return (View) root.findViewById(R.id.bt_one).getParent();
    }

    private static int count(View page, int id) {
        return ((RecyclerView) page.findViewById(id)).getAdapter().getItemCount();
    }

    @Test
    public void showsTheChasedDramasAndMoreOpensTheChaseList() throws Exception {
        login("13800138000");
        // The stub's state is shared with its request handling, so it is changed while holding its
        // lock.
        synchronized (server.state()) {
            server.state().marks(1, "chase").add(1L);
            server.state().marks(1, "chase").add(4L);
        }
        View page = openChasePage();
        assertEquals(2, count(page, R.id.rv_one));
        assertTrue(texts(page.findViewById(R.id.rv_one)).containsAll(java.util.Arrays.asList("长安夜雨", "午夜电台")));
        // the picks leave out what is chased
        assertEquals(4, count(page, R.id.rv_two));
        assertTrue(!texts(page.findViewById(R.id.rv_two)).contains("长安夜雨"));
        ViewPager2 banner = (ViewPager2) ((ViewGroup) page.findViewById(R.id.banner)).getChildAt(0);
        // The banner's ViewPager2 is its first child; the adapter's getRealCount must be 2.
        assertEquals(2, ((BannerAdapter<?, ?>) banner.getAdapter()).getRealCount());

        page.findViewById(R.id.bt_one).performClick();
        Activity chase = followStartedActivity();
        assertTrue(chase instanceof ChaseActivity);
        RecyclerView list = chase.findViewById(R.id.rv_list);
        // The chase list loads over HTTP after launch, so the wait covers both the adapter's
        // arrival and its two rows.
        waitFor("the chase list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals("午夜电台", findText(list, "午夜电台").getText().toString());
    }

    @Test
    public void withNothingChasedOnlyThePicksShow() throws Exception {
        login("13800138000");
        View page = openChasePage();
        // With nothing chased the more button is GONE, and the picks still number four.
        assertEquals(View.GONE, page.findViewById(R.id.bt_one).getVisibility());
        assertEquals(4, count(page, R.id.rv_two));
    }
}
