/*
 * Holds the API and file base addresses as mutable statics, each normalized to end in "/", so
 * callers can append a relative path directly; the debug flag is read once when the class loads.
 */
package com.brimelor.rediodrama.lib.config;

/**
 * 服务器配置。接口地址和文件（图片、音频）地址都是设置项：先读 Java 系统属性，没有时指向本机回环地址上的
 * 替身服务器；测试和启动脚本可以用系统属性或 setter 把它们指到任意端口。
 */
public class ServerConfig {

    /**
     * 调试模式：打开日志和各 SDK 的调试输出。系统属性 rediodramas.debug 可关闭。
     */
    public static boolean isDebug = Boolean.parseBoolean(System.getProperty("rediodramas.debug", "true"));

    /**
     * 接口根地址，相对路径（如 "v1/works/list"）接在它后面。
     */
    private static String apiUrl = withSlash(System.getProperty("rediodramas.apiUrl", "http://127.0.0.1:8090/"));

    /**
     * 文件根地址，服务器返回的相对图片、音频路径接在它后面。
     */
    private static String fileUrl = withSlash(System.getProperty("rediodramas.fileUrl", "http://127.0.0.1:8090/files/"));

    public static String getApiUrl() {
        return apiUrl;
    }

    /**
     * Applies the same trailing-slash rule as the defaults; a null url throws NullPointerException
     * from endsWith.
     */
    public static void setApiUrl(String url) {
        apiUrl = withSlash(url);
    }

    public static String getFileUrl() {
        return fileUrl;
    }

    public static void setFileUrl(String url) {
        fileUrl = withSlash(url);
    }

    // 统一以 "/" 结尾，拼接时只需去掉路径开头的 "/"
    private static String withSlash(String url) {
        // For example "base" becomes "base/", and "base/" stays as it is.
        return url.endsWith("/") ? url : url + "/";
    }
}
