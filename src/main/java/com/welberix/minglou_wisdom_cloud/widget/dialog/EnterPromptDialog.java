/*
 * Centered input dialog with a title, one text field and confirm and cancel buttons. builder()
 * inflates the views and sizes the window, and it must be called before any setter or show(),
 * since they all use the views it assigns. setOnClick() attaches one listener to both buttons, and
 * each click passes the field's trimmed text. Only cancel closes the dialog, so the confirm
 * handler decides when to call hide().
 */
package com.welberix.minglou_wisdom_cloud.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.welberix.minglou_wisdom_cloud.R;

public class EnterPromptDialog {
    private Context context;
    private Dialog dialog;
    private Button mConfirm,mCancel;
    private TextView tvTitle;
    private EditText etContent;

    /**
     * Exposes the field so callers can preset its text or input type before showing the dialog.
     */
    public EditText getEtContent() {
        return etContent;
    }

    public EnterPromptDialog(Context context) {
        this.context = context;
    }

    public EnterPromptDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_enter_prompt, null);
        tvTitle = (TextView) view.findViewById(R.id.dialog_title);
        etContent = (EditText) view.findViewById(R.id.etContent);
        mCancel = (Button) view.findViewById(R.id.dialog_cancel);
        mConfirm = (Button) view.findViewById(R.id.dialog_confirm);

        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setContentView(view);
        // Width is 80% of the display width, truncated to int: a 1080-pixel-wide display gives 864
        // pixels. Height follows the content.
        dialogWindow.setLayout((int) (dialogWindow.getWindowManager()
                .getDefaultDisplay().getWidth() * 0.8), WindowManager.LayoutParams.WRAP_CONTENT);
        return this;
    }
    /**
     * 标题
     *
     */
    public EnterPromptDialog setTitle(String title) {
        // An empty or null title removes the title view from the layout instead of leaving a blank
        // line.
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        }
        return this;
    }


    /**
     * 内容提示文字
     *
     */
    public EnterPromptDialog setHintContent(String msg) {
        etContent.setHint(msg);
        return this;
    }

    /**
     * 确认按钮内容
     *
     */
    public EnterPromptDialog setConfirm(String text) {
        // Empty text leaves the button's default label from the layout unchanged.
        if (!TextUtils.isEmpty(text)) {
            mConfirm.setText(text);
        }
        return this;
    }

    /**
     * 取消按钮内容
     *
     */
    public EnterPromptDialog setCancel(String text) {
        if (!TextUtils.isEmpty(text)) {
            mCancel.setText(text);
        }
        return this;
    }

    /**
     * 点击监听事件
     *  @param listener
     */
    public EnterPromptDialog setOnClick(final OnClickListener listener) {
        // 确认按钮（不关闭对话框）
        mConfirm.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                listener.onConfirm(etContent.getText().toString().trim());
            }
        });
        mCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Cancel reports the current text before dismissing, so the caller still receives
                // what was typed.
                listener.onCancel(etContent.getText().toString().trim());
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
        void onConfirm(String content);
        void onCancel(String content);
    }
}
