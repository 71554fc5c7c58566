// Stand-in for the app's backend: listings (rooms): analysis, list, detail, create, delete and their pickers.
package stubserver;

final class ListingApi {

    private ListingApi() {
    }

    // Endpoints this area owns (Retrofit method: path):
    // queryAppListingsAnalysis: ml/listings/appAnalysis, queryAppListingsList: ml/listings/list,
    // queryAppListingsDetails: ml/listings/queryAppListingsDetails, listingsCreate: ml/listings/create,
    // delListingsByIds: ml/listings/delListingsByIds, getProjectSelectList: ml/project/selectList,
    // floorSelectList: ml/listings/floorSelectList, addBuildingSelect: ml/listings/addBuildingSelect,
    // queryLabelList: (path as written in IndexService), queryListingsLinkmanList: ml/listings/queryListingsLinkmanList,
    // queryListingsContractList: ml/listings/queryListingsContractList, queryListingsById: ml/listings/queryListingsById,
    // currentTenant: ml/listings/currentTenant.
    // (getBuildingList shares ml/building/list with UserService.buildingList: served by MineApi for both callers.)
    static void register(StubServer server) {
    }
}
