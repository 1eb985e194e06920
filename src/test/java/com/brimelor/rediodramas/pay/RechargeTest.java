/*
 * Drives the recharge screen end to end against the stub server. Each test logs in, opens the
 * screen from the Mine tab, picks a tier or types a count, ticks the agreement and follows the
 * confirm button into PayActivity, whose pay button creates an order. The new order is read back
 * from the server's state and checked field by field. Payment is then simulated from outside:
 * server.markOrderPaid records it, and weChatAnswers delivers the code WeChat would return.
 */
package com.brimelor.rediodramas.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.CheckBox;
import android.widget.EditText;

import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.activity.MainActivity;
import com.brimelor.rediodramas.activity.mine.ReChangeActivity;
import com.brimelor.rediodramas.h5.DramaH5Activity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Recharge from the Mine tab: an option becomes an unpaid order; only a paid one adds cotton. */
public class RechargeTest extends PayTestCase {

    /**
     * Shared opening for every test: logs in (keeping the token for the direct call later), shows
     * Mine, waits for the zero balance, taps the recharge entry and waits for the tiers. Every
     * test therefore needs the phone's account to start with no balance.
     */
    private ReChangeActivity openRecharge() throws Exception {
        token = login(PHONE);
        MainActivity main = launch(MainActivity.class, null);
        main.findViewById(R.id.rb_mine).performClick();
        waitFor("my info", () -> findText(root(main), "金萝卜 0 个") != null);
        findText(root(main), "充值").performClick();
        ReChangeActivity recharge = (ReChangeActivity) followStartedActivity();
        // 648个 is one of the tier labels, so seeing it means the options have arrived.
        waitFor("the options", () -> findText(root(recharge), "648个") != null);
        return recharge;
    }

    @Test
    public void anOptionIsAnUnpaidWeChatOrderUntilTheStubMarksItPaid() throws Exception {
        ReChangeActivity recharge = openRecharge();
        assertTrue(texts(root(recharge)).contains("金萝卜 0 个"));
        clickItem(findText(root(recharge), "68个"));
        // The 68 tier at ten cotton per yuan gives 6.80; every price in these tests follows that
        // rate.
        waitFor("the price", () -> texts(root(recharge)).contains("确认支付 6.80 元"));
        ((CheckBox) recharge.findViewById(R.id.cb_change)).setChecked(true);
        recharge.findViewById(R.id.tv_sure).performClick();
        PayActivity pay = (PayActivity) followStartedActivity();
        assertTrue(texts(root(pay)).contains("微信支付 6.80"));

        pay.findViewById(R.id.tv_pay).performClick();
        // 14 is one new order on top of the 13 the server's state holds when each test starts;
        // reaching it shows the pay tap got to the server.
        waitFor("the order", () -> server.state().list("payOrders").size() == 14);
        JsonObject order = lastOrder();
        // lastOrder is the order just added: its cotton matches the tier, and payType 1 and state
        // 1 are the values it must carry while unpaid.
        assertEquals("recharge", order.get("type").getAsString());
        assertEquals(68, order.get("cotton").getAsLong());
        assertEquals(1, order.get("payType").getAsInt());
        assertEquals(1, order.get("state").getAsInt());
        // WeChat is not installed, so nothing answers and nothing is paid
        assertEquals(0, candy());
        assertTrue(!pay.isFinishing());

        // The server records the payment before WeChat's answer 0 arrives, so when the app reacts
        // to that answer the order is already paid; the cashier then closes and the balance reads
        // 68.
        server.markOrderPaid(order.get("orderNo").getAsString());
        weChatAnswers(0);
        waitFor("the new balance", () -> findText(root(recharge), "金萝卜 68 个") != null);
        assertTrue(pay.isFinishing());
        assertEquals("充值成功", ShadowToast.getTextOfLatestToast());
        assertEquals(68, candy());
    }

