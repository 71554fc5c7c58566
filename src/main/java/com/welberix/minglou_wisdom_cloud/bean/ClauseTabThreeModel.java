/*
 * Holds one clause name string with plain accessors; it reads null until set.
 */
package com.welberix.minglou_wisdom_cloud.bean;

public class ClauseTabThreeModel {

    private String clauseName;

    public String getClauseName() {
        return clauseName;
    }

    public void setClauseName(String clauseName) {
        this.clauseName = clauseName;
    }
}
