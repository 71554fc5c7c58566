/*
 * One increase clause: an id, the adjustment date and amount as Strings, an int unit code, and the
 * ContractSelectModel options for that unit, all stored as given.
 */
package com.welberix.minglou_wisdom_cloud.bean;

import java.util.List;

public class IncrementalClauseModel {
    private long increaseId;
    private String increaseTime;//调整日期
    private String increasingAmount;
    /**
     * Int code meant to match increasingUnitSelect; the setter does not check that the code is
     * among the list's entries, and it defaults to 0.
     */
    private int increasingUnit;
    private List<ContractSelectModel> increasingUnitSelect;

    public List<ContractSelectModel> getIncreasingUnitSelect() {
        return increasingUnitSelect;
    }

    public void setIncreasingUnitSelect(List<ContractSelectModel> increasingUnitSelect) {
        this.increasingUnitSelect = increasingUnitSelect;
    }

    public long getIncreaseId() {
        return increaseId;
    }

    public void setIncreaseId(long increaseId) {
        this.increaseId = increaseId;
    }

    public String getIncreaseTime() {
        return increaseTime;
    }

    public void setIncreaseTime(String increaseTime) {
        this.increaseTime = increaseTime;
    }

    public String getIncreasingAmount() {
        return increasingAmount;
    }

    public void setIncreasingAmount(String increasingAmount) {
        this.increasingAmount = increasingAmount;
    }

    public int getIncreasingUnit() {
        return increasingUnit;
    }

    public void setIncreasingUnit(int increasingUnit) {
        this.increasingUnit = increasingUnit;
    }
}
