/*
 * Wraps the list of ContractListHomeBean rows held under records.
 */
package com.welberix.minglou_wisdom_cloud.home.contract;

import java.io.Serializable;
import java.util.List;

public class ContractListModel implements Serializable {

    public List<ContractListHomeBean> records;
}
