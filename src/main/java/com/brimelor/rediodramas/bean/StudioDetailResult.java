/*
 * Response wrapper whose result is one StudioBean, the type the followed-studio list also uses.
 */
package com.brimelor.rediodramas.bean;

import com.brimelor.rediodrama.lib.http.bean.BaseResultBean;

/**
 * Response wrapper for one studio (v1/studio).
 */
public class StudioDetailResult extends BaseResultBean {
    private StudioBean result;

    public StudioBean getResult() {
        return result;
    }
}
