package com.welberix.minglou_wisdom_cloud.main;

import cn.jpush.android.service.JCommonService;

/**
 * 描述:极光推送通知Service
 */

public class PushService extends JCommonService{
}
