/*
 * Wraps the latest-version response in one AppVersion that holds a version string, release notes,
 * a package URL and an int force flag, all read-only.
 */
package com.brimelor.rediodramas.bean;

import com.brimelor.rediodrama.lib.http.bean.BaseResultBean;

/**
 * Response wrapper for the latest app version (v1/app/latest).
 */
public class AppVersionResult extends BaseResultBean {
    private AppVersion result;

    public AppVersion getResult() {
        return result;
    }

    /**
     * Latest release; force 1 means the update cannot be skipped.
     */
    public static class AppVersion {
        private String version;//版本号，如 2.4.2
        private String content;//更新说明
        private String packageUrl;//安装包下载地址
        /**
         * Primitive int, so a missing value leaves 0, which reads as a skippable update.
         */
        private int force;//1 强制更新 0 可跳过

        public String getVersion() {
            return version;
        }

        public String getContent() {
            return content;
        }

        public String getPackageUrl() {
            return packageUrl;
        }

        public int getForce() {
            return force;
        }
    }
}
