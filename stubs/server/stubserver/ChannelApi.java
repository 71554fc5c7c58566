// Stand-in for the app's backend: channels (where customers come from).
package stubserver;

final class ChannelApi {

    private ChannelApi() {
    }

    // Endpoints this area owns (Retrofit method: path):
    // queryChannelList: ml/channel/queryChannelList, addChannel: ml/channel/addChannel, editChannel: ml/channel/editChannel,
    // deleteChannel: ml/channel/deleteChannel, queryChannelDetailById: ml/channel/queryAppChannelDetailById.
    // (Channel contacts go through the linkman paths of CustomerApi.)
    static void register(StubServer server) {
    }
}
