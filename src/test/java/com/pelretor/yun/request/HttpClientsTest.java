/*
 * Runs the app's HTTP clients (HttpApi, ApiClient and Api) end to end against the local Backend,
 * which is started before each test on the port taken from HttpApi.baseUrl. Each call gets a Reply
 * as its callback, and await() then drives the Robolectric main looper until a success or a
 * failure has been posted there, since the tests assert that results arrive on the main thread.
 * The tests cover a GET with query parameters and token fetching, a JSON POST, a form POST chain
 * from SMS code to user info, a multipart upload followed by a download, a file download, and an
 * unreachable host. HttpApi.token is static, so a token fetched in one test carries over to the
 * ones after it.
 */
package com.pelretor.yun.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.blankj.utilcode.util.GsonUtils;
import com.pelretor.yun.App;
import com.pelretor.yun.model.home.AllthingBaseModel;
import com.pelretor.yun.model.home.FourKuMainTabFragmentModel;
import com.pelretor.yun.model.me.LoginModel;
import com.pelretor.yun.model.me.UserBackModel;
import com.pelretor.yun.net.ApiClient;
import com.talrebex.api.Api;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import backend.Backend;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** The app's HTTP clients against the stand-in backend (stubs/server), at the setting's address. */
@RunWith(RobolectricTestRunner.class)
public class HttpClientsTest {

    /** Records what a client hands back, and whether it came on the main thread. */
    static class Reply implements ApiClient.ResponseCallback, ApiClient.DownloadListener {
        /**
         * The client's thread writes these fields and the test thread reads them in await(), hence
         * volatile; a non-null body or error ends the wait.
         */
        volatile String body;
        volatile String error;
        volatile boolean onMainThread;

        @Override
        public void success(String result) {
            // Tests assert this is true, so the clients must hand results back through the main
            // looper rather than from their worker thread.
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
            body = result;
        }

        @Override
        public void failed(IOException e) {
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
            error = String.valueOf(e);
        }

        /**
         * The download callbacks leave onMainThread untouched, so the download tests do not check
         * the thread.
         */
        @Override
        public void onDownloadSuccess(String path) {
            body = path;
        }

        @Override
        public void onDownloading(int progress) {
        }

        @Override
        public void onDownloadFailed(String msg) {
            error = msg;
        }

        /** Runs the main looper until the reply is in (10 s at most). */
        Reply await() throws InterruptedException {
            // Idling the main looper lets callbacks posted to it run on this thread, and the sleep
            // gives the network threads time between checks; after 10 s without any reply the test
            // fails with "no reply" instead of hanging.
            long end = System.currentTimeMillis() + 10000;
            while (body == null && error == null && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(10);
            }
            assertTrue("no reply", body != null || error != null);
            return this;
        }
    }

    @Before
    public void startBackend() throws IOException {
        Backend.start(URI.create(HttpApi.baseUrl).getPort());
    }

