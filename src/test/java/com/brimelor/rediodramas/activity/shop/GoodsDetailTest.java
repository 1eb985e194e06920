/*
 * Walks through one goods detail page against the stub. It checks the shown strings, toggles
 * collecting, and opens the image pager, share sheet and service prompt. It then buys now and adds
 * to the cart through AddCarDialogFragment. Collecting is checked both on the button's icon and in
 * the stub's marks, and the cart is checked in ShoppingCarController and on the badge.
 */
package com.brimelor.rediodramas.activity.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.bean.ShopGoods;
import com.brimelor.rediodramas.share.ShareDialogFragment;
import com.brimelor.rediodramas.view.picscan.PicScanActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/** Goods detail: what it shows, its images, collecting, sharing, service, the cart and buying. */
public class GoodsDetailTest extends ShopTestCase {

    @Test
    public void showsTheGoodsCollectsSharesAndPutsItInTheCartOrBuysIt() throws Exception {
        login(PHONE);
        ShopGoodsDetailActivity detail = launch(ShopGoodsDetailActivity.class,
                new Intent(app, ShopGoodsDetailActivity.class).putExtra("goodsId", 1L));
        waitText(detail, "《长安夜雨》实体书");
        // texts gathers the screen's strings, and price, original price, free shipping, sales and
        // a comment count of (0) must all be among them.
        assertTrue(texts(root(detail)).containsAll(Arrays.asList("￥68.00", "原价：￥88.00", "免运费", "销量：1200件", "(0)")));

        TextView collect = detail.findViewById(R.id.tv_collection);
        // The collect button's top drawable tells its state, ic_collect_h when collected and
        // ic_collect when not, and the stub's marks must agree each time.
        collect.performClick();
        waitFor("collected", () -> icon(collect) == R.mipmap.ic_collect_h);
        assertTrue(collected());
        collect.performClick();
        waitFor("uncollected", () -> icon(collect) == R.mipmap.ic_collect);
        assertTrue(!collected());

        // an image opens the pager of both
        pageOf(detail.findViewById(R.id.banner)).performClick();
        // The pager's counter ends in /2, one for each of the goods' two images.
        PicScanActivity pics = (PicScanActivity) followStartedActivity();
        assertTrue(((TextView) pics.findViewById(R.id.tv_info)).getText().toString().endsWith("/2"));
        detail.findViewById(R.id.iv_share).performClick();
        assertNotNull(dialogOf(detail, ShareDialogFragment.class));
        // customer service is a stand-in: it opens nothing
        detail.findViewById(R.id.tv_service).performClick();
        // The service tap asks for confirmation, and after confirming no activity is started.
        confirm("联系客服");
        assertNull(shadowOf(app).getNextStartedActivity());

        // buying now takes one unless the count is changed
        detail.findViewById(R.id.tv_buy_now).performClick();
        // tv_buy_now opens AddCarDialogFragment with its button reading 下一步. Pressing it starts
        // SubmitOrderActivity with the goods in the goods extra, count 1.
        View dialog = dialogOf(detail, AddCarDialogFragment.class);
        assertEquals("下一步", ((TextView) dialog.findViewById(R.id.tv_add_car)).getText().toString());
        dialog.findViewById(R.id.tv_add_car).performClick();
        ShopGoods bought = (ShopGoods) nextStarted(SubmitOrderActivity.class).getSerializableExtra("goods");
        assertEquals(1L, bought.getId());
        assertEquals(1L, bought.getNum());

        detail.findViewById(R.id.tv_add_car).performClick();
        dialog = dialogOf(detail, AddCarDialogFragment.class);
        // The same dialog from tv_add_car: iv_add raises the count from 1 to 2 before adding.
        dialog.findViewById(R.id.iv_add).performClick();
        dialog.findViewById(R.id.tv_add_car).performClick();
        List<ShopGoods> car = ShoppingCarController.getInstance().getShoppingCar();
        // The cart has one entry with num 2, and the badge shows 1, the number of entries rather
        // than units.
        assertEquals(1, car.size());
        assertEquals(2, car.get(0).getNum());
        waitFor("the badge", () -> "1".equals(((TextView) detail.findViewById(R.id.tv_car_count)).getText().toString()));
    }

    private boolean collected() {
        synchronized (server.state()) {
            // Goods 1 counts as collected when it is listed under collect:goods for USER.
            return server.state().marks(USER, "collect:goods").contains(1L);
        }
    }

    private static int icon(TextView v) {
        // getCompoundDrawables returns left, top, right and bottom, so index 1 is the top
        // drawable. Its shadow tells which resource it was created from.
        return shadowOf(v.getCompoundDrawables()[1]).getCreatedFromResId();
    }
}
