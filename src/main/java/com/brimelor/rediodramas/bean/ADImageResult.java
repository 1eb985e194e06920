/*
 * Holds the launch ad response as a typed list of ad entries on top of BaseResultBean. Each entry
 * carries an image path, a jump category and an optional drama id, and all of them are read-only
 * through getters.
 */
package com.brimelor.rediodramas.bean;

import com.brimelor.rediodrama.lib.http.bean.BaseResultBean;

import java.util.List;

/**
 * Launch-screen ads from v1/screen; only the first entry is shown by the loading screen.
 */
public class ADImageResult extends BaseResultBean {
    /**
     * Never initialized here, so it stays null until populated; check it before taking the first
     * entry.
     */
    private List<ADImage> result;

    public List<ADImage> getResult() {
        return result;
    }

    /**
     * One ad. category "drama" with a radioId opens that drama's detail after the ad.
     */
    public static class ADImage {
        private String imgPath;//广告图片
        private String category;//跳转类型 drama
        /**
         * Boxed so a missing id stays null; the loading screen only offers the detail jump when it
         * is set.
         */
        private Long radioId;//广播剧ID

        public String getImgPath() {
            return imgPath;
        }

        public String getCategory() {
            return category;
        }

        public Long getRadioId() {
            return radioId;
        }
    }
}
