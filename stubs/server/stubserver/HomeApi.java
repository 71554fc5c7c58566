// Stand-in for the app's backend: the home screen (dashboard, building filter, search, follow-up records, statistics, building board).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import stubserver.StubServer.Req;

final class HomeApi {

    private HomeApi() {
    }

    /** Room colours of the building board, by listing status (1 空置, 2 已预定, 3 在租, 4 自用). */
    private static final String[] COLORS = {"#999999", "#FF6159", "#FF9933", "#17C426", "#7A8699"};
    private static final String[] EXPIRY = {"1个月内到期", "3个月内到期", "6个月内到期", "1年内到期"};
    private static final int[] EXPIRY_MONTHS = {1, 3, 6, 12};

    // Endpoints this area owns (Retrofit method: path):
    // getIndexInfo: ml/appIndex/indexInfo, getClientList: ml/appIndex/clientList, buildingSelectList: ml/building/selectList,
    // indexSearch: /ml/appIndex/search, queryFollowRecordList: ml/followRecord/queryFollowRecordList,
    // operationStatistics: ml/appIndex/v2/operationStatistics, getBuildingSection: ml/building/buildingSection,
    // appBuildingSearchConditions: ml/building/appBuildingSearchConditions, buildingSearchScreen: ml/building/buildingSearchScreen.
    // Every answer taking buildingIds (the home building filter) counts only the rooms of those buildings.
    static void register(StubServer server) {
        Db db = server.db;
        // Follow-ups, newest first: of a customer (referType 1) or of a listing's customers (referType 2, referId), by keyword
        // (customer, follower or content), month (followTime "yyyy-MM") and the home building filter (customer's rooms).
        server.post("ml/followRecord/queryFollowRecordList", r -> {
            long type = r.num("referType", 0), refer = r.num("referId", 0);
            String keyword = r.str("keyword"), month = r.str("followTime");
            return StubServer.page(db.where("followRecords", f -> {
                JsonObject g = db.find("guests", Db.n(f, "guestId"));
                return g != null && (type != 1 || Db.n(f, "guestId") == refer)
                        && (type != 2 || CustomerApi.ids(g, "listingsIds").contains(refer))
                        && (month == null || month.isEmpty() || Db.s(f, "followTime").startsWith(month))
                        && (keyword == null || (Db.s(g, "guestName") + CustomerApi.name(db, "users", Db.n(f, "userId"), "nickName")
                        + Db.s(f, "followExplain")).contains(keyword)) && inBuildings(db, g, r);
            }).stream().sorted(Comparator.comparing((JsonObject f) -> Db.s(f, "followTime")).reversed())
                    .map(f -> followRow(db, f)).collect(Collectors.toList()), r);
        });

        server.post("ml/appIndex/indexInfo", r -> {
            JsonObject menu = r.user.getAsJsonObject("menu");
            List<JsonObject> rooms = rooms(db, r), free = status(rooms, 1);
            LocalDate month = LocalDate.now().withDayOfMonth(1);
            List<JsonObject> performance = new ArrayList<>();
            for (int i = 0; i < 2; i++) {
                List<JsonObject> signed = signed(db, r, month.minusMonths(i)), before = signed(db, r, month.minusMonths(i + 1));
                double amount = signed.stream().mapToDouble(HomeApi::amount).sum(), last = before.stream().mapToDouble(HomeApi::amount).sum();
                performance.add(Db.obj("title", i == 0 ? "本月业绩" : "上月业绩", "icon", "", "totalAmount", fmt(amount),
                        "predictArea", fmt(signed.stream().mapToDouble(c -> dbl(c, "leaseArea")).sum()), "predictAreaUnit", "m²",
                        "listingsCount", String.valueOf(signed.stream().mapToInt(c -> CustomerApi.ids(c, "listingsIds").size()).sum()),
                        "monthOnMonth", last == 0 ? "" : fmt((amount - last) * 100 / last)));
            }
            return Db.obj("appMenuPermission", menu, "indexMenu", db.where("indexMenu", m -> Db.n(menu, Db.s(m, "permission")) == 1)
                            .stream().map(m -> Db.obj("index", Db.n(m, "index"), "name", Db.s(m, "name"), "icon", ""))
                            .collect(Collectors.toList()),
                    "rentalArea", fmt(area(rooms)), "rentalAreaUnit", "m²", "listingsCount", rooms.size(),
                    "freeArea", fmt(area(free)), "freeAreaUnit", "m²", "freeListingsCount", free.size(), "percent", pct(area(free), area(rooms)),
                    "monthSignArea", performance.get(0).get("predictArea"), "performance", performance);
        });

        server.post("ml/appIndex/clientList", r -> StubServer.page(db.where("buildings", b -> inFilter(r, Db.n(b, "id"))).stream()
                .map(b -> {
                    List<JsonObject> rooms = db.where("listings", l -> Db.n(l, "buildingId") == Db.n(b, "id")), free = status(rooms, 1);
                    return Db.obj("id", Db.n(b, "id"), "buildingName", Db.s(b, "buildingName"), "address", Db.s(b, "address"),
                            "photo", Db.s(b, "photo"), "rentalArea", fmt(area(rooms)), "freeArea", fmt(area(free)), "areaUnit", "m²",
                            "price", avgPrice(status(rooms, 3)), "priceUnit", priceUnit(db, status(rooms, 3)),
                            "freeListingsCount", free.size(), "status", 1);
                }).collect(Collectors.toList()), r));

        // The drawer's three tabs: every building, the user's collections, the projects (each with its buildings).
        server.post("ml/building/selectList", r -> Db.obj(
                "buildingList", db.table("buildings").stream().map(b -> menuBuilding(db, b)).collect(Collectors.toList()),
                "collectList", db.where("collections", c -> Db.n(c, "userId") == r.userId()).stream().map(c -> {
                    List<Long> ids = CustomerApi.ids(c, "buildingIds");
                    return group("id", Db.n(c, "id"), "collectName", Db.s(c, "collectName"),
                            db.where("buildings", b -> ids.contains(Db.n(b, "id"))), db);
                }).collect(Collectors.toList()),
                "projectList", db.table("projects").stream().map(p -> group("projectId", Db.n(p, "id"), "projectName",
                        Db.s(p, "projectName"), db.where("buildings", b -> Db.n(b, "projectId") == Db.n(p, "id")), db))
                        .collect(Collectors.toList())));

        // Search (type 1 listings by room number, 2 contracts by tenant or number, 3 customers by name): counts of all three,
        // and a page of each.
        server.post("ml/appIndex/search", r -> {
            String k = r.str("keyword") == null ? "" : r.str("keyword").trim();
            List<JsonObject> rooms = db.where("listings", l -> inFilter(r, Db.n(l, "buildingId")) && Db.s(l, "roomNo").contains(k));
            List<JsonObject> contracts = db.where("contracts", c -> inBuildings(db, c, r)
                    && (CustomerApi.name(db, "tenants", Db.n(c, "tenantId")) + "|" + Db.s(c, "contractNumber")).contains(k));
            List<JsonObject> guests = db.where("guests", g -> inBuildings(db, g, r) && Db.s(g, "guestName").contains(k));
            return Db.obj("listingsCount", rooms.size(), "contractCount", contracts.size(), "guestCount", guests.size(),
                    "pageListingsList", StubServer.page(rooms.stream().map(l -> ListingApi.row(db, l)).collect(Collectors.toList()), r),
                    "pageContractList", StubServer.page(contracts.stream().map(c -> contractRow(db, c)).collect(Collectors.toList()), r),
                    "pageGuestList", StubServer.page(guests.stream().map(g -> {
                        JsonObject row = CustomerApi.guestRow(db, g);
                        row.addProperty("intentionListings", CustomerApi.ids(g, "listingsIds").stream().map(id -> db.find("listings", id))
                                .filter(l -> l != null).map(l -> Db.s(l, "roomNo")).collect(Collectors.joining("、")));
                        return row;
                    }).collect(Collectors.toList()), r));
        });

        server.post("ml/appIndex/v2/operationStatistics", r -> {
            List<JsonObject> operation = new ArrayList<>();
            operation.add(Db.obj("id", 1, "name", "招商", "value", merchants(db, r)));
            operation.add(Db.obj("id", 2, "name", "合同", "value", contracts(db, r)));
            operation.add(Db.obj("id", 3, "name", "财务", "value", finance(db, r)));
            List<JsonObject> orders = db.where("workOrders", o -> inBuildings(db, o, r));
            String now = LocalDate.now() + " " + java.time.LocalTime.now().toString().substring(0, 5);
            operation.add(Db.obj("id", 4, "name", "工单", "value", Db.obj("totalCount", orders.size(),
                    "unDealCount", orders.stream().filter(o -> Db.n(o, "orderState") == 0).count(),
                    "dealingCount", orders.stream().filter(o -> Db.n(o, "orderState") == 1 || Db.n(o, "orderState") == 2).count(),
                    "finishCount", orders.stream().filter(o -> Db.n(o, "orderState") == 3).count(),
                    "closeCount", orders.stream().filter(o -> Db.n(o, "orderState") == 4).count(),
                    "overdueCount", orders.stream().filter(o -> Db.n(o, "orderState") < 3 && Db.s(o, "bookingTime").compareTo(now) < 0).count())));
            return Db.obj("operationalStatistics", operation);
        });

        // The building board: figures, status tabs (the last one is the fixed tab) and the floors with their rooms.
        server.post("ml/building/buildingSection", r -> {
            long id = Db.n(db.need("buildings", r.id("buildingId"), "楼宇"), "id");
            List<JsonObject> rooms = db.where("listings", l -> Db.n(l, "buildingId") == id);
            List<JsonObject> free = status(rooms, 1), rented = status(rooms, 3);
            return Db.obj("buildingData", Db.obj("listingsCount", rooms.size(), "freeListingsCount", free.size(),
                            "rentalArea", fmt(area(rooms)), "leaseArea", fmt(area(rented)), "rentPercent", pct(area(rented), area(rooms)),
                            "freeArea", fmt(area(free)), "percent", pct(area(free), area(rooms)), "price", avgPrice(rented),
                            "priceUnit", priceUnit(db, rented),
                            "preFinishedRate", pct(area(rented) + area(status(rooms, 2)), area(rooms))),
                    "headList", db.table("listingStatuses").stream().map(s -> Db.obj("id", Db.n(s, "id"), "name", Db.s(s, "name"),
                            "count", status(rooms, Db.n(s, "id")).size(), "color", COLORS[(int) Db.n(s, "id")])).collect(Collectors.toList()),
                    "floorInfoList", db.where("floors", f -> Db.n(f, "buildingId") == id).stream()
                            .sorted(Comparator.comparing(f -> Double.parseDouble(Db.s(f, "floorNumber"))))
                            .map(f -> Db.obj("floorName", Db.s(f, "floorName"), "floorArea", Db.s(f, "floorArea"),
                                    "listingList", rooms.stream().filter(l -> Db.n(l, "floorId") == Db.n(f, "id"))
                                            .sorted(Comparator.comparing(l -> Db.s(l, "roomNo"))).map(l -> room(db, l))
                                            .collect(Collectors.toList()))).collect(Collectors.toList()));
        });

        // The board's filter: industry and tenant (multi-select, "0" = 不限), vacant days and contract expiry (single).
        server.post("ml/building/appBuildingSearchConditions", r -> {
            long id = r.id("buildingId");
            List<JsonObject> industry = new ArrayList<>(), tenants = new ArrayList<>(), vacant = new ArrayList<>(), expiry = new ArrayList<>();
            industry.add(Db.obj("label", "不限", "value", "0"));
            db.table("industries").forEach(i -> industry.add(Db.obj("label", Db.s(i, "name"), "value", Db.s(i, "id"))));
            tenants.add(Db.obj("label", "不限", "value", "0"));
            db.table("tenants").stream().filter(t -> db.where("listings", l -> Db.n(l, "buildingId") == id).stream()
                    .anyMatch(l -> tenantIds(db, l).contains(Db.n(t, "id"))))
                    .forEach(t -> tenants.add(Db.obj("label", Db.s(t, "name"), "value", Db.s(t, "id"))));
            JsonArray days = db.one("conditions").getAsJsonArray("emptyDays");
            for (int i = 0; i < days.size(); i++) {
                vacant.add(Db.obj("label", Db.s(days.get(i).getAsJsonObject(), "label"), "value", String.valueOf(i + 1)));
            }
            for (int i = 0; i < EXPIRY.length; i++) {
                expiry.add(Db.obj("label", EXPIRY[i], "value", String.valueOf(EXPIRY_MONTHS[i])));
            }
            return Arrays.asList(Db.obj("title", "业态", "type", 1, "optionType", 2, "option", industry),
                    Db.obj("title", "商户", "type", 2, "optionType", 2, "option", tenants),
                    Db.obj("title", "空铺", "type", 3, "optionType", 1, "option", vacant),
                    Db.obj("title", "到期", "type", 4, "optionType", 1, "option", expiry));
        });

        // The ids of the building's rooms that meet every sent condition (the board masks the others).
        server.post("ml/building/buildingSearchScreen", r -> {
            long id = r.id("buildingId");
            List<JsonObject> search = new ArrayList<>();
            if (r.str("searchContent") != null) {
                StubServer.GSON.fromJson(r.str("searchContent"), JsonArray.class).forEach(e -> search.add(e.getAsJsonObject()));
            }
            String k = r.str("keyword") == null ? "" : r.str("keyword");
            List<Long> statuses = r.ids("yearId");
            return db.where("listings", l -> {
                List<JsonObject> held = held(db, l);
                double a = dbl(l, "listingsArea");
                if (Db.n(l, "buildingId") != id || !(Db.s(l, "roomNo").contains(k) || held.stream().anyMatch(c -> CustomerApi.name(db,
                        "tenants", Db.n(c, "tenantId")).contains(k))) || !statuses.isEmpty() && !statuses.contains(Db.n(l, "status"))
                        || r.str("areaMin") != null && a < Double.parseDouble(r.str("areaMin"))
                        || r.str("areaMax") != null && a > Double.parseDouble(r.str("areaMax"))
                        || (r.str("contractStartDate") != null || r.str("contractExpireDate") != null) && held.stream().noneMatch(c ->
                        Db.s(c, "startDate").compareTo(or(r.str("contractStartDate"), "")) >= 0
                                && Db.s(c, "expireDate").compareTo(or(r.str("contractExpireDate"), "9")) <= 0)) {
                    return false;
                }
                for (JsonObject s : search) {
                    List<String> values = Arrays.asList(Db.s(s, "valueList").split(","));
                    long type = Db.n(s, "type");
                    if (type == 1 && !values.contains("0") && held.stream().noneMatch(c -> values.contains(String.valueOf(
                            Db.n(db.find("tenants", Db.n(c, "tenantId")), "industryId"))))
                            || type == 2 && !values.contains("0") && tenantIds(db, l).stream().noneMatch(t -> values.contains(String.valueOf(t)))
                            || type == 3 && !vacantIn(db, l, Integer.parseInt(values.get(0)))
                            || type == 4 && held.stream().noneMatch(c -> Db.s(c, "expireDate").compareTo(LocalDate.now().toString()) >= 0
                            && Db.s(c, "expireDate").compareTo(LocalDate.now().plusMonths(Long.parseLong(values.get(0))).toString()) <= 0)) {
                        return false;
                    }
                }
                return true;
            }).stream().map(l -> Db.n(l, "id")).collect(Collectors.toList());
        });
    }

