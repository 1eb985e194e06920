/*
 * Wraps a list of a drama's favourite characters, each with a read-only id, avatar and role name.
 */
package com.brimelor.rediodramas.bean;

import com.brimelor.rediodrama.lib.http.bean.BaseResultBean;

import java.util.List;

/**
 * The favourite characters of a drama (v1/drama/favorite/list).
 */
public class FavoriteListResult extends BaseResultBean {
    private List<Favorite> result;

    public List<Favorite> getResult() {
        return result;
    }

    /**
     * favoriteId is a primitive long, so an absent id reads as 0 rather than null.
     */
    public static class Favorite {
        private long favoriteId;//钟爱角色ID
        private String headImg;//角色头像
        private String playName;//角色名

        public long getFavoriteId() {
            return favoriteId;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getPlayName() {
            return playName;
        }
    }
}
