/*
 * Checks the server's rules over real HTTP on the loopback address, with requests built the way
 * the app builds them: account and password RSA-encrypted with the store's public key, and a token
 * header on calls that need a user. One server runs for the whole class, so state carries from
 * test to test. Each test therefore registers its own phone number, and the order tests run in
 * does not matter. Replies are JSON objects whose code is 0000 on success.
 */
package stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.elranor.jnb.publics.utli.RsaUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The stub server's rules that the app's jobs rest on, through HTTP, with the app's RsaUtil.
 */
public class StubServerRulesTest {
    /**
     * Shared by every test and the static helpers; started once, stopped once.
     */
    private static StubServer server;

    @BeforeClass
    public static void start() {
        // call() builds its URLs from server.port(), not from the 0 passed here.
        server = StubServer.start(0);
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    @Test
    public void registerThenLoginForPass() throws Exception {
        // Only the token from login ties the userInfo call to the new user, and the phone in the
        // reply shows it did.
        assertEquals("0000", register("13700000001", "pass1234", null).get("code").getAsString());
        JsonObject login = call("user/loginForPass", null, body("13700000001", "pass1234"));
        assertEquals("0000", login.get("code").getAsString());
        String token = login.getAsJsonObject("data").get("token").getAsString();
        JsonObject info = call("profile/userInfo", token, null);
        assertEquals("13700000001", info.getAsJsonObject("data").get("phone").getAsString());
    }

    @Test
    public void wrongCodeOrPasswordIsRefused() throws Exception {
        // A wrong SMS code is refused with a message, and a wrong password for the seeded client
        // fails. The right password still works straight after, so one failed attempt does not
        // lock the account.
        JsonObject reg = register("13700000002", "pass1234", "wrong");
        assertEquals("验证码错误", reg.get("msg").getAsString());
        JsonObject login = call("user/loginForPass", null, body("13800000001", "client999"));
        assertNotEquals("0000", login.get("code").getAsString());
        assertEquals("0000", call("user/loginForPass", null, body("13800000001", "client123")).get("code").getAsString());
    }

    @Test
    public void secondRegistrationOfAPhoneIsRefused() throws Exception {
        // The first registration stays, so a second one for that phone is refused even with
        // another password.
        assertEquals("0000", register("13700000003", "pass1234", null).get("code").getAsString());
        JsonObject again = register("13700000003", "other5678", null);
        assertEquals("该手机号已注册", again.get("msg").getAsString());
    }

    @Test
    public void requestWithoutTokenIsRefused() throws Exception {
        // Calls with no token, with an unknown token, and as a POST with no token are all refused.
        assertNotEquals("0000", call("profile/userInfo", null, null).get("code").getAsString());
        assertNotEquals("0000", call("home/balance", "no-such-token", null).get("code").getAsString());
        assertNotEquals("0000", call("wallet/balanceDetail", null, new JsonObject()).get("code").getAsString());
    }

    /** Sends a code to phone and registers a client with it (or with wrongCode). */
    private static JsonObject register(String phone, String pass, String wrongCode) throws Exception {
        // sms/send returns the smsKey that must go with the code, and lastCode reads the code the
        // server made for that phone, so no real SMS is needed.
        String smsKey = call("sms/send?type=LOGIN&phone=" + phone, null, null)
                .getAsJsonObject("data").get("smsKey").getAsString();
        JsonObject b = body(phone, pass);
        b.addProperty("smsCode", wrongCode == null ? server.lastCode(phone) : wrongCode);
        b.addProperty("smsKey", smsKey);
        return call("user/register", null, b);
    }

    /** account and password encrypted as the app's screens do, with userType 1. */
    private static JsonObject body(String phone, String pass) throws Exception {
        JsonObject b = new JsonObject();
        // Each field is encrypted on its own, and the random padding makes the ciphertext differ
        // on every call.
        b.addProperty("account", RsaUtil.encrypt(phone, RsaUtil.getPublicKey(server.store.publicKey)));
        b.addProperty("password", RsaUtil.encrypt(pass, RsaUtil.getPublicKey(server.store.publicKey)));
        // userType 1 registers and logs in as a client.
        b.addProperty("userType", 1);
        return b;
    }

    /** GET when body is null, else POST of the JSON body; returns the reply. */
    private static JsonObject call(String path, String token, JsonObject body) throws IOException {
        // BASE is the prefix the server answers under; path may carry a query string, as sms/send
        // does.
        URL url = new URL("http://127.0.0.1:" + server.port() + StubServer.BASE + path);
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        if (token != null) c.setRequestProperty("token", token);
        if (body != null) {
            // setDoOutput switches HttpURLConnection from its default GET to POST.
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            // Writing the body connects and sends the request.
            c.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws on HTTP error statuses, so every refusal checked above has to come
        // as a normal reply with a code other than 0000.
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
