/* Stand-in server (see StubServer): party activities, the activity reports users make, and the party organisation tree. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class ActivityApi {

    static void register(StubServer s) {
        // type: 只列该状态的活动 (2 = 正在进行, 可上报)
        s.on("/ios/getPartyActivity", req -> {
            String type = req.param("type");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : s.table("partyActivities")) {
                if (type == null || type.equals(a.get("status").getAsString())) rows.add(a);
            }
            return StubServer.list(rows);
        });
        s.on("/ios/getPartyActivityDetail", req -> StubServer.ok(activity(s, req.param("id"))));
        s.on("/ios/partyFileUpload", req -> {
            StubServer.requireUser(req);
            byte[] file = req.files.get("file");
            if (file == null) throw new StubServer.Refusal(1, "请选择文件");
            JsonObject o = StubServer.ok(JsonNull.INSTANCE);
            o.addProperty("url", s.store(req.fileNames.get("file"), file));
            return o;
        });
        // 列表参数都是 "|" 开头拼接的, time 与 audio 一一对应, videoImg 与 video 一一对应
        s.on("/ios/savePartyData", req -> {
            JsonObject user = StubServer.requireUser(req);
            JsonObject activity = new JsonObject();
            activity.addProperty("id", activity(s, req.param("activityId")).get("id").getAsString());
            JsonObject row = new JsonObject();
            row.add("userId", user.get("id"));
            row.add("activity", activity);
            row.addProperty("name", req.param("name"));
            row.addProperty("address", req.param("address"));
            row.addProperty("feel", req.param("feel"));
            JsonArray photos = new JsonArray();
            for (String url : split(req.param("photo"))) photos.add(url);
            row.add("photoList", photos);
            row.add("videoList", pairs(split(req.param("video")), "video", split(req.param("videoImg")), "videoImg"));
            row.add("audioList", pairs(split(req.param("audio")), "audio", split(req.param("time")), "time"));
            s.table("partyReports").add(row);
            return StubServer.ok(JsonNull.INSTANCE);
        });
        // 本人的上报, 新的在前
        s.on("/ios/getMyPartyActivity", req -> {
            JsonObject user = StubServer.requireUser(req);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : s.table("partyReports")) {
                if (r.get("userId").equals(user.get("id"))) rows.add(0, r);
            }
            return StubServer.list(rows);
        });
        // 下级组织; chindCount 为其下级数, 没有下级时不给
        s.on("/ios/getOfficeByParent", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : s.table("offices")) {
                if (!o.get("parentId").getAsString().equals(req.param("parentId"))) continue;
                int children = 0;
                for (JsonObject c : s.table("offices")) {
                    if (c.get("parentId").equals(o.get("id"))) children++;
                }
                JsonObject row = new JsonObject();
                row.add("id", o.get("id"));
                row.add("name", o.get("name"));
                row.add("phone", o.get("phone"));
                if (children > 0) row.addProperty("chindCount", String.valueOf(children));
                rows.add(row);
            }
            return StubServer.list(rows);
        });
    }

    private static JsonObject activity(StubServer s, String id) {
        JsonObject a = s.find("partyActivities", "id", id);
        if (a == null) throw new StubServer.Refusal(1, "活动不存在");
        return a;
    }

    private static List<String> split(String joined) {
        List<String> out = new ArrayList<>();
        if (joined == null) return out;
        for (String v : joined.split("\\|")) {
            if (!v.isEmpty()) out.add(v);
        }
        return out;
    }

    private static JsonArray pairs(List<String> a, String aKey, List<String> b, String bKey) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < a.size(); i++) {
            JsonObject o = new JsonObject();
            o.addProperty(aKey, a.get(i));
            o.addProperty(bKey, b.get(i));
            out.add(o);
        }
        return out;
    }
}
