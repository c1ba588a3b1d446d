/*
 * Stand-in for the app's backend server (not part of the app): the supervisors' permission
 * applications and their approval, the external reform system's accounts and its permission
 * page, supervisor profiles and enterprise renames (jobs 57-62); the satellite-image site checks
 * and the satellite images themselves (job 63); the safety inspections: projects, the check tree,
 * uploads, special inspections (job 64 on).
 */
package backend;

import static backend.Backend.address;
import static backend.Backend.addressed;
import static backend.Backend.coll;
import static backend.Backend.fail;
import static backend.Backend.first;
import static backend.Backend.gson;
import static backend.Backend.newId;
import static backend.Backend.ok;
import static backend.Backend.page;
import static backend.Backend.reply;
import static backend.Backend.routes;
import static backend.Backend.rows;
import static backend.Backend.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Registers the request handlers on Backend.routes, keyed by API path; each one reads request
 * fields, then reads or changes the in-memory JSON collections through coll, rows and first, and
 * answers with the ok/fail/reply envelopes or a Blob. A role application is stored as pending or
 * granted by apply, and process moves a pending one to approved, rejected or withdrawn, adding the
 * role to the supervisor on approval. A satellite check takes saveCheck and checkPhotos before
 * StartPush, which needs both, stamps SubmitDate and makes saveCheck refuse later changes. A
 * special inspection grows through specialReport, while GetZXJCRDInfo sets the verdict on the
 * record and its latest reply. GetThirdLoginToken fills thirdTokens, which permissionPage reads to
 * find the supervisor.
 */
final class Safety {

    /** The role that may approve the applications that need approval (安全监管). */
    static final String APPROVER_ROLE = "2";
    /** Application states: pending, approved, rejected, granted without approval, withdrawn. */
    static final int PENDING = 0, APPROVED = 1, REJECTED = 3, GRANTED = 4, WITHDRAWN = 5;
    /** Tokens of GetThirdLoginToken for the external system's page -> supervisor Id. */
    private static final Map<String, String> thirdTokens = new HashMap<>();

    private Safety() {
    }

    static JsonObject director(String id) {
        return id.isEmpty() ? null : first("directors", d -> s(d, "Id").equals(id));
    }

    static boolean hasRole(JsonObject director, String roleId) {
        for (JsonElement role : director.getAsJsonArray("RoleList")) {
            if (s(role.getAsJsonObject(), "Id").equals(roleId)) {
                return true;
            }
        }
        return false;
    }

    private static void grant(JsonObject director, String roleId) {
        if (!hasRole(director, roleId)) {
            JsonObject role = first("roles", r -> s(r, "Id").equals(roleId)).deepCopy();
            director.getAsJsonArray("RoleList").add(role);
        }
    }

