/*
 * Has the same shape as PartDramaListResult, a list of DramaPlayerResult.PartDramaInfoBean, so
 * code handling one reads the other's entries alike.
 */
package com.brimelor.rediodramas.bean;

import com.brimelor.rediodrama.lib.http.bean.BaseResultBean;

import java.util.List;

/**
 * Episodes of another part, fetched by the player's episode picker (v2/part/works/list).
 */
public class PartDramaNewResult extends BaseResultBean {
    private List<DramaPlayerResult.PartDramaInfoBean> result;

    public List<DramaPlayerResult.PartDramaInfoBean> getResult() {
        return result;
    }
}
