/*
 * Adds to BaseResultBean a result holding dataVersion, minute, dramaId and a barrage list; both
 * nested classes are inner, non-static classes, so each instance needs an enclosing
 * BarageListResult.
 */
package com.brimelor.rediodramas.bean;

import com.brimelor.rediodrama.lib.http.bean.BaseResultBean;

import java.util.List;

public class BarageListResult extends BaseResultBean {

    public BarageListBean result;

    public class BarageListBean {

        public Integer dataVersion;

        public Integer minute;

        public Integer dramaId;

        public List<BarageContent> barrages;

    }

    public class BarageContent {

        public int userId;

        public int relativeTime;

        public String content;
    }
}
