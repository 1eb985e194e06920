/*
 * Shows one favorite's detail screen: header info with a like toggle, up to three gift-box cards,
 * the top three ranked avatars and a comment list, plus feeding, commenting, gift audio playback
 * and saving card images. initData reads favoriteId from the intent and fires four independent GET
 * requests, and each response callback fills its own part of the screen. Responses rely on
 * mAdapter and playerClient already existing, since callbacks use them directly. State shared
 * across handlers: studioId (copied from the info response, passed to reward dialogs), the Boolean
 * tag on ivLike, the MMKV key "cur_song" naming the loaded audio path, isPlayComter, and imagePath
 * (held between a save tap and the permission result).
 */
package com.brimelor.rediodramas.activity.home;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.brimelor.rediodrama.lib.http.SimpleHttpListener;
import com.brimelor.rediodrama.lib.http.bean.BaseResultBean;
import com.brimelor.rediodrama.lib.http.util.MMKVUtil;
import com.brimelor.rediodrama.lib.oss.ALiyunOSS;
import com.brimelor.rediodrama.lib.util.AndroidBug5497Workaround;
import com.brimelor.rediodrama.lib.util.ImageUtils;
import com.brimelor.rediodrama.lib.util.SoftKeyboardStateHelper;
import com.brimelor.rediodrama.lib.util.StringUtil;
import com.brimelor.rediodrama.lib.view.DialogUtils;
import com.brimelor.rediodrama.lib.view.SweetAlertDialog;
import com.brimelor.rediodramas.DramaApplication;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.adapter.CherishMsgAdapter;
import com.brimelor.rediodramas.base.BaseActivity;
import com.brimelor.rediodramas.base.statusbar.OsUtil;
import com.brimelor.rediodramas.bean.CherishCommentResult;
import com.brimelor.rediodramas.bean.CherishGiftListResult;
import com.brimelor.rediodramas.bean.CherishRankListResult;
import com.brimelor.rediodramas.bean.CherishResult;
import com.brimelor.rediodramas.databinding.ActivityCherishBinding;

import java.util.HashMap;
import java.util.Map;

import snow.player.audio.MusicPlayer;
import snow.player.exo.ExoMusicPlayer;

public class CherishActivity extends BaseActivity<ActivityCherishBinding> {

    /**
     * Read in initData with -1 as the default when the extra is missing; sent with every request
     * and handed to the reward dialog and the rank screen.
     */
    private long favoriteId;
    /**
     * Stays 0 until initLikeView copies it from the info response, so a reward dialog opened
     * before then receives 0.
     */
    private long studioId;

    /**
     * Created empty in initView; every comment-list response replaces its whole data set.
     */
    private CherishMsgAdapter mAdapter;

    /**
     * The extra key must match the one initData reads, or favoriteId falls back to -1.
     */
    public static void actionStart(Context context, long favoriteId){
        Intent intent = new Intent(context, CherishActivity.class);
        intent.putExtra("favoriteId",favoriteId);
        context.startActivity(intent);
    }

