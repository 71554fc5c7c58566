/*
 * Turns any Throwable from a request into a MyException that carries one of four category codes
 * and a user-facing message, and separately tells whether a Throwable is a connection-level error.
 * handleException tests its cases in a fixed order: HTTP response errors, then parsing errors,
 * then network errors via isNetException, then everything else. A Throwable that matches an
 * earlier case never reaches a later one. Some messages come from the application's string
 * resources, so BCApplication must already hold its application instance before any call.
 */
package com.welberix.common.okhttp.utils;

import android.net.ParseException;

import com.google.gson.JsonParseException;
import com.welberix.common.app.BCApplication;
import com.welberix.minglou_wisdom_cloud.R;

import java.net.HttpRetryException;
import java.net.MalformedURLException;
import java.net.PortUnreachableException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URISyntaxException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;

import org.json.JSONException;

import retrofit2.HttpException;

public class ExceptionEnv {
    /**
     * Category codes passed into MyException; they start at 1000, above the HTTP status values
     * kept in the private constants below.
     */
    public class ERROR {
        /**
         * 未知错误
         */
        public static final int UNKNOWN = 1000;
        /**
         * 解析错误
         */
        public static final int PARSE_ERROR = 1001;
        /**
         * 网络错误
         */
        public static final int NETWORD_ERROR = 1002;
        /**
         * 协议出错
         */
        public static final int HTTP_ERROR = 1003;
    }

    /**
     * UNAUTHORIZED(401, "未经授权"),
     * FORBIDDEN(403, "被禁止"),
     * NOT_FOUND(404, "服务器找不到请求的网页"),
     * REQUEST_TIMEOUT(408, "请求超时"),
     * INTERNAL_SERVER_ERROR(500, "服务器内部错误"),
     * BAD_GATEWAY(502, "无效的请求"),
     * SERVICE_UNAVAILABLE(503, "服务不可用"),
     * GATEWAY_TIMEOUT(504, "网关超时");
     */
    private static final int UNAUTHORIZED = 401;
    private static final int FORBIDDEN = 403;
    private static final int NOT_FOUND = 404;
    private static final int REQUEST_TIMEOUT = 408;
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int BAD_GATEWAY = 502;
    private static final int SERVICE_UNAVAILABLE = 503;
    private static final int GATEWAY_TIMEOUT = 504;

    private static final int UNKNOWNHOST = 1000;

    public static MyException handleException(Throwable e) {
        MyException ex;
        if (e instanceof HttpException) {             //HTTP错误
            HttpException httpException = (HttpException) e;
            ex = new MyException(e, ERROR.HTTP_ERROR);
            httpException.code();
            ex.message = "请求失败，请稍后重试";
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            // This is android.net.ParseException, not java.text.ParseException; a java.text one
            // matches no earlier branch and isn't a network type, so it falls to the unknown
            // branch.
            ex = new MyException(e, ERROR.PARSE_ERROR);
            ex.message = "数据解析错误!";
        } else if (isNetException(e)) {
            ex = new MyException(e, ERROR.NETWORD_ERROR);
            ex.message = BCApplication.getApplication().getString(R.string.net_connect_error);
        } else {
            ex = new MyException(e, ERROR.UNKNOWN);
            // A null Throwable lands here, and thanks to the null guards it gets the network-error
            // string.
            if (e != null && e.getMessage() != null && e.getMessage().contains("End of input at line 1 column 1 path $")) {
                ex.message = BCApplication.getApplication().getString(R.string.net_connect_error);
            } else {
                // A raw message is shown only if it lacks the word Exception: "timeout" is shown
                // as is, while "java.io.IOException: closed" is replaced by the network-error
                // string.
                ex.message = e != null && e.getMessage() != null && !e.getMessage().contains("Exception") ?
                        e.getMessage() :
                        BCApplication.getApplication().getString(R.string.net_connect_error);
            }
        }
        return ex;
    }

    /**
     * Null gives false, since instanceof is false for null; SocketTimeoutException is listed on
     * its own because it doesn't extend SocketException.
     */
    public static boolean isNetException(Throwable throwable) {
        if (throwable instanceof HttpRetryException
                || throwable instanceof MalformedURLException
                || throwable instanceof PortUnreachableException
                || throwable instanceof ProtocolException
                || throwable instanceof SocketException
                || throwable instanceof SocketTimeoutException
                || throwable instanceof UnknownHostException
                || throwable instanceof UnknownServiceException
                || throwable instanceof URISyntaxException) {
            return true;
        }
        return false;
    }
}
