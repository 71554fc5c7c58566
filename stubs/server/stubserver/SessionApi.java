// Stand-in for the app's backend: session and profile (login, SMS code, logout, user detail and settings,
// update check, file upload, unread message count).
package stubserver;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.List;

import stubserver.StubServer.Refusal;
import stubserver.StubServer.Upload;

final class SessionApi {

    private static final SecureRandom RANDOM = new SecureRandom();

    private SessionApi() {
    }

    static void register(StubServer server) {
        Db db = server.db;
        server.open("ml/user/login", r -> {
            JsonObject user = byPhone(db, r.need("phone"));
            if (!r.need("password").equalsIgnoreCase(Db.s(user, "password"))) {
                throw new Refusal("密码错误");
            }
            return login(server, user);
        });
        server.open("ml/user/sendMessages", r -> {
            String phone = r.need("phone");
            byPhone(db, phone);
            String code = String.format("%04d", RANDOM.nextInt(10000));
            db.table("smsCodes").removeIf(c -> phone.equals(Db.s(c, "phone")));
            db.insert("smsCodes", Db.obj("phone", phone, "code", code));
            System.out.println("[stub server] SMS code for " + phone + ": " + code);
            r.message = "验证码已发送";
            return null;
        });
        server.open("ml/user/login/phone", r -> {
            String phone = r.need("phone");
            JsonObject user = byPhone(db, phone);
            String code = r.need("verificationCode");
            if (!db.table("smsCodes").removeIf(c -> phone.equals(Db.s(c, "phone")) && code.equals(Db.s(c, "code")))) {
                throw new Refusal("验证码错误或已失效");
            }
            return login(server, user);
        });
        server.post("ml/user/quitUser", r -> {
            server.endToken(r.token);
            return null;
        });
        server.post("ml/user/detail", r -> userBean(db, r.user));
        server.post("ml/user/updateUserInfo", r -> {
            if (r.str("avatar") != null) {
                r.user.addProperty("photo", r.str("avatar"));
            }
            if (r.str("name") != null && !r.str("name").trim().isEmpty()) {
                r.user.addProperty("nickName", r.str("name").trim());
            }
            if (r.str("email") != null) {
                r.user.addProperty("email", r.str("email"));
            }
            r.message = "保存成功";
            return null;
        });
        server.post("ml/user/updatePassword", r -> {
            if (!r.need("oldPassword").equalsIgnoreCase(Db.s(r.user, "password"))) {
                throw new Refusal("原密码错误");
            }
            r.user.addProperty("password", r.need("newPassword").toLowerCase());
            r.message = "密码修改成功";
            return null;
        });
        server.post("ml/user/message", r -> {
            r.user.addProperty("message", Db.n(r.user, "message") == 1 ? 0 : 1);
            return null;
        });
        server.post("ml/user/updateSoundFlag", r -> {
            r.user.addProperty("soundFlag", Db.n(r.user, "soundFlag") == 1 ? 0 : 1);
            return null;
        });
        server.post("ml/appVersions/checkForUpdates", r -> {
            JsonObject latest = db.one("version").deepCopy();
            latest.addProperty("isLatest", newer(Db.s(latest, "version"), r.str("currentVersion")) ? 2 : 1);
            return latest;
        });
        server.post("ml/common/fileUpload", r -> {
            List<Upload> files = r.files.get("file");
            if (files == null || files.isEmpty()) {
                throw new Refusal("请选择要上传的文件");
            }
            Upload file = files.get(0);
            JsonObject row = db.insert("uploads", Db.obj("fileName", file.fileName, "userId", r.userId()));
            row.addProperty("url", server.keep(Db.s(row, "id"), file));
            return Db.obj("id", Db.s(row, "id"), "url", Db.s(row, "url"), "fileName", file.fileName);
        });
        server.post("ml/msg/queryAppMsgCount", r -> Db.obj("msgCount",
                db.where("messages", m -> Db.n(m, "userId") == r.userId() && Db.n(m, "readFlag") == 1).size()));
    }

    private static JsonObject byPhone(Db db, String phone) {
        for (JsonObject user : db.table("users")) {
            if (phone.equals(Db.s(user, "phone"))) {
                return user;
            }
        }
        throw new Refusal("该手机号未注册");
    }

    private static JsonObject login(StubServer server, JsonObject user) {
        return Db.obj("token", server.newToken(user), "userId", Db.s(user, "id"), "nickName", Db.s(user, "nickName"),
                "user", userBean(server.db, user), "appMenuPermission", user.get("menu"));
    }

    private static JsonObject userBean(Db db, JsonObject user) {
        long id = Db.n(user, "id");
        return Db.obj("userId", id, "nickName", Db.s(user, "nickName"), "phone", Db.s(user, "phone"),
                "photo", Db.s(user, "photo"), "avatar", Db.s(user, "photo"), "message", Db.n(user, "message"),
                "soundFlag", Db.n(user, "soundFlag"), "collectCount", db.where("collections", c -> Db.n(c, "userId") == id).size(),
                "assetManageId", Db.n(user, "assetManageId"), "assetManageName", Db.s(user, "assetManageName"));
    }

    /** True when version a is higher than b, comparing the dotted numbers; an unreadable b counts as 0. */
    private static boolean newer(String a, String b) {
        String[] x = a.split("\\."), y = b == null ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(part(x, i), part(y, i));
            if (d != 0) {
                return d > 0;
            }
        }
        return false;
    }

    private static int part(String[] parts, int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i].replaceAll("\\D", "")) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
