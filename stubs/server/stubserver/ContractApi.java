// Stand-in for the app's backend: contracts: statistics, list, detail, invalidate, copy and the 3-step create/edit with fee terms.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import stubserver.StubServer.Refusal;
import stubserver.StubServer.Req;

final class ContractApi {

    private ContractApi() {
    }

    // Endpoints this area owns (Retrofit method: path):
    // contractStatistics: ml/contract/contractStatistics, contractSearchCondition: ml/contract/appContractSearchCondition,
    // queryContractList: ml/contract/queryContractList, queryContractInfo: ml/contract/queryContractInfo,
    // invalidContract: ml/contract/invalidContract, copyContract: ml/contract/copyContract, queryContract: ml/contract/queryContract,
    // newContractSaveBaseInfo: ml/contract/newContractSaveBaseInfo, newContractSaveListings: ml/contract/newContractSaveListings,
    // queryFeeTermsList: ml/contract/feeTermsList, addFeeTerms: ml/contract/addFeeTerms, saveFeeTerms: ml/contract/saveFeeTerms,
    // querySignatoryList: ml/contract/querySignatoryList, queryBusinessInfo: ml/common/businessInfo,
    // queryTenantList: ml/contract/queryTenantList.
    // Contract states (contractStates): 1 待完善 (new, copied or refused), 4 审核中 (fee terms sent for approval), 6 已作废.
    // The list's statisticsType is the state (8 = all); its filter conditions are ids 1 跟进人, 2 楼宇, 3 续租 ("0" = all).
    static void register(StubServer server) {
        Db db = server.db;
        server.post("ml/contract/contractStatistics", r -> {
            List<JsonObject> all = db.where("contracts", c -> inBuildings(db, c, r.ids("buildingIds")));
            List<JsonObject> tabs = new ArrayList<>();
            tabs.add(tab("全部", all));
            for (JsonObject s : db.table("contractStates")) {
                tabs.add(tab(Db.s(s, "name"), all.stream().filter(c -> Db.n(c, "state") == Db.n(s, "id")).collect(Collectors.toList())));
            }
            return tabs;
        });
        server.post("ml/contract/appContractSearchCondition", r -> Arrays.asList(
                condition(1, "跟进人", 2, db.table("users"), "nickName"),
                condition(2, "所在楼宇", 2, db.table("buildings"), "buildingName"),
                Db.obj("id", 3, "title", "是否续租", "type", 3, "optionType", 1, "option", Arrays.asList(
                        Db.obj("label", "续租", "showLabel", "续租", "value", "1"), Db.obj("label", "新签", "showLabel", "新签", "value", "0")))));
        server.post("ml/contract/queryContractList", r -> {
            long type = r.num("statisticsType", 8), workbench = r.num("workbenchType", 0);
            String keyword = r.str("keyword") == null ? "" : r.str("keyword").trim();
            JsonArray search = r.str("appSearchContent") == null ? new JsonArray() : new JsonParser().parse(r.str("appSearchContent")).getAsJsonArray();
            List<JsonObject> rows = db.where("contracts", c -> inBuildings(db, c, r.ids("buildingIds"))
                    && (workbench != 0 ? WorkbenchApi.reminder(c, workbench) : type == 8 || Db.n(c, "state") == type)
                    && (keyword.isEmpty() || Db.s(c, "contractNumber").contains(keyword) || Db.s(tenant(db, c), "name").contains(keyword)
                        || rooms(db, c).stream().anyMatch(l -> Db.s(l, "roomNo").contains(keyword)))
                    && in(Db.s(c, "signDate"), r.str("signDateStart"), r.str("signDateEnd"))
                    && in(Db.s(c, "startDate"), r.str("startDateStart"), r.str("startDateEnd"))
                    && in(Db.s(c, "expireDate"), r.str("expireDateStart"), r.str("expireDateEnd"))
                    && in(Db.s(c, "surrenderTime"), r.str("surrenderTimeStart"), r.str("surrenderTimeEnd"))
                    && months(c) >= r.num("durationStart", 0) && months(c) <= r.num("durationEnd", Long.MAX_VALUE)
                    && matches(db, c, search));
            rows.sort(Comparator.comparing((JsonObject c) -> Db.s(c, "createTime")).reversed());
            return StubServer.page(rows.stream().map(c -> listRow(db, c)).collect(Collectors.toList()), r);
        });
        server.post("ml/contract/queryContractInfo", r -> details(db, db.need("contracts", r.id("contractId"), "合同")));
        server.post("ml/contract/invalidContract", r -> {
            JsonObject c = db.need("contracts", r.id("contractId"), "合同");
            c.addProperty("state", 6);
            c.addProperty("invalidReason", r.str("invalidReason"));
            r.message = "合同已作废";
            return null;
        });
        server.post("ml/contract/copyContract", r -> {
            JsonObject from = db.need("contracts", r.id("contractId"), "合同"), c = from.deepCopy();
            c.addProperty("contractNumber", "");
            c.addProperty("state", 1);
            c.addProperty("renewal", 0);
            c.addProperty("surrenderTime", "");
            c.addProperty("createUserId", r.userId());
            c.addProperty("createTime", now());
            db.insert("contracts", c);
            for (JsonObject t : terms(db, from)) {
                JsonObject copy = t.deepCopy();
                copy.addProperty("contractId", Db.n(c, "id"));
                db.insert("feeTerms", copy);
            }
            return Db.obj("contractId", Db.n(c, "id"));
        });
        server.post("ml/contract/queryContract", r -> {
            JsonObject c = r.str("contractId") == null ? null : db.need("contracts", r.id("contractId"), "合同");
            return c == null ? Db.obj("followerList", followers(db), "areaUnit", 1,
                    "areaUnitSelect", selects(db, "areaUnit"), "tenant", tenantBean(db, null)) : contractBean(db, c);
        });
        server.post("ml/contract/querySignatoryList", r -> signatories(db, db.need("tenants", r.id("tenantId"), "租户")));
        server.post("ml/common/businessInfo", r -> {
            JsonObject t = db.need("tenants", r.id("tenantId"), "租户");
            r.message = "已同步工商信息";
            return Db.obj("legalPerson", Db.s(t, "legalPerson"), "industryId", Db.s(t, "industryId"), "industrySelect", options(db, "industries"));
        });
        server.post("ml/contract/queryTenantList", r -> db.table("tenants").stream()
                .map(t -> Db.obj("value", Db.n(t, "id"), "label", Db.s(t, "name"))).collect(Collectors.toList()));
        server.post("ml/contract/newContractSaveBaseInfo", r -> {
            long id = r.num("contractId", 0);
            String number = r.need("contractNumber");
            if (!db.where("contracts", o -> Db.n(o, "id") != id && Db.n(o, "state") != 6 && number.equals(Db.s(o, "contractNumber"))).isEmpty()) {
                throw new Refusal("合同编号已存在：" + number);
            }
            db.need("tenants", r.id("tenantId"), "租户");
            db.need("users", r.id("followerId"), "跟进人");
            JsonObject c = id != 0 ? db.need("contracts", id, "合同") : db.insert("contracts", Db.obj("state", 1, "areaUnit", 1,
                    "contractPrice", "", "contractPriceUnit", 1, "listingsIds", new JsonArray(), "labelIds", new JsonArray(), "renewal", 0,
                    "surrenderTime", "", "createUserId", r.userId(), "createTime", now()));
            for (String key : Arrays.asList("contractNumber", "leaseArea", "signDate", "startDate", "expireDate")) {
                c.addProperty(key, r.need(key));
            }
            c.addProperty("legalPerson", r.str("legalPerson") == null ? "" : r.str("legalPerson"));
            for (String key : Arrays.asList("tenantId", "followerId", "industryId", "signatory")) {
                c.addProperty(key, r.num(key, 0));
            }
            r.message = "保存成功";
            return Db.obj("contractId", Db.n(c, "id"));
        });
        server.post("ml/contract/newContractSaveListings", r -> {
            JsonObject c = db.need("contracts", r.id("contractId"), "合同");
            List<Long> ids = r.ids("listingsList");
            if (ids.isEmpty()) {
                throw new Refusal("请选择房源");
            }
            ids.forEach(id -> db.need("listings", id, "房源"));
            c.add("listingsIds", StubServer.GSON.toJsonTree(ids));
            r.message = "保存成功";
            return Db.obj("contractId", Db.n(c, "id"));
        });
        server.post("ml/contract/feeTermsList", r -> {
            JsonObject c = db.need("contracts", r.id("contractId"), "合同");
            JsonArray types = new JsonArray();
            for (JsonObject type : db.table("contractTermsTypes")) {
                types.add(Db.obj("contractTermsTypeId", Db.n(type, "id"), "termsTypeName", Db.s(type, "name"),
                        "termsPermissions", Db.n(type, "termsPermissions"), "feeTerms", feeTermsBean(db, c, Db.obj("contractTermsTypeId", Db.n(type, "id")))));
            }
            return Db.obj("contractId", Db.n(c, "id"), "contractListings", rooms(db, c).stream().map(l -> room(db, l, true)).collect(Collectors.toList()),
                    "feeTerms", terms(db, c).stream().map(t -> feeTermsBean(db, c, t)).collect(Collectors.toList()), "termsTypeListSelect", types);
        });
        server.post("ml/contract/addFeeTerms", r -> {
            JsonObject c = db.need("contracts", r.id("contractId"), "合同");
            JsonObject type = db.need("contractTermsTypes", r.id("contractTermsTypeId"), "条款类型");
            return feeTermsBean(db, c, db.insert("feeTerms", Db.obj("contractId", Db.n(c, "id"), "contractTermsTypeId", Db.n(type, "id"),
                    "feeTypeId", Db.n(type, "feeTypeId"))));
        });
        server.post("ml/contract/saveFeeTerms", r -> saveFeeTerms(db, r));
    }

