/*
 * Public id, url and fileName strings for one upload result, read directly.
 */
package com.welberix.minglou_wisdom_cloud.bean;

/**
 * 上传文件的结果
 */
public class UploadPicModel {
    public String id;
    public String url;
    public String fileName;
}
