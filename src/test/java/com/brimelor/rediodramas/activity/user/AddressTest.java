/*
 * Walks the address screens as the order screen opens them: the list, the add and edit form, and
 * the region picker dialog. It checks the form's refusals in their order, what the stub stores,
 * and what the order screen shows once an address is chosen. buyNow opens the order screen for one
 * goods passed in the intent, which keeps the cart out of these tests, and pick waits for a picker
 * column to load before tapping a name in it.
 */
package com.brimelor.rediodramas.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.activity.shop.SelectCityDialogFragment;
import com.brimelor.rediodramas.activity.shop.ShopTestCase;
import com.brimelor.rediodramas.activity.shop.SubmitOrderActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import stubserver.Json;

/**
 * The delivery addresses, as the order screen opens them: adding one (each field required, the
 * region from city.json), editing one into the default, choosing one.
 */
public class AddressTest extends ShopTestCase {

    @Test
    public void addsAnAddressFieldByFieldWithTheRegionPicker() throws Exception {
        login("13700009999");
        SubmitOrderActivity order = buyNow();
        // This user has no address yet, so the order screen asks for one.
        waitFor("the address asked for", () -> order.findViewById(R.id.tv_choose_address).getVisibility() == View.VISIBLE);
        order.findViewById(R.id.cl_address).performClick();
        MyAddressActivity list = (MyAddressActivity) followStartedActivity();
        list.findViewById(R.id.tv_add_address).performClick();
        SaveOrUpdateAddressActivity add = (SaveOrUpdateAddressActivity) followStartedActivity();
        View submit = add.findViewById(R.id.tv_submit);
        // Each submit stops at the first missing or wrong field, in this order: name, phone, phone
        // format, region, detail.
        submit.performClick();
        waitToast("请输入收货人姓名");
        ((EditText) add.findViewById(R.id.et_name)).setText("小周");
        submit.performClick();
        waitToast("请输入收货人手机号码");
        ((EditText) add.findViewById(R.id.et_phone)).setText("1370000");
        submit.performClick();
        waitToast("请输入正确的手机号码");
        ((EditText) add.findViewById(R.id.et_phone)).setText("13700009999");
        submit.performClick();
        waitToast("请选择省、市、区");

        add.findViewById(R.id.ll_select_city).performClick();
        View dialog = dialogOf(add, SelectCityDialogFragment.class);
        // Confirming with nothing picked is refused by the dialog itself, which stays open.
        dialog.findViewById(R.id.tv_sure).performClick();
        waitToast("请选择省份/直辖市");
        // Each column fills only after the choice above it, which is why pick waits for the name
        // before tapping.
        pick(dialog, R.id.rv_province, "浙江省");
        pick(dialog, R.id.rv_city, "杭州市");
        pick(dialog, R.id.rv_area, "滨江区");
        dialog.findViewById(R.id.tv_sure).performClick();
        // The three picks are joined with spaces into the form's region line.
        assertEquals("浙江省 杭州市 滨江区", ((TextView) add.findViewById(R.id.tv_city)).getText().toString());
        submit.performClick();
        waitToast("请输入详细地址");

        ((EditText) add.findViewById(R.id.et_detail_address)).setText("江南大道 1 号");
        submit.performClick();
        waitFor("saved", add::isFinishing);
        waitText(list, "浙江省 杭州市 滨江区");
        // countryId stores the picked area's code from city.json as a string.
        JsonObject saved = row("addresses", 0);
        assertEquals("330108", Json.str(saved, "countryId"));
        assertEquals(1, Json.lng(saved, "isDefault")); // the first address is the default
        clickItem(findText(root(list), "浙江省 杭州市 滨江区"));
        // Tapping an address in a list opened from the order screen closes the list and hands the
        // address back.
        assertTrue(list.isFinishing());
        assertEquals("江南大道 1 号", ((TextView) order.findViewById(R.id.tv_detail_address)).getText().toString());
    }

    @Test
    public void editsAnAddressAndMakesItTheDefault() throws Exception {
        login(PHONE);
        SubmitOrderActivity order = buyNow();
        waitText(order, "浙江省 杭州市 西湖区");
        order.findViewById(R.id.cl_address).performClick();
        MyAddressActivity list = (MyAddressActivity) followStartedActivity();
        waitText(list, "广东省 深圳市 南山区");
        View rows = list.findViewById(R.id.rv_list);
        // Only the default row, Hangzhou, shows the default label.
        assertEquals(View.VISIBLE, itemOf(rows, "浙江省").findViewById(R.id.tv_is_default).getVisibility());
        assertTrue(((android.widget.ImageView) itemOf(rows, "广东省 深圳市 南山区").findViewById(R.id.iv_edit)).getDrawable() != null);
        itemOf(rows, "广东省 深圳市 南山区").findViewById(R.id.iv_edit).performClick();
        SaveOrUpdateAddressActivity edit = (SaveOrUpdateAddressActivity) followStartedActivity();
        // The form opens filled in with the stored detail of the address being edited.
        assertEquals("科技园南区 8 栋 1203", ((EditText) edit.findViewById(R.id.et_detail_address)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_detail_address)).setText("科技园南区 9 栋 808");
        // Ticking the default box changes the submit label to 保存并使用 (save and use).
        edit.findViewById(R.id.cb_check).performClick();
        assertEquals("保存并使用", ((TextView) edit.findViewById(R.id.tv_submit)).getText().toString());
        edit.findViewById(R.id.tv_submit).performClick();
        // Saving as the default closes both the form and the list and hands the address straight
        // back to the order screen.
        waitFor("saved and used", () -> edit.isFinishing() && list.isFinishing());
        assertEquals("科技园南区 9 栋 808", ((TextView) order.findViewById(R.id.tv_detail_address)).getText().toString());

        // the list shows the new default first
        order.findViewById(R.id.cl_address).performClick();
        MyAddressActivity again = (MyAddressActivity) followStartedActivity();
        View listed = again.findViewById(R.id.rv_list);
        waitFor("the list", () -> findText(listed, "浙江省") != null);
        // The new default now comes before the old one in the list.
        assertTrue(texts(listed).indexOf("广东省 深圳市 南山区") < texts(listed).indexOf("浙江省 杭州市 西湖区"));
        assertEquals(View.GONE, itemOf(listed, "浙江省").findViewById(R.id.tv_is_default).getVisibility());
        assertEquals("科技园南区 9 栋 808", Json.str(row("addresses", 1402), "addressDetail"));
        // Making one address the default clears the flag on the old one at the stub.
        assertEquals(0, Json.lng(row("addresses", 1401), "isDefault"));
    }

    /** The order screen as buying one goods now opens it. */
    private SubmitOrderActivity buyNow() {
        // The goods extra carries a ShopGoods: goods 3 at 59 with no express fee and a count of
        // one.
        return launch(SubmitOrderActivity.class, new Intent(app, SubmitOrderActivity.class)
                .putExtra("goods", goods(3, "《星海来信》原声专辑", 59, 0, 1)));
    }

    private void pick(View dialog, int column, String name) {
        // Columns load asynchronously, so the name is waited for first; itemOf alone would fail at
        // once.
        waitFor(name, () -> findText(dialog.findViewById(column), name) != null);
        itemOf(dialog.findViewById(column), name).performClick();
    }
}