    @Test
    public void customCountsTheAgreementAndRefusals() throws Exception {
        ReChangeActivity recharge = openRecharge();
        // the agreement link opens its page
        CheckBox agree = recharge.findViewById(R.id.cb_change);
        ((Spanned) agree.getText()).getSpans(0, agree.length(), ClickableSpan.class)[0].onClick(agree);
        // getNextStartedActivity takes this intent off the queue, so the later
        // followStartedActivity gets the cashier, not the agreement page.
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(DramaH5Activity.class.getName(), page.getComponent().getClassName());
        assertEquals("充值协议", page.getStringExtra("title"));

        ((EditText) recharge.findViewById(R.id.et_custom_count)).setText("25");
        // 25 at ten per yuan is 2.50, and the label follows the typed text at once, with no wait.
        assertTrue(texts(root(recharge)).contains("确认支付 2.50 元"));
        recharge.findViewById(R.id.tv_sure).performClick();
        assertEquals("请勾选同意充值协议", ShadowToast.getTextOfLatestToast());
        agree.setChecked(true);
        recharge.findViewById(R.id.tv_sure).performClick();
        Activity pay = followStartedActivity();
        pay.findViewById(R.id.tv_pay).performClick();
        waitFor("the order", () -> server.state().list("payOrders").size() == 14);
        assertEquals(25, lastOrder().get("cotton").getAsLong());
        assertEquals(2.5, lastOrder().get("total").getAsDouble(), 0.001);
        // the user cancels in WeChat: leaving the cashier then asks first
        weChatAnswers(-2);
        assertEquals("您取消了支付", ShadowToast.getTextOfLatestToast());
        // After a cancelled payment, finishing the cashier brings up the leave dialog instead, and
        // the activity is still not finishing.
        pay.finish();
        waitDialog("确认要离开收银台？");
        assertTrue(!pay.isFinishing());
        assertEquals(0, candy());

        // paying a paid order again is refused
        server.markOrderPaid(lastOrder().get("orderNo").getAsString());
        JsonObject again = com.google.gson.JsonParser.parseString(call("POST", "v1/pay/acquireConfig",
                "{\"payRecordId\":" + lastOrder().get("id").getAsLong() + ",\"payType\":1}", token)).getAsJsonObject();
        assertEquals("订单已支付", again.get("desc").getAsString());
        // The balance is 25 although WeChat never answered: marking the order paid on the server
        // is what credits it.
        assertEquals(25, candy());
    }

    @Test
    public void aTierTappedAfterACustomCountOrdersTheTier() throws Exception {
        ReChangeActivity recharge = openRecharge();
        ((CheckBox) recharge.findViewById(R.id.cb_change)).setChecked(true);
        EditText custom = recharge.findViewById(R.id.et_custom_count);
        custom.setText("45");
        // The count of 45 is typed a frame before the 30 tier is tapped, and the order shows that
        // the tier wins: 30 cotton for 3.00.
        frame();
        clickItem(findText(root(recharge), "30个"));
        waitFor("the price", () -> texts(root(recharge)).contains("确认支付 3.00 元"));
        recharge.findViewById(R.id.tv_sure).performClick();
        followStartedActivity().findViewById(R.id.tv_pay).performClick();
        waitFor("the order", () -> server.state().list("payOrders").size() == 14);
        assertEquals(30, lastOrder().get("cotton").getAsLong());
        assertEquals(3.0, lastOrder().get("total").getAsDouble(), 0.001);

        // an emptied field orders nothing custom
        custom.setText("45");
        custom.setText("");
        frame();
        clickItem(findText(root(recharge), "6个"));
        recharge.findViewById(R.id.tv_sure).performClick();
        followStartedActivity().findViewById(R.id.tv_pay).performClick();
        // 15 counts both orders of this test on top of the starting 13; the agreement ticked
        // earlier still holds.
        waitFor("the order", () -> server.state().list("payOrders").size() == 15);
        assertEquals(6, lastOrder().get("cotton").getAsLong());
        assertEquals(0.6, lastOrder().get("total").getAsDouble(), 0.001);
    }
}
