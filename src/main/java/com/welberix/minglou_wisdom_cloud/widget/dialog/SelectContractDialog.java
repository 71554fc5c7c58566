/*
 * Presents a bottom sheet with an optional title and a list of contract options, and reports the
 * tapped option to a listener. builder() creates the RecyclerView, the title view and the Dialog,
 * so it must come before setContent, setTitle and show(). setContent installs a new adapter built
 * from the given list and the current selection. A tap notifies the listener, if one is set, and
 * closes the sheet.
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.adapter.SelectContractAdapter;
import com.welberix.minglou_wisdom_cloud.bean.ContractSelectModel;

import java.util.List;

public class SelectContractDialog {


    private Context context;
    private Dialog dialog;
    private RecyclerView recyclerview;
    private TextView tvTitle;
    private OnClickListener onClickListener;

    public SelectContractDialog(Context context) {
        this.context = context;
    }

    public SelectContractDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_add_discount_clause, null);

        // 获取自定义Dialog布局中的控件
        recyclerview = (RecyclerView) view.findViewById(R.id.recycler_view);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.share_animation); // 添加动画
        dialogWindow.setContentView(view);
        // The sheet spans the full width, and its height follows the title and list content.
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT,    // 宽度
                WindowManager.LayoutParams.WRAP_CONTENT);   // 高度

        return this;
    }

    public void show() {
        dialog.show();
    }

    public void hide() {
        dialog.dismiss();
    }

    /**
     * Each call replaces the previous adapter and layout manager; current is handed to the adapter
     * along with the list. The click handler reads onClickListener at tap time, so
     * setClickListener may be called before or after this method.
     */
    public SelectContractDialog setContent(List<ContractSelectModel> datas, String current) {
        SelectContractAdapter adapter = new SelectContractAdapter(datas, current);
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ContractSelectModel data = (ContractSelectModel) adapter.getItem(position);
                if (onClickListener != null) {
                    onClickListener.onChoose(position, data);
                }
                // The sheet closes on every item tap, even when no listener is set.
                hide();
            }
        });
        return this;

    }

    /**
     * A null or empty title hides the title row instead of showing a blank one.
     */
    public SelectContractDialog setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        } else {
            tvTitle.setVisibility(View.GONE);
        }
        return this;
    }

    public SelectContractDialog setClickListener(OnClickListener listener) {
        this.onClickListener = listener;
        return this;
    }

    public interface OnClickListener {
        void onChoose(int position, ContractSelectModel data);
    }

}
