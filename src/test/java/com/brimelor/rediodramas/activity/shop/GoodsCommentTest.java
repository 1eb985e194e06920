/*
 * A Robolectric test of reviewing the goods of order 1403, using the helpers inherited from
 * ShopTestCase. It moves the order from paid to received to reviewed through OrderDetailActivity's
 * single operator button. It feeds pictures to AddGoodsCommentActivity through the picker's
 * listener, first a missing file and then a real one, and submits the text. The result is checked
 * in the server's order state, its comment record and stored object, and the goods' comment count,
 * and finally seen from the goods page.
 */
package com.brimelor.rediodramas.activity.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.brimelor.rediodrama.lib.oss.ALiyunOSS;
import com.brimelor.rediodrama.lib.view.AddPictureView;
import com.brimelor.rediodramas.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import stubserver.Json;

/** Reviewing bought goods: text required, pictures uploaded, the order done afterwards. */
public class GoodsCommentTest extends ShopTestCase {

    /**
     * PictureSelector picks no file under Robolectric, so the pictures enter where the picker
     * hands them to the screen (AddPictureView's listener); from there the app's code uploads them
     * to the stub's OSS endpoint.
     */
    @Test
    public void reviewsTheGoodsOfAReceivedOrderWithAPicture() throws Exception {
        String token = login(PHONE);
        // Order 1403 is paid first so that its detail offers 确认收货.
        pay(1403, true);
        OrderDetailActivity detail = launch(OrderDetailActivity.class, new Intent(app, OrderDetailActivity.class).putExtra("orderId", 1403L));
        waitText(detail, "确认收货");
        // The same operator button changes its label with the order's state: first confirm
        // receipt, then review.
        detail.findViewById(R.id.tv_operator1).performClick();
        confirm("是否确认收货");
        waitText(detail, "评价");
        detail.findViewById(R.id.tv_operator1).performClick();
        AddGoodsCommentActivity review = (AddGoodsCommentActivity) followStartedActivity();
        // Submitting with no text must be refused.
        review.findViewById(R.id.tv_submit).performClick();
        waitToast("请填写内容");

        ALiyunOSS.stsBean = null; // credentials an earlier test's server handed out name its old port
        // The picker's listener is read from AddPictureView's private field, so the test can hand
        // it files as the picker would.
        AddPictureView.OnAddPictureCompleteListener picked = ReflectionHelpers.getField(review.findViewById(R.id.add_picture), "mOnAddPictureCompleteListener");
        LocalMedia missing = new LocalMedia();
        missing.setRealPath(new File(app.getCacheDir(), "missing.png").getPath());
        // A path to a missing file must end in the 图片上传失败 toast.
        picked.onComplete(new ArrayList<>(Collections.singletonList(missing)));
        waitToast("图片上传失败");
        File picture = new File(app.getCacheDir(), "review.png");
        try (InputStream in = new URL(server.baseUrl() + "files/goods3.png").openStream()) {
            Files.copy(in, picture.toPath());
        }
        LocalMedia media = new LocalMedia();
        media.setRealPath(picture.getPath());
        media.setMimeType("image/png");
        picked.onComplete(new ArrayList<>(Collections.singletonList(media)));
        // The server's objects are read under its lock, since uploads arrive on the server's
        // thread.
        waitFor("the upload", () -> {
            synchronized (server.state()) {
                return !server.state().objects.isEmpty();
            }
        });
        // the upload's answer reaches the screen
        waitFor("the picture's address", () -> !ReflectionHelpers.<String>getField(review, "contentImg").isEmpty());

        ((EditText) review.findViewById(R.id.et_content)).setText("专辑音质很好，包装也用心");
        review.findViewById(R.id.tv_submit).performClick();
        waitFor("done", review::isFinishing);
        assertTrue(org.robolectric.shadows.ShadowToast.showedToast("评价完成"));
        // The server holds state 8 for the order after the review, and the detail then shows 已完成.
        assertEquals(8, orderState(1403));
        waitText(detail, "已完成");

        // The first comment record on the server is taken to be this review.
        JsonObject comment = row("comments", 0);
        synchronized (server.state()) {
            // The comment's contentImg must name an object the upload stored.
            assertTrue(server.state().objects.containsKey(Json.str(comment, "contentImg")));
        }
        assertEquals("goods", Json.str(comment, "category"));
        // The review is tied to goods 3, the goods of order 1403.
        assertEquals(3, Json.lng(comment, "relativedId"));
        JsonObject goods = JsonParser.parseString(call("GET", "v1/goods/detail/3", null, token)).getAsJsonObject();
        // The goods detail now counts one comment.
        assertEquals(1, goods.getAsJsonObject("result").get("commentNum").getAsInt());
        // the goods page's 商品评价 opens its comments with the review
        ShopGoodsDetailActivity page = launch(ShopGoodsDetailActivity.class, new Intent(app, ShopGoodsDetailActivity.class).putExtra("goodsId", 3L));
        // The goods page's 商品评价 entry must open a screen that shows the review text.
        page.findViewById(R.id.tv_comment).performClick();
        waitText(followStartedActivity(), "专辑音质很好，包装也用心");
    }
}
