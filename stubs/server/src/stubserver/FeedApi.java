/* Stand-in server (see StubServer): the study feed and the circle — posts with text, photos, audio and video, their
 * likes and comments, and the files uploaded for them. */
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import static stubserver.StubServer.message;
import static stubserver.StubServer.str;

class FeedApi {

    static void register(StubServer s) {
        // 栏目(id)下的动态, 新的在前, iszan 相对当前用户
        s.on("/ios/findCategory", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : s.table("posts")) {
                if ("category".equals(str(p, "kind")) && str(p, "categoryId").equals(req.param("id"))) {
                    rows.add(post(s, p, req.user()));
                }
            }
            return StubServer.page(rows, req.intParam("pageNo", 1), req.intParam("pageSize", 20));
        });
        s.on("/ios/Categorywritezan", req -> {
            JsonObject user = StubServer.requireUser(req);
            JsonObject p = find(s, req.param("write"), "category");
            if (zan(s, p, user) != null) throw new StubServer.Refusal(1, "您已点过赞");
            JsonObject z = new JsonObject();
            z.add("write", p.get("id"));
            z.add("userId", user.get("id"));
            s.table("zans").add(z);
            return message("点赞成功");
        });
        s.on("/ios/deleteCategoryZan", req -> {
            JsonObject user = StubServer.requireUser(req);
            JsonObject z = zan(s, find(s, req.param("write"), "category"), user);
            if (z == null) throw new StubServer.Refusal(1, "您还没有点赞");
            s.table("zans").remove(z);
            return message("已取消点赞");
        });
        s.on("/ios/findCategoryComment", req -> comments(s, req, "category"));
        s.on("/ios/findWriteComment", req -> comments(s, req, "circle"));
        s.on("/ios/Categorywritecomment", req -> comment(s, req, "category"));
        s.on("/ios/userwritecomment", req -> comment(s, req, "circle"));
        s.on("/ios/uploadSite", s::upload);
        s.on("/ios/categoryuserwrite", req -> write(s, req, "category"));
        s.on("/ios/userwrite", req -> write(s, req, "circle"));
    }

    /** A post as CircleBean reads it. */
    private static JsonObject post(StubServer s, JsonObject p, JsonObject viewer) {
        JsonObject o = StubServer.pick(p, "id", "content", "address", "time", "audiourl", "audiotime", "videourl", "photoList");
        o.add("user", user(s, p.get("userId").getAsString()));
        o.addProperty("iszan", viewer != null && zan(s, p, viewer) != null ? "1" : "0");
        o.addProperty("laudCount", String.valueOf(count(s, "zans", p)));
        o.addProperty("commentCount", String.valueOf(count(s, "comments", p)));
        return o;
    }

    private static JsonObject user(StubServer s, String id) {
        return StubServer.pick(s.find("users", "id", id), "id", "name", "photo");
    }

    private static JsonObject find(StubServer s, String id, String kind) {
        JsonObject p = s.find("posts", "id", id, "kind", kind);
        if (p == null) throw new StubServer.Refusal(1, "动态不存在");
        return p;
    }

    private static JsonObject zan(StubServer s, JsonObject p, JsonObject user) {
        return s.find("zans", "write", str(p, "id"), "userId", str(user, "id"));
    }

    private static int count(StubServer s, String table, JsonObject p) {
        int n = 0;
        for (JsonObject r : s.table(table)) {
            if (r.get("write").equals(p.get("id"))) n++;
        }
        return n;
    }

    // 动态(id)的评论, 先发的在前; reply 为被回复的用户
    private static JsonObject comments(StubServer s, StubServer.Req req, String kind) {
        JsonObject p = find(s, req.param("id"), kind);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : s.table("comments")) {
            if (!c.get("write").equals(p.get("id"))) continue;
            JsonObject o = StubServer.pick(c, "content", "createDate");
            o.add("user", user(s, c.get("userId").getAsString()));
            if (c.has("replyId")) o.add("reply", user(s, c.get("replyId").getAsString()));
            rows.add(o);
        }
        return StubServer.page(rows, req.intParam("pageNo", 1), req.intParam("pageSize", 20));
    }

    private static JsonObject comment(StubServer s, StubServer.Req req, String kind) {
        JsonObject user = StubServer.requireUser(req);
        JsonObject p = find(s, req.param("write"), kind);
        String content = req.param("content");
        if (content == null || content.trim().isEmpty()) throw new StubServer.Refusal(1, "请输入评论内容");
        String reply = req.param("reply");
        if (reply != null && !reply.isEmpty() && s.find("users", "id", reply) == null) {
            throw new StubServer.Refusal(1, "回复的用户不存在");
        }
        JsonObject c = new JsonObject();
        c.add("write", p.get("id"));
        c.add("userId", user.get("id"));
        if (reply != null && !reply.isEmpty()) c.addProperty("replyId", reply);
        c.addProperty("content", content);
        c.addProperty("createDate", StubServer.now().substring(0, 16));
        s.table("comments").add(c);
        return message("评论成功");
    }

    // 发布动态: 栏目(category, id 为栏目)或圈子(circle); photo 为 "|" 拼接的地址
    private static JsonObject write(StubServer s, StubServer.Req req, String kind) {
        JsonObject user = StubServer.requireUser(req);
        String content = req.param("content");
        if (content == null || content.trim().isEmpty()) throw new StubServer.Refusal(1, "请添加内容");
        if ("category".equals(kind) && (req.param("id") == null || req.param("id").isEmpty())) {
            throw new StubServer.Refusal(1, "请选择栏目");
        }
        JsonObject p = new JsonObject();
        p.addProperty("id", UUID.randomUUID().toString().substring(0, 8));
        p.addProperty("kind", kind);
        p.addProperty("categoryId", req.param("id"));
        p.add("userId", user.get("id"));
        p.addProperty("content", content);
        for (String key : new String[]{"address", "longitude", "latitude", "audiourl", "audiotime", "videourl"}) {
            if (req.param(key) != null) p.addProperty(key, req.param(key));
        }
        p.add("photoList", StubServer.split(req.param("photo")));
        p.addProperty("time", StubServer.now().substring(0, 16));
        s.table("posts").add(0, p);
        return StubServer.ok(new JsonPrimitive(true)); // data: 已发布
    }
}
