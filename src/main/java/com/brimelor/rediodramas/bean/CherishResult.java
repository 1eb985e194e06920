/*
 * Adds to BaseResultBean one result with card and backend images, playName, likeCount, an int
 * hasLike flag and a long studioId.
 */
package com.brimelor.rediodramas.bean;

import com.brimelor.rediodrama.lib.http.bean.BaseResultBean;

public class CherishResult extends BaseResultBean {

    public CherishResultInfo result;

    public class CherishResultInfo {

        public String cardImgPath;
        public String backendImg;
        public String playName;

        public int likeCount;

        public int hasLike;

        public long studioId;
    }
}
