/*
 * Runs the contract-information step of creating a contract. It collects contract number,
 * follower, lease area, signing and validity dates, tenant, industry, legal person and signatory.
 * setDefaultData copies a NewContractInfoModel into plain fields, and showData mirrors those
 * fields onto the views. Click handlers open pickers or dialogs and update a field together with
 * its view. Two queries keyed by the current tenant load the signatory options and the tenant's
 * business details. getDataMap validates everything and builds the request map. For the selectable
 * items, the fields rather than the view texts are what gets submitted; the three edit texts are
 * read directly when getDataMap runs.
 */
package com.welberix.minglou_wisdom_cloud.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welberix.common.base.BaseFragment;
import com.welberix.common.network.ApiService;
import com.welberix.common.retrofit.DialogObserver;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.util.ToastUtils;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.bean.ContractSelectModel;
import com.welberix.minglou_wisdom_cloud.bean.IndustryModel;
import com.welberix.minglou_wisdom_cloud.bean.NewContractInfoModel;
import com.welberix.minglou_wisdom_cloud.widget.dialog.IndustryTypeDialog;
import com.welberix.minglou_wisdom_cloud.widget.dialog.SelectContractDialog;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @describe 新建合同 第一步：合同信息
 */
public class NewOneContractFragment extends BaseFragment {
    @BindView(R.id.et_contract_no)
    EditText etContractNo;
    @BindView(R.id.tv_follower)
    TextView tvFollower;
    @BindView(R.id.et_lease_area)
    EditText etLeaseArea;
    @BindView(R.id.tv_signing_date)
    TextView tvSigningDate;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.tv_tenant_name)
    TextView tvTenantName;
    @BindView(R.id.tv_industry)
    TextView tvIndustry;
    @BindView(R.id.et_legal_person)
    EditText etLegalPerson;
    @BindView(R.id.tv_signatory)
    TextView tvSignatory;

    /**
     * Holds the incoming model only until showData has copied its edit-text values, then becomes
     * null so later showData calls leave user input alone.
     */
    private NewContractInfoModel mModel;//输入框尚未显示的数据
    /**
     * Followers are held as IndustryModel, with the follower id as a string, so that
     * IndustryTypeDialog can list them.
     */
    private List<IndustryModel> mFollowerList = new ArrayList<>();
    private List<ContractSelectModel> mTenantSelect;
    private List<ContractSelectModel> mIndustrySelect;
    /**
     * Kept null until needed so that querySignatoryList runs, then set to a non-null list even
     * when the answer is empty.
     */
    private List<ContractSelectModel> mSignatorySelect;//null 时按当前租户重新查询
    /**
     * Zero means no follower is chosen; getDataMap rejects that value.
     */
    private long mFollowerId;
    /**
     * These three date fields hold yyyy-MM-dd text exactly as shown on the views.
     */
    private String mSignDate;
    private String mStartDate;
    private String mExpireDate;
    private String mTenantId;
    private String mIndustryId;
    private String mSignatory;

    @Override
    protected int getContentView() {
        return R.layout.fragment_new_one_contract;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CommonUtil.setChangedListener(etLeaseArea);
        // Fills the views with whatever setDefaultData stored before the view existed.
        showData();
    }

    /**
     * 填入合同数据，model 为空时为新合同；tenantId 为客户详情带入的租户
     */
    public void setDefaultData(NewContractInfoModel model, String tenantId) {
        // A null model leaves every stored field as it was; only the tenant fallback below and
        // mModel are applied.
        if (model != null) {
            mFollowerId = model.getFollowerId();
            // Rebuilt from scratch, so followers from an earlier call do not remain in the list.
            mFollowerList = new ArrayList<>();
            if (!CommonUtil.isEmpty(model.getFollowerList())) {
                for (NewContractInfoModel.FollowerListBean follower : model.getFollowerList()) {
                    IndustryModel industryModel = new IndustryModel();
                    industryModel.setIndustryId(follower.getFollowerId() + "");
                    industryModel.setIndustryName(follower.getNickName());
                    mFollowerList.add(industryModel);
                }
            }
            mSignDate = model.getSignDate();
            mStartDate = model.getStartDate();
            mExpireDate = model.getExpireDate();
            NewContractInfoModel.TenantBean tenant = model.getTenant();
            if (tenant != null) {
                mTenantId = tenant.getTenantId();
                mIndustryId = tenant.getIndustryId();
                mSignatory = tenant.getSignatory();
                mTenantSelect = tenant.getTenantSelect();
                mIndustrySelect = tenant.getIndustrySelect();
                mSignatorySelect = tenant.getSignatorySelect();
            }
        }
        // The tenant passed in is used only when the model supplies none. The signatory and its
        // options are cleared because they belong to the tenant being replaced.
        if (TextUtils.isEmpty(mTenantId) && !TextUtils.isEmpty(tenantId)) {
            mTenantId = tenantId;
            mSignatory = null;
            mSignatorySelect = null;
        }
        mModel = model;
        // The view is bound only after onViewCreated. Before then, the data waits in the fields,
        // and onViewCreated calls showData.
        if (etContractNo != null) {
            showData();
        }
    }

    private void showData() {
        // 输入框只填一次，之后由页面自身保存的状态恢复
        if (mModel != null) {
            etContractNo.setText(mModel.getContractNumber());
            etLeaseArea.setText(mModel.getLeaseArea());
            if (mModel.getTenant() != null) {
                etLegalPerson.setText(mModel.getTenant().getLegalPerson());
            }
            mModel = null;
        }
        // Cleared first and set only on a match, so an id missing from the list shows blank. With
        // no break, the last matching entry wins.
        tvFollower.setText("");
        for (IndustryModel follower : mFollowerList) {
            if ((mFollowerId + "").equals(follower.getIndustryId())) {
                tvFollower.setText(follower.getIndustryName());
            }
        }
        tvSigningDate.setText(mSignDate);
        tvStartDate.setText(mStartDate);
        tvEndDate.setText(mExpireDate);
        tvTenantName.setText(getLabel(mTenantSelect, mTenantId));
        tvIndustry.setText(getLabel(mIndustrySelect, mIndustryId));
        tvSignatory.setText(getLabel(mSignatorySelect, mSignatory));
    }

    /**
     * Finds the label whose value, turned to text, equals value; for example value "3" matches an
     * option whose value is 3. A null or empty list, a null value or no match all give an empty
     * string.
     */
    private String getLabel(List<ContractSelectModel> list, String value) {
        if (!CommonUtil.isEmpty(list)) {
            for (ContractSelectModel model : list) {
                if ((model.getValue() + "").equals(value)) {
                    return model.getLabel();
                }
            }
        }
        return "";
    }

    @OnClick({R.id.tv_follower, R.id.tv_signing_date, R.id.tv_start_date, R.id.tv_end_date, R.id.tv_tenant_name, R.id.tv_industry, R.id.tv_signatory, R.id.bt_Synchronize_business_info})
    public void onViewClicked(View view) {
        // Closes the keyboard before any picker or dialog opens over the form.
        CommonUtil.closeKeyboard(getActivity());
        switch (view.getId()) {
            case R.id.tv_follower://跟进人
                new IndustryTypeDialog(getContext())
                        .builder()
                        .setTitle("选择跟进人")
                        .setContent(mFollowerList, tvFollower.getText().toString())
                        .setClickListener(new IndustryTypeDialog.OnClickListener() {
                            @Override
                            public void onChoose(int position, IndustryModel item) {
                                tvFollower.setText(item.getIndustryName());
                                // The id text always came from a long in setDefaultData, so
                                // parsing it back is expected to succeed.
                                mFollowerId = Long.parseLong(item.getIndustryId());
                            }
                        })
                        .show();
                break;
            case R.id.tv_signing_date://签约日期
                CommonUtil.initTimePicker(getContext(), "签约日期", new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        mSignDate = CommonUtil.getTime(date, "yyyy-MM-dd");
                        tvSigningDate.setText(mSignDate);
                    }
                }, new boolean[]{true, true, true, false, false, false});
                break;
            case R.id.tv_start_date://开始日期
                CommonUtil.initTimePicker(getContext(), "开始日期", new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        mStartDate = CommonUtil.getTime(date, "yyyy-MM-dd");
                        tvStartDate.setText(mStartDate);
                    }
                }, new boolean[]{true, true, true, false, false, false});
                break;
            case R.id.tv_end_date://结束日期
                CommonUtil.initTimePicker(getContext(), "结束日期", new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        mExpireDate = CommonUtil.getTime(date, "yyyy-MM-dd");
                        tvEndDate.setText(mExpireDate);
                    }
                }, new boolean[]{true, true, true, false, false, false});
                break;
            case R.id.tv_tenant_name://租户
                new SelectContractDialog(getContext())
                        .builder()
                        .setTitle("选择租户")
                        .setContent(mTenantSelect, tvTenantName.getText().toString())
                        .setClickListener(new SelectContractDialog.OnClickListener() {
                            @Override
                            public void onChoose(int position, ContractSelectModel data) {
                                tvTenantName.setText(data.getLabel());
                                // 更换租户后，签约人清空并按新租户重新查询
                                if (!(data.getValue() + "").equals(mTenantId)) {
                                    mTenantId = data.getValue() + "";
                                    mSignatory = null;
                                    mSignatorySelect = null;
                                    tvSignatory.setText("");
                                }
                            }
                        })
                        .show();
                break;
            case R.id.tv_industry://行业
                new SelectContractDialog(getContext())
                        .builder()
                        .setTitle("选择行业")
                        .setContent(mIndustrySelect, tvIndustry.getText().toString())
                        .setClickListener(new SelectContractDialog.OnClickListener() {
                            @Override
                            public void onChoose(int position, ContractSelectModel data) {
                                tvIndustry.setText(data.getLabel());
                                mIndustryId = data.getValue() + "";
                            }
                        })
                        .show();
                break;
            case R.id.tv_signatory://签约人
                // Both the signatory list and the business lookup are keyed by tenantId, so each
                // needs a chosen tenant first.
                if (TextUtils.isEmpty(mTenantId)) {
                    ToastUtils.showShortToast(getContext(), "请选择租户");
                    return;
                }
                // The list is queried at most once per tenant; the cached list is shown after that
                // until the tenant changes.
                if (mSignatorySelect == null) {
                    querySignatoryList();
                } else {
                    showSignatoryDialog();
                }
                break;
            case R.id.bt_Synchronize_business_info://同步工商信息
                if (TextUtils.isEmpty(mTenantId)) {
                    ToastUtils.showShortToast(getContext(), "请选择租户");
                    return;
                }
                queryBusinessInfo();
                break;
        }
    }

    private void showSignatoryDialog() {
        new SelectContractDialog(getContext())
                .builder()
                .setTitle("选择签约人")
                .setContent(mSignatorySelect, tvSignatory.getText().toString())
                .setClickListener(new SelectContractDialog.OnClickListener() {
                    @Override
                    public void onChoose(int position, ContractSelectModel data) {
                        tvSignatory.setText(data.getLabel());
                        mSignatory = data.getValue() + "";
                    }
                })
                .show();
    }

    /**
     * 签约人列表查询
     */
    private void querySignatoryList() {
        Map<String, Object> map = new HashMap<>();
        map.put("tenantId", mTenantId);
        // bindUntilEvent(DESTROY) ends the request when the fragment is destroyed, so onNext never
        // touches views that are gone.
        ApiService.createIndexService().querySignatoryList(map)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult())
                .subscribe(new DialogObserver<Object>(getContext()) {
                    @Override
                    public void onNext(Object o) {
                        List<ContractSelectModel> list = new Gson().fromJson(o.toString(), new TypeToken<List<ContractSelectModel>>() {
                        }.getType());
                        // A null result is stored as an empty list so that the next click opens
                        // the dialog instead of querying again.
                        mSignatorySelect = list == null ? new ArrayList<ContractSelectModel>() : list;
                        showSignatoryDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 同步租户的工商信息：法人、行业
     */
    private void queryBusinessInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("tenantId", mTenantId);
        ApiService.createIndexService().queryBusinessInfo(map)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult())
                .subscribe(new DialogObserver<Object>(getContext()) {
                    @Override
                    public void onNext(Object o) {
                        // Each value from the lookup replaces the form's value only when it is
                        // non-empty, so missing data never erases what is already entered.
                        NewContractInfoModel.TenantBean tenant = new Gson().fromJson(o.toString(), NewContractInfoModel.TenantBean.class);
                        if (tenant != null) {
                            if (!TextUtils.isEmpty(tenant.getLegalPerson())) {
                                etLegalPerson.setText(tenant.getLegalPerson());
                            }
                            if (!CommonUtil.isEmpty(tenant.getIndustrySelect())) {
                                mIndustrySelect = tenant.getIndustrySelect();
                            }
                            if (!TextUtils.isEmpty(tenant.getIndustryId())) {
                                mIndustryId = tenant.getIndustryId();
                                // The label is looked up after mIndustrySelect may have been
                                // replaced above, so the new id is matched against the new list.
                                tvIndustry.setText(getLabel(mIndustrySelect, mIndustryId));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 保存合同信息的参数，必填项为空时提示并返回 null
     */
    public Map<String, Object> getDataMap() {
        // Checks run in form order, and the first failure shows a toast and returns null. Callers
        // must treat null as meaning the form is not ready.
        Map<String, Object> mapData = new HashMap<>();
        //合同编号
        String contractNumber = etContractNo.getText().toString().trim();
        if (TextUtils.isEmpty(contractNumber)) {
            ToastUtils.showShortToast(getContext(), "请输入合同编号");
            return null;
        }
        mapData.put("contractNumber", contractNumber);
        //跟进人
        if (mFollowerId == 0) {
            ToastUtils.showShortToast(getContext(), "请选择跟进人");
            return null;
        }
        mapData.put("followerId", mFollowerId);
        //租赁面积
        String leaseArea = etLeaseArea.getText().toString().trim();
        if (TextUtils.isEmpty(leaseArea)) {
            ToastUtils.showShortToast(getContext(), "请输入租赁面积");
            return null;
        }
        mapData.put("leaseArea", leaseArea);
        //签约日期
        if (TextUtils.isEmpty(mSignDate)) {
            ToastUtils.showShortToast(getContext(), "请选择签约日期");
            return null;
        }
        mapData.put("signDate", mSignDate);
        //合同有效期
        if (TextUtils.isEmpty(mStartDate)) {
            ToastUtils.showShortToast(getContext(), "请选择开始日期");
            return null;
        }
        if (TextUtils.isEmpty(mExpireDate)) {
            ToastUtils.showShortToast(getContext(), "请选择结束日期");
            return null;
        }
        // 日期均为 yyyy-MM-dd，可按字符串比较
        if (mStartDate.compareTo(mExpireDate) > 0) {
            ToastUtils.showShortToast(getContext(), "结束日期不能早于开始日期");
            return null;
        }
        mapData.put("startDate", mStartDate);
        mapData.put("expireDate", mExpireDate);
        //租户
        if (TextUtils.isEmpty(mTenantId)) {
            ToastUtils.showShortToast(getContext(), "请选择租户");
            return null;
        }
        mapData.put("tenantId", mTenantId);
        //行业
        if (!TextUtils.isEmpty(mIndustryId)) {
            mapData.put("industryId", mIndustryId);
        }
        //法人
        String legalPerson = etLegalPerson.getText().toString().trim();
        if (!TextUtils.isEmpty(legalPerson)) {
            mapData.put("legalPerson", legalPerson);
        }
        //签约人
        if (!TextUtils.isEmpty(mSignatory)) {
            mapData.put("signatory", mSignatory);
        }
        return mapData;
    }
}
