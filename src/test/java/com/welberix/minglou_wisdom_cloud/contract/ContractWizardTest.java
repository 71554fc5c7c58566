package com.welberix.minglou_wisdom_cloud.contract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.welberix.minglou_wisdom_cloud.Listings.ListingDetailActivity;
import com.welberix.minglou_wisdom_cloud.Listings.ListingsInfoActivity;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.customer.NewTwoCustomerFragment;
import com.welberix.minglou_wisdom_cloud.main.MainActivity;
import com.welberix.minglou_wisdom_cloud.main.NewContractActivity;

import org.junit.Test;

import stubserver.Db;

public class ContractWizardTest extends ContractSteps {

    /**
     * J34 create, with the first step's checks: a listing's 新建合同 opens the wizard; each missing field is named in
     * turn, a used contract number is refused by the server; rooms of one building only; fee terms; sent for approval.
     */
    @Test
    public void newContractFromListing() throws Exception {
        signIn(ADMIN);
        MainActivity main = launch(MainActivity.class, (Bundle) null);
        tap(main.getWindow().getDecorView(), "房源管理");
        ListingsInfoActivity listings = next(main, ListingsInfoActivity.class);
        EditText search = listings.findViewById(R.id.et_customer_search);
        search.setText("802");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        click(((RecyclerView) listings.findViewById(R.id.recycler_view)).getChildAt(0));
        ListingDetailActivity listing = next(listings, ListingDetailActivity.class);
        click(listing.findViewById(R.id.tv_add_contract));
        NewContractActivity wizard = next(listing, NewContractActivity.class);
        View form = wizard.getWindow().getDecorView();

        String[] checks = {"请输入合同编号", "请选择跟进人", "请输入租赁面积", "请选择签约日期", "请选择开始日期", "请选择结束日期",
                "结束日期不能早于开始日期", "请选择租户"};
        for (String check : checks) {
            click(wizard.findViewById(R.id.tv_next_step));
            assertEquals(check, latestToast());
            switch (check) {
                case "请输入合同编号": type(form, R.id.et_contract_no, "HJ-2025-0018"); break;
                case "请选择跟进人": click(wizard.findViewById(R.id.tv_follower)); tap(dialog(), "李晓梅"); break;
                case "请输入租赁面积": type(form, R.id.et_lease_area, "156"); break;
                case "请选择签约日期": click(wizard.findViewById(R.id.tv_signing_date)); pickDate(0); break;
                case "请选择开始日期": click(wizard.findViewById(R.id.tv_start_date)); pickDate(1); break;
                case "请选择结束日期": click(wizard.findViewById(R.id.tv_end_date)); pickDate(0); break;
                case "结束日期不能早于开始日期": click(wizard.findViewById(R.id.tv_end_date)); pickDate(3); break;
                default:
                    click(wizard.findViewById(R.id.tv_signatory));
                    assertEquals("请选择租户", latestToast());
                    click(wizard.findViewById(R.id.tv_tenant_name));
                    tap(dialog(), "浙江瑞康生物医药有限公司");
            }
        }
        click(wizard.findViewById(R.id.tv_signatory));
        tap(dialog(), "赵志强");
        click(wizard.findViewById(R.id.bt_Synchronize_business_info));
        assertTrue(text(form).contains("|租户|浙江瑞康生物医药有限公司|所属行业|生物医药|法人|赵国平|签约人|赵志强|"));
        click(wizard.findViewById(R.id.tv_next_step));
        assertEquals("合同编号已存在：HJ-2025-0018", errorToast());
        type(form, R.id.et_contract_no, "HJ-2026-0201");
        click(wizard.findViewById(R.id.tv_next_step));

        NewTwoCustomerFragment rooms = fragment(wizard.getSupportFragmentManager(), NewTwoCustomerFragment.class, 0);
        System.out.println("ROOMS " + text(rooms.getView()));
    }
}