    /** A follow-up as FollowUpRecordModel (with the @-reminded users). */
    static JsonObject followRow(Db db, JsonObject f) {
        JsonObject user = db.find("users", Db.n(f, "userId")), linkman = db.find("linkmen", Db.n(f, "linkmanId"));
        return Db.obj("id", Db.n(f, "id"), "guestId", Db.n(f, "guestId"),
                "guestName", CustomerApi.name(db, "guests", Db.n(f, "guestId"), "guestName"),
                "follower", user == null ? "" : Db.s(user, "nickName"), "photo", user == null ? "" : Db.s(user, "photo"),
                "status", Db.s(f, "status"), "statusName", CustomerApi.name(db, "guestStatuses", Db.n(f, "status")),
                "linkman", linkman == null ? "" : Db.s(linkman, "name"), "communicateType", Db.s(f, "communicateType"),
                "communicateTypeName", CustomerApi.name(db, "communicateTypes", Db.n(f, "communicateType")),
                "clinchRate", Db.s(f, "clinchRate"), "followExplain", Db.s(f, "followExplain"), "followTime", Db.s(f, "followTime"),
                "nextFollowTime", Db.s(f, "nextFollowTime"), "createTime", Db.s(f, "createTime"),
                "reminderList", CustomerApi.ids(f, "reminderIds").stream().map(id -> Db.obj("id", id,
                        "userName", CustomerApi.name(db, "users", id, "nickName"))).collect(Collectors.toList()));
    }

