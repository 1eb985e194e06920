/*
 * Fetches temporary credentials from the server through HttpClient and builds the OSS client from
 * them. The credentials and the client are kept in shared statics that upload, signUrl and
 * asnySignUrl check with isReady before use. When the client is missing or the credentials have
 * expired, these methods first call initOSS and then continue in its callback, or fall back to the
 * public file address. All callbacks reach the caller on the main thread.
 */
package com.brimelor.rediodrama.lib.oss;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.brimelor.rediodrama.lib.http.HttpClient;
import com.brimelor.rediodrama.lib.http.SimpleHttpListener;
import com.brimelor.rediodrama.lib.http.bean.BaseResultBean;
import com.brimelor.rediodrama.lib.util.LogUtil;
import com.brimelor.rediodrama.lib.util.StringUtil;
import com.brimelor.rediodrama.lib.view.MyAppLication;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

/**
 * 阿里云 OSS：从服务器取 STS 临时凭证（接口 v1/oss/ali/sts），用凭证里的 endpoint 和 bucket
 * 上传文件、给私有文件签名。
 */
public class ALiyunOSS {

    /**
     * STS 接口地址，与 API.URL_OSS 相同。
     */
    private static final String URL_OSS = "v1/oss/ali/sts";

    /**
     * 签名地址的有效期（秒）。
     */
    private static final long SIGN_EXPIRED_SECONDS = 60 * 60;

    /**
     * 当前的临时凭证；还没取到时为 null。
     */
    public static StsBean stsBean;

    /**
     * Replaced together with stsBean on each successful fetch; both are written only inside
     * HttpClient callbacks, which run on the main thread.
     */
    private static OSS oss;

    /**
     * The OSS SDK reports progress and completion on its own threads, so every upload callback is
     * posted through this main-looper handler.
     */
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    public interface InitCallBack {
        void onInit(boolean success);
    }

    public interface SignStringLisenter {
        void getSignString(String signString);
    }

    /**
     * 取 STS 凭证并建 OSS 客户端；callBack 可为 null，在主线程回调。
     */
    public static void initOSS(Context context, InitCallBack callBack) {
        // Keeps only the application context, so the client does not hold on to an Activity passed
        // in.
        final Context appContext = context.getApplicationContext();
        HttpClient.get(URL_OSS, null, new SimpleHttpListener<StsResult>() {
            @Override
            public void onSucceed(StsResult result) {
                // Both a zero code and a present result are required; on any other outcome the
                // previous client and credentials are left as they were.
                boolean success = result.getCode() == 0 && result.result != null;
                if (success) {
                    stsBean = result.result;
                    OSSStsTokenCredentialProvider provider = new OSSStsTokenCredentialProvider(
                            stsBean.accessKeyId, stsBean.accessKeySecret, stsBean.securityToken);
                    ClientConfiguration conf = new ClientConfiguration();
                    conf.setConnectionTimeout(15 * 1000);
                    conf.setSocketTimeout(30 * 1000);
                    conf.setMaxErrorRetry(2);
                    // 地址写成 endpoint/bucket/objectKey，不依赖 bucket 二级域名
                    conf.setPathStyleAccessEnable(true);
                    oss = new OSSClient(appContext, stsBean.endpoint, provider, conf);
                } else {
                    LogUtil.e("获取 OSS 凭证失败：" + result.getDesc());
                }
                if (callBack != null) {
                    callBack.onInit(success);
                }
            }

            @Override
            public void onFailed(StsResult result) {
                // result can be null when HttpClient could not create the entity for the failure.
                LogUtil.e("获取 OSS 凭证失败：" + (result == null ? "" : result.getDesc()));
                if (callBack != null) {
                    callBack.onInit(false);
                }
            }
        });
    }

    /**
     * 逐个上传本地文件；客户端还没建好或凭证已过期时先取凭证。
     */
    public static void upload(List<String> paths, AliyunOssPutObjectCallBack callBack) {
        // Each path starts its own asynchronous put, so completions can arrive in any order.
        if (isReady()) {
            for (String path : paths) {
                putObject(path, callBack);
            }
            return;
        }
        // Each call made while not ready starts its own credential fetch. If the fetch fails,
        // every path is reported through onFailure with the local path as its first argument,
        // because no object key exists yet.
        initOSS(MyAppLication.getApplication(), success -> {
            for (String path : paths) {
                if (success) {
                    putObject(path, callBack);
                } else {
                    callBack.onFailure(path, new AliyunPutObjectResult(path, null, "获取上传凭证失败"));
                }
            }
        });
    }

