/*
 * Stand-in for the app's backend server (not part of the app): the paths of the Work tab's
 * special-operation, exam and constructor screens. Of these, only the constructor declarations'
 * list (EjDeclarationActivity) calls the server: it reads the complaints' list, which the complaint
 * handling and feedback screens read too (they also withdraw a complaint).
 */
package backend;

import static backend.Backend.fail;
import static backend.Backend.ok;
import static backend.Backend.page;
import static backend.Backend.reply;
import static backend.Backend.routes;
import static backend.Backend.rows;
import static backend.Backend.s;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

final class Work {

    private Work() {
    }

    static void register() {
        // complaints, latest first: the top ones (ParentId -1), the replies to one (its Id), or a user's
        routes.put("api/Base_Manage/Complaints/GetDataList", r -> {
            String parent = r.get("ParentId");
            List<JsonObject> list = rows("complaints", o -> !s(o, "Deleted").equals("1")
                    && (parent.isEmpty() || s(o, "ParentId").equals(parent)
                    || parent.equals("-1") && s(o, "ParentId").isEmpty())
                    && (r.get("UserId").isEmpty() || s(o, "UserId").equals(r.get("UserId"))));
            list.sort(Comparator.comparing((JsonObject o) -> s(o, "CreateTime")).reversed());
            JsonObject reply = ok(page(list, r));
            reply.addProperty("Total", list.size());
            return reply;
        });
        // complaints withdrawn by their author: the body is the list of their ids
        routes.put("api/Base_Manage/Complaints/DeleteData", r -> {
            if (r.array == null || r.array.size() == 0) {
                return fail(1, "请选择要删除的数据");
            }
            for (JsonElement id : r.array) {
                for (JsonObject o : rows("complaints", o -> s(o, "Id").equals(id.getAsString()))) {
                    o.addProperty("Deleted", "1");
                }
            }
            return reply(true, 0, "删除成功", null);
        });
    }
}
