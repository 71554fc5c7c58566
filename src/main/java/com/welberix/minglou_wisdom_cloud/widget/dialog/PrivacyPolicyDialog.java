/*
 * Shows a centred privacy-policy dialog with agree and disagree buttons, and the user can close it
 * only through those buttons. Call builder() first, then setConfirm to wire both buttons, then
 * show(). getTextView exposes the policy text view so the caller can fill it.
 */
package com.welberix.minglou_wisdom_cloud.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.welberix.minglou_wisdom_cloud.R;

/**
 * @ClassName PrivacyPolicyDialog
 * @Description 隐私政策
 */
public class PrivacyPolicyDialog {
    private Context context;
    private Dialog dialog;
    private Button btnRefuse;
    private Button btnPass;
    private TextView tvRegisterPrivacy;

    public PrivacyPolicyDialog(Context context) {
        this.context = context;
    }

    public PrivacyPolicyDialog builder() {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_privacy_policy, null);
        btnRefuse = (Button) dialogView.findViewById(R.id.btn_disagree);
        btnPass = (Button) dialogView.findViewById(R.id.btn_agree);
        tvRegisterPrivacy = (TextView) dialogView.findViewById(R.id.tv_register_privacy);
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setContentView(dialogView);
        // These two calls override the pair above. Back presses and outside taps no longer
        // dismiss, so only the buttons wired by setConfirm, or a call to hide(), close the dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        WindowManager windowManager = dialogWindow.getWindowManager();
        Display defaultDisplay = windowManager.getDefaultDisplay();
        // The width is 70% of the display width, truncated to an int. On a display 1080 pixels
        // wide, 1080 * 0.7 = 756 pixels. The height wraps the content.
        dialogWindow.setLayout((int) (defaultDisplay.getWidth() * 0.7), WindowManager.LayoutParams.WRAP_CONTENT);
        return this;
    }

    /**
     * Each button first notifies the listener and then dismisses, so the callback runs while the
     * dialog is still showing. The handlers call the listener without a null check, so it must not
     * be null.
     */
    public PrivacyPolicyDialog setConfirm(final ConfirmOnListener confirm) {
        btnPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm.onPass();
                hide();
            }
        });
        btnRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm.onRefuse();
                hide();
            }
        });
        return this;
    }

    public TextView getTextView(){
        return tvRegisterPrivacy;
    }

    public void show() {
        dialog.show();
    }

    public void hide() {
        dialog.dismiss();
    }

    public interface ConfirmOnListener {
        void onPass();
        void onRefuse();
    }
}
