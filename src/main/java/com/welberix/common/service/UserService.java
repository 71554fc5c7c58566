/*
 * Declares the app's server endpoints as a Retrofit interface. Retrofit generates the
 * implementation, resolves each relative path against its configured base URL, and sends an HTTP
 * POST for every method. Most methods send their map as a form-url-encoded body, fileUpload sends
 * a multipart body instead, and updateSoundFlag sends no fields at all. Every method returns an
 * RxJava Observable that emits the response parsed into a ResultModel. For most calls that payload
 * type is left as Object, so callers must cast or convert it themselves.
 */
package com.welberix.common.service;

import com.welberix.common.network.ResultModel;
import com.welberix.minglou_wisdom_cloud.bean.UploadPicModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public interface UserService {

    //登录
    @FormUrlEncoded
    @POST("ml/user/login")
    Observable<ResultModel<Object>> login(@FieldMap Map<String, Object> body);

    //手机号验证码登录
    @FormUrlEncoded
    @POST("ml/user/login/phone")
    Observable<ResultModel<Object>> loginPhoneCode(@FieldMap Map<String, Object> body);

    //退出登录
    @FormUrlEncoded
    @POST("ml/user/quitUser")
    Observable<ResultModel<String>> quitUser(@FieldMap Map<String, Object> body);

    //发送短信验证码
    @FormUrlEncoded
    @POST("ml/user/sendMessages")
    Observable<ResultModel<Object>> sendMessage(@FieldMap Map<String, Object> body);

    //修改密码
    @FormUrlEncoded
    @POST("ml/user/updatePassword")
    Observable<ResultModel<String>> updatePassword(@FieldMap Map<String, Object> body);

    //修改用户消息提示
    @FormUrlEncoded
    @POST("ml/user/message")
    Observable<ResultModel<String>> userMessage(@FieldMap Map<String, Object> body);

    //修改用户信息
    @FormUrlEncoded
    @POST("ml/user/updateUserInfo")
    Observable<ResultModel<String>> updateUserInfo(@FieldMap Map<String, Object> body);

    //修改用户声音设置
    @POST("ml/user/updateSoundFlag")
    Observable<ResultModel<String>> updateSoundFlag();

    //获取用户信息
    @FormUrlEncoded
    @POST("ml/user/detail")
    Observable<ResultModel<Object>> userDetail(@FieldMap Map<String, Object> body);

    //获取工作台初始化列表
    @FormUrlEncoded
    @POST("ml/appIndex/queryWorkBenchAndroid")
    Observable<ResultModel<Object>> queryWorkBench(@FieldMap Map<String, Object> body);

    //工作台常用功能收藏
    @FormUrlEncoded
    @POST("ml/appIndex/queryMyCollection")
    Observable<ResultModel<Object>> queryMyCollection(@FieldMap Map<String, Object> body);

    //查询待审核合同数量
    @FormUrlEncoded
    @POST("ml/appIndex/checkSearchCondition")
    Observable<ResultModel<Object>> checkSearchCondition(@FieldMap Map<String, Object> body);

    //批量审批合同
    @FormUrlEncoded
    @POST("ml/appIndex/editCheckProcess")
    Observable<ResultModel<String>> editCheckProcess(@FieldMap Map<String, Object> body);

    //待审合同列表
    @FormUrlEncoded
    @POST("ml/appIndex/queryContractCheckList")
    Observable<ResultModel<Object>> queryContractCheckList(@FieldMap Map<String, Object> body);

    //查询审核信息
    @FormUrlEncoded
    @POST("ml/appIndex/checkDetailsAndroid")
    Observable<ResultModel<Object>> queryContractCheckInfo(@FieldMap Map<String, Object> body);

    //待办事项
    @FormUrlEncoded
    @POST("ml/workbench/queryCheckProcessList")
    Observable<ResultModel<Object>> queryCheckProcessList(@FieldMap Map<String, Object> body);

    //查询合同条件
    @FormUrlEncoded
    @POST("ml/contract/appContractSearchCondition")
    Observable<ResultModel<Object>> contractSearchCondition(@FieldMap Map<String, Object> body);

    //租控合同列表
    @FormUrlEncoded
    @POST("ml/contract/queryContractList")
    Observable<ResultModel<Object>> queryContractList(@FieldMap Map<String, Object> body);

    //租客信息列表
    @FormUrlEncoded
    @POST("ml/contract/queryTenantList")
    Observable<ResultModel<Object>> queryTenantList(@FieldMap Map<String, Object> body);

    //查询合同(账单)详情
    @FormUrlEncoded
    @POST("ml/contract/queryContractInfo")
    Observable<ResultModel<Object>> queryContractInfo(@FieldMap Map<String, Object> body);

    //合同作废
    @FormUrlEncoded
    @POST("ml/contract/invalidContract")
    Observable<ResultModel<Object>> invalidContract(@FieldMap Map<String, Object> body);

    //合同统计
    @FormUrlEncoded
    @POST("ml/contract/contractStatistics")
    Observable<ResultModel<Object>> contractStatistics(@FieldMap Map<String, Object> body);

    //工单列表
    @FormUrlEncoded
    @POST("ml/workOrder/workOrderList")
    Observable<ResultModel<Object>> workOrderList(@FieldMap Map<String, Object> body);

    //获取新建/编辑工单初始化
    @FormUrlEncoded
    @POST("ml/building/list")
    Observable<ResultModel<Object>> buildingList(@FieldMap Map<String, Object> body);

    //新建工单
    @FormUrlEncoded
    @POST("ml/workOrder/addWorkOrder")
    Observable<ResultModel<Object>> newWorkOrder(@FieldMap Map<String, Object> body);

    //编辑工单
    @FormUrlEncoded
    @POST("ml/workOrder/editWorkOrder")
    Observable<ResultModel<Object>> editWorkOrder(@FieldMap Map<String, Object> body);

    //工单详情
    @FormUrlEncoded
    @POST("ml/workOrder/appWorkOrderDetail")
    Observable<ResultModel<Object>> workOrderDetail(@FieldMap Map<String, Object> body);

    //添加工单操作流程
    @FormUrlEncoded
    @POST("ml/workOrderFollow/addOrderFollow")
    Observable<ResultModel<Object>> addOrderFollow(@FieldMap Map<String, Object> body);

    //消息列表
    @FormUrlEncoded
    @POST("ml/msg/queryMsgList")
    Observable<ResultModel<Object>> queryMsgList(@FieldMap Map<String, Object> body);

    //阅读公告
    @FormUrlEncoded
    @POST("ml/msg/readMsg")
    Observable<ResultModel<String>> readMsg(@FieldMap Map<String, Object> body);

    //消息未读数
    @FormUrlEncoded
    @POST("ml/msg/queryAppMsgCount")
    Observable<ResultModel<Object>> queryAppMsgCount(@FieldMap Map<String, Object> body);

    //添加收款渠道
    @FormUrlEncoded
    @POST("ml/channel/addChannel")
    Observable<ResultModel<Object>> addChannel(@FieldMap Map<String, Object> body);

    //根据条件查询收款渠道列表
    @FormUrlEncoded
    @POST("ml/channel/queryChannelList")
    Observable<ResultModel<Object>> queryChannelList(@FieldMap Map<String, Object> body);

    //app通过收款渠道id查看详情
    @FormUrlEncoded
    @POST("ml/channel/queryAppChannelDetailById")
    Observable<ResultModel<Object>> queryChannelDetailById(@FieldMap Map<String, Object> body);

    //编辑收款渠道
    @FormUrlEncoded
    @POST("ml/channel/editChannel")
    Observable<ResultModel<Object>> editChannel(@FieldMap Map<String, Object> body);

    //删除收款渠道
    @FormUrlEncoded
    @POST("ml/channel/deleteChannel")
    Observable<ResultModel<Object>> deleteChannel(@FieldMap Map<String, Object> body);

    //app通过楼宇id查看主要负责人
    @FormUrlEncoded
    @POST("ml/linkman/queryLinkmanListById")
    Observable<ResultModel<Object>> queryLinkmanListById(@FieldMap Map<String, Object> body);

    //添加楼栋负责人
    @FormUrlEncoded
    @POST("ml/linkman/addLinkman")
    Observable<ResultModel<Object>> addLinkman(@FieldMap Map<String, Object> body);

    //编辑楼栋负责人信息
    @FormUrlEncoded
    @POST("ml/linkman/editLinkman")
    Observable<ResultModel<Object>> editLinkman(@FieldMap Map<String, Object> body);

    //删除楼栋负责人信息
    @FormUrlEncoded
    @POST("ml/linkman/deleteLinkman")
    Observable<ResultModel<String>> deleteLinkman(@FieldMap Map<String, Object> body);

    //文件上传
    @Multipart
    @POST("ml/common/fileUpload")
    Observable<ResultModel<UploadPicModel>> fileUpload(@PartMap Map<String, RequestBody> params, @Part List<MultipartBody.Part> parts);

    //意见反馈类型
    @FormUrlEncoded
    @POST("ml/feedback/type/list")
    Observable<ResultModel<Object>> feedbackType(@FieldMap Map<String, Object> body);

    //意见反馈保存
    @FormUrlEncoded
    @POST("ml/feedback/save")
    Observable<ResultModel<Object>> feedbackSave(@FieldMap Map<String, Object> body);

    //意见反馈联系方式保存
    @FormUrlEncoded
    @POST("ml/feedback/contact")
    Observable<ResultModel<Object>> feedbackContact(@FieldMap Map<String, Object> body);

    //检测更新
    @FormUrlEncoded
    @POST("ml/appVersions/checkForUpdates")
    Observable<ResultModel<Object>> checkForUpdates(@FieldMap Map<String, Object> body);

    //费用类型列表查询
    @FormUrlEncoded
    @POST("ml/bill/feeTypeList")
    Observable<ResultModel<Object>> feeTypeList(@FieldMap Map<String, Object> body);

    //App创建收款
    @FormUrlEncoded
    @POST("ml/workOrder/addBill")
    Observable<ResultModel<Object>> addBill(@FieldMap Map<String, Object> body);

    //删除账单
    @FormUrlEncoded
    @POST("ml/workOrder/deleteBill")
    Observable<ResultModel<Object>> deleteBill(@FieldMap Map<String, Object> body);

    //v2查询运营主界面统计
    @FormUrlEncoded
    @POST("ml/appIndex/v2/operationStatistics")
    Observable<ResultModel<Object>> operationStatistics(@FieldMap Map<String, Object> body);

    //app创建收款
    @FormUrlEncoded
    @POST("ml/collect/create")
    Observable<ResultModel<Object>> createCollect(@FieldMap Map<String, Object> body);

}