    /** Replaces the contract's fee terms with the sent ones, then sends the contract for approval (an approval row and a message). */
    private static Object saveFeeTerms(Db db, Req r) {
        JsonArray params = new JsonParser().parse(r.need("params")).getAsJsonArray();
        if (params.size() == 0) {
            throw new Refusal("请添加条款");
        }
        JsonObject c = db.need("contracts", Db.n(params.get(0).getAsJsonObject(), "contractId"), "合同");
        List<Long> kept = new ArrayList<>();
        boolean priced = false;
        for (JsonElement e : params) {
            JsonObject p = e.getAsJsonObject();
            JsonObject type = db.need("contractTermsTypes", Db.n(p, "contractTermsTypeId"), "条款类型");
            JsonObject t = db.find("feeTerms", Db.n(p, "feeTermsId"));
            if (t == null || Db.n(t, "contractId") != Db.n(c, "id")) {
                t = db.insert("feeTerms", Db.obj("contractId", Db.n(c, "id")));
            }
            JsonArray lease = p.has("leaseList") ? p.getAsJsonArray("leaseList") : p.has("propertyList") ? p.getAsJsonArray("propertyList") : new JsonArray();
            JsonObject first = lease.size() > 0 ? lease.get(0).getAsJsonObject() : new JsonObject();
            t.add("listingsIds", StubServer.GSON.toJsonTree(ids(Db.s(p, "listingsList"))));
            t.addProperty("contractTermsTypeId", Db.n(type, "id"));
            t.addProperty("feeTypeId", Db.n(type, "feeTypeId"));
            t.addProperty("leaseArea", Db.s(p, "leaseArea"));
            t.addProperty("amount", Db.s(p, "amount") == null ? "" : Db.s(p, "amount"));
            t.addProperty("amountUnit", Db.n(p, "amountUnit"));
            for (String key : Arrays.asList("startTime", "endTime", "price")) {
                t.addProperty(key, Db.s(first, key) == null ? "" : Db.s(first, key));
            }
            for (String key : Arrays.asList("priceUnit", "paymentCycle", "paymentTime")) {
                t.addProperty(key, Db.n(first, key));
            }
            t.add("lease", lease);
            t.add("increase", p.has("increase") ? p.get("increase") : new JsonArray());
            t.add("discount", p.has("discount") ? p.get("discount") : new JsonArray());
            kept.add(Db.n(t, "id"));
            if (Db.n(type, "termsPermissions") == 1 && first.has("price") && !priced) {
                c.addProperty("contractPrice", Db.s(first, "price"));
                c.addProperty("contractPriceUnit", Db.n(first, "priceUnit"));
                priced = true;
            }
        }
        db.table("feeTerms").removeIf(t -> Db.n(t, "contractId") == Db.n(c, "id") && !kept.contains(Db.n(t, "id")));
        c.addProperty("state", 4);
        String now = now();
        long eventType = Db.n(c, "renewal") == 1 ? 2 : 1;
        String summary = Db.s(tenant(db, c), "name") + (eventType == 2 ? " 续签 " : " 新签 ")
                + rooms(db, c).stream().map(l -> Db.s(l, "roomNo")).collect(Collectors.joining("、"));
        JsonArray process = new JsonArray();
        for (JsonElement checker : db.one("approvalFlow").getAsJsonArray("checkerIds")) {
            if (checker.getAsLong() != r.userId()) {
                process.add(Db.obj("checkerId", checker.getAsLong(), "checkState", process.size() == 0 ? 1 : 2, "suggest", "", "checkFinishTime", ""));
            }
        }
        long checker = Db.n(process.get(0).getAsJsonObject(), "checkerId");
        JsonObject approval = db.insert("approvals", Db.obj("contractId", Db.n(c, "id"), "checkType", 1, "eventType", eventType, "checkState", 1,
                "initiatorId", r.userId(), "initiateTime", now, "currentCheckerId", checker, "summary", summary, "remark", "",
                "checkFinishTime", "", "process", process));
        db.insert("messages", Db.obj("userId", checker, "category", 1, "type", 2, "content", Db.s(r.user, "nickName") + "提交了合同审批：" + summary,
                "referId", Db.n(approval, "id"), "readFlag", 1, "createTime", now));
        r.message = "提交成功";
        return null;
    }

