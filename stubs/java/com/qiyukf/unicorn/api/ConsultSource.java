// Stand-in for the Qiyu customer-service SDK (not served): a plain replacement with the members this app calls.
package com.qiyukf.unicorn.api;

/**
 * Where a consultation was started from.
 */
public class ConsultSource {
    /**
     * Keeps none of its arguments, unlike Qiyu's ConsultSource, which stores them in fields.
     */
    public ConsultSource(String uri, String title, String custom) {
    }
}
