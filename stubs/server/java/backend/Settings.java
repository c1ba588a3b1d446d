/*
 * Stand-in for the app's backend server (not part of the app): the account settings. Password and
 * phone changes by SMS code, the WeChat binding of an account, deregistration (with its face-check
 * orders and the three months in which a deregistered phone cannot register again), the app's
 * versions and their APK files, an administrator's reset of a person's real-name state or person
 * type, and enterprise-account retrieval applications.
 */
package backend;

import static backend.Backend.coll;
import static backend.Backend.fail;
import static backend.Backend.first;
import static backend.Backend.log;
import static backend.Backend.newId;
import static backend.Backend.now;
import static backend.Backend.ok;
import static backend.Backend.page;
import static backend.Backend.reply;
import static backend.Backend.routes;
import static backend.Backend.rows;
import static backend.Backend.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

final class Settings {

    /** A deregistered phone or ID number may not register again for this long. */
    private static final long LOCK_MILLIS = 90L * 24 * 60 * 60 * 1000;
    /** A bound phone may change once in this time. */
    private static final long TEL_CHANGE_MILLIS = 90L * 24 * 60 * 60 * 1000;

    private Settings() {
    }

    private static JsonObject user(String field, String value) {
        return value.isEmpty() ? null : first("users", u -> s(u, field).equals(value));
    }

