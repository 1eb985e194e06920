/*
 * Lists the seeded user's chased dramas, newest first, and checks that a tap starts the drama page
 * with its radioId. Unchasing on drama pages launched beside the still-open list must remove rows
 * from it. Once the remaining ids 3 and 1 are unchased too, the list is empty and the no-data view
 * shows.
 */
package com.brimelor.rediodramas.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.activity.home.DramaDetailActivity;

import org.junit.Test;

import java.util.List;

/** Chased dramas: newest chase first, a tap opens the drama, unchasing elsewhere reloads the list. */
public class ChaseTest extends MineTestCase {

    @Test
    public void listsChasedDramasOpensOneAndDropsItWhenUnchasedThere() throws Exception {
        login(PHONE);
        ChaseActivity chase = launch(ChaseActivity.class, null);
        waitText(chase, "山河故人");
        List<String> texts = texts(root(chase));
        assertTrue(texts.toString(), texts.indexOf("山河故人") < texts.indexOf("星海来信")
                && texts.indexOf("星海来信") < texts.indexOf("长安夜雨"));
        clickItem(findText(root(chase), "星海来信"));
        Intent page = nextStarted(DramaDetailActivity.class);
        // 星海来信 is radio 2, and the loop below unchases the other two, so together they cover every
        // seeded chase.
        assertEquals(2L, page.getLongExtra("radioId", 0));

        // unchased on the drama's page, which tells the others
        DramaDetailActivity detail = launch(DramaDetailActivity.class, page);
        waitText(detail, "已追剧");
        detail.findViewById(R.id.rl_binge_watching).performClick();
        waitFor("the list without 星海来信", () -> findText(root(chase), "星海来信") == null);
        assertTrue(texts(root(chase)).contains("长安夜雨"));

        // the last two unchased: the empty first page leaves no row behind
        for (long radioId : new long[]{3, 1}) {
            DramaDetailActivity other = launch(DramaDetailActivity.class,
                    new Intent(app, DramaDetailActivity.class).putExtra("radioId", radioId));
            waitText(other, "已追剧");
            other.findViewById(R.id.rl_binge_watching).performClick();
            // Each unchase leads to a reload of the list, and waiting here keeps the next launch
            // from overlapping the previous reload.
            waitForCalls("the unchase and the list's reload");
        }
        waitFor("the no-data view", () -> chase.binding.includeNoData.rlNoData.getVisibility() == View.VISIBLE);
        // The adapter is emptied as well, so no old row remains behind the no-data view.
        assertEquals(0, chase.binding.rvList.getAdapter().getItemCount());
    }
}
