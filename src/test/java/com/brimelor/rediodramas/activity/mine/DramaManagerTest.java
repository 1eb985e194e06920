/*
 * Builds one scenario for both tests: the seeded user recharges, buys two copies of a work, and
 * opens the drama manager from the Mine tab. The bought list there shows the copy count with
 * exchange and give buttons. The first test uses the single free exchange, which adds the offered
 * work and removes its button. It then gives the spare copy by account and checks the count, the
 * server's ownership and the giver's given list. The second test checks the give dialog's
 * refusals: a blank account, the user's own account, and an account the server does not know.
 */
package com.brimelor.rediodramas.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.activity.MainActivity;
import com.brimelor.rediodramas.pay.PayTestCase;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.PayRoutes;

/** The drama manager from the Mine tab: bought works, their exchange offer, giving a spare copy. */
public class DramaManagerTest extends PayTestCase {

    private DramaManagerActivity open() throws Exception {
        token = login(PHONE);
        paidRecharge(3); // 68
        // two copies of 星海来信, whose purchase also offers 山河故人 in exchange
        call("POST", "v1/pay", "{\"bizType\":3,\"payType\":4,\"objectType\":1,\"objectId\":2,\"cottonCandy\":30,\"objectCount\":2}", token);
        MainActivity main = launch(MainActivity.class, null);
        main.findViewById(R.id.rb_mine).performClick();
        // 68 recharged minus 2 copies at 30 leaves 8, which shows the purchase went through before
        // the manager is opened.
        waitFor("my info", () -> findText(root(main), "金萝卜 8 个") != null);
        main.findViewById(R.id.tv_drama_manager).performClick();
        DramaManagerActivity manager = (DramaManagerActivity) followStartedActivity();
        waitFor("the bought list", () -> findText(bought(manager), "星海来信") != null);
        waitForCalls("the list's second read");
        return manager;
    }

    /** The bought whole works' list (worksType 1). */
    private static View bought(DramaManagerActivity manager) {
        for (Fragment page : manager.getSupportFragmentManager().getFragments()) {
            // getChildFragmentManager throws on a fragment that is not attached, so pages not yet
            // added are skipped with an empty list.
            for (Fragment list : page.isAdded() ? page.getChildFragmentManager().getFragments() : new java.util.ArrayList<Fragment>()) {
                if (list.getArguments() != null && list.getArguments().getInt("worksType") == 1 && list.getView() != null) {
                    return list.getView();
                }
            }
        }
        // While the list is not up yet the content view is returned instead of null, so callers
        // always get a view to search.
        return manager.findViewById(android.R.id.content);
    }

    @Test
    public void exchangeOnceThenGiveASpareCopy() throws Exception {
        DramaManagerActivity manager = open();
        assertTrue(texts(bought(manager)).toString(), texts(bought(manager)).containsAll(java.util.Arrays.asList("2份", "兑换", "赠送")));
        findText(bought(manager), "兑换").performClick();
        confirm("是否免费兑换");
        waitFor("the exchanged work", () -> findText(bought(manager), "山河故人") != null);
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        // Only one exchange is offered, so its button is gone after it is used.
        assertTrue(texts(bought(manager)).toString(), !texts(bought(manager)).contains("兑换"));

        findText(bought(manager), "赠送").performClick();
        GiveDramaDialogFragment give = waitGive(manager);
        ((EditText) give.getView().findViewById(R.id.et_account)).setText("lin@example.com");
        give.getView().findViewById(R.id.tv_sure).performClick();
        waitFor("given", () -> "赠送成功".equals(ShadowToast.getTextOfLatestToast()));
        frame();
        assertTrue(texts(bought(manager)).contains("1份"));
        // With one copy left there is no spare, so the give button must be gone too.
        assertTrue(!texts(bought(manager)).contains("赠送"));
        assertTrue(PayRoutes.ownsWork(server.state(), 2, 2));
        JsonObject given = get("v1/user/worksList?worksType=3").getAsJsonArray("result").get(0).getAsJsonObject();
        // The given list is read for the giver, and its first row carries the recipient's
        // nickname.
        assertEquals("林间听雨", given.get("nickName").getAsString());
    }

    @Test
    public void givingIsRefusedWithoutAnOtherKnownAccount() throws Exception {
        DramaManagerActivity manager = open();
        findText(bought(manager), "赠送").performClick();
        GiveDramaDialogFragment give = waitGive(manager);
        EditText account = give.getView().findViewById(R.id.et_account);
        give.getView().findViewById(R.id.tv_sure).performClick();
        // The blank and own-account refusals are checked right after the click, with no wait; only
        // the unknown account waits, since it needs the server's answer.
        assertEquals("请输入手机号或邮箱", ShadowToast.getTextOfLatestToast());
        account.setText(PHONE);
        give.getView().findViewById(R.id.tv_sure).performClick();
        assertEquals("不能赠送给自己", ShadowToast.getTextOfLatestToast());
        account.setText("nobody@example.com");
        give.getView().findViewById(R.id.tv_sure).performClick();
        waitFor("refused", () -> "该账号不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Polls until the dialog fragment exists and has a view, since callers read its fields
     * straight away.
     */
    private GiveDramaDialogFragment waitGive(DramaManagerActivity manager) {
        waitFor("the give dialog", () -> fragment(manager, GiveDramaDialogFragment.class) != null
                && fragment(manager, GiveDramaDialogFragment.class).getView() != null);
        return fragment(manager, GiveDramaDialogFragment.class);
    }
}
