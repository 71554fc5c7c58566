// Stand-in for the app's backend: customers (guests), their contacts, follow-ups and reminders, and the remarks of every kind.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import stubserver.StubServer.Refusal;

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
    // queryReminderList: ml/followRecord/queryReminderList, addOwner: ml/owner/addOwner,
    // queryListingsById: ml/listings/queryListingsById (the room choice of NewTwoCustomerFragment).
    // Remarks (remarkType 2 listing, 4 customer, 6 channel, 8 contract): addRemark: ml/remark/addRemark,
    // editRemark: ml/remark/editRemark, deleteRemarkById: ml/remark/deleteRemarkById,
    // queryRemarkPageList: ml/remark/queryRemarkPageList, queryRemarkList: ml/remark/queryRemarkList.
    static void register(StubServer server) {
        Db db = server.db;
        // Remarks: the list query sends id/type, add and edit send referId/remarkType.
        server.post("ml/remark/queryRemarkPageList", r -> StubServer.page(remarks(db, remarkType(r), referId(r)), r));
        server.post("ml/remark/queryRemarkList", r -> remarks(db, remarkType(r), referId(r)));
        server.post("ml/remark/addRemark", r -> {
            long type = remarkType(r);
            String table = REMARK_TABLES.get(type);
            if (table == null) {
                throw new Refusal("备注类型错误：" + type);
            }
            db.need(table, r.id("referId"), "备注对象");
            r.message = "保存成功";
            return db.insert("remarks", Db.obj("remarkType", type, "referId", r.id("referId"), "content", r.need("content"),
                    "operatorId", r.userId(), "operationTime", now()));
        });
        server.post("ml/remark/editRemark", r -> {
            JsonObject remark = db.need("remarks", r.id("id"), "备注");
            remark.addProperty("content", r.need("content"));
            remark.addProperty("operatorId", r.userId());
            remark.addProperty("operationTime", now());
            r.message = "保存成功";
            return null;
        });
        server.post("ml/remark/deleteRemarkById", r -> {
            db.need("remarks", r.id("id"), "备注");
            db.delete("remarks", r.id("id"));
            r.message = "删除成功";
            return null;
        });

        // Customers list: guestListType 1 all (with tabs, search and filters), 2 of a channel, 3 of a listing.
        server.post("ml/guest/queryGuestList", r -> {
            long type = r.num("guestListType", 1);
            Predicate<JsonObject> scope = type == 2 ? g -> Db.n(g, "channelId") == r.id("channelId")
                    : type == 3 ? g -> ids(g, "listingsIds").contains(r.id("listingsId")) : g -> true;
            List<JsonObject> all = db.where("guests", scope.and(filters(db, r)));
            all.sort(Comparator.comparing((JsonObject g) -> Db.s(g, "createTime")).reversed());
            long status = r.num("guestStatus", 0);
            long follow = r.num("followTimeType", 0);
            List<JsonObject> rows = all.stream().filter(g -> (status == 0 || Db.n(g, "guestStatus") == status)
                    && (follow == 0 || followMatches(db, g, follow))).map(g -> guestRow(db, g)).collect(Collectors.toList());
            JsonArray followTabs = new JsonArray();
            followTabs.add(tab(0, "全部", all.size()));
            for (JsonObject c : conditionList(db, "followTime")) {
                long v = Db.n(c, "value");
                followTabs.add(tab(v, Db.s(c, "label"), all.stream().filter(g -> followMatches(db, g, v)).count()));
            }
            JsonArray statusTabs = new JsonArray();
            statusTabs.add(tab(0, "全部", all.size()));
            for (JsonObject s : db.table("guestStatuses")) {
                long v = Db.n(s, "id");
                statusTabs.add(tab(v, Db.s(s, "name"), all.stream().filter(g -> Db.n(g, "guestStatus") == v).count()));
            }
            return Db.obj("guestList", StubServer.page(rows, r),
                    "appGuestStatisticsDto", Db.obj("appGuestFollowList", followTabs, "appGuestStatusList", statusTabs));
        });
        server.post("ml/guest/appGuestSearchConditions", r -> {
            JsonArray area = new JsonArray();
            List<JsonObject> ranges = conditionList(db, "area");
            for (int i = 0; i < ranges.size(); i++) {
                area.add(Db.obj("label", Db.s(ranges.get(i), "label"), "value", String.valueOf(i + 1)));
            }
            return Arrays.asList(Db.obj("title", "需求面积", "type", 1, "optionType", 1, "option", area),
                    Db.obj("title", "所属行业", "type", 2, "optionType", 2, "option", options(db, "industries")),
                    Db.obj("title", "来访渠道", "type", 3, "optionType", 2, "option", options(db, "channelTypes")));
        });
        server.post("ml/guest/appAddGuestStatusAndChannel", r -> Db.obj(
                "statusList", dictionary(db, "guestStatuses", "status", "statusName"),
                "communicateTypeDto", dictionary(db, "communicateTypes", "id", "typeName"),
                "channelList", dictionary(db, "channelTypes", "type", "typeName"),
                "unitList", dictionary(db, "priceUnits", "id", "unitName")));
        server.post("ml/owner/queryIndustryList", r -> dictionary(db, "industries", "industryId", "industryName"));
        server.post("ml/admin/list", r -> StubServer.page(users(db, r.str("nickName")).stream()
                .map(u -> Db.obj("userId", Db.n(u, "id"), "nickName", Db.s(u, "nickName"), "phone", Db.s(u, "phone")))
                .collect(Collectors.toList()), r));
        server.post("ml/followRecord/queryReminderList", r -> users(db, r.str("keyword")).stream()
                .map(u -> Db.obj("id", Db.n(u, "id"), "nickName", Db.s(u, "nickName"), "phone", Db.s(u, "phone")))
                .collect(Collectors.toList()));

        server.post("ml/guest/queryAppGuestDetailByIdForAndroid", r -> detail(db, db.need("guests", r.id("guestId"), "客户")));
        server.post("ml/guest/addGuest", r -> {
            checkGuest(db, r);
            JsonObject g = db.insert("guests", Db.obj("createTime", now()));
            saveGuest(db, r, g);
            r.message = "保存成功";
            return Db.s(g, "id");
        });
        server.post("ml/guest/editGuest", r -> {
            JsonObject g = db.need("guests", r.id("id"), "客户");
            checkGuest(db, r);
            saveGuest(db, r, g);
            r.message = "保存成功";
            return null;
        });

        // Contacts (linkmanType 1 customer, 4 channel): the list by owner, the customer contacts by name, add, edit, delete.
        server.post("ml/linkman/queryLinkmanListById", r -> StubServer.page(db.where("linkmen",
                l -> Db.n(l, "linkmanType") == r.id("type") && Db.n(l, "referId") == r.id("referId")).stream()
                .map(CustomerApi::linkman).collect(Collectors.toList()), r));
        server.post("ml/linkman/queryLinkmanListByName", r -> db.where("linkmen", l -> Db.n(l, "linkmanType") == r.num("type", 1)
                && (r.str("name") == null || Db.s(l, "name").contains(r.str("name")))).stream()
                .sorted(Comparator.comparing((JsonObject l) -> Db.n(l, "id")).reversed())
                .map(CustomerApi::linkman).collect(Collectors.toList()));
        server.post("ml/linkman/addLinkman", r -> {
            JsonObject l = db.insert("linkmen", Db.obj("linkmanType", r.id("linkmanType"), "referId", r.num("referId", 0),
                    "isDefault", 0));
            return linkman(saveLinkman(r, l));
        });
        server.post("ml/linkman/editLinkman", r -> linkman(saveLinkman(r, db.need("linkmen", r.id("id"), "联系人"))));
        server.post("ml/linkman/deleteLinkman", r -> {
            for (long id : r.ids("ids")) {
                db.need("linkmen", id, "联系人");
                db.delete("linkmen", id);
            }
            r.message = "删除成功";
            return null;
        });

        server.post("ml/followRecord/addFollowRecord", r -> {
            JsonObject g = db.need("guests", r.id("guestId"), "客户");
            long status = r.id("status");
            db.need("guestStatuses", status, "客户状态");
            db.need("communicateTypes", r.id("communicateType"), "沟通方式");
            List<Long> reminders = r.ids("reminderIds");
            reminders.forEach(id -> db.need("users", id, "提醒人"));
            JsonObject f = db.insert("followRecords", Db.obj("guestId", Db.n(g, "id"), "linkmanId", r.num("linkmanId", 0),
                    "status", status, "clinchRate", String.valueOf(r.num("clinchRate", 0)), "communicateType", r.id("communicateType"),
                    "followTime", r.need("followTime"), "nextFollowTime", text(r, "nextFollowTime"),
                    "followExplain", text(r, "followExplain"), "reminderIds", reminders, "userId", r.userId(), "createTime", now()));
            g.addProperty("guestStatus", status);
            g.addProperty("clinchRate", Db.s(f, "clinchRate"));
            for (long id : reminders) {
                db.insert("messages", Db.obj("userId", id, "category", 1, "type", 1, "content", "您有一条客户跟进提醒："
                        + Db.s(g, "guestName") + "，计划跟进时间 " + Db.s(f, "nextFollowTime"), "referId", Db.n(f, "id"),
                        "readFlag", 1, "createTime", now()));
            }
            r.message = "保存成功";
            return null;
        });

        // Rooms of a building by floor for the room choice: status 1 open to let (空置), 0 the others, absent all; keyword in the room number.
        server.post("ml/listings/queryListingsById", r -> {
            long building = r.id("buildingId"), status = r.num("status", -1);
            String keyword = text(r, "keyword");
            JsonArray floors = new JsonArray();
            for (JsonObject f : db.where("floors", f -> Db.n(f, "buildingId") == building)) {
                List<JsonObject> rooms = db.where("listings", l -> Db.n(l, "floorId") == Db.n(f, "id") && Db.s(l, "roomNo").contains(keyword)
                        && (status < 0 || (Db.n(l, "status") == 1) == (status == 1)));
                if (!rooms.isEmpty()) {
                    floors.add(Db.obj("id", Db.n(f, "id"), "floorName", Db.s(f, "floorName"), "floorListingsArea", rooms.stream()
                            .map(l -> new java.math.BigDecimal(Db.s(l, "listingsArea"))).reduce(java.math.BigDecimal.ZERO,
                                    java.math.BigDecimal::add).stripTrailingZeros().toPlainString(),
                            "listingsList", rooms.stream().map(l -> Db.obj("id", Db.n(l, "id"), "roomNo", Db.s(l, "roomNo"),
                                    "listingsArea", Db.s(l, "listingsArea"), "listingsAreaUnit", "㎡", "floorId", Db.s(f, "id"),
                                    "floorName", Db.s(f, "floorName"), "floorAppName", Db.s(f, "floorName"))).collect(Collectors.toList())));
                }
            }
            return floors;
        });

        // A customer becomes a tenant (its existing one when it has one): answers the tenant id.
        server.post("ml/owner/addOwner", r -> {
            JsonObject g = db.need("guests", r.id("guestId"), "客户");
            JsonObject t = db.table("tenants").stream().filter(x -> Db.n(x, "guestId") == Db.n(g, "id")).findFirst().orElse(null);
            if (t == null) {
                JsonObject linkman = defaultLinkman(db, 1, Db.n(g, "id"));
                t = db.insert("tenants", Db.obj("name", r.need("name"), "guestId", Db.n(g, "id"), "industryId", Db.n(g, "industryId"),
                        "legalPerson", "", "signatory", linkman == null ? "" : Db.s(linkman, "name"),
                        "phone", linkman == null ? "" : Db.s(linkman, "phone")));
            }
            return Db.n(t, "id");
        });
    }

    private static final String[] GUEST_TEXT = {"guestName", "predictTime", "demandAreaMin", "demandAreaMax", "visitTime",
            "reportTime", "remark", "clinchRate", "expectRegion", "expectPriceMin", "expectPriceMax", "currentAddress",
            "currentPactExpire", "currentRentNumber", "currentRentPrice"};

    private static void checkGuest(Db db, StubServer.Req r) {
        r.need("guestName");
        db.need("users", r.id("follower"), "跟进人");
        db.need("guestStatuses", r.id("guestStatus"), "客户状态");
        r.need("demandAreaMin");
        r.need("demandAreaMax");
        r.ids("idStr").forEach(id -> db.need("listings", id, "房源"));
    }

    /** Stores the wizard's fields on the guest, links its contacts and rooms, and keeps a changed remark as a new remark. */
    private static void saveGuest(Db db, StubServer.Req r, JsonObject g) {
        for (String key : GUEST_TEXT) {
            g.addProperty(key, text(r, key));
        }
        for (String key : new String[]{"follower", "guestStatus", "visitChannel", "industryId", "channelId", "channelLinkmanId"}) {
            g.addProperty(key, r.num(key, 0));
        }
        g.addProperty("expectPriceUnit", unitId(db, r.str("expectPriceUnit")));
        g.addProperty("currentPriceUnit", unitId(db, r.str("currentPriceUnit")));
        g.add("listingsIds", StubServer.GSON.toJsonTree(r.ids("idStr")));
        List<Long> contacts = r.ids("linkmanIds");
        long id = Db.n(g, "id");
        for (JsonObject l : db.where("linkmen", l -> Db.n(l, "linkmanType") == 1)) {
            if (contacts.contains(Db.n(l, "id"))) {
                l.addProperty("referId", id);
            } else if (Db.n(l, "referId") == id) {
                l.addProperty("referId", 0);
            }
        }
        List<JsonObject> remarks = remarks(db, 4, id);
        if (!text(r, "remark").isEmpty() && (remarks.isEmpty() || !text(r, "remark").equals(Db.s(remarks.get(0), "content")))) {
            db.insert("remarks", Db.obj("remarkType", 4, "referId", id, "content", text(r, "remark"), "operatorId", r.userId(),
                    "operationTime", now()));
        }
    }

    /** CustomerModel: summary, customer info, contacts, rooms by building, current lease, remarks and channel. */
    private static JsonObject detail(Db db, JsonObject g) {
        long id = Db.n(g, "id");
        JsonObject follower = db.find("users", Db.n(g, "follower"));
        JsonObject o = Db.obj("guestDetail", Db.obj("guestName", Db.s(g, "guestName"), "guestStatus", Db.s(g, "guestStatus"),
                "guestStatusName", name(db, "guestStatuses", Db.n(g, "guestStatus")), "clinchRate", Db.s(g, "clinchRate"),
                "followerId", Db.s(g, "follower"), "follower", follower == null ? "" : Db.s(follower, "nickName"),
                "demandAreaMin", Db.s(g, "demandAreaMin"), "demandAreaMax", Db.s(g, "demandAreaMax")),
                "guestDetailGuest", Db.obj("industryId", Db.s(g, "industryId"), "industry", name(db, "industries", Db.n(g, "industryId")),
                        "visitChannel", Db.s(g, "visitChannel"), "visitChannelName", name(db, "channelTypes", Db.n(g, "visitChannel")),
                        "visitTime", Db.s(g, "visitTime"), "predictTime", Db.s(g, "predictTime"), "expectRegion", Db.s(g, "expectRegion"),
                        "expectPriceMin", Db.s(g, "expectPriceMin"), "expectPriceMax", Db.s(g, "expectPriceMax"),
                        "expectPriceUnit", unitName(db, Db.s(g, "expectPriceUnit"))),
                "linkman", db.where("linkmen", l -> Db.n(l, "linkmanType") == 1 && Db.n(l, "referId") == id).stream()
                        .map(CustomerApi::linkman).collect(Collectors.toList()),
                "remarkDtoList", remarks(db, 4, id));
        JsonArray buildings = new JsonArray();
        for (JsonObject b : db.table("buildings")) {
            JsonArray rooms = new JsonArray();
            for (long lid : ids(g, "listingsIds")) {
                JsonObject l = db.find("listings", lid);
                if (l != null && Db.n(l, "buildingId") == Db.n(b, "id")) {
                    String floor = name(db, "floors", Db.n(l, "floorId"), "floorName");
                    rooms.add(Db.obj("listingsId", lid, "floorId", Db.n(l, "floorId"), "floorName", floor, "roomNo", Db.s(l, "roomNo"),
                            "floorAndRoomNo", floor + Db.s(l, "roomNo"), "listingsArea", Db.s(l, "listingsArea")));
                }
            }
            if (rooms.size() > 0) {
                buildings.add(Db.obj("buildingId", Db.n(b, "id"), "buildingName", Db.s(b, "buildingName"), "address", Db.s(b, "address"),
                        "photo", Db.s(b, "photo"), "listingsList", rooms));
            }
        }
        o.add("listingsInfo", buildings);
        if (!(Db.s(g, "currentAddress") + Db.s(g, "currentRentNumber") + Db.s(g, "currentRentPrice") + Db.s(g, "currentPactExpire")).isEmpty()) {
            o.add("current", Db.obj("currentAddress", Db.s(g, "currentAddress"), "currentRentNumber", Db.s(g, "currentRentNumber"),
                    "currentRentPrice", Db.s(g, "currentRentPrice"), "currentPriceUnit", unitName(db, Db.s(g, "currentPriceUnit")),
                    "currentPactExpire", Db.s(g, "currentPactExpire")));
        }
        JsonObject channel = db.find("channels", Db.n(g, "channelId"));
        if (channel != null) {
            JsonObject l = db.find("linkmen", Db.n(g, "channelLinkmanId"));
            o.add("guestChannel", Db.obj("id", Db.n(channel, "id"), "channelName", Db.s(channel, "channelName"),
                    "channelLinkmanId", l == null ? "" : Db.s(l, "id"), "channelLinkmanName", l == null ? "" : Db.s(l, "name"),
                    "phone", l == null ? "" : Db.s(l, "phone"), "reportTime", Db.s(g, "reportTime")));
        }
        return o;
    }

    private static JsonObject saveLinkman(StubServer.Req r, JsonObject l) {
        l.addProperty("name", r.need("name"));
        for (String key : new String[]{"phone", "position", "company", "email", "mailingAddress", "businessArea"}) {
            l.addProperty(key, text(r, key));
        }
        return l;
    }

    /** A contact as CustomerContactModel / ChannelContactModel / ChannelContactBean read it. */
    private static JsonObject linkman(JsonObject l) {
        JsonObject o = l.deepCopy();
        o.addProperty("isDefault", Db.s(l, "isDefault"));
        return o;
    }

    private static List<JsonObject> users(Db db, String keyword) {
        return db.where("users", u -> keyword == null || keyword.isEmpty() || Db.s(u, "nickName").contains(keyword)
                || Db.s(u, "phone").contains(keyword));
    }

    private static JsonArray dictionary(Db db, String table, String idKey, String nameKey) {
        JsonArray list = new JsonArray();
        db.table(table).forEach(t -> list.add(Db.obj(idKey, Db.n(t, "id"), nameKey, Db.s(t, "name"))));
        return list;
    }

    /** Price units are sent by name and stored by id (text kept when it names no unit). */
    private static String unitId(Db db, String unit) {
        return db.table("priceUnits").stream().filter(u -> Db.s(u, "name").equals(unit)).map(u -> Db.s(u, "id")).findFirst()
                .orElse(unit == null ? "" : unit);
    }

    private static String unitName(Db db, String unit) {
        return unit != null && unit.matches("\\d+") ? name(db, "priceUnits", Long.parseLong(unit)) : unit;
    }

    private static String text(StubServer.Req r, String key) {
        return r.str(key) == null ? "" : r.str(key).trim();
    }

    private static final Map<Long, String> REMARK_TABLES = new java.util.HashMap<Long, String>() {{
        put(2L, "listings");
        put(4L, "guests");
        put(6L, "channels");
        put(8L, "contracts");
    }};

    private static long remarkType(StubServer.Req r) {
        return r.num("remarkType", r.num("type", 0));
    }

    private static long referId(StubServer.Req r) {
        return r.num("referId", r.num("id", 0));
    }

    /** The remarks of one object, newest first, as RemarksInformationModel rows (also fits remarkModel). */
    static List<JsonObject> remarks(Db db, long type, long referId) {
        return db.where("remarks", m -> Db.n(m, "remarkType") == type && Db.n(m, "referId") == referId).stream()
                .sorted(Comparator.comparing((JsonObject m) -> Db.s(m, "operationTime")).thenComparing(m -> Db.n(m, "id")).reversed())
                .map(m -> {
                    JsonObject user = db.find("users", Db.n(m, "operatorId"));
                    return Db.obj("id", Db.n(m, "id"), "content", Db.s(m, "content"), "operationTime", Db.s(m, "operationTime"),
                            "operator", user == null ? "" : Db.s(user, "nickName"), "photo", user == null ? "" : Db.s(user, "photo"));
                }).collect(Collectors.toList());
    }

    /** A guest as the list rows read it (ChannelCustomerBean / GuestModel). */
    static JsonObject guestRow(Db db, JsonObject g) {
        JsonObject follower = db.find("users", Db.n(g, "follower"));
        JsonObject linkman = defaultLinkman(db, 1, Db.n(g, "id"));
        JsonObject channelLinkman = db.find("linkmen", Db.n(g, "channelLinkmanId"));
        List<JsonObject> remarks = remarks(db, 4, Db.n(g, "id"));
        String unit = name(db, "priceUnits", Db.n(g, "expectPriceUnit"));
        return Db.obj("id", Db.s(g, "id"), "guestId", Db.s(g, "id"), "guestName", Db.s(g, "guestName"),
                "guestStatus", Db.s(g, "guestStatus"), "guestStatusName", name(db, "guestStatuses", Db.n(g, "guestStatus")),
                "follower", follower == null ? "" : Db.s(follower, "nickName"), "followerId", Db.s(g, "follower"),
                "visitTime", Db.s(g, "visitTime"), "predictTime", Db.s(g, "predictTime"), "clinchRate", Db.s(g, "clinchRate"),
                "demandAreaMin", Db.s(g, "demandAreaMin"), "demandAreaMax", Db.s(g, "demandAreaMax"), "areaUnit", "㎡",
                "visitChannel", Db.s(g, "visitChannel"), "visitChannelName", name(db, "channelTypes", Db.n(g, "visitChannel")),
                "industry", name(db, "industries", Db.n(g, "industryId")),
                "linkman", linkman == null ? "" : Db.s(linkman, "name"),
                "channelLinkman", channelLinkman == null ? "" : Db.s(channelLinkman, "name"),
                "expectPriceMin", Db.s(g, "expectPriceMin"), "expectPriceMax", Db.s(g, "expectPriceMax"),
                "expectPriceUnit", unit, "ExpectPrice", Db.s(g, "expectPriceMin") + "~" + Db.s(g, "expectPriceMax") + unit,
                "remark", remarks.isEmpty() ? "" : Db.s(remarks.get(0), "content"),
                "remarkTime", remarks.isEmpty() ? "" : Db.s(remarks.get(0), "operationTime"));
    }

    /** The search text (name or room), visit / follow date ranges, advanced conditions and the home building filter. */
    private static Predicate<JsonObject> filters(Db db, StubServer.Req r) {
        String text = r.str("roomNoOrGuestName");
        List<Long> buildings = r.ids("buildingIds");
        List<JsonObject> content = new ArrayList<>();
        if (r.str("appSearchContent") != null) {
            StubServer.GSON.fromJson(r.str("appSearchContent"), JsonArray.class).forEach(e -> content.add(e.getAsJsonObject()));
        }
        return g -> {
            List<JsonObject> rooms = ids(g, "listingsIds").stream().map(id -> db.find("listings", id)).filter(l -> l != null)
                    .collect(Collectors.toList());
            if (text != null && !text.isEmpty() && !Db.s(g, "guestName").contains(text)
                    && rooms.stream().noneMatch(l -> Db.s(l, "roomNo").contains(text))) {
                return false;
            }
            if (!buildings.isEmpty() && rooms.stream().noneMatch(l -> buildings.contains(Db.n(l, "buildingId")))) {
                return false;
            }
            if (!inRange(Db.s(g, "visitTime"), r.str("start"), r.str("end"))) {
                return false;
            }
            if ((r.str("followStart") != null || r.str("followEnd") != null) && follows(db, Db.n(g, "id")).stream()
                    .noneMatch(f -> inRange(Db.s(f, "followTime"), r.str("followStart"), r.str("followEnd")))) {
                return false;
            }
            for (JsonObject c : content) {
                List<String> values = Arrays.asList(Db.s(c, "valueList").split(","));
                long type = Db.n(c, "type");
                if (values.contains("0")) {
                    continue;
                }
                if (type == 1) {
                    JsonObject range = conditionList(db, "area").get(Integer.parseInt(values.get(0)) - 1);
                    double min = Double.parseDouble(Db.s(g, "demandAreaMin"));
                    double max = Double.parseDouble(Db.s(g, "demandAreaMax"));
                    if (max < Db.n(range, "min") || Db.n(range, "max") > 0 && min > Db.n(range, "max")) {
                        return false;
                    }
                } else if (!values.contains(Db.s(g, type == 2 ? "industryId" : "visitChannel"))) {
                    return false;
                }
            }
            return true;
        };
    }

    private static boolean inRange(String day, String start, String end) {
        String d = day == null || day.length() < 10 ? "" : day.substring(0, 10);
        return (start == null || start.isEmpty() || d.compareTo(start) >= 0) && (end == null || end.isEmpty() || !d.isEmpty() && d.compareTo(end) <= 0);
    }

    /** Follow tabs: 1 today, 2 within three days, 3 within a week, 4 not for a week, 5 not for half a month. */
    private static boolean followMatches(Db db, JsonObject g, long type) {
        String last = follows(db, Db.n(g, "id")).stream().map(f -> Db.s(f, "followTime")).max(String::compareTo).orElse("");
        long days = last.isEmpty() ? Long.MAX_VALUE
                : (System.currentTimeMillis() - parse(last.substring(0, 10)).getTime()) / 86_400_000L;
        return type == 1 ? days == 0 : type == 2 ? days < 3 : type == 3 ? days < 7 : type == 4 ? days >= 7 : days >= 15;
    }

    static List<JsonObject> follows(Db db, long guestId) {
        return db.where("followRecords", f -> Db.n(f, "guestId") == guestId);
    }

    private static Date parse(String day) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd").parse(day);
        } catch (java.text.ParseException e) {
            throw new Refusal("日期格式错误：" + day);
        }
    }

    private static List<JsonObject> conditionList(Db db, String key) {
        List<JsonObject> list = new ArrayList<>();
        db.one("conditions").getAsJsonArray(key).forEach(e -> list.add(e.getAsJsonObject()));
        return list;
    }

    private static JsonArray options(Db db, String table) {
        JsonArray options = new JsonArray();
        options.add(Db.obj("label", "不限", "value", "0"));
        db.table(table).forEach(t -> options.add(Db.obj("label", Db.s(t, "name"), "value", Db.s(t, "id"))));
        return options;
    }

    private static JsonObject tab(long index, String name, long count) {
        return Db.obj("index", index, "id", index, "statusName", name, "statusCount", String.valueOf(count));
    }

    static JsonObject defaultLinkman(Db db, long type, long referId) {
        List<JsonObject> list = db.where("linkmen", l -> Db.n(l, "linkmanType") == type && Db.n(l, "referId") == referId);
        return list.stream().filter(l -> Db.n(l, "isDefault") == 1).findFirst().orElse(list.isEmpty() ? null : list.get(0));
    }

    static String name(Db db, String table, long id) {
        return name(db, table, id, "name");
    }

    static String name(Db db, String table, long id, String key) {
        JsonObject row = db.find(table, id);
        return row == null ? "" : Db.s(row, key);
    }

    static List<Long> ids(JsonObject row, String key) {
        List<Long> ids = new ArrayList<>();
        if (row.has(key) && row.get(key).isJsonArray()) {
            row.getAsJsonArray(key).forEach(e -> ids.add(e.getAsLong()));
        }
        return ids;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
