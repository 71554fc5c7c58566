/*
 * Lets the user tick buildings in a paged list and save them as a named collection. Pages of 20
 * come from buildingList. setData pulls the records out of the nested building object and then
 * shows the empty view or fills rows. Refresh resets page to 1, and load-more advances it. The
 * right-hand action joins the ids of ticked rows and opens a name-entry dialog. createCollect
 * sends the ids and the name; on success it posts "new_collection" so the collection list reloads,
 * hides the dialog and closes this screen.
 */
package com.welberix.minglou_wisdom_cloud.mine.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welberix.common.base.BaseLoadActivity;
import com.welberix.common.event.MessageEvent;
import com.welberix.common.network.ApiService;
import com.welberix.common.retrofit.DialogObserver;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.util.RecyclerConfig;
import com.welberix.common.util.ToastUtils;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.mine.bean.BuildingDetailsBean;
import com.welberix.minglou_wisdom_cloud.mine.bean.BuildingSelectMineModel;
import com.welberix.minglou_wisdom_cloud.mine.holder.SelectBuildingViewHolder;
import com.welberix.minglou_wisdom_cloud.widget.dialog.EnterPromptDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能描述：选择楼宇
 */
public class SelectBuildingActivity extends BaseLoadActivity
{
    @BindView(R.id.tv_heading)
    MediumBoldTextView tvHeading;
	@BindView(R.id.txt_right)
    TextView txtRight;

    /**
     * 1-based page index for buildingList, reset by refresh and advanced by load-more.
     */
    private int page = 1;
    /**
     * Kept in a field so the success callback in createCollect can hide the dialog.
     */
    private EnterPromptDialog enterPromptDialog;
    /**
     * The dialog's input field, kept so the back button can close its keyboard. It is null until
     * buildingSave has run once.
     */
    EditText mEtContent;

    @Override
    protected void onInit()
    {
        super.onInit();
        tvHeading.setText("选择楼宇");
        txtRight.setText("完成");
        txtRight.setVisibility(View.VISIBLE);
        txtRight.setTextColor(this.getResources().getColor(R.color.colorAmount));
        buildConfig(new RecyclerConfig.Builder()
                .bind(BuildingDetailsBean.class, SelectBuildingViewHolder.class)
                .layoutManager(new LinearLayoutManager(this.activity))
                .enableRefresh(true)
                .build());
        setupRefreshLayout();
        setupRecyclerView();
        setLoadType(true);

        getBuildingList();
    }

    public void getBuildingList()
    {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("size", 20);
        ApiService.createUserService().buildingList(map)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(this.applySchedulers())
                .compose(handleResult(false))
                .subscribe(new DialogObserver<Object>(this)
                {
                    @Override
                    public void onNext(Object object)
                    {
                        finishRefresh();
                        finishLoadmore();
                        setData(object.toString());
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        super.onError(e);
                        // Undoes the load-more increment after a failure, so the next load-more
                        // asks for the same page; page 1 is never decremented.
                        if (page > 1) {
                            page--;
                        }
                    }
                });
    }

    public void setData(String json)
    {
        // Starts as an empty list, so a null model or a missing building object goes down the
        // empty path instead of being dereferenced.
        List<BuildingDetailsBean> buildingList = new ArrayList<>();
        BuildingSelectMineModel tModel = new Gson().fromJson(json, BuildingSelectMineModel.class);
        if (tModel != null && tModel.building != null)
        {
            buildingList = tModel.building.records;
        }
        // An empty first page shows the empty-state image. An empty later page only marks that
        // there is no more data. Any non-empty page clears that mark.
        if (page == 1 && CommonUtil.isEmpty(buildingList))
        {
            setLoadType(false);
            showEmptyView(R.mipmap.img_empty_zwly, getString(R.string.empty));
        }
        else
        {
            setLoadType(true);
            hideEmpty();
            if (page != 1 && CommonUtil.isEmpty(buildingList))
            {
                setNoMoreData(true);
            }
            else
            {
                setNoMoreData(false);
            }

        }
        // The flag is true only for page 1, so the adapter can tell a first page from an appended
        // one.
        mAdapter.addAll(buildingList, page == 1);
    }

