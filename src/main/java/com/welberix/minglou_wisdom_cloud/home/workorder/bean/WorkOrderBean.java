package com.welberix.minglou_wisdom_cloud.home.workorder.bean;

import com.lzy.imagepicker.bean.ImageItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 物业工单列表
 */
public class WorkOrderBean implements Serializable {
    /**
     * 工单id
     */
    public int id;
    /**紧急程度 0不是     1是*/
    public int expedited;
    /**紧急程度（0普通 1紧急）*/
    public String expeditedName;
    /**
     * 租户id
     */
    public String tenantId;
    /**
     * 租户名称
     */
    public String tenantName;
    /**
     * 工单编号
     */
    public String orderNo;
    /**
     * 工单类型
     */
    public int orderType;
    /**
     * 工单模版/类型名称
     */
    public String orderTypeName;
    /**
     * 工单描述/备注
     */
    public String orderRemark;
    /**
     * Picked images use the image picker's ImageItem type, separate from WorkOrderImgBean.
     * expedited is an int here but a String in WorkOrderDetailModel.
     */
    public ArrayList<ImageItem>imgs;
    /**
     * 发起人
     */
    public String initiator;
    /**
     * 预约时间
     */
    public String bookingTime;
    /**
     * 工单状态：1待受理   2已受理   3已派单   4已取消  5已拒绝   6已完成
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
     * 地址（社区、楼栋）
     */
    public String serviceAddress;
    /**
     * Building name and image are plain strings; neither is used in this class.
     */
    public String buildingName;
    public String imageUrl;
    /**
     * 楼层/房号
     */
    public List<FloorRoomNoBean>floors;

    /**
     * A non-static inner class, so each instance is tied to an enclosing WorkOrderBean and cannot
     * be built without one.
     */
    public class FloorRoomNoBean{
        public String id;
        /**
         * 楼层/房号(如：1层/101)
         */
        public String floorNumber;
        /**楼层编号*/
        public String floorName;
        /**
         * 房间号
         */
        public String roomNo;
        /**
         * roomNos nests the same type, so floors can contain their rooms as child entries.
         */
        public List<FloorRoomNoBean>roomNos;
    }
}
