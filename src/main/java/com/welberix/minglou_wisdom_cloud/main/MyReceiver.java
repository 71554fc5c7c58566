package com.welberix.minglou_wisdom_cloud.main;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.google.gson.Gson;
import com.welberix.common.event.MessageEvent;
import com.welberix.common.util.SPUtils;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.bean.NotifyMessageBean;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends JPushMessageReceiver {

    private static final String TAG = "JIGUANG";
    private Intent intent;

    @Override
    public void onConnected(Context context, boolean b) {
        super.onConnected(context, b);
        Log.e(TAG, "onConnected");
    }

    @Override
    public void onRegister(Context context, String s) {
        super.onRegister(context, s);
        Log.e(TAG, "onRegister" + s);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
        Log.e(TAG, jPushMessage.toString());
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        Log.e("e","onNotifyMessageArrived========"+notificationMessage.toString());
        Log.e("e","onNotifyMessageArrived + extras"+notificationMessage.notificationExtras);
        boolean isLogin = SPUtils.getBoolean(context,"IS_LOGIN");
        Log.e(TAG, "isLogin"+isLogin);
        processCustomMessage(context,notificationMessage);
        if (isLogin){
            EventBus.getDefault().post(new MessageEvent("message"));
        }
        Log.e(TAG, notificationMessage.toString());
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageOpened(context, notificationMessage);
        boolean isLogin = SPUtils.getBoolean(context,"IS_LOGIN");
        Log.e(TAG, "isLogin"+isLogin);
        if (isLogin){
            NotifyMessageBean bean = new Gson().fromJson(notificationMessage.notificationExtras,NotifyMessageBean.class);
            Bundle bundle = new Bundle();
            bundle.putInt("MessageType",bean != null && bean.category == 2 ? 1 : 0);
            EventBus.getDefault().post(new MessageEvent(bundle, "message_open"));
        }
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
        Log.e(TAG, "onMessage");
    }

    private void processCustomMessage(Context context,NotificationMessage message) {
        NotificationManager notificationmanager= (NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
        mBuilder.setAutoCancel(true).setSmallIcon(R.mipmap.app_logo);
        String extras = message.notificationExtras;
        if (!TextUtils.isEmpty(extras)) {
            try {
                JSONObject extraJson = new JSONObject(extras);
                if (null != extraJson && extraJson.length() > 0) {
                    Uri soundUri = null;
                    if ("push".equals(extraJson.getString("sound"))) {
                        soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.push);
                    }
                    mBuilder.setAutoCancel(true).setContentText(message.notificationContent).setContentTitle(message.notificationTitle).setSound(soundUri).setSmallIcon(R.mipmap.app_logo);
                    notificationmanager.notify(message.notificationId, mBuilder.build());
                }
            } catch (JSONException e) {
            }
        }
    }
}
