/*
 * Base for the pay tests. A fresh user, found by its phone, starts with no cotton and gets a
 * balance only through paidRecharge, which orders a recharge over the stub's API and then sends
 * the stub's paid notice for it. Reads of the stub's state take its lock and return copies. The
 * dialog, fragment and frame helpers let the screens settle before asserts, and weChatAnswers
 * plays the WeChat app's reply to a pay request by launching WXPayEntryActivity with the extras
 * that reply carries.
 */
package com.brimelor.rediodramas.pay;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.brimelor.rediodrama.lib.R;
import com.brimelor.rediodramas.AppTestCase;
import com.brimelor.rediodramas.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.robolectric.shadows.ShadowDialog;

import stubserver.Json;

/**
 * Tests of buying, rewards, cherish, recharge and records: a new user (no cotton) whose balance
 * comes only from a recharge order that the test marks paid at the stub.
 */
public abstract class PayTestCase extends AppTestCase {

    /** A phone no seed row has: its first login makes a user with 0 cotton. */
    protected static final String PHONE = "13612345678";

    /**
     * The token that paidRecharge and get send with their calls.
     */
    protected String token;

    protected long userId() {
        synchronized (server.state()) {
            // Finds the user by mobile; getAsLong throws while that user does not exist, so call
            // this only after the first login.
            return server.state().list("users").stream().filter(u -> PHONE.equals(Json.str(u, "mobile")))
                    .mapToLong(u -> Json.lng(u, "id")).findFirst().getAsLong();
        }
    }

    protected long candy() {
        synchronized (server.state()) {
            // Reads the current balance under the lock, so each call sees the server's latest
            // write.
            return Json.lng(server.state().find("users", userId()), "candyNum");
        }
    }

    /** A recharge as another client of the user would order it, then the pay service's notice. */
    protected void paidRecharge(long cottonId) throws Exception {
        // Orders a recharge for the cotton item through the stub's API, as a second client of the
        // same user would.
        call("POST", "v1/pay", "{\"bizType\":1,\"payType\":1,\"exchangeType\":1,\"cottonId\":" + cottonId + "}", token);
        // Relies on the order just placed being the last row of payOrders.
        server.markOrderPaid(lastOrder().get("orderNo").getAsString());
    }

    protected JsonObject lastOrder() {
        synchronized (server.state()) {
            java.util.List<JsonObject> orders = server.state().list("payOrders");
            // get throws on an empty table; the copy keeps later server writes out of the returned
            // object.
            return orders.get(orders.size() - 1).deepCopy();
        }
    }

    protected JsonObject get(String path) throws Exception {
        return JsonParser.parseString(call("GET", path, null, token)).getAsJsonObject();
    }

    protected static <F extends Fragment> F fragment(FragmentActivity a, Class<F> type) {
        // Returns the first attached fragment of the type, or null if none is attached.
        return type.cast(a.getSupportFragmentManager().getFragments().stream()
                .filter(type::isInstance).findFirst().orElse(null));
    }

    /** Waits for the latest dialog to show text starting with the prefix. */
    protected Dialog waitDialog(String prefix) {
        // Looks only at the latest dialog, so if another dialog follows, the wait goes on with
        // that one.
        waitFor("dialog " + prefix, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), prefix) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the confirm button of the app's SweetAlertDialog showing the text. */
    protected void confirm(String prefix) {
        // The confirm button's id comes from the lib module's R.
        waitDialog(prefix).findViewById(R.id.confirm_button).performClick();
    }

    /** Lets the main looper draw a frame (lists rebind on layout). */
    protected void frame() {
        long start = System.currentTimeMillis();
        // A wall-clock wait: waitFor keeps looping until more than 100 ms have passed.
        waitFor("a frame", () -> System.currentTimeMillis() - start > 100);
    }

    /**
     * WeChat's answer to a pay request, as the WeChat app delivers it to WXPayEntryActivity (here
     * WeChat is not installed, so nothing else ever answers).
     */
    protected void weChatAnswers(int errCode) {
        // The answer is written into a Bundle in the SDK's own form, so the entry activity reads
        // it as it would a real reply.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        // The content, SDK version and package set below are also the arguments of the checksum
        // extra's call, so all four extras agree.
        String content = "weixin://sendresp?appid=wx-stub-app";
        Intent intent = new Intent(app, WXPayEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 0)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 0, "com.tencent.mm"));
        Activity callback = launch(WXPayEntryActivity.class, intent);
        // Finishing right away is the sign that the entry activity took the answer.
        assertTrue("WeChat's answer was not taken", callback.isFinishing());
    }
}
