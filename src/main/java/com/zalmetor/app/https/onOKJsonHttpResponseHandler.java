/*
 * Callers pass an anonymous TypeToken subclass, which keeps the full generic type Response<X>
 * available at runtime, where T alone is erased. One static Gson serves every instance. A null
 * parse result counts as a failure just like a parse exception, so subclasses never receive a null
 * Response in onSuccess.
 */
package com.zalmetor.app.https;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.zalmetor.app.bean.Response;

import cz.msebera.android.httpclient.Header;

/**
 * 把返回的 JSON 用 Gson 解析成 Response<T> 后回调 onSuccess(int, Response<T>)；
 * 解析失败按 onFailure 处理。
 */
public abstract class onOKJsonHttpResponseHandler<T> extends TextHttpResponseHandler {
    private static final Gson gson = new Gson();
    private final TypeToken<Response<T>> typeToken;

    public onOKJsonHttpResponseHandler(TypeToken<Response<T>> typeToken) {
        this.typeToken = typeToken;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        Response<T> response;
        try {
            response = gson.fromJson(responseString, typeToken.getType());
        } catch (RuntimeException e) {
            onFailure(statusCode, headers, responseString, e);
            return;
        }
        // Gson returns null for an empty body, such as a 200 reply with no content.
        if (response == null) {
            onFailure(statusCode, headers, responseString, new IllegalStateException("empty response"));
            return;
        }
        onSuccess(statusCode, response);
    }

    public abstract void onSuccess(int statusCode, Response<T> response);
}
