/*
 * Opens search from the main activity, taps a hot key and checks the result tabs. It separately
 * checks that an empty keyword is refused and that a typed one fills the goods and people tabs.
 * Result tabs are found by fragment type and selected by ViewPager position; the tests use 1 for
 * goods, 2 for music and 3 for people.
 */
package com.brimelor.rediodramas.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brimelor.rediodramas.AppTestCase;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Search: hot keys, and the four result tabs matching the keyword. */
public class SearchTest extends AppTestCase {

    /**
     * Returns the view of the first fragment of the type. A tab the pager has not yet created
     * fails the test, so a tab is shown before it is looked up.
     */
    private static View tab(SearchActivity search, Class<? extends Fragment> type) {
        for (Fragment f : search.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static int count(View page) {
        RecyclerView list = page.findViewById(R.id.rv_list);
        // A hidden list counts as 0, so a tab that swapped its list for the no-data view does not
        // report the old adapter's items.
        return list.getAdapter() == null || list.getVisibility() != View.VISIBLE ? 0 : list.getAdapter().getItemCount();
    }

    private void showTab(SearchActivity search, int position) {
        ((androidx.viewpager.widget.ViewPager) search.findViewById(R.id.viewPager)).setCurrentItem(position);
    }

    @Test
    public void aHotKeyFindsTheDramasMusicAndPeopleItNames() throws Exception {
        login("13800138000");
        MainActivity main = launch(MainActivity.class, null);
        main.findViewById(R.id.iv_search).performClick();
        SearchActivity search = (SearchActivity) followStartedActivity();
        View root = search.getWindow().getDecorView();
        waitFor("the hot keys", () -> findText(root, "立牌") != null);
        assertTrue(texts(root.findViewById(R.id.tag_flowlayout)).containsAll(java.util.Arrays.asList("长安夜雨", "江寒", "悬疑")));

        // Tapping a hot key copies it into the input and runs the search, so no editor action is
        // needed here.
        clickItem(findText(root.findViewById(R.id.tag_flowlayout), "江寒"));
        assertEquals("江寒", ((EditText) search.findViewById(R.id.et_content)).getText().toString());
        View dramas = tab(search, RadioDramaSearchFragment.class);
        // the dramas 江寒 voices
        waitFor("dramas", () -> count(dramas) == 5);
        assertTrue(texts(dramas).contains("长安夜雨"));
        showTab(search, 2);
        View music = tab(search, MusicSearchFragment.class);
        waitFor("music", () -> count(music) == 1 && findText(music, "长安夜雨·主题曲") != null);
        showTab(search, 3);
        View people = tab(search, UserSearchFragment.class);
        waitFor("people", () -> count(people) == 1 && findText(people, "江寒") != null);
    }

    @Test
    public void anEmptyKeywordIsRefusedAndATypedOneSearchesGoodsToo() {
        SearchActivity search = launch(SearchActivity.class, null);
        EditText input = search.findViewById(R.id.et_content);
        // A search action on an empty field is refused with a toast, and the result area stays
        // gone.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, search.findViewById(R.id.ll_content).getVisibility());

        input.setText("长安");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        showTab(search, 1);
        View goods = tab(search, ShopSearchFragment.class);
        // The keyword 长安 must match two goods.
        waitFor("goods", () -> count(goods) == 2);
        assertTrue(texts(goods).contains("沈砚亚克力立牌"));
        showTab(search, 3);
        View people = tab(search, UserSearchFragment.class);
        // The people tab gives no count to wait on when empty. The visible include_no_data view is
        // the sign that its empty answer has arrived.
        waitFor("no people", () -> people.findViewById(R.id.include_no_data).getVisibility() == View.VISIBLE);
    }
}
