/*
 * Holds home page sections as a list of HomeBean. Each section names its layout and titles and
 * carries either a list of DramaBean or a single DramaBean. Which of the two holds the data
 * depends on classType, so a renderer must switch on classType before reading either one.
 */
package com.brimelor.rediodramas.bean;

import com.brimelor.rediodrama.lib.http.bean.BaseResultBean;

import java.util.List;

/**
 * Home page sections from v2/index. The whole response is also cached as JSON, so every field here
 * must survive a Gson round trip.
 */
public class HomeResult extends BaseResultBean {
    private List<HomeBean> result;

    public List<HomeBean> getResult() {
        return result;
    }

    /**
     * One section. classType picks the layout (banner_1_1, work_1N_1, rank_1, work_2N_1, cv_1_1,
     * work_3N_1, goods_2N_1); rank_1 carries its lists in objData, every other type in listData.
     */
    public static class HomeBean {
        private String classType;
        private String className;//标题
        private String classNameEn;//英文副标题
        private List<DramaBean> listData;
        /**
         * A single DramaBean used as a holder of several lists rather than as one drama; sections
         * that use listData leave it null.
         */
        private DramaBean objData;//排行榜：todays/radios/rewards/frees

        public String getClassType() {
            return classType;
        }

        public String getClassName() {
            return className;
        }

        public String getClassNameEn() {
            return classNameEn;
        }

        public List<DramaBean> getListData() {
            return listData;
        }

        public DramaBean getObjData() {
            return objData;
        }
    }
}
