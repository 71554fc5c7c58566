/*
 * Guide overlay pinned to the top of the screen that can be closed only through its next button.
 * builder() creates the dialog before calling setCancelable(false), because setCancelable() works
 * on that dialog. Tapping next stores the "SPLASH_Guide" flag as true through SPUtils and then
 * dismisses.
 */
package com.welberix.minglou_wisdom_cloud.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.welberix.common.util.SPUtils;
import com.welberix.minglou_wisdom_cloud.R;

public class IndexGuideDialog {
    private Context context;
    private Dialog dialog;
    TextView tvNext;

    public IndexGuideDialog(Context context) {
        this.context = context;
    }

    public IndexGuideDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_index_guide, null);
        tvNext= (TextView) view.findViewById(R.id.tv_next);
        dialog = new Dialog(context, R.style.AlertDialogStyle);

        // Back presses and outside touches are ignored, which leaves the next button as the only
        // way out.
        setCancelable(false);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.TOP);
        dialogWindow.setContentView(view);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SPUtils.putBoolean(context, "SPLASH_Guide", true);
                hide();
            }
        });
        return this;
    }

    /**
     * Calling this before builder() throws NullPointerException, because dialog is still null.
     */
    public IndexGuideDialog setCancelable(boolean canceled) {
        dialog.setCanceledOnTouchOutside(canceled);
        dialog.setCancelable(canceled);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void hide() {
        dialog.dismiss();
    }

}
