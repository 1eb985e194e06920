/*
 * Returns one shop order as a header plus its goods lines. The Order header stores the receiver's
 * name, phone, region names and address detail itself, next to recAddressId, so showing the
 * address needs no lookup. Payment fields (channel and pay record id) and shipment fields
 * (tracking number and carrier) sit beside the count and total. Every field is read-only.
 */
package com.brimelor.rediodramas.bean;

import com.brimelor.rediodrama.lib.http.bean.BaseResultBean;

import java.util.List;

/**
 * Response wrapper for one shop order (v1/order/{id}).
 */
public class OrderDetailResult extends BaseResultBean {
    private OrderDetail result;

    public OrderDetail getResult() {
        return result;
    }

    public static class OrderDetail {
        private Order order;
        private List<ShopGoods> orderDetailList;//订单商品

        public Order getOrder() {
            return order;
        }

        public List<ShopGoods> getOrderDetailList() {
            return orderDetailList;
        }

        /**
         * Order header: state 1-8 as in the order list, address copied at order time, and the pay
         * record used to pay again.
         */
        public static class Order {
            private String orderNo;
            /**
             * Int state code; an absent value reads as 0.
             */
            private int state;
            private String createTime;
            private long num;//商品件数
            /**
             * Double total; round it for display and compare amounts with a tolerance, because a
             * double cannot hold most decimal prices exactly.
             */
            private double total;//订单总额
            private long recAddressId;
            private String recName;
            private String recMobile;
            private String provinceName;
            private String cityName;
            private String countryName;
            private String addressDetail;
            /**
             * Int code; an absent value reads as 0, which matches neither channel.
             */
            private int payChannel;//1 微信 3 支付宝
            /**
             * Boxed, so an order with no pay record yields null; check for null before unboxing
             * when paying again.
             */
            private Long payRecordId;
            private String postNo;
            private String postCompanyId;
            private String postCompanyName;

            public String getOrderNo() {
                return orderNo;
            }

            public int getState() {
                return state;
            }

            public String getCreateTime() {
                return createTime;
            }

            public long getNum() {
                return num;
            }

            public double getTotal() {
                return total;
            }

            public long getRecAddressId() {
                return recAddressId;
            }

            public String getRecName() {
                return recName;
            }

            public String getRecMobile() {
                return recMobile;
            }

            public String getProvinceName() {
                return provinceName;
            }

            public String getCityName() {
                return cityName;
            }

            public String getCountryName() {
                return countryName;
            }

            public String getAddressDetail() {
                return addressDetail;
            }

            public int getPayChannel() {
                return payChannel;
            }

            public Long getPayRecordId() {
                return payRecordId;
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
}
