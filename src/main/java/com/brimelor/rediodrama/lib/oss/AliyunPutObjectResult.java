/*
 * Holds only the uploaded object key; ALiyunOSS passes null as the key on every failure path, so
 * getUrl is null for a failed upload.
 */
package com.brimelor.rediodrama.lib.oss;

/**
 * 上传结果。url 是存到服务器的文件路径（即 objectKey，显示时经 StringUtil.checkUrlProfix 补全）。
 */
public class AliyunPutObjectResult {

    private final String url;

    public AliyunPutObjectResult(String localPath, String url, String errorMsg) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