    /** The contract detail (ContractDetailsModel): tenant, base info, rooms, fee terms and remarks. */
    static JsonObject details(Db db, JsonObject c) {
        JsonObject t = tenant(db, c), signatory = db.find("linkmen", Db.n(c, "signatory"));
        List<JsonObject> rooms = rooms(db, c);
        JsonObject model = Db.obj("tenantInfo", Db.obj("name", Db.s(t, "name"), "legalPerson", or(Db.s(c, "legalPerson"), Db.s(t, "legalPerson")),
                "industryName", name(db, "industries", Db.n(c, "industryId") != 0 ? Db.n(c, "industryId") : Db.n(t, "industryId")),
                "signatoryName", signatory == null ? Db.s(t, "signatory") : Db.s(signatory, "name")),
                "contractBaseInfo", Db.obj("contractNumber", Db.s(c, "contractNumber"), "nickName", name(db, "users", Db.n(c, "followerId")),
                        "createNickName", name(db, "users", Db.n(c, "createUserId")), "state", Db.n(c, "state"),
                        "stateName", name(db, "contractStates", Db.n(c, "state")), "signDate", Db.s(c, "signDate"), "startDate", Db.s(c, "startDate"),
                        "expireDate", Db.s(c, "expireDate"), "leaseArea", Db.s(c, "leaseArea"), "areaUnit", name(db, "areaUnits", Db.n(c, "areaUnit")),
                        "surrenderTime", Db.s(c, "surrenderTime")),
                "feeTermsInfo", terms(db, c).stream().map(term -> termInfo(db, c, term)).collect(Collectors.toList()),
                "remarkList", CustomerApi.remarks(db, 8, Db.n(c, "id")));
        if (!rooms.isEmpty()) {
            JsonObject b = db.find("buildings", Db.n(rooms.get(0), "buildingId"));
            model.add("contractListingsInfo", Db.obj("photo", Db.s(b, "photo"), "buildingName", Db.s(b, "buildingName"), "address", Db.s(b, "address"),
                    "listingsList", rooms.stream().map(l -> Db.obj("listingsId", Db.n(l, "id"), "roomNo", Db.s(l, "roomNo"),
                            "floorName", Db.s(db.find("floors", Db.n(l, "floorId")), "floorName"), "area", Db.s(l, "listingsArea")))
                            .collect(Collectors.toList())));
        }
        return model;
    }

