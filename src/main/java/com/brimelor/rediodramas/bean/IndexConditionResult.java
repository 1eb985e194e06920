/*
 * Carries the filter options of the index pages as five independent lists of name and value pairs,
 * one list per filter. A screen shows each Condition's name and sends its value back as the
 * parameter of the filter that owns the list. A value therefore only has meaning together with the
 * list it came from.
 */
package com.brimelor.rediodramas.bean;

import com.brimelor.rediodrama.lib.http.bean.BaseResultBean;

import java.util.List;

/**
 * Filter tags of the index pages (v1/dict/index/condition).
 */
public class IndexConditionResult extends BaseResultBean {
    private IndexCondition result;

    public IndexCondition getResult() {
        return result;
    }

    /**
     * One tag row per filter; each tag's value is sent back as that filter's parameter.
     */
    public static class IndexCondition {
        private List<Condition> timeState;
        private List<Condition> radioType;
        private List<Condition> radioStyle;
        private List<Condition> processState;
        private List<Condition> feeType;

        public List<Condition> getTimeState() {
            return timeState;
        }

        public List<Condition> getRadioType() {
            return radioType;
        }

        public List<Condition> getRadioStyle() {
            return radioStyle;
        }

        public List<Condition> getProcessState() {
            return processState;
        }

        public List<Condition> getFeeType() {
            return feeType;
        }

        public static class Condition {
            private String name;//显示名称
            /**
             * Kept as a String and passed through unchanged; nothing here parses or checks it.
             */
            private String value;//请求参数值

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
