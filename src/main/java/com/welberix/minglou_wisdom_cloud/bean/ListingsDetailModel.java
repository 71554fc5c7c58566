/*
 * Carries one listing's detail as plain fields with getters and setters: three nested info beans
 * for building details, contact and price, the listing's own scalar fields, and lists of
 * follow-ups, guests, remarks, labels and contracts. No method computes anything; each getter
 * returns the stored field and each setter replaces it, so whatever creates the object fills it
 * and later code reads it field by field. Fields left unset keep Java defaults, null for objects
 * and lists and zero for numbers. The three info beans implement Serializable; the outer model
 * does not declare it.
 */
package com.welberix.minglou_wisdom_cloud.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Declares no constructor, so a new instance starts with every field at its default and gets its
 * values only through the setters.
 */
public class ListingsDetailModel {

    /**
     * The nested beans start null and nothing here creates them, so a chain such as
     * getListingsPriceInfo().getLeasePrice() needs a null check on the first call before the
     * second.
     */
    private ListingsDetailsInfoBean listingsDetailsInfo;
    private ListingsLinkManInfoBean listingsLinkManInfo;
    private ListingsPriceInfoBean listingsPriceInfo;

    /**
     * Ids and day counts are primitives that read 0 when never set, so this class alone cannot
     * tell a real 0 from an absent value.
     */
    private long id;
    private String roomNo;
    private long buildingId;
    private long floorId;
    private long emptyDays;
    /**
     * fixType holds a numeric code and fixTypeName its text; the setters are independent, so
     * changing one leaves the other as it was. The same holds for status and statusName.
     */
    private int fixType;
    /**
     * Areas, rates and prices are kept as strings exactly as set; any arithmetic must parse them
     * first, and Double.parseDouble throws on null or non-numeric text.
     */
    private String floorArea;
    private String listingsArea;
    private int status;
    private String fixTypeName;
    /**
     * buildingName here is a separate field from the one in ListingsDetailsInfoBean; setting
     * either one leaves the other unchanged.
     */
    private String buildingName;
    private String statusName;
    private String floorName;
    private String photo;
    /**
     * Lists start null, not empty, so an unset list and an empty one differ and iteration needs a
     * null check first.
     */
    private List<FollowModel> followList;
    private List<GuestModel> guestList;
    private List<remarkModel> remarkList;
    /**
     * labelNameList holds plain label texts while listingsLabelList holds LabelModel entries; each
     * has its own setter and neither is derived from the other.
     */
    private List<String> labelNameList;
    private String planRate;
    /**
     * Each amount has its own unit string beside it, prePrice with prePriceUnit and price with
     * priceUnit; joining amount and unit for display is left to the reader of this model.
     */
    private String prePrice;
    private String prePriceUnit;
    private String price;
    private String priceUnit;
    /**
     * planDays and emptyDays are long counts with no range check here, so any value set, negative
     * included, is kept as is.
     */
    private long planDays;
    private List<ContractModel> contractList;

    private String shareMessage;
    /**
     * shareFlag is an int stored without checks; any value passed to the setter is kept, and 0 is
     * also its unset state.
     */
    private int shareFlag;
    private List<LabelModel> listingsLabelList;

    public int getShareFlag() {
        return shareFlag;
    }

    public void setShareFlag(int shareFlag) {
        this.shareFlag = shareFlag;
    }

    public ListingsDetailsInfoBean getListingsDetailsInfo() {
        return listingsDetailsInfo;
    }

    public void setListingsDetailsInfo(ListingsDetailsInfoBean listingsDetailsInfo) {
        this.listingsDetailsInfo = listingsDetailsInfo;
    }

    public ListingsLinkManInfoBean getListingsLinkManInfo() {
        return listingsLinkManInfo;
    }

    public void setListingsLinkManInfo(ListingsLinkManInfoBean listingsLinkManInfo) {
        this.listingsLinkManInfo = listingsLinkManInfo;
    }

    public ListingsPriceInfoBean getListingsPriceInfo() {
        return listingsPriceInfo;
    }

    public void setListingsPriceInfo(ListingsPriceInfoBean listingsPriceInfo) {
        this.listingsPriceInfo = listingsPriceInfo;
    }

    public String getShareMessage() {
        return shareMessage;
    }

    public void setShareMessage(String shareMessage) {
        this.shareMessage = shareMessage;
    }

