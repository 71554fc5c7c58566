// Stand-in for the app's backend: work orders, their follow-ups and bills.
package stubserver;

final class WorkOrderApi {

    private WorkOrderApi() {
    }

    // Endpoints this area owns (Retrofit method: path):
    // workOrderList: ml/workOrder/workOrderList, newWorkOrder: ml/workOrder/addWorkOrder,
    // workOrderDetail: ml/workOrder/appWorkOrderDetail, editWorkOrder: ml/workOrder/editWorkOrder,
    // addOrderFollow: ml/workOrderFollow/addOrderFollow, feeTypeList: ml/bill/feeTypeList, addBill: ml/workOrder/addBill.
    static void register(StubServer server) {
    }
}
