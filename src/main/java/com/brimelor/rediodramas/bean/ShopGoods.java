/*
 * Mutable goods model shared by the shop screens: parsed fields describe the goods, while the
 * setters let the client change quantity, selection, favourite state and price data in the same
 * instance, for example while the cart is edited.
 */
package com.brimelor.rediodramas.bean;

import java.io.Serializable;

/**
 * A goods item as listed, detailed, put in the cart (kept as JSON by ShoppingCarController) and
 * ordered. Serializable because it travels in fragment arguments and intents. num is the chosen
 * quantity and checked the cart selection; id is the goods id, or the line id in an order, where
 * goodsId is the goods.
 */
public class ShopGoods implements Serializable {
    private long id;
    private long goodsId;
    private String goodsName;
    private String goodsTitle;//副标题
    private String mainImg;
    /**
     * A value such as "a.jpg,b.jpg" stands for two banner images; the same form applies to
     * detailImg.
     */
    private String bannerImg;//逗号分隔
    private String detailImg;//逗号分隔
    /**
     * Both prices are plain doubles in yuan, so a missing value reads as 0.0 rather than null.
     */
    private double fee;//售价
    private double showFee;//原价
    /**
     * Boxed, so it stays null when the server omits it; unboxing it straight into a double then
     * throws a NullPointerException.
     */
    private Double expressFee;//运费，为空或0时免运费
    private long saleCount;
    /**
     * Boxed and null when absent; any comparison that unboxes it must handle that null first.
     */
    private Integer showSaleCount;//1 显示销量
    private long commentNum;
    /**
     * Primitive int, so a missing field reads as 0, which is not the sharable value 1.
     */
    private int canShare;//1 可分享
    /**
     * Boxed, so null when absent; setAttention lets the client store a changed state in the same
     * instance.
     */
    private Integer attention;//2 已收藏
    /**
     * Defaults to 0 when the server omits it, as for a freshly listed item.
     */
    private long num;//数量
    /**
     * Defaults to false for a freshly parsed item; only client code sets it.
     */
    private boolean checked;//购物车中是否选中

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public String getMainImg() {
        return mainImg;
    }

    public String getBannerImg() {
        return bannerImg;
    }

    public String getDetailImg() {
        return detailImg;
    }

    public double getFee() {
        return fee;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }

    public double getShowFee() {
        return showFee;
    }

    public Double getExpressFee() {
        return expressFee;
    }

    public void setExpressFee(Double expressFee) {
        this.expressFee = expressFee;
    }

    public long getSaleCount() {
        return saleCount;
    }

    public Integer getShowSaleCount() {
        return showSaleCount;
    }

    public long getCommentNum() {
        return commentNum;
    }

    public int getCanShare() {
        return canShare;
    }

    public Integer getAttention() {
        return attention;
    }

    public void setAttention(Integer attention) {
        this.attention = attention;
    }

    public long getNum() {
        return num;
    }

    public void setNum(long num) {
        this.num = num;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
