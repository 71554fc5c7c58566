// Stand-in for the app's backend: the home screen (dashboard, building filter, search, follow-up records, statistics, building board).
package stubserver;

final class HomeApi {

    private HomeApi() {
    }

    // Endpoints this area owns (Retrofit method: path):
    // getIndexInfo: ml/appIndex/indexInfo, getClientList: ml/appIndex/clientList, buildingSelectList: ml/building/selectList,
    // indexSearch: /ml/appIndex/search, queryFollowRecordList: ml/followRecord/queryFollowRecordList,
    // operationStatistics: ml/appIndex/v2/operationStatistics, getBuildingSection: ml/building/buildingSection,
    // appBuildingSearchConditions: ml/building/appBuildingSearchConditions, buildingSearchScreen: ml/building/buildingSearchScreen.
    static void register(StubServer server) {
    }
}
