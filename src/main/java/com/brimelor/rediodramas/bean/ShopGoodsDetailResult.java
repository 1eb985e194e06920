/*
 * Response wrapper whose result is a single ShopGoods, the same type used in lists and the cart.
 */
package com.brimelor.rediodramas.bean;

import com.brimelor.rediodrama.lib.http.bean.BaseResultBean;

/**
 * Response wrapper for one goods detail (v1/goods/detail/{id}).
 */
public class ShopGoodsDetailResult extends BaseResultBean {
    private ShopGoods result;

    public ShopGoods getResult() {
        return result;
    }
}
