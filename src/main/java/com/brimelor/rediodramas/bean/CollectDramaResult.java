/*
 * Adds to BaseResultBean a list of CollectDramaBean results; the field is package-private, so
 * same-package code can also reach it directly.
 */
package com.brimelor.rediodramas.bean;

import com.brimelor.rediodrama.lib.http.bean.BaseResultBean;

import java.util.List;

public class CollectDramaResult extends BaseResultBean {

    List<CollectDramaBean> result;

    public List<CollectDramaBean> getResult() {
        return result;
    }

    public void setResult(List<CollectDramaBean> result) {
        this.result = result;
    }
}
