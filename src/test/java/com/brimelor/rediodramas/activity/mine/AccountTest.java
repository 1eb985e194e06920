/*
 * Logs in through the test server, stores the user's info in the application, and opens Settings.
 * From there it walks the screens for binding the mail, changing the phone and cancelling the
 * account. Each step waits for the toast the screen shows, then reads the server's user record.
 * Changing the phone and cancelling both clear the stored token and start the login screen.
 * Verification codes are read back from the server through lastVerifyCode.
 */
package com.brimelor.rediodramas.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.brimelor.rediodrama.lib.http.util.MMKVUtil;
import com.brimelor.rediodrama.lib.util.GsonUtil;
import com.brimelor.rediodramas.AppTestCase;
import com.brimelor.rediodramas.DramaApplication;
import com.brimelor.rediodramas.activity.user.LoginActivity;
import com.brimelor.rediodramas.bean.UserInfoResult;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** From Settings: bind or change the phone and the mail, and cancel the account. */
public class AccountTest extends AppTestCase {

    /**
     * Set by openSettings at the start of each test and used to reach Settings' views and deliver
     * results back to it.
     */
    private SettingActivity settings;

    /** Logs in, keeps my info as the tabs do, and opens Settings. */
    private String openSettings(String phone) throws Exception {
        String token = login(phone);
        String info = call("GET", "v1/user/myInfo", null, token);
        // The user info is set before Settings is launched, so it already exists when the activity
        // is created.
        DramaApplication.getInstance().setUserInfo(GsonUtil.jsonToObj(info, UserInfoResult.class).getResult());
        settings = launch(SettingActivity.class, new Intent(app, SettingActivity.class));
        return token;
    }

