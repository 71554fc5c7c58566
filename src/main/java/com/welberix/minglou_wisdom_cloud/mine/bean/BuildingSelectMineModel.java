/*
 * Serializable holder of BuildingDetailsBean records that can nest another instance of itself
 * through building.
 */
package com.welberix.minglou_wisdom_cloud.mine.bean;

import java.io.Serializable;
import java.util.List;

public class BuildingSelectMineModel implements Serializable {
   public List<BuildingDetailsBean> records;
   public BuildingSelectMineModel building;
}
