/*
 * Wraps the part's episodes as DramaBean entries rather than the player's PartDramaInfoBean, for
 * the detail page's lists.
 */
package com.brimelor.rediodramas.bean;

import com.brimelor.rediodrama.lib.http.bean.BaseResultBean;

import java.util.List;

/**
 * Episodes of one part for the drama detail page (v2/part/works/list).
 */
public class PartDramaResult extends BaseResultBean {
    private List<DramaBean> result;

    public List<DramaBean> getResult() {
        return result;
    }
}
