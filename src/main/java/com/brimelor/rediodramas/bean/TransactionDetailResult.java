package com.brimelor.rediodramas.bean;

import com.brimelor.rediodrama.lib.http.bean.BaseResultBean;

/**
 * Detail of one pay record (v1/user/trade/detail).
 */
public class TransactionDetailResult extends BaseResultBean {
    private TransactionDetail result;

    public TransactionDetail getResult() {
        return result;
    }

    public void setResult(TransactionDetail result) {
        this.result = result;
    }

    /**
     * bizType and objectType as in the record; the radio fields describe a whole drama, the drama
     * fields one episode or favourite.
     */
    public static class TransactionDetail {
        private int bizType;
        private int objectType;
        private String orderNo;
        private String createTime;
        private long amount;//件数
        private long cottonTotal;//金萝卜个数
        private double total;//金额 元
        private double fee;
        private String radioDramaName;
        private String radioImg;
        private String dramaName;
        private String dramaImg;

        public int getBizType() {
            return bizType;
        }

        public void setBizType(int bizType) {
            this.bizType = bizType;
        }

        public int getObjectType() {
            return objectType;
        }

        public void setObjectType(int objectType) {
            this.objectType = objectType;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public long getAmount() {
            return amount;
        }

        public void setAmount(long amount) {
            this.amount = amount;
        }

        public long getCottonTotal() {
            return cottonTotal;
        }

        public void setCottonTotal(long cottonTotal) {
            this.cottonTotal = cottonTotal;
        }

        public double getTotal() {
            return total;
        }

        public void setTotal(double total) {
            this.total = total;
        }

        public double getFee() {
            return fee;
        }

        public void setFee(double fee) {
            this.fee = fee;
        }

        public String getRadioDramaName() {
            return radioDramaName;
        }

        public void setRadioDramaName(String radioDramaName) {
            this.radioDramaName = radioDramaName;
        }

        public String getRadioImg() {
            return radioImg;
        }

        public void setRadioImg(String radioImg) {
            this.radioImg = radioImg;
        }

        public String getDramaName() {
            return dramaName;
        }

        public void setDramaName(String dramaName) {
            this.dramaName = dramaName;
        }

        public String getDramaImg() {
            return dramaImg;
        }

        public void setDramaImg(String dramaImg) {
            this.dramaImg = dramaImg;
        }
    }
}
