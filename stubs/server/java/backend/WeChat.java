/*
 * Stand-in for WeChat's sign-in service (not part of the app; WeChat and its servers are not here):
 * the two calls of WeChat's API that WXEntryActivity makes, at the address of the app's setting
 * wx_api_base_url (by default the backend's own). authorize(openid) plays the WeChat app when its
 * user agrees to sign in: it issues the one-time code that the app receives in SendAuth.Resp.
 */
package backend;

import static backend.Backend.data;
import static backend.Backend.newId;
import static backend.Backend.routes;
import static backend.Backend.s;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

public final class WeChat {

    /** code -> openid, until the code is used */
    private static final Map<String, String> codes = new HashMap<>();
    /** access_token -> openid */
    private static final Map<String, String> tokens = new HashMap<>();

    private WeChat() {
    }

    /** The code that WeChat hands to the app when the WeChat user openid agrees to sign in. */
    public static String authorize(String openid) {
        synchronized (Backend.class) {
            String code = newId();
            codes.put(code, openid);
            return code;
        }
    }

    private static JsonObject error(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("errcode", code);
        o.addProperty("errmsg", msg);
        return o;
    }

    static void register() {
        routes.put("sns/oauth2/access_token", r -> {
            JsonObject app = data.getAsJsonObject("app");
            if (!r.get("appid").equals(s(app, "WXAppId")) || !r.get("secret").equals(s(app, "WXAppSecret"))) {
                return error(40125, "invalid appid or secret");
            }
            String openid = codes.remove(r.get("code"));
            if (openid == null) {
                return error(40029, "invalid code");
            }
            String token = newId();
            tokens.put(token, openid);
            JsonObject o = new JsonObject();
            o.addProperty("access_token", token);
            o.addProperty("expires_in", 7200);
            o.addProperty("refresh_token", newId());
            o.addProperty("openid", openid);
            o.addProperty("scope", "snsapi_userinfo");
            return o;
        });
        routes.put("sns/userinfo", r -> {
            String openid = tokens.get(r.get("access_token"));
            if (openid == null || !openid.equals(r.get("openid"))) {
                return error(40001, "invalid access_token");
            }
            JsonObject o = new JsonObject();
            o.addProperty("openid", openid);
            o.addProperty("nickname", "微信用户");
            return o;
        });
    }
}
