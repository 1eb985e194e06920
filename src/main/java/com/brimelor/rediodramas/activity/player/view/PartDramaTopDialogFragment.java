/*
 * Shows a bottom dialog with a horizontal row of parts and a vertical list of the dramas in the
 * selected part, letting the user switch what the shared player plays. initView restores the
 * player result cached in MMKV under per-account ids, and initData finds the saved part and drama
 * positions and fills both lists from it. Tapping another part fetches that part's works from the
 * server and prepares matching MusicItems. Tapping a drama either installs those items as a new
 * playlist or skips within the current one, may open the player activity, saves the chosen ids and
 * closes the dialog.
 */
package com.brimelor.rediodramas.activity.player.view;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.brimelor.rediodrama.lib.http.HttpClient;
import com.brimelor.rediodrama.lib.http.SimpleHttpListener;
import com.brimelor.rediodrama.lib.http.util.MMKVUtil;
import com.brimelor.rediodrama.lib.util.GsonUtil;
import com.brimelor.rediodramas.DramaApplication;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.adapter.ComAdapter;
import com.brimelor.rediodramas.adapter.ComHolder;
import com.brimelor.rediodramas.base.BaseDialogFragment;
import com.brimelor.rediodramas.bean.DramaBean;
import com.brimelor.rediodramas.bean.DramaPlayerResult;
import com.brimelor.rediodramas.bean.PartBean;
import com.brimelor.rediodramas.bean.PartDramaNewResult;
import com.brimelor.rediodramas.databinding.DialogFragmentPartDramaBinding;
import com.brimelor.rediodramas.utils.ActivityStack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import snow.player.audio.MusicItem;
import snow.player.playlist.Playlist;

public class PartDramaTopDialogFragment extends BaseDialogFragment<DialogFragmentPartDramaBinding> {

    private ComAdapter<PartBean> partAdapter;
    private ComAdapter<DramaBean> partDramaAdapter;
    private List<PartBean> parts = new ArrayList<>();
    private List<DramaPlayerResult.PartDramaInfoBean> partMyDramas = new ArrayList<>();
    private List<DramaBean> partDramas = new ArrayList<>();
    private List<DramaPlayerResult.PartInfoBean> partList;
    private int selectPartPosition;
    /**
     * Boxed so it can be null; the drama row binder treats null like -1, meaning no drama is
     * highlighted.
     */
    private Integer selectPartDramaPosition;
    private int radioPartId;
    private int radioPartDramaId;
    private DramaPlayerResult dramaPlayerResult;
    private int radioId;
    private List<MusicItem> myMusicItemList;
    /**
     * Counts part-list requests so only the newest reply is used: tap part A (seq 1), then B (seq
     * 2), and if A's reply arrives last its captured 1 differs from 2 and it is dropped.
     */
    private int partDramasRequestSeq;

