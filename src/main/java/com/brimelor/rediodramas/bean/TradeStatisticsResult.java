package com.brimelor.rediodramas.bean;

import com.brimelor.rediodrama.lib.http.bean.BaseResultBean;

/**
 * Monthly totals shown above the pay records (v1/user/trade/statistics).
 */
public class TradeStatisticsResult extends BaseResultBean {
    private TradeStatistics result;

    public TradeStatistics getResult() {
        return result;
    }

    public void setResult(TradeStatistics result) {
        this.result = result;
    }

    public static class TradeStatistics {
        private double cottonExchangeMoneyTotal;//金萝卜兑换 元
        private long cottonExpendTotal;//金萝卜支出 个
        private double purchaseMoneyTotal;//商品购买 元
        private long cottonExchangeTotal;//充值 个

        public double getCottonExchangeMoneyTotal() {
            return cottonExchangeMoneyTotal;
        }

        public void setCottonExchangeMoneyTotal(double cottonExchangeMoneyTotal) {
            this.cottonExchangeMoneyTotal = cottonExchangeMoneyTotal;
        }

        public long getCottonExpendTotal() {
            return cottonExpendTotal;
        }

        public void setCottonExpendTotal(long cottonExpendTotal) {
            this.cottonExpendTotal = cottonExpendTotal;
        }

        public double getPurchaseMoneyTotal() {
            return purchaseMoneyTotal;
        }

        public void setPurchaseMoneyTotal(double purchaseMoneyTotal) {
            this.purchaseMoneyTotal = purchaseMoneyTotal;
        }

        public long getCottonExchangeTotal() {
            return cottonExchangeTotal;
        }

        public void setCottonExchangeTotal(long cottonExchangeTotal) {
            this.cottonExchangeTotal = cottonExchangeTotal;
        }
    }
}