    private static JsonObject merchants(Db db, Req r) {
        List<JsonObject> rooms = rooms(db, r), free = status(rooms, 1), rented = status(rooms, 3);
        List<JsonObject> guests = db.where("guests", g -> inBuildings(db, g, r)), held = inForce(db, r, LocalDate.now());
        LocalDate monthEnd = LocalDate.now().withDayOfMonth(1).minusDays(1);
        List<JsonObject> before = inForce(db, r, monthEnd), signed = signed(db, r, LocalDate.now().withDayOfMonth(1));
        double total = area(rooms), rate = leased(db, held) * 100 / Math.max(total, 1), price = avgContractPrice(held);
        long clinch = guests.stream().filter(g -> Db.n(g, "guestStatus") == 5).count();
        return Db.obj("listingsCount", rooms.size(), "rentalArea", fmt(total), "leaseArea", fmt(area(rented)), "rentalCount", rented.size(),
                "freeListingsCount", free.size(), "freeArea", fmt(area(free)), "percent", pct(area(free), total),
                "rentalRate", fmt(rate), "rentalRateChain", fmt(rate - leased(db, before) * 100 / Math.max(total, 1)),
                "price", fmt(price), "priceUnit", "元/㎡/天", "priceChain", pct(price - avgContractPrice(before), avgContractPrice(before)),
                "signPrice", fmt(avgContractPrice(signed)), "signPriceUnit", "元/㎡/天",
                "guestCount", guests.size(), "clinchCount", clinch, "clinchRate", pct(clinch, guests.size()),
                "planRate", pct(area(rented) + area(status(rooms, 2)), total),
                "yearPlanRate", pct(leased(db, inForce(db, r, LocalDate.now().withDayOfYear(1).plusYears(1).minusDays(1))), total));
    }

