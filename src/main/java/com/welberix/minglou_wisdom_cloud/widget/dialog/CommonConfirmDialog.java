/*
 * Centered two-button confirmation dialog with an optional title and message text. builder()
 * inflates the layout and sizes the window to 0.8 of the display width. The setters fill in the
 * text, and setOnClick binds confirm and cancel so that each runs its callback and then dismisses.
 * Every setter and show() depend on builder() having run first.
 */
package com.welberix.minglou_wisdom_cloud.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.welberix.minglou_wisdom_cloud.R;

public class CommonConfirmDialog {

    private Context context;
    private Dialog dialog;

    private TextView tvTitle, tvContent;
    private Button mCancel, mConfirm;

    /**
     * Gives callers the message view itself. It is null until builder() runs.
     */
    public TextView getTvContent() {
        return tvContent;
    }

    public CommonConfirmDialog(Context context) {
        this.context = context;
    }

    public CommonConfirmDialog builder() {

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_common_confirm, null);
        tvTitle = (TextView) view.findViewById(R.id.dialog_title);
        tvContent = (TextView) view.findViewById(R.id.tvContent);
        mCancel = (Button) view.findViewById(R.id.dialog_cancel);
        mConfirm = (Button) view.findViewById(R.id.dialog_confirm);


        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setContentView(view);
        // 宽度设置为屏幕的0.8
        window.setLayout((int) (window.getWindowManager().getDefaultDisplay().getWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }


    /**
     * Null or empty text hides the title with GONE. Any other text sets the title and shows it.
     */
    public CommonConfirmDialog setTitle(String text) {
        if (TextUtils.isEmpty(text)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(text);
            tvTitle.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * Unlike the button setters, this applies the text even when it is empty, which clears the
     * message.
     */
    public CommonConfirmDialog setContent(String text) {

        tvContent.setText(text);
        return this;
    }

    /**
     * Null or empty text keeps the button label from the layout. setCancel follows the same rule.
     */
    public CommonConfirmDialog setConfirm(String text) {
        if (!TextUtils.isEmpty(text)) {
            mConfirm.setText(text);
        }
        return this;

    }

    public CommonConfirmDialog setCancel(String text) {
        if (!TextUtils.isEmpty(text)) {
            mCancel.setText(text);
        }

        return this;
    }


    /**
     * Each button runs its callback before hide(), so the dialog is dismissed after either choice.
     */
    public CommonConfirmDialog setOnClick(final OnClickListener onClickListener) {
        mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.onConfirm();
                hide();

            }
        });
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.onCancel();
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
        void onConfirm();

        void onCancel();
    }


}
