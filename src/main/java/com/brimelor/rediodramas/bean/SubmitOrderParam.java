/*
 * Mutable, setter-built request description that one screen fills and PayActivity reads; which
 * fields count depends on bizType and on whether payRecordId is set, and unset primitives stay 0
 * rather than absent.
 */
package com.brimelor.rediodramas.bean;

import java.io.Serializable;
import java.util.Map;

/**
 * What PayActivity needs to create (or pay again) an order; passed as a Serializable extra.
 * bizType 1 is a top-up (exchangeType 1 a package by cottonId, 2 a custom exchangeTotal), 4 a
 * goods order (goods maps goods id to quantity). A non-null payRecordId pays an existing record
 * again with its payType.
 */
public class SubmitOrderParam implements Serializable {
    private int bizType;//业务类型 1 充值 4 商品订单
    private int payType;//1 微信 3 支付宝
    /**
     * Relevant to goods orders; stays 0 when not set, as for a top-up.
     */
    private long addressId;
    /**
     * Goods id to quantity, e.g. {12=2, 15=1} orders two of goods 12 and one of goods 15; the map
     * object must itself be Serializable, or writing the extra fails.
     */
    private Map<Long, Long> goods;//商品id -> 数量
    /**
     * Boxed, so null when no total was set; unboxing it then throws a NullPointerException.
     */
    private Double totalPrice;//订单总金额
    /**
     * Only null counts as unset, so a record id of 0 still selects the repay path.
     */
    private Long payRecordId;//重新支付时的支付记录
    private int exchangeType;//兑换券类型(1:兑换券 2:自定义)
    private long cottonId;//兑换券的id
    /**
     * With exchangeType 2 this is the whole custom amount, e.g. 500; with 1 it stays 0 and
     * cottonId picks the package instead.
     */
    private long exchangeTotal;//自定义的金萝卜个数

    public int getBizType() {
        return bizType;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public long getAddressId() {
        return addressId;
    }

    public void setAddressId(long addressId) {
        this.addressId = addressId;
    }

    public Map<Long, Long> getGoods() {
        return goods;
    }

    public void setGoods(Map<Long, Long> goods) {
        this.goods = goods;
    }

    public Double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(Double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public Long getPayRecordId() {
        return payRecordId;
    }

    public void setPayRecordId(Long payRecordId) {
        this.payRecordId = payRecordId;
    }

    public int getExchangeType() {
        return exchangeType;
    }

    public void setExchangeType(int exchangeType) {
        this.exchangeType = exchangeType;
    }

    public long getCottonId() {
        return cottonId;
    }

    public void setCottonId(long cottonId) {
        this.cottonId = cottonId;
    }

    public long getExchangeTotal() {
        return exchangeTotal;
    }

    public void setExchangeTotal(long exchangeTotal) {
        this.exchangeTotal = exchangeTotal;
    }
}
