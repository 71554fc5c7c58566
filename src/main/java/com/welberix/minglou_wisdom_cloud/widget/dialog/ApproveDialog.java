/*
 * Centered dialog for entering opinion text, with a live character counter and two buttons.
 * builder() inflates the layout, attaches an RxBinding stream that rewrites the counter on each
 * edit, and sizes the window. The setters fill the title, hint, text and button labels, and
 * setOnClick binds both buttons. Each button passes the trimmed input to its callback and then
 * dismisses the dialog. builder() must come before every other call, because the views are null
 * until it runs.
 */
package com.welberix.minglou_wisdom_cloud.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.welberix.minglou_wisdom_cloud.R;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class ApproveDialog {

    private Context context;
    private Dialog dialog;

    private TextView tvTitle;
    private EditText etOpinions;
    private TextView mCancel, mDefine;
    private TextView tvRemarkSize;

    public ApproveDialog(Context context) {
        this.context = context;
    }

    public ApproveDialog builder() {

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_approve, null);
        tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        etOpinions = (EditText) view.findViewById(R.id.etOpinions);
        mCancel = (TextView) view.findViewById(R.id.tvCancel);
        mDefine = (TextView) view.findViewById(R.id.tvDefine);
        tvRemarkSize = view.findViewById(R.id.tvRemarkSize);

        // textChanges emits the current text as soon as it is subscribed. skip(1) drops that first
        // value, so only later edits, including one made by setContent, update the counter.
        RxTextView.textChanges(etOpinions)
                .skip(1)
                .debounce(0, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .switchMap(new Function<CharSequence, Observable<String>>() {
                    @Override
                    public Observable<String> apply(CharSequence charSequence) throws Exception {

                        // The counter shows the length over 500. For example, typing "abc" gives
                        // "3/500", and clearing the field gives "0/500".
                        String s = charSequence.toString();
                        if (TextUtils.isEmpty(s)) {

                            tvRemarkSize.setText("0/500");
                        } else {
                            tvRemarkSize.setText(s.length() + "/500");
                        }
                        return Observable.just(s);
                    }
                })

                .observeOn((AndroidSchedulers.mainThread())).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {

            }
        });


        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        // The existing comment gives the 0.8 factor; the int cast then truncates, so a 1080 px
        // display gives an 864 px wide window. The height wraps the content.
        window.setContentView(view);
        // 宽度设置为屏幕的0.8
        window.setLayout((int) (window.getWindowManager().getDefaultDisplay().getWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }


    /**
     * Null or empty text hides the title with GONE, so it takes no space. Any other text sets the
     * title and makes it visible again.
     */
    public ApproveDialog setTitle(String text) {
        if (TextUtils.isEmpty(text)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(text);
            tvTitle.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public ApproveDialog setHintContent(String text) {

        etOpinions.setHint(text);
        return this;
    }


    public ApproveDialog setContent(String text) {
        etOpinions.setText(text);
        return this;
    }

    /**
     * Null or empty text keeps the label that comes from the layout. setCancel follows the same
     * rule.
     */
    public ApproveDialog setDefine(String text) {
        if (!TextUtils.isEmpty(text)) {
            mDefine.setText(text);
        }
        return this;

    }

    public ApproveDialog setCancel(String text) {
        if (!TextUtils.isEmpty(text)) {
            mCancel.setText(text);
        }

        return this;
    }


    /**
     * Both buttons trim the input before the callback, so "  ok  " arrives as "ok". The callback
     * runs first, and then hide() dismisses the dialog.
     */
    public ApproveDialog setOnClick(final OnClickListener onClickListener) {

        mDefine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.onDefine(etOpinions.getText().toString().trim());
                hide();

            }
        });
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.onCancel(etOpinions.getText().toString().trim());
                hide();
            }
        });

        return this;
    }


    public void show() {
        dialog.show();
    }

    public void hide() {
        dialog.dismiss();
    }



    public interface OnClickListener {
        void onDefine(String opinions);

        void onCancel(String opinions);
    }


}
