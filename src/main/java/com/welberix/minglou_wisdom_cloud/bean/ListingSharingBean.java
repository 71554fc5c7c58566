/*
 * Serializable flat set of public listing fields, including a QR code string and contact details;
 * with no methods, code fills and reads fields directly, and buildingId and id default to 0.
 */
package com.welberix.minglou_wisdom_cloud.bean;

import java.io.Serializable;

public class ListingSharingBean implements Serializable {
    public String title;
    public String buildingName;
    public String address;
    public String buildingTypeName;
    public String fixTypeName;
    public String listingsArea;
    public String companyName;
    public long buildingId, id;
    public String leasePriceInfo;
    public String monthPrice;
    public String floorRoom;
    public String shareQrCode;
    public String description;
    public String linkmanName;
    public String linkmanPhone;
    public String photo;
}
