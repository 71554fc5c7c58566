// Stand-in for the app's backend: the mine tab's feedback, contact info and building collections.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import stubserver.StubServer.Refusal;

final class MineApi {

    private MineApi() {
    }

    // Endpoints this area owns (Retrofit method: path):
    // feedbackType: ml/feedback/type/list, feedbackSave: ml/feedback/save, feedbackContact: ml/feedback/contact,
    // queryMyCollection: ml/appIndex/queryMyCollection, createCollect: ml/collect/create,
    // buildingList: ml/building/list (also IndexService.getBuildingList, called by NewTwoCustomerFragment).
    // (The profile endpoints (user detail, settings, password, upload) are in SessionApi.)
    static void register(StubServer server) {
        Db db = server.db;
        server.post("ml/feedback/type/list", r -> db.table("feedbackTypes"));
        server.post("ml/feedback/save", r -> {
            String content = r.need("content");
            long type = r.id("feedbackTypeIds");
            db.need("feedbackTypes", type, "反馈类型");
            JsonElement images = new JsonParser().parse(r.str("images") == null ? "null" : r.str("images"));
            db.insert("feedbacks", Db.obj("userId", r.userId(), "feedbackTypeId", type, "content", content,
                    "images", images.isJsonArray() ? images : new JsonArray(), "createTime", now()));
            r.message = "提交成功";
            return null;
        });
        server.post("ml/feedback/contact", r -> db.one("contact"));
        server.post("ml/building/list", r -> Db.obj("building", StubServer.page(db.table("buildings").stream()
                .map(b -> building(db, b)).collect(Collectors.toList()), r)));
        server.post("ml/appIndex/queryMyCollection", r -> StubServer.page(db.where("collections", c -> Db.n(c, "userId") == r.userId())
                .stream().sorted(Comparator.comparing((JsonObject c) -> Db.s(c, "createTime")).reversed())
                .map(c -> collection(db, c)).collect(Collectors.toList()), r));
        server.post("ml/collect/create", r -> {
            List<Long> ids = r.ids("buildingIds");
            if (ids.isEmpty()) {
                throw new Refusal("请选择楼宇");
            }
            ids.forEach(id -> db.need("buildings", id, "楼宇"));
            db.insert("collections", Db.obj("userId", r.userId(), "collectName", r.need("collectName").trim(),
                    "buildingIds", ids, "createTime", now()));
            r.message = "创建成功";
            return null;
        });
    }

    /** A building with its areas and shares computed from its rooms (RealEstateModel and BuildingDetailsBean fields). */
    static JsonObject building(Db db, JsonObject b) {
        List<JsonObject> rooms = db.where("listings", l -> Db.n(l, "buildingId") == Db.n(b, "id"));
        JsonObject o = Db.obj("id", Db.n(b, "id"), "buildingName", Db.s(b, "buildingName"), "address", Db.s(b, "address"),
                "photo", Db.s(b, "photo"), "price", Db.s(b, "price"), "priceUnit", Db.s(b, "priceUnit"),
                "freeListingsCount", rooms.stream().filter(l -> Db.n(l, "status") == 1).count());
        return areas(o, rooms);
    }

    private static JsonObject collection(Db db, JsonObject c) {
        List<JsonObject> buildings = db.where("buildings", b -> c.getAsJsonArray("buildingIds").contains(b.get("id")));
        JsonObject o = Db.obj("id", Db.n(c, "id"), "collectName", Db.s(c, "collectName"), "buildingCount", buildings.size(),
                "buildingList", buildings.stream().map(b -> building(db, b)).collect(Collectors.toList()));
        return areas(o, db.where("listings", l -> buildings.stream().anyMatch(b -> Db.n(b, "id") == Db.n(l, "buildingId"))));
    }

    /** Adds the managed area, the vacant area and the shares let (status 3) and open to let (status 1, 空置). */
    private static JsonObject areas(JsonObject o, List<JsonObject> rooms) {
        BigDecimal total = area(rooms, 0), free = area(rooms, 1);
        o.addProperty("rentalArea", total.stripTrailingZeros().toPlainString());
        o.addProperty("freeArea", free.stripTrailingZeros().toPlainString());
        o.addProperty("areaUnit", "㎡");
        o.addProperty("rentalAreaUnitName", "㎡");
        o.addProperty("rentPercent", percent(area(rooms, 3), total));
        o.addProperty("percent", percent(free, total));
        return o;
    }

    private static BigDecimal area(List<JsonObject> rooms, long status) {
        return rooms.stream().filter(l -> status == 0 || Db.n(l, "status") == status)
                .map(l -> new BigDecimal(Db.s(l, "listingsArea"))).reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    private static String percent(BigDecimal part, BigDecimal total) {
        return total.signum() == 0 ? "0" : part.multiply(BigDecimal.valueOf(100)).divide(total, 1, RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
