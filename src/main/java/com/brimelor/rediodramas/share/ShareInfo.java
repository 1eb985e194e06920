/*
 * Mutable share payload filled by setters; title and description start null while url starts with
 * a default, so a caller that sets only the text still shares a link.
 */
package com.brimelor.rediodramas.share;

import com.brimelor.rediodramas.constant.API;

import java.io.Serializable;

/**
 * What the share dialog sends; Serializable because it is kept in the dialog's arguments. The link
 * defaults to the app download page, which is what the callers share.
 */
public class ShareInfo implements Serializable {
    private String title;
    private String description;
    private String url = API.URL_APP_DOWNLOAD;//分享链接

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Passing null here replaces the default, leaving no link.
     */
    public void setUrl(String url) {
        this.url = url;
    }
}
