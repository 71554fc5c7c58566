// Stand-in for JPush's JPushMessageReceiver (not served by any registry): a BroadcastReceiver that turns a broadcast of
// action "cn.jpush.android.intent.RECEIVE_MESSAGE" into the callback named by its String extra "type":
//   "notification_arrived" / "notification_opened" -> onNotifyMessageArrived / onNotifyMessageOpened with a NotificationMessage
//       from extras "notificationId" (int), "title", "content", "extras" (the JSON extras string);
//   "message"   -> onMessage with a CustomMessage from extra "message";
//   "alias"     -> onAliasOperatorResult with a JPushMessage from extras "alias", "sequence" (int), "errorCode" (int);
//   "connected" -> onConnected with extra "connected" (boolean);
//   "register"  -> onRegister with extra "registrationId".
// Opening a notification by default starts the app's launcher activity.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    public static final String ACTION = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_TYPE = "type";
    public static final String TYPE_ALIAS = "alias";

    @Override
    public void onReceive(Context context, Intent intent) {
        String type = intent.getStringExtra(EXTRA_TYPE);
        if ("notification_arrived".equals(type) || "notification_opened".equals(type)) {
            NotificationMessage message = new NotificationMessage();
            message.notificationId = intent.getIntExtra("notificationId", 0);
            message.notificationTitle = intent.getStringExtra("title");
            message.notificationContent = intent.getStringExtra("content");
            message.notificationExtras = intent.getStringExtra("extras");
            if ("notification_arrived".equals(type)) {
                onNotifyMessageArrived(context, message);
            } else {
                onNotifyMessageOpened(context, message);
            }
        } else if ("message".equals(type)) {
            CustomMessage message = new CustomMessage();
            message.message = intent.getStringExtra("message");
            onMessage(context, message);
        } else if (TYPE_ALIAS.equals(type)) {
            JPushMessage message = new JPushMessage();
            message.alias = intent.getStringExtra("alias");
            message.sequence = intent.getIntExtra("sequence", 0);
            message.errorCode = intent.getIntExtra("errorCode", 0);
            onAliasOperatorResult(context, message);
        } else if ("connected".equals(type)) {
            onConnected(context, intent.getBooleanExtra("connected", false));
        } else if ("register".equals(type)) {
            onRegister(context, intent.getStringExtra("registrationId"));
        }
    }

    public void onConnected(Context context, boolean isConnected) {
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null) {
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(launch);
        }
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }
}
