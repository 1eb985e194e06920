/*
 * Shows the detail screen for one radio drama, identified by the id passed in the launch intent. A
 * view model created in initData emits the drama, and each emission fills in the header: blurred
 * background, cover, author, producer, counts and buy bar. The embedded detail section, episode
 * picking and payment are handed to a DramaDetailHandler that shares the same binding, view model
 * and id. Toggling the chase posts to the server and then patches the local drama and its counts.
 * EventBus events either move the selected episode or part, or, after a comment is added, rerun
 * initData.
 */
package com.brimelor.rediodramas.activity.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.brimelor.rediodrama.lib.http.SimpleHttpListener;
import com.brimelor.rediodrama.lib.http.bean.BaseResultBean;
import com.brimelor.rediodrama.lib.util.NumberUtils;
import com.brimelor.rediodrama.lib.util.StringUtil;
import com.brimelor.rediodrama.lib.view.DialogUtils;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.activity.mine.StudioDetailActivity;
import com.brimelor.rediodramas.base.BaseActivity;
import com.brimelor.rediodramas.base.statusbar.OsUtil;
import com.brimelor.rediodramas.bean.DramaBean;
import com.brimelor.rediodramas.bean.DramaPayParam;
import com.brimelor.rediodramas.bean.DramaPlayerResult;
import com.brimelor.rediodramas.bean.PartBean;
import com.brimelor.rediodramas.databinding.ActivityDramaDetailBinding;
import com.brimelor.rediodramas.event.AddCommentSuccess;
import com.brimelor.rediodramas.event.DramaDetailEvent;
import com.brimelor.rediodramas.event.UserMsg;
import com.brimelor.rediodramas.share.ShareDialogFragment;
import com.brimelor.rediodramas.share.ShareInfo;
import com.brimelor.rediodramas.viewmodel.DramaDetailViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.ColorFilterTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DramaDetailActivity extends BaseActivity<ActivityDramaDetailBinding> {
    /**
     * Read from the "radioId" extra in initData, and 0 when the extra is absent. It is sent in
     * chase requests and used to open the comment list.
     */
    private long radioId;
    public DramaDetailViewModel viewModel;
    /**
     * Stays null until the view model first emits, so every click path that reads it checks for
     * null first.
     */
    private DramaBean detail;
    private DramaDetailHandler detailHandler;
    private DramaPlayerResult.PartDramaInfoBean partDramaInfoBean;

    /**
     * FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing instance of this screen in
     * the task, instead of stacking another detail page on top of them.
     */
    public static void actionStart(Context context, long radioId) {
        Intent intent = new Intent(context, DramaDetailActivity.class);
        intent.putExtra("radioId", radioId);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected ActivityDramaDetailBinding getViewBinding() {
        return ActivityDramaDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        setStatusBarPlaceVisible(false);
        // The title bar's height is only known after layout, so the padding is set in the first
        // global-layout callback. viewBg is padded by status bar height plus title height, and the
        // listener then removes itself so later layout passes don't recompute it.
        binding.llTitle.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener(){
            @Override
            public void onGlobalLayout() {
                int statusBarHeight = OsUtil.getStatusBarHeight(DramaDetailActivity.this);
                binding.viewBg.setPadding(0, statusBarHeight + binding.llTitle.getHeight(), 0, 0);
                binding.llTitle.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        setStatusBarTextDark(this, false);
        setShowPlayClient(85);
    }

    @Override
    public void initData() {
        radioId = getIntent().getLongExtra("radioId", 0);
        // Calling the factory's create directly builds a new view model on every call. initData
        // runs again after a comment is added, and each run gets a fresh model, observer and
        // handler.
        viewModel = new ViewModelProvider.AndroidViewModelFactory(getApplication()).create(DramaDetailViewModel.class);
        viewModel.getDramaDetail().observe(this, dramaBean -> {
            detail = dramaBean;
            setDramaInfo();
        });
        detailHandler = new DramaDetailHandler();
        detailHandler.initData(this, binding.includeDetail, viewModel, radioId);
        registerEventBus();
    }

    /**
     * Scans the whole list without breaking, so the last matching index wins. For ids [5, 7, 5]
     * and dramaId 5 it returns 2. A null list or no match returns -1.
     */
    private int getSelectPosion(List<DramaBean> dramaList, long dramaId){
        int selectPosition = -1;
        if(dramaList == null) return -1;
        for (int i = 0; i < dramaList.size(); i++) {
            if(dramaList.get(i).getId() == dramaId){
                selectPosition = i;
            }
        }
        return selectPosition;
    }

    private void setDramaInfo(){
        // The background copy is blurred with radius 15 and sampling 3, then tinted with a
        // translucent dark color filter. The cover view loads the same URL untouched.
        Glide.with(this).load(StringUtil.checkUrlProfix(detail.getRadioImg()))
                .apply(new RequestOptions().transform(new BlurTransformation(15, 3), new ColorFilterTransformation(getResources().getColor(R.color.color_66000000)))).into(binding.ivBg);
        Glide.with(this).load(StringUtil.checkUrlProfix(detail.getRadioImg())).into(binding.ivImg);
        binding.tvDramaName.setText(detail.getRadioDramaName());
        binding.tvOriginal.setText(String.format("原著：%s", StringUtil.getNullStr(detail.getAuthor())));
        String makeContent = String.format("制作：%s", StringUtil.getNullStr(detail.getProducer()));
        SpannableString makeSpan = new SpannableString(makeContent);
        // The span starts at 3, the length of the "制作：" prefix, so only the producer name is
        // colored. For producer "AB" the text is "制作：AB" and the span covers indices 3 to 5.
        makeSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_fce237)),3,makeContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvMake.setText(makeSpan);
        // A radioState of 2 picks the finished label, and any other value shows the still-updating
        // label.
        binding.tvUpdateState.setText(String.format("共%d集 - %s", detail.getDramaNum(), detail.getRadioState() == 2 ? "已完结" :"更新中"));
        setChaseTextAndNum();
        String playContent = String.format("%s播放", NumberUtils.longToStr(detail.getListenedCount()));
        SpannableString playSpan = new SpannableString(playContent);
        // Both spans run from 0 up to the first "播", so the bold-italic style and the highlight
        // color cover only the number text produced by NumberUtils.longToStr.
        playSpan.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), 0, playContent.indexOf("播"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        playSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_fce237)), 0, playContent.indexOf("播"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvPlayCount.setText(playSpan);
        // The buy bar appears only when needFee is 2. Inside it, bought == 2 switches the button
        // to the buy-again label.
        if (detail.getNeedFee() == 2) {
            binding.rlBuyRoot.setVisibility(View.VISIBLE);
            binding.tvBuy.setText(detail.getBought() == 2 ? "再次购买":"预售购买");
        } else {
            binding.rlBuyRoot.setVisibility(View.GONE);
        }
        binding.tvCommentCount.setText(String.format("评论(%d)", detail.getCommentNum()));
        binding.tvDramaSeries.setText(String.format("剧集(%d)", detail.getDramaNum()));
    }

    private void setChaseTextAndNum(){
        // Uses the same span pattern as the play count, styling only the number text before "追".
        // It is also called on its own after a chase toggle succeeds.
        String chaseContent = String.format("%s追剧", NumberUtils.longToStr(detail.getChaseNum()));
        SpannableString chaseSpan = new SpannableString(chaseContent);
        chaseSpan.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), 0, chaseContent.indexOf("追"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        chaseSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_fce237)), 0, chaseContent.indexOf("追"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvBingeWatchingCount.setText(chaseSpan);
        // selfChase == 2 means the user already follows this drama. That state shows the filled
        // star and the followed label.
        if(detail.getSelfChase() == 2){
            binding.tvBingeWatching.setText("已追剧");
            binding.ivWjx.setImageResource(R.mipmap.ic_wjx);
        } else {
            binding.tvBingeWatching.setText("追 剧");
            binding.ivWjx.setImageResource(R.mipmap.ic_wjx_default);
        }
    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(v -> {
            finish();
        });
        // Switch the title bar to its dark style once scrolled past a tenth of the header image
        binding.scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY)->{
            // The threshold depends on the header image's current height. With ivBg 600 px tall,
            // the dark style applies once scrollY passes 60.
            int threshold = binding.ivBg.getHeight();
            if (scrollY > threshold * 0.1) {
                binding.tvTitle.setTextColor(getResources().getColor(R.color.color_26292a));
                binding.ivBack.setImageResource(R.mipmap.icon_arrow_back);
                binding.ivRight.setImageResource(R.mipmap.ic_share_black);
                setStatusBarTextDark(DramaDetailActivity.this, true);
            }else {
                binding.tvTitle.setTextColor(getResources().getColor(R.color.white));
                binding.ivBack.setImageResource(R.mipmap.icon_arrow_white);
                binding.ivRight.setImageResource(R.mipmap.ic_share_white);
                setStatusBarTextDark(DramaDetailActivity.this, false);
            }
            // Fades the title background in as the page scrolls, reaching 1.0 at 150 px. For
            // example, scrollY 75 gives alpha 0.5.
            float alpha = (float) (scrollY / 150.0);
            binding.viewBg.setAlpha(alpha);
        });

        binding.ivRight.setOnClickListener(view -> {
            ShareInfo shareInfo = new ShareInfo();
            // The share content is fixed app text and does not depend on the drama being shown.
            shareInfo.setTitle("听姬");
            shareInfo.setDescription("听姬app下载");
            ShareDialogFragment shareDialog = ShareDialogFragment.newInstance(shareInfo);
            shareDialog.show(getSupportFragmentManager(), ShareDialogFragment.class.getSimpleName());
        });

        binding.tvMake.setOnClickListener(view -> {
            // A tap before the data loads is ignored. The same holds for the comment entry.
            if(detail == null) return;
            StudioDetailActivity.actionStart(this, detail.getStudioId());
        });

        binding.rlBingeWatching.setOnClickListener(view -> {
            chase();
        });

        binding.rlBuy.setOnClickListener(view -> {
            // A user who already bought the drama (bought == 2) must confirm before the buy-again
            // flow opens. Cancelling does nothing.
            if(detail != null && detail.getBought() == 2){
                DialogUtils.getInstance().showDialog(this, "您已购买本剧全集，确认再次购买支持或者买来赠送给别人吗？", new DialogUtils.OnDialogClickListener() {
                    @Override
                    public void onConfirmClick() {
                        showBuyDialog(true);
                    }

                    @Override
                    public void onCancelClick() {
                    }
                });
            } else {
                showBuyDialog(false);
            }
        });

        binding.rlCommentCount.setOnClickListener(v -> {
            if(detail == null) return;
            CommentListActivity.actionStart(this, radioId,detail.getCategory());
        });

        // Both the "more" control in the embedded section and the series row open the same episode
        // picker.
        binding.includeDetail.btChooseSeries.onMoreClickListener(v -> chooseSeries());
        binding.rlDramaSeries.setOnClickListener(v -> chooseSeries());
    }

    private void chooseSeries(){
        if(detail == null) return;
        // The picker shares this screen's handler and view model, so its selection state matches
        // the page. Its item clicks go to detailHandler.onDramaItemClick with the position, and
        // the type argument is ignored.
        PartDramaDialogFragment partDialog = PartDramaDialogFragment.newInstance(detail.getRadioDramaName());
        partDialog.setDramaDetailHandler(detailHandler);
        partDialog.setMviewModel(viewModel);
        partDialog.show(getSupportFragmentManager(), PartDramaDialogFragment.class.getSimpleName());
        partDialog.setOnPartDramaClickListener((position, type) -> {
            detailHandler.onDramaItemClick(position);
        });
    }

    private void chase(){
        if(detail == null) return;
        Map<String,Object> params = new HashMap<>();
        params.put("radioId",radioId);
        params.put("category",detail.getCategory());
        // 2 cancels the chase, 1 adds it
        params.put("actionType",detail.getSelfChase() == 2 ? 2 : 1);
        doPost("v1/action/chase", params, new SimpleHttpListener<BaseResultBean>() {

            @Override
            public void onSucceed(BaseResultBean data) {
               // The local state flips only after the server succeeds: 2 becomes 1 with the count
               // lowered by one, and otherwise it becomes 2 with the count raised by one. UserMsg
               // then notifies other subscribers that user data changed.
               if(detail.getSelfChase() == 2){
                   detail.setSelfChase(1);
                   detail.setChaseNum(detail.getChaseNum() - 1);
               } else {
                   detail.setSelfChase(2);
                   detail.setChaseNum(detail.getChaseNum() + 1);
               }
                setChaseTextAndNum();
                EventBus.getDefault().post(new UserMsg());
            }

        });
    }

    private void showBuyDialog(boolean isBuyAgain){
        // Builds the payment request from the loaded drama's id, name, image and fee. The original
        // fee and the buy-again flag are added before the handler shows the pay dialog.
        DramaPayParam dramaPayParam = new DramaPayParam(1, detail.getId(), detail.getRadioDramaName(), detail.getRadioImg(), detail.getFee());
        dramaPayParam.setOriFee(detail.getOriFee());
        dramaPayParam.setBuyAgain(isBuyAgain);
        detailHandler.showPayDialog(dramaPayParam);
    }

    /**
     * With no thread mode given, EventBus delivers this on the thread that posted the event.
     */
    @Subscribe
    public void onMessageEvent(DramaDetailEvent event) {
        if(event != null){
            // Type 1 selects an episode position. Type 2 selects a part, then loads that part's
            // episodes by its id, and is dropped when the part list is empty or not loaded.
            // Negative positions are ignored for both types.
            if(event.getType() == 1 && event.getPosion() >= 0){
                viewModel.getSelectPartDramaPosition().setValue(event.getPosion());
            }else if(event.getType() == 2 && event.getPosion() >= 0){
                if(viewModel.getPartList().getValue() == null || viewModel.getPartList().getValue().size() < 1) {
                    return;
                }
                viewModel.getSelectPartPosition().setValue(event.getPosion());
                detailHandler.getPartDramasByRadioPartId(viewModel.getPartList().getValue().get(event.getPosion()).getId());
            }
        }
    }

    /**
     * Runs on the main thread and reruns initData. That rereads the intent, builds a new view
     * model and handler, and calls registerEventBus again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMsg(AddCommentSuccess msg) {
        if(msg != null) {
            initData();
        }
    }
}
