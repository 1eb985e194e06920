// Stand-in for the Qiyu customer-service SDK (not served): a plain replacement with the members this app calls.
package com.qiyukf.unicorn.api;

/**
 * The user shown to customer service: an id and a JSON array of labelled fields.
 */
public class YSFUserInfo {
    public String userId;
    public String data;
}
