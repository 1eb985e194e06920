/*
 * Response model for one pay record's detail: result holds a TransactionDetail in which bizType
 * and objectType decide which fields matter, money sums as doubles in yuan next to unit and item
 * counts as longs, plus the name and image of the drama or episode involved.
 */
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

    /**
     * bizType and objectType as in the record; the radio fields describe a whole drama, the drama
     * fields one episode or favourite.
     */
    public static class TransactionDetail {
        /**
         * Primitive, so a missing value reads as 0, which matches none of the record codes 1 to 4.
         */
        private int bizType;
        private int objectType;
        private String orderNo;
        private String createTime;
        /**
         * Primitive long, so a record without items reads as 0.
         */
        private long amount;//件数
        private long cottonTotal;//金萝卜个数
        private double total;//金额 元
        private double fee;
        /**
         * The four name and image strings stay null when the server omits them, so each pair is
         * checked before display.
         */
        private String radioDramaName;
        private String radioImg;
        private String dramaName;
        private String dramaImg;

        public int getBizType() {
            return bizType;
        }

        public int getObjectType() {
            return objectType;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public long getAmount() {
            return amount;
        }

        public long getCottonTotal() {
            return cottonTotal;
        }

        public double getTotal() {
            return total;
        }

        public double getFee() {
            return fee;
        }

        public String getRadioDramaName() {
            return radioDramaName;
        }

        public String getRadioImg() {
            return radioImg;
        }

        public String getDramaName() {
            return dramaName;
        }

        public String getDramaImg() {
            return dramaImg;
        }
    }
}
