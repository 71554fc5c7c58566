/*
 * Serializable holder pairing an isSelected flag with a list of BuildingDetailsBean records.
 */
package com.welberix.minglou_wisdom_cloud.mine.bean;

import java.io.Serializable;
import java.util.List;

public class BuildingCollectionModel implements Serializable {
    public boolean isSelected;
    public List<BuildingDetailsBean> records;
}
