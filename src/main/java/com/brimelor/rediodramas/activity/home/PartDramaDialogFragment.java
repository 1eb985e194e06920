/*
 * Shows a bottom-anchored dialog with two lists fed by a shared DramaDetailViewModel: a horizontal
 * row of parts and a vertical list of the dramas in the selected part. initData observes the view
 * model's part list, drama list and the two selected positions, and each update refills the local
 * copy and redraws the matching adapter. Tapping a part writes its index back to the view model
 * and asks the DramaDetailHandler to load that part's dramas. Tapping a drama writes its index,
 * reports it with the current part index to the click listener and closes the dialog.
 */
package com.brimelor.rediodramas.activity.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brimelor.rediodrama.lib.http.util.MMKVUtil;
import com.brimelor.rediodramas.DramaApplication;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.adapter.ComAdapter;
import com.brimelor.rediodramas.adapter.ComHolder;
import com.brimelor.rediodramas.base.BaseDialogFragment;
import com.brimelor.rediodramas.bean.DramaBean;
import com.brimelor.rediodramas.bean.PartBean;
import com.brimelor.rediodramas.databinding.DialogFragmentPartDramaBinding;
import com.brimelor.rediodramas.viewmodel.DramaDetailViewModel;

import java.util.ArrayList;
import java.util.List;

public class PartDramaDialogFragment extends BaseDialogFragment<DialogFragmentPartDramaBinding> {
    /**
     * Must be supplied through setMviewModel before initData runs, because initData uses it
     * without a null check.
     */
    private DramaDetailViewModel mviewModel;
    private OnPartDramaClickListener onPartDramaClickListener;
    /**
     * Receives the tapped drama's index in the drama list and the part index that was selected at
     * that moment.
     */
    public interface OnPartDramaClickListener{
        void onPartDramaClick(int position, int partPosition);
    }

    /**
     * Local copy of the view model's selected part index; each part row compares its adapter
     * position with it while binding to decide its background.
     */
    private int selectPartPosition;
    /**
     * Boxed so that it stays null until the view model first emits a selection; while it is null
     * no drama row is highlighted.
     */
    private Integer selectPartDramaPosition;

    private ComAdapter<PartBean> partAdapter;
    /**
     * The adapters hold these lists, and they are refilled in place with clear and addAll, so each
     * adapter keeps pointing at the same list object.
     */
    private List<PartBean> parts = new ArrayList<>();
    private ComAdapter<DramaBean> partDramaAdapter;
    private List<DramaBean> partDramas = new ArrayList<>();

