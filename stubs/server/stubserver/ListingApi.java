// Stand-in for the app's backend: listings (rooms): analysis, list, detail, create, delete and their pickers.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import stubserver.StubServer.Refusal;
import stubserver.StubServer.Req;

final class ListingApi {

    private ListingApi() {
    }

    // Endpoints this area owns (Retrofit method: path):
    // queryAppListingsAnalysis: ml/listings/appAnalysis, queryAppListingsList: ml/listings/list,
    // queryAppListingsDetails: ml/listings/queryAppListingsDetails, listingsCreate: ml/listings/create,
    // delListingsByIds: ml/listings/delListingsByIds, getProjectSelectList: ml/project/selectList,
    // floorSelectList: ml/listings/floorSelectList, addBuildingSelect: ml/listings/addBuildingSelect,
    // queryLabelList: ml/label/queryLabelList, queryListingsLinkmanList: ml/listings/queryListingsLinkmanList,
    // queryListingsContractList: ml/listings/queryListingsContractList.
    // (getBuildingList shares ml/building/list with UserService.buildingList: served by MineApi for both callers;
    // queryListingsById and currentTenant are served by the areas that call them.)
    static void register(StubServer server) {
        Db db = server.db;
        // Status tabs: type 1 is every listing (the app preselects it), type 1 + status one status each.
        server.post("ml/listings/appAnalysis", r -> {
            List<JsonObject> all = db.where("listings", inBuildings(r));
            List<JsonObject> tabs = new ArrayList<>();
            tabs.add(tab(1, "全部", all));
            for (JsonObject s : db.table("listingStatuses")) {
                tabs.add(tab(1 + Db.n(s, "id"), Db.s(s, "name"), all.stream().filter(l -> Db.n(l, "status") == Db.n(s, "id"))
                        .collect(Collectors.toList())));
            }
            return tabs;
        });
        server.post("ml/listings/list", r -> {
            String roomNo = r.str("roomNo");
            long type = r.num("type", 1);
            return StubServer.page(db.where("listings", inBuildings(r).and(l -> roomNo == null || Db.s(l, "roomNo").contains(roomNo))
                    .and(l -> type <= 1 || Db.n(l, "status") == type - 1)).stream()
                    .sorted(Comparator.comparing((JsonObject l) -> Db.s(l, "createTime")).reversed())
                    .map(l -> row(db, l)).collect(Collectors.toList()), r);
        });
        server.post("ml/listings/queryAppListingsDetails", r -> details(db, db.need("listings", r.id("listingsId"), "房源")));
        server.post("ml/listings/create", r -> {
            JsonObject l = r.str("id") == null ? new JsonObject() : db.need("listings", r.id("id"), "房源");
            long buildingId = r.id("buildingId"), floorId = r.id("floorId");
            db.need("buildings", buildingId, "楼宇");
            if (Db.n(db.need("floors", floorId, "楼层"), "buildingId") != buildingId) {
                throw new Refusal("楼层不属于所选楼宇");
            }
            String roomNo = r.need("roomNo");
            if (db.table("listings").stream().anyMatch(o -> o != l && Db.n(o, "floorId") == floorId && roomNo.equals(Db.s(o, "roomNo")))) {
                throw new Refusal("该楼层已有房号：" + roomNo);
            }
            long status = r.id("status");
            db.need("listingStatuses", status, "招商状态");
            if (!l.has("freeSince") || status == 1 && Db.n(l, "status") != 1) {
                l.addProperty("freeSince", LocalDate.now().toString());
            }
            for (String k : new String[]{"roomNo", "listingsArea", "floorArea", "leasePrice", "beginTime", "freePeriod", "payAmount",
                    "receiveAmount", "title", "description"}) {
                l.addProperty(k, r.str(k) == null ? "" : r.str(k).trim());
            }
            for (String k : new String[]{"buildingId", "floorId", "status", "fixType", "leasePriceUnit", "propertyStatus"}) {
                l.addProperty(k, r.num(k, 0));
            }
            l.add("labelIds", StubServer.GSON.toJsonTree(r.ids("labelIds")));
            l.add("topImage", images(r.str("topImage")));
            l.add("detailImage", images(r.str("detailImage")));
            l.addProperty("listingsLinkmanId", linkman(db, r, buildingId));
            if (!l.has("id")) {
                l.addProperty("createTime", CustomerApi.now());
                db.insert("listings", l);
            }
            r.message = "保存成功";
            return null;
        });
        server.post("ml/listings/delListingsByIds", r -> {
            List<Long> ids = r.ids("listingsIds");
            for (long id : ids) {
                JsonObject l = db.need("listings", id, "房源");
                if (contracts(db, id).stream().anyMatch(c -> Db.n(c, "state") < 5)) {
                    throw new Refusal("房源" + Db.s(l, "roomNo") + "有未结束的合同，不能删除");
                }
            }
            for (long id : ids) {
                db.delete("listings", id);
                db.table("remarks").removeIf(m -> Db.n(m, "remarkType") == 2 && Db.n(m, "referId") == id);
                for (JsonObject g : db.table("guests")) {
                    g.add("listingsIds", StubServer.GSON.toJsonTree(CustomerApi.ids(g, "listingsIds").stream()
                            .filter(x -> x != id).collect(Collectors.toList())));
                }
            }
            r.message = "删除成功";
            return null;
        });
        server.post("ml/project/selectList", r -> db.table("projects").stream().map(p -> Db.obj("projectName", Db.s(p, "projectName"),
                "buildingList", db.where("buildings", b -> Db.n(b, "projectId") == Db.n(p, "id")).stream().map(b -> Db.obj(
                        "buildingId", Db.n(b, "id"), "buildingName", Db.s(b, "buildingName"), "province", "", "city", "",
                        "address", Db.s(b, "address"), "photo", Db.s(b, "photo"), "floorList", floors(db, Db.n(b, "id"))))
                        .collect(Collectors.toList()))).collect(Collectors.toList()));
        server.post("ml/listings/floorSelectList", r -> floors(db, r.id("buildingIds")));
        server.post("ml/listings/addBuildingSelect", r -> Db.obj(
                "fixTypeList", db.table("fixTypes").stream().map(t -> Db.obj("id", Db.n(t, "id"), "name", Db.s(t, "name")))
                        .collect(Collectors.toList()),
                "leasePriceUnitList", options(db, "priceUnits", "leasePriceUnit"),
                "propertyStatusList", options(db, "propertyStatuses", "propertyStatus"),
                "statusList", options(db, "listingStatuses", "status")));
        server.post("ml/label/queryLabelList", r -> StubServer.page(db.where("labels", t -> Db.n(t, "type") == r.num("type", 2)).stream()
                .map(t -> Db.obj("id", Db.n(t, "id"), "labelId", Db.n(t, "id"), "labelName", Db.s(t, "labelName")))
                .collect(Collectors.toList()), r));
        server.post("ml/listings/queryListingsLinkmanList", r -> {
            String key = r.str("keyword") == null ? "" : r.str("keyword");
            return db.where("linkmen", m -> Db.n(m, "linkmanType") == 2 && (Db.s(m, "name").contains(key) || Db.s(m, "phone").contains(key)))
                    .stream().map(m -> Db.obj("listingsLinkmanId", Db.s(m, "id"), "listingsLinkmanType", 2,
                            "linkmanName", Db.s(m, "name"), "linkmanPhone", Db.s(m, "phone"))).collect(Collectors.toList());
        });
        server.post("ml/listings/queryListingsContractList", r -> StubServer.page(contracts(db, r.id("listingsId")).stream()
                .map(c -> contractRow(db, c)).collect(Collectors.toList()), r));
    }

