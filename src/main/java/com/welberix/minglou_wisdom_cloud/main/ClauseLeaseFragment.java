/*
 * Shows one fee's approval terms as a single recycler list of mixed rows. The list has a header of
 * selected rooms and area, then groups of fee clauses, deposit, incremental clauses and discount
 * clauses, with an add-button row after the clause, incremental and discount groups. getInstance
 * hands in the terms, the selected rooms, a map shared with the caller and a fee id, and
 * onViewCreated binds each row model to its view holder before calling showData. showData either
 * builds the rows from the terms through setTermsData or restores rows that
 * onFragmentVisibleChange stashed in the shared map when the fragment was hidden. Clicks add or
 * remove rows and report room changes to the parent NewThreeContractFragment.
 */
package com.welberix.minglou_wisdom_cloud.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.welberix.common.base.BaseLoadFragment;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.util.RecyclerConfig;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.bean.ClauseInfoModel;
import com.welberix.minglou_wisdom_cloud.bean.ClauseTabOneModel;
import com.welberix.minglou_wisdom_cloud.bean.ClauseTabThreeModel;
import com.welberix.minglou_wisdom_cloud.bean.ClauseTabTwoModel;
import com.welberix.minglou_wisdom_cloud.bean.ClausesListingModel;
import com.welberix.minglou_wisdom_cloud.bean.ClausesSecurityDepositModel;
import com.welberix.minglou_wisdom_cloud.bean.ContractListingModel;
import com.welberix.minglou_wisdom_cloud.bean.ContractSelectModel;
import com.welberix.minglou_wisdom_cloud.bean.DiscountClausesModel;
import com.welberix.minglou_wisdom_cloud.bean.FeeTermsModel;
import com.welberix.minglou_wisdom_cloud.bean.IncrementalClauseModel;
import com.welberix.minglou_wisdom_cloud.widget.dialog.SelectContractDialog;
import com.welberix.minglou_wisdom_cloud.widget.dialog.SelectRoomDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Row order matters: the header must stay at index 0 because getListingList casts item 0, and each
 * add-button row sits after its group so that inserting at the button's index appends to that
 * group.
 */
public class ClauseLeaseFragment extends BaseLoadFragment {

    /**
     * Set only through getInstance and read in onViewCreated, so getInstance must be called before
     * the view is created.
     */
    private FeeTermsModel mFeeTermsModel;//租务审批条款数据
    private List<ContractListingModel> mSelectListing;//房源数据
    /**
     * Shared with the caller; the entry under mFeeId receives the adapter's rows whenever this
     * fragment is hidden and is read back by showData.
     */
    private Map<Integer, List<Object>> mFragmentMap;//fragment的map
    /**
     * Key of this fragment's entry in mFragmentMap.
     */
    private int mFeeId;
    private int mPosition = 0;//第几条条款
    /**
     * Template filled by setDefaultClause from the first lease or property clause;
     * getDefaultClause reads it to make each new clause row, and it stays null when that list is
     * empty.
     */
    private ClauseInfoModel mDefaultClauseInfoModel;//默认的逐条条款

