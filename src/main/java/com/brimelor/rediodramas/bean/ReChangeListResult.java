/*
 * Response model listing top-up packages: each ReChange pairs a package id with the number of
 * units it gives and its price, all read-only after parsing.
 */
package com.brimelor.rediodramas.bean;

import com.brimelor.rediodrama.lib.http.bean.BaseResultBean;

import java.util.List;

/**
 * Top-up packages (v1/cotton/list).
 */
public class ReChangeListResult extends BaseResultBean {
    private List<ReChange> result;

    public List<ReChange> getResult() {
        return result;
    }

    public static class ReChange {
        private long id;
        private long num;//金萝卜个数
        /**
         * A double in yuan; primitive, so a missing price reads as 0.0.
         */
        private double monery;//价格 元

        public long getId() {
            return id;
        }

        public long getNum() {
            return num;
        }

        public double getMonery() {
            return monery;
        }
    }
}
