/*
 * Exposes a single tenant name string through a getter only.
 */
package com.welberix.minglou_wisdom_cloud.bean;

/**
 * 房源当前租户
 */
public class CurrentTenantModel {
    private String tenantName;

    public String getTenantName() {
        return tenantName;
    }
}