    private void toastIs(String what, String text) {
        // Polls because the toast from a server answer appears only after the call returns.
        waitFor(what, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Types the account, gets its code (the countdown starts) and types the code. */
    private void sendCode(EditText field, TextView getCode, EditText code, String account) {
        field.setText(account);
        getCode.performClick();
        // The countdown text appears only after the code request succeeds, so it marks the code as
        // sent before lastVerifyCode is read.
        waitFor("the countdown", () -> getCode.getText().toString().matches("\\d+s后重新获取"));
        code.setText(server.lastVerifyCode(account));
    }

    private JsonObject user(long id) {
        // Copied under the lock so the assertions can read it after the lock is released. Returns
        // null once the user is deleted.
        synchronized (server.state()) {
            JsonObject u = server.state().find("users", id);
            return u == null ? null : u.deepCopy();
        }
    }

    private void loggedOut() {
        // An empty stored token, together with the login screen being the next activity started,
        // counts as logged out.
        assertEquals("", MMKVUtil.getString("token"));
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bindingAMailShowsItInSettings() throws Exception {
        openSettings("13800138000");
        settings.binding.llMail.performClick();
        // The mail screen is started for a result. The intent is kept so the result can be handed
        // back to Settings at the end, and it is launched here because Robolectric only records
        // the start.
        Intent request = shadowOf(app).getNextStartedActivity();
        UpdateMailActivity screen = (UpdateMailActivity) launch(UpdateMailActivity.class, request);
        assertTrue(texts(screen.getWindow().getDecorView()).contains("绑定邮箱"));

        screen.binding.tvGetCode.performClick();
        toastIs("empty mail", "请输入邮箱");
        screen.binding.etMail.setText("zhou@");
        screen.binding.tvGetCode.performClick();
        toastIs("server refuses a malformed mail", "请输入正确的邮箱");
        sendCode(screen.binding.etMail, screen.binding.tvGetCode, screen.binding.etCode, "zhou@example.com");
        String code = screen.binding.etCode.getText().toString();
        // A five-digit code is refused by the screen itself, and the real code is restored
        // afterwards.
        screen.binding.etCode.setText("12345");
        screen.binding.tvUpdate.performClick();
        toastIs("short code", "请输入正确的验证码");
        screen.binding.etCode.setText(code);
        screen.binding.tvUpdate.performClick();
        toastIs("bound", "操作成功");
        assertTrue(screen.isFinishing());
        assertEquals("zhou@example.com", user(1).get("email").getAsString());

        // Robolectric does not pass results between activities on its own. receiveResult hands the
        // screen's result code and intent to Settings, which then shows the new mail.
        shadowOf(settings).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertEquals("zhou@example.com", settings.binding.tvMail.getText().toString());
    }

    @Test
    public void changingThePhoneNeedsAFreeNumberThenLogsOut() throws Exception {
        openSettings("13800138000");
        settings.binding.llPhone.performClick();
        UpdatePhoneActivity screen = (UpdatePhoneActivity) followStartedActivity();
        assertEquals("你的手机号：13800138000", screen.binding.tvPhone.getText().toString());

        screen.binding.tvGetCode.performClick();
        toastIs("empty phone", "请输入手机号");
        // Ten digits, which the screen rejects as too short.
        screen.binding.etPhone.setText("1370013700");
        screen.binding.tvGetCode.performClick();
        toastIs("short phone", "请输入正确的手机号");
        // user 3's number: the code comes, the server refuses the change
        sendCode(screen.binding.etPhone, screen.binding.tvGetCode, screen.binding.etCode, "13900139000");
        screen.binding.tvUpdate.performClick();
        toastIs("number taken", "该手机号已绑定其他账号");
        assertFalse(screen.isFinishing());

        // With the code cleared, the screen asks for one before sending anything.
        screen.binding.etCode.setText("");
        screen.binding.tvUpdate.performClick();
        toastIs("missing code", "请输入验证码");
        // Advancing the main looper 61 seconds runs out the countdown, so the get-code button is
        // enabled again for the second number.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(screen.binding.tvGetCode.isEnabled());
        sendCode(screen.binding.etPhone, screen.binding.tvGetCode, screen.binding.etCode, "13700137000");
        screen.binding.tvUpdate.performClick();
        toastIs("changed", "操作成功, 请重新登录");
        loggedOut();
        assertEquals("13700137000", user(1).get("mobile").getAsString());
        login("13700137000");
        // The same user ID 1 after logging in with the new number shows the account moved rather
        // than being recreated.
        assertEquals("1", MMKVUtil.getString("userID"));
    }

    @Test
    public void cancellingTheAccountDeletesItAndLogsOut() throws Exception {
        String token = openSettings("13600136000");
        long id = Long.parseLong(MMKVUtil.getString("userID"));
        settings.binding.tvCancelAccount.performClick();
        Activity first = followStartedActivity();
        first.findViewById(com.brimelor.rediodramas.R.id.tv_next).performClick();
        CancelAccountConfirmActivity confirm = (CancelAccountConfirmActivity) followStartedActivity();
        assertTrue(confirm.binding.tvTip.getText().toString().contains("13600136000"));

        confirm.binding.tvGetCode.performClick();
        // No countdown is waited for here. The code counts as sent once the server holds one for
        // the number.
        waitFor("code sent", () -> server.lastVerifyCode("13600136000") != null);
        confirm.binding.etCode.setText("123");
        confirm.binding.tvCancel.performClick();
        toastIs("short code", "请输入正确的验证码");
        String code = server.lastVerifyCode("13600136000");
        // Picks a six-digit code that surely differs from the real one, so the server refuses it
        // as wrong rather than as too short.
        confirm.binding.etCode.setText(code.equals("000000") ? "111111" : "000000");
        confirm.binding.tvCancel.performClick();
        toastIs("wrong code", "验证码错误或已失效");
        // After the refusals the account must still exist on the server.
        assertTrue(user(id) != null);

        confirm.binding.etCode.setText(code);
        confirm.binding.tvCancel.performClick();
        toastIs("cancelled", "您的账号已注销成功");
        loggedOut();
        assertEquals(null, user(id));
        // The old token no longer works: the info call's answer contains -90001.
        assertTrue(call("GET", "v1/user/myInfo", null, token).contains("-90001"));
        login("13600136000");
        // Logging in again with the same number gives a different user ID, so the cancelled
        // account was not restored.
        assertNotEquals(String.valueOf(id), MMKVUtil.getString("userID"));
    }
}
