// Stand-in for the app's backend: work orders, their follow-ups and bills.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.Refusal;

final class WorkOrderApi {

    private WorkOrderApi() {
    }

    // Endpoints this area owns (Retrofit method: path):
    // workOrderList: ml/workOrder/workOrderList, newWorkOrder: ml/workOrder/addWorkOrder,
    // workOrderDetail: ml/workOrder/appWorkOrderDetail, editWorkOrder: ml/workOrder/editWorkOrder,
    // addOrderFollow: ml/workOrderFollow/addOrderFollow, feeTypeList: ml/bill/feeTypeList, addBill: ml/workOrder/addBill,
    // deleteBill: ml/workOrder/deleteBill; currentTenant: ml/listings/currentTenant (the work-order form is its only caller).
    static void register(StubServer server) {
        Db db = server.db;
        server.post("ml/workOrder/workOrderList", r -> {
            long type = r.num("orderType", 99), state = r.num("orderState", 99);
            String from = r.str("bookingStartTime"), to = r.str("bookingEndTime");
            List<Long> buildings = r.ids("buildingIds");
            // From the workbench (fromWorkbench 1): the user's own open orders, as its 工单提醒 counts them.
            List<JsonObject> rows = db.where("workOrders", o -> (type == 99 || Db.n(o, "orderType") == type)
                    && (state == 99 || state == -1 || Db.n(o, "orderState") == state)
                    && (r.num("fromWorkbench", 0) != 1 || Db.n(o, "handler") == r.userId() && Db.n(o, "orderState") < 3)
                    && inRange(Db.s(o, "bookingTime"), from, to)
                    && (buildings.isEmpty() || rooms(db, o).stream().anyMatch(l -> buildings.contains(Db.n(l, "buildingId")))));
            rows.sort(Comparator.comparing((JsonObject o) -> Db.s(o, "createTime")).reversed());
            List<JsonObject> beans = new ArrayList<>();
            for (JsonObject o : rows) {
                JsonObject bean = bean(db, o);
                List<JsonObject> rooms = rooms(db, o);
                bean.addProperty("buildingName", rooms.isEmpty() ? null : Db.s(db.find("buildings", Db.n(rooms.get(0), "buildingId")), "buildingName"));
                Map<String, JsonArray> byFloor = new LinkedHashMap<>();
                for (JsonObject room : rooms) {
                    byFloor.computeIfAbsent(Db.s(db.find("floors", Db.n(room, "floorId")), "floorName"), k -> new JsonArray())
                            .add(Db.obj("roomNo", Db.s(room, "roomNo")));
                }
                JsonArray floors = new JsonArray();
                byFloor.forEach((floor, nos) -> floors.add(Db.obj("floorName", floor, "roomNos", nos)));
                bean.add("floors", floors);
                beans.add(bean);
            }
            return StubServer.page(beans, r);
        });
        server.post("ml/workOrder/addWorkOrder", r -> {
            long type = r.id("orderType");
            db.need("workOrderTypes", type, "工单类型");
            JsonObject handler = user(db, r.str("handler"));
            JsonObject o = db.insert("workOrders", Db.obj("orderType", type, "orderState", handler == null ? 0 : 1,
                    "expedited", r.num("expedited", 0), "orderRemark", r.need("orderRemark"), "initiator", r.str("initiator"),
                    "handler", handler == null ? 0 : Db.n(handler, "id"), "bookingTime", r.str("bookingTime"),
                    "serviceAddress", r.str("serviceAddress"), "tenantName", r.str("tenantName"), "listingsIds", r.ids("listingsIds"),
                    "imageUrl", images(r.str("imageUrl")), "createUserId", r.userId(), "createTime", now("yyyy-MM-dd HH:mm:ss")));
            o.addProperty("orderNo", "GD" + now("yyyyMMdd") + String.format("%04d", Db.n(o, "id")));
            notifyHandler(db, r, o, 0);
            r.message = "保存成功";
            return Db.s(o, "id");
        });
        server.post("ml/workOrder/appWorkOrderDetail", r -> {
            JsonObject o = db.need("workOrders", r.id("id"), "工单");
            JsonObject bean = bean(db, o);
            bean.addProperty("imageUrl", o.get("imageUrl").toString());
            List<JsonObject> rooms = rooms(db, o);
            if (!rooms.isEmpty()) {
                JsonObject building = db.find("buildings", Db.n(rooms.get(0), "buildingId"));
                bean.add("projectListingsDto", Db.obj("listingsId", Db.n(rooms.get(0), "id"), "buildingId", Db.n(building, "id"),
                        "buildingName", Db.s(building, "buildingName"), "buildingPhoto", Db.s(building, "photo"),
                        "address", Db.s(building, "address"), "listingsDtoList", roomDtos(db, rooms)));
            }
            List<JsonObject> follows = db.where("workOrderFollows", f -> Db.n(f, "workOrderId") == Db.n(o, "id"));
            follows.sort(Comparator.comparing((JsonObject f) -> Db.s(f, "createTime")).reversed());
            JsonArray followDtos = new JsonArray();
            for (JsonObject f : follows) {
                JsonObject user = db.find("users", Db.n(f, "userId"));
                followDtos.add(Db.obj("id", Db.s(f, "id"), "workOrderId", Db.s(f, "workOrderId"), "content", Db.s(f, "content"),
                        "followImage", f.get("followImage").toString(), "userName", user == null ? null : Db.s(user, "nickName"),
                        "processTime", Db.s(f, "processTime"), "createTime", Db.s(f, "createTime")));
            }
            bean.add("workOrderFollowDtoList", followDtos);
            JsonArray bills = new JsonArray();
            for (JsonObject b : db.where("bills", b -> Db.n(b, "workOrderId") == Db.n(o, "id"))) {
                JsonObject tenant = db.find("tenants", Db.n(b, "payer"));
                List<JsonObject> billRooms = rooms(db, b);
                bills.add(Db.obj("billId", Db.n(b, "id"), "companyId", Db.n(b, "payer"), "companyName", tenant == null ? null : Db.s(tenant, "name"),
                        "payer", 1, "billAmount", Db.s(b, "receivableAmount"), "receivableTime", Db.s(b, "receivableTime"),
                        "feeTypeId", Db.n(b, "feeTypeId"), "feeType", Db.s(db.find("feeTypes", Db.n(b, "feeTypeId")), "name"),
                        "billStartTime", Db.s(b, "billStartTime"), "billEndTime", Db.s(b, "billEndTime"), "enableEdit", 0,
                        "listingsList", billRooms.isEmpty() ? null : Db.obj("buildingId", Db.n(billRooms.get(0), "buildingId"),
                                "listingsDtoList", roomDtos(db, billRooms))));
            }
            bean.add("workOrderDetailBillDtoList", bills);
            return bean;
        });
        server.post("ml/workOrder/editWorkOrder", r -> {
            long state = r.id("state");
            for (long id : r.ids("ids")) {
                JsonObject o = db.need("workOrders", id, "工单");
                if (Db.n(o, "orderState") >= 3) {
                    throw new Refusal("工单已" + (Db.n(o, "orderState") == 3 ? "完结" : "关闭") + "，不能再操作");
                }
                JsonObject handler = user(db, r.str("handler"));
                if (state == 1 && handler == null) {
                    throw new Refusal("请选择处理人");
                }
                long before = Db.n(o, "handler");
                if (handler != null) {
                    o.addProperty("handler", Db.n(handler, "id"));
                }
                if (state == 3) {
                    o.addProperty("finishTime", r.need("finishTime"));
                } else if (state == 4) {
                    o.addProperty("closeReason", r.need("closeRemark"));
                }
                o.addProperty("orderState", state);
                notifyHandler(db, r, o, before);
            }
            return null;
        });
        server.post("ml/workOrderFollow/addOrderFollow", r -> {
            JsonObject o = db.need("workOrders", r.id("workOrderId"), "工单");
            if (Db.n(o, "orderState") == 4) {
                throw new Refusal("工单已关闭，不能再跟进");
            }
            if (Db.n(o, "orderState") == 1) {
                o.addProperty("orderState", 2);
            }
            db.insert("workOrderFollows", Db.obj("workOrderId", Db.n(o, "id"), "content", r.need("content"),
                    "followImage", images(r.str("followImage")), "userId", r.userId(), "processTime", r.need("processTime"),
                    "createTime", now("yyyy-MM-dd HH:mm:ss")));
            return null;
        });
        server.post("ml/listings/currentTenant", r -> {
            List<Long> rooms = r.ids("listingsIds");
            for (JsonObject c : db.where("contracts", c -> Db.n(c, "state") == 2)) {
                for (JsonElement id : c.getAsJsonArray("listingsIds")) {
                    if (rooms.contains(id.getAsLong())) {
                        return Db.obj("tenantName", Db.s(db.find("tenants", Db.n(c, "tenantId")), "name"));
                    }
                }
            }
            return Db.obj("tenantName", "");
        });
        server.post("ml/bill/feeTypeList", r -> {
            JsonArray out = new JsonArray();
            db.table("feeTypes").forEach(t -> out.add(Db.obj("feeTypeId", Db.n(t, "id"), "feeTypeName", Db.s(t, "name"))));
            return out;
        });
        server.post("ml/workOrder/addBill", r -> {
            JsonObject o = db.need("workOrders", r.id("workOrderId"), "工单");
            if (Db.n(o, "orderState") == 4) {
                throw new Refusal("工单已关闭，不能添加账单");
            }
            JsonObject bill = r.str("billId") == null ? new JsonObject() : db.need("bills", r.id("billId"), "账单");
            bill.addProperty("workOrderId", Db.n(o, "id"));
            bill.addProperty("payer", Db.n(db.need("tenants", r.id("payer"), "租客"), "id"));
            bill.addProperty("feeTypeId", Db.n(db.need("feeTypes", r.id("feeTypeId"), "费用类型"), "id"));
            for (String k : new String[]{"receivableAmount", "receivableTime", "billStartTime", "billEndTime"}) {
                bill.addProperty(k, r.need(k));
            }
            if (bill.get("billEndTime").getAsString().compareTo(bill.get("billStartTime").getAsString()) < 0) {
                throw new Refusal("结束时间不能早于开始时间");
            }
            bill.add("listingsIds", StubServer.GSON.toJsonTree(r.ids("listingsIds")));
            if (!bill.has("id")) {
                bill.addProperty("createTime", now("yyyy-MM-dd HH:mm:ss"));
                db.insert("bills", bill);
            }
            r.message = "保存成功";
            return null;
        });
        server.post("ml/workOrder/deleteBill", r -> {
            db.delete("bills", Db.n(db.need("bills", r.id("billId"), "账单"), "id"));
            r.message = "删除成功";
            return null;
        });
    }

