/*
 * Shows picked images in a four-column grid of square cells, with a trailing add cell until nine
 * images exist. The grid and its adapter share the mSelected list. The add cell opens the picture
 * selector seeded with that list, a successful pick replaces the list as a whole, and the delete
 * badge removes one entry. Both paths end in onPicturesChanged, which redraws every cell and hands
 * the whole list to the listener. Cancelling the selector leaves the list untouched.
 */
package com.brimelor.rediodrama.lib.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.brimelor.rediodrama.lib.R;
import com.brimelor.rediodrama.lib.util.DensityUtil;
import com.brimelor.rediodrama.lib.view.picselector.GlideEngine;
import com.brimelor.rediodrama.lib.view.picselector.ImageCompressEngine;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加图片的九宫格：每行 4 格，最后一格是“+”，点它从相册选图（已选的带入，最多 9 张，选后压缩）；
 * 每张图右上角可删除。选图完成或删除后，把当前全部图片交给 OnAddPictureCompleteListener。
 */
public class AddPictureView extends RecyclerView {

    /**
     * Number of columns in each grid row.
     */
    private static final int SPAN_COUNT = 4;
    /**
     * Upper limit on picked images; it is passed to the selector and also hides the add cell once
     * reached.
     */
    private static final int MAX_SELECT_NUM = 9;
    private static final int TYPE_PICTURE = 0;
    private static final int TYPE_ADD = 1;

    /**
     * Shared by the adapter and the selector and replaced, not merged, after each pick; the
     * listener receives this same list object, so later deletions change a list it may still hold.
     */
    private ArrayList<LocalMedia> mSelected = new ArrayList<>();
    private OnAddPictureCompleteListener mOnAddPictureCompleteListener;

    public interface OnAddPictureCompleteListener {
        void onComplete(List<LocalMedia> result);
    }

    public AddPictureView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddPictureView(@NonNull Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new GridLayoutManager(context, SPAN_COUNT));
        // Turns off nested scrolling so the grid does not take part in a parent's nested scroll.
        setNestedScrollingEnabled(false);
        setAdapter(new PictureAdapter());
    }

    public void setOnAddPictureCompleteListener(OnAddPictureCompleteListener listener) {
        mOnAddPictureCompleteListener = listener;
    }

    private void openGallery() {
        // The current selection is passed in so earlier picks show as checked and count toward the
        // nine-image limit; the compress engine runs before results come back.
        PictureSelector.create(getContext())
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setCompressEngine(new ImageCompressEngine())
                .setMaxSelectNum(MAX_SELECT_NUM)
                .setSelectedData(mSelected)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // The result holds everything checked in the selector, including earlier
                        // picks, so replacing the list instead of appending avoids duplicates.
                        mSelected = result;
                        onPicturesChanged();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    private void onPicturesChanged() {
        // A full refresh is used because the count can change by more than one and the add cell
        // appears or disappears at the limit.
        getAdapter().notifyDataSetChanged();
        if (mOnAddPictureCompleteListener != null) {
            mOnAddPictureCompleteListener.onComplete(mSelected);
        }
    }

    private class PictureAdapter extends RecyclerView.Adapter<ViewHolder> {

        /**
         * For example, 3 images give 4 cells, and 9 images give 9 cells with no add cell.
         */
        @Override
        public int getItemCount() {
            // 没到上限时末尾多一格“+”
            return mSelected.size() < MAX_SELECT_NUM ? mSelected.size() + 1 : mSelected.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Every position past the images is the add cell, which is only ever the last one.
            return position < mSelected.size() ? TYPE_PICTURE : TYPE_ADD;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            // Cells are built in code; the grid column sets the width, and SquareFrameLayout
            // copies it to the height.
            SquareFrameLayout cell = new SquareFrameLayout(context);
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            // 4 dp on every side leaves 8 dp between neighboring cells.
            int margin = DensityUtil.dp2px(4);
            params.setMargins(margin, margin, margin, margin);
            cell.setLayoutParams(params);
            if (viewType == TYPE_ADD) {
                TextView add = new TextView(context);
                add.setText("+");
                add.setGravity(Gravity.CENTER);
                add.setTextColor(Color.parseColor("#999999"));
                add.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
                add.setBackgroundResource(R.drawable.shape_rectangle_radius6_f6f6f6);
                cell.addView(add, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                // ViewHolder is abstract, so an empty anonymous subclass wraps the cell.
                return new ViewHolder(cell) {
                };
            }
            // Child order matters: onBindViewHolder reads the image as child 0 and the delete
            // badge as child 1.
            CustomRoundAngleImageView image = new CustomRoundAngleImageView(context);
            image.setRadius(DensityUtil.dp2px(6));
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(image, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            ImageView delete = new ImageView(context);
            delete.setImageResource(R.mipmap.ic_black_cha_close);
            int size = DensityUtil.dp2px(18);
            cell.addView(delete, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END));
            return new ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            SquareFrameLayout cell = (SquareFrameLayout) holder.itemView;
            if (getItemViewType(position) == TYPE_ADD) {
                // Listeners are attached on every bind because holders are reused across
                // positions.
                cell.setOnClickListener(v -> openGallery());
                return;
            }
            LocalMedia media = mSelected.get(position);
            // Glide loads the image path asynchronously into child 0.
            Glide.with(cell.getContext()).load(media.getAvailablePath()).into((ImageView) cell.getChildAt(0));
            cell.getChildAt(1).setOnClickListener(v -> {
                // The position is read at click time, not bind time, because earlier removals
                // shift the items; NO_POSITION (-1) or an out-of-range index is ignored.
                int index = holder.getAdapterPosition();
                if (index >= 0 && index < mSelected.size()) {
                    mSelected.remove(index);
                    onPicturesChanged();
                }
            });
        }
    }

    /**
     * 高度等于宽度的格子。
     */
    private static class SquareFrameLayout extends FrameLayout {

        SquareFrameLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Passes the width spec as the height spec too, so a cell 90 px wide is also 90 px
            // tall.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }
}
