/*
 * Declares the app's POST endpoints for listings, buildings, contracts, contacts, follow-ups,
 * customers, labels and remarks, each resolved against the base URL of the Retrofit instance that
 * builds it. Every method returns a cold Observable of ResultModel<Object>, so no request is sent
 * until something subscribes, and the caller must convert the untyped payload itself. Methods that
 * take a map are form-encoded, with each entry becoming one form field; the methods without
 * parameters send a POST with an empty body.
 */
package com.welberix.common.service;

import com.welberix.common.network.ResultModel;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Instances come from Retrofit.create, and that Retrofit needs an RxJava call adapter registered
 * for the Observable return type to be accepted.
 */
public interface IndexService {
    @FormUrlEncoded
    @POST("ml/listings/create")
    Observable<ResultModel<Object>> listingsCreate(@FieldMap Map<String, Object> map);//添加房源信息

    /**
     * A collection value travels as one field holding its toString form, so a List of 1 and 2 is
     * sent as "[1, 2]".
     */
    @FormUrlEncoded
    @POST("ml/listings/delListingsByIds")
    Observable<ResultModel<Object>> delListingsByIds(@FieldMap Map<String, Object> map);//删除房源信息

    @FormUrlEncoded
    @POST("ml/contract/queryContract")
    Observable<ResultModel<Object>> queryContract(@FieldMap Map<String, Object> map);//查询合同信息

    /**
     * Annotation order doesn't matter; this endpoint is form-encoded just like its neighbours.
     */
    @POST("ml/contract/feeTermsList")
    @FormUrlEncoded
    Observable<ResultModel<Object>> queryFeeTermsList(@FieldMap Map<String, Object> map);//费用条款信息列表查询

    @FormUrlEncoded
    @POST("ml/contract/saveFeeTerms")
    Observable<ResultModel<Object>> saveFeeTerms(@FieldMap Map<String, Object> map);//费用条款信息编辑保存

    @FormUrlEncoded
    @POST("ml/contract/addFeeTerms")
    Observable<ResultModel<Object>> addFeeTerms(@FieldMap Map<String, Object> map);//费用条款信息添加

    @POST("ml/project/selectList")
    Observable<ResultModel<Object>> getProjectSelectList();//项目下单位列表

    @FormUrlEncoded
    @POST("ml/building/list")
    Observable<ResultModel<Object>> getBuildingList(@FieldMap Map<String, Object> map);//楼盘列表

    @FormUrlEncoded
    @POST("ml/building/buildingSection")
    Observable<ResultModel<Object>> getBuildingSection(@FieldMap Map<String, Object> map);//区域

    @POST("ml/building/selectList")
    Observable<ResultModel<Object>> buildingSelectList();//楼盘列表 - 全部

    @FormUrlEncoded
    @POST("ml/listings/queryAppListingsDetails")
    Observable<ResultModel<Object>> queryAppListingsDetails(@FieldMap Map<String, Object> map);//查询房源信息详情

    /**
     * Paging and filter keys are whatever the caller puts in the map; nothing here checks their
     * names or types.
     */
    @FormUrlEncoded
    @POST("ml/listings/list")
    Observable<ResultModel<Object>> queryAppListingsList(@FieldMap Map<String, Object> map);//房源列表

    @FormUrlEncoded
    @POST("ml/listings/queryListingsLinkmanList")
    Observable<ResultModel<Object>> queryListingsLinkmanList(@FieldMap Map<String, Object> map);//根据房源id查询对应的联系人信息

    @FormUrlEncoded
    @POST("ml/listings/queryListingsContractList")
    Observable<ResultModel<Object>> queryListingsContractList(@FieldMap Map<String, Object> map);//根据房源id查询对应的合同信息

    @POST("ml/listings/addBuildingSelect")
    Observable<ResultModel<Object>> addBuildingSelect();//房源选楼盘接口

    /**
     * All search endpoints share the same untyped map, so a misspelled key reaches the server
     * unchanged instead of failing at compile time.
     */
    @FormUrlEncoded
    @POST("ml/building/appBuildingSearchConditions")
    Observable<ResultModel<Object>> appBuildingSearchConditions(@FieldMap Map<String, Object> map);//楼盘列表 - 条件查询

    @FormUrlEncoded
    @POST("ml/building/buildingSearchScreen")
    Observable<ResultModel<Object>> buildingSearchScreen(@FieldMap Map<String, Object> map);//楼盘详情 - 列表 & 条件查询

    @FormUrlEncoded
    @POST("ml/linkman/addLinkman")
    Observable<ResultModel<Object>> addLinkman(@FieldMap Map<String, Object> map);//保存联系人信息

    @FormUrlEncoded
    @POST("ml/owner/addOwner")
    Observable<ResultModel<Object>> addOwner(@FieldMap Map<String, Object> map);//房东信息

    @POST("ml/owner/queryIndustryList")
    Observable<ResultModel<Object>> queryIndustryList();//是否经营行业查询

    @FormUrlEncoded
    @POST("ml/contract/newContractSaveBaseInfo")
    Observable<ResultModel<Object>> newContractSaveBaseInfo(@FieldMap Map<String, Object> map);//(新)合同录入基本信息保存

    @FormUrlEncoded
    @POST("ml/contract/newContractSaveListings")
    Observable<ResultModel<Object>> newContractSaveListings(@FieldMap Map<String, Object> map);//(新)合同录入房源信息保存

    @FormUrlEncoded
    @POST("ml/listings/queryListingsById")
    Observable<ResultModel<Object>> queryListingsById(@FieldMap Map<String, Object> map);//根据id查询房源信息