    /**
     * Reads the arguments as key, value, key, value: params("a", 1, "b", 2) gives {a=1, b=2} and
     * params() gives an empty map. An odd count throws ArrayIndexOutOfBoundsException, a
     * non-String key throws ClassCastException, and a repeated key keeps its last value.
     */
    private static Map<String, Object> params(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    @Test
    public void getSendsQueryParametersAndTheFetchedToken() throws Exception {
        Reply reply = new Reply();
        HttpApi.getInstance(App.getAppContext()).get("api/DFApi/AppGetEnterpriseList",
                params("EnterpriseType", 1, "IsQuWai", 0, "SearchValue", "示例", "pageIndex", 0, "pageSize", 10), reply);
        FourKuMainTabFragmentModel model = GsonUtils.fromJson(reply.await().body, FourKuMainTabFragmentModel.class);
        assertTrue(reply.onMainThread);
        assertTrue(model.Success);
        // The backend answers this search with exactly one enterprise, whose corpid is 501.
        assertEquals(1, model.Data.Total);
        assertEquals(501, model.Data.List.get(0).corpid);
        // the first call was refused for want of a token; TokenInterceptor fetched one and retried
        assertTrue(HttpApi.token.startsWith("Bearer "));
    }

    @Test
    public void postSendsJson() throws Exception {
        // Gson writes this nested map as a nested JSON object under "Search" in the posted body.
        Map<String, Object> search = params("Condition", "施工许可", "TYPE", "01");
        Reply reply = new Reply();
        HttpApi.getInstance().post("Base_AffairCloud/AffairCloud/GetDataList",
                GsonUtils.toJson(params("PageIndex", 0, "PageRows", 10, "Search", search)), reply);
        AllthingBaseModel model = GsonUtils.fromJson(reply.await().body, AllthingBaseModel.class);
        assertEquals(1, model.Total);
        assertEquals("A01", model.Data.get(0).ID);
        assertEquals(2, model.Data.get(0).lstAffairCloud.size());
    }

    @Test
    public void postSendsFormFieldsForTheSmsLogin() throws Exception {
        Reply sent = new Reply();
        // Api reports through its own success lambda, which fills sent.body, so the Reply here
        // serves only as something await() can wait on.
        Api.withContext(App.getAppContext()).sendPhoneCode(1, "13800000002").success(res -> sent.body = res);
        sent.await();
        // The test cannot receive the SMS, so it reads the code that the backend issued for this
        // number.
        String code = Backend.lastCode("13800000002");

        Reply refused = new Reply();
        // A fixed wrong code goes first, so the test shows that the login checks the code rather
        // than accepting anything.
        ApiClient.getInstance(App.getAppContext()).post("api/ThreeApi/UnifiedLogin/UserLoginByTel",
                params("telNo", "13800000002", "verificationCode", "000000"), refused);
        assertFalse(GsonUtils.fromJson(refused.await().body, LoginModel.class).Success);

        Reply login = new Reply();
        ApiClient.getInstance(App.getAppContext()).post("api/ThreeApi/UnifiedLogin/UserLoginByTel",
                params("telNo", "13800000002", "verificationCode", code), login);
        LoginModel token = GsonUtils.fromJson(login.await().body, LoginModel.class);
        assertTrue(token.Success);

        Reply user = new Reply();
        // The token that the login returned in Data is passed on as a request parameter named
        // token.
        HttpApi.getInstance().post("api/ThreeApi/UnifiedLogin/getUserInfo", params("token", token.Data), user);
        assertEquals("shilijs", GsonUtils.fromJson(user.await().body, UserBackModel.class).Data.UserName);
    }

    @Test
    public void uploadedFileIsServedBackAtItsAddress() throws Exception {
        // The token is null only if no earlier test in this JVM has fetched one, and JUnit 4 does
        // not run tests in source order.
        if (HttpApi.token == null) {
            // as on the app's screens, an earlier call has fetched the token
            Reply earlier = new Reply();
            HttpApi.getInstance().get("api/DFApi/GetDictionary", params("dictionaryType", "企业类型"), earlier);
            earlier.await();
        }
        // Known contents let the downloaded copy be compared with the upload.
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), "jpeg bytes".getBytes(StandardCharsets.UTF_8));
        // the multipart request RequestIdeaAct.uploadImg sends
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", photo.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), photo))
                .build();
        // A bare OkHttpClient adds no interceptors, so the Authorization header is set by hand;
        // HttpApi.token already carries its "Bearer " prefix.
        Request request = new Request.Builder()
                .url(HttpApi.baseUrl + "api/Base_Manage/Complaints/UploadFileByForm")
                .header("Authorization", HttpApi.token)
                .post(body)
                .build();
        String url;
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // The upload answer holds the stored file's address in "url", a path that starts with
            // "/".
            url = new JSONObject(response.body().string()).getString("url");
        }

        Reply download = new Reply();
        // substring(1) drops that leading "/" so the path joins BASE_URL as a relative path, for
        // example "/a/b.jpg" becomes "a/b.jpg".
        ApiClient.getInstance(App.getAppContext()).download(ApiClient.BASE_URL + url.substring(1), "uploaded.jpg", download);
        // onDownloadFailed sets only error, so error is checked before download.body is used as a
        // file path.
        assertNull(download.await().error);
        assertEquals("jpeg bytes", new String(Files.readAllBytes(new File(download.body).toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void downloadSavesThePolicyFile() throws Exception {
        Reply download = new Reply();
        HttpApi.getInstance().downloadFile(HttpApi.baseUrl + "Base_AffairCloud/PolicyMaterial/DownPolicyMaterialById?Id=1",
                "建筑法.pdf", download);
        assertNull(download.await().error);
        File file = new File(download.body);
        // The saved file keeps the name it was given, non-ASCII characters included.
        assertEquals("建筑法.pdf", file.getName());
        // ISO-8859-1 maps each byte to one char, so the binary PDF turns into a string whose start
        // can be compared with "%PDF" without any decoding error.
        assertTrue(new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1).startsWith("%PDF"));
    }

    @Test
    public void unreachableServerReachesTheFailureBranch() throws Exception {
        Reply reply = new Reply();
        // Port 1 on the loopback address is used as a place where nothing is expected to listen,
        // so the connection fails and the client's failure callback runs.
        ApiClient.getInstance(App.getAppContext()).get("http://127.0.0.1:1/api/DFApi/GetDictionary", params(), reply);
        reply.await();
        assertNotNull(reply.error);
        assertNull(reply.body);
        // Failures must also be delivered on the main thread, not only successes.
        assertTrue(reply.onMainThread);
    }
}
