/*
 * Tests the login screen through the forms of its two tabs, phone and mail, each a LoginFragment.
 * A login gets a code from the stub, types it, ticks the terms box and expects MainActivity to
 * start, the screen to finish, and the stored user id and token to match at the server. The other
 * tests cover the refusals, in the order the screen checks them, and show that one-click and
 * WeChat logins leave the code login in place. open() must run first, because every helper reads
 * its views through screen.
 */
package com.brimelor.rediodramas.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.brimelor.rediodrama.lib.http.util.MMKVUtil;
import com.brimelor.rediodramas.AppTestCase;
import com.brimelor.rediodramas.activity.MainActivity;
import com.brimelor.rediodramas.databinding.FragmentLoginBinding;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** LoginActivity: phone and mail code login, the refusals, and the sign-in SDKs' fallbacks. */
public class LoginTest extends AppTestCase {

    /**
     * Set by open(); form() and logIn() read views through it.
     */
    private LoginActivity screen;

    private LoginActivity open() {
        return screen = launch(LoginActivity.class, new Intent(app, LoginActivity.class));
    }

    /** The form of the tab's LoginFragment (1 phone, 2 mail). */
    private FragmentLoginBinding form(int type) {
        // Matches fragments by their type argument rather than their page index; get() throws if
        // no fragment of that type has been created yet.
        return screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LoginFragment && f.getArguments().getInt("type") == type)
                .map(f -> ((LoginFragment) f).binding).findFirst().get();
    }

    private void toastIs(String what, String text) {
        waitFor(what, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Gets a code for the account on the current tab, types it, ticks the terms and logs in. */
    private void logIn(FragmentLoginBinding form, String account) {
        form.tvGetCode.performClick();
        // The button turns disabled and starts counting down only after the send was accepted, so
        // the stub already holds the code.
        waitFor("the countdown", () -> !form.tvGetCode.isEnabled() && form.tvGetCode.getText().toString().matches("\\d+s后重新获取"));
        // The code is read from the stub's record for this account.
        form.etCode.setText(server.lastVerifyCode(account));
        screen.binding.cbPrivate.setChecked(true);
        screen.binding.tvLogin.performClick();
        // MainActivity is started from an asynchronous callback, hence the wait; peek leaves the
        // intent queued for the check below.
        waitFor("main screen", () -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
        synchronized (server.state()) {
            // The stored user id must belong to the user the stored token maps to at the server,
            // read under the state's lock.
            assertEquals(MMKVUtil.getString("userID"), server.state().userByToken(MMKVUtil.getString("token")).get("id").getAsString());
        }
    }

    @Test
    public void phoneAndCodeLogsInAndOpensMain() {
        open();
        form(1).etPhone.setText("13800138000");
        logIn(form(1), "13800138000");
        // Login also stores the user's TING_JI_ID and the login type, 1 for phone.
        assertEquals("1", MMKVUtil.getString("userID"));
        assertEquals("10000001", MMKVUtil.getString("TING_JI_ID"));
        assertEquals(1, MMKVUtil.getInt("login_type", 0));
    }

    @Test
    public void mailAndCodeLogsInAndOpensMain() {
        open();
        screen.binding.rlMail.performClick();
        // The mail tab is the pager's second page, index 1.
        assertEquals(1, screen.binding.viewPager.getCurrentItem());
        form(2).etMail.setText("lin@example.com");
        logIn(form(2), "lin@example.com");
        assertEquals("2", MMKVUtil.getString("userID"));
        assertEquals(2, MMKVUtil.getInt("login_type", 0));
        // Mail login also stores the typed account.
        assertEquals("lin@example.com", MMKVUtil.getString("login_account"));
    }

    @Test
    public void refusesMissingInputUntickedTermsAndWrongCode() {
        open();
        FragmentLoginBinding form = form(1);
        screen.binding.tvLogin.performClick();
        // The terms box is checked before any input, so an empty form gets this refusal first.
        toastIs("terms refusal", "请先阅读并同意用户协议和隐私政策");
        screen.binding.cbPrivate.setChecked(true);
        form.tvGetCode.performClick();
        toastIs("empty phone", "请输入手机号");
        form.etPhone.setText("12ab");
        form.tvGetCode.performClick();
        // 12ab gets past the client and is refused by the server's answer; no countdown starts, so
        // the button stays enabled.
        toastIs("server refuses a malformed phone", "请输入正确的手机号");
        assertTrue(form.tvGetCode.isEnabled());

        form.etPhone.setText("13800138000");
        screen.binding.tvLogin.performClick();
        toastIs("missing code", "请输入验证码");
        form.tvGetCode.performClick();
        waitFor("code sent", () -> server.lastVerifyCode("13800138000") != null);
        // Types a code that must differ from the one sent: 111111 if the sent code is 000000,
        // otherwise 000000.
        form.etCode.setText("000000".equals(server.lastVerifyCode("13800138000")) ? "111111" : "000000");
        screen.binding.tvLogin.performClick();
        toastIs("server refuses the wrong code", "验证码错误或已失效");
        assertNull(shadowOf(app).peekNextStartedActivity());
        // A refused login leaves no token stored.
        assertEquals("", MMKVUtil.getString("token"));
    }

    @Test
    public void oneClickAndThirdPartyLoginsEndInTheirFallbacks() {
        open();
        screen.binding.cbPrivate.setChecked(true);
        // One-click sign-in is never available here: its check returns and the code login stays.
        screen.binding.tvOneKeyLogin.performClick();
        // Idling runs the work the one-click check posted before the asserts look.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(JVerificationInterface.isInitSuccess());
        // The code-login pager stays shown, so the one-click attempt fell back to it.
        assertTrue(screen.binding.viewPager.isShown());
        screen.binding.ivWeixin.performClick();
        // Without WeChat installed, its login stops at this toast and starts nothing.
        toastIs("WeChat missing", "请先安装微信");
        assertNull(shadowOf(app).peekNextStartedActivity());
        assertFalse(screen.isFinishing());
    }
}
