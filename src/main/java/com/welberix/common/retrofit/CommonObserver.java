/*
 * Base RxJava observer that checks connectivity when a subscription starts and turns request
 * errors into delayed toasts or a network-error callback. The static checkNetTime and errorCode
 * are shared by every instance, so one observer's history affects the next.
 */
package com.welberix.common.retrofit;

import android.os.Handler;
import android.text.TextUtils;

import com.welberix.common.app.BCApplication;
import com.welberix.common.okhttp.utils.ExceptionEnv;
import com.welberix.common.okhttp.utils.MyException;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.util.OnNetworkErrorListener;
import com.welberix.common.util.ToastUtils;
import com.welberix.minglou_wisdom_cloud.R;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.SocketTimeoutException;

public abstract class CommonObserver<T> implements Observer<T> {

    private final int timeElapse = 5000;
    /**
     * Time of the last offline subscription across all observers; it is -1 until the first one, so
     * that first one never toasts.
     */
    private static long checkNetTime = -1;
    private static long errorTime = -1;
    private static int errorCode;

    private OnNetworkErrorListener mNetErrorListener;

    public CommonObserver() {
    }

    public CommonObserver(OnNetworkErrorListener listener) {
        this.mNetErrorListener = listener;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        if (!CommonUtil.isNetworkConnected(BCApplication.getApplication())) { //无网络连接
            // The toast fires only when the previous offline check was at least 5000 ms ago, and
            // every check resets checkNetTime. For example, checks while offline at T, T+3000 and
            // T+9000 toast only at T+9000.
            if (checkNetTime > 0 && (System.currentTimeMillis() - checkNetTime) >= timeElapse) {
                ToastUtils.showShortToast(BCApplication.getApplication(), R.string.network_request_timeout);
            }
            checkNetTime = System.currentTimeMillis();
            if (mNetErrorListener != null)
                mNetErrorListener.onNetError();
            // Both paths end in onComplete, which subclasses override; DialogObserver dismisses
            // its dialog here.
            onComplete();
            return;
        }
        onComplete();
    }

    @Override
    public void onError(Throwable throwable) {
        if (throwable instanceof SocketTimeoutException) {
            // new Handler() binds to the calling thread's Looper, so onError must run on a thread
            // that has one; the toast appears 500 ms later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showShortToast(BCApplication.getApplication(), "请求超时，请稍后再试");
                }
            }, 500);
        } else if (ExceptionEnv.isNetException(throwable) && mNetErrorListener != null) {
            mNetErrorListener.onNetError();
            return;
        } else {
            final MyException exception = ExceptionEnv.handleException(throwable);
            errorCode = exception.code;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!TextUtils.isEmpty(exception.message))
                        ToastUtils.showShortToast(BCApplication.getApplication(), exception.message);
                }
            }, 500);
        }
    }

    @Override
    public void onComplete() {
    }
}
