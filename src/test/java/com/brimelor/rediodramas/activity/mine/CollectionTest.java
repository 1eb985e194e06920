/*
 * Walks the four collection tabs by pager index, waiting for a known title on each. It checks that
 * taps start the drama or goods page with the right id. The goods page is then launched from the
 * captured intent and its collect toggle clicked. The goods list is reloaded by a pull, which the
 * test drives by calling the goods fragment's onRefresh directly.
 */
package com.brimelor.rediodramas.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.activity.home.DramaDetailActivity;
import com.brimelor.rediodramas.activity.shop.ShopGoodsDetailActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.util.List;

/** Collections: collected dramas, novels, music and goods by tab; a tap opens one; uncollected ones leave. */
public class CollectionTest extends MineTestCase {

    @Test
    public void listsEachKindOpensAnItemAndDropsAnUncollectedOne() throws Exception {
        login(PHONE);
        CollectionActivity collection = launch(CollectionActivity.class, null);
        waitText(collection, "午夜电台");
        waitForCalls("the list's second read");
        List<String> dramas = texts(root(collection));
        assertTrue(dramas.toString(), dramas.indexOf("午夜电台") < dramas.indexOf("长安夜雨"));
        clickItem(findText(root(collection), "长安夜雨"));
        assertEquals(1L, nextStarted(DramaDetailActivity.class).getLongExtra("radioId", 0));

        ViewPager pager = collection.findViewById(R.id.viewPager);
        pager.setCurrentItem(1);
        waitText(collection, "雨巷笔记");
        pager.setCurrentItem(2);
        waitText(collection, "星海");
        pager.setCurrentItem(3);
        waitText(collection, "《星海来信》原声专辑");
        clickItem(findText(root(collection), "《长安夜雨》实体书"));
        Intent page = nextStarted(ShopGoodsDetailActivity.class);
        assertEquals(1L, page.getLongExtra("goodsId", 0));

        // uncollected on the goods page; back here, a pull reloads the list
        ShopGoodsDetailActivity detail = launch(ShopGoodsDetailActivity.class, page);
        waitText(detail, "原著小说 精装典藏版");
        detail.findViewById(R.id.tv_collection).performClick();
        // Waits on the server's marks, under their lock, so the refresh below cannot read the list
        // before the uncollect is stored.
        waitFor("the uncollect", () -> { synchronized (server.state()) { return !server.state().marks(USER, "collect:goods").contains(1L); } });
        detail.finish();
        CollectionFragment goods = (CollectionFragment) collection.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getArguments().getInt("type") == 3).findFirst().get();
        goods.onRefresh(goods.getView().<SmartRefreshLayout>findViewById(R.id.smartRefresh)); // the pull
        waitFor("the goods without the book", () -> findText(root(collection), "《长安夜雨》实体书") == null);
        // The other goods row stays, so the refresh removed only the uncollected item.
        assertTrue(texts(root(collection)).contains("《星海来信》原声专辑"));
    }
}
