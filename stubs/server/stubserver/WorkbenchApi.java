// Stand-in for the app's backend: the workbench, contract approvals and messages.
package stubserver;

final class WorkbenchApi {

    private WorkbenchApi() {
    }

    // Endpoints this area owns (Retrofit method: path):
    // queryWorkBench: ml/appIndex/queryWorkBenchAndroid, queryMsgList: ml/msg/queryMsgList, readMsg: ml/msg/readMsg,
    // checkSearchCondition: ml/appIndex/checkSearchCondition, queryContractCheckList: ml/appIndex/queryContractCheckList,
    // queryContractCheckInfo: ml/appIndex/checkDetailsAndroid, editCheckProcess: ml/appIndex/editCheckProcess,
    // queryCheckProcessList: ml/workbench/queryCheckProcessList.
    // (queryAppMsgCount: ml/msg/queryAppMsgCount is served by SessionApi.)
    static void register(StubServer server) {
    }
}
