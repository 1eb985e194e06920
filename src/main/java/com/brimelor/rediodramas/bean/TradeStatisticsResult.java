/*
 * Response model for one month's totals: a TradeStatistics holding two money sums in yuan as
 * doubles and two unit counts as longs.
 */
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

    /**
     * All four default to 0 when the server omits them, so a month without activity reads as zero
     * totals rather than null.
     */
    public static class TradeStatistics {
        private double cottonExchangeMoneyTotal;//金萝卜兑换 元
        private long cottonExpendTotal;//金萝卜支出 个
        private double purchaseMoneyTotal;//商品购买 元
        private long cottonExchangeTotal;//充值 个

        public double getCottonExchangeMoneyTotal() {
            return cottonExchangeMoneyTotal;
        }

        public long getCottonExpendTotal() {
            return cottonExpendTotal;
        }

        public double getPurchaseMoneyTotal() {
            return purchaseMoneyTotal;
        }

        public long getCottonExchangeTotal() {
            return cottonExchangeTotal;
        }
    }
}
