/*
 * Response model for one page of shop orders: result is a list of Order entries, each with its
 * order number, creation time, state code, item count, money total and the ordered ShopGoods
 * lines.
 */
package com.brimelor.rediodramas.bean;

import com.brimelor.rediodrama.lib.http.bean.BaseResultBean;

import java.util.List;

/**
 * One page of shop orders (v1/order/list).
 */
public class OrderListResult extends BaseResultBean {
    private List<Order> result;

    public List<Order> getResult() {
        return result;
    }

    public static class Order {
        private long id;
        private String orderNo;
        private String createTime;
        private int state;//1-8
        /**
         * Count and total come from the server as sent; nothing here derives them from details, so
         * they are not recomputed when the lines change.
         */
        private long num;
        private double total;
        /**
         * Each entry is an order line, so its id is the line and goodsId names the goods to open.
         */
        private List<ShopGoods> details;//订单商品

        public long getId() {
            return id;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getState() {
            return state;
        }

        public long getNum() {
            return num;
        }

        public double getTotal() {
            return total;
        }

        public List<ShopGoods> getDetails() {
            return details;
        }
    }
}
