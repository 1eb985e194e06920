/*
 * Lists the parcels of one order. Each parcel joins a goods line (name, image, count and fee) with
 * its shipment (state, tracking number, carrier code and carrier name). LogisticsInfo holds only
 * primitives and Strings, so each parcel serializes without extra work.
 */
package com.brimelor.rediodramas.bean;

import com.brimelor.rediodrama.lib.http.bean.BaseResultBean;

import java.io.Serializable;
import java.util.List;

/**
 * Parcels of one order (v1/order/post/list).
 */
public class LogisticsResult extends BaseResultBean {
    private List<LogisticsInfo> result;

    public List<LogisticsInfo> getResult() {
        return result;
    }

    /**
     * One parcel with its goods line; Serializable because the list is passed to
     * LogisticsListActivity as an extra. postNo "DEFAULT" means not shipped yet.
     */
    public static class LogisticsInfo implements Serializable {
        private String goodsName;
        private String mainImg;
        private long num;
        private double fee;
        private int state;//订单状态 1-8
        /**
         * May be null when absent; writing "DEFAULT".equals(postNo) makes the unshipped check work
         * without a separate null test.
         */
        private String postNo;//快递单号
        private String postCompanyId;//快递公司编码
        private String postCompanyName;

        public String getGoodsName() {
            return goodsName;
        }

        public String getMainImg() {
            return mainImg;
        }

        public long getNum() {
            return num;
        }

        public double getFee() {
            return fee;
        }

        public int getState() {
            return state;
        }

        public String getPostNo() {
            return postNo;
        }

        public String getPostCompanyId() {
            return postCompanyId;
        }

        public String getPostCompanyName() {
            return postCompanyName;
        }
    }
}
