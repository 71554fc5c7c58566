/*
 * Serializable record of name, description, type and id, plus page and limit paging values.
 */
package com.welberix.minglou_wisdom_cloud.mine.bean;

import java.io.Serializable;

public class FeedbackBean implements Serializable {
    public String name;
    public int limit;
    public int page;
    public int type;
    public String description;
    public int id;
}
