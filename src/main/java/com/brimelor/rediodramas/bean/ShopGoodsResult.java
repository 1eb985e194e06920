/*
 * Response wrapper whose result is one page of ShopGoods; the goods list and the goods favourites
 * share this shape.
 */
package com.brimelor.rediodramas.bean;

import com.brimelor.rediodrama.lib.http.bean.BaseResultBean;

import java.util.List;

/**
 * One page of goods (v1/goods/list, v1/user/collect with category goods).
 */
public class ShopGoodsResult extends BaseResultBean {
    private List<ShopGoods> result;

    public List<ShopGoods> getResult() {
        return result;
    }
}
