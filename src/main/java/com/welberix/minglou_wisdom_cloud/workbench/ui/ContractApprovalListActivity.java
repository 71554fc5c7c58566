/*
 * Shows contract approvals on three tabbed pages, with one filter popup shared by all of them.
 * onInit reads an optional starting tab from the intent extras. getContractList then builds three
 * list pages (types 1, 2, 3) behind a tab strip and asks the server for filter options. Those
 * options, received as JSON, build the popup. Confirming a filter posts it on EventBus and also
 * pushes it to every page; resetting only posts it. The right-hand icon toggles the popup and does
 * nothing until the options have loaded.
 */
package com.welberix.minglou_wisdom_cloud.workbench.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welberix.common.base.BaseActivity;
import com.welberix.common.event.MessageEvent;
import com.welberix.common.network.ApiService;
import com.welberix.common.retrofit.CommonObserver;
import com.welberix.common.util.CustomViewPager;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.adapter.MainPagerAdapter;
import com.welberix.minglou_wisdom_cloud.home.contract.ContactFilterSelectModel;
import com.welberix.minglou_wisdom_cloud.widget.Sliding2TabLayout;
import com.welberix.minglou_wisdom_cloud.widget.dialog.ContractApprovalFilterPopup;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ContractApprovalListActivity extends BaseActivity {
	@BindView(R.id.tv_heading)
	MediumBoldTextView tvHeading;
	@BindView(R.id.iv_right)
	ImageView ivRight;
	@BindView(R.id.stlWorkOrder)
	Sliding2TabLayout stlWorkOrder;
	@BindView(R.id.cvpWorkOrder)
	CustomViewPager cvpWorkOrder;
	/**
	 * Filled by getFragment and used again by the confirm callback to reach each page directly.
	 */
	private ArrayList<Fragment> mFragments = new ArrayList<>();
	/**
	 * Zero-based index of the tab opened first. It stays 0 unless the extras carry
	 * ContractApprovalType, and Bundle.getInt also yields 0 when that key is absent.
	 */
	private int mType = 0;
	private ContractApprovalFilterPopup mContractListFilterPopup;
	private BasePopupView basePopupView;
	private List<ContactFilterSelectModel> mFilterSelectModels;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_contract_approval_list;
    }


	@Override
	protected void onInit() {
		super.onInit();
		tvHeading.setText("合同审批");
		ivRight.setImageResource(R.mipmap.icon_customer_filter);
		ivRight.setVisibility(View.VISIBLE);
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			mType = extras.getInt("ContractApprovalType");
		}
		getContractList();
	}


	public void getContractList() {
		String[] mTitles = {"我发起的", "待审批", "已审批",};
		MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager(), getFragment(), mTitles);
		//viewpager加载adapter
		cvpWorkOrder.setAdapter(adapter);
		stlWorkOrder.setViewPager(cvpWorkOrder);
		stlWorkOrder.setTabSpaceEqual(true);
		// The tab index is zero-based while the page types are 1 to 3. For example, mType 1 opens
		// the second tab, whose page was built with type 2.
		cvpWorkOrder.setCurrentItem(mType);


		HashMap<String, Object> map = new HashMap<>();
		// Sends an empty condition map. bindUntilEvent(DESTROY) ends the subscription when the
		// activity is destroyed, so a late reply does not build the popup.
		ApiService.createUserService().checkSearchCondition(map).compose(bindUntilEvent(ActivityEvent.DESTROY)).compose(applySchedulers()).compose(handleResult(false)).subscribe(new CommonObserver<Object>(this) {
			@Override
			public void onNext(Object route) {
				//获取筛选条件
				setContractFilter(route.toString());
			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
			}
		});
	}

    public void setContractFilter(String json) {
	    // A null or empty parse result returns early and leaves the popup unset, so the filter
	    // icon stays inert.
	    List<ContactFilterSelectModel> list = new Gson().fromJson(json, new TypeToken<List<ContactFilterSelectModel>>(){}.getType());
	    if (list == null || list.size() == 0){
		    return;
	    }
	    mContractListFilterPopup = new ContractApprovalFilterPopup(this, list);
	    mContractListFilterPopup.setOnDetermineListener(new ContractApprovalFilterPopup.OnDetermineListener() {
		    @Override
		    public void OnDetermine(ContactFilterSelectModel mContactFilterModel) {
		    	Bundle bundle = new Bundle();
			    bundle.putSerializable("ContactFilterSelectModel", mContactFilterModel);
			    EventBus.getDefault().post(new MessageEvent(bundle,"set_contract_approval_filter"));

			    // The cast holds because getFragment adds only ContractApprovalListFragment pages.
			    if (null != mFragments) {
				    for (Fragment fragment : mFragments) {
					    ((ContractApprovalListFragment) fragment).setFilter(mContactFilterModel);
				    }
			    }

			    // basePopupView is assigned when the icon opens this popup, which is the only way
			    // to reach the confirm button.
			    if (basePopupView.isShow()) {
				    basePopupView.dismiss();
			    }
		    }

		    @Override
		    public void OnReset(ContactFilterSelectModel mContactFilterModel) {
			    // Reset only broadcasts the model; unlike confirm, it neither calls setFilter on
			    // the pages nor dismisses the popup.
			    Bundle bundle = new Bundle();
			    bundle.putSerializable("ContactFilterSelectModel", mContactFilterModel);
			    EventBus.getDefault().post(new MessageEvent(bundle,"set_contract_approval_filter"));
		    }
	    });
    }

	public List<Fragment> getFragment() {
		mFragments.add(0, new ContractApprovalListFragment(1));
		mFragments.add(1, new ContractApprovalListFragment(2));
		mFragments.add(2, new ContractApprovalListFragment(3));
		return mFragments;
	}

	@OnClick({R.id.iv_back, R.id.iv_right})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.iv_back:
				finish();
				break;
			case R.id.iv_right:
				// A second tap dismisses the open popup. Otherwise a new popup view is built each
				// time around the same filter content, anchored below the icon.
				if (basePopupView != null && basePopupView.isShow()) {
					basePopupView.dismiss();
				} else if (mContractListFilterPopup != null) {
					basePopupView = new XPopup.Builder(this)
							.atView(view)
							.enableDrag(true)
							.popupPosition(PopupPosition.Bottom)
							.dismissOnBackPressed(true)
							.dismissOnTouchOutside(true)
							.asCustom(mContractListFilterPopup);
					basePopupView.show();
				}
				break;
		}
	}
}
