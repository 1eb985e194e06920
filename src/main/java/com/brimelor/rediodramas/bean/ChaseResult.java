/*
 * Adds to BaseResultBean one ChaseBean result that groups three lists: BannerBean banners, and
 * DramaBean lists for chaseWorks and recommends. Every accessor reads or writes its field
 * directly, with no copying or null handling.
 */
package com.brimelor.rediodramas.bean;

import com.brimelor.rediodrama.lib.http.bean.BaseResultBean;

import java.util.List;

public class ChaseResult extends BaseResultBean {
    private ChaseBean result;

    public ChaseBean getResult() {
        return result;
    }

    public void setResult(ChaseBean result) {
        this.result = result;
    }

    /**
     * Static nested class, distinct from ChaseListResult.ChaseBean; code using both must name the
     * outer class to tell them apart.
     */
    public static class ChaseBean {
        private List<BannerBean> banners;
        private List<DramaBean> chaseWorks;
        private List<DramaBean> recommends;

        public List<BannerBean> getBanners() {
            return banners;
        }

        public void setBanners(List<BannerBean> banners) {
            this.banners = banners;
        }

        public List<DramaBean> getChaseWorks() {
            return chaseWorks;
        }

        public void setChaseWorks(List<DramaBean> chaseWorks) {
            this.chaseWorks = chaseWorks;
        }

        public List<DramaBean> getRecommends() {
            return recommends;
        }

        public void setRecommends(List<DramaBean> recommends) {
            this.recommends = recommends;
        }
    }
}
