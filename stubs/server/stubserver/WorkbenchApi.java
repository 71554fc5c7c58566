// Stand-in for the app's backend: the workbench, contract approvals and messages.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import stubserver.StubServer.Refusal;
import stubserver.StubServer.Req;

final class WorkbenchApi {

    private static final String[] REMINDERS = {"临期合同", "本月到期合同", "半年内到期合同"};
    private static final String[] CHECKS = {"我发起的待审批", "待我审批", "我已审批"};

    private WorkbenchApi() {
    }

    // queryAppMsgCount is served by SessionApi; queryCheckProcessList (ml/workbench/queryCheckProcessList) has no caller in the app.
    static void register(StubServer server) {
        Db db = server.db;
        server.post("ml/appIndex/queryWorkBenchAndroid", r -> {
            JsonObject menu = r.user.getAsJsonObject("menu"), model = new JsonObject();
            long me = r.userId();
            if (menu.get("contract").getAsInt() == 1) {
                List<JsonObject> contracts = db.where("contracts", c -> inBuildings(db, c, r));
                JsonArray list = new JsonArray();
                for (int type = 2; type <= 4; type++) {
                    BigDecimal area = BigDecimal.ZERO;
                    int count = 0;
                    for (JsonObject c : contracts) {
                        if (reminder(c, type)) {
                            area = area.add(new BigDecimal(Db.s(c, "leaseArea")));
                            count++;
                        }
                    }
                    list.add(Db.obj("title", REMINDERS[type - 2], "contractCount", count,
                            "area", count == 0 ? "" : area.stripTrailingZeros().toPlainString()));
                }
                model.add("contractBenchList", Db.obj("count", contracts.stream().filter(c -> reminder(c, 1)).count(), "list", list));
                List<JsonObject> approvals = db.where("approvals", a -> inBuildings(db, contract(db, a), r));
                JsonArray checks = new JsonArray();
                for (int type = 1; type <= 3; type++) {
                    int t = type;
                    long n = approvals.stream().filter(a -> ofType(a, t, me) && (t != 1 || Db.n(a, "checkState") == 1)).count();
                    checks.add(Db.obj("title", CHECKS[type - 1], "cont", String.valueOf(n)));
                }
                int second = db.one("approvalFlow").getAsJsonArray("checkerIds").contains(new JsonPrimitive(me)) ? 1 : 0;
                int third = second == 1 || db.table("approvals").stream().anyMatch(a -> ofType(a, 3, me)) ? 1 : 0;
                model.add("contractCheck", Db.obj("jumpType", second + third == 2 ? 1 : 2, "firstTab", 1, "secondTab", second,
                        "thirdTab", third, "list", checks));
            }
            if (menu.get("workOrder").getAsInt() == 1) {
                JsonArray list = new JsonArray();
                for (JsonObject type : db.table("workOrderTypes")) {
                    List<JsonObject> open = db.where("workOrders", o -> Db.n(o, "orderType") == Db.n(type, "id")
                            && Db.n(o, "handler") == me && Db.n(o, "orderState") < 3 && inBuildings(db, o, r));
                    long urgent = open.stream().filter(o -> Db.n(o, "expedited") == 1).count();
                    list.add(Db.obj("orderType", Db.n(type, "id"), "orderTypeName", Db.s(type, "name"), "orderCount", open.size(),
                            "expedited", urgent > 0 ? 1 : 0, "expeditedCount", urgent));
                }
                model.add("workOrderBenchList", Db.obj("list", list));
            }
            return model;
        });
        server.post("ml/appIndex/checkSearchCondition", r -> db.table("checkConditions"));
        server.post("ml/appIndex/queryContractCheckList", r -> {
            long type = r.num("type", 1), me = r.userId();
            String from = r.str("initiateTimeStart"), to = r.str("initiateTimeEnd");
            JsonArray search = r.str("appSearchContent") == null ? new JsonArray()
                    : new JsonParser().parse(r.str("appSearchContent")).getAsJsonArray();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : db.table("approvals")) {
                String day = Db.s(a, "initiateTime").substring(0, 10);
                if (ofType(a, type, me) && inBuildings(db, contract(db, a), r) && matches(db, a, search)
                        && (from == null || day.compareTo(from) >= 0) && (to == null || day.compareTo(to) <= 0)) {
                    rows.add(a);
                }
            }
            rows.sort(Comparator.comparing((JsonObject a) -> Db.s(a, "initiateTime")).reversed());
            List<JsonObject> records = new ArrayList<>();
            for (JsonObject a : rows) {
                records.add(Db.obj("id", Db.n(a, "id"), "contractId", Db.n(a, "contractId"), "summary", Db.s(a, "summary"),
                        "checkState", Db.n(a, "checkState"), "checkStateName", name(db, "checkStates", a, "checkState"),
                        "checkType", Db.n(a, "checkType"), "checkTypeName", name(db, "checkTypes", a, "checkType"),
                        "eventType", Db.n(a, "eventType"), "eventTypeName", name(db, "checkEventTypes", a, "eventType"),
                        "initiatorId", Db.n(a, "initiatorId"), "initiator", nick(db, Db.n(a, "initiatorId")),
                        "assetManageId", Db.s(db.find("users", Db.n(a, "initiatorId")), "assetManageId"),
                        "initiateTime", Db.s(a, "initiateTime"), "checkFinishTime", Db.s(a, "checkFinishTime"),
                        "currentCheckerId", Db.n(a, "currentCheckerId"), "currentCheckerName", nick(db, Db.n(a, "currentCheckerId"))));
            }
            return StubServer.page(records, r);
        });
        server.post("ml/appIndex/checkDetailsAndroid", r -> {
            JsonObject a = db.need("approvals", r.id("checkId"), "审批");
            JsonObject model = ContractApi.details(db, db.need("contracts", Db.n(a, "contractId"), "合同"));
            model.add("contractCheckBase", Db.obj("contractId", Db.n(a, "contractId"), "checkState", Db.n(a, "checkState"),
                    "checkStateName", name(db, "checkStates", a, "checkState"), "remark", Db.s(a, "remark"),
                    "checkTypeName", name(db, "checkTypes", a, "checkType"), "eventTypeName", name(db, "checkEventTypes", a, "eventType"),
                    "initiatorName", nick(db, Db.n(a, "initiatorId")), "initiateTime", Db.s(a, "initiateTime"),
                    "appAuth", Db.n(a, "checkState") == 1 && Db.n(a, "currentCheckerId") == r.userId() ? 1 : 0));
            List<JsonObject> flows = db.where("approvals", o -> Db.n(o, "contractId") == Db.n(a, "contractId")
                    && o != a && Db.s(o, "initiateTime").compareTo(Db.s(a, "initiateTime")) <= 0);
            flows.sort(Comparator.comparing((JsonObject o) -> Db.s(o, "initiateTime")).reversed());
            flows.add(0, a);
            JsonElement current = null;
            for (JsonElement p : a.getAsJsonArray("process")) {
                long state = Db.n(p.getAsJsonObject(), "checkState");
                if (state == 1 || state >= 3 && (current == null || Db.n(current.getAsJsonObject(), "checkState") != 1)) {
                    current = p;
                }
            }
            JsonArray history = new JsonArray();
            for (JsonObject flow : flows) {
                for (JsonElement p : flow.getAsJsonArray("process")) {
                    JsonObject step = step(db, flow, p.getAsJsonObject());
                    if (p == current) {
                        model.add("currentProcessDto", step);
                    } else {
                        history.add(step);
                    }
                }
            }
            model.add("historyProcessDto", history);
            return model;
        });
        server.post("ml/appIndex/editCheckProcess", r -> {
            JsonObject a = db.need("approvals", r.id("checkId"), "审批");
            long state = r.id("checkState");
            if (Db.n(a, "checkState") != 1 || Db.n(a, "currentCheckerId") != r.userId()) {
                throw new Refusal("您没有审批权限");
            }
            if (state != 3 && state != 4) {
                throw new Refusal("审批状态错误");
            }
            String suggest = r.str("suggest") == null ? "" : r.str("suggest").trim();
            if (state == 4 && suggest.isEmpty()) {
                throw new Refusal("请输入拒绝原因");
            }
            String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
            JsonObject next = null;
            for (JsonElement e : a.getAsJsonArray("process")) {
                JsonObject p = e.getAsJsonObject();
                if (Db.n(p, "checkState") == 1) {
                    p.addProperty("checkState", state);
                    p.addProperty("suggest", suggest);
                    p.addProperty("checkFinishTime", now);
                } else if (next == null && Db.n(p, "checkState") == 2 && state == 3) {
                    next = p;
                }
            }
            String initiator = nick(db, Db.n(a, "initiatorId")), summary = Db.s(a, "summary");
            if (next != null) {
                next.addProperty("checkState", 1);
                a.addProperty("currentCheckerId", Db.n(next, "checkerId"));
                message(db, Db.n(next, "checkerId"), a, now, initiator + "提交了合同审批：" + summary);
            } else {
                a.addProperty("checkState", state);
                a.addProperty("checkFinishTime", now);
                JsonObject c = contract(db, a);
                if (c != null && Db.n(c, "state") == 4) {
                    c.addProperty("state", state == 4 ? 1 : LocalDate.parse(Db.s(c, "startDate")).isAfter(LocalDate.now()) ? 3 : 2);
                }
                message(db, Db.n(a, "initiatorId"), a, now, Db.s(r.user, "nickName") + (state == 3 ? "通过" : "拒绝") + "了您的合同审批：" + summary);
            }
            r.message = state == 3 ? "审批已通过" : "审批已拒绝";
            return null;
        });
        server.post("ml/msg/queryMsgList", r -> {
            long me = r.userId(), category = r.num("category", 1);
            JsonArray categories = new JsonArray();
            for (JsonObject c : db.table("messageCategories")) {
                long unread = db.where("messages", m -> Db.n(m, "userId") == me && Db.n(m, "category") == Db.n(c, "id")
                        && Db.n(m, "readFlag") == 1).size();
                categories.add(Db.obj("category", Db.n(c, "id"), "categoryName", Db.s(c, "name"), "msgCount", unread,
                        "categoryTitleName", Db.s(c, "titleName") + (unread > 0 ? "(" + unread + ")" : "")));
            }
            List<JsonObject> rows = db.where("messages", m -> Db.n(m, "userId") == me && Db.n(m, "category") == category);
            rows.sort(Comparator.comparing((JsonObject m) -> Db.s(m, "createTime")).reversed());
            List<JsonObject> records = new ArrayList<>();
            for (JsonObject m : rows) {
                JsonObject bean = Db.obj("msgId", Db.n(m, "id"), "type", Db.n(m, "type"), "typeName", name(db, "messageTypes", m, "type"),
                        "content", Db.s(m, "content"), "referId", Db.n(m, "referId"), "readFlag", Db.n(m, "readFlag"),
                        "createTime", Db.s(m, "createTime"));
                JsonObject follow = Db.n(m, "type") == 1 ? db.find("followRecords", Db.n(m, "referId")) : null;
                if (follow != null) {
                    JsonObject guest = db.find("guests", Db.n(follow, "guestId")), linkman = db.find("linkmen", Db.n(follow, "linkmanId"));
                    JsonArray reminders = new JsonArray();
                    for (JsonElement id : follow.getAsJsonArray("reminderIds")) {
                        reminders.add(Db.obj("id", id.getAsLong(), "userName", nick(db, id.getAsLong())));
                    }
                    bean.add("followInfo", Db.obj("guestId", Db.s(follow, "guestId"), "guestName", guest == null ? "" : Db.s(guest, "guestName"),
                            "linkmanId", Db.s(follow, "linkmanId"), "linkmanName", linkman == null ? "" : Db.s(linkman, "name"),
                            "infoList", new String[]{"跟进内容：" + Db.s(follow, "followExplain"), "下次跟进：" + Db.s(follow, "nextFollowTime")},
                            "reminderList", reminders));
                }
                records.add(bean);
            }
            return Db.obj("categoryList", categories, "pageList", StubServer.page(records, r));
        });
        server.post("ml/msg/readMsg", r -> {
            JsonObject m = db.need("messages", r.id("msgId"), "消息");
            if (Db.n(m, "userId") != r.userId()) {
                throw new Refusal("消息不存在：" + Db.n(m, "id"));
            }
            m.addProperty("readFlag", 0);
            return null;
        });
    }

    /** Whether a contract is in a workbench reminder (1 待完善, 2 临期: 30 days, 3 本月到期, 4 半年内到期); ContractApi's workbenchType. */
    static boolean reminder(JsonObject c, long type) {
        if (type == 1 || Db.n(c, "state") != 2) {
            return type == 1 && Db.n(c, "state") == 1;
        }
        LocalDate expire = LocalDate.parse(Db.s(c, "expireDate")), today = LocalDate.now();
        long days = ChronoUnit.DAYS.between(today, expire);
        return days >= 0 && (type == 2 ? days <= 30 : type == 3 ? YearMonth.from(expire).equals(YearMonth.from(today))
                : !expire.isAfter(today.plusMonths(6)));
    }

    /** Approvals of a list tab: 1 initiated by me, 2 waiting for me, 3 decided by me. */
    private static boolean ofType(JsonObject a, long type, long me) {
        if (type != 3) {
            return type == 1 ? Db.n(a, "initiatorId") == me : Db.n(a, "checkState") == 1 && Db.n(a, "currentCheckerId") == me;
        }
        for (JsonElement e : a.getAsJsonArray("process")) {
            JsonObject p = e.getAsJsonObject();
            if (Db.n(p, "checkerId") == me && Db.n(p, "checkState") >= 3) {
                return true;
            }
        }
        return false;
    }

    /** The filter popup's choices [{id, valueList}]: the row's field (per checkConditions) in the values; "0" is all. */
    private static boolean matches(Db db, JsonObject a, JsonArray search) {
        for (JsonElement e : search) {
            JsonObject condition = db.find("checkConditions", Db.n(e.getAsJsonObject(), "id"));
            List<String> values = java.util.Arrays.asList(String.valueOf(Db.s(e.getAsJsonObject(), "valueList")).split(","));
            if (condition != null && !values.contains("0") && !values.contains(String.valueOf(Db.n(a, Db.s(condition, "field"))))) {
                return false;
            }
        }
        return true;
    }

    /** Whether a row with listingsIds (contract, work order) has a room in the sent buildingIds (all when none are sent). */
    private static boolean inBuildings(Db db, JsonObject row, Req r) {
        List<Long> ids = r.ids("buildingIds");
        if (ids.isEmpty()) {
            return true;
        }
        if (row != null) {
            for (JsonElement id : row.getAsJsonArray("listingsIds")) {
                JsonObject room = db.find("listings", id.getAsLong());
                if (room != null && ids.contains(Db.n(room, "buildingId"))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static JsonObject contract(Db db, JsonObject approval) {
        return db.find("contracts", Db.n(approval, "contractId"));
    }

    private static JsonObject step(Db db, JsonObject a, JsonObject p) {
        JsonObject initiator = db.find("users", Db.n(a, "initiatorId")), checker = db.find("users", Db.n(p, "checkerId"));
        return Db.obj("id", Db.n(a, "id"), "initiator", Db.s(initiator, "nickName"), "initiatorPhoto", Db.s(initiator, "photo"),
                "initiateTime", Db.s(a, "initiateTime"), "initiateStateName", "发起审批", "checkerName", Db.s(checker, "nickName"),
                "checkerPhoto", Db.s(checker, "photo"), "checkState", Db.n(p, "checkState"), "checkStateName", name(db, "checkStates", p, "checkState"),
                "suggest", Db.s(p, "suggest"), "checkFinishTime", Db.s(p, "checkFinishTime"));
    }

    private static void message(Db db, long userId, JsonObject a, String now, String content) {
        db.insert("messages", Db.obj("userId", userId, "category", 1, "type", 2, "content", content, "referId", Db.n(a, "id"),
                "readFlag", 1, "createTime", now));
    }

    private static String name(Db db, String table, JsonObject row, String key) {
        JsonObject d = db.find(table, Db.n(row, key));
        return d == null ? "" : Db.s(d, "name");
    }

    private static String nick(Db db, long userId) {
        JsonObject u = db.find("users", userId);
        return u == null ? "" : Db.s(u, "nickName");
    }
}
