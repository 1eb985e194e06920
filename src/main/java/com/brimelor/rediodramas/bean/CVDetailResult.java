/*
 * Adds to BaseResultBean a single CVBean result, read and written only through getResult and
 * setResult.
 */
package com.brimelor.rediodramas.bean;

import com.brimelor.rediodrama.lib.http.bean.BaseResultBean;

public class CVDetailResult extends BaseResultBean {
    private CVBean result;

    public CVBean getResult() {
        return result;
    }

    public void setResult(CVBean result) {
        this.result = result;
    }
}