    private static JsonObject contracts(Db db, Req r) {
        LocalDate today = LocalDate.now();
        List<JsonObject> held = inForce(db, r, today);
        List<JsonObject> arrears = held.stream().filter(c -> !overdue(db, Db.n(c, "tenantId")).isEmpty()).collect(Collectors.toList());
        List<JsonObject> expired = db.where("contracts", c -> inBuildings(db, c, r) && Db.n(c, "state") == 2
                && Db.s(c, "expireDate").compareTo(today.toString()) < 0);
        return Db.obj("onRentCount", held.size(), "onRentArea", fmt(leaseArea(held)), "onRentAmount", fmt(held.stream().mapToDouble(HomeApi::amount).sum()),
                "arrearsCount", arrears.size(), "arrearsArea", fmt(leaseArea(arrears)), "arrearsAmount", fmt(arrears.stream()
                        .mapToDouble(c -> overdue(db, Db.n(c, "tenantId")).stream().mapToDouble(b -> dbl(b, "receivableAmount")).sum()).sum()),
                "expireCount", expired.size(), "expireArea", fmt(leaseArea(expired)),
                "totalAmount", fmt(db.where("contracts", c -> inBuildings(db, c, r) && signedState(c)).stream().mapToDouble(HomeApi::amount).sum()));
    }