    /**
     * Not a factory: it stores the arguments on this existing fragment and returns it for
     * chaining, so it must run before onViewCreated reads mFeeTermsModel.
     */
    public ClauseLeaseFragment getInstance(FeeTermsModel feeTermsModel, List<ContractListingModel> selectListing,
                                           Map<Integer, List<Object>> fragmentMap, int feeId) {
        mFeeTermsModel = feeTermsModel;
        mSelectListing = selectListing;
        mFragmentMap = fragmentMap;
        mFeeId = feeId;
        return this;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_clause_lease;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each bind pairs a row model class with its view holder; showData and setTermsData add
        // only objects of these eight classes.
        RecyclerConfig config = new RecyclerConfig.Builder()
                .bind(ClausesListingModel.class, ClausesListingsViewHolder.class)
                .bind(ClauseInfoModel.class, ClauseLeaseInfoViewHolder.class)
                .bind(ClauseTabThreeModel.class, ClauseTabThreeViewHolder.class)
                .bind(ClausesSecurityDepositModel.class, ClausesSecurityDepositViewHolder.class)
                .bind(ClauseTabOneModel.class, ClauseTabOneViewHolder.class)
                .bind(ClauseTabTwoModel.class, ClauseTabTwoViewHolder.class)
                .bind(IncrementalClauseModel.class, IncrementalClauseViewHolder.class)
                .bind(DiscountClausesModel.class, DiscountClauseViewHolder.class)
                .layoutManager(new LinearLayoutManager(getContext()))
                .enableRefresh(false)
                .build();

        buildConfig(config);
        setupRefreshLayout();
        setupRecyclerView();
        setLoadType(false);
        // Published to the adapter before any row is added; setTermsData uses the same value to
        // choose between the lease and property clause groups.
        mAdapter.putField("termsPermissions", mFeeTermsModel.getTermsPermissions());
        // getInt yields 0 when the key is absent, but getArguments() must not be null here.
        mPosition = getArguments().getInt("position");
        showData();

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        // Becoming visible loads rows only if the adapter is empty (see showData); becoming hidden
        // stores the adapter's current item list under mFeeId so a later empty adapter can be
        // refilled from it.
        if (isVisible) {
            showData();
        } else {
            mFragmentMap.put(mFeeId, mAdapter.getItems());
        }
    }

    //加载Fragment的数据，用fragmentid当key，对应租务审批的id
    private void showData() {
        // Restore path, taken only when something was stashed for this fee and the adapter has no
        // rows. Example: the first show with no map entry goes to the else branch and builds rows;
        // hiding puts them in the map; showing again with rows still present also falls to the
        // else branch and returns without touching them.
        if (mFragmentMap.containsKey(mFeeId) && mAdapter.getItemCount() == 0) {
            List<Object> list = mFragmentMap.get(mFeeId);
            // A null or empty stash has nothing to restore, so the rows are rebuilt from the
            // terms.
            if (CommonUtil.isEmpty(list)) {
                setTermsData();
            } else {
                // Each cached object is cast to one of the bound row classes before adding;
                // objects of any other class are skipped.
                for (Object o : list) {
                    if (o instanceof ClausesListingModel) {
                        mAdapter.add((ClausesListingModel) o);
                    } else if (o instanceof ClauseInfoModel) {
                        mAdapter.add((ClauseInfoModel) o);
                    } else if (o instanceof ClauseTabThreeModel) {
                        mAdapter.add((ClauseTabThreeModel) o);
                    } else if (o instanceof ClausesSecurityDepositModel) {
                        mAdapter.add((ClausesSecurityDepositModel) o);
                    } else if (o instanceof ClauseTabOneModel) {
                        mAdapter.add((ClauseTabOneModel) o);
                    } else if (o instanceof ClauseTabTwoModel) {
                        mAdapter.add((ClauseTabTwoModel) o);
                    } else if (o instanceof IncrementalClauseModel) {
                        mAdapter.add((IncrementalClauseModel) o);
                    } else if (o instanceof DiscountClausesModel) {
                        mAdapter.add((DiscountClausesModel) o);
                    }
                }
            }
        } else {
            // Rows already present are kept as they are, so edits survive visibility changes.
            if (mAdapter.getItemCount() > 0) {
                return;
            }
            setTermsData();
        }
    }

