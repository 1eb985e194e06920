/*
 * Adds to BaseResultBean a list of gift box entries with counts, conditions, a canOpen flag and
 * image and audio paths; canOpen is stored, not computed from the counts.
 */
package com.brimelor.rediodramas.bean;

import com.brimelor.rediodrama.lib.http.bean.BaseResultBean;

import java.util.List;

public class CherishGiftListResult extends BaseResultBean {

    public List<CherishGiftListInfo> result;

    public class CherishGiftListInfo {

        public int userPraiseCount;

        public String giftBoxName;

        public int sort;

        public int openCondition;

        public int differCount;

        public boolean canOpen;

        public int giftType;

        public String cardImgPath;

        public String audioPath;
    }
}
