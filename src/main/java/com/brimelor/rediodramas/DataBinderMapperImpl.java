/*
 * Resolves the app's two player layouts to their generated binding classes for the data-binding
 * runtime. getDataBinder maps a resource id through INTERNAL_LAYOUT_ID_LOOKUP to a local code,
 * checks the root view's tag against the tag that layout expects, and builds the matching binding.
 * getLayoutId goes the other way, from a tag to a resource id, through InnerLayoutIdLookup.
 * Variable ids resolve to names through InnerBrLookup, and collectDependencies hands the runtime
 * the base-adapters mapper as well. All tables are static and filled once when their class loads.
 */
package com.brimelor.rediodramas;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brimelor.rediodramas.databinding.ActivityDramaPlayerBindingImpl;
import com.brimelor.rediodramas.databinding.ActivityFullScreenPlayerBindingImpl;

import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The app's data-binding mapper: maps the two data-binding layouts (the players) to their binding
 * classes. A layout's root carries the tag "layout/<name>_0" that identifies it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_ACTIVITYDRAMAPLAYER = 1;

    private static final int LAYOUT_ACTIVITYFULLSCREENPLAYER = 2;

    /**
     * Maps a resource id to a local code. The codes start at 1 because SparseIntArray.get returns
     * 0 for a missing key, and getDataBinder reads 0 as a layout this mapper does not know.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.brimelor.rediodramas.R.layout.activity_drama_player, LAYOUT_ACTIVITYDRAMAPLAYER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.brimelor.rediodramas.R.layout.activity_full_screen_player, LAYOUT_ACTIVITYFULLSCREENPLAYER);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // An unknown layout falls through to return null rather than throwing.
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A root inflated from one of these layouts carries its tag. An untagged view can't be
            // matched, so it is rejected outright.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYDRAMAPLAYER: {
                    // The layout id and the tag must agree. A drama-player id paired with any
                    // other tag, for example the full-screen player's, throws.
                    if ("layout/activity_drama_player_0".equals(tag)) {
                        return new ActivityDramaPlayerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_drama_player is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYFULLSCREENPLAYER: {
                    if ("layout/activity_full_screen_player_0".equals(tag)) {
                        return new ActivityFullScreenPlayerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_full_screen_player is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    /**
     * Neither layout is a merge layout, so there is nothing to bind from several roots.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // An unknown tag gets null from the map, which becomes 0, the same as a null tag.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for any id other than 0 and 1.
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // Listed so the runtime also consults the base-adapters mapper for ids this one does not
        // know.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Binding variable ids; the players' bindings take "viewModel" as id 1.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(2);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "viewModel");
        }
    }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

        static {
            sKeys.put("layout/activity_drama_player_0", com.brimelor.rediodramas.R.layout.activity_drama_player);
            sKeys.put("layout/activity_full_screen_player_0", com.brimelor.rediodramas.R.layout.activity_full_screen_player);
        }
    }
}
