/*
 * Bundles four option lists for the new-customer form, each item a nested read-only class pairing
 * a key with a display label. The key types differ: status and channel options use int, while
 * communication type and unit options use long ids. Callers matching a stored value against these
 * lists must therefore compare with the matching type.
 */
package com.welberix.minglou_wisdom_cloud.bean;

import java.util.List;

/**
 * 新增客户的选项：客户状态、沟通方式、来访渠道、价格/面积单位
 */
public class GuestConditionModel {
    private List<StatusListBean> statusList;
    private List<CommunicateTypeDtoBean> communicateTypeDto;
    private List<ChannelListBean> channelList;
    private List<UnitListBean> unitList;

    public List<StatusListBean> getStatusList() {
        return statusList;
    }

    public List<CommunicateTypeDtoBean> getCommunicateTypeDto() {
        return communicateTypeDto;
    }

    public List<ChannelListBean> getChannelList() {
        return channelList;
    }

    public List<UnitListBean> getUnitList() {
        return unitList;
    }

    /**
     * Customer status option: an int code and its display name.
     */
    public static class StatusListBean {
        private int status;
        private String statusName;

        public int getStatus() {
            return status;
        }

        public String getStatusName() {
            return statusName;
        }
    }

    /**
     * Communication method option, keyed by a long id.
     */
    public static class CommunicateTypeDtoBean {
        private long id;
        private String typeName;

        public long getId() {
            return id;
        }

        public String getTypeName() {
            return typeName;
        }
    }

    /**
     * Visit channel option, keyed by an int type.
     */
    public static class ChannelListBean {
        private int type;
        private String typeName;

        public int getType() {
            return type;
        }

        public String getTypeName() {
            return typeName;
        }
    }

    /**
     * Price or area unit option, keyed by a long id.
     */
    public static class UnitListBean {
        private long id;
        private String unitName;

        public long getId() {
            return id;
        }

        public String getUnitName() {
            return unitName;
        }
    }
}
