/*
 * Adds a cancelable loading dialog to CommonObserver, shown after the connectivity check when a
 * subscription starts and dismissed on completion or error. The context must be an Activity,
 * because onSubscribe casts it to check isFinishing.
 */
package com.welberix.common.retrofit;

import android.app.Activity;
import android.content.Context;

import com.welberix.common.base.BaseFragment;
import com.welberix.common.dialog.LoadDialog;
import com.welberix.common.util.OnNetworkErrorListener;

import io.reactivex.disposables.Disposable;

public abstract class DialogObserver<T> extends CommonObserver<T> {
    private LoadDialog dialog;
    private Context context;
    private boolean showDialog = true;

    public DialogObserver(Context context) {
        this.context = context;
        dialog = new LoadDialog.Builder(context)
                .setCancelable(true)
                .setCancelOutside(true)
                .create();
    }

    public DialogObserver(OnNetworkErrorListener listener, boolean showDialog) {
        super(listener);
        this.showDialog = showDialog;
        // A BaseFragment listener supplies its host activity; any other listener is cast to
        // Context, so it must be one.
        if (listener instanceof BaseFragment) {
            this.context = ((BaseFragment) listener).getActivity();
        } else {
            this.context = (Context) listener;
        }
        dialog = new LoadDialog.Builder(context)
                .setCancelable(true)
                .setCancelOutside(true)
                .create();
    }

    @Override
    public void onComplete() {
        dismiss();
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // super.onSubscribe calls onComplete, which dismisses here, before the dialog is shown
        // below.
        super.onSubscribe(disposable);
        if (showDialog && !((Activity) context).isFinishing())
            dialog.show();
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        dismiss();
    }

    /**
     * An IllegalArgumentException thrown by dismiss is caught and ignored, so onComplete and
     * onError never pass it on.
     */
    public void dismiss() {
        try {
            dialog.dismiss();
        } catch (IllegalArgumentException e) {
        }
    }
}
