/*
 * Adds to BaseResultBean a list of ChaseBean groups, each pairing a planDate string with a list of
 * DramaBean entries.
 */
package com.brimelor.rediodramas.bean;

import com.brimelor.rediodrama.lib.http.bean.BaseResultBean;

import java.util.List;

public class ChaseListResult extends BaseResultBean {
    private List<ChaseBean> result;

    public List<ChaseBean> getResult() {
        return result;
    }

    public void setResult(List<ChaseBean> result) {
        this.result = result;
    }

    /**
     * Static nested class, so it can be created without an enclosing ChaseListResult; it is a
     * different type from ChaseResult.ChaseBean despite the same simple name.
     */
    public static class ChaseBean {
        private String planDate;
        private List<DramaBean> data;

        public String getPlanDate() {
            return planDate;
        }

        public void setPlanDate(String planDate) {
            this.planDate = planDate;
        }

        public List<DramaBean> getData() {
            return data;
        }

        public void setData(List<DramaBean> data) {
            this.data = data;
        }
    }
}
