/*
 * Read-only filter condition with a title, int type, int option mode and a list of label/value
 * options. Option values are strings, so a multi-select caller can join several into one text.
 */
package com.welberix.minglou_wisdom_cloud.bean;

import java.util.List;

/**
 * 高级筛选条件：optionType 2 为多选，其它为单选
 */
public class buildingSearchConditionModel {
    private String title;
    private int type;
    private int optionType;
    private List<OptionBean> option;

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public int getOptionType() {
        return optionType;
    }

    public List<OptionBean> getOption() {
        return option;
    }

    /**
     * One choice: the label shown to the user and its value kept as text.
     */
    public static class OptionBean {
        private String label;
        private String value;

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }
    }
}
