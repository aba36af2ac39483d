/* Stand-in server (see StubServer): party activities, the activity reports users make, and the party organisation tree. */
package stubserver;

import com.google.gson.JsonArray;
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
        s.on("/ios/partyFileUpload", s::upload);
        // 列表参数都是 "|" 开头拼接的, time 与 audio 一一对应, videoImg 与 video 一一对应
        s.on("/ios/savePartyData", req -> {
            JsonObject user = StubServer.requireUser(req);
            JsonObject row = new JsonObject();
            row.add("userId", user.get("id"));
            row.add("activity", StubServer.pick(activity(s, req.param("activityId")), "id"));
            row.addProperty("name", req.param("name"));
            row.addProperty("address", req.param("address"));
            row.addProperty("feel", req.param("feel"));
            row.add("photoList", StubServer.split(req.param("photo")));
            row.add("videoList", pairs(StubServer.split(req.param("video")), "video", StubServer.split(req.param("videoImg")), "videoImg"));
            row.add("audioList", pairs(StubServer.split(req.param("audio")), "audio", StubServer.split(req.param("time")), "time"));
            s.table("partyReports").add(row);
            return StubServer.ok();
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
                JsonObject row = StubServer.pick(o, "id", "name", "phone");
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

    private static JsonArray pairs(JsonArray a, String aKey, JsonArray b, String bKey) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < a.size(); i++) {
            JsonObject o = new JsonObject();
            o.add(aKey, a.get(i));
            o.add(bKey, b.get(i));
            out.add(o);
        }
        return out;
    }
}
