/*
 * Shows one shop item fetched by id: initData requests its detail, stores it in goods, and setData
 * fills the banner, the price and info block, the stacked detail images and the cart badge. The
 * button handlers read goods, and the cart dialogs may replace it with the item they return before
 * buy-now hands that item to SubmitOrderActivity. postCollection toggles the favourite flag on the
 * server and mirrors it in goods and the icon. EventBus messages refresh the cart badge, refetch
 * the detail after a new comment, or close the screen after a payment.
 */
package com.brimelor.rediodramas.activity.shop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.brimelor.rediodrama.lib.http.SimpleHttpListener;
import com.brimelor.rediodrama.lib.http.bean.BaseResultBean;
import com.brimelor.rediodrama.lib.util.DeviceUtils;
import com.brimelor.rediodrama.lib.util.NumberUtils;
import com.brimelor.rediodrama.lib.util.StringUtil;
import com.brimelor.rediodrama.lib.view.banner.adapter.BannerImageAdapter;
import com.brimelor.rediodrama.lib.view.banner.holder.BannerImageHolder;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.activity.home.CommentListActivity;
import com.brimelor.rediodramas.base.BaseActivity;
import com.brimelor.rediodramas.base.statusbar.OsUtil;
import com.brimelor.rediodramas.bean.ShopGoods;
import com.brimelor.rediodramas.bean.ShopGoodsDetailResult;
import com.brimelor.rediodramas.databinding.ActivityShopGoodsDetailBinding;
import com.brimelor.rediodramas.event.AddCommentSuccess;
import com.brimelor.rediodramas.event.PaySuccessMsg;
import com.brimelor.rediodramas.event.ShoppingCarMsg;
import com.brimelor.rediodramas.event.UserMsg;
import com.brimelor.rediodramas.share.ShareDialogFragment;
import com.brimelor.rediodramas.share.ShareInfo;
import com.brimelor.rediodramas.utils.UnicornManager;
import com.brimelor.rediodramas.view.picscan.ImageSource;
import com.brimelor.rediodramas.view.picscan.PicScanActivity;
import com.brimelor.rediodramas.view.picscan.SubsamplingScaleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopGoodsDetailActivity extends BaseActivity<ActivityShopGoodsDetailBinding>{
    /**
     * Read from the "goodsId" extra that actionStart sets; it is 0 when the extra is missing, and
     * it is used both in the detail URL and for the comment list.
     */
    private long goodsId; // 商品id
    /**
     * Null until the detail request succeeds; after that it can be replaced by the item that
     * AddCarDialogFragment's callback hands back.
     */
    private ShopGoods goods;

    /**
     * initView reads the id back under the same "goodsId" key, so the two must stay in step.
     */
    public static void actionStart(Context mContext, long goodsId){
        Intent intent = new Intent(mContext, ShopGoodsDetailActivity.class);
        intent.putExtra("goodsId", goodsId);
        mContext.startActivity(intent);
    }

    @Override
    protected ActivityShopGoodsDetailBinding getViewBinding() {
        return ActivityShopGoodsDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        setStatusBarPlaceVisible(false);
        // The status bar placeholder is turned off, so the back button is pushed down by the
        // status bar height to keep it clear of the bar.
        int ivStatusBarHeight  = OsUtil.getStatusBarHeight(this);
        RelativeLayout.LayoutParams mBackLayoutParams = (RelativeLayout.LayoutParams) binding.ivBack.getLayoutParams();
        mBackLayoutParams.topMargin = ivStatusBarHeight;

        goodsId = getIntent().getLongExtra("goodsId", 0);
        setShowPlayClient(85);
    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(view -> finish());
        binding.ivShare.setOnClickListener(view -> {
            ShareInfo shareInfo = new ShareInfo();
            // Uses goods directly, so this relies on the detail having loaded; setDetailInfo is
            // the only place that makes the share icon visible.
            shareInfo.setTitle(goods.getGoodsName());
            if (!TextUtils.isEmpty(goods.getGoodsTitle())) {
                shareInfo.setDescription(goods.getGoodsTitle());
            }
            ShareDialogFragment fragment = ShareDialogFragment.newInstance(shareInfo);
            fragment.show(getSupportFragmentManager(), ShareDialogFragment.class.getSimpleName());
        });
        // The comment label and the count next to it open the same list, keyed by goodsId with the
        // category "goods".
        binding.tvComment.setOnClickListener(view -> {
            CommentListActivity.actionStart(this, goodsId, "goods");
        });
        binding.tvCommentCount.setOnClickListener(view -> {
            CommentListActivity.actionStart(this, goodsId, "goods");
        });
        // 在线咨询
        binding.tvService.setOnClickListener(view -> UnicornManager.openServiceActivity(this, "tingji://shopping_service", "在线咨询"));
        binding.tvCollection.setOnClickListener(view -> postCollection());
        binding.tvShoppingCar.setOnClickListener(view -> {
            Intent intent = new Intent(ShopGoodsDetailActivity.this, ShoppingCarActivity.class);
            startActivity(intent);
        });
        binding.tvAddCar.setOnClickListener(view -> {
            // The second argument is 1 here and 2 for buy-now; here the callback only keeps the
            // returned item as the current goods and the screen stays open.
            AddCarDialogFragment fragment = AddCarDialogFragment.newInstance(goods, 1);
            fragment.show(getSupportFragmentManager(), AddCarDialogFragment.class.getSimpleName());
            fragment.setOnAddCarClickListener(goods -> {
                this.goods = goods;
            });
        });
        //购买
        binding.tvBuyNow.setOnClickListener(view -> {
            AddCarDialogFragment fragment = AddCarDialogFragment.newInstance(goods, 2);
            fragment.show(getSupportFragmentManager(), AddCarDialogFragment.class.getSimpleName());
            fragment.setOnAddCarClickListener(goods -> {
                this.goods = goods;
                // Buy-now goes straight on to order submission with the item the dialog returned.
                SubmitOrderActivity.actionStart(ShopGoodsDetailActivity.this, goods);
            });
        });
    }

    @Override
    public void initData() {
        // The id is formatted into the path, e.g. id 42 requests v1/goods/detail/42; only success
        // is handled, so after a failure the views keep their layout defaults.
        doGet(String.format("v1/goods/detail/%s", goodsId), null, new SimpleHttpListener<ShopGoodsDetailResult>() {
            @Override
            public void onSucceed(ShopGoodsDetailResult result) {
                goods = result.getResult();
                setData();
            }
        });
        registerEventBus();
    }

    private void setData() {
        // Returns early on a success response that has no result, so the helpers below can use
        // goods without null checks.
        if (goods == null) {
            return;
        }
        setBanner();
        setDetailInfo();
        setCarCount();
    }

    private void setCarCount() {
        // The badge counts cart entries, not pieces: three entries of two pieces each show 3.
        List<ShopGoods> shoppingCar = ShoppingCarController.getInstance().getShoppingCar();
        if (shoppingCar == null || shoppingCar.isEmpty()) {
            binding.tvCarCount.setVisibility(View.GONE);
        } else {
            binding.tvCarCount.setVisibility(View.VISIBLE);
            binding.tvCarCount.setText(String.valueOf(shoppingCar.size()));
        }
    }

    private void setBanner() {
        String bannerImg = goods.getBannerImg();
        // With no banner string the banner gets no adapter and no click listener.
        if (TextUtils.isEmpty(bannerImg)) return;
        List<String> banners = new ArrayList<>();
        if (bannerImg.contains(",")){
            // bannerImg holds a comma-separated list, e.g. "a.jpg,b.jpg" gives two pages;
            // String.split drops trailing empty pieces, so a trailing comma adds no blank page.
            String[] split=bannerImg.split(",");
            banners.addAll(Arrays.asList(split));
        } else {
            banners.add(bannerImg);
        }
        binding.banner.setAdapter(new BannerImageAdapter<String>(banners) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                Glide.with(ShopGoodsDetailActivity.this).load(StringUtil.checkUrlProfix(data)).into(holder.imageView);
            }
        });
        // A tap opens the images in the full-screen pager at the tapped one.
        binding.banner.setOnBannerListener((o, i) -> startActivity(new Intent(this, PicScanActivity.class)
                .putStringArrayListExtra("picList", new ArrayList<>(banners)).putExtra("index", i)));
    }

    private void setDetailInfo() {
        // The icon is only switched on here and never hidden, so items whose canShare is not 1
        // keep the visibility the layout gives it.
        if (goods.getCanShare() == 1) {
            binding.ivShare.setVisibility(View.VISIBLE);
        }
        binding.tvName.setText(goods.getGoodsName());
        binding.tvFee.setText(String.format("￥%s", NumberUtils.decimalFormat(goods.getFee())));
        binding.tvShowFee.setText(String.format("原价：￥%s", NumberUtils.decimalFormat(goods.getShowFee())));
        // Strikes through the original price to set it apart from the current fee.
        binding.tvShowFee.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        if (!TextUtils.isEmpty(goods.getGoodsTitle())) {
            binding.tvGoodsTitle.setText(goods.getGoodsTitle());
        }
        // The null check comes before the comparison because unboxing a null value would throw.
        if (goods.getShowSaleCount() != null && goods.getShowSaleCount() == 1) {
            binding.tvSaleCount.setText(String.format("销量：%d件", goods.getSaleCount()));
        }
        // A null or zero fee both show the free-shipping text; a fee of 8 shows 8 formatted by
        // decimalFormat.
        String expressFee = (goods.getExpressFee() == null || goods.getExpressFee() == 0) ? "免运费" : String.format("运费：%s元", NumberUtils.decimalFormat(goods.getExpressFee()));
        binding.tvExpressFee.setText(expressFee);
        binding.tvCommentCount.setText(String.format("(%d)", goods.getCommentNum()));
        // Attention 2 marks the item as collected and shows the highlighted icon; null or any
        // other value shows the plain one, which matches the toggle in postCollection.
        if (goods.getAttention() != null && goods.getAttention() == 2) {
            binding.tvCollection.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.ic_collect_h), null, null);
        } else {
            binding.tvCollection.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.ic_collect), null, null);
        }
        setGoodsDetail(goods.getDetailImg());
    }

    private void setGoodsDetail(String detailImg){
        if (TextUtils.isEmpty(detailImg)) return;
        List<String> detailImages = new ArrayList<>();
        if (detailImg.contains(",")){
            String[] split=detailImg.split(",");
            detailImages.addAll(Arrays.asList(split));
        } else {
            detailImages.add(detailImg);
        }
        // Old rows are cleared first, so a refetch, e.g. after a new comment, does not add a
        // second set of images.
        binding.llDetail.removeAllViews();
        for (String img : detailImages) {
            // Rows are added in list order straight away, so the page order holds even though the
            // bitmaps arrive later and in any order.
            View mView = LayoutInflater.from(this).inflate(R.layout.adapter_goods_image_detail, null);
            SubsamplingScaleImageView iv_img = mView.findViewById(R.id.iv_img);
            Glide.with(this).asBitmap().load(StringUtil.checkUrlProfix(img)).into(new SimpleTarget<Bitmap>(){
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    int width = resource.getWidth();
                    int height = resource.getHeight();

                    int screenWidth = DeviceUtils.getScreenWidth(ShopGoodsDetailActivity.this);

                    //实际加载宽高
                    int truePicHeight = height * screenWidth / width;
                    ViewGroup.LayoutParams layoutParams = iv_img.getLayoutParams();
                    layoutParams.height = truePicHeight;
                    layoutParams.width = screenWidth;
                    iv_img.setImage(ImageSource.bitmap(resource));
                }
            });

            binding.llDetail.addView(mView);
        }
    }

    // 收藏
    private void postCollection() {
        if (goods == null) {
            return;
        }
        // Sends 2 when the item is already collected (attention 2) and 1 otherwise, so a null
        // attention counts as not collected.
        int actionType = (goods.getAttention() == null || goods.getAttention() != 2) ? 1 : 2;
        Map<String, Object> params = new HashMap<>();
        params.put("actionType", actionType);
        params.put("category", "goods");
        params.put("relativeId", goods.getId());
        doPost("v1/action/collect", params, new SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean result) {
                // On success the flag flips: sending 1 stores 2 and shows the highlighted icon,
                // sending 2 stores 1 and shows the plain one. If the request fails, nothing
                // changes.
                goods.setAttention(actionType == 2 ? 1 : 2);
                if (actionType == 2) {
                    binding.tvCollection.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.ic_collect), null, null);
                } else {
                    binding.tvCollection.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.ic_collect_h), null, null);
                }
                EventBus.getDefault().post(new UserMsg());
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMsg(ShoppingCarMsg mMsg) {
        if (mMsg != null){
            setCarCount();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMsg(PaySuccessMsg paySuccessMsg) {
        if (paySuccessMsg != null){
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMsg(AddCommentSuccess successMsg) {
        if (successMsg != null){
            initData();
        }
    }
}
