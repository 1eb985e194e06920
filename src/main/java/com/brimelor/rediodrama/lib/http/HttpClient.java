/*
 * Sends asynchronous OkHttp requests built from a path and a parameter map, then delivers the
 * parsed entity to a SimpleHttpListener on the main thread. Every public method resolves the
 * address with buildUrl and then hands off to execute, which adds the stored login headers for
 * relative paths, enqueues the call, and turns network, HTTP-status, parse and empty-result
 * problems into postFailed. One shared client and one main-looper handler serve all calls.
 */
package com.brimelor.rediodrama.lib.http;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.brimelor.rediodrama.lib.config.ServerConfig;
import com.brimelor.rediodrama.lib.http.bean.BaseResultBean;
import com.brimelor.rediodrama.lib.http.util.MMKVUtil;
import com.brimelor.rediodrama.lib.util.GsonUtil;
import com.brimelor.rediodrama.lib.util.LogUtil;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 网络请求。相对路径接在 ServerConfig 的接口地址后面，http/https 开头的地址原样使用；
 * GET 参数放进查询串，POST/PUT/DELETE 参数默认以 JSON 发送。自己服务器的请求带上登录保存的
 * token 和 userID 请求头。返回的 JSON 用 Gson 解析成 listener 的实体类，在主线程回调。
 */
public class HttpClient {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * One client for the whole process, so every request shares its connection pool and these
     * timeouts.
     */
    private static final OkHttpClient sClient = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();

    /**
     * OkHttp runs Callback methods on its own threads; every listener call is posted through this
     * handler so onSucceed and onFailed always run on the main thread.
     */
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    public static <T> void get(String path, Map<String, Object> params, SimpleHttpListener<T> listener) {
        // HttpUrl.parse returns null for an address it cannot parse, so a bad GET path is reported
        // as a failure rather than an exception.
        HttpUrl url = HttpUrl.parse(buildUrl(path));
        if (url == null) {
            postFailed(listener, "地址错误：" + path);
            return;
        }
        HttpUrl.Builder builder = url.newBuilder();
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                // Null values are dropped; anything else goes through String.valueOf, so page=2 is
                // sent as "?page=2", with the key and value percent-encoded by the builder.
                if (entry.getValue() != null) {
                    builder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        // The original path, not the built URL, is passed on, because execute decides on the login
        // headers from whether the path was relative.
        execute(path, new Request.Builder().url(builder.build()).get(), listener);
    }

    public static <T> void post(String path, Map<String, Object> params, SimpleHttpListener<T> listener) {
        post(path, params, true, listener);
    }

    /**
     * @param isJson true 以 JSON 发送参数，false 以表单（application/x-www-form-urlencoded）发送
     */
    public static <T> void post(String path, Map<String, Object> params, boolean isJson, SimpleHttpListener<T> listener) {
        execute(path, newRequest(path).post(isJson ? jsonBody(params) : formBody(params)), listener);
    }

    public static <T> void put(String path, Map<String, Object> params, SimpleHttpListener<T> listener) {
        execute(path, newRequest(path).put(jsonBody(params)), listener);
    }

    public static <T> void delete(String path, Map<String, Object> params, SimpleHttpListener<T> listener) {
        execute(path, newRequest(path).delete(jsonBody(params)), listener);
    }

    private static Request.Builder newRequest(String path) {
        return new Request.Builder().url(buildUrl(path));
    }

    private static String buildUrl(String path) {
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        // Relies on the configured base always ending in "/": base "x/" with path "/v1/list" gives
        // "x/v1/list", with no doubled slash.
        return ServerConfig.getApiUrl() + (path.startsWith("/") ? path.substring(1) : path);
    }

    private static RequestBody jsonBody(Map<String, Object> params) {
        // A null map still sends an empty JSON object, so PUT and DELETE always carry a body.
        return RequestBody.create(params == null ? "{}" : GsonUtil.objToString(params), JSON);
    }

    private static RequestBody formBody(Map<String, Object> params) {
        FormBody.Builder builder = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    builder.add(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        return builder.build();
    }

    /**
     * The token and user ID are read again for every request, so a login or logout takes effect on
     * the next call. The empty string that MMKVUtil returns for an absent key means that header is
     * left off.
     */
    private static <T> void execute(String path, Request.Builder builder, SimpleHttpListener<T> listener) {
        // 只有自己服务器的请求带登录信息，第三方地址（如微信）不带
        if (!path.startsWith("http://") && !path.startsWith("https://")) {
            String token = MMKVUtil.getString("token");
            String userId = MMKVUtil.getString("userID");
            if (!TextUtils.isEmpty(token)) {
                builder.header("token", token);
            }
            if (!TextUtils.isEmpty(userId)) {
                builder.header("userID", userId);
            }
        }
        Request request = builder.build();
        LogUtil.d("请求：" + request.method() + " " + request.url());
        // enqueue returns at once; the listener is only reached later through the handler.
        sClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.e("请求失败：" + request.url() + " " + e);
                postFailed(listener, "网络连接失败，请检查网络");
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body;
                try {
                    // The body can be read only once; the finally block closes the response on
                    // both the success path and the read-error path, and code() is still readable
                    // afterwards.
                    body = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    postFailed(listener, "读取数据失败");
                    return;
                } finally {
                    response.close();
                }
                LogUtil.d("返回：" + request.url() + " " + response.code() + " " + body);
                // Any non-2xx status fails with the code in the message, even if the body holds
                // JSON; the body has already been logged above.
                if (!response.isSuccessful()) {
                    postFailed(listener, "服务器错误（" + response.code() + "）");
                    return;
                }
                T result;
                try {
                    // Parses into the listener's entityClass, which the SimpleHttpListener
                    // constructor resolved; any exception from parsing becomes a failure.
                    result = GsonUtil.jsonToObj(body, listener.entityClass);
                } catch (Exception e) {
                    LogUtil.e("解析失败：" + request.url() + " " + e);
                    postFailed(listener, "数据解析失败");
                    return;
                }
                // A null parse result becomes a failure, so onSucceed never receives null.
                if (result == null) {
                    postFailed(listener, "服务器没有返回数据");
                    return;
                }
                sHandler.post(() -> listener.onSucceed(result));
            }
        });
    }

    /**
     * 失败时用反射建一个实体，code 设为 -1、desc 写明原因，在主线程交给 onFailed。
     */
    private static <T> void postFailed(SimpleHttpListener<T> listener, String desc) {
        // newInstance needs an accessible no-argument constructor; if it fails, the error is
        // logged and onFailed receives null. An entity that is not a BaseResultBean arrives as a
        // fresh instance without code or desc.
        T result = null;
        try {
            result = listener.entityClass.newInstance();
            if (result instanceof BaseResultBean) {
                ((BaseResultBean) result).setCode(-1);
                ((BaseResultBean) result).setDesc(desc);
            }
        } catch (Exception e) {
            LogUtil.e("无法创建 " + listener.entityClass + "：" + e);
        }
        // A final copy is needed because result is assigned more than once and so cannot be
        // captured by the lambda.
        final T failed = result;
        sHandler.post(() -> listener.onFailed(failed));
    }
}
