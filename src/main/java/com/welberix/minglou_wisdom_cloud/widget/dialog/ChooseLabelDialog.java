/*
 * Bottom panel for picking several labels from a grid. setContent() copies the caller's current
 * selection into an internal map. Each grid tap toggles one label in that map and pushes the map
 * back to the adapter. Save hands the map to the listener before dismissing, while Cancel only
 * dismisses. builder() must run first, since it creates the views and wires both buttons through
 * setClick().
 */
package com.welberix.minglou_wisdom_cloud.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.TextView;

import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.adapter.DefectScreenAdapter;
import com.welberix.minglou_wisdom_cloud.bean.LabelModel;
import com.welberix.minglou_wisdom_cloud.widget.DemoGridView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>description：标签选择框 </p>
 */

public class ChooseLabelDialog {

    private Context context;
    private Dialog dialog;
    /**
     * Holds the selection, keyed by label id with the label name as the value. It is the single
     * map that the grid taps, the adapter and the Save callback all share, and it is reused across
     * setContent calls.
     */
    private Map<Long, String> mDefaultDefectSelectMap = new HashMap<>();

    private DemoGridView gvDefectsList;
    private TextView tvCancel;
    private TextView tvSave;
    private OnClickListener onClickListener;

    public ChooseLabelDialog(Context context) {
        this.context = context;
    }

    public ChooseLabelDialog builder() {

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_choose_label, null);

        gvDefectsList = view.findViewById(R.id.gv_defects_list);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvSave = view.findViewById(R.id.tv_save);
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.share_animation);
        window.setContentView(view);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // The button handlers are attached here, once the views exist. setClickListener can still
        // be called later, because Save reads the listener field only when tapped.
        setClick();
        return this;
    }

    private void setClick() {
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });

        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    // The listener receives the internal map itself, not a copy, so a later
                    // setContent call clears what it was given.
                    onClickListener.onConfirm(v, mDefaultDefectSelectMap);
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


    public ChooseLabelDialog setContent(List<LabelModel> mLabelList, Map<Long, String> selectMap) {

        // clear() followed by putAll copies the entries, so toggles change this map and never the
        // caller's selectMap. A null selectMap makes putAll throw.
        mDefaultDefectSelectMap.clear();
        mDefaultDefectSelectMap.putAll(selectMap);

        final DefectScreenAdapter defectAdapter = new DefectScreenAdapter(context, mLabelList);
        gvDefectsList.setAdapter(defectAdapter);
        gvDefectsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes mLabelList, so it must be the same list that was given to
                // the adapter. For example, with id 5 selected, tapping the label with id 5
                // removes it, and tapping id 7 adds 7 with its name.
                LabelModel defectModel = mLabelList.get(position);
                if (mDefaultDefectSelectMap.containsKey(defectModel.getLabelId())) {
                    mDefaultDefectSelectMap.remove(defectModel.getLabelId());
                } else {
                    mDefaultDefectSelectMap.put(defectModel.getLabelId(), defectModel.getLabelName());
                }
                defectAdapter.notifyData(mDefaultDefectSelectMap);

            }
        });

        // Shows the initial selection in the grid before any tap happens.
        defectAdapter.notifyData(mDefaultDefectSelectMap);
        return this;
    }


    public ChooseLabelDialog setClickListener(OnClickListener onProvinceClickListener) {
        this.onClickListener = onProvinceClickListener;

        return this;
    }


    public interface OnClickListener {
        void onConfirm(View view, Map<Long, String> mDefaultDefectSelectMap);
    }
}
