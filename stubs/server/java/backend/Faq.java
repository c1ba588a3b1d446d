/*
 * Stand-in for the app's backend server (not part of the app): the frequently asked questions that
 * the FAQ screens list (MyProblemFragment, CommonProblemActivity), each under its group. The
 * complaint handling and feedback screens use the complaints' paths of Work.java and Records.java.
 */
package backend;

import static backend.Backend.coll;
import static backend.Backend.ok;
import static backend.Backend.routes;
import static backend.Backend.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

final class Faq {

    private Faq() {
    }

    static void register() {
        // the questions of the "faqs" records, grouped by GroupTitle in the order the groups first appear
        routes.put("api/Base_Manage/FAQ/GetFaqList", r -> {
            Map<String, JsonArray> groups = new LinkedHashMap<>();
            for (JsonElement e : coll("faqs")) {
                JsonObject q = e.getAsJsonObject();
                JsonObject faq = new JsonObject();
                faq.addProperty("Question", s(q, "Question"));
                faq.addProperty("Answer", s(q, "Answer"));
                faq.addProperty("Attachment", s(q, "Attachment"));
                groups.computeIfAbsent(s(q, "GroupTitle"), k -> new JsonArray()).add(faq);
            }
            JsonArray data = new JsonArray();
            for (Map.Entry<String, JsonArray> g : groups.entrySet()) {
                JsonObject group = new JsonObject();
                group.addProperty("GroupTitle", g.getKey());
                group.add("Faq", g.getValue());
                data.add(group);
            }
            return ok(data);
        });
    }
}
