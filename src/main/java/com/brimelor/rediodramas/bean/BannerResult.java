/*
 * Adds a typed list of BannerBean entries to BaseResultBean; the list stays null until populated.
 */
package com.brimelor.rediodramas.bean;

import com.brimelor.rediodrama.lib.http.bean.BaseResultBean;

import java.util.List;

/**
 * Response wrapper for v1/banner/list.
 */
public class BannerResult extends BaseResultBean {
    private List<BannerBean> result;

    public List<BannerBean> getResult() {
        return result;
    }
}
