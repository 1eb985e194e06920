/*
 * Carries the entity class that HttpClient parses responses into, together with the success and
 * failure callbacks. The class comes either from the generic argument of an anonymous subclass or
 * from the constructor.
 */
package com.brimelor.rediodrama.lib.http;

import com.brimelor.rediodrama.lib.http.bean.BaseResultBean;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 请求回调。entityClass 是返回 JSON 解析成的实体类：匿名子类（new SimpleHttpListener&lt;XxxResult&gt;() {...}）
 * 从泛型父类里取得，也可以直接传入。回调都在主线程。
 */
public abstract class SimpleHttpListener<T> {

    public Class<T> entityClass;

    public SimpleHttpListener() {
        // getClass() is the anonymous subclass here, so its generic superclass carries the type
        // argument written at the call site.
        entityClass = findEntityClass();
    }

    public SimpleHttpListener(Class<T> entityClass) {
        this.entityClass = entityClass;
    }

    /**
     * 收到并解析出实体就回调这里，不管 code 是多少，由调用方判断。
     */
    public abstract void onSucceed(T result);

    /**
     * 网络错误、HTTP 错误或解析失败；result 的 desc 说明原因。
     */
    public void onFailed(T result) {
    }

    @SuppressWarnings("unchecked")
    private Class<T> findEntityClass() {
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (arg instanceof ParameterizedType) {
                // A parameterized argument such as List<X> is reduced to its raw class List, so
                // the response is parsed without the element type.
                arg = ((ParameterizedType) arg).getRawType();
            }
            if (arg instanceof Class) {
                return (Class<T>) arg;
            }
        }
        // 泛型是类型变量（如 new SimpleHttpListener<T>() {}）时取不到具体类，按公共结构解析
        return (Class<T>) BaseResultBean.class;
    }
}