    /** The fields the list item (WorkOrderBean) and the detail (WorkOrderDetailModel) share, as strings. */
    private static JsonObject bean(Db db, JsonObject o) {
        JsonObject handler = db.find("users", Db.n(o, "handler"));
        return Db.obj("id", Db.s(o, "id"), "orderNo", Db.s(o, "orderNo"), "orderType", Db.s(o, "orderType"),
                "orderTypeName", Db.s(db.find("workOrderTypes", Db.n(o, "orderType")), "name"), "orderRemark", Db.s(o, "orderRemark"),
                "initiator", Db.s(o, "initiator"), "bookingTime", Db.s(o, "bookingTime"), "expedited", Db.s(o, "expedited"),
                "expeditedName", Db.n(o, "expedited") == 1 ? "紧急" : "普通", "orderState", Db.s(o, "orderState"),
                "orderStateName", Db.s(db.find("workOrderStates", Db.n(o, "orderState")), "name"),
                "handler", handler == null ? "" : Db.s(handler, "nickName"), "serviceAddress", Db.s(o, "serviceAddress"),
                "tenantName", Db.s(o, "tenantName"), "imageUrl", o.get("imageUrl").toString());
    }

    private static List<JsonObject> rooms(Db db, JsonObject row) {
        List<JsonObject> out = new ArrayList<>();
        row.getAsJsonArray("listingsIds").forEach(id -> {
            JsonObject room = db.find("listings", id.getAsLong());
            if (room != null) {
                out.add(room);
            }
        });
        return out;
    }

