/*
 * Holds one work-order image as its id, address and file name.
 */
package com.welberix.minglou_wisdom_cloud.home.workorder.bean;

import java.io.Serializable;

public class WorkOrderImgBean implements Serializable{
    /**图片id*/
    public String id;
    //图片地址
    public String url;
    /**图片名称*/
    public String fileName;

}
