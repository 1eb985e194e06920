/*
 * Shows a bottom-anchored dialog with one tappable text row per option and thin dividers between
 * the rows, plus a cancel view taken from the inflated layout. The factory methods put the labels
 * and an optional array of per-row color resource ids into the fragment arguments, and initData
 * reads them back and builds the rows. Every row and the cancel view share one click listener. It
 * reports the row index, or TYPE_CANCEL for cancel, to the registered listener and then dismisses
 * the dialog.
 */
package com.brimelor.rediodramas.base;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brimelor.rediodrama.lib.util.DensityUtil;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.databinding.DialogFragmentCommonBinding;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 自定义的底部选项弹窗
 */
public class CommonDialogFragment extends BaseDialogFragment<DialogFragmentCommonBinding> {
    /**
     * Bundle keys for the option labels and for the parallel array of color resource ids.
     */
    private static final String ARGS_TAG = "CHOSE_ITEM_TAG";
    private static final String COLORS_TAG = "CHOSE_ITEM_COLORS_TAG";
    ArrayList<String> choseItems = new ArrayList<>();
    /**
     * Position reported for the cancel view; row positions start at 0, so -1 cannot clash with
     * them.
     */
    public static final int TYPE_CANCEL = -1;
    private onPopupClickListener itemClickListener;
    /**
     * Color resource ids indexed like choseItems; a missing entry or a 0 entry falls back to the
     * default text color.
     */
    int[] itemTextColors;

    /**
     * Copies the labels into an ArrayList because the Bundle stores string lists as ArrayList; a
     * null array throws on its length.
     */
    public static CommonDialogFragment newInstance(String[] _choseItems) {
        CommonDialogFragment fragment = new CommonDialogFragment();
        Bundle args = new Bundle();
        ArrayList<String> data = new ArrayList<>(_choseItems.length);
        data.addAll(Arrays.asList(_choseItems));
        args.putStringArrayList(ARGS_TAG, data);
        fragment.setArguments(args);
        return fragment;
    }

    public static CommonDialogFragment newInstance(String[] _choseItems, int[] _itemColors) {
        CommonDialogFragment fragment = new CommonDialogFragment();
        Bundle args = new Bundle();
        ArrayList<String> data = new ArrayList<>(_choseItems.length);
        data.addAll(Arrays.asList(_choseItems));
        args.putStringArrayList(ARGS_TAG, data);
        // The color array is stored as given, so it may be null or shorter than the label list.
        args.putIntArray(COLORS_TAG, _itemColors);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected DialogFragmentCommonBinding getViewBinding() {
        return DialogFragmentCommonBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        // Labels are appended to the initially empty choseItems; with no arguments, initItems
        // still runs and the dialog shows only the cancel view.
        if (getArguments() != null) {
            ArrayList<String> data = getArguments().getStringArrayList(ARGS_TAG);
            itemTextColors = getArguments().getIntArray(COLORS_TAG);
            if (data != null) {
                choseItems.addAll(data);
            }
        }
        initItems();
    }

    /**
     * Each view's tag holds its position as a boxed Integer, unboxed here; the dialog dismisses
     * after any tap, whether or not a listener is set.
     */
    private View.OnClickListener itemChoseListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int pos = (int) v.getTag();
            if (itemClickListener != null) {
                itemClickListener.onSelect(pos);
            }
            dismiss();
        }
    };

    private void initItems() {

        // A row height of 55dp and a divider height of 0.5dp, converted to pixels.
        int mHeight = DensityUtil.dp2px(55f);
        int lineHeight = DensityUtil.dp2px(0.5f);

        // Walks the labels backwards and inserts each view at index 0, so the final order matches
        // choseItems: for three items the list grows [t2], [line, t2], [t1, line, t2], [line, t1,
        // line, t2], [t0, line, t1, line, t2]. Dividers are added only for i > 0, so they fall
        // between rows and never above the first one.
        for (int i = choseItems.size() - 1; i >= 0; i--) {
            String item = choseItems.get(i);
            TextView textView = new TextView(getContext());
            textView.setText(item);
            textView.setGravity(Gravity.CENTER);
            textView.setBackgroundResource(R.drawable.selector_btn_pressing);
            textView.setTextSize(15);
            textView.setTag(i);
            textView.setOnClickListener(itemChoseListener);

            // Array entries are resource ids resolved through ContextCompat, not raw color values,
            // and are used only when present and nonzero.
            int colorResId = com.brimelor.rediodramas.R.color.color_222222;
            if (itemTextColors != null && i < itemTextColors.length
                    && itemTextColors[i] != 0) {
                colorResId = itemTextColors[i];
            }

            textView.setTextColor(ContextCompat.getColor(getContext(), colorResId));

            textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mHeight));
            binding.llContent.addView(textView, 0);
            if(0 < i){
                View line = new View(getContext());
                line.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, lineHeight));
                line.setBackgroundResource(R.color.color_eeeeee);
                binding.llContent.addView(line, 0);
            }
        }

        // The cancel view is found by id in the inflated layout and tagged with TYPE_CANCEL, so
        // the shared listener reports -1 for it.
        View cancelView = mRootView.findViewById(R.id.tv_cancel);
        cancelView.setTag(TYPE_CANCEL);
        cancelView.setOnClickListener(itemChoseListener);
    }

    public void setItemClickListener(onPopupClickListener listener) {
        itemClickListener = listener;
    }

    public interface onPopupClickListener {
        void onSelect(int pos);
    }

    @Override
    public int setGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int setWindowAnimations() {
        return R.style.pop_anim_style2;
    }
}
