package stubserver;

// Stands in for the API server's database: in-memory state seeded from seed.json beside this file,
// plus tokens, SMS codes and the server's RSA key pair.

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Users are typed; every other top-level array of seed.json is a table of JsonObject rows, whose
 * field names are the app's bean field names (rows of a user carry "userId"). Seeded dates that
 * figures depend on are relative to today: a row's daysAgo and at become its createTime,
 * activeDaysAgo its activateTime and startDaysAgo (negative: ahead) its startTime.
 */
public class Store {

    /** A user account, as in seed.json (password in plain text, userType 1 client / 2 agent). */
    public static class User {
        public String id, phone, password, invCode, parentId, userName, openId, unionid, lastSignDate, createTime;
        public int userType, cert, signNum, integral;
        public double balance, creditWater;
    }

    public final List<User> users = new ArrayList<>();
    /** The server's RSA public key, X.509 base64: the key literal of the app's login screens. */
    public final String publicKey;
    private final PrivateKey privateKey;
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    /** smsKey -> {phone, type, code} */
    private final Map<String, String[]> codes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private final Random random = new SecureRandom();
    private int seq = 10000;

    Store() {
        JsonObject seed = seed("seed.json");
        try {
            KeyFactory kf = KeyFactory.getInstance("RSA");
            RSAPrivateCrtKey key = (RSAPrivateCrtKey) kf.generatePrivate(new PKCS8EncodedKeySpec(
                    Base64.getDecoder().decode(seed.get("rsaPrivateKey").getAsString())));
            privateKey = key;
            publicKey = Base64.getEncoder().encodeToString(kf.generatePublic(
                    new RSAPublicKeySpec(key.getModulus(), key.getPublicExponent())).getEncoded());
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Adds the users and the other top-level arrays (tables) of a seed file beside this class. */
    JsonObject seed(String file) {
        JsonObject seed = JsonParser.parseString(readSeed(file)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            for (JsonElement r : e.getValue().getAsJsonArray()) relative(r.getAsJsonObject());
            if (e.getKey().equals("users")) {
                users.addAll(new Gson().fromJson(e.getValue(), new TypeToken<List<User>>() {}.getType()));
                continue;
            }
            for (JsonElement r : e.getValue().getAsJsonArray()) table(e.getKey()).add(r.getAsJsonObject());
        }
        return seed;
    }

    /** Sets a seeded row's dates from its days before today (see the class comment). */
    private static void relative(JsonObject r) {
        if (r.has("daysAgo")) r.addProperty("createTime", ago(r.get("daysAgo").getAsInt(), r.has("at") ? s(r, "at") : "09:00:00"));
        if (r.has("activeDaysAgo")) r.addProperty("activateTime", ago(r.get("activeDaysAgo").getAsInt(), "10:00:00"));
        if (r.has("startDaysAgo")) r.addProperty("startTime", LocalDate.now().minusDays(r.get("startDaysAgo").getAsInt()).toString());
    }

    private static String readSeed(String file) {
        try (InputStream in = Store.class.getResourceAsStream(file)) {
            byte[] b = in != null ? in.readAllBytes() : Files.readAllBytes(Paths.get("stubs/stubserver/" + file));
            return new String(b, StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // ---- tables ----

    /** The rows of a table (a top-level array of seed.json); an unknown name starts an empty one. */
    public List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** Newest "createTime" first. */
    public static final Comparator<JsonObject> NEWEST =
            Comparator.comparing((JsonObject r) -> String.valueOf(s(r, "createTime"))).reversed();

    /** A user's rows of a table, newest first. */
    public List<JsonObject> rowsOf(String table, User u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : table(table)) if (u.id.equals(s(r, "userId"))) out.add(r);
        out.sort(NEWEST);
        return out;
    }

    /** Adds a row with a new id, the user's id (if any) and createTime now. */
    public JsonObject add(String table, User u, JsonObject row) {
        row.addProperty("id", newId());
        if (u != null) row.addProperty("userId", u.id);
        row.addProperty("createTime", now());
        table(table).add(row);
        return row;
    }

    /** A row's field as text, null when absent. */
    public static String s(JsonObject r, String field) {
        JsonElement e = r.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    public static double d(JsonObject r, String field) {
        String v = s(r, field);
        return v == null || v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    /** A copy of a row with just the given fields (those of the app's bean). */
    public static JsonObject pick(JsonObject r, String... fields) {
        JsonObject o = new JsonObject();
        for (String f : fields) if (r.has(f)) o.add(f, r.get(f));
        return o;
    }

    public String newId() {
        return String.valueOf(++seq);
    }

    public static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    public static String today() {
        return LocalDate.now().toString();
    }

    /** The time that lies days before today, at the given clock time. */
    private static String ago(int days, String at) {
        return LocalDate.now().minusDays(days) + " " + at;
    }

    public static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    /** 13800000001 -> 138****0001 */
    public static String mask(String phone) {
        return phone == null || phone.length() < 11 ? phone : phone.substring(0, 3) + "****" + phone.substring(7);
    }

    // ---- users and tokens ----

    public User userByPhone(String phone) {
        for (User u : users) if (u.phone != null && u.phone.equals(phone)) return u;
        return null;
    }

    public User userById(String id) {
        for (User u : users) if (u.id.equals(id)) return u;
        return null;
    }

    public User userByInvCode(String invCode) {
        for (User u : users) if (u.invCode.equalsIgnoreCase(invCode)) return u;
        return null;
    }

    public User userByToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    /** The users whose inviter (parent) is u. */
    public List<User> children(User u) {
        List<User> out = new ArrayList<>();
        for (User c : users) if (u.id.equals(c.parentId)) out.add(c);
        return out;
    }

    /** A new account with a fresh invite code. */
    public User newUser(String phone, int userType, User parent) {
        User u = new User();
        u.id = newId();
        u.phone = phone;
        u.userType = userType;
        u.parentId = parent == null ? null : parent.id;
        u.userName = "用户" + phone.substring(phone.length() - 4);
        u.createTime = now();
        do {
            u.invCode = (userType == 2 ? "A" : "C") + (100000 + random.nextInt(900000));
        } while (userByInvCode(u.invCode) != null);
        users.add(u);
        return u;
    }

    /** A new token for the user. */
    public String login(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u);
        return token;
    }

    // ---- SMS codes and RSA ----

    /** Sends (prints) a new 6-digit code for phone and type, replacing the last one; returns its smsKey. */
    public String issueCode(String phone, String type) {
        codes.values().removeIf(c -> c[0].equals(phone) && c[1].equals(type));
        String code = String.format("%06d", random.nextInt(1000000));
        String smsKey = UUID.randomUUID().toString().replace("-", "");
        codes.put(smsKey, new String[]{phone, type, code});
        lastCodes.put(phone, code);
        System.out.println("SMS " + phone + " " + type + " " + code);
        return smsKey;
    }

    /** Checks a code sent to phone (under smsKey when given) and uses it up. */
    public boolean useCode(String phone, String smsKey, String code) {
        for (Iterator<Map.Entry<String, String[]>> it = codes.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, String[]> e = it.next();
            String[] c = e.getValue();
            if ((smsKey == null || smsKey.equals(e.getKey())) && c[0].equals(phone) && c[2].equals(code)) {
                it.remove();
                return true;
            }
        }
        return false;
    }

    /** The phone an smsKey was issued for, or null. */
    public String phoneOfKey(String smsKey) {
        String[] c = smsKey == null ? null : codes.get(smsKey);
        return c == null ? null : c[0];
    }

    /** Whether a code is outstanding for the phone. */
    public boolean codeSent(String phone) {
        for (String[] c : codes.values()) if (c[0].equals(phone)) return true;
        return false;
    }

    public String lastCode(String phone) {
        return lastCodes.get(phone);
    }

    /** Decrypts RsaUtil's output (base64 of RSA/ECB/PKCS1Padding with publicKey); null if it can't. */
    public String decrypt(String base64) {
        if (base64 == null) return null;
        try {
            javax.crypto.Cipher c = javax.crypto.Cipher.getInstance("RSA/ECB/PKCS1Padding");
            c.init(javax.crypto.Cipher.DECRYPT_MODE, privateKey);
            return new String(c.doFinal(Base64.getMimeDecoder().decode(base64)), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }
}
