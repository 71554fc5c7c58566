/*
 * Groups a list of WorkOrderBean records under a title. The one-argument constructor leaves
 * records null until it is assigned.
 */
package com.welberix.minglou_wisdom_cloud.home.workorder.bean;

import java.io.Serializable;
import java.util.List;

/**物业工单*/
public class WorkOrderModel implements Serializable {
    public String title;
    public List<WorkOrderBean> records;

    public WorkOrderModel(String title) {
        this.title = title;
    }
    public WorkOrderModel() {
    }

}