    private static long millis(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    private static boolean within(String time, long span) {
        return !time.isEmpty() && System.currentTimeMillis() - millis(time) < span;
    }

    /** The account leaves the user list; its phone and ID number are kept with the time. */
    private static void deregister(JsonObject u, String cause) {
        JsonObject d = new JsonObject();
        d.addProperty("UserId", s(u, "UserId"));
        d.addProperty("UserTel", s(u, "UserTel"));
        d.addProperty("UserNumber", s(u, "UserNumber"));
        d.addProperty("Cause", cause);
        d.addProperty("Time", now());
        coll("deregistrations").add(d);
        coll("users").remove(u);
        log("user " + s(u, "UserId") + " deregistered");
    }

    /** True when tel (or idCode) belongs to an account deregistered less than three months ago. */
    private static boolean locked(String tel, String idCode) {
        return !rows("deregistrations", d -> within(s(d, "Time"), LOCK_MILLIS)
                && (s(d, "UserTel").equals(tel) || !idCode.isEmpty() && s(d, "UserNumber").equalsIgnoreCase(idCode))).isEmpty();
    }

    private static String md5(byte[] bytes) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    private static byte[] apk(JsonObject version) {
        return s(version, "apk").getBytes(StandardCharsets.UTF_8);
    }

    /** A version as the app reads it: the APK's MD5 taken from the file served, the file itself left out. */
    private static JsonObject version(JsonObject v) throws Exception {
        JsonObject copy = v.deepCopy();
        copy.remove("apk");
        copy.addProperty("VersionMD5", md5(apk(v)));
        return copy;
    }

    /** The versions, newest first. */
    private static List<JsonObject> versions() {
        List<JsonObject> list = rows("appVersions", v -> true);
        list.sort(Comparator.comparingInt((JsonObject v) -> Integer.parseInt(s(v, "VersionNumber"))).reversed());
        return list;
    }

    /** A person as the real-name processing screen reads them, with their person types. */
    private static JsonObject realName(JsonObject u) {
        JsonObject o = new JsonObject();
        o.addProperty("Id", s(u, "UserId"));
        for (String field : new String[]{"UserId", "UserNumber", "UserRealName", "FontIdPhotoPath", "BackIdPhotoPath"}) {
            o.addProperty(field, s(u, field));
        }
        o.addProperty("IsAuthUser", u.has("IsAuthUser") && u.get("IsAuthUser").getAsBoolean());
        o.addProperty("IsRealPersonAuth", u.has("IsRealPersonAuth") && u.get("IsRealPersonAuth").getAsBoolean());
        JsonArray types = new JsonArray();
        rows("personTypes", t -> s(t, "UserId").equals(s(u, "UserId"))).forEach(types::add);
        o.add("PersonTypeList", types);
        return o;
    }

    /** A photo of the seeded records (idPhotos), by its path. */
    static Backend.Blob seededPhoto(Backend.Req r) {
        JsonObject photo = first("idPhotos", p -> s(p, "path").equals("/" + r.path));
        return photo == null ? null : new Backend.Blob(r.path, "image/png", Base64.getDecoder().decode(s(photo, "base64")));
    }

    static void register() {
        // the password, by a code sent to the login's phone: every account of that phone
        routes.put("api/ThreeApi/UnifiedLogin/UpdateUserPwdByCode", r -> {
            String tel = r.get("tel");
            List<JsonObject> users = rows("users", u -> s(u, "UserTel").equals(tel));
            if (users.isEmpty() || r.get("pwd").isEmpty()) {
                return fail(1, "该手机号未注册");
            }
            if (!Accounts.checkCode(tel, r.get("verificationCode"))) {
                return fail(1, "验证码错误或已失效");
            }
            users.forEach(u -> u.addProperty("Password", r.get("pwd")));
            return reply(true, 0, "密码修改成功", null);
        });
        // a new bound phone: codes of the current and the new phone, once in three months
        routes.put("api/AppUser/UpdateUserTel", r -> {
            JsonObject u = user("UserId", r.get("UserId"));
            String tel = r.get("NewTel");
            if (u == null) {
                return fail(1, "用户不存在");
            }
            if (!tel.matches("1\\d{10}")) {
                return fail(1, "手机号格式不正确");
            }
            if (tel.equals(s(u, "UserTel"))) {
                return fail(1, "新手机号与当前手机号相同");
            }
            if (within(s(u, "LastTelChangeTime"), TEL_CHANGE_MILLIS)) {
                return fail(1, "手机号码三个月内仅限更换一次");
            }
            if (!Accounts.validCode(s(u, "UserTel"), r.get("OldTelCode"))) {
                return fail(1, "当前手机号验证码错误或已失效");
            }
            if (!Accounts.validCode(tel, r.get("NewTelVCode"))) {
                return fail(1, "新手机号验证码错误或已失效");
            }
            Accounts.checkCode(s(u, "UserTel"), r.get("OldTelCode"));
            Accounts.checkCode(tel, r.get("NewTelVCode"));
            u.addProperty("UserTel", tel);
            u.addProperty("LastTelChangeTime", now());
            return reply(true, 0, "更换成功", null);
        });

        // WeChat
        routes.put("api/ThreeApi/UnifiedLogin/GetAccountBindInfo", r -> {
            JsonObject u = user("UserId", r.get("userId"));
            if (u == null) {
                return fail(1, "用户不存在");
            }
            JsonObject state = new JsonObject();
            state.addProperty("IsBindWx", !s(u, "OpenId").isEmpty());
            return ok(state);
        });
        routes.put("api/ThreeApi/UnifiedLogin/UnBindWx", r -> {
            JsonObject u = user("UserId", r.get("userId"));
            if (u == null || s(u, "OpenId").isEmpty()) {
                return fail(1, "该账号未绑定微信");
            }
            u.remove("OpenId");
            return reply(true, 0, "解绑成功", null);
        });
        routes.put("api/ThreeApi/UnifiedLogin/BindWxByTel", r -> {
            String openId = r.get("openId");
            if (openId.isEmpty() || "null".equals(openId)) {
                return fail(1, "微信授权信息无效");
            }
            if (user("OpenId", openId) != null) {
                return fail(1, "该微信已绑定其他账号");
            }
            JsonObject u = user("UserTel", r.get("telNo"));
            if (u == null) {
                return fail(1, "该手机号未注册");
            }
            if (!Accounts.checkCode(r.get("telNo"), r.get("verificationCode"))) {
                return fail(1, "验证码错误或已失效");
            }
            u.addProperty("OpenId", openId);
            return Accounts.login(u);
        });

        // deregistration
        routes.put("api/ThreeApi/SMS/CheckTelCode", r -> Accounts.checkCode(r.get("telNumber"), r.get("verificationCode"))
                ? reply(true, 0, "验证通过", null) : fail(1, "验证码错误或已失效"));
        routes.put("api/ThreeApi/UnifiedLogin/DeleteUser", r -> {
            JsonObject u = user("UserId", r.get("UserId"));
            if (u == null) {
                return fail(1, "用户不存在");
            }
            deregister(u, r.get("Cause"));
            return reply(true, 0, "注销成功", null);
        });
        routes.put("api/ThreeApi/UnifiedLogin/DeleteUserAccount", r -> {
            JsonObject u = first("users", x -> s(x, "UserTel").equals(r.get("tel")) && s(x, "UserNumber").equalsIgnoreCase(r.get("idCode")));
            if (u == null) {
                return fail(1, "未找到该账号");
            }
            deregister(u, "");
            return reply(true, 0, "注销成功", true);
        });
        routes.put("api/Base_Manage/UserReal/FaceRealPretreatment", r -> {
            if (user("UserId", r.get("userId")) == null) {
                return fail(1, "用户不存在");
            }
            JsonObject order = new JsonObject();
            order.addProperty("orderNo", newId());
            order.addProperty("faceId", newId());
            order.addProperty("tikect", newId());
            order.addProperty("UserId", r.get("userId"));
            order.addProperty("busCode", r.get("busCode"));
            order.addProperty("CreateTime", now());
            coll("facePretreatments").add(order);
            return ok(order);
        });
        routes.put("api/Base_Manage/UserReal/UpdateFaceRealPretreatment", r -> {
            JsonObject order = first("facePretreatments", o -> s(o, "orderNo").equals(r.get("BizSeqNo")) && s(o, "UserId").equals(r.get("UserId")));
            if (order == null) {
                return fail(1, "未找到该人脸识别记录");
            }
            order.addProperty("Done", now());
            return reply(true, 0, "成功", null);
        });
        // a deregistered phone does not register again within three months
        Backend.Handler userRegister = routes.get("api/ThreeApi/UnifiedLogin/UserRegister");
        routes.put("api/ThreeApi/UnifiedLogin/UserRegister", r -> locked(r.get("tel"), "")
                ? fail(1, "该手机号注销未满3个月，无法再次注册") : userRegister.handle(r));

        // versions
        routes.put("api/Base_Manage/AppVersion/GetNewVersion", r -> {
            List<JsonObject> list = versions();
            return list.isEmpty() ? fail(1, "暂无版本信息") : ok(version(list.get(0)));
        });
        routes.put("api/Base_Manage/AppVersion/GetDataList", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement v : page(versions(), r)) {
                list.add(version(v.getAsJsonObject()));
            }
            JsonObject o = ok(list);
            o.addProperty("Total", versions().size());
            return o;
        });
        routes.put("api/Base_Manage/AppVersion/GetTheData", r -> {
            JsonObject v = first("appVersions", x -> s(x, "Id").equals(r.get("id")));
            return v == null ? fail(1, "未找到该版本") : ok(version(v));
        });
        routes.put("Download/*", r -> {
            JsonObject v = first("appVersions", x -> s(x, "VersionDownloadUrl").equals(r.path));
            return v == null ? null : new Backend.Blob(r.path.substring(r.path.lastIndexOf('/') + 1), "application/vnd.android.package-archive", apk(v));
        });