    /** Rent of the contracts in force this year (万), against the seeded target and expenses; overdue bills; deposits held. */
    private static JsonObject finance(Db db, Req r) {
        LocalDate today = LocalDate.now(), start = today.withDayOfYear(1), end = start.plusYears(1).minusDays(1);
        List<JsonObject> year = db.where("contracts", c -> inBuildings(db, c, r) && executed(c)
                && Db.s(c, "startDate").compareTo(end.toString()) <= 0 && last(c).compareTo(start.toString()) >= 0);
        double annual = 0, income = 0, areaDays = 0, deposit = 0;
        for (JsonObject c : year) {
            annual += daily(c) * days(c, start, end);
            income += daily(c) * days(c, start, today);
            areaDays += dbl(c, "leaseArea") * days(c, start, end);
        }
        for (JsonObject c : inForce(db, r, today)) {
            for (JsonObject t : db.where("feeTerms", t -> Db.n(t, "contractId") == Db.n(c, "id") && Db.n(t, "feeTypeId") == 6)) {
                deposit += dbl(t, "amount") * (Db.n(t, "amountUnit") == 2 ? daily(c) * 365 / 12 : 1);
            }
        }
        List<JsonObject> overdue = db.where("bills", b -> Db.s(b, "receivableTime").compareTo(today.toString()) < 0
                && db.where("contracts", c -> Db.n(c, "tenantId") == Db.n(b, "payer") && inBuildings(db, c, r)).size() > 0);
        double unsettled = overdue.stream().mapToDouble(b -> dbl(b, "receivableAmount")).sum();
        JsonObject seed = db.one("finance");
        double target = dbl(seed, "revenueTarget"), spent = dbl(seed, "expenditure");
        long elapsed = ChronoUnit.DAYS.between(start, today) + 1;
        return Db.obj("estimatedRentalPrice", fmt(areaDays == 0 ? 0 : annual / areaDays), "estimatedAnnualIncome", fmt(annual / 10000),
                "revenueTarget", fmt(target), "completed", fmt(income / 10000) + "万", "estimatedCompletionRate", pct(annual / 10000, target),
                "rentalEfficiency", fmt(income / Math.max(area(rooms(db, r)), 1) / elapsed), "income", fmt(income / 10000),
                "unsettledCount", String.valueOf(overdue.stream().map(b -> Db.n(b, "payer")).distinct().count()),
                "unsettledAmount", fmt(unsettled / 10000), "expenditure", fmt(spent),
                "paymentRate", (income == 0 ? "0" : pct(income - unsettled, income)) + "%",
                "pendingRepayment", Db.s(seed, "pendingRepayment"), "cashFlow", fmt(income / 10000 - spent), "earnestMoneyBalance", fmt(deposit / 10000));
    }

