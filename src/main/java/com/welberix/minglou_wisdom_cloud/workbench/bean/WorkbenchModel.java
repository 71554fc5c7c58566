/*
 * Serializable workbench payload with three WorkbenchBean sections of the same shape. Each section
 * carries a title, a count, tab and jump fields, and a list of BenchBean rows that
 * WorkBenchOrderAdapter can bind.
 */
package com.welberix.minglou_wisdom_cloud.workbench.bean;

import java.io.Serializable;
import java.util.List;

public class WorkbenchModel implements Serializable {

    public WorkbenchBean contractBenchList;

    public WorkbenchBean workOrderBenchList;

    public WorkbenchBean contractCheck;

    public class WorkbenchBean implements Serializable{

        public int id;
        public int count;
        public int jumpType;
        public int firstTab;
        public int secondTab;
        public int thirdTab;
        public List<BenchBean> list;
        public String title;

    }

}
