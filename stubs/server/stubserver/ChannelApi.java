// Stand-in for the app's backend: channels (where customers come from).
package stubserver;

import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import stubserver.StubServer.Req;

final class ChannelApi {

    private ChannelApi() {
    }

    // Endpoints this area owns (Retrofit method: path):
    // queryChannelList: ml/channel/queryChannelList, addChannel: ml/channel/addChannel, editChannel: ml/channel/editChannel,
    // deleteChannel: ml/channel/deleteChannel, queryChannelDetailById: ml/channel/queryAppChannelDetailById.
    // (Channel contacts go through the linkman paths of CustomerApi.)
    static void register(StubServer server) {
        Db db = server.db;
        // The list screen searches by channelName; the customer form picks parties of one type (type).
        server.post("ml/channel/queryChannelList", r -> {
            String name = r.str("channelName");
            long type = r.num("type", 0);
            List<JsonObject> rows = db.where("channels", c -> (name == null || Db.s(c, "channelName").contains(name.trim()))
                    && (type == 0 || Db.n(c, "channelType") == type)).stream()
                    .sorted(Comparator.comparing((JsonObject c) -> Db.s(c, "updateTime")).reversed())
                    .map(c -> row(db, c)).collect(Collectors.toList());
            return Db.obj("channelStatisticsDto", Db.obj("count", String.valueOf(db.table("channels").size())),
                    "channelList", StubServer.page(rows, r));
        });
        // Three parts, as BasicMessageFragment reads them: the channel, its customers, its remarks (newest first).
        server.post("ml/channel/queryAppChannelDetailById", r -> {
            JsonObject c = db.need("channels", r.id("id"), "渠道");
            List<JsonObject> guests = guests(db, Db.n(c, "id"));
            return Arrays.asList(Db.obj("entity", row(db, c)),
                    Db.obj("list", Arrays.asList(Db.obj("totalNum", guests.size(), "clinchRate", rate(guests),
                            "guestListSonDtoList", guests.stream().map(g -> CustomerApi.guestRow(db, g)).collect(Collectors.toList())))),
                    Db.obj("list", CustomerApi.remarks(db, 6, Db.n(c, "id"))));
        });
        server.post("ml/channel/addChannel", r -> {
            JsonObject c = save(db, r, Db.obj("contactAddress", "", "commission", "", "remark", "", "createTime", CustomerApi.now()));
            db.insert("channels", c);
            link(db, r, Db.n(c, "id"));
            r.message = "保存成功";
            return null;
        });
        server.post("ml/channel/editChannel", r -> {
            long id = r.id("id");
            save(db, r, db.need("channels", id, "渠道"));
            link(db, r, id);
            r.message = "保存成功";
            return null;
        });
        server.post("ml/channel/deleteChannel", r -> {
            long id = r.id("id");
            db.need("channels", id, "渠道");
            db.delete("channels", id);
            db.table("linkmen").removeIf(l -> Db.n(l, "linkmanType") == 4 && Db.n(l, "referId") == id);
            db.table("remarks").removeIf(m -> Db.n(m, "remarkType") == 6 && Db.n(m, "referId") == id);
            guests(db, id).forEach(g -> {
                g.addProperty("channelId", 0);
                g.addProperty("channelLinkmanId", 0);
            });
            r.message = "删除成功";
            return null;
        });
    }

    private static JsonObject save(Db db, Req r, JsonObject c) {
        String name = r.need("channelName").trim();
        long type = r.id("channelType");
        db.need("channelTypes", type, "渠道类型");
        c.addProperty("channelName", name);
        c.addProperty("channelType", type);
        c.addProperty("updateTime", CustomerApi.now());
        c.addProperty("updateor", r.userId());
        return c;
    }

    /** The channel's contacts become exactly the listed ones (added beforehand through addLinkman, type 4). */
    private static void link(Db db, Req r, long id) {
        List<Long> ids = r.ids("linkmanIds");
        ids.forEach(l -> db.need("linkmen", l, "联系人"));
        db.table("linkmen").removeIf(l -> Db.n(l, "linkmanType") == 4 && Db.n(l, "referId") == id && !ids.contains(Db.n(l, "id")));
        ids.forEach(l -> db.find("linkmen", l).addProperty("referId", id));
    }

    /** The channel's customers, newest visit first. */
    private static List<JsonObject> guests(Db db, long id) {
        return db.where("guests", g -> Db.n(g, "channelId") == id).stream()
                .sorted(Comparator.comparing((JsonObject g) -> Db.s(g, "visitTime"), Comparator.nullsFirst(Comparator.<String>naturalOrder())).reversed()).collect(Collectors.toList());
    }

    /** Share of the customers that signed (status 5 已成交). */
    private static String rate(List<JsonObject> guests) {
        return guests.isEmpty() ? "0%" : Math.round(guests.stream().filter(g -> Db.n(g, "guestStatus") == 5).count() * 100.0 / guests.size()) + "%";
    }

    /** A channel as ChannelManagementBean (list row) and ChannelMessageModel (detail entity) read it. */
    private static JsonObject row(Db db, JsonObject c) {
        long id = Db.n(c, "id");
        List<JsonObject> guests = guests(db, id);
        List<JsonObject> remarks = CustomerApi.remarks(db, 6, id);
        JsonObject user = db.find("users", Db.n(c, "updateor"));
        return Db.obj("id", id, "channelName", Db.s(c, "channelName"), "channelType", Db.n(c, "channelType"),
                "channelTypeName", CustomerApi.name(db, "channelTypes", Db.n(c, "channelType")),
                "contactAddress", Db.s(c, "contactAddress"), "commission", Db.s(c, "commission"),
                "introduceNumber", String.valueOf(guests.size()),
                "clinchNumber", String.valueOf(guests.stream().filter(g -> Db.n(g, "guestStatus") == 5).count()),
                "clinchRate", rate(guests), "newestLeadTime", guests.isEmpty() ? "" : Db.s(guests.get(0), "visitTime"),
                "updateTime", Db.s(c, "updateTime"), "updateor", user == null ? "" : Db.s(user, "nickName"),
                "remark", remarks.isEmpty() ? "" : Db.s(remarks.get(0), "content"),
                "remarkTime", remarks.isEmpty() ? "" : Db.s(remarks.get(0), "operationTime"));
    }
}
