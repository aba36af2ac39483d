/* Stand-in server (see StubServer): agricultural technology menu, articles, menu pages and the experts' Q&A. */
package stubserver;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import static stubserver.StubServer.newest;
import static stubserver.StubServer.pick;

class AgriApi {
    /** The menu whose list holds the questions (as the app has it). */
    private static final String QA = "5";

    static void register(StubServer s) throws IOException {
        // 种子里的图片只写 wheat.png, 启动时换成可下载的地址
        String img = s.store("wheat.png", StubServer.png());
        for (JsonObject n : s.table("agricNews")) {
            n.addProperty("NewsContent", n.get("NewsContent").getAsString().replace("wheat.png", img));
            n.addProperty("PictureLink", n.get("PictureLink").getAsString().replace("wheat.png", img));
        }
        for (JsonObject p : s.table("agricPages")) p.addProperty("html", p.get("html").getAsString().replace("wheat.png", img));

        s.on("/ios/agricTechServerMenu", req -> StubServer.list(s.table("agricMenus")));
        // 内容类菜单: 整页 HTML; 问答菜单: 问题列表; 其他: 该菜单的文章. page 从 0 起
        s.on("/ios/agricTechServerList", req -> {
            String id = req.param("id");
            if ("content".equals(req.param("type"))) {
                JsonObject page = s.find("agricPages", "menuId", id);
                if (page == null) throw new StubServer.Refusal(1, "暂无内容");
                return StubServer.ok(page.get("html"));
            }
            List<JsonObject> rows = QA.equals(id)
                    ? newest(s.table("agricQA").stream(), "AddTime").stream().map(q -> pick(q, "ID", "Question", "AddTime", "Click")).collect(Collectors.toList())
                    : newest(s.table("agricNews").stream().filter(n -> n.get("TypeId").getAsString().equals(id)), "AddDate").stream()
                    .map(n -> pick(n, "Id=InformationId", "Title", "AddTime=AddDate", "Synopsis", "Vimg=PictureLink", "Click"))
                    .collect(Collectors.toList());
            return StubServer.page(rows, req.intParam("page", 0) + 1, req.intParam("count", 20));
        });
        // 详情: 问答给问与答, 文章给正文; 都记一次阅读
        s.on("/ios/agricTechServerInfo", req -> {
            boolean qa = QA.equals(req.param("moduleId"));
            JsonObject r = qa ? s.find("agricQA", "ID", req.param("id")) : s.find("agricNews", "InformationId", req.param("id"));
            if (r == null) throw new StubServer.Refusal(1, qa ? "问题不存在" : "文章不存在");
            r.addProperty("Click", String.valueOf(r.get("Click").getAsInt() + 1));
            return StubServer.ok(qa ? pick(r, "UserId", "Question", "Answer", "AddTime", "Click") : r);
        });
        s.on("/ios/agricTechServerAddQA", req -> {
            JsonObject q = new JsonObject();
            q.addProperty("ID", UUID.randomUUID().toString().substring(0, 8));
            q.add("UserId", StubServer.requireUser(req).get("id"));
            q.addProperty("Question", req.param("question"));
            q.addProperty("Answer", "");
            q.addProperty("AddTime", StubServer.now());
            q.addProperty("Click", "0");
            s.table("agricQA").add(q);
            return StubServer.ok();
        });
    }
}