    public static PartDramaDialogFragment newInstance(String dramaName) {
        PartDramaDialogFragment fragment = new PartDramaDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("dramaName", dramaName);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Optional; when it is null, tapping a part only changes the selection and loads no dramas.
     */
    private DramaDetailHandler dramaDetailHandler;
    public void setDramaDetailHandler(DramaDetailHandler dramaDetailHandler) {
        this.dramaDetailHandler = dramaDetailHandler;
    }

    public void setMviewModel(DramaDetailViewModel viewModel) {
        this.mviewModel = viewModel;
    }

    @Override
    protected DialogFragmentPartDramaBinding getViewBinding() {
        return DialogFragmentPartDramaBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // getArguments is read without a null check, so the fragment has to be created through
        // newInstance.
        Bundle bundle = getArguments();
        String dramaName = bundle.getString("dramaName");
        // An empty name keeps the layout's own text; the selected part's name replaces the title
        // later, when that part row binds.
        if (!TextUtils.isEmpty(dramaName)) {
            binding.tvDramaName.setText(dramaName);
        }
    }

    @Override
    public void initData() {
        // The two list LiveData may be null and are then skipped; the two selection LiveData are
        // observed without a check.
        if (mviewModel.getPartList() != null) {
            mviewModel.getPartList().observe(this, this::setParts);
        }
        if (mviewModel.getPartDramaList() != null) {
            mviewModel.getPartDramaList().observe(this, this::setPartDramas);
        }
        // A selection change redraws the rows only if setParts has already built the adapter.
        mviewModel.getSelectPartPosition().observe(this, partPosition -> {
            selectPartPosition = partPosition;
            if (partAdapter != null) {
                partAdapter.notifyDataSetChanged();
            }
        });
        mviewModel.getSelectPartDramaPosition().observe(this, partDramaPosition -> {
            selectPartDramaPosition = partDramaPosition;
            if (partDramaAdapter != null) {
                partDramaAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * A null emission is ignored, so the parts already shown stay on screen.
     */
    private void setParts(List<PartBean> listData) {
        if (listData == null) return;
        this.parts.clear();
        this.parts.addAll(listData);

        // A new layout manager is set on every emission, while the adapter is built only once and
        // is afterwards just notified.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
        binding.rvPartList.setLayoutManager(linearLayoutManager);
        if (partAdapter == null) {
            partAdapter = new ComAdapter<PartBean>(mContext, R.layout.adapter_part_item, parts) {
                @Override
                public void convert(ComHolder holder, PartBean partBean) {
                    holder.setText(R.id.tv_part, partBean.getPartName());
                    // Binding the selected row also switches the dialog title to that part's name,
                    // so the title follows whichever part is drawn as selected.
                    if (selectPartPosition == holder.getAbsoluteAdapterPosition()) {
                        binding.tvDramaName.setText(partBean.getPartName());
                        holder.setText(R.id.tv_part, partBean.getPartName());
                        holder.setBackground(R.id.ll_root, R.drawable.shape_rectangle_gradient_radius3_fccf00);
                    } else {
                        holder.setBackground(R.id.ll_root, R.drawable.shape_rectangle_stroke1_radius3_ffffff);
                    }

                    // Rows pass taps to the ComAdapter listener set below, using the row's
                    // position at tap time rather than at bind time.
                    holder.itemView.setOnClickListener(v -> {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(holder.getAbsoluteAdapterPosition());
                        }
                    });
                }
            };
            binding.rvPartList.setAdapter(partAdapter);
        } else {
            partAdapter.notifyDataSetChanged();
        }

        // Set again after every emission; the lambda reads parts when the tap happens, so it
        // always indexes the current list.
        partAdapter.setOnItemClickListener(position -> {
            // Writing to this LiveData triggers the observer in initData, which stores the index
            // and redraws the part row.
            mviewModel.getSelectPartPosition().setValue(position);
            if (dramaDetailHandler != null) {
                dramaDetailHandler.getPartDramasByRadioPartId(parts.get(position).getId());
            }
        });
    }

    private void setPartDramas(List<DramaBean> listData) {
        if (listData == null) return;
        this.partDramas.clear();
        this.partDramas.addAll(listData);

        // Id of the drama last saved for this user account, or -1 when none is stored; the key is
        // the account string followed by radioPartDramaId.
        int radioPartDramaId = MMKVUtil.getInt(DramaApplication.getInstance().getUserInfo().getAccount() + "radioPartDramaId", -1);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        binding.rvPartDramaList.setLayoutManager(linearLayoutManager);
        if (partDramaAdapter == null) {
            partDramaAdapter = new ComAdapter<DramaBean>(mContext, R.layout.adapter_part_drama_dialog_item, partDramas) {
                @Override
                public void convert(ComHolder holder, DramaBean dramaBean) {
                    holder.setText(R.id.tv_drama_name, dramaBean.getDramaName());
                    // A row is highlighted only when all three hold: a selection exists, it equals
                    // this row's position, and the row's drama id equals the stored id. For
                    // example, selection 2 on the row at position 2 stays in the normal colour if
                    // its id differs from the stored one.
                    if (selectPartDramaPosition != null && selectPartDramaPosition == holder.getAbsoluteAdapterPosition() && radioPartDramaId == dramaBean.getId()) {
                        holder.setTextColor(R.id.tv_drama_name, getResources().getColor(R.color.color_fce237));
                    } else {
                        holder.setTextColor(R.id.tv_drama_name, getResources().getColor(R.color.color_26292a));
                    }

                    holder.itemView.setOnClickListener(v -> {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(holder.getAbsoluteAdapterPosition());
                        }
                    });
                }
            };
            binding.rvPartDramaList.setAdapter(partDramaAdapter);
        } else {
            partDramaAdapter.notifyDataSetChanged();
        }

        // The listener gets the part index stored at tap time, and then the dialog closes itself.
        partDramaAdapter.setOnItemClickListener(position -> {
            mviewModel.getSelectPartDramaPosition().setValue(position);
            if (onPartDramaClickListener != null) {
                onPartDramaClickListener.onPartDramaClick(position, selectPartPosition);
            }
            dismiss();
        });
    }

    public void setOnPartDramaClickListener(OnPartDramaClickListener onPartDramaClickListener) {
        this.onPartDramaClickListener = onPartDramaClickListener;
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
