/*
 * Fragment that asks the server for the project list once its view is created and shows the parsed
 * list with an OwnedBuildingAdapter. It keeps the building that the adapter reports through its
 * selection callback, and the host reads it with getCheckBuilding. The id passed to setBuildingId
 * reaches the adapter only if it is set before the response arrives, because it is read once, when
 * the adapter is built.
 */
package com.welberix.minglou_wisdom_cloud.Listings;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welberix.common.base.BaseFragment;
import com.welberix.common.network.ApiService;
import com.welberix.common.retrofit.DialogObserver;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.adapter.OwnedBuildingAdapter;
import com.welberix.minglou_wisdom_cloud.bean.ProjectSelectModel;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.List;

//选择楼盘Fragment
public class NewOneListingFragment extends BaseFragment {

    /**
     * Stays null until the first successful response, so code that runs earlier must not use it.
     */
    private OwnedBuildingAdapter ownedBuildingAdapter;
    /**
     * The last building reported by the adapter's onSelect callback; null until a selection is
     * reported.
     */
    private ProjectSelectModel.BuildingListBean mCheckBuilding;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Defaults to 0 when setBuildingId is never called; read only when the adapter is constructed.
     */
    private long mBuildingId;

    @Override
    protected int getContentView() {
        return R.layout.layout_fragment_new_one_listing;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The layout manager is set before the request so the list can lay out as soon as the
        // adapter is attached.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        getProjectSelectList();
    }

    private void getProjectSelectList() {
        // Binding to FragmentEvent.DESTROY disposes the subscription when the fragment is
        // destroyed, so onNext never touches a destroyed view.
        ApiService.createIndexService().getProjectSelectList()
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult())
                .subscribe(new DialogObserver<Object>(getContext()){
                    @Override
                    public void onNext(Object o) {
                        // The result arrives as an untyped Object; it is turned back into text and
                        // parsed as a JSON array. The TypeToken keeps the generic List type that
                        // Gson needs.
                        List<ProjectSelectModel> list = new Gson().fromJson(o.toString(), new TypeToken<List<ProjectSelectModel>>() {}.getType());
                        // A new adapter is built for each response, carrying the current
                        // mBuildingId as the preselected building.
                        ownedBuildingAdapter = new OwnedBuildingAdapter(list, mBuildingId, new OwnedBuildingAdapter.OnChildSelectListener() {
                            @Override
                            public void onSelect(ProjectSelectModel.BuildingListBean buildingListBean) {
                                // This callback is the only place where the selection the host
                                // reads is updated.
                                mCheckBuilding = buildingListBean;
                            }
                        });
                        recyclerView.setAdapter(ownedBuildingAdapter);
                        ownedBuildingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // A row click only forwards the position to the adapter; any
                                // change to mCheckBuilding comes back through onSelect.
                                ownedBuildingAdapter.setSelect(position);
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    public ProjectSelectModel.BuildingListBean getCheckBuilding() {
        // Returns null if no selection has been reported yet.
        return mCheckBuilding;
    }

    public void setBuildingId(long id) {
        // Only affects an adapter that is built after this call.
        mBuildingId = id;
    }
}
