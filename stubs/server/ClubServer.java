// Stands in for the club back end (and the payment and billing services) that the app calls over
// Retrofit: answers each path from a JSON data file under stubs/server/data and keeps what the app
// posts in memory. Runs on loopback only. Point the app at it with -Dclub.server.url=http://127.0.0.1:PORT/
// (and the payment binder's HTTPS client with -Dclub.gateway.url=https://127.0.0.1:PORT2/, see getHttpsUrl).
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * A path such as "General/GetBaners" (any leading part of the base URL's path is skipped) is
 * answered from data/General/GetBaners.json. "${server}" inside a data file becomes this server's
 * own address, so image links point back here; data/files/ is served as plain files.
 *
 * data/_collections.json names posts whose bodies are kept and added to a list answer, e.g.
 * {"SaveComment": {"list": "GetComments", "key": "Data"}}: every body posted to SaveComment is
 * appended to the "Data" array of GetComments' answer (in the shape of the entry's "row", if it has
 * one: see row). An entry's "id" names the field by which a post replaces a row and a post to its
 * "delete" path drops one; its "by" keeps the list per item asked (see addPosted).
 * Sign-up, one-time codes, login and notification settings are kept
 * by the handlers below. Payment and billing paths have an unpaid answer in &lt;path&gt;.json; a
 * &lt;path&gt;.paid.json answer is used only after setPaid(true). A data file with a "_by" key holds one
 * answer per value of the posted field it names, e.g. {"_by": "m", "100": {..}, "200": {..}}.
 *
 * The same paths are served over HTTPS on a second port, with the key in gateway.p12 (made with
 * keytool for 127.0.0.1 and localhost). A body sealed as the payment gateway's clients seal it,
 * 'RSA-wrapped AES key#AES text' (AES/CBC, zero IV, Base64), is opened with that key and its answer
 * sealed with the same AES key.
 */
public final class ClubServer {

    public static final String DATA_DIR = "stubs/server/data";

    private static final Gson GSON = new Gson();
    private static final SecureRandom RANDOM = new SecureRandom();

    private static HttpServer httpServer;
    private static HttpsServer httpsServer;
    /** The AES key of the sealed request being served on this thread, to seal its answer. */
    private static final ThreadLocal<byte[]> sealKey = new ThreadLocal<>();
    private static final String KEY_STORE = "stubs/server/gateway.p12";
    private static final String KEY_STORE_PASSWORD = "stand-in";
    private static ExecutorService executor;
    private static volatile boolean paid;

    /** Registered contacts by mobile number. */
    private static final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    /** The last membership code given to a contact; each new contact takes the next. */
    private static final AtomicInteger membershipCodes = new AtomicInteger(300000);
    /** The last one-time code sent to each mobile number. */
    private static final Map<String, String> codes = new ConcurrentHashMap<>();
    /** Bodies posted to the collection paths, by list path. */
    private static final Map<String, List<JsonElement>> posted = new ConcurrentHashMap<>();
    /** Answers a test set in place of a path's data file. */
    private static final Map<String, JsonObject> answers = new ConcurrentHashMap<>();
    /** Notification settings by contact id, as last saved. */
    private static final Map<String, JsonObject> notificationSettings = new ConcurrentHashMap<>();
    /** Every body received, by route, for tests to read back; feedback and news and TV likes are answered from them too. */
    private static final Map<String, List<JsonObject>> received = new ConcurrentHashMap<>();

    private interface Handler {
        JsonObject handle(JsonObject body, JsonObject template);
    }

    private static final Map<String, Handler> handlers = new HashMap<>();

    /** Posted keys whose name differs in the User the app reads back. */
    private static final Map<String, String> USER_NAMES = new HashMap<>();

    static {
        handlers.put("MasterData/icrmSignUpContact", ClubServer::signUp);
        handlers.put("MasterData/icrmActivationContact", ClubServer::activate);
        handlers.put("MasterData/icrmResendVerificationCode", ClubServer::resendCode);
        handlers.put("MasterData/iCRMLogin", ClubServer::login);
        handlers.put("MasterData/LoginOTPStep1", ClubServer::otpStep1);
        handlers.put("MasterData/LoginOTPStep2", ClubServer::otpStep2);
        handlers.put("MasterData/icrmPasswordRecovery", ClubServer::recoverPassword);
        USER_NAMES.put("LastName", "Lastname");
        USER_NAMES.put("EducationCode", "Educationcode");
        USER_NAMES.put("CountryAbbreviationCodeContact", "CountryabbreviationcodeContact");
        USER_NAMES.put("LanguageAbbreviationCodeContact", "LanguageabbreviationcodeContact");
    }

    private ClubServer() {
    }

    public static void main(String[] args) throws IOException {
        PushServer.brokerPort = args.length > 1 ? Integer.parseInt(args[1]) : 1883;
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("ClubServer: serving " + Paths.get(DATA_DIR).toAbsolutePath()
                + " on http://127.0.0.1:" + port + "/ and " + getHttpsUrl() + ", push broker on " + PushServer.getUrl());
    }

    /**
     * Starts on loopback; port 0 takes any free port. Returns the bound port.
     */
    public static synchronized int start(int port) throws IOException {
        if (httpServer != null) {
            stop();
        }
        httpServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        httpServer.createContext("/", ClubServer::serve);
        PushServer.start(httpServer);
        executor = Executors.newCachedThreadPool();
        httpServer.setExecutor(executor);
        httpServer.start();
        httpsServer = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        httpsServer.setHttpsConfigurator(new HttpsConfigurator(tls()));
        httpsServer.createContext("/", ClubServer::serve);
        httpsServer.setExecutor(executor);
        httpsServer.start();
        return getPort();
    }

