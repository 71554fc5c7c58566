/*
 * Mutable string id and name pair with getters and setters, so callers can create and fill
 * instances directly as generic options.
 */
package com.welberix.minglou_wisdom_cloud.bean;

/**
 * 行业；也用作通用的 id/名称 选项
 */
public class IndustryModel {
    private String industryId;
    private String industryName;

    public String getIndustryId() {
        return industryId;
    }

    public void setIndustryId(String industryId) {
        this.industryId = industryId;
    }

    public String getIndustryName() {
        return industryName;
    }

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }
}