    private static void putObject(String localPath, AliyunOssPutObjectCallBack callBack) {
        // The key is built once, before the request, so progress, success and failure all report
        // the same key.
        String objectKey = createObjectKey(localPath);
        PutObjectRequest request = new PutObjectRequest(stsBean.bucketName, objectKey, localPath);
        request.setProgressCallback((req, currentSize, totalSize) ->
                sHandler.post(() -> callBack.onProgress(objectKey, currentSize, totalSize)));
        oss.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                sHandler.post(() -> callBack.onSuccess(objectKey, new AliyunPutObjectResult(localPath, objectKey, null)));
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // Prefers the client-side message, then the service's raw message, then a fixed
                // fallback text.
                String msg = clientException != null ? clientException.getMessage()
                        : serviceException != null ? serviceException.getRawMessage() : "上传失败";
                LogUtil.e("上传失败：" + localPath + " " + msg);
                sHandler.post(() -> callBack.onFailure(objectKey, new AliyunPutObjectResult(localPath, null, msg)));
            }
        });
    }

    /**
     * 例如 "images/20240305/1f0e….jpg"：按日期分目录，文件名随机，保留原扩展名。
     */
    private static String createObjectKey(String localPath) {
        String extension = "";
        int dot = localPath.lastIndexOf('.');
        // Takes the extension only when the last dot comes after the last slash: "/d/a.jpg" gives
        // ".jpg", but "/d/a.b/photo" gives none. A name with no dot and no slash compares -1 > -1,
        // so it gets no extension either.
        if (dot > localPath.lastIndexOf('/')) {
            extension = localPath.substring(dot);
        }
        // Uses the device's default time zone; the locale only fixes the digit form.
        String day = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
        return "images/" + day + "/" + UUID.randomUUID().toString().replace("-", "") + extension;
    }

    /**
     * 给私有文件生成带签名的地址（一小时有效）。空值和完整地址原样返回；还没取到凭证或凭证已过期时退回公开的
     * 文件地址，并在后台去取凭证。
     */
    public static String signUrl(Context context, String path) {
        if (TextUtils.isEmpty(path) || path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        // This returns at once without a signature; the background fetch started here only helps
        // later calls, and each call made while not ready starts another fetch.
        if (!isReady()) {
            initOSS(context, null);
            return StringUtil.checkUrlProfix(path);
        }
        // Object keys have no leading slash, so "/images/a.jpg" is signed as "images/a.jpg".
        String objectKey = path.startsWith("/") ? path.substring(1) : path;
        try {
            return oss.presignConstrainedObjectURL(stsBean.bucketName, objectKey, SIGN_EXPIRED_SECONDS);
        } catch (ClientException e) {
            LogUtil.e("签名失败：" + path + " " + e.getMessage());
            return StringUtil.checkUrlProfix(path);
        }
    }

    /**
     * 异步签名：凭证没取到或已过期时先取凭证再签名。结果在主线程回调。
     */
    public static void asnySignUrl(Context context, String path, SignStringLisenter lisenter) {
        if (isReady()) {
            // When ready, the listener runs synchronously on the caller's thread, not through the
            // handler.
            lisenter.getSignString(signUrl(context, path));
            return;
        }
        // Runs after the fetch whatever its outcome; on failure, signUrl still finds the client
        // not ready, so it starts another fetch and hands back the plain file address.
        initOSS(context, success -> lisenter.getSignString(signUrl(context, path)));
    }

    private static boolean isReady() {
        // Requires a client, credentials and an unexpired time; a missing expiration counts as not
        // expired.
        return oss != null && stsBean != null && !isExpired(stsBean.expiration);
    }

    /**
     * expiration 为 UTC 的 ISO 8601 时间，例如 "2024-03-05T08:00:00Z"；提前一分钟算作过期。
     * 格式不认识时按未过期处理。
     */
    private static boolean isExpired(String expiration) {
        if (TextUtils.isEmpty(expiration)) {
            return false;
        }
        // A new formatter is built on each call because SimpleDateFormat keeps parse state and
        // cannot be shared across threads. The 'Z' is matched as a literal, so a value with
        // fractional seconds or a numeric offset fails to parse.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            // With a one-minute margin, credentials that expire at 10:00:00 UTC count as expired
            // from 09:59:00 onward.
            return format.parse(expiration).getTime() - 60 * 1000 < System.currentTimeMillis();
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * STS 接口的返回：{"code":0,"desc":"","serverTime":…,"result":{…StsBean…}}
     */
    public static class StsResult extends BaseResultBean {
        /**
         * The field name must match the response's "result" key for parsing to fill it.
         */
        public StsBean result;
    }

    /**
     * 临时凭证以及要用的 endpoint（例如 "http://127.0.0.1:8090"）和 bucket。
     */
    public static class StsBean {
        /**
         * Public fields are filled directly from the matching JSON keys and read by initOSS,
         * putObject and isExpired.
         */
        public String accessKeyId;
        public String accessKeySecret;
        public String securityToken;
        public String expiration;
        public String bucketName;
        public String endpoint;
    }
}
