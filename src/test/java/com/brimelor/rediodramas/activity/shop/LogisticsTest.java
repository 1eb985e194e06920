package com.brimelor.rediodramas.activity.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.brimelor.rediodramas.R;

import org.junit.Test;

import java.util.Arrays;

import stubserver.Json;
import stubserver.ShopRoutes;

/** Logistics of an order: its parcels, and the tracking steps of a shipped one. */
public class LogisticsTest extends ShopTestCase {

    @Test
    public void listsTheParcelsOfAnOrderAndTheStepsOfOne() throws Exception {
        login(PHONE);
        OrderDetailActivity detail = launch(OrderDetailActivity.class, new Intent(app, OrderDetailActivity.class).putExtra("orderId", 1402L));
        waitText(detail, "待收货");
        detail.findViewById(R.id.tv_view_logistics).performClick();
        LogisticsListActivity parcels = waitStarted();
        View list = parcels.findViewById(R.id.rv_list);
        assertTrue(texts(list).containsAll(Arrays.asList("包裹1", "《长安夜雨》实体书", "包裹2", "听剧联名卫衣")));
        // the sweatshirt has not shipped
        assertEquals(View.GONE, itemOf(list, "听剧联名卫衣").findViewById(R.id.tv_view_logistics).getVisibility());
        itemOf(list, "《长安夜雨》实体书").findViewById(R.id.tv_view_logistics).performClick();
        View steps = waitSteps(parcels);
        assertTrue(texts(steps).containsAll(Arrays.asList("顺丰速运", "SF1400000001", "【杭州市】快件已到达杭州西湖营业点，正在派送")));
        assertTrue(texts(steps).indexOf("商家已发货，顺丰速运已揽收") > texts(steps).indexOf("【上海市】快件已发往杭州市"));
    }

    @Test
    public void anOrderHasNoLogisticsUntilTheSellerShipsIt() throws Exception {
        login(PHONE);
        OrderDetailActivity detail = launch(OrderDetailActivity.class, new Intent(app, OrderDetailActivity.class).putExtra("orderId", 1401L));
        waitText(detail, "待发货");
        detail.findViewById(R.id.tv_view_logistics).performClick();
        waitToast("暂无物流消息");

        synchronized (server.state()) {
            ShopRoutes.ship(server.state(), 1401);
            assertTrue(server.state().list("messages").stream().anyMatch(m -> Json.lng(m, "type") == 2
                    && Json.lng(m, "userId") == USER && Json.lng(m, "orderId") == 1401));
        }
        detail.findViewById(R.id.tv_view_logistics).performClick();
        LogisticsListActivity parcels = waitStarted();
        itemOf(parcels.findViewById(R.id.rv_list), "沈砚亚克力立牌").findViewById(R.id.tv_view_logistics).performClick();
        assertTrue(texts(waitSteps(parcels)).contains("商家已发货，顺丰速运已揽收"));
    }

    private LogisticsListActivity waitStarted() throws Exception {
        waitFor("the parcels", () -> shadowOf(app).peekNextStartedActivity() != null);
        return (LogisticsListActivity) followStartedActivity();
    }

    private View waitSteps(LogisticsListActivity parcels) {
        waitFor("the steps", () -> dialogOf(parcels, OrderExpressDialogFragment.class) != null);
        return dialogOf(parcels, OrderExpressDialogFragment.class);
    }
}