    //初始化数据
    private void setTermsData() {
        // Clearing first means a call here replaces every row, including rows the user added or
        // removed.
        mAdapter.clear();
        // The header goes in first so it sits at index 0, which getListingList relies on.
        ClausesListingModel listingModel = new ClausesListingModel();
        listingModel.setContractListings(mSelectListing);
        listingModel.setLeaseArea(mFeeTermsModel.getLeaseArea());
        listingModel.setAreaUnit(mFeeTermsModel.getAreaUnit());
        listingModel.setTermsPermissions(mFeeTermsModel.getTermsPermissions());
        listingModel.setAreaUnitSelect(mFeeTermsModel.getAreaUnitSelect());
        mAdapter.add(listingModel);
        FeeTermsModel.AddContractTermsContentBean info = mFeeTermsModel.getAddContractTermsContent();
        // Permission 1 shows the lease group from getLeaseList; any other value shows the property
        // group from getPropertyList, each only when its content flag is 1.
        if (mFeeTermsModel.getTermsPermissions() == 1) {//商管两级
            if (info.getLease() == 1) {//租赁费
                mAdapter.putField("leaseName", info.getLeaseName());
                if (!CommonUtil.isEmpty(mFeeTermsModel.getLeaseList())) {
                    // The first clause becomes the template for clauses added later through the
                    // add button.
                    setDefaultClause(mFeeTermsModel.getLeaseList().get(0));
                }
                mAdapter.addAll(mFeeTermsModel.getLeaseList(), false);
                // The add-button row follows the clauses, so inserting at its position puts a new
                // clause at the end of the group.
                ClauseTabThreeModel model = new ClauseTabThreeModel();
                model.setClauseName(info.getLeaseName());
                mAdapter.add(model);
            }
        } else {//物管两级
            if (info.getPropertyLease() == 1) {//物业费
                mAdapter.putField("leaseName", info.getPropertyLeaseName());
                if (!CommonUtil.isEmpty(mFeeTermsModel.getPropertyList())) {
                    setDefaultClause(mFeeTermsModel.getPropertyList().get(0));
                }
                mAdapter.addAll(mFeeTermsModel.getPropertyList(), false);
                ClauseTabThreeModel model1 = new ClauseTabThreeModel();
                model1.setClauseName(info.getPropertyLeaseName());
                mAdapter.add(model1);
            }
        }
        // The deposit is a single row taken as is from the terms model.
        if (info.getEarnestMoney() == 1) {//保证金
            mAdapter.add(mFeeTermsModel.getEarnestMoney());
        }
        if (info.getIncrease() == 1) {//递增条款
            mAdapter.addAll(mFeeTermsModel.getIncrease(), false);
            // The incremental add-button row carries the discount flag from the terms content.
            ClauseTabOneModel model3 = new ClauseTabOneModel();
            model3.setDiscount(info.getDiscount());
            mAdapter.add(model3);
        }
        if (info.getDiscount() == 1) {//优惠条款
            mAdapter.addAll(mFeeTermsModel.getDiscount(), false);
            // This add-button row holds no data of its own; clicking it opens an offer type picker
            // in onItemClick.
            mAdapter.add(new ClauseTabTwoModel());
        }
    }

