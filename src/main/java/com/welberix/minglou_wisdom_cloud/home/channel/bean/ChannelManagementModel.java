/*
 * Pairs a channel count with a page of ChannelManagementBean rows. Both nested classes are inner
 * (non-static), so each instance needs an enclosing ChannelManagementModel.
 */
package com.welberix.minglou_wisdom_cloud.home.channel.bean;

import java.io.Serializable;
import java.util.List;

public class ChannelManagementModel implements Serializable {

    public ChannelStatistics channelStatisticsDto;
    public ChannelManagementListBean channelList;

    public class ChannelStatistics implements Serializable{
        public String count;
    }

    public class ChannelManagementListBean implements Serializable {
        public List<ChannelManagementBean> records;
        public int total;
    }
}
