/*
 * Adds to BaseResultBean a list of CVBean results; getResult hands back the stored list itself,
 * not a copy.
 */
package com.brimelor.rediodramas.bean;

import com.brimelor.rediodrama.lib.http.bean.BaseResultBean;

import java.util.List;

public class CVListResult extends BaseResultBean {
    private List<CVBean> result;

    public List<CVBean> getResult() {
        return result;
    }

    public void setResult(List<CVBean> result) {
        this.result = result;
    }
}
