/* Stand-in server (see StubServer): the home page, its menus, the articles under each menu and the version check. */
package stubserver;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.stream.Collectors;

class HomeApi {
    /** 党建动态的栏目 id: 首页滚动新闻与 getAllDongtai 取它下面的文章 */
    static final String DONGTAI = "5";

    static void register(StubServer s) {
        // 升级包: 种子里只写文件名, 启动时放一个文件(真实安装包造不出)并换成下载地址
        for (JsonObject v : s.table("versions")) v.addProperty("url", s.store(v.get("file").getAsString(), new byte[100 * 1024]));

        s.on("/ios/partyHomePage", req -> {
            JsonObject data = new JsonObject();
            data.add("dataModelList", StubServer.array(menus(s, "0")));
            data.add("bannerList", StubServer.array(s.table("banners")));
            data.add("dongtaiList", StubServer.array(articles(s, DONGTAI).stream().limit(5).collect(Collectors.toList())));
            return StubServer.ok(data);
        });
        s.on("/ios/getTwoLevelModel", req -> StubServer.list(menus(s, req.param("id"))));
        s.on("/ios/menuPage", req -> StubServer.page(articles(s, req.param("parent")),
                req.intParam("pageNo", 1), req.intParam("pageSize", 20)));
        s.on("/ios/getAllDongtai", req -> StubServer.list(articles(s, DONGTAI)));
        s.on("/ios/checkVersion", req -> {
            JsonObject v = s.find("versions", "name", req.param("name"));
            if (v == null) throw new StubServer.Refusal(1, "没有该应用");
            return StubServer.ok(v);
        });
    }

    /** 某菜单下的子菜单(种子中的顺序) */
    private static List<JsonObject> menus(StubServer s, String parentId) {
        return s.table("homeMenus").stream().filter(m -> m.get("parentId").getAsString().equals(parentId))
                .collect(Collectors.toList());
    }

    /** 某栏目下的文章, 新的在前 */
    private static List<JsonObject> articles(StubServer s, String parent) {
        return StubServer.newest(s.table("articles").stream().filter(a -> a.get("parent").getAsString().equals(parent)), "createDate");
    }
}
