/*
 * Walks through the shop tab of MainActivity against the stub. It checks the default books list,
 * switches to clothes and opens a goods item, opens a banner's goods and the cart, and searches by
 * keyword. Screens started by taps are checked through their intents, except the search screen,
 * which is followed and driven.
 */
package com.brimelor.rediodramas.activity.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.activity.MainActivity;

import org.junit.Test;

import java.util.Arrays;

/** The shop tab: banners, the four categories of goods, the cart and the search. */
public class ShopTabTest extends ShopTestCase {

    @Test
    public void listsEachCategoryAndOpensBannersGoodsCartAndSearch() throws Exception {
        login(PHONE);
        MainActivity main = launch(MainActivity.class, null);
        main.findViewById(R.id.rb_shop).performClick();
        // ShopFragment is found among the main screen's fragments once the shop tab is chosen.
        View shop = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ShopFragment).findFirst().get().getView();
        // Books are the list shown first, loaded from the stub.
        waitFor("books", () -> findText(shop, "《山河故人》设定集") != null);
        assertTrue(texts(shop).containsAll(Arrays.asList("《长安夜雨》实体书", "￥68.00")));

        shop.findViewById(R.id.rl_clothes).performClick();
        waitFor("clothes", () -> findText(shop, "听剧联名卫衣") != null);
        assertTrue(texts(shop).contains("青梅煮酒印花T恤"));
        // After rl_clothes switches the list to clothes, tapping 听剧联名卫衣 starts the detail for
        // goods 7.
        clickItem(findText(shop, "听剧联名卫衣"));
        assertEquals(7L, nextStarted(ShopGoodsDetailActivity.class).getLongExtra("goodsId", 0));

        // the banners name goods 3 and 5
        waitFor("banners", () -> pageOf(shop.findViewById(R.id.banner)) != null);
        // Either banner may be the current page, so the started goodsId is accepted if it is 3 or
        // 5.
        pageOf(shop.findViewById(R.id.banner)).performClick();
        assertTrue(Arrays.asList(3L, 5L).contains(nextStarted(ShopGoodsDetailActivity.class).getLongExtra("goodsId", 0)));
        shop.findViewById(R.id.iv_shopping_car).performClick();
        nextStarted(ShoppingCarActivity.class);

        shop.findViewById(R.id.tv_search).performClick();
        SearchGoodsActivity search = (SearchGoodsActivity) followStartedActivity();
        EditText key = search.findViewById(R.id.et_content);
        key.setText("星海");
        // The search runs on the keyboard's search action, not on typing. 星海 matches two albums
        // and must not list 《长安夜雨》.
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitText(search, "《星海来信》原声专辑");
        assertTrue(texts(root(search)).contains("温岚《星海》签名专辑"));
        assertNull(findText(root(search), "《长安夜雨》"));
        key.setText("没有这件商品");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A search with no match hides rv_list rather than showing an empty list.
        waitFor("no result", () -> search.findViewById(R.id.rv_list).getVisibility() == View.GONE);
    }
}
