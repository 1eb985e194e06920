/*
 * Search screen. On start it fetches up to 50 hot keywords and shows them as tags; a tag tap or
 * the keyboard search action stores the keyword in searchKey and runs toSearch. toSearch swaps the
 * hot-key panel for the results panel, sends the keyword query and rebuilds a four-tab ViewPager
 * of search fragments, which read the keyword back through getSearchKey. The cancel button clears
 * the text and brings the hot-key panel back.
 */
package com.brimelor.rediodramas.activity.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brimelor.rediodrama.lib.http.SimpleHttpListener;
import com.brimelor.rediodrama.lib.view.flowlayout.FlowLayout;
import com.brimelor.rediodrama.lib.view.flowlayout.TagAdapter;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.adapter.MyFragmentPageTitlePagerAdapter;
import com.brimelor.rediodramas.base.BaseActivity;
import com.brimelor.rediodramas.bean.SearchHotKeyResult;
import com.brimelor.rediodramas.bean.SearchResult;
import com.brimelor.rediodramas.databinding.ActivitySearchBinding;
import com.brimelor.rediodramas.utils.TabLayoutUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索
 */
public class SearchActivity extends BaseActivity<ActivitySearchBinding> {

    /**
     * Tab titles in the same order as the fragments added in setTabLayoutAndViewPage, because the
     * adapter pairs titles and fragments by index.
     */
    private static List<String> mTitles = Arrays.asList("广播剧", "商城", "音乐", "用户");
    /**
     * Last hot-key response. The tag click handler indexes into it by tag position, so it must be
     * the same list given to the tag adapter.
     */
    private List<SearchHotKeyResult.SearchHotKey> hotKeyList;
    /**
     * Keyword last submitted, read by the result fragments through getSearchKey. It changes only
     * on a tag tap or a non-empty keyboard search, not while the user types.
     */
    private String searchKey = "";

    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, SearchActivity.class));
    }

    @Override
    protected ActivitySearchBinding getViewBinding() {
        return ActivitySearchBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        getHotKey();
    }

    private void getHotKey() {
        Map<String, Object> map = new HashMap<>();
        // The hot-key request uses pageNum with its own page size of 50.
        map.put("pageNum", pageNum);
        map.put("pageSize", 50);

        doPost("v1/hotkey/search/hotkey", map, new SimpleHttpListener<SearchHotKeyResult>() {
            @Override
            public void onSucceed(SearchHotKeyResult result) {
                hotKeyList = result.getResult();
                setHotKey();
            }
        });
    }

    private void setHotKey() {
        // With no hot keys, the hot-key button, divider and tag layout are all hidden and no
        // adapter is set.
        if (hotKeyList == null || hotKeyList.isEmpty()) {
            binding.btHotKey.setVisibility(View.GONE);
            binding.viewLine.setVisibility(View.GONE);
            binding.tagFlowlayout.setVisibility(View.GONE);
            return;
        } else {
            binding.btHotKey.setVisibility(View.VISIBLE);
            binding.viewLine.setVisibility(View.VISIBLE);
            binding.tagFlowlayout.setVisibility(View.VISIBLE);
        }

        LayoutInflater mInflater = LayoutInflater.from(this);
        TagAdapter<SearchHotKeyResult.SearchHotKey> adapter = new TagAdapter<SearchHotKeyResult.SearchHotKey>(hotKeyList) {
            @Override
            public View getView(FlowLayout parent, int position, SearchHotKeyResult.SearchHotKey searchHotKey) {
                // The view is inflated with the flow layout as parent but not attached, so the
                // flow layout's layout params apply while the flow layout adds the view itself.
                View view = mInflater.inflate(R.layout.adapter_tag_search_key, binding.tagFlowlayout, false);
                TextView textView = view.findViewById(R.id.tv_search_key);
                textView.setText(searchHotKey.getKeyName());
                return view;
            }
        };
        binding.tagFlowlayout.setAdapter(adapter);
        binding.tagFlowlayout.setOnTagClickListener((view, position, parent) -> {
            // The edit text is filled first and the cursor moved to the end of the keyword, so the
            // field shows what is being searched.
            binding.etContent.setText(hotKeyList.get(position).getKeyName());
            binding.etContent.setSelection(hotKeyList.get(position).getKeyName().length());
            searchKey = hotKeyList.get(position).getKeyName();
            toSearch();
            // Returning false means the tag click is not reported as consumed.
            return false;
        });
    }

    private void search(boolean isShowLoading) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", PAGE_SIZE);
        // The query text is read from the edit text at call time; both callers of toSearch have
        // just set it to match searchKey.
        map.put("key", binding.etContent.getText().toString());

        doPost("v1/home/comprehensive/searching", map, isShowLoading, new SimpleHttpListener<SearchResult>() {
            @Override
            public void onSucceed(SearchResult result) {

            }
        });
    }

    public String getSearchKey() {
        return searchKey;
    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(view -> finish());
        binding.tvCancel.setOnClickListener(view -> {
            binding.etContent.setText("");
            binding.llHotKey.setVisibility(View.VISIBLE);
            binding.llContent.setVisibility(View.GONE);
        });
        //键盘搜索键触发搜索
        binding.etContent.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // An empty field shows a toast and returns false, so the search action is not
                // consumed and nothing is searched.
                if (TextUtils.isEmpty(binding.etContent.getText().toString())) {
                    showToast("请输入搜索关键字");
                    return false;
                } else {
                    searchKey = binding.etContent.getText().toString();
                    toSearch();
                }
                return true;
            }
            return false;
        });
    }

    private void toSearch() {
        // 1. 隐藏关键词，显示tabBar
        binding.llHotKey.setVisibility(View.GONE);
        binding.llContent.setVisibility(View.VISIBLE);
        // 2. 搜索关键词，刷新列表
        showLoadingDialog();
        // search runs without its own loading indicator because toSearch has already shown one.
        search(false);
        // Each search builds new fragments and a new pager adapter, so every tab loads again with
        // the current searchKey.
        setTabLayoutAndViewPage();
        // 3. 隐藏键盘
        hideSoftKeyboard();
        dismissLoadingDialog();
    }

    private void setTabLayoutAndViewPage() {
        TabLayoutUtil tabLayoutUtil = new TabLayoutUtil();

        List<Fragment> mFragments = new ArrayList<>();
        mFragments.add(RadioDramaSearchFragment.newInstance());
        mFragments.add(ShopSearchFragment.newInstance());
        mFragments.add(MusicSearchFragment.newInstance());
        mFragments.add(UserSearchFragment.newInstance());

        binding.tabLayout.setupWithViewPager(binding.viewPager);
        MyFragmentPageTitlePagerAdapter adapter = new MyFragmentPageTitlePagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        binding.viewPager.setAdapter(adapter);
        // Keeping all four pages offscreen means each fragment stays alive after its first load as
        // the user switches tabs.
        binding.viewPager.setOffscreenPageLimit(mFragments.size());
        binding.viewPager.setCurrentItem(0);

        tabLayoutUtil.setShowUnderline(true);
        tabLayoutUtil.setTabTextSize(15);
        tabLayoutUtil.setTabSelectedTextSize(15);
        tabLayoutUtil.setTabTextColor(getResources().getColor(R.color.color_a2a2a2));
        tabLayoutUtil.setTabSelectedTextColor(getResources().getColor(R.color.color_fcd33a));
        tabLayoutUtil.setTitleSelectedTypeface(Typeface.NORMAL);
        tabLayoutUtil.setTabLineBackground(R.drawable.shape_under_line);
        tabLayoutUtil.setUnderLineMarginEnd(0);
        // This is called after setupWithViewPager, and with 0 to match setCurrentItem(0), so the
        // first tab is drawn as selected.
        tabLayoutUtil.setCustomTabView(this , binding.tabLayout, mTitles,0);
    }
}