    @Override
    public void onItemClick(final int position, View view) {
        final Object object = mAdapter.getItem(position);
        if (object instanceof ClausesListingModel) {//租务审批头部，房号数据
            final ClausesListingModel clausesListingModel = (ClausesListingModel) object;
            if (view.getId() == R.id.iv_del) {//移出房号数据
                List<Long> integers = new ArrayList<>();
                // The delete icon's tag must hold the room's id as a Long; the cast unboxes it, so
                // a null tag would throw.
                integers.add((long) view.getTag());
                view.setTag(-1);
                ((NewThreeContractFragment) getParentFragment()).setNotSelectTerms(mFeeTermsModel.getTermsPermissions(), integers);
            } else if (view.getId() == R.id.tv_add_room) {//添加房号数据
                // The dialog offers only rooms the parent reports as not yet selected for this
                // permission level; the parent is cast to NewThreeContractFragment, so this
                // fragment must be nested in one.
                new SelectRoomDialog(getContext())
                        .builder()
                        .setContent(((NewThreeContractFragment) getParentFragment()).getNotSelectListing(mFeeTermsModel.getTermsPermissions(), false))
                        .setClickListener(new SelectRoomDialog.OnClickListener() {
                            @Override
                            public void onChoose(List<ContractListingModel> lists) {
                                // An empty choice changes nothing.
                                if (!CommonUtil.isEmpty(lists)) {
                                    List<Long> integers = new ArrayList<>();
                                    for (ContractListingModel l : lists) {
                                        integers.add(l.getListingsId());
                                    }
                                    // The chosen rooms are appended to the header's own list, the
                                    // one getListingList returns, then the header row is redrawn
                                    // with that list as payload and the parent is told which ids
                                    // are now taken.
                                    List<ContractListingModel> listings = clausesListingModel.getContractListings();
                                    listings.addAll(lists);
                                    mAdapter.notifyItemChanged(position, listings);
                                    ((NewThreeContractFragment) getParentFragment()).setNotSelectTerms(mFeeTermsModel.getTermsPermissions(), integers);
                                }
                            }
                        })
                        .show();
            }
        } else if (object instanceof ClauseInfoModel) {//逐条条款
            // Clause, incremental and discount rows are removed only when their delete icon is the
            // clicked view; other clicks on them do nothing here.
            if (view.getId() == R.id.iv_del) {
                mAdapter.remove(position);
            }
        } else if (object instanceof ClauseTabThreeModel) {//条款新增标题按钮
            // Inserts a fresh copy of the saved template so new clause rows never share one
            // object; this needs setDefaultClause to have run.
            mAdapter.add(position, getDefaultClause());
        } else if (object instanceof ClauseTabOneModel) {//递增条款新增标题按钮
            IncrementalClauseModel model = new IncrementalClauseModel();
            model.setIncreasingUnitSelect(mFeeTermsModel.getIncreasingUnitSelect());
            model.setIncreasingUnit(1);
            mAdapter.add(position, model);
        } else if (object instanceof ClauseTabTwoModel) {//优惠条款新增标题按钮
            new SelectContractDialog(getContext())
                    .builder()
                    .setTitle("选择优惠条款")
                    .setContent(mFeeTermsModel.getOfferTypeSelect(), "")
                    .setClickListener(new SelectContractDialog.OnClickListener() {
                        @Override
                        public void onChoose(int which, ContractSelectModel selectModel) {
                            DiscountClausesModel model = new DiscountClausesModel();
                            // The picked option's value is narrowed to int to become the offer
                            // type.
                            model.setOfferType((int) selectModel.getValue());
                            model.setOfferTypeSelect(mFeeTermsModel.getOfferTypeSelect());
                            // position is the one captured when the add-button was clicked, not
                            // read again when the dialog returns.
                            mAdapter.add(position, model);
                        }
                    })
                    .show();
        } else if (object instanceof IncrementalClauseModel) {//递增条款逐条条款
            if (view.getId() == R.id.iv_del) {
                mAdapter.remove(position);
            }
        } else if (object instanceof DiscountClausesModel) {//优惠逐条条款
            if (view.getId() == R.id.iv_del) {
                mAdapter.remove(position);
            }
        }
    }

    //获取保存的默认条款
    private ClauseInfoModel getDefaultClause() {
        // Copies the template's fields one by one into a new object, so each inserted clause row
        // can be edited on its own.
        ClauseInfoModel model = new ClauseInfoModel();
        model.setBillingType(mDefaultClauseInfoModel.getBillingType());
        model.setBillingTypeSelect(mDefaultClauseInfoModel.getBillingTypeSelect());
        model.setConversionRules(mDefaultClauseInfoModel.getConversionRules());
        model.setConversionRulesSelect(mDefaultClauseInfoModel.getConversionRulesSelect());
        model.setDesignation(mDefaultClauseInfoModel.getDesignation());
        model.setDesignationSelect(mDefaultClauseInfoModel.getDesignationSelect());
        model.setEndTime(mDefaultClauseInfoModel.getEndTime());
        model.setFeeTypeId(mDefaultClauseInfoModel.getFeeTypeId());
        model.setFeeTypeName(mDefaultClauseInfoModel.getFeeTypeName());
        model.setIncludingProperty(mDefaultClauseInfoModel.getIncludingProperty());
        model.setIncludingPropertySelect(mDefaultClauseInfoModel.getIncludingPropertySelect());
        model.setLeaseDivisionMethod(mDefaultClauseInfoModel.getLeaseDivisionMethod());
        model.setLeaseDivisionMethodSelect(mDefaultClauseInfoModel.getLeaseDivisionMethodSelect());
        model.setNumberOfDays(mDefaultClauseInfoModel.getNumberOfDays());
        model.setPaymentTimeMethod(mDefaultClauseInfoModel.getPaymentTimeMethod());
        model.setPaymentTimeMethodSelect(mDefaultClauseInfoModel.getPaymentTimeMethodSelect());
        model.setPaymentTimeUnit(mDefaultClauseInfoModel.getPaymentTimeUnit());
        model.setPaymentTimeUnitSelect(mDefaultClauseInfoModel.getPaymentTimeUnitSelect());
        model.setPriceUnit(mDefaultClauseInfoModel.getPriceUnit());
        model.setPropertyPriceUnit(mDefaultClauseInfoModel.getPropertyPriceUnit());
        model.setPropertyPriceUnitSelect(mDefaultClauseInfoModel.getPropertyPriceUnitSelect());
        model.setPropertyPrice(mDefaultClauseInfoModel.getPropertyPrice());
        model.setPropertyName(mDefaultClauseInfoModel.getPropertyName());
        model.setPriceUnitSelect(mDefaultClauseInfoModel.getPriceUnitSelect());
        model.setRentCalculationMethod(mDefaultClauseInfoModel.getRentCalculationMethod());
        model.setRentCalculationMethodSelect(mDefaultClauseInfoModel.getRentCalculationMethodSelect());
        model.setStartTime(mDefaultClauseInfoModel.getStartTime());
        return model;
    }

