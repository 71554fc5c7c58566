/*
 * Shows a centered dialog announcing an app update, with a version heading, a list of change notes
 * and an update button. builder() creates the views, and setContent, setTopVersion, setForceCode
 * and setUpdateClick then fill and wire them, so they must follow it. Back press and outside touch
 * cannot close it; only the close icon or the update button can.
 */
package com.welberix.minglou_wisdom_cloud.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.adapter.UpdateAdapter;

import java.util.List;

/**
 * App update dialog
 */
public class UpdateDialog {
    private Dialog dialog;
    private Context context;
    private Button btUpdate;
    private RecyclerView recyclerView;
    private ImageView ivClose;
    private TextView tvTopVersion;
    public UpdateDialog(Context context) {
        this.context = context;
    }

    public UpdateDialog builder() {
        // Get the layout through LayoutInflater
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_update,
                null);

        // Initialize the layout, set click events, etc...
        tvTopVersion = (TextView) view.findViewById(R.id.tvTopVersion);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        btUpdate = (Button) view.findViewById(R.id.bt_update);
        ivClose = (ImageView)view.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(context));



        // Define the dialog style
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        // These two settings are overridden a few lines below by setCancelable(false) and
        // setCanceledOnTouchOutside(false), so the final state is non-cancelable.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setContentView(view);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // Sets the width to 70% of the display width, truncated; e.g. a 1080 px display gives
        // (int)(756.0) = 756 px. The height follows the content.
        window.setLayout((int) (window.getWindowManager().getDefaultDisplay().getWidth() * 0.7) , WindowManager.LayoutParams.WRAP_CONTENT);

        return this;
    }

    /**
     * Each call sets a new adapter over the given notes; the layout manager was already set in
     * builder().
     */
    public UpdateDialog setContent(List<String> list) {

        UpdateAdapter updateAdapter = new UpdateAdapter(list);
        recyclerView.setAdapter(updateAdapter);
        return this;
    }

    /**
     * Until this is called the update button has no click handler and does nothing. After a tap
     * the listener runs if non-null, then the dialog closes.
     */
    public UpdateDialog setUpdateClick(OnUpdateOnListener onReleaseOnListener) {
        btUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onReleaseOnListener != null)
                    onReleaseOnListener.onUpdate();
                hide();
            }
        });
        return this;
    }

    private OnUpdateOnListener mUpdateOnListener;

    public UpdateDialog setOnUpdateOnListener(OnUpdateOnListener mUpdateOnListener) {
        this.mUpdateOnListener = mUpdateOnListener;
        return this;
    }

    public UpdateDialog setForceCode(int forceCode) {
        // 1 means a forced update: the close icon is hidden, leaving the update button as the
        // only way out. Any other value shows it.
        ivClose.setVisibility(forceCode == 1 ? View.GONE : View.VISIBLE);
        return this;
    }

    public UpdateDialog setTopVersion(String version) {
        // The version string is appended as given after the fixed heading text.
        tvTopVersion.setText("发现新版本" + version);
        return this;
    }

    public interface OnUpdateOnListener {
        public void onUpdate();
    }

    public void show() {
        dialog.show();
    }

    public void hide() {
        dialog.dismiss();
    }

}