    /** One fee term as the detail shows it (FeeTermsInfo), with labels in place of codes. */
    private static JsonObject termInfo(Db db, JsonObject c, JsonObject t) {
        JsonObject type = db.find("contractTermsTypes", Db.n(t, "contractTermsTypeId")), content = type.getAsJsonObject("content");
        long perm = Db.n(type, "termsPermissions");
        JsonObject info = Db.obj("termsTypeName", Db.s(type, "name"), "feeTypeName", name(db, "feeTypes", Db.n(t, "feeTypeId")),
                "feeTermsBaseInfo", Db.obj("feeTermsListings", termRooms(db, t).stream().map(l -> Db.s(db.find("buildings", Db.n(l, "buildingId")), "buildingName")
                        + "/" + Db.s(db.find("floors", Db.n(l, "floorId")), "floorName") + "/" + Db.s(l, "roomNo")).collect(Collectors.joining("、")),
                        "leaseArea", Db.s(t, "leaseArea"), "areaWithUnit", Db.s(t, "leaseArea") + "㎡"));
        if (Db.n(content, "earnestMoney") == 1) {
            info.add("earnestMoneyInfo", Db.obj("earnestMoneyTypeName", label(db, "earnestMoneyType", 1),
                    "amountWitUnit", Db.s(t, "amount") + label(db, "amountUnit", Db.n(t, "amountUnit"))));
        }
        String leaseName = Db.s(content, perm == 1 ? "leaseName" : "propertyLeaseName");
        if (leaseName != null) {
            info.add("leaseInfoList", StubServer.GSON.toJsonTree(Arrays.asList(Db.obj("title", leaseName, "leaseInfo", lines(c, t).stream()
                    .map(l -> Db.obj("leaseType", perm == 1 ? 1 : 2, "rentCalculationMethod", label(db, "rentCalculationMethod", Db.n(l, "rentCalculationMethod")),
                            "startTime", Db.s(l, "startTime"), "endTime", Db.s(l, "endTime"),
                            "paymentTime", Db.n(l, "paymentTime") < 0 ? "" : label(db, "paymentTimeMethod", Db.n(l, "paymentTimeMethod")) + Db.n(l, "paymentTime") + "天",
                            "basePrice", Db.s(l, "price") + label(db, "priceUnit", Db.n(l, "priceUnit")), "includingProperty", Db.n(l, "includingProperty"),
                            "numberOfDays", Db.n(l, "numberOfDays"), "paymentCycle", Db.n(l, "paymentCycle") + "个月",
                            "leaseDivisionMethod", label(db, "leaseDivisionMethod", Db.n(l, "leaseDivisionMethod")),
                            "basePropertyPrice", Db.n(l, "includingProperty") == 1 ? Db.s(l, "propertyPrice") + label(db, "priceUnit", Db.n(l, "propertyPriceUnit")) : ""))
                    .collect(Collectors.toList())))));
        }
        info.add("increaseInfo", StubServer.GSON.toJsonTree(rows(t, "increase").stream().map(i -> Db.obj("increaseTime", Db.s(i, "increaseTime"),
                "increasingAmount", Db.s(i, "increasingAmount") + label(db, "increasingUnit", Db.n(i, "increasingUnit")),
                "increasingUnit", label(db, "increasingUnit", Db.n(i, "increasingUnit")))).collect(Collectors.toList())));
        info.add("discountInfo", StubServer.GSON.toJsonTree(rows(t, "discount").stream().map(d -> Db.obj("offerType", label(db, "offerType", Db.n(d, "offerType")),
                "offerTypeId", Db.n(d, "offerType"), "periodInRentName", Db.n(d, "periodInRent") == 1 ? "是" : "否", "startPeriod", Db.n(d, "startPeriod"),
                "periodLength", Db.n(d, "periodLength"), "offProportion", Db.s(d, "offProportion"), "freeAmount", Db.s(d, "freeAmount"),
                "freePrice", Db.s(d, "freePrice"), "remark", Db.s(d, "remark"), "startTime", Db.s(d, "startTime"), "endTime", Db.s(d, "endTime")))
                .collect(Collectors.toList())));
        return info;
    }

