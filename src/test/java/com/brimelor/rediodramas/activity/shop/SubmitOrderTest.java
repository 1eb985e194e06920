/*
 * Follows a cart through settling: the order screen fills the default address and the totals, a
 * different address is picked from the list, and the pay screen's click stores an unpaid order and
 * empties the cart. The stub's paid notice then moves that order on. The second test checks two
 * refusals: with no address the order screen will not submit, and a count above the stock is
 * refused when paying, leaving the orders table unchanged.
 */
package com.brimelor.rediodramas.activity.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.activity.user.MyAddressActivity;
import com.brimelor.rediodramas.pay.PayActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import stubserver.Json;

/** Submitting an order: the address, the order the pay screen makes, unpaid until paid. */
public class SubmitOrderTest extends ShopTestCase {

    @Test
    public void settlesTheCartToAnUnpaidOrderThatMovesOnWhenPaid() throws Exception {
        login(PHONE);
        ShoppingCarController.getInstance().addGoods(goods(1, "《长安夜雨》实体书", 68, 0, 2));
        ShoppingCarController.getInstance().addGoods(goods(2, "《山河故人》设定集", 98, 8, 1));
        ShoppingCarActivity car = launch(ShoppingCarActivity.class, null);
        car.findViewById(R.id.tv_submit_order).performClick();
        SubmitOrderActivity submit = (SubmitOrderActivity) followStartedActivity();
        waitText(submit, "浙江省 杭州市 西湖区");
        // The goods come to 234 (68 × 2 + 98), and adding the ￥8.00 express fee gives 242.
        assertTrue(texts(root(submit)).containsAll(java.util.Arrays.asList("￥8.00", "￥242.00")));

        // another address, chosen from the list
        submit.findViewById(R.id.cl_address).performClick();
        MyAddressActivity choose = (MyAddressActivity) followStartedActivity();
        waitText(choose, "广东省 深圳市 南山区");
        clickItem(findText(root(choose), "广东省 深圳市 南山区"));
        // Tapping an item returns that address to the order screen, which is still open.
        assertEquals("广东省 深圳市 南山区", ((TextView) submit.findViewById(R.id.tv_address)).getText().toString());

        submit.findViewById(R.id.tv_submit_order).performClick();
        PayActivity pay = (PayActivity) followStartedActivity();
        // The pay screen carries the order's 242.00 over unchanged.
        assertEquals("微信支付 242.00", ((TextView) pay.findViewById(R.id.tv_pay)).getText().toString());
        pay.findViewById(R.id.tv_pay).performClick();
        // The pay click stores the order and closes the order screen, though nothing has been paid
        // yet.
        waitFor("the order", () -> submit.isFinishing());
        JsonObject order = row("orders", 0);
        // State 1 is the unpaid order, recAddressId 1402 is the Shenzhen address chosen above, and
        // num 3 is the two books plus one collection.
        assertEquals(1, Json.lng(order, "state"));
        assertEquals(242.0, order.get("total").getAsDouble(), 0.001);
        assertEquals(1402, Json.lng(order, "recAddressId"));
        assertEquals(3, Json.lng(order, "num"));
        // The settled lines leave the cart, so the first cart screen now shows its empty view.
        assertEquals(View.VISIBLE, car.findViewById(R.id.ll_empty).getVisibility());

        // the pay service's notice (WeChat is not installed here, so only a test gives it)
        server.markOrderPaid(Json.str(order, "orderNo"));
        // The notice moves the order to state 2, and goods 1's stock is read only after it.
        assertEquals(2, orderState(Json.lng(order, "id")));
        assertEquals(498, Json.lng(row("goods", 1), "stock"));
    }

    @Test
    public void refusesAnOrderWithoutAnAddressOrAboveTheStock() throws Exception {
        login("13700009999");
        // A count of 101 is more than the album's stock, as the toast below confirms.
        ShoppingCarController.getInstance().addGoods(goods(4, "温岚《星海》签名专辑", 79, 10, 101));
        SubmitOrderActivity submit = launch(SubmitOrderActivity.class, null);
        // This user has no address, so the screen shows the prompt to choose one instead of
        // filling it in.
        waitFor("the address asked for", () -> submit.findViewById(R.id.tv_choose_address).getVisibility() == View.VISIBLE);
        submit.findViewById(R.id.tv_submit_order).performClick();
        waitToast("请选择收货地址");

        // The cart controller keeps the albums across the second login, so the new screen, opened
        // with no intent, settles them with this buyer's default address.
        login(PHONE);
        SubmitOrderActivity again = launch(SubmitOrderActivity.class, null);
        waitText(again, "浙江省 杭州市 西湖区");
        again.findViewById(R.id.tv_submit_order).performClick();
        PayActivity pay = (PayActivity) followStartedActivity();
        pay.findViewById(R.id.tv_pay).performClick();
        waitToast("温岚《星海》签名专辑 库存不足");
        // The stock refusal comes before any order is stored, so the table's last row is
        // unchanged.
        assertEquals(1302, Json.lng(row("orders", 0), "id")); // the seed's last
    }
}
