/*
 * Holds one entry with text, operator, time and rate as strings, plus an int count and a nested
 * list of ChannelCustomerBean guests.
 */
package com.welberix.minglou_wisdom_cloud.home.channel.bean;

import java.io.Serializable;
import java.util.List;

public class ChannelMessageBean implements Serializable {

    public String content;
    public int id;
    public String operator;
    public String operatorId;
    public String operationTime;
    public String clinchRate;
    public int totalNum;
    public List<ChannelCustomerBean> guestListSonDtoList;
}
