/*
 * Serializable selection with an int id and type plus a value string. id has only a setter, while
 * type and valueList are read and written. Serializable lets it be passed in a Bundle.
 */
package com.welberix.minglou_wisdom_cloud.bean;

import java.io.Serializable;

/**
 * 高级筛选选中内容：条件 id/type 与选中的值（多选用逗号分隔）
 */
public class SearchContentModel implements Serializable {
    private int id;
    private int type;
    private String valueList;

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getValueList() {
        return valueList;
    }

    public void setValueList(String valueList) {
        this.valueList = valueList;
    }
}
