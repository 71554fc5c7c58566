package com.welberix.minglou_wisdom_cloud;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.gson.Gson;
import com.welberix.common.network.ApiService;
import com.welberix.common.network.ResultModel;
import com.welberix.common.util.CommonUtil;
import com.welberix.minglou_wisdom_cloud.bean.LoginModel;
import com.welberix.minglou_wisdom_cloud.bean.UploadPicModel;
import com.welberix.minglou_wisdom_cloud.widget.LoginUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Test;

import stubserver.Db;

/** The stand-in backend through the app's own ApiService: login, SMS code login, token check, file upload. */
public class SessionServerTest extends AppTestBase {

    private static Map<String, Object> form(String... keyValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put(keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    private static ResultModel<Object> login(String phone, String password) {
        return ApiService.createUserService().login(form("phone", phone, "password", CommonUtil.passwordHandling(password))).blockingFirst();
    }

    @Test
    public void loginChecksThePassword() {
        ResultModel<Object> refused = login("13800000001", "654321");
        assertEquals("10001", refused.code);
        assertEquals("密码错误", refused.message);

        ResultModel<Object> accepted = login("13800000001", "123456");
        assertEquals("10000", accepted.code);
        LoginModel model = new Gson().fromJson(new Gson().toJson(accepted.data), LoginModel.class);
        assertFalse(model.token.isEmpty());
        assertEquals("王建国", model.user.nickName);
        assertEquals(1, model.appMenuPermission.getWorkbench());
        assertEquals(0, new Gson().fromJson(new Gson().toJson(login("13800000002", "123456").data), LoginModel.class)
                .appMenuPermission.getWorkbench());
    }

    @Test
    public void smsCodeIsAcceptedOnlyAsSentAndOnce() {
        assertEquals("10000", ApiService.createUserService().sendMessage(form("templateId", "3", "phone", "13800000002")).blockingFirst().code);
        String code = Db.s(server.db.table("smsCodes").get(0), "code");
        String wrong = code.equals("0000") ? "1111" : "0000";

        assertEquals("10001", ApiService.createUserService().loginPhoneCode(form("verificationCode", wrong, "phone", "13800000002")).blockingFirst().code);
        assertEquals("10000", ApiService.createUserService().loginPhoneCode(form("verificationCode", code, "phone", "13800000002")).blockingFirst().code);
        assertEquals("10001", ApiService.createUserService().loginPhoneCode(form("verificationCode", code, "phone", "13800000002")).blockingFirst().code);
    }

    @Test
    public void requestWithoutTokenIsAnswered10008() {
        assertEquals("10008", ApiService.createUserService().userDetail(new HashMap<>()).blockingFirst().code);
    }

    @Test
    public void uploadedFileIsServedBack() throws Exception {
        LoginUtils.setLoginInfo(new Gson().fromJson(new Gson().toJson(login("13800000001", "123456").data), LoginModel.class));
        byte[] bytes = "PNG image bytes".getBytes("UTF-8");
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", "avatar.png",
                RequestBody.create(MediaType.parse("multipart/form-data"), bytes));

        ResultModel<UploadPicModel> answer = ApiService.createUserService()
                .fileUpload(new HashMap<String, RequestBody>(), Collections.singletonList(part)).blockingFirst();

        assertEquals("10000", answer.code);
        assertEquals("avatar.png", answer.data.fileName);
        assertArrayEquals(bytes, new OkHttpClient().newCall(new Request.Builder().url(answer.data.url).build()).execute().body().bytes());
    }
}