    /** A fee term for the wizard's third step (FeeTermsModel); a row without id is the template of a new term of its type. */
    private static JsonObject feeTermsBean(Db db, JsonObject c, JsonObject t) {
        JsonObject type = db.find("contractTermsTypes", Db.n(t, "contractTermsTypeId")), content = type.getAsJsonObject("content");
        long perm = Db.n(type, "termsPermissions");
        JsonArray lines = new JsonArray();
        if (Db.n(content, perm == 1 ? "lease" : "propertyLease") == 1) {
            for (JsonObject l : lines(c, t)) {
                for (String key : Arrays.asList("rentCalculationMethod", "priceUnit", "paymentTimeMethod", "paymentTimeUnit", "billingType",
                        "leaseDivisionMethod", "includingProperty", "propertyPriceUnit")) {
                    l.add(key + "Select", selects(db, key));
                }
                lines.add(l);
            }
        }
        return Db.obj("feeTermsId", Db.n(t, "id"), "contractTermsTypeId", Db.n(type, "id"), "termsTypeName", Db.s(type, "name"),
                "termsPermissions", perm, "termsPermissionsName", perm == 1 ? "商管" : "物管", "leaseArea", Db.s(t, "leaseArea"),
                "areaUnit", 1, "areaUnitSelect", selects(db, "areaUnit"), "feeTermsListings", t.get("listingsIds"), "addContractTermsContent", content,
                perm == 1 ? "leaseList" : "propertyList", lines,
                "earnestMoney", Db.obj("amount", Db.s(t, "amount"), "amountUnit", Db.n(t, "amountUnit"), "amountUnitSelect", selects(db, "amountUnit"),
                        "currency", 1, "currencySelect", selects(db, "currency"), "earnestMoneyTypeId", 1, "earnestMoneyTypeSelect", selects(db, "earnestMoneyType")),
                "increase", rows(t, "increase").stream().peek(i -> i.add("increasingUnitSelect", selects(db, "increasingUnit"))).collect(Collectors.toList()),
                "increasingUnitSelect", selects(db, "increasingUnit"),
                "discount", rows(t, "discount").stream().peek(d -> d.add("offerTypeSelect", selects(db, "offerType"))).collect(Collectors.toList()),
                "offerTypeSelect", selects(db, "offerType"));
    }

