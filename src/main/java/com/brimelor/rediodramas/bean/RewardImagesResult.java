/*
 * Response model for the gift catalogue: a list of RewardImage entries, each with an id, a display
 * name, an image path and a unit price counted in the app's coin.
 */
package com.brimelor.rediodramas.bean;

import com.brimelor.rediodrama.lib.http.bean.BaseResultBean;

import java.util.List;

/**
 * Gifts that can be given (rewardImage/list).
 */
public class RewardImagesResult extends BaseResultBean {
    private List<RewardImage> result;

    public List<RewardImage> getResult() {
        return result;
    }

    public static class RewardImage {
        private long id;
        private String name;
        private String imgPath;
        /**
         * Primitive long, so a gift whose price is missing from the response reads as costing 0.
         */
        private long num;//单价 金萝卜

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImgPath() {
            return imgPath;
        }

        public long getNum() {
            return num;
        }
    }
}
