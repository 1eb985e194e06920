/*
 * Checks an order's logistics before and after the seller ships it. Before shipping, the detail
 * page's logistics button only toasts. After ShopRoutes.ship changes the stub's state, the same
 * button opens LogisticsListActivity with one parcel per goods, and a parcel's button opens
 * OrderExpressDialogFragment with carrier, tracking number and steps.
 */
package com.brimelor.rediodramas.activity.shop;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.brimelor.rediodramas.R;

import org.junit.Test;

import java.util.Arrays;

import stubserver.Json;
import stubserver.ShopRoutes;

/** Logistics of an order: none until the seller ships it, then its parcels and their tracking steps. */
public class LogisticsTest extends ShopTestCase {

    @Test
    public void anOrderHasNoLogisticsUntilTheSellerShipsItThenListsItsParcelsAndSteps() throws Exception {
        login(PHONE);
        // Order 1402 is paid but not yet shipped, so the page shows 待发货 and no logistics exist.
        pay(1402, false);
        OrderDetailActivity detail = launch(OrderDetailActivity.class, new Intent(app, OrderDetailActivity.class).putExtra("orderId", 1402L));
        waitText(detail, "待发货");
        detail.findViewById(R.id.tv_view_logistics).performClick();
        waitToast("暂无物流消息");

        // The order is shipped by changing the stub's state directly, under its lock.
        synchronized (server.state()) {
            ShopRoutes.ship(server.state(), 1402);
        }
        detail.findViewById(R.id.tv_view_logistics).performClick();
        LogisticsListActivity parcels = waitStarted();
        View list = parcels.findViewById(R.id.rv_list);
        assertTrue(texts(list).containsAll(Arrays.asList("包裹1", "《长安夜雨》实体书", "包裹2", "听剧联名卫衣")));
        // itemOf finds the parcel row holding the book, and that row's own tv_view_logistics opens
        // the steps dialog.
        itemOf(list, "《长安夜雨》实体书").findViewById(R.id.tv_view_logistics).performClick();
        View steps = waitSteps(parcels);
        // The tracking number shown must be the postNo stored with order 1402.
        assertTrue(texts(steps).containsAll(Arrays.asList("顺丰速运", Json.str(row("orders", 1402), "postNo"),
                "【杭州市】快件已发往收件城市，运输中")));
        // Steps are listed newest first, so the pickup step sits after the later transit step.
        assertTrue(texts(steps).indexOf("商家已发货，顺丰速运已揽收") > texts(steps).indexOf("【杭州市】快件已发往收件城市，运输中"));
    }

    private LogisticsListActivity waitStarted() throws Exception {
        // peekNextStartedActivity leaves the intent in place, so the wait consumes nothing and
        // followStartedActivity then launches it.
        waitFor("the parcels", () -> shadowOf(app).peekNextStartedActivity() != null);
        return (LogisticsListActivity) followStartedActivity();
    }

    private View waitSteps(LogisticsListActivity parcels) {
        // The dialog may appear after the click returns, so it is polled for and then read once
        // more.
        waitFor("the steps", () -> dialogOf(parcels, OrderExpressDialogFragment.class) != null);
        return dialogOf(parcels, OrderExpressDialogFragment.class);
    }
}