    /** A room of the board (ListingListBean) with the contracts on it (ContractListBean). */
    private static JsonObject room(Db db, JsonObject l) {
        List<JsonObject> held = held(db, l);
        String unit = CustomerApi.name(db, "priceUnits", Db.n(l, "leasePriceUnit"));
        return Db.obj("listingId", Db.n(l, "id"), "roomNo", Db.s(l, "roomNo"), "listingsArea", Db.s(l, "listingsArea"),
                "color", COLORS[(int) Db.n(l, "status")], "status", Db.n(l, "status"), "contractCount", held.size(),
                "day", Db.n(l, "status") <= 2 ? ChronoUnit.DAYS.between(LocalDate.parse(Db.s(l, "freeSince")), LocalDate.now()) : 0,
                "prePrice", Db.s(l, "leasePrice"), "prePriceUnitName", unit, "contractList", held.stream().map(c -> {
                    List<JsonObject> terms = db.where("feeTerms", t -> Db.n(t, "contractId") == Db.n(c, "id"));
                    JsonObject property = terms.stream().filter(t -> Db.n(t, "feeTypeId") == 2).findFirst().orElse(null);
                    return Db.obj("contractId", Db.n(c, "id"), "name", CustomerApi.name(db, "tenants", Db.n(c, "tenantId")),
                            "roomNo", Db.s(l, "roomNo"), "leaseArea", Db.s(c, "leaseArea"), "startDate", Db.s(c, "startDate"),
                            "expireDate", Db.s(c, "expireDate"), "contractPrice", Db.s(c, "contractPrice"),
                            "contractPriceUnit", CustomerApi.name(db, "priceUnits", Db.n(c, "contractPriceUnit")),
                            "feeType", property == null ? 1 : terms.stream().anyMatch(t -> Db.n(t, "feeTypeId") == 1) ? 3 : 2,
                            "propertyPrice", property == null ? "" : Db.s(property, "price"),
                            "propertyPriceUnit", property == null ? "" : CustomerApi.name(db, "priceUnits", Db.n(property, "priceUnit")),
                            "propertyShowName", Db.n(l, "propertyStatus") == 1 ? CustomerApi.name(db, "propertyStatuses", 1) : "");
                }).collect(Collectors.toList()));
    }

