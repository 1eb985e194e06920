/*
 * Callbacks for one file upload, delivered by ALiyunOSS on the main thread. On failure the first
 * argument is the local path when credentials could not be fetched.
 */
package com.brimelor.rediodrama.lib.oss;

/**
 * 单个文件上传的回调，objectKey 是文件在 OSS 上的路径。回调都在主线程。
 */
public interface AliyunOssPutObjectCallBack {

    void onSuccess(String objectKey, AliyunPutObjectResult result);

    void onFailure(String objectKey, AliyunPutObjectResult result);

    void onProgress(String objectKey, long currentSize, long totalSize);
}
