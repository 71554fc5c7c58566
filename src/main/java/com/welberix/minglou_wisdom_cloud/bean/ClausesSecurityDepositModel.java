/*
 * Holds one security-deposit clause as plain get/set state. It keeps the entered amount as text
 * and the chosen amount unit, currency and deposit-type codes. Each of the three choices also has
 * a list of ContractSelectModel options. Each chosen code sits beside its option list, so a caller
 * can fill both from one response and read them back to show or submit the selection. No method
 * checks that a code appears in its list.
 */
package com.welberix.minglou_wisdom_cloud.bean;

import java.util.List;

public class ClausesSecurityDepositModel {
    /**
     * Kept as a String, so the text is stored exactly as given and is never parsed or validated
     * here; it stays null until set.
     */
    private String amount;
    private int amountUnit;
    private List<ContractSelectModel> amountUnitSelect;// 保证金金额单位
    private int currency;
    private List<ContractSelectModel> currencySelect;
    /**
     * Like the int codes above, this defaults to 0 until a setter runs, so 0 cannot be told apart
     * from unset.
     */
    private long earnestMoneyTypeId;
    private List<ContractSelectModel> earnestMoneyTypeSelect;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public int getAmountUnit() {
        return amountUnit;
    }

    public void setAmountUnit(int amountUnit) {
        this.amountUnit = amountUnit;
    }

    public int getCurrency() {
        return currency;
    }

    public void setCurrency(int currency) {
        this.currency = currency;
    }

    public long getEarnestMoneyTypeId() {
        return earnestMoneyTypeId;
    }

    public void setEarnestMoneyTypeId(long earnestMoneyTypeId) {
        this.earnestMoneyTypeId = earnestMoneyTypeId;
    }

    /**
     * Returns the stored list reference itself, so changes made through it show up in this model.
     */
    public List<ContractSelectModel> getAmountUnitSelect() {
        return amountUnitSelect;
    }

    public void setAmountUnitSelect(List<ContractSelectModel> amountUnitSelect) {
        this.amountUnitSelect = amountUnitSelect;
    }

    public List<ContractSelectModel> getCurrencySelect() {
        return currencySelect;
    }

    public void setCurrencySelect(List<ContractSelectModel> currencySelect) {
        this.currencySelect = currencySelect;
    }

    public List<ContractSelectModel> getEarnestMoneyTypeSelect() {
        return earnestMoneyTypeSelect;
    }

    public void setEarnestMoneyTypeSelect(List<ContractSelectModel> earnestMoneyTypeSelect) {
        this.earnestMoneyTypeSelect = earnestMoneyTypeSelect;
    }
}