    /** A contract as the search lists it (ContractModel). */
    private static JsonObject contractRow(Db db, JsonObject c) {
        return Db.obj("id", Db.n(c, "id"), "tenantName", CustomerApi.name(db, "tenants", Db.n(c, "tenantId")), "state", Db.n(c, "state"),
                "stateName", CustomerApi.name(db, "contractStates", Db.n(c, "state")), "signDate", Db.s(c, "signDate"),
                "leaseArea", Db.s(c, "leaseArea"), "startDate", Db.s(c, "startDate"), "expireDate", Db.s(c, "expireDate"),
                "surrenderTime", Db.s(c, "surrenderTime"), "contractPrice", Db.s(c, "contractPrice"),
                "contractPriceUnit", CustomerApi.name(db, "priceUnits", Db.n(c, "contractPriceUnit")));
    }

    private static JsonObject menuBuilding(Db db, JsonObject b) {
        List<JsonObject> rooms = db.where("listings", l -> Db.n(l, "buildingId") == Db.n(b, "id"));
        return Db.obj("buildingId", Db.n(b, "id"), "buildingName", Db.s(b, "buildingName"), "photo", Db.s(b, "photo"),
                "rentalArea", fmt(area(rooms)) + "m²", "rentPercent", pct(area(status(rooms, 3)), area(rooms)),
                "ablePercent", pct(area(status(rooms, 1)), area(rooms)));
    }

    private static JsonObject group(String idKey, long id, String nameKey, String name, List<JsonObject> buildings, Db db) {
        return Db.obj(idKey, id, nameKey, name, "buildingCount", buildings.size(),
                "buildingList", buildings.stream().map(b -> menuBuilding(db, b)).collect(Collectors.toList()));
    }

    /** The contracts (executing, to start, or pending approval) on the room, earliest start first. */
    private static List<JsonObject> held(Db db, JsonObject l) {
        return db.where("contracts", c -> CustomerApi.ids(c, "listingsIds").contains(Db.n(l, "id")) && Db.n(c, "state") >= 2
                && Db.n(c, "state") <= 4).stream().sorted(Comparator.comparing(c -> Db.s(c, "startDate"))).collect(Collectors.toList());
    }

    private static List<Long> tenantIds(Db db, JsonObject l) {
        return held(db, l).stream().map(c -> Db.n(c, "tenantId")).collect(Collectors.toList());
    }

    private static boolean vacantIn(Db db, JsonObject l, int option) {
        JsonObject range = db.one("conditions").getAsJsonArray("emptyDays").get(option - 1).getAsJsonObject();
        long days = ChronoUnit.DAYS.between(LocalDate.parse(Db.s(l, "freeSince")), LocalDate.now());
        return Db.n(l, "status") == 1 && days >= Db.n(range, "min") && (Db.n(range, "max") == 0 || days < Db.n(range, "max"));
    }

    /** Contracts signed (not draft, not invalid) in the month starting at {@code month}. */
    private static List<JsonObject> signed(Db db, Req r, LocalDate month) {
        String m = month.toString().substring(0, 7);
        return db.where("contracts", c -> inBuildings(db, c, r) && signedState(c) && Db.s(c, "signDate").startsWith(m));
    }

    private static boolean signedState(JsonObject c) {
        return Db.n(c, "state") != 1 && Db.n(c, "state") != 6;
    }

    /** Contracts in force on the day: executing, to start or surrendered, between start and expiry (or surrender). */
    private static List<JsonObject> inForce(Db db, Req r, LocalDate day) {
        String d = day.toString();
        return db.where("contracts", c -> inBuildings(db, c, r) && executed(c) && Db.s(c, "startDate").compareTo(d) <= 0
                && last(c).compareTo(d) >= 0);
    }

    private static boolean executed(JsonObject c) {
        return Db.n(c, "state") == 2 || Db.n(c, "state") == 3 || Db.n(c, "state") == 5;
    }