    //保存默认条款
    private void setDefaultClause(ClauseInfoModel model) {
        // A new object is created on each call, so setters called later on the first clause row do
        // not change the template that new rows are copied from.
        mDefaultClauseInfoModel = new ClauseInfoModel();
        mDefaultClauseInfoModel.setBillingType(model.getBillingType());
        mDefaultClauseInfoModel.setBillingTypeSelect(model.getBillingTypeSelect());
        mDefaultClauseInfoModel.setConversionRules(model.getConversionRules());
        mDefaultClauseInfoModel.setConversionRulesSelect(model.getConversionRulesSelect());
        mDefaultClauseInfoModel.setDesignation(model.getDesignation());
        mDefaultClauseInfoModel.setDesignationSelect(model.getDesignationSelect());
        mDefaultClauseInfoModel.setEndTime(model.getEndTime());
        mDefaultClauseInfoModel.setFeeTypeId(model.getFeeTypeId());
        mDefaultClauseInfoModel.setFeeTypeName(model.getFeeTypeName());
        mDefaultClauseInfoModel.setIncludingProperty(model.getIncludingProperty());
        mDefaultClauseInfoModel.setIncludingPropertySelect(model.getIncludingPropertySelect());
        mDefaultClauseInfoModel.setLeaseDivisionMethod(model.getLeaseDivisionMethod());
        mDefaultClauseInfoModel.setLeaseDivisionMethodSelect(model.getLeaseDivisionMethodSelect());
        mDefaultClauseInfoModel.setNumberOfDays(model.getNumberOfDays());
        mDefaultClauseInfoModel.setPaymentTimeMethod(model.getPaymentTimeMethod());
        mDefaultClauseInfoModel.setPaymentTimeMethodSelect(model.getPaymentTimeMethodSelect());
        mDefaultClauseInfoModel.setPaymentTimeUnit(model.getPaymentTimeUnit());
        mDefaultClauseInfoModel.setPaymentTimeUnitSelect(model.getPaymentTimeUnitSelect());
        mDefaultClauseInfoModel.setPriceUnit(model.getPriceUnit());
        mDefaultClauseInfoModel.setPropertyPriceUnit(model.getPropertyPriceUnit());
        mDefaultClauseInfoModel.setPropertyPriceUnitSelect(model.getPropertyPriceUnitSelect());
        mDefaultClauseInfoModel.setPropertyName(model.getPropertyName());
        mDefaultClauseInfoModel.setPriceUnitSelect(model.getPriceUnitSelect());
        mDefaultClauseInfoModel.setRentCalculationMethod(model.getRentCalculationMethod());
        mDefaultClauseInfoModel.setRentCalculationMethodSelect(model.getRentCalculationMethodSelect());
        mDefaultClauseInfoModel.setStartTime(model.getStartTime());
    }

    /**
     * Returns the adapter's item list, header first, for the caller to read the edited terms.
     */
    public List<Object> getListData() {
        return mAdapter.getItems();
    }

    public List<ContractListingModel> getListingList() {
        // Null when there are no rows; otherwise item 0 is taken to be the header row, which
        // setTermsData always adds first.
        return mAdapter.getItemCount() > 0 ? ((ClausesListingModel) mAdapter.getItem(0)).getContractListings() : null;
    }

    /**
     * Returns the same terms object that was given to getInstance.
     */
    public FeeTermsModel getFeeTermsInfo() {
        return mFeeTermsModel;
    }
}