    public static PartDramaTopDialogFragment newInstance() {
        PartDramaTopDialogFragment fragment = new PartDramaTopDialogFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected DialogFragmentPartDramaBinding getViewBinding() {
        return DialogFragmentPartDramaBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // The account prefix gives each user separate saved ids; -1 is read back when nothing was
        // saved yet.
        radioPartDramaId = MMKVUtil.getInt(DramaApplication.getInstance().getUserInfo().getAccount() + "radioPartDramaId", -1);
        radioPartId = MMKVUtil.getInt(DramaApplication.getInstance().getUserInfo().getAccount() + "radioPartId", -1);
        radioId = MMKVUtil.getInt(DramaApplication.getInstance().getUserInfo().getAccount() + "radioId", -1);

        // The cache key joins the three ids as text, e.g. part 5, drama 12 and radio 3 give
        // "play_choose_item_2" + "5" + "12" + "3"; with no cached JSON every field keeps its
        // default.
        String jsonStr = MMKVUtil.getString("play_choose_item_2" + radioPartId + radioPartDramaId + radioId);
        if (!TextUtils.isEmpty(jsonStr)) {

            dramaPlayerResult = GsonUtil.jsonToObj(jsonStr, DramaPlayerResult.class);

            partList = dramaPlayerResult.result.partList;
            partMyDramas = dramaPlayerResult.result.partDramas;

            String radioDramaNameStr = dramaPlayerResult.result.radioDramaName;
            if (!TextUtils.isEmpty(radioDramaNameStr)) {
                binding.tvDramaName.setText(radioDramaNameStr);
            }
        }
    }

    @Override
    public void initData() {
        // Building stops only when both lists are null; with no cached JSON partList stays null
        // but partMyDramas keeps its empty list, so both lists are still set up and stay empty.
        if (partList == null && partMyDramas == null) return;

        selectPartPosition = getSelectPartPosition();
        selectPartDramaPosition = getSelectPartDramaPosition();

        setParts(getMakeParts());

        setPartDramas(getMakeDramas());
    }

    /**
     * Linear scan for the first part whose id equals the saved radioPartId; -1 when none matches
     * or the list is missing.
     */
    private int getSelectPartPosition() {
        if (partList == null) return -1;
        int position = -1;
        for (int i = 0; i < partList.size(); i++) {
            if (radioPartId == partList.get(i).id) {
                position = i;
                break;
            }
        }
        return position;
    }

    /**
     * Same scan over the drama entries against the saved radioPartDramaId.
     */
    private int getSelectPartDramaPosition() {
        if (partMyDramas == null) return -1;
        int position = -1;
        for (int i = 0; i < partMyDramas.size(); i++) {
            if (radioPartDramaId == partMyDramas.get(i).id) {
                position = i;
                break;
            }
        }
        return position;
    }

    private List<PartBean> getMakeParts() {
        List<PartBean> parts = new ArrayList<>();
        if (partList == null) return parts;
        for (int i = 0; i < partList.size(); i++) {
            PartBean partBean = new PartBean();
            partBean.setPartName(partList.get(i).partName);
            partBean.setId(partList.get(i).id);
            partBean.setRadioId(partList.get(i).radioId);
            parts.add(partBean);
        }
        return parts;
    }

    /**
     * Drama beans keep the order of partMyDramas, so an adapter position is also an index into
     * partMyDramas and into the playlist built from it.
     */
    private List<DramaBean> getMakeDramas() {
        List<DramaBean> dramas = new ArrayList<>();
        if (partMyDramas == null) return dramas;
        for (int i = 0; i < partMyDramas.size(); i++) {
            DramaBean drama = new DramaBean();
            drama.setDramaPath(partMyDramas.get(i).dramaPath);
            drama.setDramaName(partMyDramas.get(i).dramaName);
            drama.setDramaImg(partMyDramas.get(i).dramaImg);
            drama.setFileType(partMyDramas.get(i).fileType);
            drama.setId(partMyDramas.get(i).id);
            drama.setCategory(partMyDramas.get(i).category);
            // The bean's radioId comes from the saved radio id, while its radioPartId is copied
            // from the entry's own radioId.
            drama.setRadioId(radioId);
            drama.setRadioPartId(partMyDramas.get(i).radioId);
            dramas.add(drama);
        }
        return dramas;
    }

    /**
     * The adapter keeps a reference to this.parts, so the list is refilled in place and then
     * notified rather than replaced.
     */
    private void setParts(List<PartBean> parts) {
        if (parts == null) return;
        this.parts.clear();
        this.parts.addAll(parts);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        binding.rvPartList.setLayoutManager(layoutManager);

        if (partAdapter == null) {
            partAdapter = new ComAdapter<PartBean>(mContext, R.layout.adapter_part_item, this.parts) {
                @Override
                public void convert(ComHolder holder, PartBean item) {
                    holder.setText(R.id.tv_part, item.getPartName());
                    // The selection field is read at bind time, so changing it and calling
                    // notifyDataSetChanged moves the highlight.
                    if (selectPartPosition == holder.getAbsoluteAdapterPosition()) {
                        holder.setText(R.id.tv_part, item.getPartName());
                        holder.setBackground(R.id.ll_root, R.drawable.shape_rectangle_gradient_radius3_fccf00);
                    } else {
                        holder.setBackground(R.id.ll_root, R.drawable.shape_rectangle_stroke1_radius3_ffffff);
                    }
                    // The position is read when the row is clicked, not when it is bound, so it
                    // stays correct after rows move.
                    holder.itemView.setOnClickListener(view -> {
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
        // The lambda parameter has the same name as the field, so the field is reached through the
        // outer this; a tap on the part already selected does nothing.
        partAdapter.setOnItemClickListener(selectPartPosition -> {
            if (PartDramaTopDialogFragment.this.selectPartPosition == selectPartPosition) {
                return;
            }
            PartDramaTopDialogFragment.this.selectPartPosition = selectPartPosition;
            partAdapter.notifyDataSetChanged();
            getPartDramasByRadioPartId(partList.get(selectPartPosition).id);
        });
    }

    /**
     * Each call invalidates earlier replies and clears the prepared items, so a drama tap before
     * this reply arrives finds no items.
     */
    public void getPartDramasByRadioPartId(long radioPartId) {
        final int requestSeq = ++partDramasRequestSeq;
        myMusicItemList = null;
        Map<String, Object> map = new HashMap<>();
        // The "radioId" query parameter carries the part id passed in, together with the cached
        // result's category.
        map.put("radioId", radioPartId);
        map.put("category", dramaPlayerResult.result.category);
        HttpClient.get("v2/part/works/list", map, new SimpleHttpListener<PartDramaNewResult>() {
            @Override
            public void onSucceed(PartDramaNewResult data) {
                if (requestSeq != partDramasRequestSeq) return;
                partMyDramas = data.getResult();
                // The new part's list starts with no drama highlighted.
                selectPartDramaPosition = -1;
                setPartDramas(getMakeDramas());

                // One MusicItem per drama, in list order, so the tapped drama's position is also
                // its index in the playlist.
                myMusicItemList = new ArrayList<>();
                for (DramaPlayerResult.PartDramaInfoBean myDrama : partMyDramas) {
                    Bundle bundle = new Bundle();
                    // "radioId" and "radioPartId" hold the part id that was passed in.
                    bundle.putInt("radioId", (int) radioPartId);
                    bundle.putInt("radioPartDramaId", myDrama.id);
                    bundle.putInt("radioPartId", (int) radioPartId);
                    bundle.putString("bgstr", myDrama.bgStr);
                    bundle.putString("subtitlePath", myDrama.subtitlePath);
                    bundle.putSerializable("partDramaInfoBean", myDrama);
                    MusicItem musicItem = new MusicItem.Builder()
                            .setTitle(myDrama.dramaName)
                            .setArtist(dramaPlayerResult.result.radioDramaName)
                            .autoDuration()
                            .setUri(myDrama.dramaPath)
                            .setIconUri(myDrama.dramaImg)
                            .setExtra(bundle)
                            .build();
                    myMusicItemList.add(musicItem);
                }
            }
        });
    }

    /**
     * Refills the shared partDramas list in place and reuses the adapter once it has been created,
     * as setParts does.
     */
    private void setPartDramas(List<DramaBean> dramas) {
        if (dramas == null) return;
        partDramas.clear();
        partDramas.addAll(dramas);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        binding.rvPartDramaList.setLayoutManager(linearLayoutManager);
        if (partDramaAdapter == null) {
            partDramaAdapter = new ComAdapter<DramaBean>(mContext, R.layout.adapter_part_drama_dialog_item, partDramas) {
                @Override
                public void convert(ComHolder holder, DramaBean item) {
                    holder.setText(R.id.tv_drama_name, item.getDramaName());
                    // The null check prevents unboxing a null Integer in the comparison.
                    if (selectPartDramaPosition != null && selectPartDramaPosition == holder.getAbsoluteAdapterPosition()) {
                        holder.setTextColor(R.id.tv_drama_name, getResources().getColor(R.color.color_fce237));
                    } else {
                        holder.setTextColor(R.id.tv_drama_name, getResources().getColor(R.color.color_26292a));
                    }
                    holder.itemView.setOnClickListener(view -> {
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
        // The listener is told first; the playback changes and saved ids below follow.
        partDramaAdapter.setOnItemClickListener(partDramaPosition -> {
            selectPartDramaPosition = partDramaPosition;
            if (onPartDramaClickListener != null) {
                onPartDramaClickListener.onPartDramaClick(partDramaPosition, selectPartPosition);
            }
            // radioPartId is the part saved when the dialog opened and is not changed here, so
            // this branch runs whenever the selected part differs from that saved part.
            if (selectPartPosition >= 0 && radioPartId != partList.get(selectPartPosition).id) {
                // If the fetched list is empty or its reply hasn't arrived, the method returns
                // without changing playback or dismissing, although the position and the listener
                // call above already happened.
                if (myMusicItemList == null || myMusicItemList.size() < 1) {
                    return;
                }

                // Replaces the shared player's playlist with the fetched part's items, starting at
                // the tapped drama.
                Playlist myPlayList = new Playlist.Builder().appendAll(myMusicItemList).build();
                DramaApplication.getInstance().mPlayerClient.setPlaylist(myPlayList, selectPartDramaPosition, true);

                // Only dramas with fileType 2 also bring the player activity forward.
                if (partDramas.get(partDramaPosition).getFileType() == 2) {
                    getMainActivityIntent(partDramas.get(partDramaPosition), selectPartPosition, selectPartDramaPosition);
                }

                // Both ids are saved so the next opening of the dialog restores this part and
                // drama.
                MMKVUtil.putInt(DramaApplication.getInstance().getUserInfo().getAccount() + "radioPartId", partList.get(selectPartPosition).id);
                MMKVUtil.putInt(DramaApplication.getInstance().getUserInfo().getAccount() + "radioPartDramaId", partMyDramas.get(selectPartDramaPosition).id);
            } else {
                // Same part as saved: the current playlist already matches this list, so only the
                // position changes and only the drama id is saved.
                DramaApplication.getInstance().mPlayerClient.skipToPosition(selectPartDramaPosition);
                if (partDramas.get(partDramaPosition).getFileType() == 2) {
                    getMainActivityIntent(partDramas.get(partDramaPosition), selectPartPosition, selectPartDramaPosition);
                }
                MMKVUtil.putInt(DramaApplication.getInstance().getUserInfo().getAccount() + "radioPartDramaId", partMyDramas.get(selectPartDramaPosition).id);
            }
            dismiss();
        });
    }

    /**
     * Targets the player activity by class name with ACTION_MAIN; SINGLE_TOP keeps an instance
     * already on top instead of stacking a new one, and the receiver must read these exact extra
     * keys.
     */
    private void getMainActivityIntent(DramaBean partDramaInfoBean, int selectPartPosition, Integer selectPartDramaPosition) {
        if (partDramaInfoBean == null) return;
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("partPosion", selectPartPosition);
        intent.putExtra("dramaPosion", selectPartDramaPosition);
        intent.putExtra("dramaBean", partDramaInfoBean);
        intent.setComponent(new ComponentName(DramaApplication.getInstance(), "com.brimelor.rediodramas.activity.player.activity.DramaPlayerActivity"));
        // The first activity in ActivityStack is used to start the player activity.
        ActivityStack.getFirstActivity().startActivity(intent);
    }

    /**
     * Optional; it is called on every drama tap, before any early return.
     */
    private OnPartDramaClickListener onPartDramaClickListener;

    public interface OnPartDramaClickListener {
        void onPartDramaClick(int partDramaPosition, int partPosition);
    }

    public void setOnPartDramaClickListener(OnPartDramaClickListener onPartDramaClickListener) {
        this.onPartDramaClickListener = onPartDramaClickListener;
    }

    /**
     * Anchors the dialog to the bottom of the screen.
     */
    @Override
    public int setGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int setWindowAnimations() {
        // Sets the enter and exit animations of the dialog window.
        return R.style.pop_anim_style2;
    }
}
