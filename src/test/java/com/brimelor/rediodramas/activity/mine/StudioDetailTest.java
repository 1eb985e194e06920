/*
 * Drives the studio page against the stub server using an intent that carries studioId 1. One test
 * loads the studio and its works, changes which dramas belong to it on the server, refreshes, and
 * then follows it. The other test switches the pager to the music tab and follows the last group's
 * "more" link into the music list. Loading is asynchronous, so every check first waits for a known
 * text in the decor view.
 */
package com.brimelor.rediodramas.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brimelor.rediodramas.AppTestCase;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.activity.home.MusicListActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.util.Arrays;

/** A studio's page: the studio, its works by kind, the follow toggle, and its music list. */
public class StudioDetailTest extends AppTestCase {

    /**
     * Returns the adapter's item count, or 0 while no adapter is set, so a wait can poll before
     * the list is bound.
     */
    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void showsTheStudioAndItsWorksAndFollowsIt() throws Exception {
        login("13800138000");
        Intent intent = new Intent(app, StudioDetailActivity.class).putExtra("studioId", 1L);
        StudioDetailActivity page = launch(StudioDetailActivity.class, intent);
        View root = page.getWindow().getDecorView();
        waitFor("the studio and its dramas", () -> findText(root, "声声慢工作室") != null && findText(root, "山河故人") != null);
        assertTrue(texts(root).contains("专注古风与悬疑广播剧的制作团队。"));
        assertFalse(texts(root).contains("更多 >")); // the music headers belong to the music tab

        // a work moved to this studio and one moved away, seen after a pull
        synchronized (server.state()) {
            // The server state is edited under its own lock: drama 2 joins studio 1 and drama 3
            // moves to studio 2, so after the refresh 星海来信 should show and 山河故人 should be gone.
            server.state().find("dramas", 2).addProperty("studioId", 1);
            server.state().find("dramas", 3).addProperty("studioId", 2);
        }
        // Calling the refresh callback directly with the page's layout triggers the same reload a
        // pull would.
        page.onRefresh(page.<SmartRefreshLayout>findViewById(R.id.smartRefresh)); // the pull
        waitFor("the pulled works", () -> findText(root, "星海来信") != null && findText(root, "山河故人") == null);

        // The follow is checked three ways: the button label, the server's follow mark and
        // attention count, and a fresh page reading the state back.
        root.findViewById(R.id.tv_attention).performClick();
        waitFor("followed", () -> findText(root, "已关注") != null);
        synchronized (server.state()) {
            // The marks for user id 1 under "follow:studio" hold the followed studio ids, and they
            // are read under the same lock as the edits above.
            assertTrue(server.state().marks(1, "follow:studio").contains(1L));
            assertEquals(3521, server.state().find("studios", 1).get("attentionCount").getAsLong());
        }
        // A second activity built from the same intent shows that the followed state comes from
        // the server read and not from the first page's views.
        View again = launch(StudioDetailActivity.class, intent).getWindow().getDecorView();
        waitFor("the follow in a later read", () -> findText(again, "已关注") != null);
    }

    @Test
    public void musicTabOpensTheMusicList() throws Exception {
        Intent intent = new Intent(app, StudioDetailActivity.class).putExtra("studioId", 1L);
        StudioDetailActivity page = launch(StudioDetailActivity.class, intent);
        ((ViewPager) page.findViewById(R.id.viewPager)).setCurrentItem(2);
        View root = page.getWindow().getDecorView();
        // Item 2 of the pager is the music tab, and the wait holds until its content has loaded.
        waitFor("the studio's music", () -> findText(root, "山河·纯音乐") != null);
        // The music fragment is picked by its type argument 2, because several
        // StudioDetailFragment instances share the same fragment manager.
        View music = page.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof StudioDetailFragment && f.requireArguments().getInt("type") == 2)
                .findFirst().get().requireView();
        // grouped by style under the groups' names: no modern song, one 古风 and one of no known style
        assertEquals(View.GONE, music.findViewById(R.id.bt_xd).getVisibility());
        assertTrue(findText(music.findViewById(R.id.bt_gf), "古风") != null);
        assertEquals(Arrays.asList("长安夜雨·主题曲"), texts(music.findViewById(R.id.rv_list2)));
        assertTrue(findText(music.findViewById(R.id.bt_unknow), "未知风格") != null);
        assertEquals(Arrays.asList("山河·纯音乐"), texts(music.findViewById(R.id.rv_list3)));
        // the last group's "more" lists the music works
        findText(music.findViewById(R.id.bt_unknow), "更多").performClick();
        // followStartedActivity returns the activity the click started, which must be the music
        // list, and its list must fill to 3 works including 星海.
        Activity list = followStartedActivity();
        assertTrue(list instanceof MusicListActivity);
        RecyclerView works = list.findViewById(R.id.rv_list);
        waitFor("the music works", () -> count(works) == 3);
        assertTrue(texts(list.getWindow().getDecorView()).contains("星海"));
    }
}
