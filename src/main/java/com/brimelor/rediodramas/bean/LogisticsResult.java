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

    public void setResult(List<LogisticsInfo> result) {
        this.result = result;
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
        private String postNo;//快递单号
        private String postCompanyId;//快递公司编码
        private String postCompanyName;

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getMainImg() {
            return mainImg;
        }

        public void setMainImg(String mainImg) {
            this.mainImg = mainImg;
        }

        public long getNum() {
            return num;
        }

        public void setNum(long num) {
            this.num = num;
        }

        public double getFee() {
            return fee;
        }

        public void setFee(double fee) {
            this.fee = fee;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getPostNo() {
            return postNo;
        }

        public void setPostNo(String postNo) {
            this.postNo = postNo;
        }

        public String getPostCompanyId() {
            return postCompanyId;
        }

        public void setPostCompanyId(String postCompanyId) {
            this.postCompanyId = postCompanyId;
        }

        public String getPostCompanyName() {
            return postCompanyName;
        }

        public void setPostCompanyName(String postCompanyName) {
            this.postCompanyName = postCompanyName;
        }
    }
}
