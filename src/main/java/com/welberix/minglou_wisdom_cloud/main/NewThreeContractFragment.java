/*
 * Shows a contract's fee terms as a horizontal row of tabs in a RecyclerView and gathers the
 * inputs for each term. Each tab is paired by index with a ClauseLeaseFragment page in a
 * CustomViewPager. Each time the fragment becomes visible, it fetches the terms, stores the
 * contract id and the contract's listings, and rebuilds both adapters. Adding a term posts to the
 * server and appends a tab and a page; deleting one removes both at the same index.
 * mContractListings is shared state: each listing's lease and property flags record whether a page
 * of that kind already holds it. getDataMap reads clausePagerAdapter, so it needs a completed
 * first load.
 */
package com.welberix.minglou_wisdom_cloud.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welberix.common.base.BaseFragment;
import com.welberix.common.network.ApiService;
import com.welberix.common.retrofit.DialogObserver;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.util.CustomViewPager;
import com.welberix.common.util.ToastUtils;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.adapter.ClauseListAdapter;
import com.welberix.minglou_wisdom_cloud.adapter.ClausePagerAdapter;
import com.welberix.minglou_wisdom_cloud.bean.ClauseInfoModel;
import com.welberix.minglou_wisdom_cloud.bean.ClausesListingModel;
import com.welberix.minglou_wisdom_cloud.bean.ClausesSecurityDepositModel;
import com.welberix.minglou_wisdom_cloud.bean.ContractListingModel;
import com.welberix.minglou_wisdom_cloud.bean.ContractRequestModel;
import com.welberix.minglou_wisdom_cloud.bean.ContractTermModel;
import com.welberix.minglou_wisdom_cloud.bean.DiscountClausesModel;
import com.welberix.minglou_wisdom_cloud.bean.FeeTermsModel;
import com.welberix.minglou_wisdom_cloud.bean.IncrementalClauseModel;
import com.welberix.minglou_wisdom_cloud.bean.TermsModel;
import com.welberix.minglou_wisdom_cloud.widget.dialog.SelectTermsDialog;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewThreeContractFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.custom_view_pager)
    CustomViewPager customViewPager;

    private ClauseListAdapter clauseListAdapter;
    private ClausePagerAdapter clausePagerAdapter;
    /**
     * Optional term types from the last load; they seed the tabs when the server sends no fee
     * terms, and they are the choices offered by the add-clause dialog.
     */
    private List<ContractTermModel> mOthersTermsList;//可选条款

    /**
     * Handed unchanged to every page created here, so all pages share this one map instance; this
     * fragment itself never reads or writes its entries.
     */
    private Map<Integer,List<Object>> mFragmentMap = new HashMap<>();
    /**
     * Listings of the contract from the last load, replaced on each load and changed in place
     * through their lease and property flags: 0 means a page of that kind may still claim the
     * listing, 1 means one already has.
     */
    private List<ContractListingModel> mContractListings;
    /**
     * Zero until setListingData or a load sets it; while it is zero the fetch sends no contractId,
     * and every load response overwrites it with the server's id.
     */
    private long mContractId;

    @Override
    protected int getContentView() {
        return R.layout.fragment_new_three_contract;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Lays the term tabs out in a single horizontal row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        setIsNeedToast(false);

    }

    @Override
    protected void onFragmentFirstVisible() {
        // The first showing triggers the initial fetch; later showings refetch through
        // onFragmentVisibleChange.
        getFeeTermsList(false);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        // Runs on every return to visibility, and each fetch ends in initRecycle, which replaces
        // all tabs and pages with new ones built from the response.
        if (isVisible)
            getFeeTermsList(isVisible);
    }

    /**
     * Queries the fee terms for the current contract; the subscription is bound to the fragment's
     * DESTROY event, so a response arriving after destruction is not delivered.
     */
    private void getFeeTermsList(boolean isVisible) {
        // Stays empty when no contract id is known yet, letting the server choose the contract and
        // return its id.
        Map<String, Object> map = new HashMap<>();
        if (mContractId != 0)
            map.put("contractId", mContractId);

        ApiService.createIndexService().queryFeeTermsList(map)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult())
                .subscribe(new DialogObserver<Object>(getContext()) {
                    @Override
                    public void onNext(Object o) {
                        // Parses the string form of the result; contractId and listings are stored
                        // before initRecycle because building pages reads mContractListings.
                        TermsModel termsModel = new Gson().fromJson(o.toString(), TermsModel.class);
                        mContractId = termsModel.getContractId();
                        mContractListings = termsModel.getContractListings();
                        initRecycle(termsModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

    }

    /**
     * Chooses the tab list, builds both adapters from that same list so tab i and page i describe
     * the same term, and wires the delete and select taps.
     */
    private void initRecycle(TermsModel termsModel) {
        mOthersTermsList = termsModel.getTermsTypeListSelect();
        List<FeeTermsModel> feeTermsList = new ArrayList<>();
       // Server fee terms take priority; only when there are none are tabs seeded from the first
       // two optional types. For example, five optional types give two tabs, one gives one, and
       // none gives an empty row.
       if (!CommonUtil.isEmpty(termsModel.getFeeTerms())){
           feeTermsList.addAll(termsModel.getFeeTerms());
       }else if (!CommonUtil.isEmpty(mOthersTermsList)){
           for (int i = 0; i < mOthersTermsList.size(); i++) {
               if (i<2)
               feeTermsList.add(mOthersTermsList.get(i).getFeeTerms());
           }
       }

        clauseListAdapter = new ClauseListAdapter(feeTermsList);
        recyclerView.setAdapter(clauseListAdapter);
        customViewPager.setPagingEnabled(false);
        // getFragment claims listings in list order, so earlier tabs get the first pick of the
        // free listings.
        clausePagerAdapter = new ClausePagerAdapter(getChildFragmentManager(), getFragment(feeTermsList));
        customViewPager.setAdapter(clausePagerAdapter);
        // Sized from the page count so every page other than the current one is kept alive; for
        // example, four pages give a limit of three.
        customViewPager.setOffscreenPageLimit(clausePagerAdapter.getCount() - 1);


        clauseListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_item_del:
                    FeeTermsModel feeTermsModel = clauseListAdapter.getItem(position);
                    // Deleting is refused when only one term remains, so this path never leaves
                    // the row empty.
                    if (clauseListAdapter.getItemCount()>1){
                        ClauseLeaseFragment clauseLeaseFragment = (ClauseLeaseFragment) clausePagerAdapter.getItem(position);
                        // The page's current listings are the ones whose flags are given back when
                        // the term is removed.
                        List<ContractListingModel> listingList = clauseLeaseFragment.getListingList();

                        if (!CommonUtil.isEmpty(listingList)){
                            for (ContractListingModel model : mContractListings) {
                                for (ContractListingModel listingModel : listingList) {
                                    // Lease terms (permission 1) flip the lease flag and other
                                    // terms flip the property flag. The flag is toggled, not
                                    // cleared; for example, a page holding listings 3 and 9 with
                                    // lease flag 1 sets both to 0, so another lease page can claim
                                    // them.
                                    if (feeTermsModel.getTermsPermissions()==1){
                                        if (model.getListingsId() ==listingModel.getListingsId())
                                            if (model.getSelectLeaseType()==1){
                                                model.setSelectLeaseType(0);
                                            }else
                                                model.setSelectLeaseType(1);
                                    }else {
                                        if (model.getListingsId() ==listingModel.getListingsId())
                                            if (model.getSelectPropertyType()==1){
                                                model.setSelectPropertyType(0);
                                            }else
                                                model.setSelectPropertyType(1);
                                    }
                                }
                            }
                        }
                        //跳转下一个
                        clauseListAdapter.remove(position);
                        // The page is removed at the same index as the tab, keeping the two lists
                        // aligned.
                        clausePagerAdapter.removeFragmentInternal(position);
                        // The adapter decides which tab is selected after the removal, and the
                        // pager moves to the same index so the highlighted tab and the shown page
                        // match.
                        int selectPosition = clauseListAdapter.getSelectPosition(position);
                        clauseListAdapter.setPosition(selectPosition);
                        customViewPager.setCurrentItem(selectPosition);
                        clausePagerAdapter.notifyDataSetChanged();
                    }else
                        ToastUtils.showShortToast(getContext(),"不能删除唯一的条款");
                    break;
                case R.id.tv_clause_name:
                    // Tapping a tab name highlights that tab and shows the page at the same index.
                    clauseListAdapter.setPosition(position);
                    customViewPager.setCurrentItem(position);
                    break;
            }
        });

    }

    /**
     * Id given to each new page; it is incremented on every creation and never reset, so pages
     * from a reload or from addFeeTerms get ids not used before in this instance.
     */
    int feeId = 0;
    /**
     * Builds one page per fee term in list order. Each page gets its term, the free listings it
     * claims through getSelectListing, the shared map and a new id; a null or empty list yields no
     * pages.
     */
    public ArrayList<Fragment> getFragment(List<FeeTermsModel> feeTermsModels) {
        ArrayList<Fragment> fragments = new ArrayList<>();
        if (!CommonUtil.isEmpty(feeTermsModels)) {
            for (FeeTermsModel feeTermsModel : feeTermsModels) {
                ClauseLeaseFragment clauseLeaseFragment = new ClauseLeaseFragment();
                // The claim happens here, before the next term is processed, so a listing named by
                // two terms of the same kind goes only to the first.
                clauseLeaseFragment.getInstance(feeTermsModel, getSelectListing(feeTermsModel.getFeeTermsListings(),feeTermsModel.getTermsPermissions()),mFragmentMap,feeId++);
                fragments.add(clauseLeaseFragment);
            }
        }
        return fragments;
    }

    /**
     * Claims listings for a new page. With an id list, it takes only listed ids whose flag for the
     * term kind is 0; with a null or empty list, it takes every listing with that flag at 0.
     * Claimed listings are set to 1 so later calls skip them. For example, with lease flags A=0,
     * B=1, C=0, termsType 1 and ids [B, C], it returns [C] and marks C; with an empty list it
     * returns [A, C].
     */
    private List<ContractListingModel> getSelectListing(List<Long> listingList,int termsType) {
        List<ContractListingModel> contractListingModelList = new ArrayList<>();
        if (!CommonUtil.isEmpty(listingList)) {
            for (ContractListingModel model : mContractListings) {
                for (Long listingsId : listingList) {
                    if (model.getListingsId() == listingsId)
                        if (termsType==1){
                            if (model.getSelectLeaseType() == 0) {
                                model.setSelectLeaseType(1);
                                contractListingModelList.add(model);
                            }
                        }else if (model.getSelectPropertyType() == 0) {
                            model.setSelectPropertyType(1);
                            contractListingModelList.add(model);
                        }

                }
            }

        } else {
            for (ContractListingModel model : mContractListings) {
                if (termsType==1){
                    if (model.getSelectLeaseType() == 0) {
                        model.setSelectLeaseType(1);
                        contractListingModelList.add(model);
                    }
                }else if (model.getSelectPropertyType() == 0) {
                    model.setSelectPropertyType(1);
                    contractListingModelList.add(model);
                }
            }
        }
        return contractListingModelList;
    }

    /**
     * Closes the keyboard, then offers the optional term types. A choice is ignored until the
     * first load has created the pager adapter, because addFeeTerms appends to it.
     */
    @OnClick(R.id.bt_add_clause)
    public void onViewClicked(View view) {
        CommonUtil.closeKeyboard(getActivity());
        new SelectTermsDialog(getContext()).builder()
                .setTitle("添加条款")
                .setContent(mOthersTermsList)
                .setClickListener(new SelectTermsDialog.OnClickListener() {
                    @Override
                    public void onChoose(int type, ContractTermModel contractTermModel) {
                        if (clausePagerAdapter != null) {
                           addFeeTerms(contractTermModel);
                        }
                    }
                }).show();
    }

    /**
     * Asks the server to create a fee term of the chosen type for the current contract, then
     * appends its tab and page at the end and selects them.
     */
    private void addFeeTerms(ContractTermModel contractTermModel) {
        Map<String, Object> map = new HashMap<>();
        map.put("contractId", mContractId);
         map.put("contractTermsTypeId", contractTermModel.getContractTermsTypeId());
         ApiService.createIndexService().addFeeTerms(map)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult())
                .subscribe(new DialogObserver<Object>(getContext()) {
                    @Override
                    public void onNext(Object o) {
                        FeeTermsModel feeTermsModel = new Gson().fromJson(o.toString(), FeeTermsModel.class);
                        // Read before adding, so the count equals the new tab's index; for
                        // example, with three tabs the new one lands at index 3, as its page does.
                        int position = clauseListAdapter.getItemCount();
                        // The tab label comes from the chosen type's name, not from the response.
                        feeTermsModel.tabTermsTypeName = contractTermModel.getTermsTypeName();
                        clauseListAdapter.addData(position,feeTermsModel);
                        ClauseLeaseFragment clauseLeaseFragment = new ClauseLeaseFragment();
                        // The new page claims only listings still free for its kind, so when every
                        // listing is already held it starts with none.
                        clauseLeaseFragment.getInstance(feeTermsModel,getSelectListing(feeTermsModel.getFeeTermsListings(),feeTermsModel.getTermsPermissions()), mFragmentMap,feeId++);
                        clausePagerAdapter.addFragmentInternal(clauseLeaseFragment);
                        //跳转至新添加的条款位置
                        clauseListAdapter.setPosition(position);
                        // The pager and the tab highlight move together, and the row then scrolls
                        // so the new tab is visible.
                        customViewPager.setCurrentItem(position);

                        //平滑跳转
                        recyclerView.smoothScrollToPosition(position);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

    }


    /**
     * Builds one ContractRequestModel per page and stores the list as a JSON string under
     * "params". It returns null as soon as a required field is missing, after a toast naming that
     * field, so callers must treat null as failed validation. With no pages the map is returned
     * empty, with no "params" key.
     */
    public Map<String, Object> getDataMap() {
        Map<String, Object> dataMap = new HashMap<>();
        //第三个页面
            List<Fragment> fragmentList = clausePagerAdapter.getFragmentList();
            if (!CommonUtil.isEmpty(fragmentList)) {
                List<ContractRequestModel> contractRequestModels = new ArrayList<>();
                for (Fragment fragment : fragmentList) {
                    // Only ClauseLeaseFragment pages contribute a model.
                    if (fragment instanceof ClauseLeaseFragment) {
                        ContractRequestModel contractRequestModel = new ContractRequestModel();
                        ClauseLeaseFragment leaseFragment = (ClauseLeaseFragment) fragment;
                        List<Object> listData = leaseFragment.getListData();
                        // A page with no items still adds a model, but with none of its fields
                        // set, not even the contract id.
                        if (!CommonUtil.isEmpty(listData)) {
                            FeeTermsModel feeTermsInfo = leaseFragment.getFeeTermsInfo();
                            contractRequestModel.setContractId(mContractId);
                            contractRequestModel.setContractTermsTypeId(feeTermsInfo.getContractTermsTypeId());
                            contractRequestModel.setFeeTermsId(feeTermsInfo.getFeeTermsId());
                            List<ContractRequestModel.LeaseBean> leaseList = new ArrayList<>();
                            List<ContractRequestModel.IncreaseBean> increaseList = new ArrayList<>();
                            List<ContractRequestModel.DiscountBean> discountList = new ArrayList<>();

                            for (Object listDatum : listData) {
                                // Items are handled by type, and a page may mix kinds.
                                // Single-valued fields such as area, listing ids and deposit keep
                                // the values of the last such item.
                                if (listDatum instanceof ClausesListingModel) {
                                    ClausesListingModel clausesListingModel = (ClausesListingModel) listDatum;
                                    // An empty area leaves any earlier value in place rather than
                                    // failing validation.
                                    if (!TextUtils.isEmpty(clausesListingModel.getLeaseArea()))
                                        contractRequestModel.setLeaseArea(clausesListingModel.getLeaseArea());
                                    List<ContractListingModel> contractListings = clausesListingModel.getContractListings();
                                    if (!CommonUtil.isEmpty(contractListings)) {
                                        // Listing ids are joined with commas and no spaces; for
                                        // example, ids 5, 8 and 13 give "5,8,13".
                                        StringBuilder stringBuilder = new StringBuilder();
                                        for (int i1 = 0; i1 < contractListings.size(); i1++) {
                                            if (i1!=0){
                                                stringBuilder.append(",");
                                            }
                                            stringBuilder.append(contractListings.get(i1).getListingsId());
                                        }
                                        contractRequestModel.setListingsList(stringBuilder.toString());
                                    } else {
                                        // A listings item with no listings aborts the whole
                                        // collection, not just this page.
                                        ToastUtils.showShortToast(getContext(), "请添加条款房源");
                                        return null;
                                    }
                                } else if (listDatum instanceof ClauseInfoModel) {
                                    ClauseInfoModel clauseInfoModel = (ClauseInfoModel) listDatum;
                                    ContractRequestModel.LeaseBean leaseBean = new ContractRequestModel.LeaseBean();
                                    leaseBean.setRentCalculationMethod(clauseInfoModel.getRentCalculationMethod());
                                    leaseBean.setStartTime(clauseInfoModel.getStartTime());
                                    leaseBean.setEndTime(clauseInfoModel.getEndTime());
                                    if (!TextUtils.isEmpty(clauseInfoModel.getPrice()))
                                        leaseBean.setPrice(clauseInfoModel.getPrice());
                                    else {
                                        ToastUtils.showShortToast(getContext(), "请输入合同单价");
                                        return null;
                                    }
                                    leaseBean.setPriceUnit(clauseInfoModel.getPriceUnit());
                                    leaseBean.setPaymentTimeMethod(clauseInfoModel.getPaymentTimeMethod());
                                    leaseBean.setPaymentTime(clauseInfoModel.getPaymentTime());
                                    leaseBean.setPaymentTimeUnit(clauseInfoModel.getPaymentTimeUnit());
                                    leaseBean.setIncludingProperty(clauseInfoModel.getIncludingProperty());
                                    leaseBean.setPropertyPriceUnit(clauseInfoModel.getPropertyPriceUnit());
                                    leaseBean.setPropertyPrice(clauseInfoModel.getPropertyPrice());
                                    leaseBean.setNumberOfDays(clauseInfoModel.getNumberOfDays());
                                    // A payment cycle below 1, such as 0, fails validation.
                                    if (clauseInfoModel.getPaymentCycle() >= 1)
                                        leaseBean.setPaymentCycle(clauseInfoModel.getPaymentCycle());
                                    else {
                                        ToastUtils.showShortToast(getContext(), "请输入付款周期");
                                        return null;
                                    }
                                    leaseBean.setLeaseDivisionMethod(clauseInfoModel.getLeaseDivisionMethod());
                                    leaseList.add(leaseBean);
                                } else if (listDatum instanceof ClausesSecurityDepositModel) {
                                    ClausesSecurityDepositModel clausesSecurityDepositModel = (ClausesSecurityDepositModel) listDatum;
                                    // The deposit unit is copied only when an amount is present.
                                    if (!TextUtils.isEmpty(clausesSecurityDepositModel.getAmount())) {
                                        contractRequestModel.setAmount(clausesSecurityDepositModel.getAmount());
                                        contractRequestModel.setAmountUnit(clausesSecurityDepositModel.getAmountUnit());
                                    } else {
                                        ToastUtils.showShortToast(getContext(), "请输入保证金金额");
                                        return null;
                                    }
                                } else if (listDatum instanceof IncrementalClauseModel) {
                                    IncrementalClauseModel incrementalClauseModel = (IncrementalClauseModel) listDatum;
                                    ContractRequestModel.IncreaseBean increaseBean = new ContractRequestModel.IncreaseBean();
                                    increaseBean.setIncreaseId(incrementalClauseModel.getIncreaseId());
                                    increaseBean.setIncreaseTime(incrementalClauseModel.getIncreaseTime());
                                    // A missing increase amount fails validation even though the
                                    // increase time is already copied.
                                    if (!TextUtils.isEmpty(incrementalClauseModel.getIncreasingAmount())) {
                                        increaseBean.setIncreasingAmount(incrementalClauseModel.getIncreasingAmount());
                                        increaseBean.setIncreasingUnit(incrementalClauseModel.getIncreasingUnit());
                                    } else {
                                        ToastUtils.showShortToast(getContext(), "请填写递增率");
                                        return null;
                                    }
                                    increaseList.add(increaseBean);
                                } else if (listDatum instanceof DiscountClausesModel) {
                                    DiscountClausesModel discountClausesModel = (DiscountClausesModel) listDatum;
                                    ContractRequestModel.DiscountBean discountBean = new ContractRequestModel.DiscountBean();
                                    discountBean.setDiscountId(discountClausesModel.getDiscountId());
                                    discountBean.setOfferType(discountClausesModel.getOfferType());
                                    discountBean.setStartTime(discountClausesModel.getStartTime());
                                    discountBean.setEndTime(discountClausesModel.getEndTime());
                                    // Offer type 1 takes periodInRent, and every other type needs
                                    // a start period and a period length of at least 1. For
                                    // example, type 4 with period length 0 fails before its free
                                    // amount is checked.
                                    if (discountClausesModel.getOfferType() != 1) {
                                        if (discountClausesModel.getStartPeriod() >= 1)
                                            discountBean.setStartPeriod(discountClausesModel.getStartPeriod());
                                        else {
                                            ToastUtils.showShortToast(getContext(), "请填写开始期数");
                                            return null;
                                        }
                                        if (discountClausesModel.getPeriodLength() >= 1)
                                            discountBean.setPeriodLength(discountClausesModel.getPeriodLength());
                                        else {
                                            ToastUtils.showShortToast(getContext(), "请填写期长");
                                            return null;
                                        }
                                    }else discountBean.setPeriodInRent(discountClausesModel.getPeriodInRent());
                                    // Types 3, 4 and 5 each need one more value: proportion, free
                                    // amount and free price respectively. Any other type is added
                                    // with only its common fields and remark.
                                    if (discountClausesModel.getOfferType() == 3) {
                                        if (!TextUtils.isEmpty(discountClausesModel.getOffProportion()))
                                            discountBean.setOffProportion(discountClausesModel.getOffProportion());
                                        else {
                                            ToastUtils.showShortToast(getContext(), "请填写折扣");
                                            return null;
                                        }
                                        discountBean.setRemark(discountClausesModel.getRemark());
                                        discountList.add(discountBean);
                                    } else if (discountClausesModel.getOfferType() == 4) {
                                        if (!TextUtils.isEmpty(discountClausesModel.getFreeAmount()))
                                            discountBean.setFreeAmount(discountClausesModel.getFreeAmount());
                                        else {
                                            ToastUtils.showShortToast(getContext(), "请填写减免金额");
                                            return null;
                                        }
                                        discountBean.setRemark(discountClausesModel.getRemark());
                                        discountList.add(discountBean);
                                    } else if (discountClausesModel.getOfferType() == 5) {
                                        if (!TextUtils.isEmpty(discountClausesModel.getFreePrice()))
                                            discountBean.setFreePrice(discountClausesModel.getFreePrice());
                                        else {
                                            ToastUtils.showShortToast(getContext(), "请填写单价减免");
                                            return null;
                                        }
                                        discountBean.setRemark(discountClausesModel.getRemark());
                                        discountList.add(discountBean);
                                    } else {
                                        discountBean.setRemark(discountClausesModel.getRemark());
                                        discountList.add(discountBean);
                                    }
                                }
                            }
                            // Lease beans go to the lease list for permission 1 terms and to the
                            // property list otherwise, so one bean type serves both kinds.
                            if (feeTermsInfo.getTermsPermissions()==1){

                                contractRequestModel.setLeaseList(leaseList);
                            }else {
                                contractRequestModel.setPropertyList(leaseList);
                            }
                            contractRequestModel.setIncrease(increaseList);
                            contractRequestModel.setDiscount(discountList);
                        }
                        contractRequestModels.add(contractRequestModel);
                    }
                }
                // Gson turns the models into one JSON array string, so the map carries a string
                // rather than nested objects.
                dataMap.put("params", new Gson().toJson(contractRequestModels));
            }
        return dataMap;
    }

    /**
     * Sets the contract that the next fetch asks for; a later load response overwrites it.
     */
    public void setListingData(long contractId) {
        this.mContractId = contractId;
    }

    /**
     * @description 根据当前合同类型返回未添加的房源
     * */
    public List<ContractListingModel> getNotSelectListing(int termsType,boolean isAdd) {
        // Returns the listings still free for the given kind. With isAdd true it also marks them
        // held, so a second such call returns none until some are released.
        List<ContractListingModel> contractListingModelList = new ArrayList<>();
        for (ContractListingModel model : mContractListings) {
            // A termsType of 1 reads the lease flag; any other value reads the property flag.
            if (termsType==1) {
                if (model.getSelectLeaseType() == 0) {
                    if (isAdd)
                        model.setSelectLeaseType(1);
                    contractListingModelList.add(model);
                }
            } else if (model.getSelectPropertyType() == 0) {
                if (isAdd)
                    model.setSelectPropertyType(1);
                contractListingModelList.add(model);
            }
        }
        return contractListingModelList;
    }

    /**
     * @description 删除当前Fragment未选择房源
     * */
    public void setNotSelectTerms(int termsType,List<Long> listingIds) {
        // Flips the flag of each matching listing for the given kind rather than clearing it: held
        // (1) becomes free (0) and free becomes held. Ids not in mContractListings are ignored,
        // and a null or empty list changes nothing. For example, termsType 1 with ids [7] turns
        // listing 7's lease flag from 1 to 0.
        if (!CommonUtil.isEmpty(listingIds)) {
            for (ContractListingModel model : mContractListings) {
                for (Long listing : listingIds) {
                    if (termsType==1) {
                        if (model.getListingsId() == listing.longValue()) {
                            if (model.getSelectLeaseType() == 1) {
                                model.setSelectLeaseType(0);
                            } else
                                model.setSelectLeaseType(1);
                        }
                    } else  if (model.getListingsId() == listing.longValue()) {
                        if (model.getSelectPropertyType() == 1) {
                            model.setSelectPropertyType(0);
                        } else
                            model.setSelectPropertyType(1);
                    }
                }
            }
        }
    }

}
