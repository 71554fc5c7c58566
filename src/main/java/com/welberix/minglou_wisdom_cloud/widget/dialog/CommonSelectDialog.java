/*
 * Bottom selector over FilterSelectBean rows, using a CommonSelectAdapter and the same
 * dialog_add_discount_clause layout as AddDiscountClauseDialog. builder() creates a full-width
 * Dialog at the screen bottom. setContent() fills the list and sends each tap to the listener
 * before dismissing. setTitle() replaces the layout's title only when given non-empty text.
 * builder() must run before any other method.
 */
package com.welberix.minglou_wisdom_cloud.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.adapter.CommonSelectAdapter;
import com.welberix.minglou_wisdom_cloud.bean.FilterSelectBean;

import java.util.List;

/**
 * <p>description：通用的底部选择对话框</p>
 */

public class CommonSelectDialog {
    private Context context;
    private Dialog dialog;
    private RecyclerView recyclerview;
    private TextView tvTitle;
    private OnClickListener onClickListener;

    public CommonSelectDialog(Context context) {
        this.context = context;
    }

    public CommonSelectDialog builder() {

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_add_discount_clause, null);
        recyclerview = view.findViewById(R.id.recycler_view);
        tvTitle = view.findViewById(R.id.tv_title);
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        // Bottom gravity pins the panel to the screen bottom, and the share_animation style
        // supplies its window animations.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.share_animation);
        window.setContentView(view);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void hide() {
        dialog.dismiss();
    }

    /**
     * status is passed to the adapter together with the rows. Each call builds a new adapter and
     * click handler, which replace any earlier ones.
     */
    public CommonSelectDialog setContent(List<FilterSelectBean> dataList, String status) {
        CommonSelectAdapter adapter = new CommonSelectAdapter(dataList, status);
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                FilterSelectBean model = (FilterSelectBean) adapter.getItem(position);
                // The listener is read at click time and receives the row position and the item
                // from getItem. The dialog is dismissed even when no listener is set.
                if (onClickListener != null) onClickListener.onChoose(position, model);
                CommonSelectDialog.this.hide();
            }
        });

        return this;
    }

    /**
     * A null or empty title leaves the layout's title text unchanged.
     */
    public CommonSelectDialog setTitle(String title) {
        if (!TextUtils.isEmpty(title))
            tvTitle.setText(title);
        return this;
    }

    public CommonSelectDialog setClickListener(OnClickListener onProvinceClickListener) {
        this.onClickListener = onProvinceClickListener;
        return this;
    }


    public interface OnClickListener {
        void onChoose(int requestCode, FilterSelectBean model);
    }

}
