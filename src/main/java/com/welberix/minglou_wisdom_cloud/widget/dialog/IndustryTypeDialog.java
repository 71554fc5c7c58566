/*
 * Bottom-sheet dialog that lists IndustryModel entries and reports which one the user taps.
 * builder() inflates the layout, keeps the list and title views and sets up a full-width bottom
 * window. setContent() then fills the list and installs the item handler, so it must come after
 * builder(). A tap looks up the item at that position, passes the position and item to the
 * listener set with setClickListener(), and dismisses the dialog.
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
import com.welberix.minglou_wisdom_cloud.adapter.IndustryTypeAdapter;
import com.welberix.minglou_wisdom_cloud.bean.IndustryModel;

import java.util.List;

public class IndustryTypeDialog {
    private Context context;
    private Dialog dialog;
    private RecyclerView recyclerview;
    private TextView tvTitle;

    /**
     * Read when an item is tapped, so it may be set before or after setContent().
     */
    private IndustryTypeDialog.OnClickListener onClickListener;

    public IndustryTypeDialog(Context context) {
        this.context = context;
    }

    public IndustryTypeDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_add_discount_clause, null);

        recyclerview = (RecyclerView) view.findViewById(R.id.recycler_view);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.share_animation);
        dialogWindow.setContentView(view);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void hide() {
        dialog.dismiss();
    }


    public  IndustryTypeDialog setContent(List<IndustryModel> mList, String userTypeID){
        // userTypeID is handed to the adapter along with the list. Each call builds a new adapter
        // and layout manager, replacing any earlier list.
        IndustryTypeAdapter adapter = new IndustryTypeAdapter(mList, userTypeID);
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is taken from the adapter given to the callback, so the position and
                // item passed on describe the same displayed entry.
                IndustryModel item = (IndustryModel) adapter.getItem(position);
                if (onClickListener!=null){
                    onClickListener.onChoose(position,item);
                }
                // The dialog closes on each tap, whether or not a listener has been set.
                hide();
            }
        });
        return this;
    }

    public IndustryTypeDialog setTitle(String s){
        // An empty title keeps the layout's default text.
        if (!TextUtils.isEmpty(s)){
            tvTitle.setText(s);
        }
        return this;
    }

    public IndustryTypeDialog setClickListener(IndustryTypeDialog.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }


    public interface OnClickListener {
        void onChoose(int position, IndustryModel item);
    }

}
