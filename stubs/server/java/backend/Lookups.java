/*
 * Stand-in for the app's backend server (not part of the app): the public lookups of practitioner
 * certificates (titles, site posts, special operations, prefab training), exam scores, quality and
 * safety supervisors (behind an image captcha) and site managers.
 */
package backend;

import static backend.Backend.addressed;
import static backend.Backend.fail;
import static backend.Backend.log;
import static backend.Backend.ok;
import static backend.Backend.paged;
import static backend.Backend.routes;
import static backend.Backend.rows;
import static backend.Backend.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.List;

import javax.imageio.ImageIO;

final class Lookups {

    private static final SecureRandom random = new SecureRandom();
    /** The text of the latest captcha image; one answer per image. */
    private static String captcha;

    private Lookups() {
    }

    /** The latest captcha's text, as its log line shows it; null when none is pending. */
    static String lastCaptcha() {
        synchronized (Backend.class) {
            return captcha;
        }
    }

    /** The majors of one kind of certificate, in seed order. */
    private static JsonArray majors(String kind) {
        JsonArray list = new JsonArray();
        for (JsonObject o : rows("majors", o -> s(o, "kind").equals(kind))) {
            list.add(s(o, "name"));
        }
        return list;
    }

    /** True when the field matches value, or value is empty (the screen left it open). */
    private static boolean open(JsonObject o, String field, String value) {
        return value.isEmpty() || s(o, field).equals(value);
    }

    /** Certificates of a kind whose number and holder's name are the asked ones. */
    private static List<JsonObject> certificates(String kind, Backend.Req r) {
        return rows("practiceCerts", o -> s(o, "kind").equals(kind)
                && s(o, "CertificateNo").equalsIgnoreCase(r.get("CertificateNo")) && s(o, "Name").equals(r.get("Name"))
                && open(o, "Major", r.get("Major")) && open(o, "Grade", r.get("Grade"))
                && open(o, "SupplementaryCertificateCode", r.get("SupplementaryCertificateCode")));
    }

    private static String image(String text) throws IOException {
        BufferedImage image = new BufferedImage(100, 36, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 100, 36);
        g.setColor(new Color(0x3474C6));
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 24));
        g.drawString(text, 18, 27);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return Base64.getEncoder().encodeToString(png.toByteArray());
    }

    static void register() {
        routes.put("api/Certificate/GetMajors", r -> ok(majors(r.get("major").equals("1") ? "post" : "title")));
        routes.put("api/WorkCert/GetMajors", r -> ok(majors(r.get("major").equals("1") ? "special" : "prefab")));
        routes.put("api/Certificate/GetTitleCertificateInfo", r -> ok(certificates("title", r)));
        routes.put("api/Certificate/GetPostCertificateInfo", r -> ok(certificates("post", r)));
        routes.put("api/WorkCert/GetSpeciaOperationCertificateInfo", r -> ok(certificates("special", r)));
        routes.put("api/WorkCert/GetZpsCertInfo", r -> ok(certificates("prefab", r)));

        routes.put("api/ScoreQuery/ExamBatchList", r -> ok(rows("examBatches", o -> true)));
        routes.put("api/ScoreQuery/QueryScoreInfo", r -> ok(rows("examScores", o -> s(o, "IdCode").equalsIgnoreCase(r.get("IdNo"))
                && open(o, "Batch", r.get("Batch")))));

        routes.put("api/JgApi/AuthSupervisorVerifyCode", r -> {
            captcha = String.valueOf(1000 + random.nextInt(9000));
            log("captcha: " + captcha);
            return ok(image(captcha));
        });
        routes.put("api/JgApi/AuthSupervisor", r -> {
            boolean answered = captcha != null && captcha.equals(r.get("VerifyCode"));
            captcha = null;
            if (!answered) {
                return fail(1, "验证码错误");
            }
            List<JsonObject> found = rows("supervisors", o -> s(o, "Name").equals(r.get("Name"))
                    && s(o, "IdCard").equalsIgnoreCase(r.get("IdCard")) && s(o, "SuperviseType").equals(r.get("SuperviseType")));
            // the certificate's image goes out as a full address: the app hands it to Glide
            return found.isEmpty() ? fail(1, "未查询到该监督人员") : ok(addressed(found, r, "CertyImgUrl").get(0));
        });

        // the field that the screen's menu picked holds the keyword
        routes.put("api/DFApi/GetSiteManager", r -> ok(paged(rows("siteManagers", o -> s(o, "personname").contains(r.get("personname"))
                && s(o, "idcard").contains(r.get("idcard")) && s(o, "corpname").contains(r.get("corpname"))
                && s(o, "prjname").contains(r.get("prjname"))), r)));
    }
}
