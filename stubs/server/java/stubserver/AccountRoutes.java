/*
 * Routes here read and change the shared State: a code from verifyCode is checked by useVerifyCode
 * on login, on binding a new phone or mail, and on deletion. A login that matches no user row
 * creates one, whose id skips the ids still held by deleted accounts.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Sign-in and the user's own profile: verify codes (printed to the console as a phone would show
 * them), login by phone/mail + code, my info, profile changes (a new phone or mail needs the code
 * sent to it), account deletion, the push registration id, and the app's installation packages.
 */
public final class AccountRoutes {

    private static final String PHONE = "\\+?\\d{5,15}";
    private static final String MAIL = "[^@\\s]+@[^@\\s]+\\.[^@\\s]+";

    public static void register(Router r, State s) {
        // messageType (1 sign-in/verify), account, sendType 1 phone | 2 mail
        r.post("v1/common/verifyCode", req -> {
            String account = req.str("account");
            int sendType = req.integer("sendType", account != null && account.contains("@") ? 2 : 1);
            if (account == null || !account.trim().matches(sendType == 2 ? MAIL : PHONE)) {
                return Json.fail(1, sendType == 2 ? "请输入正确的邮箱" : "请输入正确的手机号");
            }
            String code = s.newVerifyCode(account);
            System.out.println((sendType == 2 ? "[邮件] " : "[短信] ") + account.trim()
                    + "：您的验证码是 " + code + "，请勿告诉他人。");
            return Json.ok();
        });

        // loginType 1 phone + verifyCode, 2 mail + verifyCode; 3/4/5/8 (QQ, WeChat, Weibo,
        // one-click) need an SDK the app only has stand-ins for, so they never carry valid proof.
        r.post("v1/user/loginV2", req -> {
            int loginType = req.integer("loginType", 0);
            if (loginType != 1 && loginType != 2) {
                return Json.fail(10001, "授权信息无效，请使用手机号或邮箱验证码登录");
            }
            String account = req.str("account");
            if (account == null || account.trim().isEmpty()) {
                return Json.fail(1, loginType == 2 ? "请输入邮箱" : "请输入手机号");
            }
            if (!s.useVerifyCode(account, req.str("verifyCode"))) {
                return Json.fail(10002, "验证码错误或已失效");
            }
            account = account.trim();
            String field = loginType == 2 ? "email" : "mobile";
            JsonObject user = null;
            for (JsonObject u : s.list("users")) {
                if (account.equalsIgnoreCase(Json.str(u, field))) {
                    user = u;
                    break;
                }
            }
            if (user == null) {
                user = newUser(s, account, loginType == 2);
            }
            JsonObject result = new JsonObject();
            result.addProperty("token", s.login(Json.lng(user, "id")));
            result.addProperty("userId", Json.str(user, "id"));
            result.addProperty("tjId", Json.str(user, "tjId"));
            return Json.ok(result);
        });

        r.get("v1/user/myInfo", req -> Json.ok(myInfo(s, req.user())));

        // the push registration id (jpushId), kept on the user
        r.put("v1/user/third/info", req -> {
            JsonObject user = req.user();
            if (!req.has("jpushId")) {
                return Json.fail(1, "缺少参数 jpushId");
            }
            user.addProperty("jpushId", req.str("jpushId"));
            return Json.ok();
        });

        // profile: nickName, headImg (an uploaded object key or file path), signWords; mobile or
        // email with the verifyCode sent to the new value
        r.put("v1/user", req -> {
            JsonObject user = req.user();
            if (req.str("nickName") != null && req.str("nickName").trim().isEmpty()) {
                return Json.fail(1, "请输入昵称");
            }
            bind(s, req, user, "mobile", PHONE, "手机号");
            bind(s, req, user, "email", MAIL, "邮箱");
            for (String field : new String[]{"nickName", "headImg", "signWords"}) {
                if (req.str(field) != null) {
                    user.addProperty(field, req.str(field));
                }
            }
            return Json.ok();
        });

        // verifyCode sent to the account's phone or mail; the account moves to "deletedUsers"
        // and its sessions end, so the same phone or mail signs up anew
        r.delete("v1/user/delAccount", req -> {
            JsonObject user = req.user();
            boolean proven = false;
            for (String field : new String[]{"mobile", "email"}) {
                String account = Json.str(user, field);
                proven = proven || (!account.isEmpty() && s.useVerifyCode(account, req.str("verifyCode")));
            }
            if (!proven) {
                return Json.fail(10002, "验证码错误或已失效");
            }
            s.list("users").remove(user);
            s.list("deletedUsers").add(user);
            s.logoutAll(Json.lng(user, "id"));
            return Json.ok();
        });

        // installation packages that appVersions rows name as packageUrl ("download/<name>.apk")
        r.get("download/%s", req -> req.arg(0).endsWith(".apk") ? apk(req.arg(0))
                : new Raw(404, "application/json; charset=utf-8", Json.fail(404, "没有这个文件").toString().getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * Sets a new phone or mail on the user: a well-formed value, proven by the code sent to it, not
     * bound to another account. An unchanged value needs no code.
     */
    private static void bind(State s, Req req, JsonObject user, String field, String pattern, String what) {
        String value = req.str(field);
        if (value == null || value.trim().equalsIgnoreCase(Json.str(user, field))) {
            return;
        }
        value = value.trim();
        if (!value.matches(pattern)) {
            throw new Json.ApiError(1, "请输入正确的" + what);
        }
        for (JsonObject other : s.list("users")) {
            if (other != user && value.equalsIgnoreCase(Json.str(other, field))) {
                throw new Json.ApiError(1, "该" + what + "已绑定其他账号");
            }
        }
        if (!s.useVerifyCode(value, req.str("verifyCode"))) {
            throw new Json.ApiError(10002, "验证码错误或已失效");
        }
        user.addProperty(field, value);
    }

    /** A zip named as an installation package, holding the version it stands for. */
    private static Raw apk(String name) throws Exception {
        // Unlike a real Android package, this archive holds no AndroidManifest.xml and no
        // signature, so Android's package installer cannot install it; only the name and
        // assets/version.txt carry the version.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("assets/version.txt"));
            zip.write(name.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return new Raw(200, "application/vnd.android.package-archive", bytes.toByteArray());
    }

    /** A first login creates the account: no currency, default head. */
    private static JsonObject newUser(State s, String account, boolean mail) {
        JsonObject u = new JsonObject();
        u.addProperty("account", account);
        u.addProperty("mobile", mail ? "" : account);
        u.addProperty("email", mail ? account : "");
        String tail = mail ? account.substring(0, account.indexOf('@')) : account.substring(Math.max(0, account.length() - 4));
        u.addProperty("nickName", "听友" + tail);
        u.addProperty("headImg", "files/head_default.png");
        u.addProperty("signWords", "");
        u.addProperty("candyNum", 0);
        u.addProperty("moonNum", 0);
        u.addProperty("studioId", 0);
        u.addProperty("thirdPartName", "");
        u.addProperty("jpushId", "");
        // ids of deleted accounts are not given again
        u.addProperty("id", Math.max(s.nextId("users"), s.nextId("deletedUsers")));
        s.list("users").add(u);
        u.addProperty("tjId", String.valueOf(10000000 + Json.lng(u, "id")));
        return u;
    }

    /**
     * UserInfo: profile fields plus counts computed from the marks (follow:cv, follow:studio,
     * chase, collect:*) and from the user's orders (rows of "orders" with userId, state 1..8,
     * optional deleted).
     */
    static JsonObject myInfo(State s, JsonObject user) {
        long uid = Json.lng(user, "id");
        JsonObject o = Json.pick(user, "account", "nickName", "headImg", "signWords", "mobile", "email",
                "thirdPartName", "candyNum", "moonNum", "studioId");
        o.addProperty("attentionNum", s.marks(uid, "follow:cv").size() + s.marks(uid, "follow:studio").size());
        o.addProperty("chaseNum", s.marks(uid, "chase").size());
        o.addProperty("collectNum", s.countMarks(uid, "collect:"));
        long[] byState = new long[9];
        for (JsonObject order : s.list("orders")) {
            int state = (int) Json.lng(order, "state");
            boolean deleted = order.has("deleted") && order.get("deleted").getAsBoolean();
            if (Json.lng(order, "userId") == uid && !deleted && state >= 0 && state < byState.length) {
                byState[state]++;
            }
        }
        o.addProperty("unPayNum", byState[1]);
        o.addProperty("unSendNum", byState[2]);
        o.addProperty("unCollectNum", byState[3]);
        o.addProperty("unCommentNum", byState[7]);
        o.addProperty("returnNum", byState[4]);
        return o;
    }
}
