/*
 * Response wrapper whose result is one PayModel; which of its fields are filled depends on the
 * chosen channel.
 */
package com.brimelor.rediodramas.bean;

import com.brimelor.rediodrama.lib.http.bean.BaseResultBean;
import com.brimelor.rediodramas.pay.model.PayModel;

/**
 * Pay parameters for the chosen channel (v1/pay, v1/pay/acquireConfig).
 */
public class PayInfoResult extends BaseResultBean {
    private PayModel result;

    public PayModel getResult() {
        return result;
    }
}
