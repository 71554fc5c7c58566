// Stand-in for the app's backend: customers (guests), their contacts, follow-ups and reminders, and the remarks of every kind.
package stubserver;

final class CustomerApi {

    private CustomerApi() {
    }

    // Endpoints this area owns (Retrofit method: path):
    // queryGuestList: ml/guest/queryGuestList, appGuestSearchConditions: ml/guest/appGuestSearchConditions,
    // appAddGuestStatusAndChannel: ml/guest/appAddGuestStatusAndChannel,
    // queryAppGuestDetailByIdForAndroid: ml/guest/queryAppGuestDetailByIdForAndroid, addGuest: ml/guest/addGuest,
    // editGuest: ml/guest/editGuest, queryIndustryList: ml/owner/queryIndustryList, queryFollowList: ml/admin/list,
    // queryLinkmanListById: ml/linkman/queryLinkmanListById, queryLinkmanListByName: ml/linkman/queryLinkmanListByName,
    // addLinkman: ml/linkman/addLinkman, editLinkman: ml/linkman/editLinkman, deleteLinkman: ml/linkman/deleteLinkman
    // (the linkman paths serve channel contacts too, linkmanType 4), addFollowRecord: ml/followRecord/addFollowRecord,
    // queryReminderList: ml/followRecord/queryReminderList, addOwner: ml/owner/addOwner.
    // Remarks (remarkType 2 listing, 4 customer, 6 channel, 8 contract): addRemark: ml/remark/addRemark,
    // editRemark: ml/remark/editRemark, deleteRemarkById: ml/remark/deleteRemarkById,
    // queryRemarkPageList: ml/remark/queryRemarkPageList, queryRemarkList: ml/remark/queryRemarkList.
    static void register(StubServer server) {
    }
}
