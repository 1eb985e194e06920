/*
 * Drives the drama detail layout: it loads a work's collection of parts, then the work detail, and
 * fills the part strip, episode strip, brief, reward, favorite-role, CV and recommendation
 * sections of the bound LayoutDramaDetailBinding. Loading is chained: initData registers LiveData
 * observers, the collect request feeds the detail request, and the detail result picks a part and
 * either requests that part's episodes or posts the detail's own episodes. Part and episode lists
 * travel through DramaDetailViewModel LiveData, and the observers render them, so selection state
 * lives both in the view model and in the mirrored fields here. The context must be a
 * BaseActivity, since every request, observer and dialog casts it.
 */
package com.brimelor.rediodramas.activity.home;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.brimelor.rediodrama.lib.http.SimpleHttpListener;
import com.brimelor.rediodrama.lib.http.util.MMKVUtil;
import com.brimelor.rediodrama.lib.util.DensityUtil;
import com.brimelor.rediodrama.lib.util.LogUtil;
import com.brimelor.rediodrama.lib.util.NumberUtils;
import com.brimelor.rediodrama.lib.util.StringUtil;
import com.brimelor.rediodramas.DramaApplication;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.activity.mine.CVDetailActivity;
import com.brimelor.rediodramas.activity.player.activity.DramaPlayerActivity;
import com.brimelor.rediodramas.adapter.ComAdapter;
import com.brimelor.rediodramas.adapter.ComHolder;
import com.brimelor.rediodramas.adapter.HomeTypeFiveAdapter;
import com.brimelor.rediodramas.base.BaseActivity;
import com.brimelor.rediodramas.bean.AwardBean;
import com.brimelor.rediodramas.bean.CVBean;
import com.brimelor.rediodramas.bean.CollectDramaBean;
import com.brimelor.rediodramas.bean.CollectDramaResult;
import com.brimelor.rediodramas.bean.DramaBean;
import com.brimelor.rediodramas.bean.DramaDetailResult;
import com.brimelor.rediodramas.bean.DramaPayParam;
import com.brimelor.rediodramas.bean.DramaPlayerResult;
import com.brimelor.rediodramas.bean.FavoriteListResult;
import com.brimelor.rediodramas.bean.PartBean;
import com.brimelor.rediodramas.bean.PartDramaResult;
import com.brimelor.rediodramas.databinding.LayoutDramaDetailBinding;
import com.brimelor.rediodramas.utils.ActivityStack;
import com.brimelor.rediodramas.utils.CenterLinearLayoutManager;
import com.brimelor.rediodramas.viewmodel.DramaDetailViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DramaDetailHandler {

    /**
     * Window in milliseconds that the list observers compare against lastClickTime; updates
     * arriving inside it are dropped.
     */
    private static final int FAST_CLICK_DELAY_TIME = 1000;
    private Context context;
    private LayoutDramaDetailBinding binding;
    /**
     * Id sent as radioId to the collect and detail requests; a part click replaces it with that
     * part's id before the detail is fetched again.
     */
    private long radioId;
    private DramaBean detail;
    /**
     * Backing lists for partAdapter and partDramaAdapter; they are cleared and refilled in place,
     * so the adapters, created once, keep seeing the current data.
     */
    private List<PartBean> parts = new ArrayList<>();
    private List<DramaBean> partDramas = new ArrayList<>();
    private InitDramaItemListener initDramaItemListener;
    /**
     * When true, part chips go in rvDramaSeriesList and episodes in rvSeasonList, the reverse of
     * the detail page, and the selected part is taken from the view model instead of from radioId.
     */
    private boolean isFromPlayer = false;
    public DramaDetailViewModel viewModel;
    private DramaPlayerResult.PartDramaInfoBean partDramaInfoBean;
    private ComAdapter<PartBean> partAdapter;
    private ComAdapter<DramaBean> partDramaAdapter;
    /**
     * Null means no episode is highlighted; it is set by the view model observer or by a matching
     * saved play record.
     */
    private Integer selectPartDramaPosition; //选中哪集在剧
    private boolean isStretch;
    /**
     * Index into parts of the highlighted chip, also used to choose which part's episodes are
     * requested.
     */
    private int selectPartPosition;
    private ComAdapter<CVBean> cvAdapter;
    private boolean isShowAllCV;
    private HomeTypeFiveAdapter homeTypeFiveAdapter;
    /**
     * Starts at 0, so updates are not throttled until this value is set close to the current time.
     */
    private long lastClickTime = 0;
    /**
     * Collect result cached so a part click can rebuild the part list without repeating the
     * collect request.
     */
    private List<CollectDramaBean> resultList;
    private final List<CVBean> cvDataList = new ArrayList<>();
    private final List<DramaBean> recDramas = new ArrayList<>();

    /**
     * Same as the five-argument form with isFromPlayer false, the plain detail page.
     */
    public void initData(Context context, LayoutDramaDetailBinding binding, DramaDetailViewModel mViewModel, long radioId) {
        initData(context, binding, mViewModel, radioId, false);
    }

    public void initData(Context context, LayoutDramaDetailBinding binding, DramaDetailViewModel mViewModel, long radioId, boolean isFromPlayer) {
        this.context = context;
        this.binding = binding;
        this.viewModel = mViewModel;
        this.radioId = radioId;
        this.isFromPlayer = isFromPlayer;
        // Observers are registered first, so the values the requests later post to the view model
        // are rendered by setParts and setPartDramas.
        setViewModel();
        requestData();
    }

    private void setViewModel() {
        //广播部的数据
        viewModel.getPartList().observe((BaseActivity) context, data -> {
            // Drops a part-list update that arrives within FAST_CLICK_DELAY_TIME ms of
            // lastClickTime.
            if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
                return;
            }
            // isFromPlayer decides which RecyclerView hosts the part chips; the episode observer
            // below uses the other one.
            setParts(data, isFromPlayer ? binding.rvDramaSeriesList :binding.rvSeasonList);
        });
        viewModel.getPartDramaList().observe((BaseActivity) context, data -> {
            if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
                return;
            }
            setPartDramas(data, isFromPlayer ?  binding.rvSeasonList : binding.rvDramaSeriesList);
        });
        viewModel.getSelectPartPosition().observe((BaseActivity) context, partPosition -> {
            // Mirrors the view model selection and repaints, so convert re-evaluates which chip
            // gets the highlighted background.
            selectPartPosition = partPosition;
            if (partAdapter != null) {
                partAdapter.notifyDataSetChanged();
            }
        });
        //监听选择  在剧中那集
        viewModel.getSelectPartDramaPosition().observe((BaseActivity) context, partDramaPosition -> {
            // Same mirroring for the episode strip, whose convert compares against this nullable
            // value.
            selectPartDramaPosition = partDramaPosition;
            if (partDramaAdapter != null) {
                partDramaAdapter.notifyDataSetChanged();
            }
        });
    }

    public void scrollToPosition(RecyclerView recyclerView, int position, CenterLinearLayoutManager centerLinearLayoutManager) {
        // The scroll is posted 200 ms later on the view's message queue, so it runs after the
        // layout manager and adapter set in the same pass.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                recyclerView.scrollToPosition(position);
            }
        }, 200);
    }

    private void requestData() {
        // Start of the load chain: the collect request runs first, and its success starts the
        // detail request.
        getDramaPartList();
    }

    /**
     * 作品详情
     */
    private void getDramaDetail(List<CollectDramaBean> resultList) {
        Map<String, Object> params = new HashMap<>();
        params.put("radioId", radioId);
        ((BaseActivity) context).doGet("v2/works/detail", params, new SimpleHttpListener<DramaDetailResult>() {
            @Override
            public void onSucceed(DramaDetailResult result) {
                // The success path drives every section: the part list is rebuilt from the collect
                // result, the detail is published, then each section is filled in order.
                detail = result.getResult();
                // Must run before getSelectPosion and setChooseSeries, which both read
                // detail.getPartList().
                makePartList(detail, resultList);
                viewModel.getDramaDetail().setValue(detail);
                if (!isFromPlayer) {
                    // On the detail page the highlighted part is the one whose id equals radioId;
                    // in player mode selectPartPosition keeps the value delivered by the view
                    // model.
                    selectPartPosition = getSelectPosion(radioId);
                }
                setChooseSeries();
                setBrief();
                setAward();
                // Music works skip the favorite-role request and the CV section; only the
                // recommendations follow.
                if (!"music".equals(detail.getCategory())){
                    getFavoriteList();
                    setCVList();
                }
                setRecommendDrama();
            }

            @Override
            public void onFailed(DramaDetailResult result) {
                super.onFailed(result);
                ((BaseActivity) context).showToast("数据为空");
            }
        });
    }

    /***
     * 获取指定ID的部在列表中的位置，找不到时为0
     */
    private int getSelectPosion(long radioId) {
        // Scans every part and keeps the last index whose id equals radioId, or 0 when none
        // matches; e.g. part ids 5, 7, 9 give 1 for radioId 7 and 0 for radioId 8.
        int selectPosion = 0;
        if (detail.getPartList() == null) {
            return 0;
        }
        for (int i = 0; i < detail.getPartList().size(); i++) {
            if (detail.getPartList().get(i).getId() == radioId) {
                selectPosion = i;
            }
        }
        return selectPosion;
    }

    /**
     * 构造广播部的数据
     */
    private void makePartList(DramaBean detail, List<CollectDramaBean> result) {
        List<PartBean> partBeans = new ArrayList<>();
        // With no collect data the detail keeps the part list the server returned; otherwise that
        // list is replaced as a whole.
        if (result == null || result.size() < 1) return;
        for (CollectDramaBean data : result) {
            PartBean partBean = new PartBean();
            partBean.setCurrent(data.current);
            // id and radioId both take the collect entry's radioId, and a later part click uses
            // that id as the new radioId for the detail request.
            partBean.setId(data.radioId);
            partBean.setRadioId(data.radioId);
            partBean.setPartName(data.name);
            partBeans.add(partBean);
        }
        detail.setPartList(partBeans);
    }

    /**
     * 获取已发布的广播部
     */
    private void getDramaPartList() {
        Map<String, Object> params = new HashMap<>();
        params.put("radioId", radioId);
        ((BaseActivity) context).doGet("v1/works/collect", params, new SimpleHttpListener<CollectDramaResult>() {
            @Override
            public void onSucceed(CollectDramaResult result) {
                // Kept for later part clicks, which call getDramaDetail with this list directly.
                resultList = result.getResult();
                getDramaDetail(result.getResult());
            }

            @Override
            public void onFailed(CollectDramaResult result) {
                super.onFailed(result);
                ((BaseActivity) context).showToast("数据为空");
            }
        });
    }

    /**
     * 忠爱之人
     */
    private void getFavoriteList() {
        Map<String, Object> params = new HashMap<>();
        params.put("radioId", radioId);
        ((BaseActivity) context).doGet("v1/drama/favorite/list", params, false, new SimpleHttpListener<FavoriteListResult>() {
            @Override
            public void onSucceed(FavoriteListResult result) {
                // Fills the favorite-role section or hides it when the response list is empty.
                setFavoriteList(result.getResult());
            }
        });
    }

    private void setChooseSeries() {
        // The update-time description and the more button appear only on the detail page.
        if (!isFromPlayer) {
            binding.btChooseSeries.setDesc(detail.getUpdateTimeDesc());
            binding.btChooseSeries.setMoreVisible(View.VISIBLE);
        }
        if ("music".equals(detail.getCategory())) {
            binding.btChooseSeries.setTitle("音乐列表");
        }
        // With parts available, the episodes of the selected part are fetched; otherwise the
        // detail's own episode list is posted straight to the view model. The part list is posted
        // afterwards in both cases.
        if (detail.getPartList() != null && detail.getPartList().size() > 0) {
            getPartDramasByRadioPartId(detail.getPartList().get(selectPartPosition).getId()); //根据部获取在剧
        } else {
            viewModel.getPartDramaList().setValue(detail.getPartDramas());
        }
        viewModel.getPartList().setValue(detail.getPartList());
    }

    public int getSelectPartPosition(){
        return selectPartPosition;
    }

    private void setParts(List<PartBean> parts, RecyclerView rvSeasonList) {
        // A null or empty list hides the strip and leaves this.parts and the adapter as they were.
        if (parts == null || parts.isEmpty()) {
            rvSeasonList.setVisibility(View.GONE);
            return;
        }
        rvSeasonList.setVisibility(View.VISIBLE);
        // Copies into the list the adapter was built on instead of swapping the reference.
        this.parts.clear();
        this.parts.addAll(parts);
        // A new horizontal layout manager is attached on every call.
        CenterLinearLayoutManager layoutManager = new CenterLinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        layoutManager.setStackFromEnd(false);
        rvSeasonList.setLayoutManager(layoutManager);
        // The adapter is created once; later calls only notify it about the refilled parts.
        if (partAdapter == null) {
            partAdapter = new ComAdapter<PartBean>(context, R.layout.adapter_part_item, this.parts) {
                @Override
                public void convert(ComHolder holder, PartBean data) {
                    holder.setText(R.id.tv_part, data.getPartName());
                    // The chip at selectPartPosition gets the filled background, and every other
                    // chip gets the outlined one.
                    if (selectPartPosition == holder.getAbsoluteAdapterPosition()) {
                        holder.setBackground(R.id.ll_root, R.drawable.shape_rectangle_gradient_radius3_fccf00);
                    } else {
                        holder.setBackground(R.id.ll_root, R.drawable.shape_rectangle_stroke1_radius3_ffffff);
                    }
                    holder.itemView.setOnClickListener(view -> {
                        // Tapping the chip that is already selected does nothing.
                        if (mOnItemClickListener != null && holder.getAbsoluteAdapterPosition() != selectPartPosition) {
                            mOnItemClickListener.onItemClick(holder.getAbsoluteAdapterPosition());
                        }
                    });
                }
            };
            rvSeasonList.setAdapter(partAdapter);
        }else {
            partAdapter.notifyDataSetChanged();
        }
        // The click listener is reattached on every call. A click posts the position to the view
        // model, whose observer updates selectPartPosition, then switches radioId to that part and
        // reloads the detail with the cached collect list.
        partAdapter.setOnItemClickListener(position -> {
            viewModel.getSelectPartPosition().setValue(position);
            radioId = this.parts.get(position).getId();
            getDramaDetail(resultList);
        });
        scrollToPosition(rvSeasonList, selectPartPosition, layoutManager);
    }

    /**
     * 根据广播部ID获取在剧
     *
     * @param radioPartId 广播部ID
     */
    public void getPartDramasByRadioPartId(long radioPartId) {
        // Requests one part's episodes by its id and the work's category, so detail must already
        // be set.
        Map<String, Object> params = new HashMap<>();
        params.put("radioId", radioPartId);
        params.put("category",detail.getCategory());
        ((BaseActivity) context).doGet("v2/part/works/list", params, new SimpleHttpListener<PartDramaResult>() {
            @Override
            public void onSucceed(PartDramaResult result) {
                // LiveData.setValue notifies active observers synchronously, so when the observer
                // is active, setPartDramas has already refilled partDramas before the check below.
                viewModel.getPartDramaList().setValue(result.getResult());
                // Only on the detail page with the last part selected does the header switch to
                // the newest episode's name followed by the update time.
                if (!isFromPlayer && (selectPartPosition == parts.size() - 1)) {
                    if (partDramas != null && partDramas.size() > 0) {
                        binding.btChooseSeries.setDesc("更新至  " + partDramas.get(partDramas.size() - 1).getDramaName() + "  (" + detail.getUpdateTimeDesc() + ")");
                    }
                }
            }
        });
    }

    /**
     * 填充在剧数据
     *
     * @param partDramas 对应广播部在剧
     */
    private void setPartDramas(List<DramaBean> partDramas, RecyclerView rvDramaSeriesList) {
        // Null or empty input clears the cached episodes and hides the strip.
        if (partDramas == null || partDramas.isEmpty()) {
            this.partDramas.clear();
            rvDramaSeriesList.setVisibility(View.GONE);
            return;
        }

        rvDramaSeriesList.setVisibility(View.VISIBLE);
        this.partDramas.clear();
        this.partDramas.addAll(partDramas);
        if (this.partDramas.isEmpty()) {
            rvDramaSeriesList.setVisibility(View.GONE);
        } else {
            rvDramaSeriesList.setVisibility(View.VISIBLE);
        }
        LogUtil.e("xxxxxxxxxxxxxxxxxxxxx-" + MMKVUtil.getInt(DramaApplication.getInstance().getUserInfo().getAccount() + radioId + "record", -1));

        // The saved play record is read from MMKV under account + radioId + "record", with -1 as
        // the default, and matched against episode ids. For ids 11, 12, 13 and a stored 12 the
        // index is 1 and becomes the selection; no match leaves the selection unchanged.
        int selectPosition = getSelectPosionDrama(this.partDramas, MMKVUtil.getInt(DramaApplication.getInstance().getUserInfo().getAccount() + radioId + "record", -1));
        LogUtil.e("xxxxxxxxxxxxxxxxxxxxx-" + selectPosition);
        if (selectPosition != -1) {
            this.selectPartDramaPosition = selectPosition;
        }

        CenterLinearLayoutManager layoutManager = new CenterLinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        rvDramaSeriesList.setLayoutManager(layoutManager);
        if (partDramaAdapter == null) {
            partDramaAdapter = new ComAdapter<DramaBean>(context, R.layout.adapter_part_drama_item, this.partDramas) {
                @Override
                public void convert(ComHolder holder, DramaBean data) {
                    holder.setText(R.id.tv_issue, data.getDramaName());
                    holder.setText(R.id.tv_drama_name, data.getDramaSubName());
                    holder.setText(R.id.tv_comment_count, String.valueOf(data.getCommentCount()));
                    // fileType 2 puts the video icon left of the episode title with 5 dp padding;
                    // other types clear it, because recycled views may still carry the icon.
                    if (data.getFileType() == 2) {
                        Drawable img_grey = DramaApplication.getInstance().getResources().getDrawable(R.mipmap.ic_video_img);
                        ((TextView) (holder.getView(R.id.tv_issue)))
                                .setCompoundDrawablesWithIntrinsicBounds(img_grey, null, null, null);
                        ((TextView) (holder.getView(R.id.tv_issue)))
                                .setCompoundDrawablePadding(DensityUtil.dp2px(5));
                    } else {
                        ((TextView) (holder.getView(R.id.tv_issue)))
                                .setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    }

                    // Null-checked because selectPartDramaPosition is an Integer that stays null
                    // until a selection exists.
                    if (selectPartDramaPosition != null && selectPartDramaPosition == holder.getAbsoluteAdapterPosition()) {
                        holder.setBackground(R.id.ll_root, R.drawable.shape_rectangle_gradient_radius3_fccf00);
                    } else {
                        holder.setBackground(R.id.ll_root, R.drawable.shape_rectangle_stroke1_radius3_ffffff);
                    }
                    holder.itemView.setOnClickListener(view -> {
                        // Unlike the part chips, the selected episode can be tapped again.
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(holder.getAbsoluteAdapterPosition());
                        }
                    });
                }
            };
            rvDramaSeriesList.setAdapter(partDramaAdapter);
        } else {
            partDramaAdapter.notifyDataSetChanged();
        }

        // A click publishes the position to the view model, which repaints the highlight, then
        // opens the episode or hands it over.
        partDramaAdapter.setOnItemClickListener(position -> {
            viewModel.getSelectPartDramaPosition().setValue(position);
            onDramaItemClick(position);
        });
        // Targets the item after the selection unless the selection is the last item: with 3
        // episodes, selection 1 scrolls to 2, and selection 2 stays at 2.
        if (selectPartDramaPosition != null)
            scrollToPosition(rvDramaSeriesList, selectPartDramaPosition < this.partDramas.size() - 1 ? selectPartDramaPosition + 1 : selectPartDramaPosition, layoutManager);
    }

    private int getSelectPosionDrama(List<DramaBean> dramaBeans, long radioId) {
        // Returns the last index whose id equals radioId, or -1 for a null list or no match; the
        // int record is widened to long for the comparison.
        int selectPosion = -1;
        if (dramaBeans == null) {
            return selectPosion;
        }
        for (int i = 0; i < dramaBeans.size(); i++) {
            if (dramaBeans.get(i).getId() == radioId) {
                selectPosion = i;
            }
        }
        return selectPosion;
    }

    /**
     * 剧集简介
     */
    private void setBrief() {
        // In player mode the brief is the selected episode's introduction, set only when the index
        // lies within partDramas; on the detail page it is the work's introduction.
        if (isFromPlayer) {
            if (selectPartDramaPosition != null && selectPartDramaPosition < this.partDramas.size()) {
                binding.tvBrief.setText(partDramas.get(selectPartDramaPosition).getIntroduction());
            }
        } else {
            binding.tvBrief.setText(detail.getIntroduction());
        }
        // Each tap toggles between unlimited lines and two lines, and isStretch records which one
        // is showing.
        binding.ivStretch.setOnClickListener(v -> {
            if (!isStretch) {
                binding.tvBrief.setMaxLines(Integer.MAX_VALUE);
            } else {
                binding.tvBrief.setMaxLines(2);
            }
            isStretch = !isStretch;
        });

    }

    /**
     * 赏析奖励
     */
    private void setAward() {
        // openReward 2 hides both the reward panel and the reward button; any other value shows
        // them.
        if (detail.getOpenReward() == 2) {
            //关闭打赏按钮
            binding.clReward.setVisibility(View.GONE);
            binding.btReward.setVisibility(View.GONE);
        } else {
            binding.clReward.setVisibility(View.VISIBLE);
            binding.btReward.setVisibility(View.VISIBLE);
        }
        //加载图片
        Glide.with(context).load(StringUtil.checkUrlProfix(detail.getRadioImg())).into(binding.ivDramaImg);
        String str = String.format("已有 %s 人打赏本剧", NumberUtils.longToStr(detail.getAwardCount()));
        SpannableString spannableString = new SpannableString(str);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.color_ff9000));
        // Colors from index 2 up to just before 人, i.e. the number with its surrounding spaces:
        // for a count shown as 15, str is 已有 15 人打赏本剧, 人 sits at 6, and the span covers 2 to 6.
        spannableString.setSpan(foregroundColorSpan, 2, str.indexOf("人"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvRewardCount.setText(spannableString);

        // The arrow shows only when there are awards to rank.
        if (!detail.getAwardList().isEmpty()) {
            binding.ivArrowRight.setVisibility(View.VISIBLE);
        } else {
            binding.ivArrowRight.setVisibility(View.GONE);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        binding.rvRewardList.setLayoutManager(linearLayoutManager);
        // A new adapter is attached on each call; tapping any avatar opens the reward ranking for
        // the current radioId.
        binding.rvRewardList.setAdapter(new ComAdapter<AwardBean>(context, R.layout.adapter_reward_list_item, detail.getAwardList()) {
            @Override
            public void convert(ComHolder holder, AwardBean data) {
                Glide.with(context).load(StringUtil.checkUrlProfix(data.getHeadImg()))
                        .circleCrop()
                        .placeholder(R.mipmap.ic_default_circle_head)
                        .error(R.mipmap.ic_default_circle_head)
                        .into((ImageView) holder.getView(R.id.iv_head));
                holder.setOnItemClickListener(v -> RewardRankActivity.actionStart(context, radioId));
            }
        });

        binding.tvToReward.setOnClickListener(v -> {
            RewardDialogFragment rewardDialogFragment = RewardDialogFragment.newInstance(radioId, detail.getStudioId(), "打赏");
            rewardDialogFragment.show(((BaseActivity) context).getSupportFragmentManager(), RewardDialogFragment.class.getSimpleName());
            // A successful reward restarts the whole load chain from the collect request, so
            // counts and lists are refreshed.
            rewardDialogFragment.setOnRewardClickListener(() -> getDramaPartList());
        });

        binding.clReward.setOnClickListener(v -> RewardRankActivity.actionStart(context, radioId));

    }


    /**
     * 挚爱角色
     */
    private void setFavoriteList(List<FavoriteListResult.Favorite> favoriteList) {
        // A null or empty list hides both the title and the grid.
        if (favoriteList == null || favoriteList.isEmpty()) {
            binding.btLoveRole.setVisibility(View.GONE);
            binding.rvLoveRoleList.setVisibility(View.GONE);
            return;
        }
        binding.btLoveRole.setVisibility(View.VISIBLE);
        binding.rvLoveRoleList.setVisibility(View.VISIBLE);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        binding.rvLoveRoleList.setLayoutManager(gridLayoutManager);
        // A decoration is added only when none exists, because this method runs on every detail
        // reload and each added decoration would stack more spacing.
        if (binding.rvLoveRoleList.getItemDecorationCount() < 1) {
            int itemSpace = DensityUtil.dp2px(20);
            GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(2, itemSpace, false);
            binding.rvLoveRoleList.addItemDecoration(itemDecoration);
        }
        // A new adapter is built per call; tapping an item opens CherishActivity with that
        // favorite's id.
        binding.rvLoveRoleList.setAdapter(new ComAdapter<FavoriteListResult.Favorite>(context, R.layout.adapter_favorite_item, favoriteList) {
            @Override
            public void convert(ComHolder holder, FavoriteListResult.Favorite data) {
                Glide.with(context).load(StringUtil.checkUrlProfix(data.getHeadImg())).into((ImageView) holder.getView(R.id.iv_img));
                holder.setText(R.id.tv_nick_name, data.getPlayName());
                holder.setOnItemClickListener(v -> CherishActivity.actionStart(mContext, data.getFavoriteId()));
            }
        });

    }

    /**
     * 主演CV
     */
    private void setCVList() {
        List<CVBean> mainCvList = detail.getMainCvList();
        if (mainCvList == null || mainCvList.isEmpty()) {
            binding.rlCv.setVisibility(View.GONE);
            binding.rvCvList.setVisibility(View.GONE);
            return;
        }
        binding.rlCv.setVisibility(View.VISIBLE);
        binding.rvCvList.setVisibility(View.VISIBLE);
        // The count shows the full list size even while only six CVs are listed.
        binding.tvCvCount.setText(String.format("共 %d 人", mainCvList.size()));
        cvDataList.clear();
        // The collapsed view holds at most six CVs; e.g. eight CVs show six until the count is
        // tapped.
        if (mainCvList.size() > 6) {
            cvDataList.addAll(mainCvList.subList(0, 6));
        } else {
            cvDataList.addAll(mainCvList.subList(0, mainCvList.size()));
        }

        if (cvAdapter == null) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
            binding.rvCvList.setLayoutManager(gridLayoutManager);
            if (binding.rvCvList.getItemDecorationCount() < 1) {
                int itemSpace = DensityUtil.dp2px(15);
                GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(3, itemSpace, true);
                binding.rvCvList.addItemDecoration(itemDecoration);
            }
            // The adapter is created once around cvDataList. Later calls and the click handler
            // below refill that same list and only notify.
            cvAdapter = new ComAdapter<CVBean>(context, R.layout.adapter_main_cv_item, cvDataList) {
                @Override
                public void convert(ComHolder holder, CVBean data) {
                    Glide.with(context).load(StringUtil.checkUrlProfix(data.getCvHeadIng()))
                            .circleCrop()
                            .placeholder(R.mipmap.ic_default_circle_head)
                            .error(R.mipmap.ic_default_circle_head)
                            .into((ImageView) holder.getView(R.id.iv_head));
                    holder.setText(R.id.tv_cv_name, data.getCvName());
                    holder.setText(R.id.tv_play_name, String.format("饰:%s", data.getPlayName()));
                    holder.setOnItemClickListener(v -> CVDetailActivity.actionStart(mContext, data.getCvId()));
                }
            };

            binding.rvCvList.setAdapter(cvAdapter);
        } else {
            cvAdapter.notifyDataSetChanged();
        }

        // 展开/收起全部CV
        binding.tvCvCount.setOnClickListener(view -> {
            cvDataList.clear();
            if (!isShowAllCV) {
                cvDataList.addAll(mainCvList);
            } else {
                if (mainCvList.size() > 6) {
                    cvDataList.addAll(mainCvList.subList(0, 6));
                } else {
                    cvDataList.addAll(mainCvList.subList(0, mainCvList.size()));
                }
            }
            isShowAllCV = !isShowAllCV;
            cvAdapter.notifyDataSetChanged();
        });
    }

    /**
     * 相关推荐
     */
    private void setRecommendDrama() {
        // Music works get their own title; an empty recommendation list returns early, leaving the
        // grid as it was.
        if ("music".equals(detail.getCategory())) {
            binding.btRecommend.setTitle("相关推荐");
        }
        List<DramaBean> recDramaList = detail.getRecDramaList();
        if (recDramaList == null || recDramaList.isEmpty()) {
            return;
        }
        recDramas.clear();
        recDramas.addAll(recDramaList);
        if (homeTypeFiveAdapter == null) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
            binding.rvRecommendList.setLayoutManager(gridLayoutManager);
            if (binding.rvRecommendList.getItemDecorationCount() < 1) {
                int itemSpace = DensityUtil.dp2px(13);
                GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(3, itemSpace, true);
                binding.rvRecommendList.addItemDecoration(itemDecoration);
            }
            // Built on recDramas, which is refilled in place on later calls.
            homeTypeFiveAdapter = new HomeTypeFiveAdapter(context, R.layout.adapter_home_type_eight, recDramas);
            homeTypeFiveAdapter.setFrom("drama");
            binding.rvRecommendList.setAdapter(homeTypeFiveAdapter);
        } else {
            // Like cvAdapter, an existing adapter refreshes recDramas, which was refilled above.
            homeTypeFiveAdapter.notifyDataSetChanged();
        }

    }

    public void setInitDramaItemListener(InitDramaItemListener initDramaItemListener) {
        this.initDramaItemListener = initDramaItemListener;
    }

    /**
     * When ActivityStack.getFirstActivity() is a DramaPlayerActivity, the episode goes to
     * initDramaItemListener, if one is set, instead of starting a new player; otherwise the player
     * starts with the part index and episode index. position must lie within partDramas.
     */
    public void onDramaItemClick(int position) {
        if (ActivityStack.getFirstActivity() instanceof DramaPlayerActivity) {
            if (initDramaItemListener != null)
                initDramaItemListener.initDramaItemListener(partDramas.get(position));
        } else {
            DramaBean bean = partDramas.get(position);
            DramaPlayerActivity.actionStart(context, bean, selectPartPosition, position);
        }
    }

    /**
     * Kept so that a second purchase dialog is not opened while the first is still added.
     */
    BuyDramaDialogFragment dialogFragment;

    public void showPayDialog(DramaPayParam param) {
        if (dialogFragment != null && dialogFragment.isAdded()) {
            return;
        }
        dialogFragment = BuyDramaDialogFragment.newInstance(param);
        dialogFragment.show(((BaseActivity) context).getSupportFragmentManager(), BuyDramaDialogFragment.class.getSimpleName());
        // After payment, a repeat purchase only shows a toast, while a first purchase reloads
        // everything from the collect request.
        dialogFragment.setOnPaySuccessClickListener(() -> {
            if (param.isBuyAgain()) {
                ((BaseActivity) context).showToast("购买成功");
            } else {
                getDramaPartList();
            }
        });
    }

    /**
     * Callback that onDramaItemClick uses in player mode to pass the chosen episode to the host.
     */
    public interface InitDramaItemListener {
        void initDramaItemListener(DramaBean item);
    }
}
