/*
 * Holds a list setup made through its nested Builder: bind calls collect pairs that map a data
 * class to a holder class, then build moves the builder's map, layout manager and refresh flag
 * into final fields.
 */
package com.welberix.common.util;

import android.support.v7.widget.RecyclerView;

import com.welberix.common.base.BaseViewHolder;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 列表配置：数据类型与 ViewHolder 的对应关系、LayoutManager、是否可下拉刷新
 */
public class RecyclerConfig {
    private final Map<Class<?>, Class<? extends BaseViewHolder>> binds;
    private final RecyclerView.LayoutManager layoutManager;
    private final boolean enableRefresh;

    RecyclerConfig(Builder builder) {
        // The map is shared, not copied, so bind calls made on the same Builder after build also
        // show up in this config's binds.
        binds = builder.binds;
        layoutManager = builder.layoutManager;
        enableRefresh = builder.enableRefresh;
    }

    /**
     * Data class to holder class, in the order they were bound.
     */
    public Map<Class<?>, Class<? extends BaseViewHolder>> getBinds() {
        return binds;
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public boolean isEnableRefresh() {
        return enableRefresh;
    }

    public static class Builder {
        /**
         * LinkedHashMap keeps the order in which data classes were first bound; binding the same
         * data class again replaces its holder but keeps its original position.
         */
        Map<Class<?>, Class<? extends BaseViewHolder>> binds = new LinkedHashMap<>();
        RecyclerView.LayoutManager layoutManager;
        /**
         * Defaults to false, and layoutManager to null, unless set.
         */
        boolean enableRefresh;

        public Builder bind(Class<?> dataClass, Class<? extends BaseViewHolder> holderClass) {
            binds.put(dataClass, holderClass);
            return this;
        }

        public Builder layoutManager(RecyclerView.LayoutManager layoutManager) {
            this.layoutManager = layoutManager;
            return this;
        }

        public Builder enableRefresh(boolean enableRefresh) {
            this.enableRefresh = enableRefresh;
            return this;
        }

        public RecyclerConfig build() {
            return new RecyclerConfig(this);
        }
    }
}
