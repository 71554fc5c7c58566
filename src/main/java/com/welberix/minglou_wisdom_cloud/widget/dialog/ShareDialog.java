/*
 * Shows a bottom dialog with three share entries and a cancel entry. All four clicks go through
 * this class's own onClick, which dispatches by view id to a single OnClickListener. builder()
 * must run before setPosterGone, show or hide, since it creates the dialog and the poster view.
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

import com.welberix.minglou_wisdom_cloud.R;

/**
 *   选择分享对话框
 */
public class ShareDialog implements View.OnClickListener {

    private Dialog dialog;
    private TextView tvPoster;
    private Context context;

    public ShareDialog(Context context) {
        this.context = context;
    }

    public ShareDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_share, null);
        view.findViewById(R.id.tvWeChatFriends).setOnClickListener(this);
        view.findViewById(R.id.tvCircleFriends).setOnClickListener(this);
        tvPoster = (TextView) view.findViewById(R.id.tvPoster);
        tvPoster.setOnClickListener(this);
        view.findViewById(R.id.tvCancel).setOnClickListener(this);
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setContentView(view);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        return this;
    }

    /**
     * true shows the poster entry and false removes it from the layout (GONE), so the remaining
     * entries close up.
     */
    public ShareDialog setPosterGone(boolean b) {
        tvPoster.setVisibility(b ? View.VISIBLE : View.GONE);
        return this;
    }

    private OnClickListener mListener = null;

    public ShareDialog setOnClick(OnClickListener listener) {
        this.mListener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // With no listener set every click is ignored, including Cancel, which then does not close
        // the dialog.
        if (mListener == null) return;
        switch (v.getId()) {
            // The three share entries leave the dialog open; closing it after a share is up to the
            // listener.
            case R.id.tvPoster:
                mListener.onPoster();
                break;
            case R.id.tvWeChatFriends:
                mListener.onWeChatFriends();
                break;
            case R.id.tvCircleFriends:
                mListener.onCircleFriends();
                break;
            // Cancel closes the dialog first, then notifies the listener.
            case R.id.tvCancel:
                hide();
                mListener.onCancel();
                break;
        }
    }

    public interface OnClickListener {
        public void onWeChatFriends();

        public void onCircleFriends();

        public void onPoster();

        public void onCancel();
    }

    /**
     * 显示分享对话框
     */
    public void show() {
        dialog.show();
    }

    /**
     * 隐藏分享对话框
     */
    public void hide() {
        dialog.dismiss();
    }

}
