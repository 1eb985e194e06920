/*
 * Adds to BaseResultBean a serializable result holding a list of user entries, each pairing a
 * userId with an int type; the nested classes are inner, non-static classes.
 */
package com.brimelor.rediodramas.bean;

import com.brimelor.rediodrama.lib.http.bean.BaseResultBean;

import java.io.Serializable;
import java.util.List;

public class BarrageFilterResult extends BaseResultBean implements Serializable {

    public BarrageFilterInfo result;

    public class BarrageFilterInfo implements Serializable {

        public List<BarrageUserInfo> users;
    }

    public class BarrageUserInfo implements Serializable {

        public int userId;

        public int type;//过滤方式
    }
}
