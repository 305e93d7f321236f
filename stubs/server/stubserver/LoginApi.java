package stubserver;

import stubserver.Store.User;

/** Countries, registration, login and token refresh. */
public final class LoginApi {

    public static void register(Server s) {
        s.on("/core/api/Login/countryList", r -> Server.ok("", Store.seed.get("countries")));
        s.on("/core/api/Login/register", LoginApi::signUp);
        s.on("/core/api/Login/verifyLogin", LoginApi::verifyLogin);
        s.on("/core/api/User/update_token", LoginApi::updateToken);
    }

    /** Stores a new user with every field of the two-step form; one account per email. */
    private static Object signUp(Server.Request r) {
        if (r.p("email").trim().isEmpty() || r.p("password").isEmpty()) {
            return Server.fail(400, "邮箱和密码不能为空");
        }
        if (Store.userByEmail(r.p("email")) != null) {
            return Server.fail(400, "该邮箱已注册");
        }
        User u = new User();
        u.email = r.p("email").trim();
        u.password = r.p("password");
        u.chinesename = r.p("chinesename");
        u.tel = r.p("tel");
        u.weixin = r.p("weixin");
        u.facebook = r.p("facebook");
        u.sex = r.p("sex");
        u.qq = r.p("qq");
        u.country = r.p("country");
        Store.users.add(u);
        return Server.ok("注册成功", null);
    }

    /** Checks email and password and hands out a token. */
    private static Object verifyLogin(Server.Request r) {
        User u = Store.userByEmail(r.p("email"));
        if (u == null) {
            return Server.fail(400, "账号不存在");
        }
        if (!u.password.equals(r.p("password"))) {
            return Server.fail(400, "密码错误");
        }
        return Server.ok("登录成功", Server.map("token", Store.issueToken(u)));
    }

    /** Refreshes the token of the Token header: its user gets a new one (the old one stays valid). */
    private static Object updateToken(Server.Request r) {
        User u = Store.userOf(r);
        if (u == null) {
            return Server.fail(401, "请先登录");
        }
        return Server.ok("", Server.map("token", Store.issueToken(u)));
    }
}
