/*
 * Uses the shop test base to pay seeded orders, then drives the order screens. The first test
 * finds a paid order in the to-ship tab, opens its detail, swaps the address through the address
 * picker and asks for a refund. After the refund the edit icon hides and the order moves to the
 * refund tab. The second test confirms receipt of a shipped order, then opens an unpaid one. Its
 * pay button starts the pay screen with the order's pay record, and delete marks the row deleted
 * and closes the detail.
 */
package com.brimelor.rediodramas.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.activity.shop.OrderDetailActivity;
import com.brimelor.rediodramas.activity.shop.ShopTestCase;
import com.brimelor.rediodramas.activity.user.MyAddressActivity;
import com.brimelor.rediodramas.pay.PayActivity;

import org.junit.Test;

import stubserver.Json;

/** The shop orders: a tab per state, the detail, and what each state allows. */
public class OrderTest extends ShopTestCase {

    @Test
    public void listsOrdersByStateChangesTheAddressAndAsksForARefund() throws Exception {
        login(PHONE);
        pay(1401, false);
        ShopOrderActivity orders = launch(ShopOrderActivity.class, null);
        // The tab title carries the count, so this waits until the paid order is counted.
        waitText(orders, "待发货(1)");
        View toShip = tab(orders, 1);
        waitFor("order 1401", () -> findText(toShip, "订单编号：20240920100000001401") != null);
        assertTrue(texts(toShip).containsAll(java.util.Arrays.asList("待发货", "沈砚亚克力立牌", "X 2")));
        clickItem(findText(toShip, "订单编号："));
        OrderDetailActivity detail = (OrderDetailActivity) followStartedActivity();
        waitText(detail, "申请退款");

        // the address may change before shipping
        assertTrue(((android.widget.ImageView) detail.findViewById(R.id.iv_edit_address)).getDrawable() != null);
        detail.findViewById(R.id.iv_edit_address).performClick();
        MyAddressActivity choose = (MyAddressActivity) followStartedActivity();
        waitText(choose, "广东省 深圳市 南山区");
        clickItem(findText(root(choose), "广东省 深圳市 南山区"));
        // The pick goes to the server: the order's stored address id becomes the chosen address,
        // 1402.
        waitFor("the new address", () -> Json.lng(row("orders", 1401), "recAddressId") == 1402);
        assertEquals("广东省 深圳市 南山区", ((TextView) detail.findViewById(R.id.tv_address)).getText().toString());

        detail.findViewById(R.id.tv_operator1).performClick();
        confirm("是否确认退款");
        waitText(detail, "退款中");
        // After the refund request the order's stored state reads 4, and the address can no longer
        // be edited.
        assertEquals(4, orderState(1401));
        assertEquals(View.GONE, detail.findViewById(R.id.iv_edit_address).getVisibility());
        waitText(orders, "退款(1)");
        View refunds = tab(orders, 4);
        waitFor("the refund", () -> findText(refunds, "退款中") != null);
    }

    @Test
    public void confirmsReceiptAndDeletesAnUnpaidOrder() throws Exception {
        login(PHONE);
        pay(1402, true);
        OrderDetailActivity shipped = launch(OrderDetailActivity.class, new Intent(app, OrderDetailActivity.class).putExtra("orderId", 1402L));
        waitText(shipped, "确认收货");
        // A shipped order hides the edit icon from the start.
        assertEquals(View.GONE, shipped.findViewById(R.id.iv_edit_address).getVisibility());
        shipped.findViewById(R.id.tv_operator1).performClick();
        confirm("是否确认收货");
        waitText(shipped, "待评价");
        assertEquals(7, orderState(1402));

        // an order not paid yet
        long unpaid = 1403;
        OrderDetailActivity detail = launch(OrderDetailActivity.class, new Intent(app, OrderDetailActivity.class).putExtra("orderId", unpaid));
        waitText(detail, "去支付");
        detail.findViewById(R.id.tv_operator1).performClick();
        assertEquals(Json.lng(row("orders", unpaid), "payRecordId"), ((com.brimelor.rediodramas.bean.SubmitOrderParam)
                nextStarted(PayActivity.class).getSerializableExtra("submitOrderParam")).getPayRecordId().longValue());
        detail.findViewById(R.id.tv_operator2).performClick();
        confirm("是否确认删除订单");
        waitFor("deleted", detail::isFinishing);
        // The row stays in the table with its deleted flag set.
        assertTrue(row("orders", unpaid).get("deleted").getAsBoolean());
    }

    /** The page of the tab, shown. */
    private View tab(ShopOrderActivity orders, int index) {
        ((ViewPager) orders.findViewById(R.id.viewPager)).setCurrentItem(index);
        // The pager is moved first so the tab's fragment exists with a view. The fragment is then
        // matched by its type argument, which these tests treat as equal to the tab index.
        return orders.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof OrderFragment && f.getArguments().getInt("type") == index)
                .findFirst().get().getView();
    }
}