    /**
     * TLS with the key in KEY_STORE, trusting only it; made the JVM's default for HttpsURLConnection,
     * so clients in this JVM reach the HTTPS port (another JVM: -Djavax.net.ssl.trustStore=KEY_STORE).
     */
    private static SSLContext tls() throws IOException {
        try {
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(keyStore(), KEY_STORE_PASSWORD.toCharArray());
            TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trust.init(keyStore());
            // The first TLS provider: under Robolectric that is Conscrypt, which the JDK's own TLS
            // classes cannot run beside.
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keys.getKeyManagers(), trust.getTrustManagers(), null);
            HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
            return context;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    private static KeyStore keyStore() throws IOException, GeneralSecurityException {
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Paths.get(KEY_STORE))) {
            store.load(in, KEY_STORE_PASSWORD.toCharArray());
        }
        return store;
    }

    /**
     * Stops the server and forgets everything posted to it.
     */
    public static synchronized void stop() {
        if (httpServer != null) {
            httpServer.stop(0);
            httpServer = null;
            httpsServer.stop(0);
            executor.shutdown();
        }
        PushServer.stop();
        users.clear();
        codes.clear();
        posted.clear();
        notificationSettings.clear();
        answers.clear();
        received.clear();
        paid = false;
    }

    public static int getPort() {
        return httpServer.getAddress().getPort();
    }

    /** The address to hand the app as club.server.url. */
    public static String getUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /** The HTTPS address of the same paths, for club.gateway.url. */
    public static String getHttpsUrl() {
        return "https://127.0.0.1:" + httpsServer.getAddress().getPort() + "/";
    }

    /** Makes payment and billing paths give their paid answer; for tests only. */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    /** Answers a path (e.g. "MasterData/GetVersionNoApp") with the given JSON until stop; for tests only. */
    public static void setAnswer(String route, String json) {
        answers.put(route, GSON.fromJson(json.replace("${server}", "http://127.0.0.1:" + getPort()), JsonObject.class));
    }

    /** The bodies received on a route (e.g. "Survey/SaveFlatSurvey"), oldest first. */
    public static List<JsonObject> getReceived(String route) {
        return received.getOrDefault(route, new CopyOnWriteArrayList<>());
    }

    /** The last one-time code sent to a mobile number, or null. */
    public static String getLastCode(String mobile) {
        return codes.get(mobile);
    }

    private static void serve(HttpExchange exchange) throws IOException {
        sealKey.remove();
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            if (path.isEmpty()) {
                // The app's connectivity check expects "204 No Content" from the server's root.
                exchange.sendResponseHeaders(204, -1);
                exchange.close();
                return;
            }
            if (path.startsWith("files/") || path.contains("/files/")) {
                sendFile(exchange, path.substring(path.indexOf("files/")));
                return;
            }
            JsonObject body = readBody(exchange);
            String route = findRoute(path);
            if (route == null) {
                send(exchange, 404, failure("No data for " + path));
                return;
            }
            received.computeIfAbsent(route, k -> new CopyOnWriteArrayList<>()).add(body);
            JsonObject template = answers.containsKey(route) ? answers.get(route) : readData(route, null);
            Handler handler = handlers.get(route);
            JsonObject collection = collections().getAsJsonObject(route);
            JsonObject answer;
            if (handler != null) {
                answer = handler.handle(body, template);
            } else if (collection != null) {
                keepPost(collection, body);
                answer = template != null ? template : success();
            } else {
                answer = paid && readData(route, "paid") != null ? readData(route, "paid") : template;
                addPosted(route, answer, body);
            }
            if (answer != null && answer.has("_by")) {
                answer = answer.getAsJsonObject(text(body, answer.get("_by").getAsString()));
            }
            send(exchange, 200, answer);
        } catch (RuntimeException e) {
            send(exchange, 500, failure(String.valueOf(e.getMessage())));
        } finally {
            exchange.close();
        }
    }

    /**
     * The longest tail of the request path that has a data file or a handler, so both
     * "General/GetBaners" and "api/0/General/GetBaners" find data/General/GetBaners.json.
     */
    private static String findRoute(String path) {
        String route = path;
        while (true) {
            if (handlers.containsKey(route) || collections().has(route)
                    || Files.isRegularFile(dataFile(route, null))) {
                return route;
            }
            int slash = route.indexOf('/');
            if (slash < 0) {
                return null;
            }
            route = route.substring(slash + 1);
        }
    }

    private static Path dataFile(String route, String variant) {
        return Paths.get(DATA_DIR, route + (variant == null ? "" : "." + variant) + ".json");
    }

    private static JsonObject readData(String route, String variant) {
        Path file = dataFile(route, variant);
        if (!Files.isRegularFile(file)) {
            return null;
        }
        try {
            String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
            text = text.replace("${server}", "http://127.0.0.1:" + getPort());
            return JsonParser.parseString(text).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + file, e);
        }
    }

    private static JsonObject collections() {
        JsonObject config = readData("_collections", null);
        return config != null ? config : new JsonObject();
    }

    /**
     * Appends what was posted for this list path to the array under its key. A collection's "id"
     * field names a row: a row posted with the id of an earlier one (of the data file or posted)
     * takes its place, and a body posted to the collection's "delete" path drops the row of its id.
     * Its "by" field, sent with both the post and the list's request, keys the list per item: only
     * the rows with the value asked are listed.
     */
    private static void addPosted(String route, JsonObject answer, JsonObject body) {
        List<JsonElement> items = posted.getOrDefault(route, new CopyOnWriteArrayList<>());
        if (answer == null) {
            return;
        }
        for (Map.Entry<String, JsonElement> entry : collections().entrySet()) {
            JsonObject config = entry.getValue().getAsJsonObject();
            String id = text(config, "id");
            String by = text(config, "by");
            if (route.equals(text(config, "delete"))) {
                posted.computeIfAbsent(text(config, "list"), k -> new CopyOnWriteArrayList<>()).add(new JsonPrimitive(text(body, id)));
            }
            if (config.get("list").getAsString().equals(route)) {
                JsonObject holder = answer;
                String[] keys = config.get("key").getAsString().split("\\.");
                for (int i = 0; i < keys.length - 1; i++) {
                    holder = holder.getAsJsonObject(keys[i]);
                }
                JsonArray list = holder.has(keys[keys.length - 1]) ? holder.getAsJsonArray(keys[keys.length - 1]) : new JsonArray();
                for (JsonElement item : items) {
                    list.add(item.deepCopy());
                }
                Map<Object, JsonElement> rows = new LinkedHashMap<>();
                for (JsonElement item : list) {
                    Object key = id.isEmpty() ? new Object() : item.isJsonPrimitive() ? item.getAsString() : text(item.getAsJsonObject(), id);
                    if (item.isJsonPrimitive()) {
                        rows.remove(key);
                    } else if (text(item.getAsJsonObject(), by).equals(text(body, by))) {
                        rows.put(key, item);
                    }
                }
                list = new JsonArray();
                rows.values().forEach(list::add);
                holder.add(keys[keys.length - 1], list);
                return;
            }
        }
    }

    /** Keeps a body posted to a collection's path, as a row of its list's answer. */
    private static void keepPost(JsonObject collection, JsonObject body) {
        posted.computeIfAbsent(text(collection, "list"), k -> new CopyOnWriteArrayList<>()).add(row(collection, body));
    }

    /**
     * The posted body as a row of the list: as it came, or, when the collection names a "row", that
     * row with each "$Field" value taken from the body ("$now": the time of the post). A "from"
     * entry, e.g. {"list": "General/GetBanks", "key": "Data", "prefix": "CardPrefix", "of":
     * "CreditCardNumber"}, adds the fields of the first item of that list whose prefix begins the
     * posted value, where the row has none of its own. A body without the collection's "id" is given
     * a new one, so that the row can be posted again or deleted.
     */
    private static JsonElement row(JsonObject collection, JsonObject body) {
        if (collection.has("id") && text(body, text(collection, "id")).isEmpty()) {
            body = body.deepCopy();
            body.addProperty(text(collection, "id"), UUID.randomUUID().toString());
        }
        if (!collection.has("row")) {
            return body;
        }
        JsonObject row = new JsonObject();
        for (Map.Entry<String, JsonElement> field : collection.getAsJsonObject("row").entrySet()) {
            String value = field.getValue().isJsonPrimitive() ? field.getValue().getAsString() : "";
            row.add(field.getKey(), value.equals("$now") ? new JsonPrimitive(LocalDateTime.now().withNano(0).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME))
                    : value.startsWith("$") ? body.get(value.substring(1)) : field.getValue());
        }
        JsonObject from = collection.getAsJsonObject("from");
        if (from != null) {
            JsonElement list = readData(text(from, "list"), null);
            for (String key : text(from, "key").split("\\.")) {
                list = list.getAsJsonObject().get(key);
            }
            for (JsonElement item : list.getAsJsonArray()) {
                if (text(body, text(from, "of")).startsWith(text(item.getAsJsonObject(), text(from, "prefix")))) {
                    for (Map.Entry<String, JsonElement> field : item.getAsJsonObject().entrySet()) {
                        if (!row.has(field.getKey())) {
                            row.add(field.getKey(), field.getValue());
                        }
                    }
                    break;
                }
            }
        }
        return row;
    }

    private static JsonObject readBody(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
        String text = out.toString(StandardCharsets.UTF_8.name()).trim();
        JsonObject body = new JsonObject();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (text.startsWith("'") && text.contains("#")) {
            text = open(text.replace("'", ""));
        }
        if (text.startsWith("{")) {
            body = JsonParser.parseString(text).getAsJsonObject();
        } else if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    body.addProperty(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        // Club TV's channel list is a GET naming its member in a ContactId header.
        if (!body.has("ContactId") && exchange.getRequestHeaders().containsKey("ContactId")) {
            body.addProperty("ContactId", exchange.getRequestHeaders().getFirst("ContactId"));
        }
        return body;
    }

    /** Opens a sealed body with the key store's private key and keeps its AES key for the answer. */
    private static String open(String sealed) {
        try {
            String[] parts = sealed.split("#");
            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(Cipher.DECRYPT_MODE, (PrivateKey) keyStore().getKey("gateway", KEY_STORE_PASSWORD.toCharArray()));
            sealKey.set(rsa.doFinal(Base64.getMimeDecoder().decode(parts[0])));
            return new String(aes(Cipher.DECRYPT_MODE, Base64.getMimeDecoder().decode(parts[1])), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot open the sealed request: " + e);
        }
    }

    private static byte[] aes(int mode, byte[] data) throws Exception {
        Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
        aes.init(mode, new SecretKeySpec(sealKey.get(), "AES"), new IvParameterSpec(new byte[16]));
        return aes.doFinal(data);
    }

    private static void send(HttpExchange exchange, int status, JsonObject answer) throws IOException {
        byte[] bytes = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        if (sealKey.get() != null) {
            try {
                bytes = Base64.getEncoder().encode(aes(Cipher.ENCRYPT_MODE, bytes));
            } catch (Exception e) {
                throw new IOException(e);
            }
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void sendFile(HttpExchange exchange, String name) throws IOException {
        Path file = Paths.get(DATA_DIR).resolve(name).normalize();
        if (!file.startsWith(Paths.get(DATA_DIR, "files")) || !Files.isRegularFile(file)) {
            send(exchange, 404, failure("No file " + name));
            return;
        }
        byte[] bytes = Files.readAllBytes(file);
        String type = Files.probeContentType(file);
        exchange.getResponseHeaders().set("Content-Type", type != null ? type : "application/octet-stream");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonObject success() {
        JsonObject answer = new JsonObject();
        answer.addProperty("Success", true);
        answer.addProperty("Message", "");
        answer.addProperty("SuccessStatus", 0);
        return answer;
    }

    private static JsonObject failure(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("Success", false);
        answer.addProperty("Message", message);
        answer.addProperty("SuccessStatus", 1);
        return answer;
    }

    private static String text(JsonObject body, String key) {
        JsonElement value = body.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /**
     * Makes and keeps a code for the number (the one sent before, until it is used); with no SMS to
     * send, it is printed.
     */
    private static String sendCode(String mobile, int digits) {
        String code = codes.get(mobile);
        if (code == null || code.length() != digits) {
            StringBuilder made = new StringBuilder();
            for (int i = 0; i < digits; i++) {
                made.append(RANDOM.nextInt(10));
            }
            code = made.toString();
        }
        codes.put(mobile, code);
        System.out.println("ClubServer: one-time code for " + mobile + " is " + code);
        return code;
    }

    private static int digits(JsonObject template) {
        JsonObject data = template != null && template.has("Data") ? template.getAsJsonObject("Data") : null;
        return data != null && data.has("DigitsNumber") ? data.get("DigitsNumber").getAsInt() : 5;
    }

    /** The stored contact as the app's User reads it, over the template's sample fields. */
    private static JsonObject contact(JsonObject template, JsonObject user) {
        JsonObject contact = template != null && template.has("Data") && template.get("Data").isJsonObject()
                ? template.getAsJsonObject("Data").deepCopy() : new JsonObject();
        for (Map.Entry<String, JsonElement> entry : user.entrySet()) {
            if (!entry.getKey().equals("Password") && !entry.getKey().equals("Active")) {
                contact.add(USER_NAMES.getOrDefault(entry.getKey(), entry.getKey()), entry.getValue());
            }
        }
        return contact;
    }

    private static JsonObject withData(JsonObject template, JsonElement data) {
        JsonObject answer = template != null ? template.deepCopy() : success();
        answer.add("Data", data);
        return answer;
    }

    private static JsonObject signUp(JsonObject body, JsonObject template) {
        String mobile = text(body, "PrimaryMobile");
        if (mobile.isEmpty()) {
            return failure("Mobile number is required");
        }
        JsonObject existing = users.get(mobile);
        if (existing != null && existing.get("Active").getAsBoolean()) {
            return failure("This mobile number is already registered");
        }
        JsonObject user = body.deepCopy();
        JsonObject known = existing != null ? existing : newContact(mobile);
        user.add("ContactId", known.get("ContactId"));
        user.add("MembershipCode", known.get("MembershipCode"));
        user.addProperty("Active", false);
        users.put(mobile, user);
        sendCode(mobile, 5);
        return template != null ? template : success();
    }

    private static JsonObject activate(JsonObject body, JsonObject template) {
        String mobile = text(body, "PrimaryMobile");
        JsonObject user = users.get(mobile);
        JsonObject refused = useCode(body, mobile, user, "No sign-up for this mobile number");
        if (refused != null) {
            return refused;
        }
        user.addProperty("Active", true);
        if (!text(body, "Password").isEmpty()) {
            user.addProperty("Password", text(body, "Password"));
        }
        JsonObject data = new JsonObject();
        data.add("ContactInfo", contact(readData("MasterData/iCRMLogin", null), user));
        return withData(template, data);
    }

    private static JsonObject resendCode(JsonObject body, JsonObject template) {
        String mobile = text(body, "PrimaryMobile");
        if (mobile.isEmpty()) {
            return failure("Mobile number is required");
        }
        sendCode(mobile, 5);
        return template != null ? template : success();
    }

    private static JsonObject login(JsonObject body, JsonObject template) {
        String mobile = text(body, "MobileNumber");
        JsonObject user = users.get(mobile);
        if (user == null || !text(body, "Password").equals(text(user, "Password"))) {
            return failure("Mobile number or password is wrong");
        }
        if (!user.get("Active").getAsBoolean()) {
            // Status 3: signed up but not yet activated; the app sends a new code.
            JsonObject answer = failure("Your account is not active yet");
            answer.addProperty("SuccessStatus", 3);
            return answer;
        }
        return withData(template, contact(template, user));
    }

    /** The code sent for a forgotten password sets the new one. */
    private static JsonObject recoverPassword(JsonObject body, JsonObject template) {
        String mobile = text(body, "PrimaryMobile");
        JsonObject user = users.get(mobile);
        JsonObject refused = useCode(body, mobile, user, "No contact with this mobile number");
        if (refused != null) {
            return refused;
        }
        user.addProperty("Password", text(body, "NewPassword"));
        return template != null ? template : success();
    }

    /** The refusal when there is no such user or the posted code is not the one sent; else the code is used up and null. */
    private static JsonObject useCode(JsonObject body, String mobile, JsonObject user, String noUser) {
        if (user == null) {
            return failure(noUser);
        }
        if (!text(body, "VerificationCode").equals(codes.get(mobile))) {
            return failure("The verification code is wrong");
        }
        codes.remove(mobile);
        return null;
    }

    private static JsonObject otpStep1(JsonObject body, JsonObject template) {
        String mobile = text(body, "PrimaryMobile");
        if (mobile.isEmpty()) {
            return failure("Mobile number is required");
        }
        sendCode(mobile, digits(template));
        return template != null ? template : success();
    }

    /**
     * A contact the stand-in first knows: its number, a new contact id and a membership code of its
     * own (the invitation code it gives friends, six digits, no other contact's).
     */
    private static JsonObject newContact(String mobile) {
        JsonObject contact = new JsonObject();
        contact.addProperty("PrimaryMobile", mobile);
        contact.addProperty("ContactId", UUID.randomUUID().toString());
        contact.addProperty("MembershipCode", String.valueOf(membershipCodes.incrementAndGet()));
        return contact;
    }

    /** A right code logs the number in, registering it on its first login. */
    private static JsonObject otpStep2(JsonObject body, JsonObject template) {
        String mobile = text(body, "PrimaryMobile");
        String code = codes.get(mobile);
        if (code == null || !code.equals(text(body, "VerificationCode"))) {
            return failure("The verification code is wrong");
        }
        codes.remove(mobile);
        JsonObject user = users.computeIfAbsent(mobile, ClubServer::newContact);
        user.addProperty("Active", true);
        if (body.has("CountryAbbreviationCodeContact")) {
            user.add("CountryAbbreviationCodeContact", body.get("CountryAbbreviationCodeContact"));
        }
        return withData(template, contact(template, user));
    }

    static {
        handlers.put("MasterData/iCRMGetContactInfo", ClubServer::contactInfo);
        handlers.put("MasterData/icrmUpdateUser", ClubServer::updateUser);
        handlers.put("MasterData/icrmChangePassword", ClubServer::changePassword);
        handlers.put("MasterData/UpdateContactPrimaryMobileStep1", ClubServer::changeMobileStep1);
        handlers.put("MasterData/UpdateContactPrimaryMobileStep2", ClubServer::changeMobileStep2);
        handlers.put("MasterData/EmailVerificationStep1", ClubServer::emailStep1);
        handlers.put("MasterData/EmailVerificationStep2", ClubServer::emailStep2);
        handlers.put("MasterData/AddContactPresenterInfo", ClubServer::addPresenter);
        handlers.put("MasterData/WelriTiaList", ClubServer::welriTiaList);
    }

    /** The partners; with a WelriTiaId posted, only that partner (none if unknown). */
    private static JsonObject welriTiaList(JsonObject body, JsonObject template) {
        String id = text(body, "WelriTiaId");
        return keep(template, "WelriTiaInfo", row -> id.isEmpty() || id.equals(text(row, "WelriTiaId")));
    }

    static {
        handlers.put("MasterData/GetAccountListByName", ClubServer::accountsByName);
        handlers.put("Agreement/GetWelriTiaList", ClubServer::welriTiaSearch);
        handlers.put("News/GetNewsById", ClubServer::newsById);
        handlers.put("News/GetNewsByGroupId", ClubServer::newsByGroup);
        handlers.put("News/GetNewsByTagIds", ClubServer::newsByTags);
    }

    /** A copy of the answer keeping only the rows of its Data list that the test accepts. */
    private static JsonObject keep(JsonObject template, String list, Predicate<JsonObject> test) {
        JsonObject answer = template.deepCopy();
        JsonArray rows = answer.getAsJsonObject("Data").getAsJsonArray(list);
        for (int i = rows.size() - 1; i >= 0; i--) {
            if (!test.test(rows.get(i).getAsJsonObject())) {
                rows.remove(i);
            }
        }
        return answer;
    }

    /** Whether the row's field holds the typed text, in any case (an empty text: yes). */
    private static boolean holds(JsonObject row, String field, String typed) {
        return text(row, field).toLowerCase().contains(typed.toLowerCase());
    }

    /** The partners whose name holds the posted AccountName. */
    private static JsonObject accountsByName(JsonObject body, JsonObject template) {
        return keep(template, "AccountList", row -> holds(row, "AccountName", text(body, "AccountName")));
    }

    /**
     * The partners whose name holds the posted WelriTiaName and, with ServiceGroupId posted, of one
     * of those groups (a partner's group is the id of its ServiceCategory); each row's WelriTiaCount,
     * which the list pages by, is the number found. With a PageNumber and RowNumber posted, only
     * that page of them is answered.
     */
    private static JsonObject welriTiaSearch(JsonObject body, JsonObject template) {
        JsonArray groups = body.has("ServiceGroupId") ? body.getAsJsonArray("ServiceGroupId") : null;
        JsonObject answer = keep(template, "WelriTiaList", row -> holds(row, "Name", text(body, "WelriTiaName")) && (groups == null
                || groups.contains(row.getAsJsonArray("ServiceCategory").get(0).getAsJsonObject().get("ServiceCategoryId"))));
        JsonArray found = answer.getAsJsonObject("Data").getAsJsonArray("WelriTiaList");
        int count = found.size();
        found.forEach(row -> row.getAsJsonObject().addProperty("WelriTiaCount", count));
        if (body.has("PageNumber") && body.has("RowNumber")) {
            int rows = body.get("RowNumber").getAsInt();
            int first = (body.get("PageNumber").getAsInt() - 1) * rows;
            for (int i = count - 1; i >= 0; i--) {
                if (i < first || i >= first + rows) {
                    found.remove(i);
                }
            }
        }
        return answer;
    }

    /**
     * The news item whose NewsId was posted, as the news lists hold it (none if unknown), with its
     * likes as kept (see likes) for the posted PrimaryMobile.
     */
    private static JsonObject newsById(JsonObject body, JsonObject template) {
        JsonArray found = new JsonArray();
        String[][] lists = {{"News/GetNewsByGroupId", "NewsByGroupIdList"}, {"News/GetNewsByFilter", "GetNewsList"}, {"News/GetNewsByTagIds", "NewsList"}};
        for (String[] list : lists) {
            for (JsonElement item : readData(list[0], null).getAsJsonObject("Data").getAsJsonArray(list[1])) {
                if (found.size() == 0 && text(item.getAsJsonObject(), "NewsId").equals(text(body, "NewsId"))) {
                    found.add(likes(item.getAsJsonObject(), text(body, "PrimaryMobile")));
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("GetNewsList", found);
        return withData(template, data);
    }

    /** The news of the posted NewsGroupId (an array of one id); with none posted, as a partner's page asks, all news. */
    private static JsonObject newsByGroup(JsonObject body, JsonObject template) {
        JsonArray groups = body.has("NewsGroupId") ? body.getAsJsonArray("NewsGroupId") : null;
        return keep(template, "NewsByGroupIdList", row -> groups == null || groups.contains(row.get("NewsGroupId")));
    }

    /** The news items that share a tag with the posted TagList. */
    private static JsonObject newsByTags(JsonObject body, JsonObject template) {
        JsonArray tags = new JsonArray();
        body.getAsJsonArray("TagList").forEach(tag -> tags.add(tag.getAsJsonObject().get("TagId")));
        return keep(template, "NewsList", row -> {
            for (JsonElement tag : row.getAsJsonArray("TagsList")) {
                if (tags.contains(tag.getAsJsonObject().get("TagId"))) {
                    return true;
                }
            }
            return false;
        });
    }

    /**
     * The item with its LikeCount and the member's IsLiked after the likes posted to
     * SocialActivity/LikeTrading on it (RegardingObjectId; Mode 1 a like, 0 an unlike), each
     * member's last one counting; a member who posted none keeps the item's IsLiked, the start.
     */
    private static JsonObject likes(JsonObject item, String mobile) {
        Map<String, Boolean> liked = new HashMap<>();
        for (JsonObject like : getReceived("SocialActivity/LikeTrading")) {
            if (text(like, "RegardingObjectId").equals(text(item, "NewsId"))) {
                liked.put(text(like, "PrimaryMobile"), text(like, "Mode").equals("1"));
            }
        }
        boolean start = item.has("IsLiked") && item.get("IsLiked").getAsBoolean();
        int count = item.has("LikeCount") ? item.get("LikeCount").getAsInt() : 0;
        for (boolean now : liked.values()) {
            count += (now ? 1 : 0) - (start ? 1 : 0);
        }
        item.addProperty("LikeCount", count);
        item.addProperty("IsLiked", liked.getOrDefault(mobile, start));
        return item;
    }

    /**
     * A registered contact as stored (with no presenter, the empty id); an unknown number gets the
     * data file's sample contact, but a failure when asked without a contact id (the sign-up's
     * check whether the number is signed up).
     */
    private static JsonObject contactInfo(JsonObject body, JsonObject template) {
        JsonObject user = users.get(text(body, "PrimaryMobile"));
        if (user == null) {
            return text(body, "ContactId").isEmpty() && !text(body, "PrimaryMobile").isEmpty()
                    ? failure("No contact with this mobile number") : template;
        }
        JsonObject contact = contact(template, user);
        if (!contact.has("PresenterId")) {
            contact.addProperty("PresenterId", "00000000-0000-0000-0000-000000000000");
        }
        return withData(template, contact);
    }

    /** Keeps the posted profile fields for the contact, so its next contact info shows them. */
    private static JsonObject updateUser(JsonObject body, JsonObject template) {
        JsonObject user = users.get(text(body, "PrimaryMobile"));
        if (user == null) {
            return failure("No contact with this mobile number");
        }
        for (Map.Entry<String, JsonElement> entry : body.entrySet()) {
            if (!entry.getKey().equals("Password") && !entry.getKey().equals("Active") && !entry.getValue().isJsonNull()) {
                user.add(entry.getKey(), entry.getValue());
            }
        }
        return template != null ? template : success();
    }

    private static JsonObject changePassword(JsonObject body, JsonObject template) {
        JsonObject user = users.get(text(body, "PrimaryMobile"));
        if (user == null || (body.has("CheckOldPassword") && body.get("CheckOldPassword").getAsBoolean()
                && !text(body, "OldPassword").equals(text(user, "Password")))) {
            return failure("The current password is wrong");
        }
        user.addProperty("Password", text(body, "NewPassword"));
        return template != null ? template : success();
    }

    /** Sends a code to the new number, unless another contact already has it. */
    private static JsonObject changeMobileStep1(JsonObject body, JsonObject template) {
        String mobile = text(body, "NewPrimaryMobile");
        if (users.containsKey(mobile)) {
            return failure("This mobile number is already registered");
        }
        sendCode(mobile, 5);
        return template != null ? template : success();
    }

    /** The code sent to the new number moves the contact to it. */
    private static JsonObject changeMobileStep2(JsonObject body, JsonObject template) {
        String mobile = text(body, "NewPrimaryMobile");
        if (!text(body, "VerificationCode").equals(codes.get(mobile))) {
            return failure("The verification code is wrong");
        }
        for (Map.Entry<String, JsonObject> entry : users.entrySet()) {
            if (text(entry.getValue(), "ContactId").equals(text(body, "ContactId"))) {
                codes.remove(mobile);
                users.remove(entry.getKey());
                entry.getValue().addProperty("PrimaryMobile", mobile);
                users.put(mobile, entry.getValue());
                return template != null ? template : success();
            }
        }
        return failure("No such contact");
    }

    /** With no mail to send, the code for the contact's email is printed like the others. */
    private static JsonObject emailStep1(JsonObject body, JsonObject template) {
        if (!users.containsKey(text(body, "PrimaryMobile"))) {
            return failure("No contact with this mobile number");
        }
        sendCode(text(body, "PrimaryMobile"), 5);
        return template != null ? template : success();
    }

    private static JsonObject emailStep2(JsonObject body, JsonObject template) {
        String mobile = text(body, "PrimaryMobile");
        if (!users.containsKey(mobile) || !text(body, "VerificationCode").equals(codes.get(mobile))) {
            return failure("The verification code is wrong");
        }
        codes.remove(mobile);
        users.get(mobile).addProperty("EmailVerified", true);
        return template != null ? template : success();
    }

    /** The member whose membership code was entered becomes the contact's presenter, named as its contact info names it. */
    private static JsonObject addPresenter(JsonObject body, JsonObject template) {
        for (JsonObject presenter : users.values()) {
            if (text(presenter, "MembershipCode").equals(text(body, "MembershipCode"))
                    && !text(presenter, "ContactId").equals(text(body, "ContactId"))) {
                JsonObject shown = contact(readData("MasterData/iCRMGetContactInfo", null), presenter);
                for (JsonObject user : users.values()) {
                    if (text(user, "ContactId").equals(text(body, "ContactId"))) {
                        user.addProperty("PresenterId", text(presenter, "ContactId"));
                        user.addProperty("PresenterName", text(shown, "Firstname") + " " + text(shown, "Lastname"));
                        user.addProperty("ExistPresenter", true);
                        return template != null ? template : success();
                    }
                }
            }
        }
        return failure("No member has this invitation code");
    }

    static {
        handlers.put("MasterData/GetNotificationActivites", ClubServer::getNotificationSettings);
        handlers.put("CustomerClub/EditOffersClubMember", ClubServer::saveOfferChannels);
        handlers.put("MasterData/SelectedPersonEventsTrading", ClubServer::saveNotificationTopics);
    }

    /** The contact's notification settings; at first the sample of the data file. */
    private static JsonObject notificationSettings(String contactId, JsonObject sample) {
        return notificationSettings.computeIfAbsent(contactId, id -> sample.getAsJsonObject("Data").deepCopy());
    }

    private static JsonObject getNotificationSettings(JsonObject body, JsonObject template) {
        return withData(template, notificationSettings(text(body, "CustomerId"), template).deepCopy());
    }

    /** Keeps the offer channels and the way points are used, under the names the settings answer has. */
    private static JsonObject saveOfferChannels(JsonObject body, JsonObject template) {
        JsonObject settings = notificationSettings(text(body, "ContactId"), readData("MasterData/GetNotificationActivites", null));
        String[][] names = {{"ViaNotification", "OffersViaNotification"}, {"ViaEmail", "OffersViaEmail"},
                {"ViaTelegram", "OffersViaTelegram"}, {"RedeemPointStatus", "RedeemPointStatus"}};
        for (String[] name : names) {
            if (body.has(name[0])) {
                settings.add(name[1], body.get(name[0]));
            }
        }
        return template != null ? template : success();
    }

    /** Keeps whether each posted topic is on. */
    private static JsonObject saveNotificationTopics(JsonObject body, JsonObject template) {
        JsonObject settings = notificationSettings(text(body, "CustomerId"), readData("MasterData/GetNotificationActivites", null));
        for (JsonElement item : body.getAsJsonArray("NotificationActiviteList")) {
            for (JsonElement topic : settings.getAsJsonArray("NotificationActiviteList")) {
                if (text(topic.getAsJsonObject(), "NotificationActiviteId").equals(text(item.getAsJsonObject(), "NotificationActiviteId"))) {
                    topic.getAsJsonObject().add("IsActivity", item.getAsJsonObject().get("IsActivity"));
                }
            }
        }
        return template != null ? template : success();
    }

    static {
        handlers.put("GetWalletCredit", ClubServer::forMember);
        handlers.put("Survey/CheckFeedBack", ClubServer::checkFeedback);
    }

    /** The mobile number of the registered member whose ContactId was posted; "" for another contact. */
    private static String member(JsonObject body) {
        for (JsonObject user : users.values()) {
            if (text(user, "ContactId").equals(text(body, "ContactId"))) {
                return text(user, "PrimaryMobile");
            }
        }
        return "";
    }

    /** The data file's answer, its Data taking the fields of its "_member" entry for the posted member's mobile. */
    private static JsonObject forMember(JsonObject body, JsonObject template) {
        JsonObject answer = template.deepCopy();
        JsonElement members = answer.remove("_member");
        JsonElement fields = members != null ? members.getAsJsonObject().get(member(body)) : null;
        if (fields != null) {
            for (Map.Entry<String, JsonElement> field : fields.getAsJsonObject().entrySet()) {
                answer.getAsJsonObject("Data").add(field.getKey(), field.getValue());
            }
        }
        return answer;
    }

    /** The member's purchase awaiting feedback, until the member posts feedback on it (or dismisses it) to Survey/SaveFeedBack. */
    private static JsonObject checkFeedback(JsonObject body, JsonObject template) {
        JsonObject answer = forMember(body, template);
        JsonObject data = answer.getAsJsonObject("Data");
        for (JsonObject saved : getReceived("Survey/SaveFeedBack")) {
            if (text(saved, "ContactId").equals(text(body, "ContactId"))
                    && text(saved, "PointtransactionheaderId").equals(text(data, "PointtransactionheaderId"))) {
                data.addProperty("NeedFeedback", false);
            }
        }
        return answer;
    }

    static {
        handlers.put("UsePaymentCredit", ClubServer::usePaymentCredit);
        handlers.put("AirPlan/GetFlight", ClubServer::getFlight);
        handlers.put("AirPlan/BillAirPlanTicket", ClubServer::billAirPlanTicket);
    }

    /**
     * Points pay the amount posted (once paid, see setPaid); only a top-up, the charge payment type
     * (804320000) with no bill id, gets a charge PIN: a bill or an internet package gets none.
     */
    private static JsonObject usePaymentCredit(JsonObject body, JsonObject template) {
        if (!paid) {
            return template;
        }
        JsonObject answer = readData("UsePaymentCredit", "paid");
        JsonObject data = answer.getAsJsonObject("Data");
        data.addProperty("Amount", Long.parseLong(text(body, "Amount")));
        if (!text(body, "PaymentType").equals("804320000") || !text(body, "BillId").isEmpty()) {
            data.remove("PinCharge");
            data.remove("Serial");
        }
        return answer;
    }

    /**
     * The data file's flights on the posted FilghtRequest's route and dates: those out from Origin
     * to Destination on DepartureDate, and, where ReturningDate is posted, those back (IsReturn)
     * from Destination to Origin on that date; none back otherwise. Times keep the file's.
     */
    private static JsonObject getFlight(JsonObject body, JsonObject template) {
        JsonObject asked = body.getAsJsonObject("FilghtRequest");
        JsonArray flights = new JsonArray();
        for (JsonElement row : template.getAsJsonArray("Data")) {
            JsonObject flight = row.getAsJsonObject().deepCopy();
            boolean back = flight.get("IsReturn").getAsBoolean();
            String date = text(asked, back ? "ReturningDate" : "DepartureDate");
            if (!date.isEmpty()) {
                long days = ChronoUnit.DAYS.between(LocalDate.parse(text(flight, "DepartureDate").substring(0, 10)), LocalDate.parse(date.substring(0, 10)));
                flight.addProperty("Origin", text(asked, back ? "Destination" : "Origin"));
                flight.addProperty("Destination", text(asked, back ? "Origin" : "Destination"));
                for (String field : new String[]{"DepartureDate", "ArrivalDate"}) {
                    flight.addProperty(field, LocalDateTime.parse(text(flight, field)).plusDays(days).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME));
                }
                flights.add(flight);
            }
        }
        return withData(template, flights);
    }

    /**
     * The bill of the posted flight (and its return) for the posted passengers, found by id among
     * the saved ones: each at the flights' price for their age group (Ages 0 infant, 1 child, 2
     * adult), and the total.
     */
    private static JsonObject billAirPlanTicket(JsonObject body, JsonObject template) {
        JsonObject saved = readData("Passenger/GetPassengerInfo", null);
        addPosted("Passenger/GetPassengerInfo", saved, body);
        String[] prices = {"InfantPrice", "ChildPrice", "AdultPrice"};
        JsonArray passengers = new JsonArray();
        long total = 0;
        for (JsonElement id : body.getAsJsonArray("PassengerInfoId")) {
            for (JsonElement row : saved.getAsJsonArray("Data")) {
                JsonObject passenger = row.getAsJsonObject().deepCopy();
                if (id.equals(passenger.get("PassengerInfoId"))) {
                    String price = prices[passenger.get("Ages").getAsInt()];
                    long fare = body.getAsJsonObject("Going").get(price).getAsLong()
                            + (body.has("Return") ? body.getAsJsonObject("Return").get(price).getAsLong() : 0);
                    passenger.addProperty("TicketPrice", String.format(Locale.US, "%,d", fare));
                    passengers.add(passenger);
                    total += fare;
                    break;
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("Going", body.get("Going"));
        data.add("Return", body.get("Return"));
        data.addProperty("TotalPrice", String.format(Locale.US, "%,d", total));
        data.add("PassengerInfo", passengers);
        return withData(template, data);
    }

    static {
        handlers.put("Passenger/SavePassengerInfo", ClubServer::savePassengerInfo);
    }

    /**
     * Keeps the posted passenger as _collections.json keeps it (a new one gets an id), with the age
     * group of its birth date today: Ages 0 infant (under 2), 1 child (under 12), 2 adult.
     */
    private static JsonObject savePassengerInfo(JsonObject body, JsonObject template) {
        JsonObject passenger = body.deepCopy();
        long years = ChronoUnit.YEARS.between(LocalDate.parse(text(body, "BirthDate").substring(0, 10)), LocalDate.now());
        passenger.addProperty("Ages", years < 2 ? 0 : years < 12 ? 1 : 2);
        keepPost(collections().getAsJsonObject("Passenger/SavePassengerInfo"), passenger);
        return template;
    }

    static {
        handlers.put("ExternalService/GetTvChannelsUrlService", ClubServer::tvChannels);
        handlers.put("ExternalService/SaveLikeTvChannelAndVideo", ClubServer::saveTvLike);
    }

    /**
     * The channels with the likes saved to SaveLikeTvChannelAndVideo since the start: each saved Like
     * (1 like, -1 dislike, 0 neither) takes the place of that member's earlier state of the channel
     * (at first the data file's YourLikeState) in its LikeCount and DisLikeCount; YourLikeState is the
     * asking ContactId's own.
     */
    private static JsonObject tvChannels(JsonObject body, JsonObject template) {
        JsonObject answer = template.deepCopy();
        Map<String, Integer> states = new HashMap<>();
        for (JsonObject saved : getReceived("ExternalService/SaveLikeTvChannelAndVideo")) {
            for (JsonElement row : answer.getAsJsonArray("Data")) {
                JsonObject channel = row.getAsJsonObject();
                if (text(channel, "TvChannelType").equals(text(saved, "TvChannelType"))) {
                    String key = text(saved, "ContactId") + " " + text(saved, "TvChannelType");
                    int earlier = states.getOrDefault(key, channel.get("YourLikeState").getAsInt());
                    int like = saved.get("Like").getAsInt();
                    channel.addProperty("LikeCount", channel.get("LikeCount").getAsInt() + (like == 1 ? 1 : 0) - (earlier == 1 ? 1 : 0));
                    channel.addProperty("DisLikeCount", channel.get("DisLikeCount").getAsInt() + (like == -1 ? 1 : 0) - (earlier == -1 ? 1 : 0));
                    states.put(key, like);
                }
            }
        }
        for (JsonElement row : answer.getAsJsonArray("Data")) {
            JsonObject channel = row.getAsJsonObject();
            channel.addProperty("YourLikeState", states.getOrDefault(text(body, "ContactId") + " " + text(channel, "TvChannelType"), channel.get("YourLikeState").getAsInt()));
        }
        return answer;
    }

    /** The posted channel's counts with the posted Like kept (see tvChannels). */
    private static JsonObject saveTvLike(JsonObject body, JsonObject template) {
        for (JsonElement row : tvChannels(body, readData("ExternalService/GetTvChannelsUrlService", null)).getAsJsonArray("Data")) {
            JsonObject channel = row.getAsJsonObject();
            if (text(channel, "TvChannelType").equals(text(body, "TvChannelType"))) {
                JsonObject data = new JsonObject();
                data.add("TvChannelType", channel.get("TvChannelType"));
                data.add("VideoId", body.get("VideoId"));
                data.add("LikeCount", channel.get("LikeCount"));
                data.add("DisLikeCount", channel.get("DisLikeCount"));
                return withData(template, data);
            }
        }
        return failure("No such channel");
    }
}
