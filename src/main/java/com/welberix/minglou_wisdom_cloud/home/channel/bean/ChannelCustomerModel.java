/*
 * Combines three parts of one guest listing: per-status and per-follow-up counts, a page of guest
 * rows, and a block of overall statistics. Each part is a static nested class reached through a
 * private field with a getter and setter, and every part may be null if never set. The page reuses
 * ChannelCustomerBean for its rows, and the statistics keep all counts and rates as strings. None
 * of the accessors copy, validate or derive values, so whatever is set is returned as is.
 */
package com.welberix.minglou_wisdom_cloud.home.channel.bean;

import java.io.Serializable;
import java.util.List;

public class ChannelCustomerModel implements Serializable {

    /**
     * Holds the two status count lists shown alongside the guest list.
     */
    private AppGuestStatisticsDtoBean appGuestStatisticsDto;

    private GuestListBean guestList;//顾客列表

    public AppGuestStatisticsDtoBean getAppGuestStatisticsDto() {
        return appGuestStatisticsDto;
    }

    public void setAppGuestStatisticsDto(AppGuestStatisticsDtoBean appGuestStatisticsDto) {
        this.appGuestStatisticsDto = appGuestStatisticsDto;
    }

    public GuestListBean getGuestList() {
        return guestList;
    }

    public void setGuestList(GuestListBean guestList) {
        this.guestList = guestList;
    }

    /**
     * Declared after the other accessors but an ordinary field like the rest; it is independent of
     * appGuestStatisticsDto, and neither is computed from guestList.
     */
    private GuestStatisticsDtoBean guestStatisticsDto;

    public GuestStatisticsDtoBean getGuestStatisticsDto() {
        return guestStatisticsDto;
    }

    public void setGuestStatisticsDto(GuestStatisticsDtoBean guestStatisticsDto) {
        this.guestStatisticsDto = guestStatisticsDto;
    }

    /**
     * Static, so instances can be created without an enclosing ChannelCustomerModel.
     */
    public static class AppGuestStatisticsDtoBean {
        /**
         * Both lists use the same element type, so a follow-up entry and a status entry carry the
         * same index, count, name and id fields.
         */
        private List<AppGuestStatusListBean> appGuestFollowList;
        private List<AppGuestStatusListBean> appGuestStatusList;

        public List<AppGuestStatusListBean> getAppGuestFollowList() {
            return appGuestFollowList;
        }

        public void setAppGuestFollowList(List<AppGuestStatusListBean> appGuestFollowList) {
            this.appGuestFollowList = appGuestFollowList;
        }

        public List<AppGuestStatusListBean> getAppGuestStatusList() {
            return appGuestStatusList;
        }

        public void setAppGuestStatusList(List<AppGuestStatusListBean> appGuestStatusList) {
            this.appGuestStatusList = appGuestStatusList;
        }

        /**
         * statusCount is a String, not a number, so it must be parsed before summing or comparing;
         * id is a long while index is an int.
         */
        public static class AppGuestStatusListBean {
            /**
             * index is stored as given and is not tied to the entry's position in its list.
             */
            private int index;
            private String statusCount;
            private String statusName;
            private long id;

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public int getIndex() {
                return index;
            }

            public void setIndex(int index) {
                this.index = index;
            }

            public String getStatusCount() {
                return statusCount;
            }

            public void setStatusCount(String statusCount) {
                this.statusCount = statusCount;
            }

            public String getStatusName() {
                return statusName;
            }

            public void setStatusName(String statusName) {
                this.statusName = statusName;
            }
        }
    }


    /**
     * Paging data for the guest list. current, pages, size and total are stored exactly as set and
     * never checked against each other or against records.size(), so total 45, size 10 and pages 3
     * are accepted together.
     */
    public static class GuestListBean {
        private int current;
        private int pages;
        private boolean searchCount;
        private int size;
        private int total;
        /**
         * Rows on this page; an empty page can arrive as null or as an empty list, and callers
         * should handle both.
         */
        private List<ChannelCustomerBean> records;

        public int getCurrent() {
            return current;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public boolean isSearchCount() {
            return searchCount;
        }

        public void setSearchCount(boolean searchCount) {
            this.searchCount = searchCount;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ChannelCustomerBean> getRecords() {
            return records;
        }

        public void setRecords(List<ChannelCustomerBean> records) {
            this.records = records;
        }
    }

    /**
     * Overall statistics, all kept as strings. clinchRate here is separate from the per-guest
     * clinchRate in ChannelCustomerBean, and each setter here is listed just before its getter.
     */
    public static class GuestStatisticsDtoBean {
        private String clinch;
        private String clinchRate;
        private String communication;
        private String first;
        private String followDay;
        private String followLastDay;
        private String followThreeDay;
        private String followWeek;
        private String increaseDay;
        private String increaseMonth;
        private String increaseYear;
        private String intent;
        private String lead;
        private String outflow;
        private String total;
        private String unFollowHalfMonth;
        private String unFollowWeek;

        public void setClinch(String clinch) {
            this.clinch = clinch;
        }

        public String getClinch() {
            return clinch;
        }

        public void setClinchRate(String clinchRate) {
            this.clinchRate = clinchRate;
        }

        public String getClinchRate() {
            return clinchRate;
        }

        public void setCommunication(String communication) {
            this.communication = communication;
        }

        public String getCommunication() {
            return communication;
        }

        public void setFirst(String first) {
            this.first = first;
        }

        public String getFirst() {
            return first;
        }

        public void setFollowDay(String followDay) {
            this.followDay = followDay;
        }

        public String getFollowDay() {
            return followDay;
        }

        public void setFollowLastDay(String followLastDay) {
            this.followLastDay = followLastDay;
        }

        public String getFollowLastDay() {
            return followLastDay;
        }

        public void setFollowThreeDay(String followThreeDay) {
            this.followThreeDay = followThreeDay;
        }

        public String getFollowThreeDay() {
            return followThreeDay;
        }

        public void setFollowWeek(String followWeek) {
            this.followWeek = followWeek;
        }

        public String getFollowWeek() {
            return followWeek;
        }

        public void setIncreaseDay(String increaseDay) {
            this.increaseDay = increaseDay;
        }

        public String getIncreaseDay() {
            return increaseDay;
        }

        public void setIncreaseMonth(String increaseMonth) {
            this.increaseMonth = increaseMonth;
        }

        public String getIncreaseMonth() {
            return increaseMonth;
        }

        public void setIncreaseYear(String increaseYear) {
            this.increaseYear = increaseYear;
        }

        public String getIncreaseYear() {
            return increaseYear;
        }

        public void setIntent(String intent) {
            this.intent = intent;
        }

        public String getIntent() {
            return intent;
        }

        public void setLead(String lead) {
            this.lead = lead;
        }

        public String getLead() {
            return lead;
        }

        public void setOutflow(String outflow) {
            this.outflow = outflow;
        }

        public String getOutflow() {
            return outflow;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getTotal() {
            return total;
        }

        public void setUnFollowHalfMonth(String unFollowHalfMonth) {
            this.unFollowHalfMonth = unFollowHalfMonth;
        }

        public String getUnFollowHalfMonth() {
            return unFollowHalfMonth;
        }

        public void setUnFollowWeek(String unFollowWeek) {
            this.unFollowWeek = unFollowWeek;
        }

        public String getUnFollowWeek() {
            return unFollowWeek;
        }
    }
}
