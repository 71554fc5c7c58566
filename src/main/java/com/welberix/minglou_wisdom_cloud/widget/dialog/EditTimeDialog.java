/*
 * Bottom-sheet dialog that lets the user pick an end time and hands it back as text. builder()
 * inflates the layout, wires the time field to open a date-time picker, sets up a full-width
 * window anchored to the bottom, and installs the cancel and save handlers. It must run before
 * show(), setSave() or setTitle(), because those use the views it creates. The picked time is kept
 * only in tvTime's text, and the save handler reads it from there, checks that it is non-empty and
 * passes it to the listener set with setClickListener().
 */
package com.welberix.minglou_wisdom_cloud.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.util.ToastUtils;
import com.welberix.minglou_wisdom_cloud.R;

import java.util.Date;

public class EditTimeDialog {
    private Context context;
    private Dialog dialog;
    private TextView tvCancel,tvSave;
    private TextView tvTitle,tvTime;

    /**
     * Optional receiver for the saved time. It is read when save is tapped, so it can be set
     * before or after builder().
     */
    private EditTimeDialog.OnClickListener onClickListener;

    public EditTimeDialog(Context context) {
        this.context = context;
    }

    public EditTimeDialog builder(String time) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_edit_time, null);
        tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        tvTime = (TextView) view.findViewById(R.id.tvTime);
        tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        tvSave = (TextView) view.findViewById(R.id.tv_save);

        // Tapping the time field opens a picker. Its result overwrites the field text in
        // year-month-day hour:minute form, and that string is what the save button later returns.
        tvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtil.initTimePicker(context, "完结时间", new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvTime.setText(CommonUtil.getTime(date,"yyyy-MM-dd HH:mm"));
                    }
                }, new boolean[]{true, true, true, true, true, false});
            }
        });

        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.share_animation);
        dialogWindow.setContentView(view);
        // Parent width together with bottom gravity makes the dialog span the screen edge to edge
        // along the bottom.
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // 设置点击事件
        setClick();
        return this;
    }

    private void setClick() {
        // 取消按钮
        tvCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                hide();
            }
        });
        // 保存按钮
        tvSave.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The text is trimmed, so whitespace-only text counts as empty. If no time has
                // been chosen, a toast is shown and the dialog stays open. Otherwise the listener,
                // if set, receives the text before the dialog is dismissed.
                String time = tvTime.getText().toString().trim();
                if(TextUtils.isEmpty(time)){
                    ToastUtils.showShortToast(context,"请选择完结时间");
                    return;
                }
                if (onClickListener != null){
                    onClickListener.onConfirm(v,time);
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

    public EditTimeDialog setClickListener(EditTimeDialog.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

    public EditTimeDialog setSave(String s) {
        tvSave.setText(s);
        return this;
    }

    public EditTimeDialog setTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    public interface OnClickListener {
        void onConfirm(View v, String time);
    }

}
