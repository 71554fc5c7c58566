/*
 * Shows a bottom dialog listing contract terms as single-choice items. Tapping an item reports its
 * position and model to OnClickListener and closes the dialog. There are no buttons, so otherwise
 * it closes only by back press or an outside touch. builder() must come before setTitle,
 * setContent, show and hide, since it creates the views they use.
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
import com.welberix.minglou_wisdom_cloud.adapter.SelectContractTermsAdapter;
import com.welberix.minglou_wisdom_cloud.bean.ContractTermModel;

import java.util.List;

/**
 * Select Terms DIalog
 */
public class SelectTermsDialog {
    private Dialog dialog;
    private Context context;
    private RecyclerView recyclerview;
    private OnClickListener onClickListener;
    private TextView tvTitle;

    public SelectTermsDialog(Context context) {
        this.context = context;
    }

    public SelectTermsDialog builder() {
        // Get the layout through LayoutInflater
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_add_discount_clause,
                null);

        // Initialize the layout, set click events, etc...
        recyclerview = (RecyclerView) view.findViewById(R.id.recycler_view);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);


        // Define the dialog style
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.share_animation);
        window.setContentView(view);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);


        return this;
    }

    public void show() {
        dialog.show();
    }

    public void hide() {
        dialog.dismiss();
    }

    /**
     * A null or empty title leaves the layout's own title text in place.
     */
    public SelectTermsDialog setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        return this;
    }

    /**
     * Each call installs a new adapter over the given list.
     */
    public SelectTermsDialog setContent(List<ContractTermModel> contents) {
        SelectContractTermsAdapter adapter = new SelectContractTermsAdapter(contents);
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        recyclerview.setAdapter(adapter);
        // The listener field is read at click time, so setClickListener may be called before or
        // after setContent.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is fetched from the adapter at click time, so it is the element at that
                // position of the list passed to setContent.
                ContractTermModel model = (ContractTermModel) adapter.getItem(position);
                if (onClickListener != null) {
                    onClickListener.onChoose(position, model);
                }
                // The dialog closes after a choice even when no listener is set.
                hide();

            }
        });
        return this;
    }

    public SelectTermsDialog setClickListener(OnClickListener listener) {
        this.onClickListener = listener;
        return this;
    }

    /**
     * Receives the tapped position and its term.
     */
    public interface OnClickListener {
        public void onChoose(int positon, ContractTermModel model);
    }

}
