/*
 * Response wrapper whose result reuses DramaPlayerResult.PartDramaInfoBean, so the episode list
 * feeds the player in the type it already uses.
 */
package com.brimelor.rediodramas.bean;

import com.brimelor.rediodrama.lib.http.bean.BaseResultBean;

import java.util.List;

/**
 * Episodes of one part as the player builds its playlist from them (v2/part/works/list).
 */
public class PartDramaListResult extends BaseResultBean {
    private List<DramaPlayerResult.PartDramaInfoBean> result;

    public List<DramaPlayerResult.PartDramaInfoBean> getResult() {
        return result;
    }
}
