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

    public void setResult(OrderDetail result) {
        this.result = result;
    }

    public static class OrderDetail {
        private Order order;
        private List<ShopGoods> orderDetailList;//订单商品

        public Order getOrder() {
            return order;
        }

        public void setOrder(Order order) {
            this.order = order;
        }

        public List<ShopGoods> getOrderDetailList() {
            return orderDetailList;
        }

        public void setOrderDetailList(List<ShopGoods> orderDetailList) {
            this.orderDetailList = orderDetailList;
        }

        /**
         * Order header: state 1-8 as in the order list, address copied at order time, and the pay
         * record used to pay again.
         */
        public static class Order {
            private String orderNo;
            private int state;
            private String createTime;
            private long num;//商品件数
            private double total;//订单总额
            private long recAddressId;
            private String recName;
            private String recMobile;
            private String provinceName;
            private String cityName;
            private String countryName;
            private String addressDetail;
            private int payChannel;//1 微信 3 支付宝
            private Long payRecordId;
            private String postNo;
            private String postCompanyId;
            private String postCompanyName;

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public long getNum() {
                return num;
            }

            public void setNum(long num) {
                this.num = num;
            }

            public double getTotal() {
                return total;
            }

            public void setTotal(double total) {
                this.total = total;
            }

            public long getRecAddressId() {
                return recAddressId;
            }

            public void setRecAddressId(long recAddressId) {
                this.recAddressId = recAddressId;
            }

            public String getRecName() {
                return recName;
            }

            public void setRecName(String recName) {
                this.recName = recName;
            }

            public String getRecMobile() {
                return recMobile;
            }

            public void setRecMobile(String recMobile) {
                this.recMobile = recMobile;
            }

            public String getProvinceName() {
                return provinceName;
            }

            public void setProvinceName(String provinceName) {
                this.provinceName = provinceName;
            }

            public String getCityName() {
                return cityName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public String getCountryName() {
                return countryName;
            }

            public void setCountryName(String countryName) {
                this.countryName = countryName;
            }

            public String getAddressDetail() {
                return addressDetail;
            }

            public void setAddressDetail(String addressDetail) {
                this.addressDetail = addressDetail;
            }

            public int getPayChannel() {
                return payChannel;
            }

            public void setPayChannel(int payChannel) {
                this.payChannel = payChannel;
            }

            public Long getPayRecordId() {
                return payRecordId;
            }

            public void setPayRecordId(Long payRecordId) {
                this.payRecordId = payRecordId;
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
}
