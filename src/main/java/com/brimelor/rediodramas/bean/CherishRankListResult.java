/*
 * Adds to BaseResultBean a list of entries that each carry only a headImg string.
 */
package com.brimelor.rediodramas.bean;

import com.brimelor.rediodrama.lib.http.bean.BaseResultBean;

import java.util.List;

public class CherishRankListResult extends BaseResultBean {

    public List<CherishRankListResultInfo> result;

    public class CherishRankListResultInfo {

        public String headImg;
    }
}