    public long getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(long buildingId) {
        this.buildingId = buildingId;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public long getEmptyDays() {
        return emptyDays;
    }

    public void setEmptyDays(long emptyDays) {
        this.emptyDays = emptyDays;
    }

    public int getFixType() {
        return fixType;
    }

    public void setFixType(int fixType) {
        this.fixType = fixType;
    }

    public String getFixTypeName() {
        return fixTypeName;
    }

    public void setFixTypeName(String fixTypeName) {
        this.fixTypeName = fixTypeName;
    }

    public String getFloorArea() {
        return floorArea;
    }

    public void setFloorArea(String floorArea) {
        this.floorArea = floorArea;
    }

    public long getFloorId() {
        return floorId;
    }

    public void setFloorId(long floorId) {
        this.floorId = floorId;
    }

    public String getFloorName() {
        return floorName;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getListingsArea() {
        return listingsArea;
    }

    public void setListingsArea(String listingsArea) {
        this.listingsArea = listingsArea;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public long getPlanDays() {
        return planDays;
    }

    public void setPlanDays(long planDays) {
        this.planDays = planDays;
    }

    public String getPlanRate() {
        return planRate;
    }

    public void setPlanRate(String planRate) {
        this.planRate = planRate;
    }

    public String getPrePrice() {
        return prePrice;
    }

    public void setPrePrice(String prePrice) {
        this.prePrice = prePrice;
    }

    public String getPrePriceUnit() {
        return prePriceUnit;
    }

    public void setPrePriceUnit(String prePriceUnit) {
        this.prePriceUnit = prePriceUnit;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public List<ContractModel> getContractList() {
        return contractList;
    }

    /**
     * Stores the caller's list itself rather than a copy, and the getter hands back that same
     * list, so changes through either reference show in both.
     */
    public void setContractList(List<ContractModel> contractList) {
        this.contractList = contractList;
    }

    public List<FollowModel> getFollowList() {
        return followList;
    }

    /**
     * Same reference rule as the contract list: passing null clears the field, and an empty list
     * stays empty rather than becoming null.
     */
    public void setFollowList(List<FollowModel> followList) {
        this.followList = followList;
    }

    public List<GuestModel> getGuestList() {
        return guestList;
    }

    public void setGuestList(List<GuestModel> guestList) {
        this.guestList = guestList;
    }

    public List<String> getLabelNameList() {
        return labelNameList;
    }

    public void setLabelNameList(List<String> labelNameList) {
        this.labelNameList = labelNameList;
    }

    public List<LabelModel> getListingsLabelList() {
        return listingsLabelList;
    }

    public void setListingsLabelList(List<LabelModel> listingsLabelList) {
        this.listingsLabelList = listingsLabelList;
    }

    public List<remarkModel> getRemarkList() {
        return remarkList;
    }

    public void setRemarkList(List<remarkModel> remarkList) {
        this.remarkList = remarkList;
    }

    /**
     * Describes one label with every numeric member, ids included, held as double; an id set as 12
     * reads back as 12.0, so compare or convert with that in mind. Unlike the three info beans it
     * does not implement Serializable.
     */
    public static class ListingsLabelListBean {
        private double active;
        private double id;
        private double labelId;
        private String labelName;
        private double level;
        private double parentId;

        public double getActive() {
            return active;
        }

        public void setActive(double active) {
            this.active = active;
        }

        public double getId() {
            return id;
        }

        public void setId(double id) {
            this.id = id;
        }

        public double getLabelId() {
            return labelId;
        }

        public void setLabelId(double labelId) {
            this.labelId = labelId;
        }

        public String getLabelName() {
            return labelName;
        }

        public void setLabelName(String labelName) {
            this.labelName = labelName;
        }

        public double getLevel() {
            return level;
        }

        public void setLevel(double level) {
            this.level = level;
        }

        public double getParentId() {
            return parentId;
        }

        public void setParentId(double parentId) {
            this.parentId = parentId;
        }
    }

    /**
     * Groups lease price terms, all as strings. It implements Serializable without a
     * serialVersionUID, so the JVM derives the version from the class shape; adding, removing or
     * retyping a field changes it and older serialized forms no longer read back.
     */
    public static class ListingsPriceInfoBean implements Serializable {
        private String beginTime;
        private String freePeriod;
        private String freePeriodInfo;
        private String leasePrice;
        private String leasePriceInfo;
        private String monthPrice;
        private String payAmount;
        private String payMethodInfo;
        private String leasePriceUnit;

        /**
         * leasePriceUnit holds the unit value and leasePriceUnitName its text; they are set
         * separately and nothing keeps them matched.
         */
        private String leasePriceUnitName;

        public String getLeasePriceUnitName() {
            return leasePriceUnitName;
        }

        public void setLeasePriceUnitName(String leasePriceUnitName) {
            this.leasePriceUnitName = leasePriceUnitName;
        }

        /**
         * propertyStatus is a string here, while NewBuildingSelectModel.PropertyStatusListBean
         * holds the same kind of value as an int, so moving a choice between them needs a
         * conversion, for example 3 to "3".
         */
        private String propertyStatus;
        private String propertyStatusName;
        private String receiveAmount;

        public String getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public String getFreePeriod() {
            return freePeriod;
        }

        public void setFreePeriod(String freePeriod) {
            this.freePeriod = freePeriod;
        }

        public String getFreePeriodInfo() {
            return freePeriodInfo;
        }

        public void setFreePeriodInfo(String freePeriodInfo) {
            this.freePeriodInfo = freePeriodInfo;
        }

        public String getLeasePrice() {
            return leasePrice;
        }

        public void setLeasePrice(String leasePrice) {
            this.leasePrice = leasePrice;
        }

        public String getLeasePriceInfo() {
            return leasePriceInfo;
        }

        public void setLeasePriceInfo(String leasePriceInfo) {
            this.leasePriceInfo = leasePriceInfo;
        }

        public String getMonthPrice() {
            return monthPrice;
        }

        public void setMonthPrice(String monthPrice) {
            this.monthPrice = monthPrice;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(String payAmount) {
            this.payAmount = payAmount;
        }

        public String getPayMethodInfo() {
            return payMethodInfo;
        }

        public void setPayMethodInfo(String payMethodInfo) {
            this.payMethodInfo = payMethodInfo;
        }

        public String getLeasePriceUnit() {
            return leasePriceUnit;
        }

        public void setLeasePriceUnit(String leasePriceUnit) {
            this.leasePriceUnit = leasePriceUnit;
        }

        public String getPropertyStatus() {
            return propertyStatus;
        }

        public void setPropertyStatus(String propertyStatus) {
            this.propertyStatus = propertyStatus;
        }

        public String getPropertyStatusName() {
            return propertyStatusName;
        }

        public void setPropertyStatusName(String propertyStatusName) {
            this.propertyStatusName = propertyStatusName;
        }

        public String getReceiveAmount() {
            return receiveAmount;
        }

        public void setReceiveAmount(String receiveAmount) {
            this.receiveAmount = receiveAmount;
        }
    }

    /**
     * Contact data for the listing: name, two phone fields, an id kept as a string and an int type
     * code. It follows the same computed serialization version rule as the price bean.
     */
    public static class ListingsLinkManInfoBean implements Serializable {
        private String linkmanName;
        private String linkmanPhone;
        private String listingsLinkmanId;
        /**
         * listingsLinkmanType reads 0 when never set; no code here maps its values to meanings.
         */
        private int listingsLinkmanType;
        /**
         * phone and linkmanPhone are distinct fields; neither setter touches the other, so both
         * may hold different numbers or one may stay null.
         */
        private String phone;

        public int getListingsLinkmanType() {
            return listingsLinkmanType;
        }

        public void setListingsLinkmanType(int listingsLinkmanType) {
            this.listingsLinkmanType = listingsLinkmanType;
        }

        public String getListingsLinkmanId() {
            return listingsLinkmanId;
        }

        public void setListingsLinkmanId(String listingsLinkmanId) {
            this.listingsLinkmanId = listingsLinkmanId;
        }

        public String getLinkmanName() {
            return linkmanName;
        }

        public void setLinkmanName(String linkmanName) {
            this.linkmanName = linkmanName;
        }

        public String getLinkmanPhone() {
            return linkmanPhone;
        }

        public void setLinkmanPhone(String linkmanPhone) {
            this.linkmanPhone = linkmanPhone;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }

    /**
     * Building and listing description data: names, address, description, coordinates, share QR
     * code text, a building photo and two image lists. Fields declared after the accessors still
     * belong to the bean; declaration order changes nothing.
     */
    public static class ListingsDetailsInfoBean implements Serializable {
        private String buildingName;

        public String getBuildingPhoto() {
            return buildingPhoto;
        }

        public void setBuildingPhoto(String buildingPhoto) {
            this.buildingPhoto = buildingPhoto;
        }

        private String address;
        private String buildingTypeName;
        private String description;
        /**
         * Coordinates are stored as strings; any map or distance use must parse them first, and
         * null or blank values will not parse.
         */
        private String latitude;
        private String longitude;
        private String shareQrCode;
        private String title;
        private String buildingPhoto;
        /**
         * detailImage and topImageList are separate string lists that start null; each setter
         * stores the caller's list itself.
         */
        private List<String> detailImage;

        public List<String> getTopImageList() {
            return topImageList;
        }

        public void setTopImageList(List<String> topImageList) {
            this.topImageList = topImageList;
        }

        private List<String> topImageList;
        /**
         * companyName, like every field here, has no default text and reads null until its setter
         * runs.
         */
        private String companyName;

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getBuildingName() {
            return buildingName;
        }

        public void setBuildingName(String buildingName) {
            this.buildingName = buildingName;
        }

        public String getBuildingTypeName() {
            return buildingTypeName;
        }

        public void setBuildingTypeName(String buildingTypeName) {
            this.buildingTypeName = buildingTypeName;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getShareQrCode() {
            return shareQrCode;
        }

        public void setShareQrCode(String shareQrCode) {
            this.shareQrCode = shareQrCode;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<String> getDetailImage() {
            return detailImage;
        }

        public void setDetailImage(List<String> detailImage) {
            this.detailImage = detailImage;
        }
    }
}
