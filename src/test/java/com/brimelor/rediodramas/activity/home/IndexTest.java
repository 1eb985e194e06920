/*
 * Drives the catalogue activity under Robolectric against the test server, opening it on one page
 * through the "currentItem" extra and reading each page's list through its RecyclerView adapter.
 * The drama test first waits for the tags and the first page. It then lets the page's own start-up
 * refresh settle and alternates load-more with refresh. Next it points the API at a closed port so
 * that one load-more fails, restores the URL, and narrows the list tag by tag. The second test
 * checks the music page's tag filters and that tapping a CV starts an activity carrying that CV's
 * id.
 */
package com.brimelor.rediodramas.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brimelor.rediodrama.lib.config.ServerConfig;
import com.brimelor.rediodramas.AppTestCase;
import com.brimelor.rediodramas.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The catalogue (IndexActivity): condition tags, filtered lists paged by pull-up, music and CVs. */
public class IndexTest extends AppTestCase {

    /**
     * Searches only the activity's top-level fragments and returns the first of the given type. It
     * fails the test instead of returning null, so callers can chain getView directly.
     */
    private static Fragment fragment(IndexActivity index, Class<? extends Fragment> type) {
        for (Fragment f : index.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static View page(IndexActivity index, Class<? extends Fragment> type) {
        return fragment(index, type).getView();
    }

    /**
     * An adapter not yet set reads as 0. A count of 0 alone therefore cannot tell an empty result
     * from an unbound list, which is why the no-data case below also waits for the placeholder
     * text.
     */
    private static int count(View page) {
        RecyclerView list = page.findViewById(R.id.rv_list);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * The int extra selects the page. The tests use 0 for dramas, 1 for music and 2 for CVs.
     */
    private IndexActivity open(int position) {
        return launch(IndexActivity.class, new Intent(app, IndexActivity.class).putExtra("currentItem", position));
    }

    @Test
    public void dramasFilterByTheChosenTagsAndPageByPullUp() throws Exception {
        IndexActivity index = open(0);
        View dramas = page(index, RadioDramaFragment.class);
        SmartRefreshLayout layout = dramas.findViewById(R.id.smartRefresh);
        // Both refresh and load-more end with the layout back in RefreshState.None. This single
        // check therefore means "the last pull has finished" in either direction.
        BooleanSupplier done = () -> layout.getState() == RefreshState.None;
        waitFor("tags and a first page", () -> findText(dramas, "民国") != null && count(dramas) == 10);
        // the page's own pull at its start (400 ms on) unless its first answer has come before;
        // it may read the first page a second time
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        waitFor("the start's pull", done);
        waitForCalls("the start's reads");
        // 12 dramas: a pull-up brings the last 2, a pull the first 10, each twice
        for (int i = 0; i < 2; i++) {
            // autoLoadMore reports whether the layout took the request. Asserting it makes an
            // ignored pull fail here rather than as a timeout in the wait below.
            assertTrue(layout.autoLoadMore());
            // The wait needs both the count and the idle state, so the next pull never starts
            // while this one is still finishing.
            waitFor("second page", () -> count(dramas) == 12 && done.getAsBoolean());
            assertTrue(layout.autoRefresh());
            waitFor("first page", () -> count(dramas) == 10 && done.getAsBoolean());
        }
        // a pull-up that fails (no server there) is asked for again by the next one
        try (java.net.ServerSocket closed = new java.net.ServerSocket(0)) {
            ServerConfig.setApiUrl("http://127.0.0.1:" + closed.getLocalPort() + "/");
        }
        assertTrue(layout.autoLoadMore());
        waitFor("the failed pull-up", done);
        // The real base URL is restored before the second pull-up, so that pull fetches the page
        // the failed one did not add and brings the list to 12.
        ServerConfig.setApiUrl(server.baseUrl());
        assertTrue(layout.autoLoadMore());
        waitFor("second page after the failure", () -> count(dramas) == 12 && done.getAsBoolean());
        // Tags combine: each click narrows the list further. 古风 alone gives 4, and adding 原创 gives
        // 2.
        clickItem(findText(dramas, "古风"));
        waitFor("古风 dramas", () -> count(dramas) == 4);
        clickItem(findText(dramas, "原创"));
        waitFor("古风 and 原创", () -> count(dramas) == 2);
        assertTrue(texts(dramas).contains("月下归舟"));
        assertTrue(!texts(dramas).contains("长安夜雨"));
        // neither of the two is paid: the no-data view in place of their rows
        clickItem(findText(dramas, "付费"));
        waitFor("no paid 古风 原创 dramas", () -> count(dramas) == 0 && texts(dramas).contains("暂无数据"));
    }

    @Test
    public void musicAndCvPagesListTheirOwn() throws Exception {
        IndexActivity index = open(1);
        View music = page(index, MusicFragment.class);
        waitFor("music works and their tags", () -> count(music) == 3 && findText(music, "纯音乐") != null);
        assertTrue(texts(music).contains("星海"));
        clickItem(findText(music, "纯音乐"));
        waitFor("纯音乐 works", () -> count(music) == 1);
        clickItem(findText(music, "免费")); // the one 纯音乐 work is paid
        waitFor("no free 纯音乐 works", () -> count(music) == 0 && texts(music).contains("暂无数据"));

        // The CV page belongs to this new activity instance. index is reassigned so that page()
        // searches the new instance's fragments.
        index = open(2);
        View cvs = page(index, CVFragment.class);
        waitFor("the CVs", () -> count(cvs) == 4);
        assertTrue(texts(cvs).containsAll(java.util.Arrays.asList("江寒", "温岚", "+ 关注")));
        clickItem(findText(cvs, "苏小棠"));
        // The tapped CV's id travels as a long extra named "cvId". For 苏小棠 it must be 2.
        Intent next = org.robolectric.Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(2L, next.getLongExtra("cvId", 0));
    }
}
