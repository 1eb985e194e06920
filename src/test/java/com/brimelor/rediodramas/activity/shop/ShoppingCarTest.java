/*
 * Drives the cart screen from start to end. Three goods go in through the controller, then the
 * test changes counts, checks and deletes on the list and asserts the total after each step. A
 * relaunched screen must read the same cart, settling must open the order screen with only the
 * checked lines, and deleting the rest must show the empty view.
 */
package com.brimelor.rediodramas.activity.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.brimelor.rediodramas.R;

import org.junit.Test;

/** The cart: counts, selection, deleting, the total, kept across restarts, and settling. */
public class ShoppingCarTest extends ShopTestCase {

    @Test
    public void changesCountsAndSelectionKeepsThemAndSettlesTheChecked() throws Exception {
        login(PHONE);
        ShoppingCarController.getInstance().addGoods(goods(1, "《长安夜雨》实体书", 68, 0, 1));
        ShoppingCarController.getInstance().addGoods(goods(2, "《山河故人》设定集", 98, 8, 1));
        ShoppingCarController.getInstance().addGoods(goods(5, "沈砚亚克力立牌", 35, 6, 1));
        ShoppingCarActivity car = launch(ShoppingCarActivity.class, null);
        View list = car.findViewById(R.id.rv_list);
        TextView sum = car.findViewById(R.id.tv_sum);
        // The total is fee times count over the checked lines, with no express fee: 68 + 98 + 35 =
        // 201.
        assertEquals("￥201.00", sum.getText().toString());

        itemOf(list, "《长安夜雨》实体书").findViewById(R.id.iv_add).performClick();
        // One more of the first book: 68 × 2 + 98 + 35 = 269.
        assertEquals("￥269.00", sum.getText().toString());
        itemOf(list, "《山河故人》设定集").findViewById(R.id.cb_check).performClick();
        // Unchecking the collection takes its 98 out, 269 − 98 = 171, but the line stays in the
        // cart.
        assertEquals("￥171.00", sum.getText().toString());
        itemOf(list, "沈砚亚克力立牌").findViewById(R.id.tv_delete).performClick();
        // Deleting the stand removes its 35: 171 − 35 = 136.
        assertEquals("￥136.00", sum.getText().toString());

        // a new start of the screen reads the same cart
        ShoppingCarActivity again = launch(ShoppingCarActivity.class, null);
        assertEquals("￥136.00", ((TextView) again.findViewById(R.id.tv_sum)).getText().toString());
        // Two lines remain, because unchecking keeps a line and only the delete removed one.
        assertEquals(2, ShoppingCarController.getInstance().getShoppingCar().size());

        again.findViewById(R.id.tv_submit_order).performClick();
        SubmitOrderActivity submit = (SubmitOrderActivity) followStartedActivity();
        assertTrue(texts(root(submit)).containsAll(java.util.Arrays.asList("《长安夜雨》实体书", "X 2", "￥136.00")));
        // Only checked lines reach the order screen, so the unchecked collection is absent there.
        assertTrue(findText(root(submit), "《山河故人》") == null);

        // deleting the last ones shows the empty cart
        View rows = again.findViewById(R.id.rv_list);
        // These are the rows of the relaunched screen, backed by the controller's single shared
        // cart.
        itemOf(rows, "《长安夜雨》实体书").findViewById(R.id.tv_delete).performClick();
        itemOf(rows, "《山河故人》设定集").findViewById(R.id.tv_delete).performClick();
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_empty).getVisibility());
        assertFalse(ShoppingCarController.getInstance().getShoppingCar().iterator().hasNext());
    }
}
