/*
 * A serializable holder for one contract filter entry, with no behaviour of its own. The fields
 * carry a title, type ids, the current selection, candidate option lists and paired start/end
 * bounds for date and duration ranges. Every range bound and the selection start as empty strings,
 * so an unset range reads as "" rather than null. The nested OptionBean rows pair a stored label
 * and display label with a value and a count.
 */
package com.welberix.minglou_wisdom_cloud.home.contract;

import com.welberix.minglou_wisdom_cloud.bean.SearchContentModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ContactFilterSelectModel implements Serializable {
    public List<SearchContentModel> scmodels = new ArrayList<>();
    /**
     * Holds the current selection; it starts empty, so a comparison before anything is chosen sees
     * "" rather than null.
     */
    public String mSelect="";
    public String title;
    public int type;
    public int optionType;
    public int id;
    public SearchContentModel searchContentModel;
    public List<String> list;
    /**
     * Each range below is a Start/End pair of strings, and both ends default to empty until a
     * value is picked.
     */
    public String signDateStart="";
    public String signDateEnd="";
    public String startDateStart="";
    public String startDateEnd="";
    public String expireDateStart="";
    public String expireDateEnd="";
    public String surrenderTimeStart="";
    public String surrenderTimeEnd="";
    public String durationStart="";
    public String durationEnd="";

    /**
     * Choice rows for this filter; unlike scmodels, this list is not initialised, so it stays null
     * until assigned.
     */
    public List<OptionBean> option;

    public static class OptionBean {
        public String label;
        public String showLabel;
        /**
         * The count is kept private and reached only through getCount/setCount, while the other
         * option fields are public and can also be set directly.
         */
        private int count;
        public String value;
    
        public int getCount() {
            return count;
        }
    
        public void setCount(int count) {
            this.count = count;
        }
    
        public String getLabel() {
            return label;
        }
    
        public void setLabel(String label) {
            this.label = label;
        }
    
        public String getShowLabel() {
            return showLabel;
        }
    
        public void setShowLabel(String showLabel) {
            this.showLabel = showLabel;
        }
    
        public String getValue() {
            return value;
        }
    
        public void setValue(String value) {
            this.value = value;
        }
    }

}
