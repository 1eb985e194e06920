/*
 * Walks the buy dialog of drama 2 from an empty balance to a purchase. Paying with 0 brings up a
 * shortage confirm, and the explanation and recharge links open their screens. After a recharge to
 * 68, the user adds a second copy and pays 2 × 30 = 60, leaving 8. The purchase is then checked on
 * the stub through PayRoutes.ownsWork and the worksList route, where one copy remains to be sent.
 */
package com.brimelor.rediodramas.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.activity.mine.ReChangeActivity;
import com.brimelor.rediodramas.pay.PayTestCase;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.PayRoutes;

/** The buy dialog of a paid drama (星海来信, 30 a copy); one episode is bought in DramaPlayerTest's trial. */
public class BuyDramaTest extends PayTestCase {

    /** Taps the detail screen's buy bar and waits for the dialog's balance. */
    private View buyBar(DramaDetailActivity detail, String balance) {
        frame();
        detail.findViewById(R.id.rl_buy).performClick();
        // The dialog and its balance arrive asynchronously; waiting for the given balance, for
        // example "剩余金萝卜：68" after the recharge, keeps the test from reading a dialog that still
        // shows the old 0.
        waitFor("the buy dialog", () -> fragment(detail, BuyDramaDialogFragment.class) != null
                && fragment(detail, BuyDramaDialogFragment.class).getView() != null
                && findText(fragment(detail, BuyDramaDialogFragment.class).getView(), balance) != null);
        return fragment(detail, BuyDramaDialogFragment.class).getView();
    }

    @Test
    public void tooLittleCottonSendsToRechargeAndAPaidRechargeBuysCopies() throws Exception {
        token = login(PHONE);
        DramaDetailActivity detail = launch(DramaDetailActivity.class, new Intent(app, DramaDetailActivity.class).putExtra("radioId", 2L));
        waitFor("the buy bar", () -> findText(root(detail), "预售购买") != null);
        View view = buyBar(detail, "剩余金萝卜：0");
        assertTrue(texts(view).containsAll(java.util.Arrays.asList("全集预售", "星海来信", "30.0个  金萝卜", "原价：36.0个金萝卜")));
        // With a balance of 0 the pay button brings up the shortage confirm instead of buying.
        view.findViewById(R.id.tv_pay_now).performClick();
        confirm("抱歉！您当前余额不足，请先点击充值再进行购买哦");
        view.findViewById(R.id.tv_pay_explain).performClick();
        assertTrue(texts(root(followStartedActivity())).contains("购买说明"));
        view.findViewById(R.id.tv_change).performClick();
        // Only the recharge intent is checked; that screen is not launched.
        assertEquals(ReChangeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        paidRecharge(3); // 68
        View view2 = buyBar(detail, "剩余金萝卜：68");
        // The add button raises the copies from 1 to 2, so the price becomes 2 × 30 = 60.
        view2.findViewById(R.id.iv_add).performClick();
        assertTrue(texts(view2).contains("60.0个  金萝卜"));
        view2.findViewById(R.id.tv_pay_now).performClick();
        confirm("本次您将花60.0个金萝卜购买星海来信");
        waitFor("paid", () -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        // the detail reads the drama again: bought now
        waitFor("bought", () -> findText(root(detail), "再次购买") != null);
        // 68 − 60 = 8 left.
        assertEquals(8, candy());
        assertTrue(PayRoutes.ownsWork(server.state(), userId(), 2));
        // and the drama manager's bought list has it, with the spare copy
        JsonObject bought = get("v1/user/worksList?worksType=1").getAsJsonArray("result").get(0).getAsJsonObject();
        assertEquals("星海来信", bought.get("radioDramaName").getAsString());
        // Two copies were bought, and one spare remains to send.
        assertEquals(1, bought.get("leftSendNum").getAsLong());
    }
}
