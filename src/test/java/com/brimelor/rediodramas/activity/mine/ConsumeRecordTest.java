/*
 * Creates three trades for the seeded user through the pay endpoint: a recharge, a whole-work
 * purchase and a reward. It then opens the consumption records from the Mine tab and checks the
 * month's totals and rows. A tap on the purchase opens its detail, whose order number is checked
 * against the server's orders. Finally the month picker moves the year back by one, which must
 * leave an empty list and zero totals.
 */
package com.brimelor.rediodramas.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.activity.MainActivity;
import com.brimelor.rediodramas.pay.PayTestCase;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/** The month's trades from the Mine tab: a paid recharge, a purchase and a reward, and one's detail. */
public class ConsumeRecordTest extends PayTestCase {

    @Test
    public void theMonthsTradesTheirTotalsAndOnesDetail() throws Exception {
        token = login(PHONE);
        paidRecharge(3); // 68
        call("POST", "v1/pay", "{\"bizType\":3,\"payType\":4,\"objectType\":1,\"objectId\":2,\"cottonCandy\":30,\"objectCount\":1}", token);
        call("POST", "v1/pay", "{\"bizType\":2,\"payType\":4,\"objectType\":3,\"objectId\":1,\"cottonCandy\":10,\"rewardImgId\":2}", token);
        MainActivity main = launch(MainActivity.class, null);
        main.findViewById(R.id.rb_mine).performClick();
        // 68 recharged minus the 30 and 10 sent in the two pay calls leaves 28, and the 30 + 10
        // show below as 40 spent.
        waitFor("my info", () -> findText(root(main), "金萝卜 28 个") != null);
        main.findViewById(R.id.tv_consuming_records).performClick();
        ConsumeRecordActivity records = (ConsumeRecordActivity) followStartedActivity();
        waitFor("the records", () -> findText(root(records), "打赏") != null);
        assertTrue(texts(root(records)).containsAll(Arrays.asList("充值：68个", "金萝卜支出：40个",
                "金萝卜兑换：6.80元", "商品购买：0.00元", "打赏《长安夜雨》", "购买《星海来信》全集", "充值68个金萝卜")));
        // No row may use the 棉花糖 wording, even though the pay calls send a cottonCandy field.
        assertTrue(texts(root(records)).stream().noneMatch(t -> t.contains("棉花糖")));

        clickItem(findText(root(records), "购买《星海来信》全集"));
        TransactionDetailActivity detail = (TransactionDetailActivity) followStartedActivity();
        waitFor("the detail", () -> findText(root(detail), "订单编号：") != null);
        assertTrue(texts(root(detail)).containsAll(Arrays.asList("购买广播剧(整部)", "星海来信")));
        // The reward was paid after the purchase, so the last order is the reward and the
        // purchase's id is one below it.
        assertTrue(findText(root(detail), "订单编号：").getText().toString().endsWith(String.valueOf(lastOrder().get("id").getAsLong() - 1)));

        // the month picker: last year's month has no trades
        records.findViewById(R.id.tv_current_date).performClick();
        Dialog picker = waitDialog("确认");
        List<NumberPicker> wheels = new ArrayList<>();
        collectWheels(picker.getWindow().getDecorView(), wheels);
        int lastYear = Calendar.getInstance().get(Calendar.YEAR) - 1;
        // The first wheel found is taken as the year, and only it changes, so the month stays the
        // current one.
        wheels.get(0).setValue(lastYear);
        findText(picker.getWindow().getDecorView(), "确认").performClick();
        waitFor("the empty month", () -> records.findViewById(R.id.rv_list).getVisibility() == View.GONE);
        assertNotNull(findText(root(records), lastYear + "年"));
        waitFor("the empty totals", () -> texts(root(records)).contains("充值：0个"));
    }

    /**
     * Depth-first walk that collects NumberPickers in layout order without looking inside them.
     */
    private static void collectWheels(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) {
            out.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectWheels(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
