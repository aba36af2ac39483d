/* Stand-in server (see StubServer): sign-in, the session's user, sign-out and the personal centre. */
package stubserver;

import com.google.gson.JsonObject;

import java.util.Random;

class UserApi {

    static void register(StubServer s) {
        s.on("/ios/login", req -> {
            JsonObject user = s.find("users", "username", req.param("username"), "password", req.param("password"));
            if (user == null) throw new StubServer.Refusal(1, "用户名或密码错误");
            s.signIn(req, user);
            return StubServer.ok();
        });
        s.on("/ios/info", req -> StubServer.ok(info(StubServer.requireUser(req))));
        s.on("/ios/exit", req -> {
            s.signOut(req);
            return StubServer.ok();
        });
        // 头像: HeadBean 读 status/url/message
        s.on("/ios/uploadHeadImage", req -> {
            JsonObject o = s.upload(req);
            req.user().add("photo", o.get("url"));
            return o;
        });
        // 验证码: 发不了短信, 记在 codes 表并打印到日志
        s.on("/ios/sendCode", req -> {
            JsonObject user = StubServer.requireUser(req);
            String type = req.param("type");
            s.table("codes").removeIf(c -> c.get("userId").equals(user.get("id")) && c.get("type").getAsString().equals(type));
            JsonObject code = new JsonObject();
            code.add("userId", user.get("id"));
            code.addProperty("phone", req.param("phone"));
            code.addProperty("type", type);
            code.addProperty("code", String.format("%06d", new Random().nextInt(1000000)));
            s.table("codes").add(code);
            System.out.println("sendCode: " + code);
            return StubServer.ok();
        });
        s.on("/ios/changepass", req -> {
            JsonObject user = useCode(s, req, "1");
            user.addProperty("password", req.param("newpass"));
            return StubServer.ok();
        });
        s.on("/ios/changephone", req -> {
            JsonObject user = useCode(s, req, "2");
            user.addProperty("phone", req.param("phone"));
            return StubServer.ok();
        });
        s.on("/ios/changename", req -> {
            StubServer.requireUser(req).addProperty("name", req.param("name"));
            return StubServer.ok();
        });
        s.on("/ios/feedback", req -> {
            JsonObject row = new JsonObject();
            row.add("userId", StubServer.requireUser(req).get("id"));
            row.addProperty("content", req.param("content"));
            s.table("feedback").add(row);
            return StubServer.ok();
        });
        s.on("/ios/RegistrationID", req -> {
            StubServer.requireUser(req).addProperty("regid", req.param("regid"));
            return StubServer.ok();
        });
    }

    /** The signed-in user, once the code it was sent for this type matches (the code is used up). */
    private static JsonObject useCode(StubServer s, StubServer.Req req, String type) {
        JsonObject user = StubServer.requireUser(req);
        boolean matched = s.table("codes").removeIf(c -> c.get("userId").equals(user.get("id"))
                && c.get("type").getAsString().equals(type) && c.get("code").getAsString().equals(req.param("code")));
        if (!matched) throw new StubServer.Refusal(1, "验证码错误");
        return user;
    }

    /** The user as UserInfoBean reads it: offices beside the person's own data. */
    static JsonObject info(JsonObject user) {
        JsonObject info = StubServer.pick(user, "office", "parentOffice");
        info.add("data", StubServer.pick(user, "id", "name", "photo", "phone", "province", "city", "integral", "regid"));
        return info;
    }
}