    @Override
    protected ActivityCherishBinding getViewBinding() {
        return ActivityCherishBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        setStatusBarPlaceVisible(false);
        // Waits for the first layout so the status bar height can be applied, then removes itself
        // so the padding is set once instead of on every layout pass.
        binding.lyTitle.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                int height = OsUtil.getStatusBarHeight(CherishActivity.this);
                // setPadding replaces all four sides, so any left, right or bottom padding on
                // lyTitle is reset to 0.
                binding.lyTitle.setPadding(0,height,0,0);
                binding.lyTitle.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        binding.ivBg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                OsUtil.getStatusBarHeight(CherishActivity.this);
                binding.ivBg.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        setStatusBarTextDark(this, false);
        AndroidBug5497Workaround.assistActivity(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // With reverse layout, item 0 of each comment response is drawn at the bottom and later
        // items stack upward, and the list starts at the bottom end.
        layoutManager.setReverseLayout(true);// 反转
        binding.rvCommentList.setLayoutManager(layoutManager);
        mAdapter = new CherishMsgAdapter(this,R.layout.adapter_cherish_msg_item,null);
        binding.rvCommentList.setAdapter(mAdapter);
        // One player instance serves all three gift cards; it is released in onDestroy.
        playerClient = new ExoMusicPlayer(this);
        playerClient.prepare();
        // The completion listener is set once with the player; completion marks the track as
        // finished so the next tap on the same card restarts it.
        playerClient.setOnCompletionListener(new MusicPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MusicPlayer musicPlayer) {
                isPlayComter = true;
                playerClient.pauseEx();
                // All three icons are reset because the finished track may belong to any card.
                binding.ivPlay.setBackgroundResource(R.mipmap.cherish_gift_play);
                binding.ivPlayTow.setBackgroundResource(R.mipmap.cherish_gift_play);
                binding.ivPlayThere.setBackgroundResource(R.mipmap.cherish_gift_play);
            }
        });
    }

    /**
     * initLikeView fills the name, like state, count, background and studioId from this response.
     */
    private void queryInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("favoriteId",favoriteId);
        doGet("v1/drama/favorite",map,false,new SimpleHttpListener<CherishResult>() {

            @Override
            public void onSucceed(CherishResult result) {
                initLikeView(result);
            }
        });
    }

    /**
     * giftPosition names the card that, once the list is rebuilt, should also become the
     * background if it is now open; -1 means rebuild only. Example: after feeding from the second
     * card's locked label, giftPosition is 1, and if that gift now passes isOpen its card image
     * replaces ivBg.
     */
    private void queryGiftList(int giftPosition) {
        Map<String, Object> map = new HashMap<>();
        map.put("favoriteId",favoriteId);
        doGet("v1/drama/favorite/gift/list",map,false,new SimpleHttpListener<CherishGiftListResult>() {

            @Override
            public void onSucceed(CherishGiftListResult result) {
                initChrishGiftListView(result);
                if (giftPosition < 0) return;
                if (result.result != null && result.result.size() >= 1) {
                    if (isOpen(result.result.get(giftPosition))) {
                        Glide.with(CherishActivity.this).
                                load(StringUtil.checkUrlProfix(result.result.get(giftPosition).cardImgPath)).
                                centerCrop().
                                into(binding.ivBg);
                    }
                }
            }
        });
    }

    /**
     * Only the first page of three entries is requested, which is exactly what initCherishRankView
     * can show.
     */
    private void queryRankList() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum",1);
        map.put("pageSize",3);
        map.put("awardType",2);
        map.put("favoriteId",favoriteId);
        doGet("v1/drama/favorite/award/list",map,false,new SimpleHttpListener<CherishRankListResult>() {

            @Override
            public void onSucceed(CherishRankListResult result) {
                initCherishRankView(result);
            }
        });
    }

    private void queryCommentList() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum",1);
        // One page of up to 500 comments; nothing here loads further pages.
        map.put("pageSize",500);
        map.put("favoriteId",favoriteId);
        doGet("v1/drama/favorite/comment/list",map,false,new SimpleHttpListener<CherishCommentResult>() {

            @Override
            public void onSucceed(CherishCommentResult result) {
                initCherishCommentView(result);
            }
        });
    }

    /**
     * On success the whole comment list is fetched again instead of inserting the comment locally.
     * The input is not cleared here; that happens when the keyboard closes.
     */
    private void handleSend(String content) {
        Map<String, Object> map = new HashMap<>();
        map.put("comment",content);
        map.put("favoriteId",favoriteId);
        doPost("v1/drama/favorite/comment",map,false,new SimpleHttpListener<BaseResultBean>() {

            @Override
            public void onSucceed(BaseResultBean result) {
                queryCommentList();
            }
        });
    }

    private void handleLike() {
        // ivLike's tag holds the current liked state as a Boolean; it is null until initLikeView
        // runs, so taps before the info response are ignored.
        if (binding.ivLike.getTag() == null) return;
        Map<String, Object> map = new HashMap<>();
        map.put("objType",1);
        // The action type comes from the current state: 2 while liked, 1 while not.
        map.put("actionType",(Boolean)binding.ivLike.getTag() ? 2 : 1);
        map.put("relativeId",favoriteId);
        doPost("v1/action/like",map,false,new SimpleHttpListener<BaseResultBean>() {

            @Override
            public void onSucceed(BaseResultBean result) {
                // The state flips only after the server accepts the request, so a failed call
                // leaves the icon and count unchanged.
                binding.ivLike.setTag(!(Boolean)binding.ivLike.getTag());
                binding.ivLike.setBackgroundResource((Boolean)binding.ivLike.getTag() ? R.mipmap.cherish_like_h : R.mipmap.cherish_like);
                int likeNum = 0;
                // The new count is derived from the shown text. Example: text "7" with the like
                // now on gives 8, now off gives 6; empty text gives 1 or 0.
                if (TextUtils.isEmpty(binding.tvLike.getText())) {
                    likeNum = (Boolean)binding.ivLike.getTag()?1:0;
                }else {
                    likeNum = (Boolean)binding.ivLike.getTag() ? (Integer.valueOf(binding.tvLike.getText().toString()) + 1)
                            : (Integer.valueOf(binding.tvLike.getText().toString()) - 1);
                }

                binding.tvLike.setText(""+likeNum);
            }
        });
    }

    private void initCherishCommentView(CherishCommentResult result) {
        // Replaces the adapter data wholesale and redraws every row.
        mAdapter.setData(result.result);
        mAdapter.notifyDataSetChanged();
    }

    private void initCherishRankView(CherishRankListResult result) {
        // A null or empty list hides the whole rank strip.
        if (result.result == null || result.result.size() < 1) {
            binding.lyCherishList.setVisibility(View.GONE);
            return;
        }

        binding.lyCherishList.setVisibility(View.VISIBLE);
        // Unused slots become INVISIBLE rather than GONE, so they keep their space in the layout.
        if (result.result.size() == 1) {
            binding.cvOne.setVisibility(View.VISIBLE);
            binding.cvTow.setVisibility(View.INVISIBLE);
            binding.cvThere.setVisibility(View.INVISIBLE);

            loadImage(binding.cvOne, result.result.get(0).headImg);
        }else if(result.result.size() == 2) {
            binding.cvOne.setVisibility(View.VISIBLE);
            binding.cvTow.setVisibility(View.VISIBLE);
            binding.cvThere.setVisibility(View.INVISIBLE);

            loadImage(binding.cvOne, result.result.get(0).headImg);
            loadImage(binding.cvTow, result.result.get(1).headImg);
        }else if(result.result.size() >= 3) {
            binding.cvOne.setVisibility(View.VISIBLE);
            binding.cvTow.setVisibility(View.VISIBLE);
            binding.cvThere.setVisibility(View.VISIBLE);

            loadImage(binding.cvOne, result.result.get(0).headImg);
            loadImage(binding.cvTow, result.result.get(1).headImg);
            loadImage(binding.cvThere, result.result.get(2).headImg);
        }

        // Set on every non-empty response; setting it again replaces the earlier listener.
        binding.lyCherishList.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                CherishRankActivity.actionStart(CherishActivity.this,favoriteId);
            }
        });
    }

    private void loadImage(ImageView img,String url) {
        // The default head image is both placeholder and error image, so a URL that fails to load
        // still shows an avatar.
        Glide.with(this).
                load(StringUtil.checkUrlProfix(url)).
                circleCrop().
                placeholder(R.mipmap.ic_default_circle_head).
                error(R.mipmap.ic_default_circle_head).
                into(img);
    }

    /**
     * Fills up to three fixed card slots, handing setGiftView each slot's own views and its index;
     * the index is what a later feed passes back to queryGiftList. Slots hidden on a later
     * response keep their old listeners.
     */
    private void initChrishGiftListView(CherishGiftListResult result) {
        if (result.result == null || result.result.size() < 1) {
            binding.rlShowGitOne.setVisibility(View.INVISIBLE);
            binding.rlShowGitTow.setVisibility(View.INVISIBLE);
            binding.rlShowGitThere.setVisibility(View.INVISIBLE);
            return;
        }

        if (result.result.size() == 1) {
            binding.rlShowGitOne.setVisibility(View.VISIBLE);
            binding.rlShowGitTow.setVisibility(View.INVISIBLE);
            binding.rlShowGitThere.setVisibility(View.INVISIBLE);

            setGiftView(binding.tvGitName,binding.tvGitFee,binding.tvGitLostFee,
                    binding.lyOpenGiftStatus,binding.tvOpenStatusOne,binding.ivPlay,
                    binding.ivSave,binding.rlGitOne,result.result.get(0),0);
        }else if(result.result.size() == 2) {
            binding.rlShowGitOne.setVisibility(View.VISIBLE);
            binding.rlShowGitTow.setVisibility(View.VISIBLE);
            binding.rlShowGitThere.setVisibility(View.INVISIBLE);

            setGiftView(binding.tvGitName,binding.tvGitFee,binding.tvGitLostFee,
                    binding.lyOpenGiftStatus,binding.tvOpenStatusOne,binding.ivPlay,
                    binding.ivSave,binding.rlGitOne,result.result.get(0),0);
            setGiftView(binding.tvGitNameTow,binding.tvGitFeeTow,binding.tvGitLostFeeTow,
                    binding.lyOpenGiftStatusTow,binding.tvOpenStatusTow,binding.ivPlayTow,
                    binding.ivSaveTow,binding.rlGitTow,result.result.get(1),1);
        }else if(result.result.size() >= 3) {
            binding.rlShowGitOne.setVisibility(View.VISIBLE);
            binding.rlShowGitTow.setVisibility(View.VISIBLE);
            binding.rlShowGitThere.setVisibility(View.VISIBLE);

            setGiftView(binding.tvGitName,binding.tvGitFee,binding.tvGitLostFee,
                    binding.lyOpenGiftStatus,binding.tvOpenStatusOne,binding.ivPlay,
                    binding.ivSave,binding.rlGitOne,result.result.get(0),0);
            setGiftView(binding.tvGitNameTow,binding.tvGitFeeTow,binding.tvGitLostFeeTow,
                    binding.lyOpenGiftStatusTow,binding.tvOpenStatusTow,binding.ivPlayTow,
                    binding.ivSaveTow,binding.rlGitTow,result.result.get(1),1);
            setGiftView(binding.tvGitNameThere,binding.tvGitFeeThere,binding.tvGitLostFeeThere,
                    binding.lyOpenGiftStatusThere,binding.tvOpenStatusThere,binding.ivPlayThere,
                    binding.ivSaveThere,binding.rlGitThere,result.result.get(2),2);
        }
    }

    /**
     * Binds one gift to one card. The play URI is built once here from ALiyunOSS.signUrl and
     * captured by the play listener, so taps use the URI from the last binding. ivPlay's tag holds
     * the raw audio path, which chosePlayGiftView compares to find the card to highlight.
     */
    private void setGiftView(TextView tvGitName,TextView tvGitFee, TextView tvGitLostFee,
                             LinearLayout status,TextView lostStatus,ImageView ivPlay,
                             ImageView ivSave,RelativeLayout rlGit,CherishGiftListResult.CherishGiftListInfo cherishGiftListInfo, int giftPosition) {

        Uri uri = Uri.parse(ALiyunOSS.signUrl(DramaApplication.getInstance(),cherishGiftListInfo.audioPath));
        ivPlay.setTag(cherishGiftListInfo.audioPath);
        tvGitName.setText(cherishGiftListInfo.giftBoxName);
        tvGitFee.setText("金萝卜："+cherishGiftListInfo.openCondition);
        // The same isOpen result drives the label text, its colour, which status view shows and
        // which listeners are attached.
        tvGitLostFee.setText(isOpen(cherishGiftListInfo) ? "已开启" : "还差："+cherishGiftListInfo.differCount);
        if (isOpen(cherishGiftListInfo)) {
            status.setVisibility(View.VISIBLE);
            lostStatus.setVisibility(View.GONE);
            tvGitLostFee.setTextColor(getResources().getColor(R.color.color_fcd33a));

            // Which track is loaded is tracked through the MMKV key "cur_song", holding the audio
            // path last started; it is removed in onDestroy.
            ivPlay.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    /* 点击播放对应的 */
                    if (TextUtils.equals(MMKVUtil.getString("cur_song"),cherishGiftListInfo.audioPath)) {
                        if (playerClient.isPlaying()) {
                            playerClient.pauseEx();
                            /* 暂停 */
                            chosePlayGiftView(cherishGiftListInfo,true);
                        }else {

                            // After completion the player was paused at the end, so the item is
                            // set again before starting instead of resuming there; otherwise
                            // startEx resumes from the pause point.
                            if (isPlayComter) {// 之前播放完毕
                                isPlayComter = false;
                                playerClient.setMediaItem(uri);
                                playerClient.startEx();
                            }else {
                                /* 继续播放 */
                                playerClient.startEx();
                            }
                            chosePlayGiftView(cherishGiftListInfo,false);
                        }
                    }else {
                        /* 不是同一首播放 */
                        playerClient.setMediaItem(uri);
                        // A different card's audio replaces the current item and is recorded as
                        // cur_song, so the next tap on the same card takes the pause/resume path.
                        playerClient.startEx();
                        MMKVUtil.putString("cur_song",cherishGiftListInfo.audioPath);
                        chosePlayGiftView(cherishGiftListInfo,false);
                    }
                }
            });

            ivSave.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // The path is stored first because the save only runs later, in
                    // onLocPermissionGranted, once the permission request returns.
                    takeImagePath(cherishGiftListInfo.cardImgPath);
                    // API level 33 and above ask for READ_MEDIA_IMAGES; lower levels ask for
                    // WRITE_EXTERNAL_STORAGE.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        requestLocPermission("图片",new String[]{Manifest.permission.READ_MEDIA_IMAGES});
                    }else {
                        requestLocPermission("存储",new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
                    }
                }
            });
        }else {
            status.setVisibility(View.GONE);
            lostStatus.setVisibility(View.VISIBLE);
            tvGitLostFee.setTextColor(getResources().getColor(R.color.white));

            // A locked card's label opens the unlock/feed flow with this card's index.
            lostStatus.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    handleGiftViewAction(cherishGiftListInfo,giftPosition);
                }
            });
        }
        // Tapping a card body changes the background only for an opened gift; the current drawable
        // is the placeholder, so ivBg does not go blank while the new image loads.
        rlGit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (isOpen(cherishGiftListInfo)) {
                    Glide.with(CherishActivity.this).
                            load(StringUtil.checkUrlProfix(cherishGiftListInfo.cardImgPath)).
                            placeholder(binding.ivBg.getDrawable()).
                            centerCrop().
                            into(binding.ivBg);
                }
            }
        });
    }

    @Override
    protected void onLocPermissionGranted(int requestCode) {
        // Uses the imagePath left by the last save tap; an empty path shows an error toast and
        // nothing is saved.
        if (TextUtils.isEmpty(imagePath)) {
            showToast("图片路径错误");
            return;
        }
        btnSavePic(imagePath);
    }

    private String imagePath = "";
    public void takeImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    private void chosePlayGiftView(CherishGiftListResult.CherishGiftListInfo cherishGiftListInfo, boolean isPause) {
        // Every icon is reset first, then at most one is set to playing; with isPause true none is
        // highlighted.
        binding.ivPlay.setBackgroundResource(R.mipmap.cherish_gift_play);
        binding.ivPlayTow.setBackgroundResource(R.mipmap.cherish_gift_play);
        binding.ivPlayThere.setBackgroundResource(R.mipmap.cherish_gift_play);

        if (isPause) return;
        // Matching is by the audio path stored in each ivPlay tag, checked in card order, so if
        // two cards share one path only the first lights up.
        if (TextUtils.equals((String)binding.ivPlay.getTag(),cherishGiftListInfo.audioPath)) {
            binding.ivPlay.setBackgroundResource(R.mipmap.cherish_gift_play_h);
        }else if (TextUtils.equals((String)binding.ivPlayTow.getTag(),cherishGiftListInfo.audioPath)) {
            binding.ivPlayTow.setBackgroundResource(R.mipmap.cherish_gift_play_h);
        }else if (TextUtils.equals((String)binding.ivPlayThere.getTag(),cherishGiftListInfo.audioPath)) {
            binding.ivPlayThere.setBackgroundResource(R.mipmap.cherish_gift_play_h);
        }
    }

    /**
     * giftType 为 2 时按用户点赞数是否达到开启条件判断，其余取 canOpen
     * */
    private boolean isOpen(CherishGiftListResult.CherishGiftListInfo cherishGiftListInfo) {
        // Example: userPraiseCount 4 with openCondition 5 stays locked, 5 opens. Other gift types
        // ignore both counts.
        if (cherishGiftListInfo.giftType == 2) { /* 用户个人喜爱 */
            return cherishGiftListInfo.userPraiseCount >= cherishGiftListInfo.openCondition;
        }
        return cherishGiftListInfo.canOpen;
    }

    /**
     * Both branches open the same reward dialog; giftType 2 asks for confirmation first. After a
     * reward, the gift list reloads with this card's index so it becomes the background if now
     * open, and the rank strip is refreshed as well.
     */
    private void handleGiftViewAction(CherishGiftListResult.CherishGiftListInfo cherishGiftListInfo,int giftPosition) {
        if (cherishGiftListInfo.giftType == 2) {
            DialogUtils.getInstance().showDialog(CherishActivity.this, "此为个人专属礼盒，是否立即解锁", new DialogUtils.OnDialogClickListener() {

                @Override
                public void onConfirmClick() {
                    RewardDialogFragment dialogFragment = RewardDialogFragment.newInstance(favoriteId,studioId,"投喂");
                    dialogFragment.show(getSupportFragmentManager(),RewardDialogFragment.class.getSimpleName());
                    dialogFragment.setOnRewardClickListener(() -> {
                        queryGiftList(giftPosition);
                        queryRankList();
                    });
                }

                @Override
                public void onCancelClick() {

                }
            });
        }else {
            RewardDialogFragment dialogFragment = RewardDialogFragment.newInstance(favoriteId,studioId,"投喂");
            dialogFragment.show(getSupportFragmentManager(),RewardDialogFragment.class.getSimpleName());
            dialogFragment.setOnRewardClickListener(() -> {
                queryGiftList(giftPosition);
                queryRankList();
            });
        }
    }

    private void initLikeView(CherishResult result) {
        if(result == null) return;

        // studioId is only known from here on; reward dialogs read it when they are opened.
        studioId = result.result.studioId;
        // hasLike of 2 counts as liked; this Boolean tag is what handleLike reads and flips.
        binding.ivLike.setTag(result.result.hasLike == 2);
        binding.ivLike.setBackgroundResource(result.result.hasLike == 2 ? R.mipmap.cherish_like_h : R.mipmap.cherish_like);
        binding.tvLike.setText(""+result.result.likeCount);
        binding.tvName.setText(result.result.playName);
        // The card image is used when present, otherwise backendImg.
        Glide.with(this).
                load(StringUtil.checkUrlProfix(TextUtils.isEmpty(result.result.cardImgPath)?result.result.backendImg:result.result.cardImgPath)).
                centerCrop().
                into(binding.ivBg);
    }

    /* exo_player */
    ExoMusicPlayer playerClient;
    /**
     * Set by the completion listener and cleared on the next play of the same card; tells the play
     * handler to reload the item instead of resuming.
     */
    boolean isPlayComter = false;
    @Override
    public void initData() {
        favoriteId = getIntent().getLongExtra("favoriteId",-1);
        binding.tvSend.setOnClickListener(view -> {
            // Only zero-length input is skipped; whitespace-only text is still sent.
            if (TextUtils.isEmpty(binding.etContent.getText())) return;
            handleSend(binding.etContent.getText().toString());
        });
        binding.ivBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                finish();
            }
        });
        /* 键盘监听 */
        SoftKeyboardStateHelper softKeyboardStateHelper = new SoftKeyboardStateHelper(binding.lyCherish,this);
        // While the keyboard is open the background uses MATRIX scaling, so resizing the window
        // does not re-crop it; closing restores CENTER_CROP.
        softKeyboardStateHelper.addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {

            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                binding.ivBg.setScaleType(ImageView.ScaleType.MATRIX);
            }

            @Override
            public void onSoftKeyboardClosed() {
                binding.ivBg.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The field is cleared 200 ms after the keyboard closes, which also discards any
                // unsent draft.
                new Handler().postDelayed(() -> {
                    binding.etContent.setText("");
                    binding.etContent.setHint("写下你对角色的爱意");
                }, 200);
            }
        });
        // Nothing here orders the four responses. queryGiftList(-1) leaves the background to
        // queryInfo.
        queryInfo();
        queryGiftList(-1);
        queryRankList();
        queryCommentList();
    }

    @Override
    public void initListener() {
        binding.ivLike.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
               handleLike();
            }
        });
        binding.ivSendSometing.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The general feed button refreshes the gift list with -1 afterwards, so the
                // background is not changed.
                RewardDialogFragment dialogFragment = RewardDialogFragment.newInstance(favoriteId,studioId,"投喂");
                dialogFragment.show(getSupportFragmentManager(),RewardDialogFragment.class.getSimpleName());
                dialogFragment.setOnRewardClickListener(() -> {
                    queryGiftList(-1);
                    queryRankList();
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // cur_song is removed with the player because MMKV keeps values across screens, and a new
        // instance should not treat an old path as already loaded.
        if (playerClient != null) {
            playerClient.release();
            MMKVUtil.remove("cur_song");
        }
    }

    /**
     * Confirming starts a background thread that downloads the image, converts it to a Bitmap,
     * saves it via ImageUtils.saveImage with 80 and the URL's last path segment as file name, then
     * broadcasts a media scan on the returned path. The outcome reaches mHandler as message 100 or
     * 101 after 200 ms.
     */
    public void btnSavePic(String imageurl){
        SweetAlertDialog dialog = new SweetAlertDialog(this);
        dialog.setContentText("保存图片到相册？");
        dialog.setConfirmText("确定");
        dialog.setCancelText("取消");
        dialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
            }
        });
        dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                // The loading dialog is dismissed in mHandler for both outcomes.
                showLoadingDialog();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            //获取网络图片
                            Drawable drawable = ImageUtils.convertUrlToDrawable(StringUtil.checkUrlProfix(imageurl));
                            //转换成bitmap
                            Bitmap bitmap = ImageUtils.drawableToBitamp(drawable);
                            // Example: a path ending in "a/b/card.png" gives the file name
                            // "card.png"; a path with no slash keeps the whole string.
                            String fileName = imageurl.substring(imageurl.lastIndexOf("/")+1);
                            String saveResult = ImageUtils.saveImage(bitmap,fileName,80);
                            //通知系统扫描保存的文件，使其出现在相册中
                            Uri uri = Uri.parse("file://"+saveResult);
                            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,uri));
                            //文件保存成功！
                            mHandler.sendEmptyMessageDelayed(100,200);
                        } catch (Exception e) {
                            //文件保存失败！
                            mHandler.sendEmptyMessageDelayed(101,200);
                        }
                    }
                }).start();
                // The confirm dialog closes at once while the thread keeps running.
                sweetAlertDialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Created with the activity, so its messages are handled on the main thread, where toasts and
     * dialog dismissal can run. Any other message code only dismisses the loading dialog.
     */
    private Handler mHandler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            dismissLoadingDialog();
            switch (msg.what) {
                case 100 :
                    Toast.makeText(CherishActivity.this, "保存图片成功", Toast.LENGTH_SHORT).show();
                    break;
                case 101 :
                    Toast.makeText(CherishActivity.this, "保存图片失败", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        }
    };
}
