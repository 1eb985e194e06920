package com.brimelor.rediodramas.bean;

import com.brimelor.rediodrama.lib.http.bean.BaseResultBean;

import java.util.List;

/**
 * Tracking steps of one waybill (v1/express/{postNo}/{companyId}).
 */
public class OrderExpressResult extends BaseResultBean {
    private OrderExpress result;

    public OrderExpress getResult() {
        return result;
    }

    public void setResult(OrderExpress result) {
        this.result = result;
    }

    public static class OrderExpress {
        private List<Express> data;

        public List<Express> getData() {
            return data;
        }

        public void setData(List<Express> data) {
            this.data = data;
        }

        public static class Express {
            private String time;
            private String context;//物流描述

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getContext() {
                return context;
            }

            public void setContext(String context) {
                this.context = context;
            }
        }
    }
}
