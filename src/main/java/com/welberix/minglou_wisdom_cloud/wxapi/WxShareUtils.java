/*
 * Sends a web page or an image to WeChat through its open SDK. Both public methods build a
 * WXMediaMessage with a thumbnail and hand it to send. send checks that WeChat is installed,
 * registers APP_ID and posts the request, tagged with the content type plus the current time.
 */
package com.welberix.minglou_wisdom_cloud.wxapi;

import android.app.Activity;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.welberix.common.util.ToastUtils;

/**
 * 微信分享：scene 1 为微信好友，2 为朋友圈
 */
public class WxShareUtils {
    // 微信开放平台申请的 AppID，发布前填入
    public static final String APP_ID = "wx0000000000000000";

    public static void shareWeb(Activity activity, int scene, String url, String title, String description, Bitmap thumb) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        msg.setThumbImage(thumb);
        send(activity, scene, "webpage", msg);
    }

    public static void shareBitmapImg(Activity activity, int scene, Bitmap bitmap) {
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
        // The thumbnail is 120px wide, and its height keeps the aspect ratio using integer
        // division. Example: a 1080x1920 bitmap gives 120x213.
        msg.setThumbImage(Bitmap.createScaledBitmap(bitmap, 120, 120 * bitmap.getHeight() / bitmap.getWidth(), true));
        send(activity, scene, "img", msg);
    }

    private static void send(Activity activity, int scene, String type, WXMediaMessage msg) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, APP_ID, true);
        if (!api.isWXAppInstalled()) {
            // Without the WeChat client a toast is shown and nothing is sent.
            ToastUtils.showShortToast(activity, "您还未安装微信客户端");
            return;
        }
        api.registerApp(APP_ID);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Type prefix plus milliseconds gives each request its own transaction, for example "img"
        // followed by the time.
        req.transaction = type + System.currentTimeMillis();
        req.message = msg;
        // Scene 1 goes to a chat session; every other value, not only 2, goes to the timeline.
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }
}