    /** A time as the lists give it, with milliseconds (the screens drop the last four characters). */
    static String stamp() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date());
    }

    static String md5(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    /** A list reply as the apply lists read it: {Total, Data: [the page]}. */
    static JsonObject list(List<JsonObject> all, Backend.Req r) {
        JsonObject o = ok(page(all, r));
        o.addProperty("Total", all.size());
        return o;
    }

    /** The values of a list field of the request ("[1,3]"), or null when it has none. */
    private static List<String> values(Backend.Req r, String field) {
        String text = r.get(field);
        if (text.isEmpty()) {
            return null;
        }
        List<String> list = new java.util.ArrayList<>();
        for (JsonElement e : JsonParser.parseString(text).getAsJsonArray()) {
            list.add(String.valueOf(e.getAsInt()));
        }
        return list;
    }

    /** True when value (a region's code or name, as the pickers give one or the other) is empty or names code. */
    static boolean inRegion(String code, String value) {
        if (value.isEmpty() || value.equals("null")) {
            return true;
        }
        JsonObject region = first("regions", g -> s(g, "Code").equals(code));
        return value.equals(code) || region != null && s(region, "CodeName").equals(value);
    }

    /** The supervisor's latest application for a role with the given states. */
    private static JsonObject latest(String creatorId, String roleId, int... states) {
        List<JsonObject> list = rows("roleApplications", a -> s(a, "CreatorId").equals(creatorId)
                && s(a, "RoleId").equals(roleId) && java.util.Arrays.stream(states).anyMatch(x -> a.get("Status").getAsInt() == x));
        list.sort(Comparator.comparing((JsonObject a) -> s(a, "CreateTime")).reversed());
        return list.isEmpty() ? null : list.get(0);
    }

    private static JsonObject apply(Backend.Req r) {
        JsonObject creator = director(r.get("CreatorId"));
        JsonObject role = first("roles", x -> s(x, "Id").equals(r.get("RoleId")));
        if (creator == null) {
            return fail(1, "登录已失效，请重新登录");
        }
        if (role == null) {
            return fail(1, "没有这个权限");
        }
        if (latest(s(creator, "Id"), s(role, "Id"), PENDING) != null) {
            return fail(1, "该权限的申请正在审核中，请勿重复提交");
        }
        JsonObject details = JsonParser.parseString(r.get("ApplyDetails")).getAsJsonObject();
        boolean needApprove = Boolean.parseBoolean(r.get("IsNeedApprove"));
        JsonObject a = new JsonObject();
        a.addProperty("Id", newId());
        a.addProperty("CreatorId", s(creator, "Id"));
        a.addProperty("RoleId", Integer.parseInt(s(role, "Id")));
        a.addProperty("RoleName", s(role, "RoleName"));
        for (String field : new String[]{"UserName", "Tel", "RealId", "RealName", "NickName", "Sex", "Birthday"}) {
            a.addProperty(field, s(creator, field));
        }
        a.addProperty("IsNeedApprove", needApprove);
        a.addProperty("Status", needApprove ? PENDING : GRANTED);
        a.addProperty("CreateTime", stamp());
        a.add("ExamineAppyInfo", details);
        if (s(role, "Id").equals("4")) {
            a.add("GgAppyInfo", details);
        }
        coll("roleApplications").add(a);
        if (!needApprove) {
            grant(creator, s(role, "Id"));
            return reply(true, 0, "申请成功", null);
        }
        return reply(true, 0, "提交成功，请等待审核", null);
    }

    private static JsonObject process(Backend.Req r) {
        JsonObject a = first("roleApplications", x -> s(x, "Id").equals(r.get("ApplyId")));
        JsonObject operator = director(r.get("CreatorId"));
        String status = r.get("OperatorStatus");
        if (a == null || operator == null) {
            return fail(1, "申请不存在");
        }
        if (a.get("Status").getAsInt() != PENDING) {
            return fail(1, "该申请已处理");
        }
        if (status.equals(String.valueOf(WITHDRAWN))) {
            if (!s(a, "CreatorId").equals(s(operator, "Id"))) {
                return fail(1, "只能撤回自己的申请");
            }
            a.addProperty("Status", WITHDRAWN);
            return reply(true, 0, "撤回成功", null);
        }
        if (!hasRole(operator, APPROVER_ROLE) || s(a, "CreatorId").equals(s(operator, "Id"))) {
            return fail(1, "当前账号无审核权限");
        }
        if (status.equals(String.valueOf(REJECTED)) && r.get("Description").isEmpty()) {
            return fail(1, "请输入否决原因");
        }
        if (!status.equals(String.valueOf(APPROVED)) && !status.equals(String.valueOf(REJECTED))) {
            return fail(1, "操作不正确");
        }
        a.addProperty("Status", Integer.parseInt(status));
        a.addProperty("LastModifyId", s(operator, "Id"));
        a.addProperty("LastModifyName", s(operator, "RealName"));
        a.addProperty("LastModifyTel", s(operator, "Tel"));
        a.addProperty("LastModifyDescription", r.get("Description"));
        a.addProperty("LastModifyTime", stamp());
        if (status.equals(String.valueOf(APPROVED))) {
            grant(director(s(a, "CreatorId")), s(a, "RoleId"));
            return reply(true, 0, "审核通过", null);
        }
        return reply(true, 0, "已否决", null);
    }

    /** The external system's account for a login name and password (MD5 hex, or the clear text). */
    private static JsonObject ggLogin(Backend.Req r) throws Exception {
        JsonObject g = first("ggAccounts", x -> s(x, "UserName").equals(r.get("UserName")));
        String password = r.get("PassWord");
        if (g == null || password.isEmpty()
                || !(s(g, "Password").equalsIgnoreCase(password) || s(g, "Password").equalsIgnoreCase(md5(password)))) {
            return fail(1, "账号或密码错误");
        }
        JsonObject copy = g.deepCopy();
        copy.remove("Password");
        return ok(copy);
    }

    /** The permission request page of the external system, for the supervisor of token. */
    private static Backend.Blob permissionPage(Backend.Req r) {
        JsonObject d = director(thirdTokens.getOrDefault(r.get("token"), ""));
        String body;
        if (d == null) {
            body = "<h3>登录已失效</h3>";
        } else {
            JsonObject a = latest(s(d, "Id"), "4", GRANTED, APPROVED);
            JsonObject gg = a == null ? new JsonObject() : a.getAsJsonObject("GgAppyInfo");
            body = "<h3>工程建设项目审批管理系统 权限申请</h3><p>申请人：" + s(d, "RealName") + "</p><p>所属单位："
                    + s(gg, "OrgName") + "</p><p>部门：" + s(gg, "Department") + "</p><p>职务：" + s(gg, "Position")
                    + "</p><p>系统账号：" + (s(gg, "GgUserName").isEmpty() ? "新开账号" : s(gg, "GgUserName")) + "</p>";
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>权限申请</title></head><body>" + body + "</body></html>";
        return new Backend.Blob("permissionRequest.html", "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** A data URI's bytes (data:image/jpg;base64,...), or null when text is not one. */
    static byte[] dataUri(String text) {
        int comma = text.indexOf(',');
        if (!text.startsWith("data:") || comma < 0 || !text.substring(0, comma).endsWith(";base64")) {
            return null;
        }
        byte[] bytes = Base64.getDecoder().decode(text.substring(comma + 1).trim());
        return bytes.length == 0 ? null : bytes;
    }

    /** Keeps an uploaded image; its address is a path under the server, as /Upload/<id>.jpg. */
    static String store(String name, byte[] bytes) {
        String id = newId();
        Records.files.put(id, new Backend.Blob(name, "image/jpeg", bytes));
        return Records.url(id);
    }

    private static double number(String text) {
        return text.isEmpty() ? 0 : Double.parseDouble(text);
    }

    /** The satellite image of a check task: the site's land-parcel outline on a plain field. */
    private static Backend.Blob satelliteImage(Backend.Req r) throws Exception {
        String[] part = r.path.split("/");
        if (part.length != 3) {
            return null;
        }
        JsonObject task = first("satelliteTasks", t -> s(t, "CityState").equals(part[1])
                && (s(t, "ImageNo") + s(t, "CityState") + s(t, "UrbanArea") + ".jpg").equals(part[2]));
        if (task == null) {
            return null;
        }
        BufferedImage image = new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(96, 128, 80));
        g.fillRect(0, 0, 640, 480);
        g.setColor(Color.YELLOW);
        int side = (int) Math.min(400, 60 * Math.sqrt(task.get("LandArea").getAsDouble()));
        g.drawRect(320 - side / 2, 240 - side / 2, side, side);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return new Backend.Blob(part[2], "image/jpeg", out.toByteArray());
    }

    private static JsonObject satelliteResult(String taskId) {
        return first("satelliteResults", x -> s(x, "SatelliteProjectId").equals(taskId));
    }

    /** Saves the check of a task (AddSatelliteProjectData), new or changed, until it is submitted. */
    private static JsonObject saveCheck(Backend.Req r) {
        String taskId = r.get("satelliteProjectId");
        JsonObject task = first("satelliteTasks", t -> s(t, "Id").equals(taskId));
        if (task == null) {
            return fail(1, "请选择工程项目");
        }
        if (!s(task, "SubmitDate").isEmpty()) {
            return fail(1, "该项目已核实，不能修改");
        }
        int legitimate = r.num("isLegitimate", 0);
        if (legitimate < 1 || legitimate > 3) {
            return fail(1, "请选择工程项目情况");
        }
        JsonObject result = satelliteResult(taskId);
        if (result == null) {
            result = new JsonObject();
            result.addProperty("Id", coll("satelliteResults").size() + 1);
            result.addProperty("SatelliteProjectId", taskId);
            result.addProperty("CreatePersonId", r.get("CreatePersonId"));
            result.addProperty("CreateDate", Backend.now());
            result.addProperty("SubmitDate", "");
            result.addProperty("SubmitPersonId", "");
            coll("satelliteResults").add(result);
        }
        result.addProperty("EditPersonId", r.get("EditPersonId"));
        result.addProperty("EditDate", Backend.now());
        result.addProperty("Longitude", number(r.get("longitude")));
        result.addProperty("Latitude", number(r.get("latitude")));
        result.addProperty("IsLegitimate", legitimate);
        result.addProperty("ConstructionMethod", r.num("constructionMethod", 0));
        result.addProperty("ProjectName", r.get("projectName"));
        result.addProperty("Address", r.get("address"));
        result.addProperty("ConstructonProcedureNo", r.get("constructonProcedureNo"));
        result.addProperty("Remark", r.get("Remark"));
        return reply(true, 0, "保存成功", null);
    }

    /** The photos of a task's check, all of them at once (AddSatelliteProjectImage replaces them). */
    private static JsonObject checkPhotos(Backend.Req r) {
        if (r.array == null || r.array.size() == 0) {
            return fail(1, "没有照片信息");
        }
        String taskId = s(r.array.get(0).getAsJsonObject(), "satelliteProjectId");
        if (first("satelliteTasks", t -> s(t, "Id").equals(taskId)) == null) {
            return fail(1, "请选择工程项目");
        }
        JsonArray images = coll("satelliteImages");
        for (int i = images.size() - 1; i >= 0; i--) {
            if (s(images.get(i).getAsJsonObject(), "SatelliteProjectId").equals(taskId)) {
                images.remove(i);
            }
        }
        for (JsonElement e : r.array) {
            JsonObject photo = e.getAsJsonObject();
            if (s(photo, "ImageUrl").isEmpty()) {
                continue;
            }
            byte[] bytes = dataUri(s(photo, "ImageUrl"));
            if (bytes == null) {
                return fail(1, "照片格式不正确");
            }
            JsonObject image = new JsonObject();
            image.addProperty("Id", images.size() + 1);
            image.addProperty("SatelliteProjectId", Integer.parseInt(taskId));
            image.addProperty("CreatePersonId", s(photo, "createPersonId"));
            image.addProperty("CreateDate", Backend.now());
            image.addProperty("ImageUrl", store("photo.jpg", bytes));
            images.add(image);
        }
        return reply(true, 0, "上传成功", null);
    }

    /** One page of list, for the lists that count NPAGEINDEX from 0 and NPAGESIZE rows. */
    static JsonArray zeroPage(List<JsonObject> list, Backend.Req r) {
        int size = Math.max(1, r.num("NPAGESIZE", 10));
        int from = r.num("NPAGEINDEX", 0) * size;
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(list.size(), from + size); i++) {
            page.add(list.get(i));
        }
        return page;
    }

    /** An upload (multipart "file"), answered with its address both as the forms read it and in Data. */
    private static JsonObject upload(Backend.Req r) {
        Backend.Blob file = r.files.get("file");
        if (file == null || file.bytes.length == 0) {
            return fail(1, "没有收到文件");
        }
        String id = newId();
        Records.files.put(id, file);
        JsonObject data = new JsonObject();
        data.addProperty("url", Records.url(id));
        data.addProperty("name", file.name);
        data.addProperty("fileid", id);
        JsonObject o = ok(data);
        o.addProperty("url", Records.url(id));
        return o;
    }

    /** The nodes of the check tree: the top categories of an examine type, or the children of one node. */
    private static JsonArray examineTree(Backend.Req r) {
        String parent = r.get("ParentId");
        JsonArray nodes = new JsonArray();
        for (JsonObject item : rows("examineItems", x -> parent.isEmpty()
                ? s(x, "ParentId").isEmpty() && s(x, "ExamineType").equals(r.get("ExamineType"))
                : s(x, "ParentId").equals(parent))) {
            JsonObject node = item.deepCopy();
            List<JsonObject> children = rows("examineItems", x -> s(x, "ParentId").equals(s(item, "Id")));
            node.addProperty("HasChildren", !children.isEmpty());
            if (parent.isEmpty()) {
                JsonArray list = new JsonArray();
                for (JsonObject child : children) {
                    JsonObject c = child.deepCopy();
                    c.addProperty("HasChildren", first("examineItems", x -> s(x, "ParentId").equals(s(child, "Id"))) != null);
                    list.add(c);
                }
                node.add("Children", list);
            }
            nodes.add(node);
        }
        return nodes;
    }

    /**
     * A special inspection's report (GetZXJCInfo): the project, the checked photos and the problem
     * found. A first report of a project makes its record; a later one adds a problem to it; a
     * rectification (ZXJCTYPE 2) of a record adds a reply, with its photos, for the supervisors to
     * confirm.
     */
    private static JsonObject specialReport(Backend.Req r) {
        boolean rectification = r.num("ZXJCTYPE", 1) == 2;
        JsonObject record = rectification ? first("zxjcRecords", x -> s(x, "ZXJCID").equals(r.get("ZXJCID"))) : null;
        if (rectification && record == null) {
            return fail(1, "检查记录不存在");
        }
        JsonObject config = first("specialInspections", x -> s(x, "Id").equals(rectification ? s(record, "ZXJCNUM") : r.get("ZXJCNUM")));
        if (config == null || config.get("Status").getAsInt() == 0) {
            return fail(1, "请选择专项检查");
        }
        JsonObject project = first("safeProjects", x -> s(x, "PRJID").equals(rectification ? s(record, "XMID") : r.get("XMID")));
        if (project == null) {
            return fail(1, "请选择检查项目");
        }
        if (r.get("MARK").isEmpty()) {
            return fail(1, "请输入问题描述");
        }
        JsonArray photos = JsonParser.parseString(r.get("ZXJCINFO")).getAsJsonArray();
        if (photos.size() == 0) {
            return fail(1, "请上传至少1张清晰照片");
        }
        for (JsonElement e : photos) {
            JsonObject photo = e.getAsJsonObject();
            if (first("examineItems", x -> s(x, "Id").equals(s(photo, "FBID")) && s(x, "ParentId").isEmpty()) == null) {
                return fail(1, "请选择项目类别和检查内容");
            }
        }
        JsonObject target = rectification ? record : first("zxjcRecords", x -> s(x, "ZXJCNUM").equals(s(config, "Id")) && s(x, "XMID").equals(s(project, "PRJID")));
        if (target == null) {
            target = new JsonObject();
            target.addProperty("ZXJCID", coll("zxjcRecords").size() + 1);
            target.addProperty("ZXJCNUM", s(config, "Id"));
            target.addProperty("ZXJCNAME", s(config, "Name"));
            target.addProperty("XMID", project.get("PRJID").getAsInt());
            target.addProperty("XMNAME", s(project, "XMNAME"));
            target.addProperty("XMNUM", s(project, "XMNUM"));
            target.addProperty("JSNAME", s(project, "JSNAME"));
            target.addProperty("JCUSERID", r.get("UserId"));
            target.addProperty("JCUSERNAME", r.get("USERNAME"));
            target.addProperty("JCDATETIME", r.get("DATETIME"));
            target.addProperty("RDSTAUSNUM", 0);
            target.addProperty("JDRDSTAUSNUM", 0);
            coll("zxjcRecords").add(target);
        }
        int replyId = 0;
        int problemId = coll("zxjcProblems").size() + 1;
        if (rectification) {
            replyId = 1000 + coll("zxjcReplies").size() + 1;
            JsonObject reply = new JsonObject();
            reply.addProperty("HFID", replyId);
            reply.addProperty("ZXJCID", target.get("ZXJCID").getAsInt());
            reply.addProperty("NINDEX", rows("zxjcReplies", x -> s(x, "ZXJCID").equals(r.get("ZXJCID"))).size() + 1);
            reply.addProperty("MARK", r.get("MARK"));
            reply.addProperty("USERNAME", r.get("USERNAME"));
            reply.addProperty("DATETIME", r.get("DATETIME"));
            reply.addProperty("RDSTAUSNUM", 301);
            coll("zxjcReplies").add(reply);
            target.addProperty("RDSTAUSNUM", 301);
        } else {
            JsonObject problem = new JsonObject();
            problem.addProperty("ZXJCXQID", problemId);
            problem.addProperty("ZXJCID", target.get("ZXJCID").getAsInt());
            problem.addProperty("MARK", r.get("MARK"));
            problem.addProperty("USERNAME", r.get("USERNAME"));
            problem.addProperty("DATETIME", r.get("DATETIME"));
            coll("zxjcProblems").add(problem);
        }
        for (JsonElement e : photos) {
            JsonObject photo = e.getAsJsonObject();
            JsonObject category = first("examineItems", x -> s(x, "Id").equals(s(photo, "FBID")));
            JsonObject p = new JsonObject();
            p.addProperty("FJID", coll("zxjcPhotos").size() + 1);
            p.addProperty("ZXJCID", target.get("ZXJCID").getAsInt());
            p.addProperty("HFID", replyId);
            p.addProperty("ZXJCXQID", rectification ? 0 : problemId);
            p.addProperty("INFOTYPE", rectification ? 2 : 1);
            for (String field : new String[]{"SRC", "TYPE", "FBID", "USERNAME", "DATETIME", "ADRESS", "MARK"}) {
                p.add(field, photo.get(field) == null ? new com.google.gson.JsonPrimitive("") : photo.get(field));
            }
            p.addProperty("FBNAME", s(category, "Name"));
            coll("zxjcPhotos").add(p);
        }
        return reply(true, 0, "提交成功", null);
    }

    /** A record's details (GetZXJCDetails), in the lists that both versions of its screens read. */
    private static JsonObject specialDetails(Backend.Req r) {
        JsonObject record = first("zxjcRecords", x -> s(x, "ZXJCID").equals(r.get("ZXJCID")));
        if (record == null) {
            return fail(1, "检查记录不存在");
        }
        String id = s(record, "ZXJCID");
        JsonObject info = record.deepCopy();
        info.addProperty("XMPRJNAME", s(record, "XMNAME"));
        info.addProperty("XMPRJNUM", s(record, "XMNUM"));
        JsonArray problems = new JsonArray();
        for (JsonObject problem : rows("zxjcProblems", x -> s(x, "ZXJCID").equals(id))) {
            JsonObject o = info.deepCopy();
            for (Map.Entry<String, JsonElement> e : problem.entrySet()) {
                o.add(e.getKey(), e.getValue());
            }
            problems.add(o);
        }
        JsonArray replies = new JsonArray();
        for (JsonObject reply : rows("zxjcReplies", x -> s(x, "ZXJCID").equals(id))) {
            JsonObject o = reply.deepCopy();
            o.addProperty("ZXJCID", reply.get("HFID").getAsInt());
            o.addProperty("XMPRJNAME", s(record, "XMNAME"));
            o.addProperty("XMPRJNUM", s(record, "XMNUM"));
            o.addProperty("ZXJCNAME", s(record, "ZXJCNAME"));
            o.addProperty("JSNAME", s(record, "JSNAME"));
            replies.add(o);
        }
        JsonArray photos = new JsonArray();
        for (JsonObject photo : rows("zxjcPhotos", x -> s(x, "ZXJCID").equals(id))) {
            JsonObject o = photo.deepCopy();
            // photos go out as full addresses, here and in the other details: the screens hand them to Glide
            o.addProperty("SRC", address(r, s(photo, "SRC")));
            if (photo.get("HFID").getAsInt() != 0) {
                o.addProperty("ZXJCID", photo.get("HFID").getAsInt());
            }
            photos.add(o);
        }
        JsonArray infos = new JsonArray();
        infos.add(info);
        JsonObject lists = new JsonObject();
        lists.add("TBZXJCINFO", infos);
        lists.add("TBZXJCWTINFO", problems);
        lists.add("TBZXJCDETAILS", photos);
        lists.add("TBZXJCHFINFO", replies);
        lists.add("TBZXJCINFOJILU", new JsonArray());
        JsonObject o = reply(true, 0, "成功", null);
        o.add("List", lists);
        return o;
    }

    /**
     * The check groups under a node of the tree (GetExamineZfbDetailsData): a node whose children
     * are groups gives those groups, a group gives itself; each with its check items.
     */
    private static JsonArray checkGroups(Backend.Req r) {
        JsonObject node = first("examineItems", x -> s(x, "Id").equals(r.get("fbId")));
        JsonArray groups = new JsonArray();
        if (node == null) {
            return groups;
        }
        List<JsonObject> children = rows("examineItems", x -> s(x, "ParentId").equals(s(node, "Id")));
        boolean isGroup = children.isEmpty() || first("examineItems", x -> s(x, "ParentId").equals(s(children.get(0), "Id"))) == null;
        for (JsonObject group : isGroup ? java.util.Collections.singletonList(node) : children) {
            JsonObject o = new JsonObject();
            o.addProperty("FBprojectId", group.get(isGroup ? "Id" : "ParentId").getAsInt());
            for (String field : new String[]{"Id", "Name", "MaxScore", "Sortnum", "Type"}) {
                o.add(field, group.get(field));
            }
            JsonArray items = new JsonArray();
            for (JsonObject item : rows("examineItems", x -> s(x, "ParentId").equals(s(group, "Id")))) {
                JsonObject i = item.deepCopy();
                i.addProperty("ZFBprojectId", group.get("Id").getAsInt());
                i.addProperty("FBprojectId", o.get("FBprojectId").getAsInt());
                items.add(i);
            }
            o.add("SafejcItems", items);
            groups.add(o);
        }
        return groups;
    }

    /** The date a review was entered: the seeds count it in days before today. */
    private static String reviewDate(JsonObject review) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - review.get("KPDAYSAGO").getAsLong() * 24 * 3600 * 1000));
    }

    private static boolean reviewer(JsonObject review, String userId) {
        for (JsonElement id : review.getAsJsonArray("USERIDS")) {
            if (id.getAsString().equals(userId)) {
                return true;
            }
        }
        return false;
    }

    /** A review's details (GetSafeReviewDetails): its project, subcontractors, log and photos. */
    private static JsonObject reviewDetails(Backend.Req r) {
        JsonObject review = first("safeReviews", x -> s(x, "XCSGID").equals(r.get("XCSGID")));
        if (review == null) {
            return fail(1, "项目不存在");
        }
        JsonObject info = review.deepCopy();
        info.addProperty("KPDATE", reviewDate(review));
        for (String field : new String[]{"USERIDS", "CORPS", "LOGS", "KPDAYSAGO"}) {
            info.remove(field);
        }
        JsonArray infos = new JsonArray();
        infos.add(info);
        JsonObject lists = new JsonObject();
        lists.add("TBSAFEKPINFO", infos);
        lists.add("TBFBCORPINFO", review.get("CORPS"));
        lists.add("TBKPLOG", review.get("LOGS"));
        lists.add("TBREVIEWPHOTOINFO", gson.toJsonTree(addressed(rows("safeReviewPhotos", x -> s(x, "XCSGID").equals(s(review, "XCSGID"))), r, "SRC")));
        JsonObject o = reply(true, 0, "成功", null);
        o.add("List", lists);
        return o;
    }

    /** The photos of a review's site check (GetSafePhotoInfo), each classified to a check item. */
    private static JsonObject reviewPhotos(Backend.Req r) {
        JsonObject review = first("safeReviews", x -> s(x, "XCSGID").equals(r.get("XCSGID")));
        JsonObject user = director(r.get("UserId"));
        if (review == null || user == null) {
            return fail(1, "项目不存在");
        }
        if (review.get("SJZT").getAsInt() == 2) {
            return fail(1, "当前项目已提交审核");
        }
        if (review.get("KPDAYSAGO").getAsInt() > 3) {
            return fail(1, "当前项目录入时效已过");
        }
        JsonArray photos = JsonParser.parseString(r.get("PHOTO")).getAsJsonArray();
        if (photos.size() == 0) {
            return fail(1, "请上传至少1张清晰照片");
        }
        for (JsonElement e : photos) {
            JsonObject photo = e.getAsJsonObject();
            if (first("examineItems", x -> s(x, "Id").equals(s(photo, "JCID")) && s(x, "ParentId").equals(s(photo, "ZFBID"))) == null) {
                return fail(1, "请分类所有已选择照片");
            }
        }
        for (JsonElement e : photos) {
            JsonObject photo = e.getAsJsonObject().deepCopy();
            JsonObject category = first("examineItems", x -> s(x, "Id").equals(s(photo, "FBID")));
            photo.addProperty("XCSGID", review.get("XCSGID").getAsInt());
            photo.addProperty("FBNAME", category == null ? "" : s(category, "Name"));
            photo.addProperty("CHKYEAR", r.num("YEAR", 0));
            photo.addProperty("CHKQUARTER", r.num("QUARTER", 0));
            coll("safeReviewPhotos").add(photo);
        }
        JsonObject log = new JsonObject();
        log.addProperty("KPZGBMNAME", s(user, "OrgName"));
        log.addProperty("CHKTYPENAME", "安全检查");
        log.addProperty("OPRTYPENAME", "随手拍");
        log.addProperty("DATATYPENAME", "现场照片" + photos.size() + "张");
        log.addProperty("USERNAME", s(user, "RealName"));
        log.addProperty("DATE", Backend.now());
        review.getAsJsonArray("LOGS").add(log);
        return reply(true, 0, "上报成功", null);
    }

    /** The provincial special inspection's materials (SubmitZXJCInfo): plan, notices, groups and their inspectors. */
    private static JsonObject provincialMaterials(Backend.Req r) {
        JsonObject config = first("specialInspections", x -> s(x, "Id").equals(r.get("ZXJCNUM")));
        if (config == null || config.get("Status").getAsInt() == 0) {
            return fail(1, "请选择检查主题");
        }
        JsonObject body = new JsonObject();
        body.addProperty("ZXJCNUM", r.get("ZXJCNUM"));
        body.addProperty("UserId", r.get("UserId"));
        for (String field : new String[]{"WorkingPlanPhotos", "JCNoticesPhotos", "GroupInfo"}) {
            body.add(field, r.get(field).isEmpty() ? new JsonArray() : JsonParser.parseString(r.get(field)).getAsJsonArray());
        }
        if (body.getAsJsonArray("WorkingPlanPhotos").size() == 0) {
            return fail(1, "请上传检查工作方案");
        }
        if (body.getAsJsonArray("JCNoticesPhotos").size() == 0) {
            return fail(1, "请上传检查通知书");
        }
        int inspectors = 0;
        for (JsonElement g : body.getAsJsonArray("GroupInfo")) {
            JsonObject group = g.getAsJsonObject();
            for (JsonElement p : list(group, "JCPERSONS")) {
                if (s(p.getAsJsonObject(), "JCADDRESS").isEmpty() || s(p.getAsJsonObject(), "JCDATETIME").isEmpty()) {
                    return fail(1, "请填写检查地区和检查时间");
                }
                inspectors++;
            }
        }
        if (inspectors == 0) {
            return fail(1, "请添加检查人员");
        }
        JsonArray materials = coll("provincialMaterials");
        for (int i = materials.size() - 1; i >= 0; i--) {
            if (s(materials.get(i).getAsJsonObject(), "ZXJCNUM").equals(r.get("ZXJCNUM"))) {
                materials.remove(i);
            }
        }
        body.addProperty("SubmitDate", Backend.now());
        materials.add(body);
        return reply(true, 0, "提交成功", null);
    }

    /** The array of a field, empty when it is missing or null (a group without inspectors sends null). */
    private static JsonArray list(JsonObject o, String field) {
        return o.has(field) && o.get(field).isJsonArray() ? o.getAsJsonArray(field) : new JsonArray();
    }

    /** The materials submitted for a subject, as GetZXJCZhuTiInfo gives them back to fill the form. */
    private static JsonObject provincialDetails(Backend.Req r) {
        JsonObject submitted = first("provincialMaterials", x -> s(x, "ZXJCNUM").equals(r.get("ZXJCNUM")));
        JsonArray details = new JsonArray();
        JsonArray persons = new JsonArray();
        if (submitted != null) {
            String[][] kinds = {{"WorkingPlanPhotos", "3"}, {"JCNoticesPhotos", "4"}};
            for (String[] kind : kinds) {
                for (JsonElement src : submitted.getAsJsonArray(kind[0])) {
                    JsonObject d = new JsonObject();
                    d.addProperty("SRC", address(r, src.getAsString()));
                    d.addProperty("INFOTYPE", Integer.parseInt(kind[1]));
                    d.addProperty("GROUPNUMBER", 0);
                    details.add(d);
                }
            }
            for (JsonElement g : submitted.getAsJsonArray("GroupInfo")) {
                JsonObject group = g.getAsJsonObject();
                String[][] groupKinds = {{"UNDERTAKINGPHOTOS", "5"}, {"XMCQJLZPHOTOS", "6"}, {"JBZPHOTOS", "7"}};
                for (String[] kind : groupKinds) {
                    for (JsonElement src : list(group, kind[0])) {
                        JsonObject d = new JsonObject();
                        d.addProperty("SRC", address(r, src.getAsString()));
                        d.addProperty("INFOTYPE", Integer.parseInt(kind[1]));
                        d.add("GROUPNUMBER", group.get("GROUPNUMBER"));
                        details.add(d);
                    }
                }
                for (JsonElement p : list(group, "JCPERSONS")) {
                    JsonObject person = p.getAsJsonObject();
                    JsonObject o = new JsonObject();
                    o.add("USERNAME", person.get("PERSONNNAME"));
                    for (String field : new String[]{"IDCARD", "JCDATETIME", "JCADDRESS", "TYPE"}) {
                        o.add(field, person.get(field));
                    }
                    o.add("GROUPNUMBER", group.get("GROUPNUMBER"));
                    persons.add(o);
                }
            }
        }
        JsonObject lists = new JsonObject();
        lists.add("TBZXJCDETAILS", details);
        lists.add("TBZXJCPERSONINFO", persons);
        JsonObject o = reply(true, 0, "成功", null);
        o.add("List", lists);
        return o;
    }

    static void register() {
        routes.put("api/Satellite/GetAddress", r -> ok(coll("regions")));

        // satellite-image site checks: the tasks of a supervisor, their checks and photos, the images
        routes.put("api/Satellite/GetSatelliteByDirecUserId", r -> ok(rows("satelliteTasks", t -> s(t, "DirectorUserId").equals(r.get("DirectorUserId"))
                && (r.get("CityState").isEmpty() || s(t, "CityState").equals(r.get("CityState")))
                && (r.get("UrbanArea").isEmpty() || s(t, "UrbanArea").equals(r.get("UrbanArea")))
                && (!r.get("State").equals("1") || !s(t, "SubmitDate").isEmpty())
                && (!r.get("State").equals("0") || s(t, "SubmitDate").isEmpty()))));
        routes.put("api/Satellite/GetSatelliteResult", r -> {
            JsonObject result = satelliteResult(r.get("SatelliteProject"));
            if (result == null) {
                return ok(null);
            }
            JsonObject o = result.deepCopy();
            o.remove("SatelliteProjectId");
            o.add("SatelliteProjectImages", gson.toJsonTree(rows("satelliteImages", i -> s(i, "SatelliteProjectId").equals(r.get("SatelliteProject")))));
            return ok(o);
        });
        routes.put("api/Satellite/GetApiByName", r -> ok(rows("constructionPermits", p -> !r.get("ProjectName").isEmpty() && s(p, "gcmc").contains(r.get("ProjectName"))
                || !r.get("No").isEmpty() && s(p, "sgxkzbh").contains(r.get("No")))));
        routes.put("api/Satellite/AddSatelliteProjectData", Safety::saveCheck);
        routes.put("api/Satellite/AddSatelliteProjectImage", Safety::checkPhotos);
        routes.put("api/Satellite/StartPush", r -> {
            JsonObject task = first("satelliteTasks", t -> s(t, "Id").equals(r.get("SatelliteProject")));
            JsonObject result = satelliteResult(r.get("SatelliteProject"));
            if (task == null || result == null) {
                return fail(1, "请先保存核查信息");
            }
            if (!s(task, "SubmitDate").isEmpty()) {
                return fail(1, "当前选择的项目已核实");
            }
            if (rows("satelliteImages", i -> s(i, "SatelliteProjectId").equals(s(task, "Id"))).isEmpty()) {
                return fail(1, "请上传照片");
            }
            String date = Backend.now();
            task.addProperty("SubmitDate", date);
            result.addProperty("SubmitDate", date);
            result.addProperty("SubmitPersonId", r.get("SubDirectorUserId"));
            return reply(true, 0, "提交成功", null);
        });
        routes.put("App/*", Safety::satelliteImage);

        // safety inspections: uploads, projects, the check tree, special inspections
        routes.put("api/Base_Manage/Upload/UploadFileByForm", Safety::upload);
        routes.put("api/Base_Manage/Upload/UploadBigFile", Safety::upload);
        routes.put("api/SafePrjReview/GetProjectInfo", r -> {
            List<JsonObject> list = rows("safeProjects", x -> (r.get("SEARCH").isEmpty() || s(x, "XMNAME").contains(r.get("SEARCH")) || s(x, "XMNUM").contains(r.get("SEARCH")))
                    && (r.get("CITYNUM").isEmpty() || s(x, "CITYNUM").equals(r.get("CITYNUM")))
                    && (r.get("COUNTYNUM").isEmpty() || s(x, "COUNTYNUM").equals(r.get("COUNTYNUM")))
                    && (r.get("ISSGXK").isEmpty() || s(x, "ISSGXK").equals(r.get("ISSGXK")))
                    && (r.get("ISSD").isEmpty() || s(x, "ISSD").equals(r.get("ISSD"))));
            JsonObject page = new JsonObject();
            page.addProperty("Total", list.size());
            page.add("List", zeroPage(list, r));
            return ok(page);
        });
        routes.put("api/SafePrjReview/SaveProjectinfotwo", r -> {
            if (r.get("PRJNAME").isEmpty() || r.get("BUILDCORPNAME").isEmpty() || r.get("ADDRESS").isEmpty() || r.get("PRJTYPENUM").isEmpty()) {
                return fail(1, "请填写完整的项目信息");
            }
            if (first("safeProjects", x -> s(x, "XMNAME").equals(r.get("PRJNAME"))) != null) {
                return fail(1, "该项目已存在");
            }
            JsonObject region = first("regions", g -> s(g, "Code").equals(r.get("COUNTYNUM").isEmpty() ? r.get("CITYNUM") : r.get("COUNTYNUM")));
            JsonObject project = new JsonObject();
            project.addProperty("PRJID", 500 + coll("safeProjects").size() + 1);
            project.addProperty("XMNAME", r.get("PRJNAME"));
            project.addProperty("XMNUM", r.get("PRJNUM"));
            project.addProperty("PRJTYPENUM", r.get("PRJTYPENUM"));
            project.addProperty("JSNAME", r.get("BUILDCORPNAME"));
            project.addProperty("ADDRESS", r.get("ADDRESS"));
            project.addProperty("CITYNUM", r.get("CITYNUM"));
            project.addProperty("COUNTYNUM", r.get("COUNTYNUM"));
            project.addProperty("COUNTYNAME", region == null ? "" : s(region, "CodeName"));
            project.addProperty("ISSGXK", 0);
            project.addProperty("ISSD", 1);
            project.addProperty("PERSONAME", r.get("PERSONAME"));
            coll("safeProjects").add(project);
            return reply(true, 0, "新增成功", null);
        });
        routes.put("api/SafetyExamineBase/GetSpecialInspectionConfigDataList", r -> ok(coll("specialInspections")));
        routes.put("api/DirectorRoleItems/GetZgUserList", r -> {
            JsonArray users = new JsonArray();
            for (JsonObject d : rows("directors", d -> s(d, "Status").equals("1") && !s(d, "Tel").isEmpty())) {
                JsonObject o = new JsonObject();
                o.addProperty("Id", s(d, "Id"));
                o.addProperty("RealName", s(d, "RealName"));
                o.addProperty("Tel", s(d, "Tel"));
                users.add(o);
            }
            return ok(users);
        });
        routes.put("api/SafetyExamineBase/GetExamineTreeData", r -> ok(examineTree(r)));
        routes.put("api/SafePrjReview/GetZXJCInfo", Safety::specialReport);
        routes.put("api/SafetyExamineBase/GetExamineZfbDetailsData", r -> ok(checkGroups(r)));

        // the safety-standardisation reviews
        routes.put("api/SafePrjReview/GetSafePrjReviewPrjInfo", r -> {
            List<JsonObject> list = new java.util.ArrayList<>();
            for (JsonObject review : rows("safeReviews", x -> reviewer(x, r.get("UserId"))
                    && s(x, "BDNAME").contains(r.get("BDNAME")) && s(x, "SGNAME").contains(r.get("SGNAME")))) {
                JsonObject o = review.deepCopy();
                o.addProperty("KPDATE", reviewDate(review));
                for (String field : new String[]{"USERIDS", "CORPS", "LOGS", "KPDAYSAGO"}) {
                    o.remove(field);
                }
                list.add(o);
            }
            JsonObject page = new JsonObject();
            page.addProperty("Total", list.size());
            page.add("List", zeroPage(list, r));
            return ok(page);
        });
        routes.put("api/SafePrjReview/GetSafeReviewDetails", Safety::reviewDetails);
        routes.put("api/SafePrjReview/GetSafePhotoInfo", Safety::reviewPhotos);

        // the provincial special inspection's materials
        routes.put("api/SafePrjReview/GetZXJCZhuTiInfo", Safety::provincialDetails);
        routes.put("api/SafePrjReview/SubmitZXJCInfo", Safety::provincialMaterials);
        routes.put("api/SafePrjReview/CreateJXJCGroupUser", r -> {
            JsonObject config = first("specialInspections", x -> s(x, "Id").equals(r.get("ZXJCNUM")));
            boolean inGroup = false;
            for (JsonElement g : config == null ? new JsonArray() : config.getAsJsonArray("GroupList")) {
                inGroup |= s(g.getAsJsonObject(), "Id").equals(r.get("GROUPNUMBER"));
            }
            if (!inGroup) {
                return fail(1, "检查小组不存在");
            }
            if (!r.get("USERMOBILE").matches("1\\d{10}")) {
                return fail(1, "手机号格式不正确");
            }
            if (first("zxjcGroupUsers", x -> s(x, "GROUPNUMBER").equals(r.get("GROUPNUMBER")) && s(x, "USERMOBILE").equals(r.get("USERMOBILE"))) != null) {
                return fail(1, "该人员已在本组");
            }
            JsonObject member = new JsonObject();
            for (String field : new String[]{"ZXJCNUM", "GROUPNUMBER", "USERNAME", "USERMOBILE", "USERTYPE", "UserId"}) {
                member.addProperty(field, r.get(field));
            }
            coll("zxjcGroupUsers").add(member);
            return reply(true, 0, "添加成功", null);
        });

        // special-inspection records, their remarks, photos and rectifications
        routes.put("api/SafePrjReview/GetZXJCPRJInfo", r -> {
            List<JsonObject> list = rows("zxjcRecords", x -> (r.get("SEARCH").isEmpty() || s(x, "XMNAME").contains(r.get("SEARCH")) || s(x, "XMNUM").contains(r.get("SEARCH")))
                    && (r.get("ZXJCNUM").isEmpty() || s(x, "ZXJCNUM").equals(r.get("ZXJCNUM")))
                    && (r.get("GROUPNUMBER").isEmpty() || s(x, "GROUPNUMBER").equals(r.get("GROUPNUMBER"))));
            list.sort(Comparator.comparing((JsonObject x) -> s(x, "JCDATETIME")).reversed());
            JsonObject page = new JsonObject();
            page.addProperty("Total", list.size());
            page.add("List", zeroPage(list, r));
            return ok(page);
        });
        routes.put("api/SafePrjReview/GetZXJCDetails", Safety::specialDetails);
        routes.put("api/SafePrjReview/UpdateZXJCMark", r -> {
            for (JsonElement e : JsonParser.parseString(r.get("ZXJCMARKINFO")).getAsJsonArray()) {
                JsonObject mark = e.getAsJsonObject();
                JsonObject target = s(mark, "TYPE").equals("1") ? first("zxjcPhotos", x -> s(x, "FJID").equals(s(mark, "PID")))
                        : first("zxjcProblems", x -> s(x, "ZXJCXQID").equals(s(mark, "PID")));
                if (target == null) {
                    return fail(1, "数据不存在");
                }
                target.addProperty("MARK", s(mark, "MARK"));
            }
            return reply(true, 0, "修改成功", null);
        });
        routes.put("api/SafePrjReview/DeleteZXJCPhoto", r -> {
            JsonArray photos = coll("zxjcPhotos");
            for (int i = 0; i < photos.size(); i++) {
                if (s(photos.get(i).getAsJsonObject(), "FJID").equals(r.get("PIDS"))) {
                    photos.remove(i);
                    return reply(true, 0, "删除成功", null);
                }
            }
            return fail(1, "照片不存在");
        });
        routes.put("api/SafePrjReview/GetZXJCRDInfo", r -> {
            JsonObject record = first("zxjcRecords", x -> s(x, "ZXJCID").equals(r.get("ZXJCID")));
            List<JsonObject> replies = record == null ? new java.util.ArrayList<>() : rows("zxjcReplies", x -> s(x, "ZXJCID").equals(r.get("ZXJCID")));
            if (replies.isEmpty()) {
                return fail(1, "尚未整改，不能认定");
            }
            String status = r.get("RDSTAUSNUM");
            if (!status.equals("303") && !status.equals("304")) {
                return fail(1, "认定状态不正确");
            }
            JsonObject reply = replies.get(replies.size() - 1);
            for (JsonObject o : new JsonObject[]{record, reply}) {
                o.addProperty("RDSTAUSNUM", Integer.parseInt(status));
                o.addProperty("RDMANAGEDEPNUSERNAME", r.get("RDMANAGEDEPNUSERNAME"));
                o.addProperty("RDMANAGEDEPMARK", r.get("RDMANAGEDEPMARK"));
                o.addProperty("RDMANAGEDEPDATE", Backend.now());
            }
            return reply(true, 0, status.equals("304") ? "认定通过" : "认定未通过", null);
        });

        // permission applications (AppyRole: 2 supervision, 4 the external system, 8 quality)
        routes.put("api/LocalDirectorUser/AppyRole", Safety::apply);
        routes.put("api/LocalDirectorUser/AppyRoleProcess", Safety::process);
        routes.put("api/LocalDirectorUser/GetSafetyExamineAppyInfo", r -> {
            JsonObject a = latest(r.get("UserId"), "2", PENDING, APPROVED, GRANTED);
            if (a == null) {
                return fail(1, "暂无申请信息");
            }
            JsonObject info = a.getAsJsonObject("ExamineAppyInfo").deepCopy();
            info.addProperty("Id", s(a, "Id"));
            info.addProperty("CreatorId", s(a, "CreatorId"));
            info.addProperty("CreateTime", s(a, "CreateTime"));
            info.addProperty("UserName", s(info, "USERNAME"));
            return ok(info);
        });
        routes.put("api/SafePrjReview/GetUserInfo", r -> {
            List<JsonObject> staff = rows("provinceStaff", x -> s(x, "PHONE").equals(r.get("phone")));
            if (r.get("phone").isEmpty() || staff.isEmpty()) {
                return fail(1, "未查询到该手机号的监管人员信息");
            }
            JsonObject o = new JsonObject();
            o.add("list", gson.toJsonTree(staff));
            return ok(o);
        });
        routes.put("api/SafetyExamineBase/GetZGBMInfo", r -> ok(coll("supervisionDepartments")));
        routes.put("api/LocalDirectorUser/GetZjAccountInfo", r -> {
            JsonObject d = director(r.get("UserId"));
            JsonObject a = d == null ? null : latest(s(d, "Id"), "8", GRANTED, APPROVED);
            if (d == null || a == null) {
                return ok(null);
            }
            JsonObject info = a.getAsJsonObject("ExamineAppyInfo");
            JsonObject o = new JsonObject();
            o.addProperty("Id", Integer.parseInt(s(d, "Id")));
            for (String field : new String[]{"NickName", "RealId", "RealName", "UserName", "Tel", "AuthorState", "CreatedTime"}) {
                o.addProperty(field, s(d, field));
            }
            for (String field : new String[]{"Department", "DepartmentId", "Position"}) {
                o.addProperty(field, s(info, field));
            }
            return ok(o);
        });
        routes.put("api/DirectorOrgInfo/GetAllOrgInfo", r -> ok(rows("directorOrgs", o -> inRegion(s(o, "Province_code"), r.get("province_code"))
                && inRegion(s(o, "City_code"), r.get("city_code")) && inRegion(s(o, "Area_code"), r.get("area_code")))));

        // the lists of applications
        routes.put("api/DirectorBusApplyInfo/GetDataList", r -> {
            List<String> states = values(r, "Status");
            List<JsonObject> list = rows("roleApplications", a -> (r.get("CreatorId").isEmpty() || s(a, "CreatorId").equals(r.get("CreatorId")))
                    && (states == null || states.contains(s(a, "Status"))));
            list.sort(Comparator.comparing((JsonObject a) -> s(a, "CreateTime")).reversed());
            return list(list, r);
        });
        // the applications that the supervisor CreatorId may approve
        routes.put("api/DirectorBusApplyInfo/GetIsNeedSpDataList", r -> {
            JsonObject approver = director(r.get("CreatorId"));
            if (approver == null || !hasRole(approver, APPROVER_ROLE)) {
                return list(new java.util.ArrayList<>(), r);
            }
            List<JsonObject> list = rows("roleApplications", a -> a.get("Status").getAsInt() == PENDING
                    && a.get("IsNeedApprove").getAsBoolean() && !s(a, "CreatorId").equals(s(approver, "Id")));
            list.sort(Comparator.comparing((JsonObject a) -> s(a, "CreateTime")));
            return list(list, r);
        });
        routes.put("api/DirectorBusApplyInfo/GetApproverDataList", r -> {
            JsonObject a = first("roleApplications", x -> s(x, "Id").equals(r.get("id")));
            if (a == null) {
                return fail(1, "申请不存在");
            }
            JsonArray approvers = new JsonArray();
            for (JsonObject d : rows("directors", d -> hasRole(d, APPROVER_ROLE) && !s(d, "Id").equals(s(a, "CreatorId")))) {
                JsonObject o = new JsonObject();
                o.addProperty("Id", s(d, "Id"));
                o.addProperty("RealName", s(d, "RealName"));
                o.addProperty("Tel", s(d, "Tel"));
                approvers.add(o);
            }
            return ok(approvers);
        });

        // the external reform system
        routes.put("api/LocalDirectorUser/DirectorLoginByAccount", Safety::ggLogin);
        routes.put("api/LocalDirectorUser/GetGgAccountInfo", r -> {
            JsonObject d = director(r.get("userId"));
            JsonObject g = d == null ? null : first("ggAccounts", x -> s(x, "RealId").equalsIgnoreCase(s(d, "RealId")));
            if (g == null) {
                return fail(1, "工改系统中没有您的账号");
            }
            JsonObject copy = g.deepCopy();
            copy.remove("Password");
            return ok(copy);
        });
        routes.put("api/Base_Manage/Home/GetThirdLoginToken", r -> {
            JsonObject d = director(r.get("userId"));
            if (d == null) {
                return fail(1, "登录已失效，请重新登录");
            }
            if (!hasRole(d, "4")) {
                return fail(1, "请先申请工改系统权限");
            }
            String token = newId();
            thirdTokens.put(token, s(d, "Id"));
            return ok(token);
        });
        routes.put("permissionRequest", Safety::permissionPage);

        // a supervisor's profile (SMS-confirmed)
        routes.put("api/ThreeApi/UnifiedLogin/UpdateDirectorInfo", r -> {
            JsonObject d = Accounts.directorOf(r.get("AccountToken"));
            String tel = r.get("Tel");
            if (d == null) {
                return fail(-401, "登录已失效，请重新登录");
            }
            if (!Accounts.checkCode(tel, r.get("VerificationCode"))) {
                return fail(1, "验证码错误或已失效");
            }
            if (first("directors", x -> x != d && s(x, "Tel").equals(tel)) != null) {
                return fail(1, "该手机号已被其他账号绑定");
            }
            for (String field : new String[]{"Tel", "RealName", "RealId", "OrgCode", "OrgName", "Department", "Position"}) {
                d.addProperty(field, r.get(field));
            }
            return reply(true, 0, "修改成功", null);
        });

        // an enterprise's new name, with its business licence, for staff to review
        routes.put("api/ThreeApi/UnifiedLogin/AppUpdateOrgName", r -> {
            JsonObject org = first("orgs", o -> s(o, "orgId").equals(r.get("Orgid")));
            String permit = r.get("Permit");
            if (org == null || !s(org, "orgName").equals(r.get("OrgOldName"))) {
                return fail(1, "企业信息不符");
            }
            if (r.get("OrgNewName").isEmpty() || r.get("OrgNewName").equals(r.get("OrgOldName"))) {
                return fail(1, "请输入新的企业名称");
            }
            if (!permit.startsWith("data:image/") || !permit.contains(";base64,")
                    || Base64.getDecoder().decode(permit.substring(permit.indexOf(',') + 1)).length == 0) {
                return fail(1, "请上传营业执照");
            }
            JsonObject request = new JsonObject();
            request.addProperty("Id", newId());
            request.addProperty("Orgid", s(org, "orgId"));
            request.addProperty("OrgOldName", r.get("OrgOldName"));
            request.addProperty("OrgNewName", r.get("OrgNewName"));
            request.addProperty("PermitBytes", Base64.getDecoder().decode(permit.substring(permit.indexOf(',') + 1)).length);
            request.addProperty("Status", PENDING);
            request.addProperty("CreateTime", stamp());
            coll("orgRenames").add(request);
            return reply(true, 0, "提交成功", null);
        });
    }
}
