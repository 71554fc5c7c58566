// Stand-in for JPush's BasicPushNotificationBuilder (not served by any registry): the settings this app writes.
package cn.jpush.android.api;

import android.content.Context;

public class BasicPushNotificationBuilder {
    public int statusBarDrawable;
    public int notificationDefaults;

    public BasicPushNotificationBuilder(Context context) {
    }
}
