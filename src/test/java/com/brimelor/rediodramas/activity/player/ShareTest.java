/*
 * Checks the share sheet from a drama's detail page and from the player. The share helper opens
 * the sheet, picks a way by title and returns the resulting toast. The test then checks the
 * failure toast for an app that is absent and the link the copy option leaves on the clipboard.
 */
package com.brimelor.rediodramas.activity.player;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.brimelor.rediodrama.lib.http.util.MMKVUtil;
import com.brimelor.rediodramas.activity.home.DramaDetailActivity;
import com.brimelor.rediodramas.activity.player.activity.DramaPlayerActivity;
import com.brimelor.rediodramas.share.ShareDialogFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The share sheet: WeChat, QQ and Weibo are not installed here; copying puts the link on the clipboard. */
public class ShareTest extends PlayerTestCase {

    /** Opens the sheet with the screen's share button and taps one way (by its title); returns the toast. */
    private String share(FragmentActivity screen, View button, String way) {
        button.performClick();
        // Idling lets the click's fragment transaction commit, so findFragmentByTag sees the
        // sheet.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        ShareDialogFragment sheet = (ShareDialogFragment) screen.getSupportFragmentManager()
                .findFragmentByTag(ShareDialogFragment.class.getSimpleName());
        // The ways are listed in the sheet's rvList and may arrive after the sheet shows.
        waitFor("the ways", () -> findText(sheet.binding.rvList, way) != null);
        clickItem(findText(sheet.binding.rvList, way));
        // Idling again runs whatever the chosen way posts, so its toast is the latest one when
        // read.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void platformsAreNotInstalledAndCopyPutsTheLinkOnTheClipboard() throws Exception {
        login("13800138000");
        DramaDetailActivity detail = launch(DramaDetailActivity.class, new Intent(app, DramaDetailActivity.class).putExtra("radioId", 1L));
        waitFor("the detail", () -> findText(detail.getWindow().getDecorView(), "长安夜雨") != null);
        // The detail page opens the sheet from ivRight, and picking 微信好友 ends in the not-installed
        // toast.
        assertEquals("请先安装微信", share(detail, detail.binding.ivRight, "微信好友"));

        // the player shares the episode's link
        MMKVUtil.putInt("play_model", 1);
        DramaPlayerActivity player = openPlayer(1, "雨夜来客");
        // In the player the share button is lyShareTab, and copying confirms with 复制成功.
        assertEquals("复制成功", share(player, player.binding.lyShareTab, "复制链接"));
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link carries radioId 101 and the playing episode's radioPartDramaId 1001.
        assertEquals("https://www.dramaapp.example/share/index.html?radioId=101&radioPartDramaId=1001",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
