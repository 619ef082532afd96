/*
 * Static wrappers that send every GET and POST through one shared AsyncHttpClient, so all requests
 * share its configuration and thread pool. The client is an anonymous subclass that changes only
 * how each request's HttpContext is built. All three post overloads make the same client.post call
 * with url, params and handler.
 */
package com.zalmetor.app.https;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

import cz.msebera.android.httpclient.client.methods.HttpUriRequest;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.protocol.BasicHttpContext;
import cz.msebera.android.httpclient.protocol.HttpContext;

/**
 * 网络请求：所有请求共用一个 AsyncHttpClient
 */
public class HttpUtils {
    // 每个请求用自己的 HttpContext（父级为共用的），否则并发请求会互相读到对方已释放的连接（Connection has been shut down）
    private static final AsyncHttpClient client = new AsyncHttpClient() {
        @Override
        protected AsyncHttpRequest newAsyncHttpRequest(DefaultHttpClient client, HttpContext httpContext, HttpUriRequest uriRequest,
                                                       String contentType, ResponseHandlerInterface responseHandler, Context context) {
            // The new BasicHttpContext has the shared context as its parent: lookups fall back to
            // the parent, while attributes set during this request stay in the child.
            return super.newAsyncHttpRequest(client, new BasicHttpContext(httpContext), uriRequest, contentType, responseHandler, context);
        }
    };

    /**
     * Returns once the request is queued; the outcome reaches handler later through its callbacks.
     */
    public static void get(String url, RequestParams params, ResponseHandlerInterface handler) {
        client.get(url, params, handler);
    }

    public static void post(String url, RequestParams params, ResponseHandlerInterface handler) {
        client.post(url, params, handler);
    }

    /**
     * 与 post 相同（注册、找回密码等调用处使用）
     */
    public static void post(boolean flag, String url, RequestParams params, ResponseHandlerInterface handler) {
        client.post(url, params, handler);
    }

    /**
     * 与 post 相同
     */
    public static void post1(String url, RequestParams params, ResponseHandlerInterface handler) {
        client.post(url, params, handler);
    }
}
