/*
 * Response wrapper whose result is a list of AwardBean entries; both ranking requests share this
 * one shape.
 */
package com.brimelor.rediodramas.bean;

import com.brimelor.rediodrama.lib.http.bean.BaseResultBean;

import java.util.List;

/**
 * Reward ranking page (v1/rank/user/reward, v1/drama/favorite/award/list).
 */
public class RewardListResult extends BaseResultBean {
    private List<AwardBean> result;

    public List<AwardBean> getResult() {
        return result;
    }
}