    private static JsonArray roomDtos(Db db, List<JsonObject> rooms) {
        JsonArray out = new JsonArray();
        for (JsonObject room : rooms) {
            out.add(Db.obj("listingsId", Db.n(room, "id"), "buildingId", Db.n(room, "buildingId"),
                    "buildingName", Db.s(db.find("buildings", Db.n(room, "buildingId")), "buildingName"),
                    "floorName", Db.s(db.find("floors", Db.n(room, "floorId")), "floorName"), "roomNo", Db.s(room, "roomNo"),
                    "listingsArea", Db.s(room, "listingsArea"), "area", Db.s(room, "listingsArea")));
        }
        return out;
    }

    /** A user by id ("3", "3.0") or by nickName (the detail hands the shown name back); null when empty or unknown id. */
    private static JsonObject user(Db db, String key) {
        if (key == null || key.trim().isEmpty()) {
            return null;
        }
        for (JsonObject u : db.table("users")) {
            if (key.equals(Db.s(u, "nickName"))) {
                return u;
            }
        }
        try {
            return db.find("users", (long) Double.parseDouble(key));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The newly assigned handler (not the one assigning) gets a 工单提醒 message. */
    private static void notifyHandler(Db db, StubServer.Req r, JsonObject o, long before) {
        long handler = Db.n(o, "handler");
        if (handler != 0 && handler != before && handler != r.userId()) {
            db.insert("messages", Db.obj("userId", handler, "category", 1, "type", 4,
                    "content", "您有新的" + Db.s(db.find("workOrderTypes", Db.n(o, "orderType")), "name") + "待处理：" + Db.s(o, "orderRemark"),
                    "referId", Db.n(o, "id"), "readFlag", 1, "createTime", now("yyyy-MM-dd HH:mm:ss")));
        }
    }

    private static boolean inRange(String time, String from, String to) {
        boolean noFrom = from == null || from.isEmpty(), noTo = to == null || to.isEmpty();
        return noFrom && noTo || time != null && (noFrom || time.compareTo(from) >= 0) && (noTo || time.compareTo(to) <= 0);
    }

    /** The JSON array of images the app sends ([{id, url, fileName}]); empty when absent or unreadable. */
    private static JsonArray images(String json) {
        try {
            return new JsonParser().parse(json).getAsJsonArray();
        } catch (RuntimeException e) {
            return new JsonArray();
        }
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }
}
