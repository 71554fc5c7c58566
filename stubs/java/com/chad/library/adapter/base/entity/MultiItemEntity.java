// Stand-in for BaseRecyclerViewAdapterHelper 2.x MultiItemEntity (not served by any registry): only the members this app calls.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
