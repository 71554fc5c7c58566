/*
 * Builds a confirmation dialog from an inflated layout with title, content, cancel and confirm
 * text views. builder() must run first because it creates the views and the Dialog that every
 * setter and show() use; each setter returns this for chaining. Cancel only dismisses, while
 * confirm runs its listener and then dismisses.
 */
package com.welberix.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.welberix.minglou_wisdom_cloud.R;

/**
 * 确认对话框：call builder() before any setter or show().
 */
public class ConfigDialog {
    private Context context;
    private Dialog dialog;
    private TextView tvTitle, tvContent, tvCancel, tvConfirm;

    public ConfigDialog(Context context) {
        this.context = context;
    }

    public ConfigDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.common_dialog_config, null);
        tvTitle = (TextView) view.findViewById(R.id.common_dialog_title);
        tvContent = (TextView) view.findViewById(R.id.common_dialog_content);
        tvCancel = (TextView) view.findViewById(R.id.common_dialog_cancel);
        tvConfirm = (TextView) view.findViewById(R.id.common_dialog_confirm);
        // The lambda reads the dialog field when clicked, so it sees the Dialog created just
        // below.
        tvCancel.setOnClickListener(v -> dialog.dismiss());

        dialog = new Dialog(context, R.style.AlertDialogStyle);
        // A tap outside the window closes the dialog the way cancel does, without calling the
        // confirm listener.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setContentView(view);
        // 宽度设置为屏幕的0.8
        window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    /**
     * The title stays hidden unless a non-empty one is set.
     */
    public ConfigDialog setTitle(String title) {
        tvTitle.setText(title);
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public ConfigDialog setContent(String content) {
        tvContent.setText(content);
        return this;
    }

    public ConfigDialog setCancel(String text) {
        tvCancel.setText(text);
        return this;
    }

    /**
     * The listener runs, then the dialog closes.
     */
    public ConfigDialog setConfirm(String text, ConfirmOnListener listener) {
        tvConfirm.setText(text);
        tvConfirm.setOnClickListener(v -> {
            listener.onClick(v);
            dialog.dismiss();
        });
        return this;
    }

    /**
     * Requires builder() first, because dialog is null until then.
     */
    public void show() {
        dialog.show();
    }

    public interface ConfirmOnListener {
        void onClick(View view);
    }
}
