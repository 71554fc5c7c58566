/*
 * A centred reminder dialog, about four fifths of the screen width, that the back key and outside
 * touches cannot close. builder must run first, because it inflates the layout, creates the Dialog
 * and finds the views that setConfirm, show and hide use. The dialog closes only through its close
 * icon or its acknowledge button, and both run the same listener before dismissing.
 */
package com.welberix.minglou_wisdom_cloud.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.welberix.minglou_wisdom_cloud.R;

public class ContractReminderDialog {

    private Context context;
    private Dialog dialog;
    private TextView tvIKnow;
    private ImageView ivClose;

    public ContractReminderDialog(Context context) {
        this.context = context;
    }

    public ContractReminderDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_contract_reminder, null);
        ivClose = view.findViewById(R.id.iv_close);
        tvIKnow = view.findViewById(R.id.tv_i_know);
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setContentView(view);
        // With both cancel paths off, the two views wired in setConfirm are the only ways out. If
        // setConfirm is never called, the dialog cannot be closed by the user.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // The width is 80 percent of the display width, truncated: 1080 px gives 864.
        int width = (int) (window.getWindowManager().getDefaultDisplay().getWidth() * 0.8);
        window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        return this;
    }

    /**
     * Call after builder, because both views are null until then. A null listener still dismisses.
     */
    public ContractReminderDialog setConfirm(final ConfirmOnListener listener) {
        tvIKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                hide();
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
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

    public interface ConfirmOnListener {
        void onClick(View v);
    }
}
