/*
 * Wraps a list of ChannelContactBean entries under the field name records.
 */
package com.welberix.minglou_wisdom_cloud.home.channel.bean;

import java.io.Serializable;
import java.util.List;

public class ChannelContactModel implements Serializable{

    public List<ChannelContactBean> records;
}