    /** The lease lines of a term; a seeded term keeps its one line flat, a new term starts with one line over the contract's dates. */
    private static List<JsonObject> lines(JsonObject c, JsonObject t) {
        if (t.has("lease")) {
            return rows(t, "lease");
        }
        return new ArrayList<>(Arrays.asList(Db.obj("startTime", or(Db.s(t, "startTime"), Db.s(c, "startDate")),
                "endTime", or(Db.s(t, "endTime"), Db.s(c, "expireDate")), "price", Db.s(t, "price"), "priceUnit", Math.max(1, Db.n(t, "priceUnit")),
                "paymentCycle", t.has("paymentCycle") ? Db.n(t, "paymentCycle") : -1, "paymentTime", t.has("paymentTime") ? Db.n(t, "paymentTime") : -1,
                "rentCalculationMethod", 1, "paymentTimeMethod", 1, "paymentTimeUnit", 1, "billingType", 1, "leaseDivisionMethod", 1,
                "includingProperty", 0, "propertyPriceUnit", 1, "numberOfDays", 365)));
    }

    /** Copies of the objects in an array field of a row (none when absent). */
    private static List<JsonObject> rows(JsonObject row, String key) {
        List<JsonObject> out = new ArrayList<>();
        if (row.has(key)) {
            row.getAsJsonArray(key).forEach(e -> out.add(e.getAsJsonObject().deepCopy()));
        }
        return out;
    }

