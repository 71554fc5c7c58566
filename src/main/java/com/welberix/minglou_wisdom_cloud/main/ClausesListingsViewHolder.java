/*
 * Displays the listings attached to a clause as a nested list, together with an editable
 * lease-area field and its unit label. bindTo builds a fresh ClauseListingsAdapter over the
 * model's listings and shows the stored lease area, or the sum of the listing areas when none is
 * stored. A text watcher then filters typed input and writes the result back into the model.
 * Deleting a listing recomputes the total and passes the tapped view to bindOtherListener, and the
 * add-room tap is also routed to bindOtherListener.
 */
package com.welberix.minglou_wisdom_cloud.main;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welberix.common.base.BaseViewHolder;
import com.welberix.common.base.RecyclerAdapter;
import com.welberix.common.util.CommonUtil;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.adapter.ClauseListingsAdapter;
import com.welberix.minglou_wisdom_cloud.bean.ClausesListingModel;
import com.welberix.minglou_wisdom_cloud.bean.ContractListingModel;
import com.welberix.minglou_wisdom_cloud.bean.ContractSelectModel;

import java.math.BigDecimal;
import java.util.List;

public class ClausesListingsViewHolder extends BaseViewHolder<ClausesListingModel> {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.et_contract_no)
    EditText etContractNo;
    @BindView(R.id.tv_area_unit)
    TextView tvAreaUnit;

    /**
     * Kept across binds so the watcher from the previous row can be removed before this row's text
     * is set. Without that, setText would write into the old row's model.
     */
    private TextWatcher leaseAreaWatcher;

    public ClausesListingsViewHolder(Context context, ViewGroup root) {
        super(context, root, R.layout.item_clauses_listings);
    }

    @Override
    public void bindTo(int position, ClausesListingModel value, RecyclerAdapter adapter) {
        if (leaseAreaWatcher != null)
            etContractNo.removeTextChangedListener(leaseAreaWatcher);
        // A new layout manager and adapter are created on every bind, so a recycled holder never
        // shows the previous row's listings.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        ClauseListingsAdapter clauseListingsAdapter = new ClauseListingsAdapter(
                value.getContractListings());
        recyclerView.setAdapter(clauseListingsAdapter);

        // Shows the label of the select entry whose value matches the model's area unit; if
        // several entries match, the last one wins. If the list is empty or nothing matches, the
        // text view keeps whatever text it already had.
        if (!CommonUtil.isEmpty(value.getAreaUnitSelect()))
            for (ContractSelectModel clauseModel : value.getAreaUnitSelect()) {
                if (clauseModel.getValue() == value.getAreaUnit())
                    tvAreaUnit.setText(clauseModel.getLabel());
            }
        // When a lease area is stored, it is shown as is. Otherwise the listing areas are summed,
        // for example 50.5 and 30 give "80.5", and that total is saved to the model so later binds
        // reuse it.
        if (!TextUtils.isEmpty(value.getLeaseArea()))
            etContractNo.setText(value.getLeaseArea());
        else {
            etContractNo.setText(getArea(value.getContractListings()));
            value.setLeaseArea(etContractNo.getText().toString());
        }

        clauseListingsAdapter.setOnItemChildClickListener(
                new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // Only the delete icon inside a listing row is handled. The listing's id
                        // is put on the view's tag before the row is removed, so bindOtherListener
                        // receives it with the view.
                        if (view.getId() == R.id.iv_del) {
                            view.setTag(clauseListingsAdapter.getItem(position).getListingsId());
                            adapter.remove(position);
                            // This setText runs after the watcher below has been installed, so the
                            // new total also passes through the watcher and is stored with
                            // setLeaseArea.
                            etContractNo.setText(getArea(value.getContractListings()));
                            bindOtherListener(view);
                        }
                    }
                });
        leaseAreaWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence temp, int i, int i1, int i2) {
                // keep at most two decimal places
                if (temp.toString().contains(".")) {
                    // Digits after the dot are length minus one minus the dot's index. For
                    // "12.345" that is 6 - 1 - 2 = 3, so the text is cut to index + 3, giving
                    // "12.34", and the cursor moves to the end.
                    if (temp.length() - 1 - temp.toString().indexOf(".") > 2) {
                        temp = temp.toString().subSequence(0, temp.toString().indexOf(".") + 3);
                        // setText inside onTextChanged calls this watcher again with the new text.
                        // The nested call stores the corrected value, and then the outer call
                        // continues with the same temp.
                        etContractNo.setText(temp);
                        etContractNo.setSelection(temp.length());
                    }
                }

                // a lone "." becomes "0."
                if (temp.toString().trim().substring(0).equals(".")) {
                    // Typing "." alone gives "0.", and the cursor is moved past the inserted zero.
                    temp = "0" + temp;
                    etContractNo.setText(temp);
                    etContractNo.setSelection(etContractNo.getText().length());
                }

                // a leading zero may only be followed by "."
                if (temp.toString().startsWith("0") && temp.toString().trim().length() > 1) {
                    // "05" has a second character that is not ".", so the field is reset to "0".
                    // The return skips the store, and the nested call from setText stores "0"
                    // instead.
                    if (!temp.toString().substring(1, 2).equals(".")) {
                        etContractNo.setText(temp.subSequence(0, 1));
                        etContractNo.setSelection(etContractNo.getText().length());
                        return;
                    }
                }
                // Only text that passed the checks above reaches the model.
                value.setLeaseArea(temp.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        etContractNo.addTextChangedListener(leaseAreaWatcher);
    }

    @OnClick(R.id.tv_add_room)
    public void onViewClicked(View view) {
        bindOtherListener(view);
    }

    /**
     * Adds up the listing areas with BigDecimal, so decimal sums like 0.1 plus 0.2 give exactly
     * "0.3". An empty or missing list returns "0".
     */
    private String getArea(List<ContractListingModel> mData) {
        BigDecimal decimal = new BigDecimal("0");
        if (!CommonUtil.isEmpty(mData))
            for (ContractListingModel listingModel : mData) {
                decimal = decimal.add(new BigDecimal(listingModel.getListingsArea()));
            }
        return decimal.toString();
    }
}
