/*
 * Shared helpers for the shop tests: they find list items, banner pages and dialogs in the views,
 * build goods for the cart, and read or change the stub server's state. Every read of that state
 * goes through row(), which holds the state's lock and hands back a deep copy, so the test works
 * on a snapshot while the server's threads keep writing. pay() uses row() to find the order
 * number, then sends the stub's paid notice and, when asked, runs its shipping step, so a test can
 * move an order forward without the real pay service.
 */
package com.brimelor.rediodramas.activity.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.brimelor.rediodramas.AppTestCase;
import com.brimelor.rediodramas.bean.ShopGoods;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.Json;
import stubserver.ShopRoutes;

/**
 * The shop's tests: a buyer of its own (seed-shop.json) with two addresses (Hangzhou, the default,
 * and Shenzhen) and three unpaid orders: 1401 (one line), 1402 (two lines), 1403 (an album).
 */
public abstract class ShopTestCase extends AppTestCase {

    public static final String PHONE = "13700001401";
    public static final long USER = 1401;

    protected void waitToast(String text) {
        // Only the latest toast counts, so if another toast replaces the expected one first, the
        // wait keeps going.
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The item of a list that shows the text. */
    protected static View itemOf(View list, String text) {
        // Looks only at the list's direct children and returns the first whose subtree shows the
        // text, so when two items share a text the upper one wins; the list must be a ViewGroup or
        // the cast fails.
        for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) {
            if (findText(((ViewGroup) list).getChildAt(i), text) != null) {
                return ((ViewGroup) list).getChildAt(i);
            }
        }
        // Failing here rather than returning null stops the test at the missing item instead of at
        // a later NullPointerException.
        throw new AssertionError("no item shows " + text);
    }

    /** The first clickable view at or under v (a banner page). */
    protected static View pageOf(View v) {
        // A view counts only if it has a click listener, is visible and has a laid-out nonzero
        // width, which skips views that are hidden or not yet measured.
        if (v.hasOnClickListeners() && v.getVisibility() == View.VISIBLE && v.getWidth() > 0) {
            return v;
        }
        // Depth-first with children in order, so an outer clickable view wins over the ones inside
        // it; null when nothing in the subtree qualifies.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = pageOf(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The shown dialog fragment of the type, by the tag the app shows it with; null if none. */
    protected static View dialogOf(FragmentActivity a, Class<? extends DialogFragment> type) {
        // Runs pending main-looper work first, so a fragment just shown has been added and has its
        // dialog before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        // The lookup finds the fragment only when the app shows it with its class's simple name as
        // the tag.
        DialogFragment f = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(type.getSimpleName());
        return f == null || f.getDialog() == null ? null : f.getDialog().getWindow().getDecorView();
    }

    /** Goods as the detail screen hands them to the cart or to the order. */
    protected static ShopGoods goods(long id, String name, double fee, double expressFee, long num) {
        ShopGoods g = new ShopGoods();
        g.setId(id);
        g.setGoodsName(name);
        g.setFee(fee);
        g.setExpressFee(expressFee);
        g.setNum(num);
        return g;
    }

    /** The activity the app asked to start last, checked by its class. */
    protected Intent nextStarted(Class<? extends Activity> type) {
        // getNextStartedActivity takes the intent off Robolectric's queue, so a second call sees
        // the start after this one.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertTrue("no activity was started", next != null);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Taps the confirm button of the app's dialog showing the text. */
    protected void confirm(String prefix) {
        // Waits until the latest dialog is both showing and holding the text, since the app may
        // create it only after an asynchronous answer.
        waitFor("dialog " + prefix, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), prefix) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The confirm button's id comes from the lib module's R, not the app's.
        dialog.findViewById(com.brimelor.rediodrama.lib.R.id.confirm_button).performClick();
    }

    /** A copy of a row of the stub's state (id 0: the table's last row), read under its lock. */
    protected JsonObject row(String table, long id) {
        synchronized (server.state()) {
            List<JsonObject> rows = server.state().list(table);
            // With id 0, an empty table gives null rather than an index error; for other ids, find
            // decides what a missing row gives.
            JsonObject row = id == 0 ? (rows.isEmpty() ? null : rows.get(rows.size() - 1)) : server.state().find(table, id);
            // The deep copy keeps later server writes out of the returned object and keeps the
            // test's own edits out of the server.
            return row == null ? null : row.deepCopy();
        }
    }

    /** The pay service's notice for an order, then, when asked, the seller ships it. */
    protected void pay(long orderId, boolean ship) {
        // row() takes and releases the lock itself, so the notice is sent while the test holds no
        // lock.
        server.markOrderPaid(Json.str(row("orders", orderId), "orderNo"));
        synchronized (server.state()) {
            if (ship) {
                // Shipping changes the state directly, so it runs under the state's lock like
                // every other access here.
                ShopRoutes.ship(server.state(), orderId);
            }
        }
    }

    protected long orderState(long id) {
        return Json.lng(row("orders", id), "state");
    }
}
