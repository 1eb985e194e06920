/*
 * Robolectric tests of the home tab's recommend feed, run against the server held in the inherited
 * `server` field. Each test logs in as the same phone number and launches MainActivity. It then
 * waits until the "热门广播剧" heading is drawn, clicks views and reads the intent each click started
 * from the shadow application. `home` and `feed` dig the HomeFragment and its child
 * RecommendFragment out of their fragment managers, so tests can drive the feed or read the home
 * view model. Server records are edited only while holding the lock on `server.state()`.
 */
package com.brimelor.rediodramas.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.brimelor.rediodrama.lib.http.util.MMKVUtil;
import com.brimelor.rediodrama.lib.view.banner.adapter.BannerAdapter;
import com.brimelor.rediodramas.AppTestCase;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.activity.MainActivity;
import com.brimelor.rediodramas.activity.shop.ShopGoodsDetailActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;

import java.util.List;

/** The home tab's recommend feed: its sections, what their taps open, and the cached feed. */
public class RecommendTest extends AppTestCase {

    /** The nearest view at or above v that has a click listener. */
    public static View itemOf(View v) {
        // Precondition: some ancestor must have a click listener; otherwise the walk climbs past
        // the last View and the cast of its parent fails.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        return v;
    }

    private Intent nextStarted() {
        // Robolectric's getNextStartedActivity removes the intent it returns, so each call
        // consumes one started activity and the calls must follow the clicks in order.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertTrue("no activity was started", next != null);
        return next;
    }

    private static HomeFragment home(MainActivity main) {
        // Only the activity's top-level fragments are searched; `get()` throws
        // NoSuchElementException if no HomeFragment is attached yet.
        return (HomeFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).findFirst().get();
    }

