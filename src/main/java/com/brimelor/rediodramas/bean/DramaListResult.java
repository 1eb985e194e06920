/*
 * Adds to BaseResultBean a list of DramaBean results; getResult returns the stored list itself,
 * not a copy.
 */
package com.brimelor.rediodramas.bean;

import com.brimelor.rediodrama.lib.http.bean.BaseResultBean;

import java.util.List;

public class DramaListResult extends BaseResultBean {
    private List<DramaBean> result;

    public List<DramaBean> getResult() {
        return result;
    }

    public void setResult(List<DramaBean> result) {
        this.result = result;
    }
}