    private static String last(JsonObject c) {
        return or(Db.s(c, "surrenderTime"), Db.s(c, "expireDate"));
    }

    private static List<JsonObject> overdue(Db db, long tenantId) {
        return db.where("bills", b -> Db.n(b, "payer") == tenantId && Db.s(b, "receivableTime").compareTo(LocalDate.now().toString()) < 0);
    }

    /** Area of the distinct rooms the contracts hold. */
    private static double leased(Db db, List<JsonObject> contracts) {
        return contracts.stream().flatMap(c -> CustomerApi.ids(c, "listingsIds").stream()).distinct().map(id -> db.find("listings", id))
                .filter(l -> l != null).mapToDouble(l -> dbl(l, "listingsArea")).sum();
    }

    private static double leaseArea(List<JsonObject> contracts) {
        return contracts.stream().mapToDouble(c -> dbl(c, "leaseArea")).sum();
    }

    /** Rent per day: a daily price per ㎡, a monthly one per ㎡, or a whole monthly price (months of 365/12 days). */
    private static double daily(JsonObject c) {
        double price = dbl(c, "contractPrice"), area = dbl(c, "leaseArea");
        long unit = Db.n(c, "contractPriceUnit");
        return unit == 1 ? price * area : (unit == 2 ? price * area : price) * 12 / 365;
    }

    /** Days of the contract within [from, to]. */
    private static long days(JsonObject c, LocalDate from, LocalDate to) {
        LocalDate a = LocalDate.parse(Db.s(c, "startDate")), b = LocalDate.parse(last(c));
        a = a.isBefore(from) ? from : a;
        b = b.isAfter(to) ? to : b;
        return Math.max(0, ChronoUnit.DAYS.between(a, b) + 1);
    }

    /** The whole contract's rent. */
    private static double amount(JsonObject c) {
        return daily(c) * days(c, LocalDate.MIN, LocalDate.MAX);
    }

    private static double avgContractPrice(List<JsonObject> contracts) {
        return contracts.stream().filter(c -> Db.n(c, "contractPriceUnit") == 1 && !Db.s(c, "contractPrice").isEmpty())
                .mapToDouble(c -> dbl(c, "contractPrice")).average().orElse(0);
    }

    private static String avgPrice(List<JsonObject> rooms) {
        return rooms.isEmpty() ? "" : fmt(rooms.stream().mapToDouble(l -> dbl(l, "leasePrice")).average().orElse(0));
    }

    private static String priceUnit(Db db, List<JsonObject> rooms) {
        return rooms.isEmpty() ? "元/㎡/天" : CustomerApi.name(db, "priceUnits", Db.n(rooms.get(0), "leasePriceUnit"));
    }

    /** The rooms of the home building filter (all when none is sent). */
    private static List<JsonObject> rooms(Db db, Req r) {
        return db.where("listings", l -> inFilter(r, Db.n(l, "buildingId")));
    }

    private static boolean inFilter(Req r, long buildingId) {
        List<Long> ids = r.ids("buildingIds");
        return ids.isEmpty() || ids.contains(buildingId);
    }

    /** Whether a row with listingsIds (customer, contract, work order) has a room in the filter's buildings. */
    private static boolean inBuildings(Db db, JsonObject row, Req r) {
        return r.ids("buildingIds").isEmpty() || CustomerApi.ids(row, "listingsIds").stream().map(id -> db.find("listings", id))
                .anyMatch(l -> l != null && inFilter(r, Db.n(l, "buildingId")));
    }

    private static List<JsonObject> status(List<JsonObject> rooms, long status) {
        return rooms.stream().filter(l -> Db.n(l, "status") == status).collect(Collectors.toList());
    }

    private static double area(List<JsonObject> rooms) {
        return rooms.stream().mapToDouble(l -> dbl(l, "listingsArea")).sum();
    }

    private static double dbl(JsonObject row, String key) {
        String v = row == null ? null : Db.s(row, key);
        return v == null || v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    private static String pct(double part, double whole) {
        return whole == 0 ? "0.00" : fmt(part * 100 / whole);
    }

    private static String fmt(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    private static String or(String value, String otherwise) {
        return value == null || value.isEmpty() ? otherwise : value;
    }
}