    @Override
    protected int getContentLayout()
    {
        return R.layout.activity_select_building;
    }

    @OnClick({R.id.iv_back, R.id.txt_right})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.iv_back:
                // The keyboard is closed only if the name dialog has been shown at least once.
                if (mEtContent != null) {
                    CommonUtil.closeKeyboard(this,mEtContent);
                }
                finish();
                break;
			case R.id.txt_right:
				String ids = getAllSelect();
				// An empty id string means no row is ticked, so the user gets a toast and no
				// dialog opens.
				if (TextUtils.isEmpty(ids)) {
					ToastUtils.showShortToast(this, "请选择楼宇");
					return;
				}
				buildingSave(ids);
				break;
            default:
                break;
        }
    }

    /**
     * 获取所有选择项
     */
    public String getAllSelect()
    {
        // Collects ids in adapter order, comma-separated, with no leading comma before the first;
        // for example, ticked ids 7 and 12 give "7,12".
        String bId = "";
        List<BuildingDetailsBean> selectList = new ArrayList<>();
        for (int i = 0; i < mAdapter.getItems().size(); i++)
            if (mAdapter.getItem(i) instanceof BuildingDetailsBean) {
                BuildingDetailsBean buildingDetailsBean = (BuildingDetailsBean) mAdapter.getItem(i);
                if (buildingDetailsBean.isSelected) {
                    selectList.add(buildingDetailsBean);
                    if (TextUtils.isEmpty(bId)) {
                        bId = bId + buildingDetailsBean.id;
                    } else {
                        bId = bId + "," + buildingDetailsBean.id;
                    }
                }
            }
        return bId;
    }

    private void buildingSave(String ids) {
        // Each call builds a new dialog and replaces the field, so createCollect hides the most
        // recently shown one.
        enterPromptDialog = new EnterPromptDialog(this).builder()
                .setTitle("新建集合")
                .setHintContent(getString(R.string.please_enter_collection_name));
        enterPromptDialog.setOnClick(new EnterPromptDialog.OnClickListener() {
            @Override
            public void onCancel(String remarkContent) {
                CommonUtil.closeKeyboard(SelectBuildingActivity.this);
            }

            @Override
            public void onConfirm(String remarkContent) {
                // The ids captured from the right-hand action are sent only with a non-empty name;
                // an empty name just shows the prompt again as a toast.
                if (!TextUtils.isEmpty(remarkContent)) {
                    createCollect(ids, remarkContent);
                } else
                    ToastUtils.showShortToast(SelectBuildingActivity.this, getString(R.string.please_enter_collection_name));
            }
        });

        mEtContent = enterPromptDialog.getEtContent();
        enterPromptDialog.show();
    }

	//新建集合
	private void createCollect(String buildingIds, String collectName) {
		Map<String, Object> map = new HashMap<>();
		map.put("buildingIds", buildingIds);
		map.put("collectName", collectName);
		ApiService.createUserService().createCollect(map)
				.compose(this.bindUntilEvent(ActivityEvent.DESTROY))
				.compose(this.applySchedulers())
				.compose(handleResult(true))
				.subscribe(new DialogObserver<Object>(this) {
					@Override
					public void onNext(Object object) {
						// Posting before finish lets MyCollectionActivity, subscribed on the main
						// thread, reload its list from page 1.
						EventBus.getDefault().post(new MessageEvent("new_collection"));
						enterPromptDialog.hide();
						finish();
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
					}
				});
	}

    @Override
    public void onItemClick(int position, View v)
    {
        super.onItemClick(position, v);
        // Unlike getAllSelect, this cast assumes the tapped item is a BuildingDetailsBean. The
        // flag it flips is what getAllSelect later reads.
        BuildingDetailsBean bean = (BuildingDetailsBean) mAdapter.getItem(position);
        bean.isSelected = !bean.isSelected;
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout)
    {
        // Refresh restarts from page 1, so setData treats the reply as a first page.
        page = 1;
        getBuildingList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout)
    {
        // onError in getBuildingList undoes this increment if the request fails.
        page++;
        getBuildingList();
    }

}
