/*
 * Stand-in for the app's backend server (not part of the app): the public records (services,
 * announcements, policies, approvals, projects, enterprises, people, credit), complaints and files.
 */
package backend;

import static backend.Backend.address;
import static backend.Backend.addressed;
import static backend.Backend.base;
import static backend.Backend.coll;
import static backend.Backend.fail;
import static backend.Backend.first;
import static backend.Backend.gson;
import static backend.Backend.has;
import static backend.Backend.is;
import static backend.Backend.newId;
import static backend.Backend.now;
import static backend.Backend.ok;
import static backend.Backend.page;
import static backend.Backend.paged;
import static backend.Backend.reply;
import static backend.Backend.routes;
import static backend.Backend.rows;
import static backend.Backend.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

final class Records {

    /** Seeded files and uploads, by id; served at /Upload/<id><extension>. */
    static final Map<String, Backend.Blob> files = new HashMap<>();

    private Records() {
    }

    static String url(String fileId) {
        String name = files.get(fileId).name;
        return "/Upload/" + fileId + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : "");
    }

    /** The top services of a TYPE ("0" or "" for all). */
    private static List<JsonObject> affairs(String type) {
        return rows("affairs", a -> s(a, "PARENTID").isEmpty() && is(a, "TYPE", type));
    }

    private static List<JsonObject> children(JsonObject affair) {
        return rows("affairs", a -> s(a, "PARENTID").equals(s(affair, "ID")));
    }

    /** A service as a list shows it: without its guide, with its sub-items. */
    private static JsonObject listed(JsonObject affair) {
        JsonObject copy = affair.deepCopy();
        copy.remove("guide");
        JsonArray subItems = new JsonArray();
        for (JsonObject child : children(affair)) {
            subItems.add(listed(child));
        }
        copy.add("lstAffairCloud", subItems);
        copy.addProperty("SUBITEMNUM", subItems.size());
        copy.addProperty("ISSUBITEM", subItems.size() > 0 ? 1 : 0);
        return copy;
    }

    private static JsonObject withTotal(JsonObject reply, int total) {
        reply.addProperty("Total", total);
        return reply;
    }

    /** The promotional video of the home tab, whatever its name under Attachment/video/. */
    private static Backend.Blob video() throws java.io.IOException {
        return new Backend.Blob("promo.mp4", "video/mp4", java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/server/promo.mp4")));
    }

    private static List<JsonObject> search(String name, Backend.Req r) {
        return rows(name, o -> has(o, r.get("Condition")) && has(o, r.get("Keyword")));
    }

    /** Counts of the approvals created in a period (a year "yyyy" or a month "yyyy-MM"). */
    private static void stats(JsonObject d, String prefix, String period) {
        Set<String> projects = new HashSet<>();
        Set<String> open = new HashSet<>();
        int items = 0;
        int done = 0;
        for (JsonObject o : rows("approvals", o -> s(o, "CreateTime").startsWith(period))) {
            items++;
            projects.add(s(o, "PrjId"));
            if (s(o, "FinishTime").isEmpty()) {
                open.add(s(o, "PrjId"));
            } else {
                done++;
            }
        }
        d.addProperty(prefix + "_xm_total", projects.size());
        d.addProperty(prefix + "_xm_xz", projects.size());
        d.addProperty(prefix + "_xm_zb", open.size());
        d.addProperty(prefix + "_sx_total", items);
        d.addProperty(prefix + "_sx_bj", done);
    }

    private static boolean inTime(JsonObject o, String field, Backend.Req r) {
        return !r.get("TimeType").equals("02")
                || s(o, field).compareTo(r.get("StartTime")) >= 0 && s(o, field).compareTo(r.get("EndTime") + "~") <= 0;
    }

    /** Credit rows of a year, quarter and project type ("01" unless named), best score first. */
    private static List<JsonObject> credits(Backend.Req r, String year, String quarter, String corpid) {
        String type = r.get("ProjectType").isEmpty() ? "01" : r.get("ProjectType");
        List<JsonObject> list = rows("credits", o -> is(o, "year", year) && is(o, "jidu", quarter)
                && s(o, "ProjectType").equals(type) && (corpid == null || s(o, "corpid").equals(corpid)));
        list.sort(Comparator.comparingDouble((JsonObject o) -> o.get("score").getAsDouble()).reversed());
        return list;
    }

    private static JsonObject person(String idcardOrGuid) {
        return first("persons", o -> !idcardOrGuid.isEmpty()
                && (s(o, "guid").equals(idcardOrGuid) || s(o, "idcard").equalsIgnoreCase(idcardOrGuid)));
    }

    private static JsonArray one(JsonObject o) {
        JsonArray array = new JsonArray();
        if (o != null) {
            array.add(o);
        }
        return array;
    }

    static void register() {
        for (JsonElement e : coll("files")) {
            JsonObject f = e.getAsJsonObject();
            byte[] bytes = f.has("base64") ? java.util.Base64.getDecoder().decode(s(f, "base64")) : s(f, "text").getBytes(StandardCharsets.UTF_8);
            files.put(s(f, "id"), new Backend.Blob(s(f, "name"), s(f, "type"), bytes));
        }

        // files
        routes.put("api/Base_Manage/Complaints/UploadFileByForm", r -> {
            Backend.Blob file = r.files.get("file");
            if (file == null) {
                return fail(1, "没有收到文件");
            }
            String id = newId();
            files.put(id, file);
            JsonObject o = reply(true, 0, "上传成功", null);
            o.addProperty("url", url(id));
            o.addProperty("name", file.name);
            o.addProperty("fileid", id);
            return o;
        });
        routes.put("Upload/*", r -> {
            String name = r.path.substring("Upload/".length());
            return files.get(name.contains(".") ? name.substring(0, name.indexOf('.')) : name);
        });
        routes.put("Attachment/DownloadFile", r -> files.get(r.get("fileid")));
        routes.put("Attachment/*", r -> r.path.startsWith("Attachment/video/") ? video() : null);
        routes.put("Base_AffairCloud/PolicyMaterial/DownPolicyMaterialById", r -> {
            JsonObject policy = first("policies", o -> s(o, "ID").equals(r.get("Id")));
            return policy == null ? null : files.get(s(policy, "FileGuid"));
        });

        // the service catalogue
        routes.put("Base_AffairCloud/AffairCloud/GetDataList", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : affairs(r.get("TYPE"))) {
                if (has(a, r.get("Condition"))) {
                    list.add(listed(a));
                }
            }
            return withTotal(ok(page(list, r)), list.size());
        });
        routes.put("Base_AffairCloud/AffairCloud/GetSubTotalDataList", r -> {
            int online = 0;
            int subItems = 0;
            for (JsonObject a : affairs(r.get("TYPE"))) {
                online += s(a, "STATUS").equals("1") ? 1 : 0;
                subItems += children(a).size();
            }
            JsonObject d = new JsonObject();
            d.addProperty("OnlineTotalNum", online);
            d.addProperty("TotalSubNum", subItems);
            return ok(d);
        });
        routes.put("Base_AffairCloud/AffairCloud/GetTotalDataList", r -> {
            Map<String, Integer> counts = new TreeMap<>();
            for (JsonObject a : affairs("")) {
                counts.merge(s(a, "TYPE"), 1, Integer::sum);
            }
            JsonArray list = new JsonArray();
            for (Map.Entry<String, Integer> e : counts.entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("TYPE", e.getKey());
                o.addProperty("Num", e.getValue());
                list.add(o);
            }
            return ok(list);
        });
        routes.put("Base_AffairCloud/AffairCloud/GetAffairCloudDetail", r -> {
            JsonObject a = first("affairs", o -> s(o, "ID").equals(r.get("PARENTID")));
            if (a != null && !a.has("guide")) {
                // a sub-item shares its service's guide
                String parent = s(a, "PARENTID");
                a = first("affairs", o -> s(o, "ID").equals(parent));
            }
            if (a == null || !a.has("guide")) {
                return fail(1, "没有找到办事指南");
            }
            // the step chart and the result samples go out as addresses of images
            JsonObject guide = a.getAsJsonObject("guide").deepCopy();
            JsonObject remark = guide.getAsJsonObject("affRemark");
            remark.addProperty("HANDLESTEP", address(r, s(remark, "HANDLESTEP")));
            List<String> samples = new ArrayList<>();
            for (String sample : s(remark, "RESULTBOOK").split(",")) {
                samples.add(address(r, sample));
            }
            remark.addProperty("RESULTBOOK", String.join(",", samples));
            return ok(guide);
        });
        routes.put("Base_AffairCloud/AffairCloud/GetIWANTSEEInfo", r -> ok(page(search("announcements", r), r)));
        routes.put("Base_AffairCloud/AffairCloud/GetIWANTCHECKInfo", r -> ok(page(search("applications", r), r)));
        routes.put("Base_AffairCloud/AffairCloud/GetQUALIFICATIONINFO", r -> {
            List<String> types = new ArrayList<>(Arrays.asList(r.get("Condition").split(",")));
            types.remove("");
            return ok(page(rows("agencies", o -> (types.isEmpty() || types.contains(s(o, "GETTYPENAME")))
                    && has(o, r.get("Keyword"))), r));
        });

        // policies, approvals and guides
        routes.put("api/ThreeApi/HGApi/GetPolicyMaterial", r -> ok(paged(rows("policies", o -> is(o, "PolicyType", r.get("policyType"))), r)));
        routes.put("Base_AffairCloud/PolicyMaterial/GetPolicyMaterial", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : rows("policies", o -> is(o, "PolicyType", r.get("policyType")))) {
                JsonObject copy = o.deepCopy();
                copy.add("Id", o.get("ID"));
                copy.addProperty("FileNamePath", url(s(o, "FileGuid")));
                list.add(copy);
            }
            return withTotal(ok(page(list, r)), list.size());
        });
        routes.put("api/ThreeApi/HGApi/GetApprovalPublicList", r -> {
            List<JsonObject> list = rows("approvals", o -> has(o, r.get("keyWords")));
            list.sort(Comparator.comparing((JsonObject o) -> s(o, "RefreshTime")).reversed());
            return ok(paged(list, r));
        });
        routes.put("api/ZJApi/GetProjectStatisticsInfo", r -> {
            Date today = new Date();
            JsonObject d = new JsonObject();
            d.addProperty("year", new SimpleDateFormat("yyyy").format(today));
            d.addProperty("month", new SimpleDateFormat("M").format(today));
            stats(d, "bdn", new SimpleDateFormat("yyyy").format(today));
            stats(d, "by", new SimpleDateFormat("yyyy-MM").format(today));
            return ok(d);
        });
        routes.put("api/ZJApi/GetApprovalList", r -> ok(page(rows("approvalItems", o -> s(o, "unitName").contains(r.get("unitName"))
                && s(o, "xmdm").contains(r.get("projectCode"))), r)));
        routes.put("api/ThreeApi/HGApi/GetPhaseIssues", r -> ok(page(rows("guides", o -> s(o, "PhaseType").equals(r.get("PhaseType"))), r)));
        routes.put("api/ThreeApi/HGApi/GetGuideInfo", r -> {
            JsonObject guide = first("guides", o -> s(o, "ID").equals(r.get("id")));
            if (guide == null) {
                return fail(1, "没有找到该事项");
            }
            // the screen joins Website with each patch and loads the address as it comes
            JsonObject copy = guide.deepCopy();
            copy.addProperty("Website", base(r));
            return ok(copy);
        });

        // projects, enterprises, people and credit
        routes.put("api/DFApi/GetDictionary", r -> ok(rows("dictionary", o -> s(o, "Type").equals(r.get("dictionaryType")))));
        routes.put("api/Base_Manage/Base_Dictionaries/GetBaseDictionaries", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject o : rows("dictionary", o -> s(o, "Type").equals(r.get("category")))) {
                JsonObject entry = new JsonObject();
                entry.addProperty("Category", s(o, "Type"));
                entry.addProperty("KeyName", s(o, "text"));
                entry.addProperty("KeyValue", s(o, "value"));
                list.add(entry);
            }
            return ok(list);
        });
        routes.put("api/DFApi/AppGetProjectList", r -> ok(paged(rows("projects", o -> is(o, "ProjectType", r.get("ProjectType"))
                && inTime(o, "prjapprovaldate", r) && has(o, r.get("SearchValue"))), r)));
        routes.put("api/DFApi/AppGetEnterpriseList", r -> ok(paged(rows("enterprises", o -> is(o, "EnterpriseType", r.get("EnterpriseType"))
                && (r.get("IsQuWai").isEmpty() || s(o, "isquwai").equals(String.valueOf(r.get("IsQuWai").equals("1"))))
                && has(o, r.get("SearchValue"))), r)));
        routes.put("api/DFApi/AppGetPersonList", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : rows("persons", o -> is(o, "PersonType", r.get("PersonType"))
                    && inTime(o, "registerdate", r) && has(o, r.get("SearchValue")))) {
                JsonObject copy = o.deepCopy();
                String idcard = s(o, "idcard");
                if (r.get("IsShowID").equals("0") && idcard.length() > 10) {
                    copy.addProperty("idcard", idcard.substring(0, 6) + "********" + idcard.substring(idcard.length() - 4));
                }
                list.add(copy);
            }
            return ok(paged(list, r));
        });
        routes.put("api/DFApi/AppGetCredibleList", r -> {
            List<JsonObject> ranked = credits(r, r.get("YearValue"), r.get("QuarterValue"), null);
            List<JsonObject> list = new ArrayList<>();
            for (int i = 0; i < ranked.size(); i++) {
                JsonObject copy = ranked.get(i).deepCopy();
                copy.addProperty("rowIndex", i + 1);
                if (has(copy, r.get("SearchValue"))) {
                    list.add(copy);
                }
            }
            return ok(paged(list, r));
        });
        String[][] projectParts = {{"Bid", "bid", "bidCount"}, {"BuildChart", "chart", "ChartCount"},
                {"Contract", "contract", "ContractCount"}, {"BuildPermit", "permit", "PermitCount"},
                {"BeCompleted", "completed", "BeCompletedCount"}};
        for (String[] part : projectParts) {
            routes.put("api/DFApi/AppGetProject" + part[0], r -> ok(paged(rows("projectRecords",
                    o -> s(o, "prjid").equals(r.get("ProjectId")) && s(o, "kind").equals(part[1])), r)));
        }
        routes.put("api/DFApi/AppGetProjectDetail", r -> {
            JsonObject p = first("projects", o -> s(o, "prjid").equals(r.get("ProjectId")));
            if (p == null) {
                return ok(new JsonArray());
            }
            JsonObject copy = p.deepCopy();
            for (String[] part : projectParts) {
                copy.addProperty(part[2], rows("projectRecords", o -> s(o, "prjid").equals(s(p, "prjid")) && s(o, "kind").equals(part[1])).size());
            }
            return ok(one(copy));
        });
        routes.put("api/DFApi/AppGetEnterpriseDetail", r -> {
            JsonObject e = first("enterprises", o -> s(o, "corpid").equals(r.get("CorpID")));
            if (e == null) {
                return ok(new JsonArray());
            }
            JsonObject copy = e.deepCopy();
            copy.addProperty("presonCount", String.valueOf(rows("persons", o -> s(o, "corpid").equals(s(e, "corpid"))).size()));
            copy.addProperty("projectCount", String.valueOf(rows("projects", o -> s(o, "corpid").equals(s(e, "corpid"))).size()));
            return ok(one(copy));
        });
        routes.put("api/DFApi/AppGetPersonDetail", r -> ok(one(person(r.get("idcard")))));
        routes.put("api/DFApi/AppGetPersonProject", r -> {
            JsonObject p = person(r.get("idcard"));
            Set<String> ids = new HashSet<>();
            if (p != null && p.has("prjids")) {
                for (JsonElement id : p.getAsJsonArray("prjids")) {
                    ids.add(id.getAsString());
                }
            }
            // a plain list, one page of it
            return ok(page(rows("projects", o -> ids.contains(s(o, "prjid"))), r));
        });
        routes.put("api/DFApi/AppGetQualifications", r -> ok(paged(rows("qualifications", o -> s(o, "corpid").equals(r.get("CorpID"))), r)));
        routes.put("api/DFApi/AppGetEnterprisePerson", r -> ok(paged(rows("persons", o -> s(o, "corpid").equals(r.get("CorpID"))), r)));
        routes.put("api/DFApi/AppGetEnterpriseProject", r -> ok(paged(rows("projects", o -> s(o, "corpid").equals(r.get("CorpID"))), r)));
        // the Me tab's record tabs: one kind (recordType 0 bad, 1 good, 2 blacklist, 3 change) of an
        // enterprise (CorpID) or a person (idcard)
        routes.put("api/DFApi/AppGetRecordList", r -> ok(paged(rows("records", o -> s(o, "recordType").equals(r.get("recordType"))
                && (!r.get("CorpID").isEmpty() && s(o, "corpid").equals(r.get("CorpID"))
                || !r.get("idcard").isEmpty() && s(o, "idcard").equalsIgnoreCase(r.get("idcard")))), r)));
        routes.put("api/DFApi/AppGetEnterpriseCredibleDetail", r -> {
            JsonObject d = new JsonObject();
            d.add("obj1", gson.toJsonTree(credits(r, r.get("YearValue"), r.get("QuarterValue"), r.get("CorpID"))));
            d.add("obj2", one(first("enterprises", o -> s(o, "corpid").equals(r.get("CorpID")))));
            return ok(d);
        });
        routes.put("api/DFApi/WebCredibleCorpTaxes1", r -> ok(credits(r, r.get("year"), r.get("quarter"), r.get("corpid"))));
        // a certificate or permit by its code's rowguid, else by ID card, else by (part of) its number
        routes.put("api/DFApi/GetCertificate", r -> ok(rows("scanRecords", o -> s(o, "certtype").equals(r.get("certtype"))
                && (!r.get("guid").isEmpty() ? s(o, "rowguid").equals(r.get("guid"))
                : !r.get("idcard").isEmpty() ? s(o, "idcard").equalsIgnoreCase(r.get("idcard"))
                : !r.get("certificatenum").isEmpty() && s(o, "certid").contains(r.get("certificatenum"))))));
        // the safety permits (certtype 5) whose number holds SafeNum and whose holder holds corpname
        routes.put("api/DFApi/GetSafetyPermitList", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : rows("scanRecords", o -> s(o, "certtype").equals("5") && s(o, "certid").contains(r.get("SafeNum"))
                    && s(o, "corpname").contains(r.get("corpname")))) {
                JsonObject permit = new JsonObject();
                permit.add("corpname", o.get("corpname"));
                permit.add("certid", o.get("certid"));
                permit.add("organdate", o.get("bdate"));
                permit.add("enddate", o.get("edate"));
                list.add(permit);
            }
            return ok(paged(list, r));
        });
        // the e-certificate (OFD) goes out as a full address: the app hands it to DownloadManager
        routes.put("api/TZZYPerson/GetTZZYPersonCertListInfo", r -> ok(paged(addressed(rows("certificates",
                o -> s(o, "kind").equals("TZZY") && s(o, "idcard").equalsIgnoreCase(r.get("Idcard"))), r, "CertOFDFileUrl"), r)));
        routes.put("api/ThreeTypePerson/GetThreeTypePersonCertListInfo", r -> ok(paged(addressed(rows("certificates",
                o -> s(o, "kind").equals("ThreeType") && s(o, "idcard").equalsIgnoreCase(r.get("Idcard"))), r, "CertOFDFileUrl"), r)));

        // complaints: a new one (submitted, Status 0), or an update of the one whose Id is sent; a
        // staff reply (master 1) is a new record under the complaint of Id, which it settles (Status 2)
        routes.put("api/Base_Manage/Complaints/SaveData", r -> {
            if (r.get("ComplaintsContent").isEmpty()) {
                return fail(1, "请填写问题描述");
            }
            String parent = r.get("master").equals("1") ? r.get("Id") : "";
            JsonObject handled = first("complaints", o -> !parent.isEmpty() && s(o, "Id").equals(parent));
            if (!parent.isEmpty() && handled == null) {
                return fail(1, "投诉不存在");
            }
            JsonObject complaint = first("complaints", o -> parent.isEmpty() && !r.get("Id").isEmpty() && s(o, "Id").equals(r.get("Id")));
            if (complaint == null) {
                complaint = new JsonObject();
                complaint.addProperty("Id", newId());
                complaint.addProperty("CreateTime", now());
                complaint.addProperty("Status", "0");
                complaint.addProperty("Deleted", "0");
                complaint.addProperty("ParentId", parent);
                coll("complaints").add(complaint);
            }
            for (Map.Entry<String, String> e : r.p.entrySet()) {
                if (!e.getKey().equalsIgnoreCase("Id") && !e.getKey().equalsIgnoreCase("master")) {
                    complaint.addProperty(e.getKey(), e.getValue());
                }
            }
            complaint.addProperty("LastUpdateTime", now());
            if (handled != null) {
                handled.addProperty("Status", "2");
                handled.addProperty("LastUpdateTime", now());
            }
            return reply(true, 0, "提交成功", null);
        });
    }
}
