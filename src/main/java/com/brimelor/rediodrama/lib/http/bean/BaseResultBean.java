/*
 * Common response fields parsed from JSON. Only code and desc have setters, which HttpClient uses
 * to fill in a local failure; serverTime has only a getter and stays 0 when the response omits it.
 */
package com.brimelor.rediodrama.lib.http.bean;

/**
 * 所有接口返回的公共部分：code 为 0 表示成功，-90000 到 -90003 表示登录失效；desc 是提示文字；
 * serverTime 是服务器当前时间（毫秒），用来校验本地时间。
 */
public class BaseResultBean {

    private int code;
    private String desc;
    private long serverTime;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public long getServerTime() {
        return serverTime;
    }
}
