/*
 * Bottom-sheet style selector over FloorModel rows. builder() inflates the layout and creates a
 * Dialog pinned to the screen bottom at full width. setContent() fills a vertical list, and each
 * tap reports that row to the registered listener and then dismisses the dialog. builder() must
 * run before setContent, setTitle, show or hide, because those methods use the views and the
 * Dialog it creates, and those fields stay null until it runs.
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
import com.welberix.minglou_wisdom_cloud.adapter.ChooseClauseTypeAdapter;
import com.welberix.minglou_wisdom_cloud.bean.FloorModel;

import java.util.List;

/**
 * <p>description：通用的下部选择对话框</p>
 */

public class AddDiscountClauseDialog {
    private Context context;
    private Dialog dialog;
    private RecyclerView recyclerview;
    private TextView tvTitle;
    private OnClickListener onClickListener;

    public AddDiscountClauseDialog(Context context) {
        this.context = context;
    }

    /**
     * Returns this so the setters can be chained after construction. Each call inflates a fresh
     * view and replaces any previous Dialog.
     */
    public AddDiscountClauseDialog builder() {

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_add_discount_clause, null);
        recyclerview = view.findViewById(R.id.recycler_view);
        tvTitle = view.findViewById(R.id.tv_title);
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.share_animation);
        window.setContentView(view);
        // MATCH_PARENT width with WRAP_CONTENT height makes the panel span the screen width and
        // only grow as tall as its rows.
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
     * selectedType is handed to the adapter along with the rows. A new adapter is built on each
     * call, so calling this again replaces both the list and its click handler.
     */
    public AddDiscountClauseDialog setContent(List<FloorModel> dataList, String selectedType) {
        ChooseClauseTypeAdapter adapter = new ChooseClauseTypeAdapter(dataList, selectedType);
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                FloorModel model = (FloorModel) adapter.getItem(position);
                // The listener field is read at click time, so setClickListener works whether it
                // is called before or after setContent. With no listener set, a tap only dismisses
                // the dialog. The first argument passed is the row position.
                if (onClickListener != null) onClickListener.onChoose(position,model);
                AddDiscountClauseDialog.this.hide();
            }
        });

        return this;
    }

    public AddDiscountClauseDialog setTitle(String title) {
        if (!TextUtils.isEmpty(title))
            tvTitle.setText(title);
        return this;
    }

    public AddDiscountClauseDialog setClickListener(OnClickListener onProvinceClickListener) {
        this.onClickListener = onProvinceClickListener;

        return this;
    }


    public interface OnClickListener {
        void onChoose(int requestCode, FloorModel model);
    }

}
