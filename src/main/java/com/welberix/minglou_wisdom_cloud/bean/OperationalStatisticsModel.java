/*
 * Wraps a list of statistics items, each with an int id, a name and an untyped value.
 */
package com.welberix.minglou_wisdom_cloud.bean;

import java.util.List;

/**
 * 运营统计：每项按 id（1-招商，2-合同，3-财务，4-工单）解析 value
 */
public class OperationalStatisticsModel {
    private List<OperationalStatistics> operationalStatistics;

    public List<OperationalStatistics> getOperationalStatistics() {
        return operationalStatistics;
    }

    public static class OperationalStatistics {
        private int id;
        private String name;
        /**
         * Declared as Object so each id can carry a different shape; callers cast or convert it
         * according to id.
         */
        private Object value;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public Object getValue() {
            return value;
        }
    }
}
