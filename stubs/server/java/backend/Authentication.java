/*
 * Stand-in for the app's backend server (not part of the app): real-name (ID card) and real-person
 * (face) authentication, appeals against them, the photos of the e-certificates, enterprise
 * authorization and the declarations that wait for a person's confirmation. A face check's result
 * is WeBank's, which the face SDK stand-in also reports (the webank.face.success setting).
 */
package backend;

import static backend.Backend.coll;
import static backend.Backend.fail;
import static backend.Backend.first;
import static backend.Backend.newId;
import static backend.Backend.ok;
import static backend.Backend.reply;
import static backend.Backend.routes;
import static backend.Backend.rows;
import static backend.Backend.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.Settings;

final class Authentication {

    /** Photos sent as data URIs, by id; served at /AuthPhoto/<id>.jpg. */
    private static final Map<String, Backend.Blob> photos = new HashMap<>();
    /** Face orders of GetFaceId, by "name/ID number". */
    private static final Map<String, String> faceOrders = new HashMap<>();

    private Authentication() {
    }

    /** The server's time stamps: with milliseconds, as the screens cut them. */
    private static String stamp(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(date);
    }

    private static Date parse(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time);
        } catch (ParseException e) {
            return new Date(0);
        }
    }

    private static JsonObject user(String id) {
        return id.isEmpty() ? null : first("users", u -> s(u, "UserId").equals(id));
    }

    /** A user's records of a collection, the latest first. */
    private static List<JsonObject> records(String name, String userId) {
        List<JsonObject> list = rows(name, o -> s(o, "UserId").equals(userId));
        list.sort(Comparator.comparing((JsonObject o) -> s(o, "CreateTime")).reversed());
        return list;
    }

    private static boolean passed(JsonObject face) {
        return face.get("ProcessStep").getAsInt() > 2;
    }

    /** The latest real-name or passed face check of a user, or null. */
    private static JsonObject lastAuth(String userId) {
        JsonObject last = null;
        for (String name : new String[]{"realNameAuths", "faceAuths"}) {
            for (JsonObject o : records(name, userId)) {
                if ((name.equals("realNameAuths") || passed(o)) && (last == null || s(o, "CreateTime").compareTo(s(last, "CreateTime")) > 0)) {
                    last = o;
                }
            }
        }
        return last;
    }

    /** True when time is less than three months ago. */
    private static boolean withinThreeMonths(String time) {
        Calendar limit = Calendar.getInstance();
        limit.add(Calendar.MONTH, -3);
        return parse(time).after(limit.getTime());
    }

    /** Stores a "data:image/...;base64," photo and gives its path; "" when there is none. */
    private static String save(String dataUri) {
        int comma = dataUri.indexOf(',');
        if (!dataUri.startsWith("data:image") || comma < 0) {
            return "";
        }
        byte[] bytes = Base64.getMimeDecoder().decode(dataUri.substring(comma + 1));
        if (bytes.length == 0) {
            return "";
        }
        String id = newId();
        photos.put(id, new Backend.Blob(id + ".jpg", "image/jpeg", bytes));
        return "/AuthPhoto/" + id + ".jpg";
    }

    /** One page of list: pages counted from 0, as the screens' PageInfo counts. */
    private static JsonObject page(List<JsonObject> list, Backend.Req r) {
        int size = Math.max(1, r.num("NPAGESIZE", 10));
        int from = Math.max(0, r.num("NPAGEINDEX", 0)) * size;
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(list.size(), from + size); i++) {
            page.add(list.get(i));
        }
        JsonObject o = ok(page);
        o.addProperty("Total", list.size());
        return o;
    }

    /**
     * The authentication state that an account carries (getUserInfo): the time of the last
     * real-name check and whether a new one is allowed (once in three months), whether a face
     * check passed, and how many declarations wait for the user's confirmation.
     */
    static JsonObject withAuthState(JsonObject account) {
        String id = s(account, "UserId");
        JsonObject last = lastAuth(id);
        boolean recent = last != null && withinThreeMonths(s(last, "CreateTime"));
        boolean face = rows("faceAuths", o -> s(o, "UserId").equals(id) && passed(o)).size() > 0;
        account.addProperty("LastRealNameAuthTime", last == null ? "" : s(last, "CreateTime").substring(0, 19));
        account.addProperty("AllowUpdateAuthInfo", !recent);
        account.addProperty("AllowUpdateRealInfo", !recent);
        account.addProperty("IsRealPersonAuth", face);
        account.addProperty("AuthenticationStatus", face);
        account.addProperty("QualificationApprovalToDu", String.valueOf(declarations(s(account, "UserTel"), "0").size()));
        return account;
    }

    /** A declaration as the lists show it: a pending one past its deadline is expired ("3"). */
    private static JsonObject declaration(JsonObject o) {
        JsonObject copy = o.deepCopy();
        if (s(o, "Status").equals("0") && parse(s(o, "Deadline")).before(new Date())) {
            copy.addProperty("Status", "3");
        }
        return copy;
    }

    /** The declarations of a phone: pending ("0"), or handled and expired ("1"). */
    private static List<JsonObject> declarations(String mobile, String status) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : rows("qualificationApprovals", o -> s(o, "Mobile").equals(mobile))) {
            JsonObject shown = declaration(o);
            if (s(shown, "Status").equals("0") == status.equals("0")) {
                list.add(shown);
            }
        }
        return list;
    }

    /** TZZYPersonAuth, ThreeTypePersonAuth, ReAuthentication: a one-inch photo after a face check. */
    private static JsonObject personPhoto(Backend.Req r, String photoField, String flag, String done) {
        JsonObject u = user(r.get("Id"));
        if (u == null) {
            return fail(1, "用户不存在");
        }
        if (rows("faceAuths", o -> s(o, "UserId").equals(s(u, "UserId")) && passed(o)).isEmpty()) {
            return fail(1, "请先完成人脸识别认证");
        }
        String path = save(r.get(photoField));
        if (path.isEmpty()) {
            return fail(1, "请上传寸照");
        }
        u.addProperty(flag, true);
        u.addProperty("PersonPhoto", r.get(photoField));
        u.addProperty("PersonPhotoPath", path);
        return reply(true, 0, done, null);
    }

    static void register() {
        routes.put("AuthPhoto/*", r -> {
            Backend.Blob photo = photos.get(r.path.substring("AuthPhoto/".length()).replace(".jpg", ""));
            return photo != null ? photo : backend.Settings.seededPhoto(r);
        });

        // real-name (ID card): name and number as the card reads them, its two sides
        routes.put("api/Base_Manage/UserReal/UserRealAuth", r -> {
            JsonObject u = user(r.get("UserId"));
            if (u == null) {
                return fail(1, "用户不存在");
            }
            String idCode = r.get("IdCode").toUpperCase();
            if (r.get("RealName").isEmpty() || !idCode.matches("\\d{17}[\\dX]")) {
                return fail(1, "姓名或身份证号不正确");
            }
            if (first("users", o -> s(o, "UserNumber").equalsIgnoreCase(idCode) && o != u) != null) {
                return fail(1, "该身份证已绑定其他账号，一个身份证只能绑定一个手机号");
            }
            JsonObject last = lastAuth(s(u, "UserId"));
            if (last != null && withinThreeMonths(s(last, "CreateTime"))) {
                return fail(1, "同一手机号与身份证件信息在三个月内不能重复实名");
            }
            String front = save(r.get("FontIdPhoto"));
            String back = save(r.get("BackIdPhoto"));
            if (front.isEmpty() || back.isEmpty()) {
                return fail(1, "请上传身份证正反面照片");
            }
            JsonObject o = new JsonObject();
            o.addProperty("Id", newId());
            o.addProperty("UserId", s(u, "UserId"));
            o.addProperty("UserRealName", r.get("RealName"));
            o.addProperty("RealName", r.get("RealName"));
            o.addProperty("IdType", r.get("IdType"));
            o.addProperty("IdCode", idCode);
            o.addProperty("OrgName", r.get("OrgName"));
            o.addProperty("CreditCode", r.get("CreditCode"));
            o.addProperty("FontIdPhotoPath", front);
            o.addProperty("BackIdPhotoPath", back);
            o.addProperty("ProcessInfo", "实名认证通过");
            o.addProperty("AuthenticationStatus", true);
            o.addProperty("CreateTime", stamp(new Date()));
            coll("realNameAuths").add(o);
            u.addProperty("UserRealName", r.get("RealName"));
            u.addProperty("UserNumber", idCode);
            u.addProperty("IsAuthUser", true);
            u.addProperty("FontIdPhotoPath", front);
            u.addProperty("BackIdPhotoPath", back);
            JsonObject pretreatment = new JsonObject();
            pretreatment.addProperty("OrderNo", s(o, "Id"));
            pretreatment.addProperty("TempUserId", s(u, "UserId"));
            return ok(pretreatment);
        });

        // real-person (face): the order of a check, then its result
        routes.put("api/ThreeApi/TencentCloud/GetFaceId", r -> {
            if (r.get("name").isEmpty() || r.get("idNo").isEmpty()) {
                return fail(1, "姓名或身份证号不能为空");
            }
            JsonObject order = new JsonObject();
            order.addProperty("orderNo", r.get("orderNo").isEmpty() ? newId() : r.get("orderNo"));
            order.addProperty("faceId", newId());
            order.addProperty("sign", newId());
            order.addProperty("bizSeqNo", newId());
            faceOrders.put(r.get("name") + "/" + r.get("idNo").toUpperCase(), s(order, "orderNo"));
            return ok(order);
        });
        routes.put("api/ThreeApi/UnifiedLogin/UserReal", r -> {
            JsonObject u = user(r.get("UserID"));
            if (u == null) {
                return fail(1, "用户不存在");
            }
            String idCode = r.get("IdCode").toUpperCase();
            String orderNo = faceOrders.remove(r.get("RealName") + "/" + idCode);
            if (orderNo == null) {
                return fail(1, "请先进行人脸识别");
            }
            if (!s(u, "UserNumber").isEmpty() && (!s(u, "UserNumber").equalsIgnoreCase(idCode) || !s(u, "UserRealName").equals(r.get("RealName")))) {
                return fail(1, "身份信息与账号的实名信息不一致");
            }
            boolean passed = Boolean.parseBoolean(Settings.get("webank.face.success"));
            String front = save(r.get("FontIdPhoto"));
            JsonObject o = new JsonObject();
            o.addProperty("Id", newId());
            o.addProperty("OrderNo", orderNo);
            o.addProperty("UserId", s(u, "UserId"));
            o.addProperty("RealName", r.get("RealName"));
            o.addProperty("UserRealName", r.get("RealName"));
            o.addProperty("IdType", r.get("IdType"));
            o.addProperty("IdCode", idCode);
            o.addProperty("ProcessStep", passed ? 3 : 2);
            o.addProperty("ProcessInfo", passed ? "认证通过" : "认证未通过");
            o.addProperty("ProcessDesc", passed ? "人脸识别认证成功" : "人脸比对未通过");
            o.addProperty("FontIdPhotoPath", front);
            o.addProperty("BackIdPhotoPath", save(r.get("BackIdPhoto")));
            // no camera here: the photo compared is the portrait side of the card
            o.addProperty("CertifiedPhotoPath", front);
            o.addProperty("OrgName", "");
            o.addProperty("AuthenticationStatus", passed);
            o.addProperty("CreateTime", stamp(new Date()));
            coll("faceAuths").add(o);
            if (!passed) {
                return fail(1, "人脸比对未通过");
            }
            u.addProperty("UserRealName", r.get("RealName"));
            u.addProperty("UserNumber", idCode);
            u.addProperty("IsAuthUser", true);
            return reply(true, 0, "实人认证成功", null);
        });

        // records
        routes.put("api/Base_Manage/UserReal/GerUseRealAuthList", r -> page(records("realNameAuths", r.get("UserId")), r));
        routes.put("api/Base_Manage/UserReal/GetList", r -> page(records("faceAuths", r.get("UserId")), r));
        routes.put("api/Base_Manage/UserReal/GetLastData", r -> {
            JsonObject last = null;
            for (String name : new String[]{"realNameAuths", "faceAuths"}) {
                for (JsonObject o : records(name, r.get("id"))) {
                    if (last == null || s(o, "CreateTime").compareTo(s(last, "CreateTime")) > 0) {
                        last = o;
                    }
                }
            }
            return ok(last);
        });
        routes.put("api/Base_Manage/UserReal/GetFaceLastPretreatmentIsProcessing", r -> {
            List<JsonObject> faces = records("faceAuths", r.get("id"));
            JsonObject state = new JsonObject();
            if (faces.isEmpty()) {
                state.addProperty("ProcessStatus", 1);
                state.addProperty("ProcessDesc", "暂无人脸识别认证记录");
                return ok(state);
            }
            JsonObject last = faces.get(0);
            int step = last.get("ProcessStep").getAsInt();
            boolean failed = s(last, "AuthenticationStatus").equals("false") && step == 2;
            state.addProperty("ProcessStatus", step > 2 ? 1 : failed ? -1 : 0);
            state.addProperty("ProcessDesc", s(last, "ProcessDesc"));
            state.addProperty("OrderNo", s(last, "OrderNo"));
            state.addProperty("Id", s(last, "Id"));
            return ok(state);
        });
        routes.put("api/Base_Manage/UserReal/GetFaceLastPretreatmentDataByUserId", r -> {
            List<JsonObject> faces = records("faceAuths", r.get("userId"));
            if (faces.isEmpty()) {
                return fail(1, "暂无人脸识别认证记录");
            }
            JsonObject last = faces.get(0).deepCopy();
            // this reply's paths are relative to the server's address
            last.addProperty("CertifiedPhotoPath", s(last, "CertifiedPhotoPath").replaceFirst("^/", ""));
            return ok(last);
        });

        // appeals against a refused authentication
        routes.put("api/Base_Manage/UserReal/AddResubmitRealInfoRequest", r -> {
            if (user(r.get("userId")) == null) {
                return fail(1, "用户不存在");
            }
            if (r.get("RequestReason").isEmpty() || r.get("PersonType").isEmpty()) {
                return fail(1, "请填写申诉描述和人员类型");
            }
            JsonObject o = new JsonObject();
            o.addProperty("Id", newId());
            o.addProperty("UserId", r.get("userId"));
            o.addProperty("PersonType", r.get("PersonType"));
            o.addProperty("ImgPaths", r.get("ImgPaths"));
            o.addProperty("Status", 0);
            o.addProperty("RequestReason", r.get("RequestReason"));
            o.addProperty("RejectReason", "");
            o.addProperty("CreateTime", stamp(new Date()));
            o.addProperty("LastUpdateTime", s(o, "CreateTime"));
            o.addProperty("Deleted", false);
            coll("realInfoRequests").add(o);
            return reply(true, 0, "提交成功", null);
        });
        routes.put("api/Base_Manage/UserReal/GetRealInfoRequestList", r -> {
            JsonObject o = page(records("realInfoRequests", r.get("UserId")), r);
            o.addProperty("Total", String.valueOf(o.get("Total").getAsInt()));
            return o;
        });
        routes.put("api/Base_Manage/UserReal/CancelRealInfoRequest", r -> {
            JsonObject o = first("realInfoRequests", a -> s(a, "Id").equals(r.get("id")));
            if (o == null || o.get("Status").getAsInt() != 0) {
                return fail(1, "该申诉已处理，无法撤销");
            }
            o.addProperty("Status", -10);
            o.addProperty("LastUpdateTime", stamp(new Date()));
            return reply(true, 0, "撤销成功", null);
        });

        // the e-certificates' photos and the second-class constructor's report
        routes.put("api/Base_Manage/UserReal/TZZYPersonAuth", r -> personPhoto(r, "PersonPhoto", "TZZYAuthStatus", "提交成功"));
        routes.put("api/Base_Manage/UserReal/ThreeTypePersonAuth", r -> personPhoto(r, "PersonPhoto", "ThreeTypeAuthStatus", "提交成功"));
        routes.put("api/Base_Manage/UserReal/ReAuthentication", r -> {
            r.p.put("Id", r.get("id"));
            return personPhoto(r, "CunZhaoPhoto", "KeyPositionAuthStatus", "信息上报成功");
        });
        routes.put("api/Base_Manage/UserReal/RealNameVerify", r -> {
            JsonObject face = first("faceAuths", o -> s(o, "Id").equals(r.get("id")));
            if (face == null || !passed(face)) {
                return fail(1, "无人脸数据，请重新实名认证");
            }
            JsonObject u = user(s(face, "UserId"));
            u.addProperty("EjAuthStatus", true);
            u.addProperty("EjAuthFaceId", s(face, "Id"));
            return reply(true, 0, "入库成功", null);
        });

        // enterprise authorization: the company waits for review
        routes.put("api/ThreeApi/UnifiedLogin/SetOrgUser", r -> {
            JsonObject u = first("users", o -> !r.get("UserName").isEmpty() && s(o, "UserName").equals(r.get("UserName")));
            if (u == null) {
                return fail(1, "用户不存在");
            }
            if (!s(u, "UserOrgId").isEmpty()) {
                return fail(1, "0".equals(s(u, "AuthorState")) ? "企业授权正在审核中，请勿重复提交" : "该账号已完成企业授权");
            }
            if (!r.get("CreditCode").matches("[0-9A-HJ-NPQRTUWXY]{2}\\d{6}[0-9A-HJ-NPQRTUWXY]{10}")) {
                return fail(1, "统一社会信用代码不正确");
            }
            if (first("orgs", o -> s(o, "creditCode").equals(r.get("CreditCode"))) != null) {
                return fail(1, "该企业已授权");
            }
            String permit = save(r.get("Permit"));
            String power = save(r.get("Power"));
            String commitment = save(r.get("Commitment"));
            if (permit.isEmpty() || power.isEmpty() || commitment.isEmpty()) {
                return fail(1, "请上传营业执照、授权委托书和承诺书");
            }
            JsonObject org = new JsonObject();
            org.addProperty("orgId", newId());
            org.addProperty("orgName", r.get("OrgName"));
            org.addProperty("orgType", r.get("OrgType"));
            org.addProperty("legalName", r.get("LegalName"));
            org.addProperty("legalCreditId", r.get("LegalCreditId"));
            org.addProperty("creditCode", r.get("CreditCode"));
            org.addProperty("captial", r.get("Registered"));
            org.addProperty("establistDate", r.get("OrgCreate"));
            org.addProperty("officeTel", r.get("TelPhone"));
            org.addProperty("addr", r.get("Addr"));
            org.addProperty("zipCode", r.get("PostCode"));
            org.addProperty("permitPath", permit);
            org.addProperty("powerPath", power);
            org.addProperty("commitmentPath", commitment);
            org.addProperty("AuthorState", "0");
            org.addProperty("addTime", Backend.now());
            coll("orgs").add(org);
            u.addProperty("UserOrgId", s(org, "orgId"));
            u.addProperty("AuthorState", "0");
            return reply(true, 0, "提交成功，请等待审核", s(org, "orgId"));
        });

        // declarations that use a person's certificate: confirmed after a face check, or refused
        routes.put("api/QualificationApproval/GetList", r -> {
            JsonArray list = new JsonArray();
            declarations(r.get("Mobile"), r.get("Status")).forEach(list::add);
            return ok(list);
        });
        routes.put("api/QualificationApproval/GetTheData", r -> {
            JsonObject o = first("qualificationApprovals", a -> s(a, "Id").equals(r.get("id")));
            return o == null ? fail(1, "申报信息不存在") : ok(declaration(o));
        });
        routes.put("api/QualificationApproval/ProcessQualificationApproval", r -> {
            JsonObject u = user(r.get("UserId"));
            JsonObject o = first("qualificationApprovals", a -> s(a, "ApplyGuid").equals(r.get("QualificationApprovalId")));
            if (u == null || o == null || !s(o, "Mobile").equals(s(u, "UserTel"))) {
                return fail(1, "申报信息不存在");
            }
            String shown = s(declaration(o), "Status");
            if (!shown.equals("0")) {
                return fail(1, shown.equals("3") ? "该申报已过期" : "该申报已处理");
            }
            String status = r.get("ApprovedStatus");
            if (status.equals("1") && rows("faceAuths", f -> s(f, "UserId").equals(s(u, "UserId")) && passed(f)
                    && s(f, "CreateTime").compareTo(s(o, "CreateTime")) > 0).isEmpty()) {
                return fail(1, "请先完成人脸识别认证");
            }
            if (!status.equals("1") && !status.equals("2")) {
                return fail(1, "处理结果不正确");
            }
            o.addProperty("Status", status);
            o.addProperty("ProcessTime", Backend.now());
            return reply(true, 0, status.equals("1") ? "确认成功" : "已拒绝", null);
        });
    }
}
