// Stand-in for JPush's CustomMessage (not served by any registry): a pass-through (non-notification) message.
package cn.jpush.android.api;

public class CustomMessage {
    public String message;
}