    /** A list row (ListingsModel); also the rows of the home search's listing page. */
    static JsonObject row(Db db, JsonObject l) {
        JsonObject b = db.find("buildings", Db.n(l, "buildingId")), f = db.find("floors", Db.n(l, "floorId"));
        return Db.obj("id", Db.n(l, "id"), "buildingName", Db.s(b, "buildingName"), "photo", photo(l, b),
                "floorNumber", f == null ? "" : Db.s(f, "floorNumber"), "roomNo", Db.s(l, "roomNo"),
                "listingsArea", Db.s(l, "listingsArea"), "listingsAreaUnit", "㎡", "price", Db.s(l, "leasePrice"),
                "priceUnit", name(db, "priceUnits", Db.n(l, "leasePriceUnit")), "status", Db.n(l, "status"),
                "statusName", name(db, "listingStatuses", Db.n(l, "status")), "labelNameList", labelNames(db, l));
    }

    /**
     * The detail (ListingsDetailModel): building, price, contact, contracts / customers / follow-ups / remarks, labels. floorName
     * carries the floor number (the screen adds 层); sharing needs a title (shareFlag 1).
     */
    private static JsonObject details(Db db, JsonObject l) {
        long id = Db.n(l, "id"), status = Db.n(l, "status");
        JsonObject b = db.find("buildings", Db.n(l, "buildingId")), f = db.find("floors", Db.n(l, "floorId"));
        String unit = name(db, "priceUnits", Db.n(l, "leasePriceUnit")), price = Db.s(l, "leasePrice");
        LocalDate since = LocalDate.parse(Db.s(l, "freeSince")), today = LocalDate.now();
        String begin = Db.s(l, "beginTime"), free = Db.s(l, "freePeriod");
        List<JsonObject> rooms = db.where("listings", o -> Db.n(o, "buildingId") == Db.n(l, "buildingId"));
        List<JsonObject> guests = db.where("guests", g -> CustomerApi.ids(g, "listingsIds").contains(id));
        List<Long> guestIds = guests.stream().map(g -> Db.n(g, "id")).collect(Collectors.toList());
        JsonObject linkman = db.find("linkmen", Db.n(l, "listingsLinkmanId"));
        JsonArray labels = new JsonArray();
        db.where("labels", t -> Db.n(t, "type") == 2).forEach(t -> labels.add(Db.obj("id", Db.n(t, "id"), "labelName", Db.s(t, "labelName"),
                "active", CustomerApi.ids(l, "labelIds").contains(Db.n(t, "id")) ? 1 : 0)));
        boolean shareable = !Db.s(l, "title").isEmpty();
        return Db.obj("id", id, "roomNo", Db.s(l, "roomNo"), "buildingId", Db.n(l, "buildingId"), "floorId", Db.n(l, "floorId"),
                "emptyDays", status == 1 ? Math.max(0, ChronoUnit.DAYS.between(since, today)) : 0,
                "planDays", begin.isEmpty() ? 0 : Math.max(0, ChronoUnit.DAYS.between(since, LocalDate.parse(begin))),
                "planRate", percent(rooms.stream().filter(o -> Db.n(o, "status") == 2 || Db.n(o, "status") == 3), rooms),
                "fixType", Db.n(l, "fixType"), "fixTypeName", name(db, "fixTypes", Db.n(l, "fixType")), "floorArea", Db.s(l, "floorArea"),
                "listingsArea", Db.s(l, "listingsArea"), "status", status, "statusName", name(db, "listingStatuses", status),
                "buildingName", Db.s(b, "buildingName"), "floorName", f == null ? "" : Db.s(f, "floorNumber"), "photo", photo(l, b),
                "price", price, "priceUnit", unit, "labelNameList", labelNames(db, l), "listingsLabelList", labels,
                "shareFlag", shareable ? 1 : 0, "shareMessage", shareable ? "" : "房源未填写招商标题，请先编辑房源后再分享",
                "contractList", contracts(db, id).stream().map(c -> contractRow(db, c)).collect(Collectors.toList()),
                "guestList", guests.stream().map(g -> CustomerApi.guestRow(db, g)).collect(Collectors.toList()),
                "followList", db.where("followRecords", r -> guestIds.contains(Db.n(r, "guestId"))).stream()
                        .sorted(Comparator.comparing((JsonObject r) -> Db.s(r, "followTime")).reversed())
                        .map(r -> follow(db, r)).collect(Collectors.toList()),
                "remarkList", CustomerApi.remarks(db, 2, id),
                "listingsDetailsInfo", Db.obj("buildingName", Db.s(b, "buildingName"), "address", Db.s(b, "address"),
                        "buildingTypeName", Db.s(b, "buildingTypeName"), "description", Db.s(l, "description"),
                        "latitude", Db.s(b, "latitude"), "longitude", Db.s(b, "longitude"), "title", Db.s(l, "title"),
                        "shareQrCode", "", "buildingPhoto", Db.s(b, "photo"), "companyName", Db.s(b, "companyName"),
                        "topImageList", l.get("topImage"), "detailImage", l.get("detailImage")),
                "listingsLinkManInfo", linkman == null ? Db.obj("listingsLinkmanType", 0) : Db.obj("linkmanName", Db.s(linkman, "name"),
                        "linkmanPhone", Db.s(linkman, "phone"), "phone", Db.s(linkman, "phone"), "listingsLinkmanId", Db.s(linkman, "id"),
                        "listingsLinkmanType", 2),
                "listingsPriceInfo", Db.obj("leasePrice", price, "leasePriceUnit", Db.s(l, "leasePriceUnit"), "leasePriceUnitName", unit,
                        "leasePriceInfo", price.isEmpty() ? "" : price + unit, "monthPrice", monthPrice(l),
                        "propertyStatus", Db.s(l, "propertyStatus"), "propertyStatusName", name(db, "propertyStatuses", Db.n(l, "propertyStatus")),
                        "beginTime", begin, "freePeriod", free, "freePeriodInfo", free.isEmpty() ? "" : free + "天",
                        "payAmount", Db.s(l, "payAmount"), "receiveAmount", Db.s(l, "receiveAmount"),
                        "payMethodInfo", Db.s(l, "payAmount").isEmpty() ? "" : "押" + Db.s(l, "receiveAmount") + "付" + Db.s(l, "payAmount")));
    }

