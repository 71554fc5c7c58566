/*
 * Centered prompt dialog showing an image, a message and one action button. builder() inflates the
 * views and sizes the window to 80% of the display width, and it must come before the setters and
 * show(). Each text setter hides its view when given empty text. setOnClick() makes the action
 * button call the listener and then dismiss.
 */
package com.welberix.minglou_wisdom_cloud.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.welberix.minglou_wisdom_cloud.R;

public class MySeeDialog {
    private Context context;
    private Dialog dialog;
    private TextView tvMyDealWith,tvPromptContent;
    private ImageView ivPromptImg;

    public MySeeDialog(Context context) {
        this.context = context;
    }

    public MySeeDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_my_see, null);
        ivPromptImg = (ImageView) view.findViewById(R.id.ivPromptImg);
        tvPromptContent = (TextView) view.findViewById(R.id.tvPromptContent);
        tvMyDealWith = (TextView) view.findViewById(R.id.tvMyDealWith);

        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setContentView(view);
        // Same 80% sizing as the other centered dialogs: a 720-pixel-wide display gives 576
        // pixels, and height follows the content.
        dialogWindow.setLayout((int) (dialogWindow.getWindowManager()
                .getDefaultDisplay().getWidth() * 0.8), WindowManager.LayoutParams.WRAP_CONTENT);
        return this;
    }

    public MySeeDialog setPromptButton(String msg) {
        // Empty text hides the action button entirely, leaving only the image and the message.
        if (TextUtils.isEmpty(msg)) {
            tvMyDealWith.setVisibility(View.GONE);
        } else {
            tvMyDealWith.setText(msg);
            tvMyDealWith.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public MySeeDialog setContent(String content) {
        if (TextUtils.isEmpty(content)) {
            tvPromptContent.setVisibility(View.GONE);
        } else {
            // The content is placed as the view's hint text.
            tvPromptContent.setHint(content);
        }
        return this;
    }

    public MySeeDialog setPromptImg(int resLogoId) {
        // Takes a drawable resource id, not a bitmap or URL.
        ivPromptImg.setImageResource(resLogoId);
        return this;
    }
    /**
     * 处理按钮点击监听，点击后关闭对话框
     *
     * @param listener
     */
    public MySeeDialog setOnClick(final OnClickListener listener) {
        tvMyDealWith.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The listener runs before dismissal, so it can still read or change the dialog's
                // views.
                listener.onDealWith();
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
        void onDealWith();
    }
}
