/*
 * Response model for a waybill's tracking: the wrapper's result holds an OrderExpress whose data
 * list has one Express step per entry, each a time string and a description text.
 */
package com.brimelor.rediodramas.bean;

import com.brimelor.rediodrama.lib.http.bean.BaseResultBean;

import java.util.List;

/**
 * Tracking steps of one waybill (v1/express/{postNo}/{companyId}).
 */
public class OrderExpressResult extends BaseResultBean {
    /**
     * Null when the response carries no result object, so data is read only after checking it.
     */
    private OrderExpress result;

    public OrderExpress getResult() {
        return result;
    }

    public static class OrderExpress {
        private List<Express> data;

        public List<Express> getData() {
            return data;
        }

        public static class Express {
            private String time;
            private String context;//物流描述

            public String getTime() {
                return time;
            }

            public String getContext() {
                return context;
            }
        }
    }
}