    /** A FollowModel row of the detail. */
    private static JsonObject follow(Db db, JsonObject r) {
        JsonObject user = db.find("users", Db.n(r, "userId")), g = db.find("guests", Db.n(r, "guestId"));
        JsonObject linkman = db.find("linkmen", Db.n(r, "linkmanId"));
        return Db.obj("id", Db.n(r, "id"), "guestId", Db.n(r, "guestId"), "guestName", Db.s(g, "guestName"),
                "follower", user == null ? "" : Db.s(user, "nickName"), "photo", user == null ? "" : Db.s(user, "photo"),
                "status", Db.s(r, "status"), "statusName", name(db, "guestStatuses", Db.n(r, "status")),
                "clinchRate", Db.s(r, "clinchRate"), "communicateType", Db.s(r, "communicateType"),
                "communicateTypeName", name(db, "communicateTypes", Db.n(r, "communicateType")),
                "linkman", linkman == null ? "" : Db.s(linkman, "name"), "followExplain", Db.s(r, "followExplain"),
                "followTime", Db.s(r, "followTime"), "nextFollowTime", Db.s(r, "nextFollowTime"), "createTime", Db.s(r, "createTime"));
    }

    /** A contract of a listing (ContractModel). */
    private static JsonObject contractRow(Db db, JsonObject c) {
        JsonObject t = db.find("tenants", Db.n(c, "tenantId"));
        return Db.obj("id", Db.n(c, "id"), "tenantName", t == null ? "" : Db.s(t, "name"), "state", Db.n(c, "state"),
                "stateName", name(db, "contractStates", Db.n(c, "state")), "leaseArea", Db.s(c, "leaseArea"),
                "contractPrice", Db.s(c, "contractPrice"), "contractPriceUnit", name(db, "priceUnits", Db.n(c, "contractPriceUnit")),
                "signDate", Db.s(c, "signDate"), "startDate", Db.s(c, "startDate"), "expireDate", Db.s(c, "expireDate"),
                "surrenderTime", Db.s(c, "surrenderTime"), "renewal", Db.n(c, "renewal"));
    }

