package com.brimelor.rediodrama.lib.oss;

/**
 * 上传结果。url 是存到服务器的文件路径（即 objectKey，显示时经 StringUtil.checkUrlProfix 补全）；
 * 失败时 errorMsg 说明原因。
 */
public class AliyunPutObjectResult {

    private final String localPath;
    private final String url;
    private final String errorMsg;

    public AliyunPutObjectResult(String localPath, String url, String errorMsg) {
        this.localPath = localPath;
        this.url = url;
        this.errorMsg = errorMsg;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getUrl() {
        return url;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
