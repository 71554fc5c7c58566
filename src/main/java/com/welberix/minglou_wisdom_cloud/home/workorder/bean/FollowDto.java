/*
 * Holds one follow-up entry on a work order: the order id, note text, image address, recorder name
 * and timestamps, all as strings.
 */
package com.welberix.minglou_wisdom_cloud.home.workorder.bean;

import java.io.Serializable;

public class FollowDto implements Serializable {
    //工单id
    public String workOrderId;
    //最近跟进内容
    public String content;
    //图片地址
    public String followImage;
    /**工单信息
     * id
     */
    public String id;
    /**
     * 记录日期
     */
    public String createTime;
    /**
     * 记录人
     */
    public String userName;
    /**
     * 跟进时间
     */
    public String processTime;
}
