/*
 * Logs in, opens the Mine tab of the main screen and taps the sign-in icon, then reads every
 * number on the sign-in dialog in screen order and checks the day labels and their scores.
 */
package com.brimelor.rediodramas.activity.mine;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.activity.MainActivity;
import com.brimelor.rediodramas.pay.PayTestCase;

import org.junit.Test;

import java.util.Arrays;
import java.util.stream.Collectors;

/** The daily sign-in dialog of the Mine tab: eight days, their scores built by the app. */
public class SignInDialogTest extends PayTestCase {

    @Test
    public void showsEightDaysWithRisingScores() throws Exception {
        token = login(PHONE);
        MainActivity main = launch(MainActivity.class, null);
        main.findViewById(R.id.rb_mine).performClick();
        MineFragment mine = fragment(main, MineFragment.class);
        mine.getView().findViewById(R.id.iv_sign_in).performClick();
        // The wait holds until the dialog's view exists and its last score, +34, is drawn, so the
        // read below does not catch a list that is still binding.
        waitFor("the dialog", () -> mine.getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof SignInDialogFragment && f.getView() != null && findText(f.getView(), "+34") != null));
        View dialog = mine.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SignInDialogFragment).findFirst().get().getView();
        // Only texts that are a number with an optional leading plus are kept, so day labels and
        // scores interleave: day 1 with +20, each later day 2 more, up to day 8 with +34.
        assertEquals(Arrays.asList("1", "+20", "2", "+22", "3", "+24", "4", "+26", "5", "+28", "6", "+30", "7", "+32", "8", "+34"),
                texts(dialog).stream().filter(t -> t.matches("\\+?\\d+")).collect(Collectors.toList()));
    }
}