    /** A list row (ContractListHomeBean). */
    private static JsonObject listRow(Db db, JsonObject c) {
        List<JsonObject> rooms = rooms(db, c);
        long days = ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(Db.s(c, "expireDate")));
        JsonArray labels = new JsonArray(), types = new JsonArray();
        for (JsonElement id : c.getAsJsonArray("labelIds")) {
            JsonObject label = db.find("labels", id.getAsLong());
            labels.add(Db.obj("labelId", id.getAsLong(), "labelName", Db.s(label, "labelName")));
            types.add(Db.s(label, "labelName"));
        }
        boolean renewed = db.table("contracts").stream().anyMatch(o -> o != c && Db.n(o, "renewal") == 1 && Db.n(o, "state") != 6
                && Db.n(o, "tenantId") == Db.n(c, "tenantId") && Db.s(o, "startDate").compareTo(Db.s(c, "expireDate")) > 0);
        return Db.obj("contractId", Db.n(c, "id"), "name", Db.s(tenant(db, c), "name"), "leaseArea", Db.s(c, "leaseArea"),
                "areaUnit", name(db, "areaUnits", Db.n(c, "areaUnit")), "industryName", name(db, "industries", Db.n(tenant(db, c), "industryId")),
                "signDate", Db.s(c, "signDate"), "startDate", Db.s(c, "startDate"), "expireDate", Db.s(c, "expireDate"),
                "surrenderTime", Db.s(c, "surrenderTime"), "state", Db.s(c, "state"), "stateName", name(db, "contractStates", Db.n(c, "state")),
                "contractPrice", Db.s(c, "contractPrice"), "contractPriceUnit", name(db, "priceUnits", Db.n(c, "contractPriceUnit")),
                "nickName", name(db, "users", Db.n(c, "followerId")), "renewal", Db.n(c, "renewal"), "leaseRenewed", renewed ? 1 : 0,
                "buildingName", rooms.isEmpty() ? "" : name(db, "buildings", Db.n(rooms.get(0), "buildingId")),
                "roomNoName", rooms.stream().map(l -> Db.s(l, "roomNo")).collect(Collectors.joining("、")), "expireDays", days,
                "expireFlag", Db.n(c, "state") == 2 && days <= 90 ? (days < 0 ? "已到期" : days + "天后到期") : "",
                "contractLabelList", labels, "contractType", types);
    }

    /** A status tab (ContractTabModel): count and summed lease area. */
    private static JsonObject tab(String title, List<JsonObject> contracts) {
        BigDecimal area = contracts.stream().map(c -> new BigDecimal(Db.s(c, "leaseArea"))).reduce(BigDecimal.ZERO, BigDecimal::add);
        return Db.obj("title", title, "count", contracts.size(), "area", area.stripTrailingZeros().toPlainString(), "areaUnit", "㎡", "unit", "份");
    }

    /** A filter condition (ContactFilterSelectModel) whose options are table rows, after "全部" ("0"). */
    private static JsonObject condition(int id, String title, int optionType, List<JsonObject> rows, String key) {
        List<JsonObject> options = new ArrayList<>();
        options.add(Db.obj("label", "全部", "showLabel", "全部", "value", "0"));
        rows.forEach(o -> options.add(Db.obj("label", Db.s(o, key), "showLabel", Db.s(o, key), "value", Db.s(o, "id"))));
        return Db.obj("id", id, "title", title, "type", id, "optionType", optionType, "option", options);
    }

    /** Whether the contract meets the filter popup's choices [{id, valueList}]. */
    private static boolean matches(Db db, JsonObject c, JsonArray search) {
        for (JsonElement e : search) {
            long id = Db.n(e.getAsJsonObject(), "id");
            List<String> values = Arrays.asList(String.valueOf(Db.s(e.getAsJsonObject(), "valueList")).split(","));
            Predicate<Long> in = v -> values.contains(String.valueOf(v));
            if (id == 3 ? !in.test(Db.n(c, "renewal")) : !values.contains("0") && (id == 1 ? !in.test(Db.n(c, "followerId"))
                    : rooms(db, c).stream().noneMatch(l -> in.test(Db.n(l, "buildingId"))))) {
                return false;
            }
        }
        return true;
    }

    private static boolean inBuildings(Db db, JsonObject c, List<Long> buildingIds) {
        return buildingIds.isEmpty() || rooms(db, c).stream().anyMatch(l -> buildingIds.contains(Db.n(l, "buildingId")));
    }

    /** Whether a yyyy-MM-dd date lies in [from, to]; an empty bound is open, an empty date fails any bound. */
    private static boolean in(String date, String from, String to) {
        boolean noFrom = from == null || from.isEmpty(), noTo = to == null || to.isEmpty();
        return noFrom && noTo || date != null && !date.isEmpty() && (noFrom || date.compareTo(from) >= 0) && (noTo || date.compareTo(to) <= 0);
    }

    /** The contract's length in whole months (2025-07-01 to 2028-06-30 is 36). */
    private static long months(JsonObject c) {
        return Period.between(LocalDate.parse(Db.s(c, "startDate")), LocalDate.parse(Db.s(c, "expireDate")).plusDays(1)).toTotalMonths();
    }

    /** The wizard's first step (NewContractInfoModel) of a saved contract. */
    private static JsonObject contractBean(Db db, JsonObject c) {
        return Db.obj("contractNumber", Db.s(c, "contractNumber"), "followerId", Db.n(c, "followerId"), "followerList", followers(db),
                "leaseArea", Db.s(c, "leaseArea"), "signDate", Db.s(c, "signDate"), "startDate", Db.s(c, "startDate"), "expireDate", Db.s(c, "expireDate"),
                "areaUnit", Db.n(c, "areaUnit"), "areaUnitSelect", selects(db, "areaUnit"), "tenant", tenantBean(db, c),
                "contractListingsList", c.get("listingsIds"), "selectListingsList", rooms(db, c).stream().map(l -> room(db, l, false)).collect(Collectors.toList()));
    }

    /** The tenant part of the first step (TenantBean); ids as text, as the screen compares them. */
    private static JsonObject tenantBean(Db db, JsonObject c) {
        JsonObject t = c == null ? null : db.find("tenants", Db.n(c, "tenantId"));
        long industry = c == null ? 0 : Db.n(c, "industryId") != 0 ? Db.n(c, "industryId") : Db.n(t, "industryId");
        return Db.obj("tenantId", t == null ? null : Db.s(t, "id"), "tenantSelect", options(db, "tenants"),
                "industryId", industry == 0 ? null : String.valueOf(industry), "industrySelect", options(db, "industries"),
                "legalPerson", t == null ? null : or(Db.s(c, "legalPerson"), Db.s(t, "legalPerson")),
                "signatory", c == null || Db.n(c, "signatory") == 0 ? null : String.valueOf(Db.n(c, "signatory")),
                "signatorySelect", t == null ? null : signatories(db, t));
    }

    /** A tenant's signatories: the contacts of the customer it was made from. */
    private static List<JsonObject> signatories(Db db, JsonObject t) {
        return db.where("linkmen", l -> Db.n(t, "guestId") != 0 && Db.n(l, "linkmanType") == 1 && Db.n(l, "referId") == Db.n(t, "guestId")).stream()
                .map(l -> Db.obj("label", Db.s(l, "name"), "value", Db.n(l, "id"))).collect(Collectors.toList());
    }

    private static List<JsonObject> followers(Db db) {
        return db.table("users").stream().map(u -> Db.obj("followerId", Db.n(u, "id"), "nickName", Db.s(u, "nickName"))).collect(Collectors.toList());
    }

    /** A room as the wizard reads it (NewContractSelectListingModel, ContractListingModel); the term rows show "%s层", so they get the floor number. */
    private static JsonObject room(Db db, JsonObject l, boolean floorNumber) {
        JsonObject f = db.find("floors", Db.n(l, "floorId"));
        return Db.obj("buildingId", Db.n(l, "buildingId"), "buildingName", name(db, "buildings", Db.n(l, "buildingId")), "floorId", Db.n(l, "floorId"),
                "floorName", Db.s(f, floorNumber ? "floorNumber" : "floorName"), "floorNumber", Db.s(f, "floorNumber"), "floorArea", Db.s(f, "floorArea"),
                "listingsId", Db.n(l, "id"), "roomNo", Db.s(l, "roomNo"), "listingsArea", Db.s(l, "listingsArea"));
    }

    private static JsonObject tenant(Db db, JsonObject c) {
        JsonObject t = db.find("tenants", Db.n(c, "tenantId"));
        return t == null ? new JsonObject() : t;
    }

    private static List<JsonObject> rooms(Db db, JsonObject c) {
        return termRooms(db, Db.obj("listingsIds", c.get("listingsIds")));
    }

    private static List<JsonObject> termRooms(Db db, JsonObject row) {
        List<JsonObject> out = new ArrayList<>();
        if (row.get("listingsIds") != null && row.get("listingsIds").isJsonArray()) {
            row.getAsJsonArray("listingsIds").forEach(id -> out.add(db.find("listings", id.getAsLong())));
        }
        out.removeIf(l -> l == null);
        return out;
    }

    private static List<JsonObject> terms(Db db, JsonObject c) {
        return db.where("feeTerms", t -> Db.n(t, "contractId") == Db.n(c, "id"));
    }

    /** [{label, value}] options (ContractSelectModel) of a code list: a dictionary table or a list of contractSelects. */
    private static JsonElement selects(Db db, String key) {
        return key.endsWith("riceUnit") ? options(db, "priceUnits") : key.equals("areaUnit") ? options(db, "areaUnits")
                : db.one("contractSelects").get(key);
    }

    private static JsonArray options(Db db, String table) {
        JsonArray out = new JsonArray();
        db.table(table).forEach(row -> out.add(Db.obj("label", Db.s(row, "name"), "value", Db.n(row, "id"))));
        return out;
    }

    private static String label(Db db, String key, long value) {
        for (JsonElement e : selects(db, key).getAsJsonArray()) {
            if (Db.n(e.getAsJsonObject(), "value") == value) {
                return Db.s(e.getAsJsonObject(), "label");
            }
        }
        return "";
    }

    /** The name of a dictionary row (nickName for users, buildingName for buildings), "" when absent. */
    private static String name(Db db, String table, long id) {
        JsonObject row = db.find(table, id);
        return row == null ? "" : Db.s(row, table.equals("users") ? "nickName" : table.equals("buildings") ? "buildingName" : "name");
    }

    private static List<Long> ids(String text) {
        List<Long> out = new ArrayList<>();
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\d+").matcher(text == null ? "" : text);
        while (m.find()) {
            out.add(Long.parseLong(m.group()));
        }
        return out;
    }

    private static String or(String value, String otherwise) {
        return value == null || value.isEmpty() ? otherwise : value;
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }
}
