package com.welberix.minglou_wisdom_cloud.home.workorder.bean;

import java.io.Serializable;
import java.util.List;

/**工单详情对象*/
public class WorkOrderDetailModel implements Serializable {
    /**工单信息id*/
    public String id;
    /**
     * 工单号
     */
    public String orderNo;
    /**
     * 工单类型
     */
    public String orderType;
    /**
     * 工单模版/类型名称
     */
    public String orderTypeName;
    /**
     * 工单描述/备注
     */
    public String orderRemark;
    /**
     * 发起人
     */
    public String initiator;
    /**
     * 预约时间
     */
    public String bookingTime;
    /**紧急程度（0普通 1紧急）默认是0*/
    public String expedited;
    /**紧急程度（0普通 1紧急）*/
    public String expeditedName;
    /**
     * 工单状态
     */
    public int orderState;
    /**
     * 工单状态(如：1待受理   2已受理   3已派单   4已取消  5已拒绝   6已完成)
     */
    public String orderStateName;
    /**
     * 责任人
     */
    public String handler;
    /**
     * 服务地址
     */
    public String serviceAddress;
    /**
     * 租户名称
     */
    public String tenantName;
    /**
     * 参与人头像
     */
    public String imageUrl;
    /**
     * 工单信息对象
     */
    public ListingsDto projectListingsDto;
    /**
     * 工单详情账单
     */
    public List<BillInfoModel>workOrderDetailBillDtoList;
    /**
     * 最近跟进
     */
    public List<FollowDto>workOrderFollowDtoList;


}
