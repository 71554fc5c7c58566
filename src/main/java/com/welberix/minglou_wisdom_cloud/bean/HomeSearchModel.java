/*
 * Groups home-search results: a count each for contracts, guests and listings, beside public
 * ContractModel, GuestModel and ListingsModel page objects that have no accessors.
 */
package com.welberix.minglou_wisdom_cloud.bean;

public class HomeSearchModel {
    /**
     * Counts default to 0 and are not derived from the sizes of the page objects.
     */
    private int contractCount;
    private int guestCount;
    private int listingsCount;
    public ContractModel pageContractList;
    public GuestModel pageGuestList;
    public ListingsModel pageListingsList;

    public int getContractCount() {
        return contractCount;
    }

    public void setContractCount(int contractCount) {
        this.contractCount = contractCount;
    }

    public int getGuestCount() {
        return guestCount;
    }

    public void setGuestCount(int guestCount) {
        this.guestCount = guestCount;
    }

    public int getListingsCount() {
        return listingsCount;
    }

    public void setListingsCount(int listingsCount) {
        this.listingsCount = listingsCount;
    }
}
