package com.welberix.minglou_wisdom_cloud.bean;

import java.io.Serializable;
import java.util.List;

public class VersionModel implements Serializable{

    /**
     * Version numbers are text, so parse them before comparing. As strings, "10" sorts before "9".
     */
    public String version;//	最新的版本号
    public String os;//	android或者ios
    public int forceUpdate;//	是否强制更新 0--不    1--强制
    public List<String> description;//	更新内容，分段
    public String url;//	下载地址
    public int registerFlag;//	是否可以注册

    public int isLatest;
}
