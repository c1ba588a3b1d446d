/*
 * Stand-in for the app's backend server (not part of the app): accounts, tokens and SMS codes.
 * No phone network is here, so each code the stand-in issues is written to its log.
 */
package backend;

import static backend.Backend.coll;
import static backend.Backend.data;
import static backend.Backend.fail;
import static backend.Backend.first;
import static backend.Backend.log;
import static backend.Backend.newId;
import static backend.Backend.now;
import static backend.Backend.ok;
import static backend.Backend.reply;
import static backend.Backend.routes;
import static backend.Backend.rows;
import static backend.Backend.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import standin.Settings;

final class Accounts {

    /** A code lives this long, and only the latest code of a phone counts. */
    private static final long CODE_MILLIS = 5 * 60 * 1000;
    private static final SecureRandom random = new SecureRandom();
    /** phone -> {code, time issued} */
    private static final Map<String, String[]> codes = new HashMap<>();
    /** user token -> UserId; supervisor AccountToken -> Id */
    private static final Map<String, String> userTokens = new HashMap<>();
    private static final Map<String, String> directorTokens = new HashMap<>();
    /** Phones just registered: UserLogin logs them in once without a password. */
    private static final Set<String> registered = new HashSet<>();
    /** Phones whose code UserInfoRetrieveTelVerification accepted. */
    private static final Set<String> verifiedTels = new HashSet<>();

    private Accounts() {
    }

    static String lastCode(String phone) {
        synchronized (Backend.class) {
            String[] code = codes.get(phone);
            return code == null ? null : code[0];
        }
    }

