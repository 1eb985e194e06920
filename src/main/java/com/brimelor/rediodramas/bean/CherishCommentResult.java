/*
 * Adds to BaseResultBean a list of entries, each pairing a headImg path with comment text.
 */
package com.brimelor.rediodramas.bean;

import com.brimelor.rediodrama.lib.http.bean.BaseResultBean;

import java.util.List;

public class CherishCommentResult extends BaseResultBean {

    public List<CherishCommentInfo> result;

    public class CherishCommentInfo {

        public String headImg;

        public String comment;
    }
}