    private static RecommendFragment feed(HomeFragment home) {
        // The feed is a child fragment of HomeFragment, so it is looked up in the child manager
        // rather than the activity's.
        return (RecommendFragment) home.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RecommendFragment).findFirst().get();
    }

    private MainActivity openFeed() {
        MainActivity main = launch(MainActivity.class, null);
        // The heading's text serves as the sign that the feed's data has been rendered, not merely
        // that the activity started.
        waitFor("the feed", () -> findText(main.getWindow().getDecorView(), "热门广播剧") != null);
        return main;
    }

    @Test
    public void feedShowsEverySectionAndItsTapsOpenWhatTheyName() throws Exception {
        // Logging in before the launch means MainActivity starts with a session already stored.
        login("13800138000");
        MainActivity main = openFeed();
        View root = main.getWindow().getDecorView();
        List<String> texts = texts(root);
        // drama rows, ranking card, drama grid, CV row, music grid, novels, goods
        for (String t : new String[]{"长安夜雨", "更新至第2集", "今日榜", "新剧上线", "青梅煮酒", "人气CV", "江寒",
                "长安夜雨·主题曲", "有声小说", "雨巷笔记", "周边好物", "沈砚亚克力立牌", "￥35.00"}) {
            // The message carries every text found, so a failure shows what the feed did render.
            assertTrue(t + " in " + texts, texts.contains(t));
        }

        // the 新剧上线 grid card: name and introduction under the image, across the cell (360 dp / 2)
        View name = root.findViewById(R.id.tv_drama_name);
        // The introduction is searched inside the name's own parent so both views come from the
        // same grid card.
        View intro = ((View) name.getParent()).findViewById(R.id.tv_introduction);
        // With a 360 dp root a half-width cell gives about 180 dp, well above the 120 dp bound of
        // a third, while a name squeezed beside the image would fall under it; the introduction
        // must span exactly the same width.
        assertTrue(name.getWidth() + " px", name.getWidth() > root.getWidth() / 3 && intro.getWidth() == name.getWidth());

        clickItem(findText(root, "星海来信"));
        Intent detail = nextStarted();
        assertEquals(DramaDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The default of 0 means a missing extra fails here rather than passing.
        assertEquals(2L, detail.getLongExtra("radioId", 0));

        clickItem(findText(root, "《长安夜雨》实体书"));
        Intent goods = nextStarted();
        assertEquals(ShopGoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(1L, goods.getLongExtra("goodsId", 0));

        // Here the text view itself is clicked, so its own listener must open the time table.
        findText(root, "时间表").performClick();
        assertEquals(TimeTableActivity.class.getName(), nextStarted().getComponent().getClassName());

        // the CV section's "more", on screen beside the English subtitle, opens the index on its CV page
        View cvTitle = (View) findText(root, "人气CV").getParent().getParent();
        View more = findText(cvTitle, "更多");
        int[] at = new int[2];
        more.getLocationOnScreen(at);
        // The button's right edge at or inside the root's width shows it is not pushed off screen
        // by the subtitle.
        assertTrue(at[0] + more.getWidth() <= root.getWidth());
        assertTrue(findText(cvTitle, "CV").getWidth() > 0);
        more.performClick();
        Intent index = nextStarted();
        assertEquals(IndexActivity.class.getName(), index.getComponent().getClassName());
        // A missing extra would read as 0 and fail, so the click must pass the page index
        // explicitly.
        assertEquals(2, index.getIntExtra("currentItem", 0));

        // the banner opens what its jump value names (category=drama&id=1 first)
        ViewPager2 pager = (ViewPager2) ((ViewGroup) root.findViewById(R.id.banner)).getChildAt(0);
        // getRealCount counts the banner entries the adapter was given, here three.
        assertEquals(3, ((BannerAdapter<?, ?>) pager.getAdapter()).getRealCount());
        ((ViewGroup) pager.getChildAt(0)).getChildAt(0).performClick();
        Intent fromBanner = nextStarted();
        assertEquals(DramaDetailActivity.class.getName(), fromBanner.getComponent().getClassName());
        // The drama id comes from the jumpValue `category=drama&id=1` of the first banner.
        assertEquals(1L, fromBanner.getLongExtra("radioId", 0));
    }

    @Test
    public void aPulledFeedsBannerTapsAndTurnsThroughTheNewList() throws Exception {
        login("13800138000");
        MainActivity main = openFeed();
        // The server handles requests on another thread, so its records are changed under the same
        // lock it is read with. The first banner now points at drama 5 with cover5, and a fourth
        // banner with cover4 is added.
        synchronized (server.state()) {
            com.google.gson.JsonObject first = server.state().find("banners", 1);
            first.addProperty("jumpValue", "category=drama&id=5");
            first.addProperty("backgroundImg", "files/cover5.png");
            server.state().insert("banners", com.google.gson.JsonParser.parseString("{\"modelAlias\": \"recommend\", "
                    + "\"bannerImg\": \"files/banner4.png\", \"backgroundImg\": \"files/cover4.png\", "
                    + "\"jumpValue\": \"category=drama&id=4\", \"sort\": 4}").getAsJsonObject());
        }
        HomeFragment home = home(main);
        RecommendFragment feed = feed(home);
        // onRefresh is called directly with null, so its body must work without the layout
        // argument.
        feed.onRefresh(null); // the pull
        waitForCalls("the pulled feed");
        View root = main.getWindow().getDecorView();
        ViewPager2 pager = (ViewPager2) ((ViewGroup) root.findViewById(R.id.banner)).getChildAt(0);
        // Three banners from the first load plus the inserted one give four.
        assertEquals(4, ((BannerAdapter<?, ?>) pager.getAdapter()).getRealCount());
        // The home header shows the current banner's background, which is now cover5 after the
        // edit.
        assertTrue(home.viewModel.getCurImage().getValue().endsWith("cover5.png"));
        // Running pending main-looper tasks lets the pager lay out its pages before the first one
        // is clicked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((ViewGroup) pager.getChildAt(0)).getChildAt(0).performClick();
        // The edited jumpValue `id=5` of the first banner must reach the detail intent.
        assertEquals(5L, nextStarted().getLongExtra("radioId", 0));
        // turned through the four pages, the header follows each
        String[] backgrounds = {"bg2.png", "bg3.png", "cover4.png"};
        // Pager positions 2 to 4 are expected to show banners two to four; e.g. position 4 gives
        // `backgrounds[2]`, the inserted banner's cover4.png.
        for (int page = 2; page <= 4; page++) {
            pager.setCurrentItem(page, false);
            assertTrue(home.viewModel.getCurImage().getValue().endsWith(backgrounds[page - 2]));
        }
    }

    @Test
    public void followingACvInTheFeedFlipsItsButtonAndIsKept() throws Exception {
        login("13800138000");
        MainActivity main = openFeed();
        // itemOf climbs from the CV name to its clickable row, so "+ 关注" is looked for only in
        // 江寒's row.
        View row = itemOf(findText(main.getWindow().getDecorView(), "江寒"));
        findText(row, "+ 关注").performClick();
        // The button text flipping to 已关注 is waited for rather than checked at once, since the
        // follow goes through the server first.
        waitFor("followed", () -> findText(main.getWindow().getDecorView(), "已关注") != null);
        synchronized (server.state()) {
            // The server keeps user 1's follows as marks under "follow:cv", and CV 1 must now be
            // among them.
            assertTrue(server.state().marks(1, "follow:cv").contains(1L));
        }
    }

    @Test
    public void cachedFeedShowsOnARestartBeforeTheNetworkAnswers() throws Exception {
        login("13800138000");
        openFeed();
        // The first run stores the feed's JSON in MMKV under home_recommend_data; a marker from
        // the served banners shows real feed data was kept.
        assertTrue(MMKVUtil.getString("home_recommend_data").contains("banner_1_1"));
        // With the server stopped, anything the next launch shows can only come from the cache.
        server.stop();
        MainActivity again = launch(MainActivity.class, null);
        View root = again.getWindow().getDecorView();
        // These checks run right after launch with no waiting, so the cached feed must be drawn
        // before any network answer.
        assertTrue(findText(root, "热门广播剧") != null && findText(root, "沈砚亚克力立牌") != null);
        ViewPager2 pager = (ViewPager2) ((ViewGroup) root.findViewById(R.id.banner)).getChildAt(0);
        // The banner count from the cache matches the three served on the first run.
        assertEquals(3, ((BannerAdapter<?, ?>) pager.getAdapter()).getRealCount());
        // a pull while the server is down ends all the same
        SmartRefreshLayout pull = feed(home(again)).getView().findViewById(R.id.smartRefresh);
        // autoRefresh returns true only when it actually starts a refresh.
        assertTrue(pull.autoRefresh());
        // The refresh layout returning to None shows the failed request still ends the refresh.
        waitFor("the failed pull to end", () -> pull.getState() == RefreshState.None);
    }
}
