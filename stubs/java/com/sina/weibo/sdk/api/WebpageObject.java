// Stand-in for the Weibo SDK (served, but it loads a native library that does not load on the
// JVM and signs in against Weibo's servers): Weibo is never installed here.
package com.sina.weibo.sdk.api;

public class WebpageObject {
    public String identify;
    public String title;
    public String description;
    public byte[] thumbData;
    public String actionUrl;
    public String defaultText;
}
