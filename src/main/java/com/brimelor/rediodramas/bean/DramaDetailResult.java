/*
 * Adds to BaseResultBean a single DramaBean result, read and written through getResult and
 * setResult.
 */
package com.brimelor.rediodramas.bean;

import com.brimelor.rediodrama.lib.http.bean.BaseResultBean;

public class DramaDetailResult extends BaseResultBean {
    private DramaBean result;

    public DramaBean getResult() {
        return result;
    }

    public void setResult(DramaBean result) {
        this.result = result;
    }
}