        // an administrator's real-name processing
        routes.put("api/AppUser/GetAppUserForIdCodeError", r -> {
            JsonObject u = user("UserTel", r.get("userTel"));
            return u == null ? ok(null) : ok(realName(u));
        });
        routes.put("api/AppUser/UpdateAppUserAuthStatus", r -> {
            JsonObject u = user("UserId", r.get("Id"));
            if (u == null) {
                return fail(1, "用户不存在");
            }
            u.addProperty("IsAuthUser", false);
            u.addProperty("IsRealPersonAuth", false);
            u.remove("FontIdPhotoPath");
            u.remove("BackIdPhotoPath");
            return reply(true, 0, "处理成功", null);
        });
        routes.put("api/AppUser/UpdateAppUserPersonType", r -> {
            JsonObject type = first("personTypes", t -> s(t, "Id").equals(r.get("id")));
            if (type == null) {
                return fail(1, "未找到该人员类型");
            }
            coll("personTypes").remove(type);
            return reply(true, 0, "删除成功", null);
        });
        routes.put("IdPhoto/*", Settings::seededPhoto);

        // enterprise-account retrieval
        routes.put("api/Base_Manage/EnterpriseAccountReturn/GetEnterpriseAccountReturnTel", r -> {
            List<JsonObject> list = rows("accountReturns", a -> s(a, "Tel").equals(r.get("tel")));
            list.sort(Comparator.comparing((JsonObject a) -> s(a, "CreateDate")).reversed());
            return ok(list);
        });
        routes.put("api/ThreeApi/UnifiedLogin/applyAccountRetrieveInfo", r -> {
            JsonObject org = first("orgs", o -> s(o, "creditCode").equalsIgnoreCase(r.get("CreditCode")) && s(o, "orgName").equals(r.get("OrgName")));
            if (org == null) {
                return fail(1, "未找到该企业，请核对企业名称与统一社会信用代码");
            }
            if (first("accountReturns", a -> s(a, "CreditCode").equalsIgnoreCase(r.get("CreditCode")) && s(a, "Tel").equals(r.get("Tel"))
                    && (s(a, "Status").equals("0") || s(a, "Status").equals("3"))) != null) {
                return fail(1, "该企业已有待处理的找回申请");
            }
            JsonObject a = new JsonObject();
            a.addProperty("Id", newId());
            a.addProperty("RecId", "ZH" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
            a.addProperty("OrgName", s(org, "orgName"));
            a.addProperty("CreditCode", s(org, "creditCode"));
            for (String field : new String[]{"UserealName", "Idcode", "Tel", "CreatePersonId"}) {
                a.addProperty(field, r.get(field));
            }
            a.addProperty("ApplicationFrom", "0");
            a.addProperty("Status", "0");
            a.addProperty("Remark", "");
            a.addProperty("CreateDate", now());
            coll("accountReturns").add(a);
            return reply(true, 0, "提交成功", null);
        });
        // the legal person's own identity returns the enterprise account to their phone at once;
        // anyone else waits for a manual review
        routes.put("api/ThreeApi/UnifiedLogin/accountRetrieveRealNameVerify", r -> {
            JsonObject a = first("accountReturns", x -> s(x, "Id").equals(r.get("Id")));
            if (a == null) {
                return fail(1, "未找到该申请");
            }
            if (!s(a, "Status").equals("0")) {
                return fail(1, "该申请已处理");
            }
            JsonObject org = first("orgs", o -> s(o, "creditCode").equalsIgnoreCase(s(a, "CreditCode")));
            if (org != null && s(org, "legalName").equals(s(a, "UserealName")) && s(org, "legalCreditId").equalsIgnoreCase(s(a, "Idcode"))) {
                rows("users", u -> s(u, "UserOrgId").equals(s(org, "orgId")) && s(u, "UserType").equals("1"))
                        .forEach(u -> u.addProperty("UserTel", s(a, "Tel")));
                a.addProperty("Status", "1");
                return reply(true, 0, "验证通过，企业账号已绑定到您的手机号", null);
            }
            a.addProperty("Status", "3");
            return reply(true, 0, "已提交人工审核", null);
        });
    }
}
