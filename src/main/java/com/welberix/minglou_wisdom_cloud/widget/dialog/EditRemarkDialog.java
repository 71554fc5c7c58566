/*
 * A bottom-sheet style dialog for editing a remark, with a live "length/2000" counter and a save
 * button that rejects blank input. builder inflates the views, sets up the window and clicks,
 * subscribes the counter to text changes and then loads the initial remark, so the counter
 * reflects it. setTitle, setSave and setHint change views and therefore also need builder first.
 * Save passes the trimmed text to OnClickListener.onConfirm and dismisses. Cancel, or a touch
 * outside, simply closes.
 */
package com.welberix.minglou_wisdom_cloud.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.welberix.common.util.ToastUtils;
import com.welberix.minglou_wisdom_cloud.R;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class EditRemarkDialog {

    private Context context;
    private Dialog dialog;
    private TextView tvCancel, tvSave, tvTitle, tvRemarkSize;
    private EditText etRemark;
    /**
     * Used both as the input hint and as the toast text when save is tapped with blank input.
     */
    private String mHint;

    public EditRemarkDialog(Context context) {
        this.context = context;
    }

    public EditRemarkDialog builder(String remark) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_edit_remark, null);
        tvTitle = view.findViewById(R.id.tvTitle);
        etRemark = view.findViewById(R.id.et_remark);
        tvRemarkSize = view.findViewById(R.id.tv_remark_size);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvSave = view.findViewById(R.id.tv_save);
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.share_animation);
        window.setContentView(view);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the sheet spans the full width and is as
        // tall as its content.
        window.setLayout(-1, -2);
        setClick();
        // textChanges emits the current text on subscribe, and skip(1) drops that first emission.
        // The counter is updated as a side effect inside switchMap. Typing "hello" shows 5/2000.
        RxTextView.textChanges(etRemark).skip(1).debounce(0, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .switchMap(new Function<CharSequence, Observable<String>>() {

                    @Override
                    public Observable<String> apply(CharSequence charSequence) throws Exception {
                        String s = charSequence.toString();
                        if (TextUtils.isEmpty(s)) {
                            tvRemarkSize.setText("0/2000");
                        } else {
                            tvRemarkSize.setText(s.length() + "/2000");
                        }
                        return Observable.just(s);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                    }
                });
        // Runs after the subscription is set up, so loading the initial remark is counted as a
        // change and updates the counter.
        etRemark.setText(remark);
        // Puts the cursor at the end of the loaded text.
        etRemark.setSelection(etRemark.getText().toString().length());
        return this;
    }

    private void setClick() {
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming means text of only spaces counts as empty and is rejected. Leading and
                // trailing spaces are stripped from what the listener receives.
                String remark = etRemark.getText().toString().trim();
                if (TextUtils.isEmpty(remark)) {
                    // The custom hint is shown when one was set, otherwise the built-in prompt.
                    ToastUtils.showShortToast(context,TextUtils.isEmpty(mHint) ? "请输入备注内容" : mHint);
                    return;
                }
                // The dialog closes after saving even when no listener is registered.
                if (onClickListener != null) {
                    onClickListener.onConfirm(v, remark);
                }
                hide();
            }
        });

    }


    public void show() {
        dialog.show();
    }

    public void hide() {
        dialog.dismiss();
    }

    public interface OnClickListener {
        void onConfirm(View v, String content);
    }

    private OnClickListener onClickListener;

    public EditRemarkDialog setClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

    //保存按钮文字显示
    public EditRemarkDialog setSave(String save) {
        tvSave.setText(save);
        return this;
    }

    public EditRemarkDialog setTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    /**
     * Changes etRemark, so it must be called after builder. The stored hint also replaces the
     * default toast text for empty saves.
     */
    public EditRemarkDialog setHint(String hint) {
        mHint = hint;
        etRemark.setHint(hint);
        return this;
    }
}
