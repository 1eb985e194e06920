/*
 * Builds a TitleBar inside a bare Robolectric activity, sets its title and right text, and reads
 * both back through the ids of its inflated layout. Clicks are gathered as view ids through
 * setOnClick.
 */
package com.brimelor.rediodrama.lib.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.brimelor.rediodrama.lib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TitleBarTest {

    @Test
    public void showsItsTextsFromTheCompiledLayoutAndReportsClicks() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TitleBar titleBar = new TitleBar(activity);
        activity.setContentView(titleBar);
        List<Integer> clicked = new ArrayList<>();
        // clicked::add collects the view id passed for each click the bar reports.
        titleBar.setOnClick(clicked::add);

        titleBar.setTitle("我的订单");
        titleBar.setRightText("编辑");

        assertEquals("我的订单", ((TextView) titleBar.findViewById(R.id.tv_title)).getText().toString());
        TextView right = titleBar.findViewById(R.id.tv_right);
        assertEquals("编辑", right.getText().toString());
        assertEquals(View.VISIBLE, right.getVisibility());

        right.performClick();
        right.performClick(); // a fast second click is not reported
        titleBar.findViewById(R.id.iv_back).performClick();
        assertEquals(2, clicked.size());
        // Two entries, not three: the quick second tap on the right text is dropped, yet the back
        // icon tapped right after still counts, so the drop does not carry over to another view.
        assertTrue(clicked.get(0) == R.id.tv_right && clicked.get(1) == R.id.iv_back);
    }
}
