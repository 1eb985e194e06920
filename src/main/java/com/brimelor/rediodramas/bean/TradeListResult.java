/*
 * Response model for the pay records list: result wraps a TradeList whose records hold PayRecord
 * entries; each record's bizType decides how its objectId, objectType and amounts are read, and a
 * whole record is handed on to the detail screen.
 */
package com.brimelor.rediodramas.bean;

import com.brimelor.rediodrama.lib.http.bean.BaseResultBean;

import java.io.Serializable;
import java.util.List;

/**
 * One month of the user's pay records, paged (v1/user/trade/list).
 */
public class TradeListResult extends BaseResultBean {
    /**
     * Null when the response carries no result; records can likewise be null rather than an empty
     * list.
     */
    private TradeList result;

    public TradeList getResult() {
        return result;
    }

    public static class TradeList {
        private List<PayRecord> records;

        public List<PayRecord> getRecords() {
            return records;
        }

        /**
         * One record; Serializable because it is passed to TransactionDetailActivity. bizType 1
         * top-up, 2 reward, 3 purchase, 4 goods order (objectId is then the order id).
         */
        public static class PayRecord implements Serializable {
            private long id;
            private int bizType;
            private int payType;
            /**
             * Read together with bizType; only for goods orders is it tied to a specific object
             * here, the order id.
             */
            private long objectId;
            private int objectType;
            private String remark;
            /**
             * Kept as the server's text; no date parsing happens in this class.
             */
            private String createTime;
            /**
             * Counted in units, separate from total, which is money; the class does not convert
             * one into the other.
             */
            private long cottonTotal;//金萝卜个数
            private double total;//金额 元

            public long getId() {
                return id;
            }

            public int getBizType() {
                return bizType;
            }

            public int getPayType() {
                return payType;
            }

            public long getObjectId() {
                return objectId;
            }

            public int getObjectType() {
                return objectType;
            }

            public String getRemark() {
                return remark;
            }

            public String getCreateTime() {
                return createTime;
            }

            public long getCottonTotal() {
                return cottonTotal;
            }

            public double getTotal() {
                return total;
            }
        }
    }
}