    /** The contracts holding the listing, latest start first. */
    private static List<JsonObject> contracts(Db db, long listingId) {
        return db.where("contracts", c -> CustomerApi.ids(c, "listingsIds").contains(listingId)).stream()
                .sorted(Comparator.comparing((JsonObject c) -> Db.s(c, "startDate")).reversed()).collect(Collectors.toList());
    }

    /** The contact the form names: a picked one by id, else a new building contact (type 3 = typed by the user). */
    private static long linkman(Db db, Req r, long buildingId) {
        String name = r.str("linkmanName");
        if (name == null || name.trim().isEmpty()) {
            return 0;
        }
        if (!"3".equals(r.str("listingsLinkmanType")) && db.find("linkmen", r.num("listingsLinkmanId", 0)) != null) {
            return r.num("listingsLinkmanId", 0);
        }
        return Db.n(db.insert("linkmen", Db.obj("linkmanType", 2, "referId", buildingId, "name", name.trim(),
                "phone", r.str("linkmanPhone") == null ? "" : r.str("linkmanPhone").trim(), "position", "", "company", "",
                "email", "", "mailingAddress", "", "isDefault", 0)), "id");
    }

    private static Predicate<JsonObject> inBuildings(Req r) {
        List<Long> ids = r.ids("buildingIds");
        return l -> ids.isEmpty() || ids.contains(Db.n(l, "buildingId"));
    }

