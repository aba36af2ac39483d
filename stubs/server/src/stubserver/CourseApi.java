/* Stand-in server (see StubServer): party courses, their items (video/mp3), plays, likes and the users' study records. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.stream.Collectors;

class CourseApi {

    static void register(StubServer s) throws IOException {
        // 媒体文件: 种子里只写文件名, 启动时生成小文件并换成可下载的地址
        for (JsonObject d : s.table("teachData")) {
            String name = d.get("fileUrl").getAsString();
            if (name.endsWith(".mp4")) d.addProperty("fileUrl", s.store(name, mp4()));
            if (name.endsWith(".mp3")) d.addProperty("fileUrl", s.store(name, mp3()));
        }
        for (JsonObject c : s.table("courses")) c.addProperty("image", s.store(c.get("image").getAsString(), StubServer.png()));

        s.on("/ios/getPartyTeachMenuList", req -> StubServer.list(s.table("teachMenus").stream()
                .filter(m -> m.get("parent").getAsString().equals(req.param("parent")))
                .sorted(Comparator.comparingInt(m -> m.get("sort").getAsInt())).collect(Collectors.toList())));
        s.on("/ios/getPartyTeachList", req -> StubServer.list(courses(s, "menuId", req.param("menuId"), req.user())));
        s.on("/ios/getPartyTeachByType", req ->
                StubServer.list(courses(s, "type", req.param("type"), StubServer.requireUser(req))));
        // 学习历史: 学过其中一讲的课程, 最近学的在前
        s.on("/ios/partyTeachHistory", req -> {
            JsonObject user = StubServer.requireUser(req);
            List<JsonObject> studied = s.table("courses").stream().filter(c -> lastDone(s, c, user) != null)
                    .sorted(Comparator.comparing((JsonObject c) -> lastDone(s, c, user)).reversed())
                    .map(c -> course(s, c, user)).collect(Collectors.toList());
            return StubServer.page(studied, req.intParam("pageNo", 1), req.intParam("pageSize", 20));
        });
        s.on("/ios/getPartyTeachInfo", req -> {
            JsonObject c = s.find("courses", "id", req.param("id"));
            if (c == null) throw new StubServer.Refusal(1, "课程不存在");
            return StubServer.ok(course(s, c, req.user()));
        });
        s.on("/ios/partyTeachAddPlayCount", req -> {
            JsonObject d = item(s, req.param("id"));
            d.addProperty("playCount", d.get("playCount").getAsInt() + 1);
            return StubServer.ok(new JsonPrimitive(d.get("playCount").getAsString()));
        });
        s.on("/ios/partyTeachLaudList", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject l : s.table("teachLauds")) {
                if (!l.get("teachDataId").getAsString().equals(req.param("id"))) continue;
                JsonObject row = StubServer.pick(l, "id", "createDate");
                row.add("user", UserApi.info(s.find("users", "id", l.get("userId").getAsString())).get("data"));
                rows.add(0, row);
            }
            return StubServer.list(rows);
        });
        // 点赞 / 取消点赞
        s.on("/ios/partyTeachHandleLaud", req -> {
            JsonObject user = StubServer.requireUser(req);
            JsonObject d = item(s, req.param("id"));
            JsonObject mine = laud(s, d, user);
            if (mine != null) {
                s.table("teachLauds").remove(mine);
                d.addProperty("laudCount", d.get("laudCount").getAsInt() - 1);
                return StubServer.message("已取消点赞");
            }
            mine = new JsonObject();
            mine.addProperty("id", UUID.randomUUID().toString().substring(0, 8));
            mine.add("teachDataId", d.get("id"));
            mine.add("userId", user.get("id"));
            mine.addProperty("createDate", StubServer.now());
            s.table("teachLauds").add(mine);
            d.addProperty("laudCount", d.get("laudCount").getAsInt() + 1);
            return StubServer.message("点赞成功");
        });
        s.on("/ios/partyTeachUserIsLaud", req -> StubServer.ok(new JsonPrimitive(
                laud(s, item(s, req.param("id")), StubServer.requireUser(req)) != null ? "1" : "0")));
        // 学完一讲: 记入学习记录, 首次学完时加 1 积分并累计学习时长(秒)
        s.on("/ios/updatePartyTeachDataStatus", req -> {
            JsonObject user = StubServer.requireUser(req);
            JsonObject d = item(s, req.param("teachDataId"));
            if (done(s, d, user) == null) {
                JsonObject row = new JsonObject();
                row.add("userId", user.get("id"));
                row.add("teachDataId", d.get("id"));
                row.addProperty("completeDate", StubServer.now());
                s.table("teachDone").add(row);
                user.addProperty("integral", user.get("integral").getAsInt() + 1);
                user.addProperty("studyTime", (user.has("studyTime") ? user.get("studyTime").getAsInt() : 0)
                        + d.get("time").getAsInt());
            }
            return StubServer.ok();
        });
    }

    private static List<JsonObject> courses(StubServer s, String key, String value, JsonObject user) {
        return s.table("courses").stream().filter(c -> c.has(key) && c.get(key).getAsString().equals(value))
                .map(c -> course(s, c, user)).collect(Collectors.toList());
    }

    private static List<JsonObject> items(StubServer s, JsonObject course) {
        return s.table("teachData").stream().filter(d -> d.get("courseId").equals(course.get("id"))).collect(Collectors.toList());
    }

    /** When the user last finished an item of the course, or null. */
    private static String lastDone(StubServer s, JsonObject course, JsonObject user) {
        return items(s, course).stream().map(d -> done(s, d, user)).filter(r -> r != null)
                .map(r -> r.get("completeDate").getAsString()).max(String::compareTo).orElse(null);
    }

    /** The course as EducationModel reads it: its items with the user's progress. */
    private static JsonObject course(StubServer s, JsonObject row, JsonObject user) {
        JsonObject c = row.deepCopy();
        JsonArray list = new JsonArray();
        int plays = 0, done = 0;
        for (JsonObject d : items(s, row)) {
            JsonObject item = d.deepCopy();
            boolean finished = user != null && done(s, d, user) != null;
            item.addProperty("isTeach", finished ? "1" : "0");
            list.add(item);
            plays += d.get("playCount").getAsInt();
            if (finished) done++;
        }
        c.add("tbPartyTeachDataList", list);
        c.addProperty("playCount", plays);
        if (user != null) {
            c.addProperty("percent", String.format(Locale.ROOT, "%.2f", 100.0 * done / list.size()));
            if (done == list.size()) c.addProperty("completeDate", lastDone(s, row, user));
        }
        return c;
    }

    private static JsonObject item(StubServer s, String id) {
        JsonObject d = s.find("teachData", "id", id);
        if (d == null) throw new StubServer.Refusal(1, "资源不存在");
        return d;
    }

    private static JsonObject laud(StubServer s, JsonObject d, JsonObject user) {
        return s.find("teachLauds", "teachDataId", StubServer.str(d, "id"), "userId", StubServer.str(user, "id"));
    }

    private static JsonObject done(StubServer s, JsonObject d, JsonObject user) {
        return s.find("teachDone", "teachDataId", StubServer.str(d, "id"), "userId", StubServer.str(user, "id"));
    }

    // 最小的 MP4: ftyp + 只含 mvhd(时长 1 秒) 的 moov
    private static byte[] mp4() {
        ByteBuffer b = ByteBuffer.allocate(24 + 8 + 108);
        b.putInt(24).put("ftypisom".getBytes()).putInt(0x200).put("isommp41".getBytes());
        b.putInt(116).put("moov".getBytes()).putInt(108).put("mvhd".getBytes()).putInt(0).putInt(0).putInt(0)
                .putInt(1000).putInt(1000).putInt(0x10000).putShort((short) 0x100).put(new byte[10]);
        int[] matrix = {0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000};
        for (int m : matrix) b.putInt(m);
        b.put(new byte[24]).putInt(2);
        return b.array();
    }

    // 静音 MP3: 10 帧 MPEG-1 Layer III, 128 kbps, 44.1 kHz (每帧 417 字节)
    private static byte[] mp3() {
        ByteBuffer b = ByteBuffer.allocate(417 * 10);
        for (int i = 0; i < 10; i++) b.put(new byte[]{(byte) 0xFF, (byte) 0xFB, (byte) 0x90, 0x04}).put(new byte[413]);
        return b.array();
    }
}