    @FormUrlEncoded
    @POST("ml/listings/appAnalysis")
    Observable<ResultModel<Object>> queryAppListingsAnalysis(@FieldMap Map<String, Object> map);//搜索页面 & 录入房源信息成功页面 房源分析

    @FormUrlEncoded
    @POST("ml/linkman/queryLinkmanListByName")
    Observable<ResultModel<Object>> queryLinkmanListByName(@FieldMap Map<String, Object> map);//根据联系人姓名查询对应联系人信息

    @FormUrlEncoded
    @POST("ml/linkman/queryLinkmanListById")
    Observable<ResultModel<Object>> queryLinkmanListById(@FieldMap Map<String, Object> map);//根据联系人id查询对应联系人信息

    @FormUrlEncoded
    @POST("ml/followRecord/addFollowRecord")
    Observable<ResultModel<Object>> addFollowRecord(@FieldMap Map<String, Object> map);//跟进记录保存

    @FormUrlEncoded
    @POST("ml/followRecord/queryFollowRecordList")
    Observable<ResultModel<Object>> queryFollowRecordList(@FieldMap Map<String, Object> map);//跟进记录查询列表

    @FormUrlEncoded
    @POST("ml/admin/list")
    Observable<ResultModel<Object>> queryFollowList(@FieldMap Map<String, Object> map);//跟进人查询列表

    @FormUrlEncoded
    @POST("ml/listings/currentTenant")
    Observable<ResultModel<Object>> currentTenant(@FieldMap Map<String, Object> map);//保存当前租户

    @FormUrlEncoded
    @POST("ml/followRecord/queryReminderList")
    Observable<ResultModel<Object>> queryReminderList(@FieldMap Map<String, Object> map);//提醒查询列表

    @FormUrlEncoded
    @POST("ml/contract/querySignatoryList")
    Observable<ResultModel<Object>> querySignatoryList(@FieldMap Map<String, Object> map);//签约人列表查询

    @FormUrlEncoded
    @POST("ml/guest/addGuest")
    Observable<ResultModel<Object>> addGuest(@FieldMap Map<String, Object> map);//添加客户信息

    @POST("ml/guest/appGuestSearchConditions")
    Observable<ResultModel<Object>> appGuestSearchConditions();//客户管理列表条件查询

    @FormUrlEncoded
    @POST("ml/guest/editGuest")
    Observable<ResultModel<Object>> editGuest(@FieldMap Map<String, Object> map);//客户信息编辑

    @FormUrlEncoded
    @POST("ml/guest/queryAppGuestDetailByIdForAndroid")
    Observable<ResultModel<Object>> queryAppGuestDetailByIdForAndroid(@FieldMap Map<String, Object> map);//通过客户id查询客户详情

    @FormUrlEncoded
    @POST("ml/guest/queryGuestList")
    Observable<ResultModel<Object>> queryGuestList(@FieldMap Map<String, Object> map);//查询客户列表

    @FormUrlEncoded
    @POST("ml/label/queryLabelList")
    Observable<ResultModel<Object>> queryLabelList(@FieldMap Map<String, Object> map);//标签列表（type 2-房源标签）

    @FormUrlEncoded
    @POST("ml/listings/floorSelectList")
    Observable<ResultModel<Object>> floorSelectList(@FieldMap Map<String, Object> map);//楼层下拉框

    @FormUrlEncoded
    @POST("ml/contract/copyContract")
    Observable<ResultModel<Object>> copyContract(@FieldMap Map<String, Object> map);//合同案例拷贝

    @FormUrlEncoded
    @POST("ml/common/businessInfo")
    Observable<ResultModel<Object>> queryBusinessInfo(@FieldMap Map<String, Object> map);//系统配置项查询接口

    @FormUrlEncoded
    @POST("ml/remark/addRemark")
    Observable<ResultModel<Object>> addRemark(@FieldMap Map<String, Object> map);//保存客户备注

    @FormUrlEncoded
    @POST("ml/remark/editRemark")
    Observable<ResultModel<Object>> editRemark(@FieldMap Map<String, Object> map);//客户备注编辑

    @FormUrlEncoded
    @POST("ml/remark/queryRemarkPageList")
    Observable<ResultModel<Object>> queryRemarkPageList(@FieldMap Map<String, Object> map);//通过客户id分页查询备注信息

    @FormUrlEncoded
    @POST("ml/remark/queryRemarkList")
    Observable<ResultModel<Object>> queryRemarkList(@FieldMap Map<String, Object> map);//通过客户id查询备注信息

    @FormUrlEncoded
    @POST("ml/remark/deleteRemarkById")
    Observable<ResultModel<Object>> deleteRemarkById(@FieldMap Map<String, Object> map);//通过备注id删除备注信息

    @POST("ml/guest/appAddGuestStatusAndChannel")
    Observable<ResultModel<Object>> appAddGuestStatusAndChannel();//录客户信息

    /**
     * The leading slash, found only on this path, makes Retrofit resolve it against the host root
     * and drop any path segment of the base URL; every other path here is appended to the base
     * URL.
     */
    @FormUrlEncoded
    @POST("/ml/appIndex/search")
    Observable<ResultModel<Object>> indexSearch(@FieldMap Map<String, Object> map);//主页（搜索页面）

    @FormUrlEncoded
    @POST("ml/appIndex/indexInfo")
    Observable<ResultModel<Object>> getIndexInfo(@FieldMap Map<String, Object> map);//查询首页汇总信息

    @FormUrlEncoded
    @POST("ml/appIndex/clientList")
    Observable<ResultModel<Object>> getClientList(@FieldMap Map<String, Object> map);//查询首页客户列表
}
