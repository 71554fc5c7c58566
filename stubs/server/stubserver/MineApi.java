// Stand-in for the app's backend: the mine tab's feedback, contact info and building collections.
package stubserver;

final class MineApi {

    private MineApi() {
    }

    // Endpoints this area owns (Retrofit method: path):
    // feedbackType: ml/feedback/type/list, feedbackSave: ml/feedback/save, feedbackContact: ml/feedback/contact,
    // queryMyCollection: ml/appIndex/queryMyCollection, createCollect: ml/collect/create,
    // buildingList: ml/building/list (also IndexService.getBuildingList, called by NewTwoCustomerFragment).
    // (The profile endpoints (user detail, settings, password, upload) are in SessionApi.)
    static void register(StubServer server) {
    }
}
