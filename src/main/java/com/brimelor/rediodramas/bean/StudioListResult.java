/*
 * Response wrapper whose result is a list of StudioBean, the same type the single-studio response
 * carries.
 */
package com.brimelor.rediodramas.bean;

import com.brimelor.rediodrama.lib.http.bean.BaseResultBean;

import java.util.List;

/**
 * Followed studios (v1/user/attention with objType studio).
 */
public class StudioListResult extends BaseResultBean {
    private List<StudioBean> result;

    public List<StudioBean> getResult() {
        return result;
    }
}
