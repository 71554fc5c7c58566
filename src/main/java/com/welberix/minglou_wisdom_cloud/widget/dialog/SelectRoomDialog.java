/*
 * Shows a bottom dialog that lists rooms grouped by floor for multi-selection and returns the
 * selected rooms. setContent turns a flat room list into per-floor groups for
 * ContractChooseListingsAdapter. Save reads the adapter's selection map, flattens it into one
 * list, passes it to OnClickListener.onChoose and closes the dialog. builder() must run before
 * setContent, show or hide, since it creates the dialog and the RecyclerView.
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
import android.widget.TextView;

import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.adapter.ContractChooseListingsAdapter;
import com.welberix.minglou_wisdom_cloud.bean.ContractBuildingListingModel;
import com.welberix.minglou_wisdom_cloud.bean.ContractListingModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Select rooms
 */
public class SelectRoomDialog {
    private Dialog dialog;
    private Context context;
    private RecyclerView recyclerView;
    private OnClickListener onClickListener;
    private ContractChooseListingsAdapter contractChooseListingsAdapter;

    public SelectRoomDialog(Context context) {
        this.context = context;
    }

    public SelectRoomDialog builder() {
        // Get the layout through LayoutInflater
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_room,
                null);

        // Initialize the layout, set click events, etc...
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        TextView tvCancle = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tvSave = (TextView) view.findViewById(R.id.tv_save);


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
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Without a setContent call there is nothing to read, so Save does nothing and the
                // dialog stays open.
                if (contractChooseListingsAdapter == null)
                    return;
                // The map's values are the selected rooms, concatenated in the map's key iteration
                // order; an empty or null map yields an empty list, which is still passed to the
                // listener.
                Map<Long, List<ContractListingModel>> map = contractChooseListingsAdapter.getMap();

                List<ContractListingModel> contents = new ArrayList<>();
                if (map != null && map.size() > 0) {
                    for (Long key : map.keySet()) {
                        contents.addAll(map.get(key));
                    }
                }
                if (onClickListener != null) {
                    onClickListener.onChoose(contents);
                }
                hide();
            }
        });
        // Cancel closes without any callback.
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hide();

            }
        });
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void hide() {
        dialog.dismiss();
    }

    /**
     * Each call builds a new adapter, so selections made on an earlier list are dropped.
     */
    public SelectRoomDialog setContent(List<ContractListingModel> contents) {

        //Group the rooms by floor

        List<ContractBuildingListingModel> buildingList = new ArrayList<>();
        List<Long> ids = new ArrayList<>();
        // First pass makes one group per distinct floor id, in the order each floor first appears,
        // taking area and name from that first room. E.g. rooms r1(floor A), r2(B), r3(A) give
        // groups A and B.
        for (ContractListingModel model : contents) {
            if (ids.contains(model.getFloorId())) {
                continue;
            }
            ids.add(model.getFloorId());
            ContractBuildingListingModel buildingListingModel = new ContractBuildingListingModel();
            buildingListingModel.setFloorArea(model.getFloorArea());
            buildingListingModel.setFloorName(model.getFloorName());
            buildingListingModel.setFloorId(model.getFloorId());
            buildingList.add(buildingListingModel);
        }

        // Second pass gives each group every room with its floor id, in input order, so the
        // example yields A=[r1, r3] and B=[r2]; the cost is groups times rooms.
        for (ContractBuildingListingModel model : buildingList) {
            List<ContractListingModel> list = new ArrayList<>();
            for (ContractListingModel model1 : contents) {
                if (model.getFloorId() == model1.getFloorId()) {
                    list.add(model1);
                }
            }
            model.setList(list);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        contractChooseListingsAdapter = new ContractChooseListingsAdapter(buildingList);
        recyclerView.setAdapter(contractChooseListingsAdapter);


        return this;
    }

    public SelectRoomDialog setClickListener(OnClickListener listener) {
        this.onClickListener = listener;
        return this;
    }

    /**
     * Receives the flattened selection when Save is pressed.
     */
    public interface OnClickListener {
        public void onChoose(List<ContractListingModel> list);
    }

}