    private static JsonObject issue(String phone, String code) {
        if (!phone.matches("1\\d{10}")) {
            return fail(1, "手机号格式不正确");
        }
        codes.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis())});
        log("SMS to " + phone + ": code " + code);
        return reply(true, 0, "验证码发送成功", null);
    }

    /** True when code is the latest, unexpired code of phone; the code is not spent. */
    static boolean validCode(String phone, String code) {
        String[] issued = codes.get(phone);
        return issued != null && issued[0].equals(code) && System.currentTimeMillis() - Long.parseLong(issued[1]) <= CODE_MILLIS;
    }

    /** True once for the latest, unexpired code of phone. */
    static boolean checkCode(String phone, String code) {
        if (!validCode(phone, code)) {
            return false;
        }
        codes.remove(phone);
        return true;
    }

    /** The supervisor whose AccountToken token is, or null. */
    static JsonObject directorOf(String token) {
        return director("Id", directorTokens.getOrDefault(token, ""));
    }

    private static String newCode() {
        return String.valueOf(100000 + random.nextInt(900000));
    }

    private static boolean passwordIs(JsonObject account, String md5) {
        return !md5.isEmpty() && s(account, "Password").equalsIgnoreCase(md5);
    }

    private static JsonObject user(String field, String value) {
        return value.isEmpty() ? null : first("users", u -> s(u, field).equals(value));
    }

    private static JsonObject director(String field, String value) {
        return value.isEmpty() ? null : first("directors", d -> s(d, field).equals(value));
    }

    private static JsonObject withoutPassword(JsonObject account) {
        JsonObject copy = account.deepCopy();
        copy.remove("Password");
        return copy;
    }

    /** A LoginModel: Data is a new token of the user. */
    static JsonObject login(JsonObject user) {
        String token = newId();
        userTokens.put(token, s(user, "UserId"));
        return ok(token);
    }

    /** A ManageBean: the supervisor with a new AccountToken. */
    private static JsonObject directorLogin(JsonObject director) {
        String token = newId();
        directorTokens.put(token, s(director, "Id"));
        return directorReply(director, token);
    }

    private static JsonObject directorReply(JsonObject director, String token) {
        JsonObject copy = withoutPassword(director);
        copy.addProperty("AccountToken", token);
        return ok(copy);
    }

    private static String aes(String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        byte[] key = s(data.getAsJsonObject("app"), "AesKey").getBytes(StandardCharsets.UTF_8);
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    static void register() {
        routes.put("api/Base_Manage/Home/GetToken", r -> {
            JsonObject app = data.getAsJsonObject("app");
            if (!r.get("Appid").equals(s(app, "Appid")) || !r.get("AppSecret").equals(s(app, "AppSecret"))) {
                return fail(1, "Appid或AppSecret错误");
            }
            String token = newId();
            Backend.appTokens.add("Bearer " + token);
            return ok(token);
        });

        // SMS codes
        routes.put("api/ThreeApi/SMS/SendVerificationCode", r -> issue(r.get("telNumber"), newCode()));
        // the app makes this code itself and checks it itself; the server only sends it
        routes.put("api/ThreeApi/SMS/SendCheckCode", r -> issue(r.get("telNumber"), r.get("verificationCode")));
        routes.put("api/AppUser/GetUserInfoRetrieveTelVCode", r -> issue(r.get("tel"), newCode()));
        routes.put("api/AppUser/UserInfoRetrieveTelVerification", r -> {
            if (!checkCode(r.get("tel"), r.get("vCode"))) {
                return fail(1, "验证码错误或已失效");
            }
            verifiedTels.add(r.get("tel"));
            return ok(null);
        });

        // personal accounts
        routes.put("api/ThreeApi/UnifiedLogin/getNormalAccountByTel", r -> {
            JsonArray accounts = new JsonArray();
            for (JsonObject u : rows("users", u -> s(u, "UserTel").equals(r.get("Phone")))) {
                JsonObject org = first("orgs", o -> s(o, "orgId").equals(s(u, "UserOrgId")));
                JsonObject a = new JsonObject();
                a.addProperty("UserId", s(u, "UserId"));
                a.addProperty("RealName", s(u, "UserRealName"));
                a.addProperty("OrgName", org == null ? "" : s(org, "orgName"));
                a.addProperty("UserImagePath", s(u, "UserImagePath"));
                // the sheet shows the type's name and, for "单位用户", the organisation's name
                a.addProperty("UserType", s(u, "UserType").equals("1") ? "单位用户" : "个人用户");
                accounts.add(a);
            }
            return accounts.size() == 0 ? fail(1, "该手机号未注册") : ok(accounts);
        });
        routes.put("api/ThreeApi/UnifiedLogin/UserLoginByTel", r -> {
            String tel = r.get("telNo");
            if (!checkCode(tel, r.get("verificationCode"))) {
                return fail(1, "验证码错误或已失效");
            }
            List<JsonObject> users = rows("users", u -> s(u, "UserTel").equals(tel)
                    && (r.get("UserId").isEmpty() || s(u, "UserId").equals(r.get("UserId"))));
            return users.isEmpty() ? fail(1, "该手机号未注册") : login(users.get(0));
        });
        routes.put("api/ThreeApi/UnifiedLogin/UserLoginByAccount", r -> {
            JsonObject u = user("UserName", r.get("userName"));
            if (u == null) {
                u = user("UserTel", r.get("userName"));
            }
            return u != null && passwordIs(u, r.get("password")) ? login(u) : fail(1, "账号或密码错误");
        });
        routes.put("api/ThreeApi/UnifiedLogin/UserLogin", r -> {
            JsonObject u = user("UserName", r.get("userName"));
            if (u != null && (passwordIs(u, r.get("password")) || registered.remove(r.get("userName")))) {
                return login(u);
            }
            return fail(1, "账号或密码错误");
        });
        routes.put("api/ThreeApi/UnifiedLogin/UserRegister", r -> {
            String tel = r.get("tel");
            if (!tel.matches("1\\d{10}") || r.get("password").isEmpty()) {
                return fail(1, "手机号或密码不正确");
            }
            if (user("UserTel", tel) != null || user("UserName", tel) != null) {
                return fail(4, "该手机号已注册");
            }
            JsonObject u = new JsonObject();
            u.addProperty("UserId", newId());
            u.addProperty("UserName", tel);
            u.addProperty("UserTel", tel);
            u.addProperty("Password", r.get("password"));
            u.addProperty("UserType", "0");
            u.addProperty("UserSource", "APP");
            u.addProperty("UserCreateTime", now());
            coll("users").add(u);
            registered.add(tel);
            return reply(true, 0, "注册成功", null);
        });
        routes.put("api/ThreeApi/UnifiedLogin/UpdateUserPwd", r -> {
            JsonObject u = user("UserTel", r.get("tel"));
            if (u == null || r.get("pwd").isEmpty()) {
                return fail(1, "该手机号未注册");
            }
            u.addProperty("Password", r.get("pwd"));
            return reply(true, 0, "密码修改成功", null);
        });
        routes.put("api/ThreeApi/UnifiedLogin/UpdateUserName", r -> {
            JsonObject u = user("UserId", r.get("userID"));
            if (u == null || r.get("userName").isEmpty()) {
                return fail(1, "用户不存在");
            }
            JsonObject other = user("UserName", r.get("userName"));
            if (other != null && other != u) {
                return fail(1, "该用户名已存在");
            }
            u.addProperty("UserName", r.get("userName"));
            return reply(true, 0, "修改成功", withoutPassword(u));
        });
        routes.put("api/ThreeApi/UnifiedLogin/UpdateUserTel", r -> {
            JsonObject u = user("UserId", r.get("userID"));
            if (u == null) {
                return fail(1, "用户不存在");
            }
            if (!r.get("tel").matches("1\\d{10}")) {
                return fail(1, "手机号格式不正确");
            }
            u.addProperty("UserTel", r.get("tel"));
            return reply(true, 0, "修改成功", withoutPassword(u));
        });
        routes.put("api/ThreeApi/UnifiedLogin/getUserInfo", r -> {
            JsonObject u = user("UserId", userTokens.getOrDefault(r.get("token"), ""));
            if (u == null) {
                return fail(1, "登录已失效，请重新登录");
            }
            return ok(Authentication.withAuthState(withoutPassword(u)));
        });
        routes.put("api/ThreeApi/UnifiedLogin/GetOrgInfo", r -> {
            JsonObject org = first("orgs", o -> s(o, "orgId").equals(r.get("Orgid")));
            return org == null ? fail(1, "未找到该企业") : ok(org);
        });
        routes.put("api/ThreeApi/UnifiedLogin/GetWeiXinParam", r -> {
            JsonObject app = data.getAsJsonObject("app");
            JsonObject param = new JsonObject();
            param.addProperty("WXAppId", aes(s(app, "WXAppId")));
            param.addProperty("WXAppSecret", aes(s(app, "WXAppSecret")));
            return ok(param);
        });
        routes.put("api/ThreeApi/UnifiedLogin/RequestWxLogin", r -> {
            JsonObject u = user("OpenId", r.get("openId"));
            if (u == null && !r.get("openId").isEmpty()) {
                // a WeChat that no account holds is bound to the signed-in account that asks
                u = user("UserId", r.get("userId"));
                if (u != null) {
                    u.addProperty("OpenId", r.get("openId"));
                }
            }
            return u == null ? fail(-2, "该微信未绑定账号，请先注册") : login(u);
        });
        routes.put("api/AppUser/UserInfoRetrieve", r -> {
            String tel = r.get("UserTel");
            if (!verifiedTels.remove(tel)) {
                return fail(1, "请先验证新手机号");
            }
            JsonObject u = first("users", x -> s(x, "UserNumber").equalsIgnoreCase(r.get("IdCode"))
                    && s(x, "UserRealName").equals(r.get("RealName")));
            if (u == null) {
                return fail(1, "姓名与身份证号不匹配");
            }
            JsonObject order = new JsonObject();
            order.addProperty("orderNo", newId());
            order.addProperty("faceId", newId());
            order.addProperty("tikect", newId());
            order.addProperty("tempUserId", s(u, "UserId"));
            order.addProperty("UserTel", tel);
            coll("faceOrders").add(order);
            return ok(order);
        });
        routes.put("api/ThreeApi/TencentCloud/GetNonceTicket", r -> ok(newId()));
        routes.put("api/ThreeApi/UnifiedLogin/AppMfqyAccountGet", Accounts::accountRequest);
        routes.put("api/ThreeApi/UnifiedLogin/AppMfqyLinkMan", r -> checkCode(r.get("Tel"), r.get("VerificationCode"))
                ? accountRequest(r) : fail(1, "验证码错误或已失效"));

        // supervisors
        Backend.Handler byCode = r -> {
            if (!checkCode(r.get("Tel"), r.get("VerificationCode"))) {
                return fail(1, "验证码错误或已失效");
            }
            JsonObject d = director("Tel", r.get("Tel"));
            return d == null ? fail(1, "该手机号未注册主管账号") : directorLogin(d);
        };
        // LoginActivity's supervisor tab: "手机号码一键注册、登录，如无账号会自动注册"
        routes.put("api/LocalDirectorUser/Login", r -> {
            if (!checkCode(r.get("Tel"), r.get("VerificationCode"))) {
                return fail(1, "验证码错误或已失效");
            }
            JsonObject d = director("Tel", r.get("Tel"));
            return directorLogin(d != null ? d : addDirector(r.get("Tel"), r));
        });
        routes.put("api/ThreeApi/UnifiedLogin/DirectorLogin", byCode);
        routes.put("api/ThreeApi/UnifiedLogin/DirectorLoginByUserName", r -> {
            JsonObject d = director("UserName", r.get("userName"));
            return d != null && passwordIs(d, r.get("password")) ? directorLogin(d) : fail(1, "账号或密码错误");
        });
        routes.put("api/ThreeApi/UnifiedLogin/GetDirectorInfo", r -> {
            JsonObject d = director("Id", directorTokens.getOrDefault(r.get("Token"), ""));
            return d == null ? fail(1, "登录已失效，请重新登录") : directorReply(d, r.get("Token"));
        });
        routes.put("api/ThreeApi/UnifiedLogin/UpdateDirectorTelNo", r -> {
            JsonObject d = director("Id", directorTokens.getOrDefault(r.get("AccountToken"), ""));
            if (d == null) {
                return fail(1, "登录已失效，请重新登录");
            }
            if (!checkCode(r.get("Tel"), r.get("VerificationCode"))) {
                return fail(1, "验证码错误或已失效");
            }
            d.addProperty("Tel", r.get("Tel"));
            return directorReply(d, r.get("AccountToken"));
        });
        routes.put("api/ThreeApi/UnifiedLogin/DirectorRegister", r -> {
            String tel = r.get("tel");
            if (!checkCode(tel, r.get("VerificationCode"))) {
                return fail(1, "验证码错误或已失效");
            }
            if (director("Tel", tel) != null) {
                return fail(4, "该手机号已注册");
            }
            addDirector(tel, r);
            return reply(true, 0, "注册成功，请登录", null);
        });
    }

    /** A new supervisor account for tel, with the request's personal and office fields. */
    private static JsonObject addDirector(String tel, Backend.Req r) {
        JsonObject d = new JsonObject();
        d.addProperty("Id", newId());
        d.addProperty("UserName", tel);
        d.addProperty("Tel", tel);
        for (String field : new String[]{"RealName", "RealId", "OrgCode", "OrgName", "Department", "Position"}) {
            d.addProperty(field, r.get(field));
        }
        d.addProperty("Status", "1");
        d.addProperty("CreatedTime", now());
        d.add("RoleList", new JsonArray());
        coll("directors").add(d);
        return d;
    }

    /**
     * Runs before each request: settles the face orders of UserInfoRetrieve. The app runs the face
     * check between the order and its next request; its result is WeBank's, which the face SDK
     * stand-in also reports (the webank.face.success setting). A passed check rebinds the phone.
     */
    static void settleFaceOrders() {
        JsonArray orders = coll("faceOrders");
        if (orders.size() == 0) {
            return;
        }
        boolean passed = Boolean.parseBoolean(Settings.get("webank.face.success"));
        for (int i = 0; i < orders.size(); i++) {
            JsonObject order = orders.get(i).getAsJsonObject();
            JsonObject u = user("UserId", s(order, "tempUserId"));
            if (passed && u != null) {
                u.addProperty("UserTel", s(order, "UserTel"));
                log("face check passed: user " + s(u, "UserId") + " is bound to " + s(order, "UserTel"));
            }
        }
        data.remove("faceOrders");
    }

    /** An enterprise-account retrieval request, kept for staff to handle. */
    private static JsonObject accountRequest(Backend.Req r) {
        if (r.get("OrgCode").isEmpty() || r.get("OrgName").isEmpty() || r.get("Permit").isEmpty() || r.get("Peport").isEmpty()) {
            return fail(1, "请填写完整的企业信息");
        }
        JsonObject request = new JsonObject();
        request.addProperty("Id", newId());
        for (Map.Entry<String, String> e : r.p.entrySet()) {
            request.addProperty(e.getKey(), e.getValue());
        }
        request.addProperty("CreateDate", now());
        coll("accountRequests").add(request);
        return reply(true, 0, "提交成功，请等待审核", null);
    }
}