    private static JsonObject tab(long type, String name, List<JsonObject> rows) {
        return Db.obj("type", type, "name", name, "listingsCount", rows.size(),
                "listingsArea", area(rows.stream()).stripTrailingZeros().toPlainString(), "areaUnit", "㎡");
    }

    /** The share of the area of the rooms in {@code part}, in percent with one decimal. */
    private static String percent(Stream<JsonObject> part, List<JsonObject> all) {
        BigDecimal whole = area(all.stream());
        return whole.signum() == 0 ? "0" : area(part).multiply(BigDecimal.valueOf(100)).divide(whole, 1, RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString();
    }

    private static BigDecimal area(Stream<JsonObject> rows) {
        return rows.map(l -> new BigDecimal(Db.s(l, "listingsArea"))).reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    /** The monthly rent: a daily price per ㎡ times 365/12 days, a monthly one per ㎡, or a whole monthly price. */
    private static String monthPrice(JsonObject l) {
        if (Db.s(l, "leasePrice").isEmpty()) {
            return "";
        }
        BigDecimal price = new BigDecimal(Db.s(l, "leasePrice")), area = new BigDecimal(Db.s(l, "listingsArea"));
        long unit = Db.n(l, "leasePriceUnit");
        BigDecimal month = unit == 3 ? price : unit == 2 ? price.multiply(area)
                : price.multiply(area).multiply(BigDecimal.valueOf(365)).divide(BigDecimal.valueOf(12), 2, RoundingMode.HALF_UP);
        return month.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString() + "元/月";
    }

    private static List<JsonObject> floors(Db db, long buildingId) {
        return db.where("floors", f -> Db.n(f, "buildingId") == buildingId).stream()
                .sorted(Comparator.comparing(f -> Double.parseDouble(Db.s(f, "floorNumber"))))
                .map(f -> Db.obj("id", Db.n(f, "id"), "floorName", Db.s(f, "floorName"))).collect(Collectors.toList());
    }

    private static List<JsonObject> options(Db db, String table, String key) {
        return db.table(table).stream().map(t -> Db.obj(key, Db.n(t, "id"), key + "Name", Db.s(t, "name"))).collect(Collectors.toList());
    }

    private static List<String> labelNames(Db db, JsonObject l) {
        return CustomerApi.ids(l, "labelIds").stream().map(id -> db.find("labels", id)).filter(t -> t != null)
                .map(t -> Db.s(t, "labelName")).collect(Collectors.toList());
    }

    private static String photo(JsonObject l, JsonObject b) {
        JsonArray top = l.getAsJsonArray("topImage");
        return top != null && top.size() > 0 ? top.get(0).getAsString() : Db.s(b, "photo");
    }

    private static JsonArray images(String json) {
        return json == null || json.trim().isEmpty() ? new JsonArray() : StubServer.GSON.fromJson(json, JsonArray.class);
    }

    private static String name(Db db, String table, long id) {
        JsonObject row = db.find(table, id);
        return row == null ? "" : Db.s(row, "name");
    }
}
