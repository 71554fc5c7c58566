/*
 * Nests its own type under building, so a response may carry records directly or one level down
 * inside building.
 */
package com.welberix.minglou_wisdom_cloud.bean;

import java.util.List;

/**
 * 楼盘分页列表；楼栋列表接口把同样的分页放在 building 里
 */
public class ClientListModel {
    private List<RealEstateModel> records;
    private ClientListModel building;

    public List<RealEstateModel> getRecords() {
        return records;
    }

    public ClientListModel getBuilding() {
        return building;
    }
}
