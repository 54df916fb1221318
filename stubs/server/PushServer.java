// Stands in for the push service the app's push client (com.lorredex.push) talks to. Its REST side
// runs on the club server's HTTP server: installations of each application (created, updated,
// deleted), their user attributes and the events sent when there is no realtime connection. Its
// realtime side is a small MQTT 3.1.1 broker on loopback: a registered installation connects with
// its id, subscribes to its application's topics (+ and # wildcards) and publishes; each message is
// delivered at once to every connected subscriber whose filter matches (nothing is kept for one that
// is not connected). An application is known by the API key its first installation came with; later
// requests must bring the same key. Point the client at it with -Dpush.server.url=tcp://127.0.0.1:PORT
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps all state in memory in static collections that the REST handler and every broker session
 * share, and stop clears them. Unlike an MQTT 3.1.1 broker, it keeps no retained messages, no will
 * messages and no subscriptions for a client that reconnects with clean session off, and it never
 * enforces keep-alive.
 */
public final class PushServer {

    private static ServerSocket broker;
    /** Installations by id; each keeps its application id. */
    private static final Map<String, JsonObject> installations = new ConcurrentHashMap<>();
    /** The API key of each application, from its first installation. */
    private static final Map<String, String> keys = new ConcurrentHashMap<>();
    private static final List<Session> sessions = new CopyOnWriteArrayList<>();
    /** Every message published, as {topic, payload}, and every event sent over REST. */
    private static final List<String[]> published = new CopyOnWriteArrayList<>();
    private static final List<JsonObject> events = new CopyOnWriteArrayList<>();

    private PushServer() {
    }

    /** The broker's port; 0 takes a free one. */
    static int brokerPort;

    /** Adds the REST side to the club server and starts the broker on its port. */
    static synchronized void start(HttpServer http) throws IOException {
        http.createContext("/installations", PushServer::serve);
        broker = new ServerSocket(brokerPort, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(() -> {
            while (true) {
                try {
                    Session session = new Session(broker.accept());
                    Thread thread = new Thread(session, "PushServer session");
                    thread.setDaemon(true);
                    thread.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "PushServer");
        accept.setDaemon(true);
        accept.start();
    }

    static synchronized void stop() {
        try {
            if (broker != null) {
                broker.close();
            }
        } catch (IOException ignored) {
        }
        for (Session session : sessions) {
            session.close();
        }
        installations.clear();
        keys.clear();
        published.clear();
        events.clear();
    }

    /** The broker's address, for push.server.url. */
    public static String getUrl() {
        return "tcp://127.0.0.1:" + broker.getLocalPort();
    }

    /** The installations the server keeps. */
    public static List<JsonObject> getInstallations() {
        return new ArrayList<>(installations.values());
    }

    /** The payloads published on topics that the filter (with + and #) matches. */
    public static List<String> getPublished(String filter) {
        List<String> found = new ArrayList<>();
        for (String[] message : published) {
            if (matches(filter, message[0])) {
                found.add(message[1]);
            }
        }
        return found;
    }

    public static List<JsonObject> getEvents() {
        return events;
    }

    /** Publishes as the service itself does (a message sent from its panel). */
    public static void publish(String topic, String payload) {
        published.add(new String[]{topic, payload});
        for (Session session : sessions) {
            session.deliver(topic, payload);
        }
    }

    private static void serve(HttpExchange exchange) throws IOException {
        try {
            String[] path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "").split("/");
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            JsonObject body = text.startsWith("{") ? JsonParser.parseString(text).getAsJsonObject() : new JsonObject();
            String key = exchange.getRequestHeaders().getFirst("Authorization");
            String method = exchange.getRequestMethod();
            JsonObject installation = installations.get(path.length == 1 ? text(body, "id") : path[1].equals("events") ? text(body, "installationId") : path[1]);
            String app = installation != null ? text(installation, "appId") : path.length == 1 ? text(body, "appId") : "";
            if (app.isEmpty()) {
                send(exchange, 404, "{\"error\":\"No such installation\"}");
                return;
            }
            String known = key == null ? null : keys.putIfAbsent(app, key);
            if (key == null || (known != null && !known.equals(key))) {
                send(exchange, 401, "{\"error\":\"Wrong API key for " + app + "\"}");
                return;
            }
            if (path.length == 1 && !method.equals("DELETE")) {
                // POST creates, PUT updates (or creates) the installation with the given id.
                installation = installation != null ? installation : new JsonObject();
                for (Map.Entry<String, JsonElement> entry : body.entrySet()) {
                    installation.add(entry.getKey(), entry.getValue());
                }
                if (!installation.has("id")) {
                    installation.addProperty("id", UUID.randomUUID().toString().replace("-", ""));
                }
                installations.put(text(installation, "id"), installation);
                System.out.println("PushServer: installation " + text(installation, "id") + " of " + app + " kept");
            } else if (path.length == 2 && method.equals("DELETE")) {
                installations.remove(path[1]);
            } else if (path.length == 2 && path[1].equals("events")) {
                events.add(body);
            } else if (path.length == 3 && path[2].equals("userInfo")) {
                installation.add("userInfo", body.get("userInfo"));
            } else if (path.length == 3 && path[2].equals("incrementAttribute")) {
                JsonObject counts = installation.has("attributes") ? installation.getAsJsonObject("attributes") : new JsonObject();
                for (JsonElement item : body.getAsJsonArray("attributes")) {
                    String name = text(item.getAsJsonObject(), "attribute");
                    double value = item.getAsJsonObject().get("value").getAsDouble();
                    counts.addProperty(name, (counts.has(name) ? counts.get(name).getAsDouble() : 0) + value);
                }
                installation.add("attributes", counts);
            } else {
                send(exchange, 404, "{\"error\":\"No such method\"}");
                return;
            }
            send(exchange, 200, installation.toString());
        } catch (RuntimeException e) {
            send(exchange, 500, "{\"error\":\"" + e + "\"}");
        } finally {
            exchange.close();
        }
    }

    private static String text(JsonObject body, String key) {
        JsonElement value = body.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** An MQTT topic filter: "+" stands for one level, a last "#" for any number. */
    static boolean matches(String filter, String topic) {
        // Unlike MQTT 3.1.1, where a filter starting with + or # does not match a topic starting
        // with "$", this check gives no special treatment to "$" topics.
        String[] filterLevels = filter.split("/", -1);
        String[] topicLevels = topic.split("/", -1);
        for (int i = 0; i < filterLevels.length; i++) {
            if (filterLevels[i].equals("#")) {
                return true;
            }
            if (i >= topicLevels.length || !(filterLevels[i].equals("+") || filterLevels[i].equals(topicLevels[i]))) {
                return false;
            }
        }
        return filterLevels.length == topicLevels.length;
    }

    /** One client's connection: its installation, application and subscriptions. */
    private static final class Session implements Runnable {
        final Socket socket;
        final Set<String> filters = ConcurrentHashMap.newKeySet();
        String clientId;
        String prefix;
        OutputStream out;

        Session(Socket socket) {
            this.socket = socket;
        }

        @Override
        public void run() {
            try {
                DataInputStream in = new DataInputStream(socket.getInputStream());
                out = socket.getOutputStream();
                int header;
                while ((header = in.read()) >= 0) {
                    int length = 0;
                    int shift = 0;
                    int b;
                    do {
                        b = in.readUnsignedByte();
                        length |= (b & 127) << shift;
                        shift += 7;
                    } while ((b & 128) != 0);
                    byte[] packet = new byte[length];
                    in.readFully(packet);
                    DataInputStream data = new DataInputStream(new ByteArrayInputStream(packet));
                    int type = header >> 4;
                    if (type == 1 && !connect(data)) {
                        break;
                    } else if (type != 1 && clientId == null || type == 14) {
                        break;
                    } else if (type == 3) {
                        String topic = data.readUTF();
                        int qos = (header >> 1) & 3;
                        int id = qos > 0 ? data.readUnsignedShort() : 0;
                        String payload = new String(data.readAllBytes(), StandardCharsets.UTF_8);
                        if (qos > 0) {
                            // This stub answers every QoS 1 or QoS 2 publish with a PUBACK. An
                            // MQTT 3.1.1 broker answers QoS 2 with PUBREC and expects PUBREL, then
                            // sends PUBCOMP. A PUBREL from the client falls through every branch
                            // here and gets no reply.
                            write(0x40, new byte[]{(byte) (id >> 8), (byte) id});
                        }
                        // A client publishes only on its own application's topics.
                        if (topic.startsWith(prefix)) {
                            publish(topic, payload);
                        }
                    } else if (type == 8 || type == 10) {
                        int id = data.readUnsignedShort();
                        ByteArrayOutputStream answer = new ByteArrayOutputStream();
                        answer.write(id >> 8);
                        answer.write(id);
                        while (data.available() > 0) {
                            String filter = data.readUTF();
                            if (type == 10) {
                                filters.remove(filter);
                                continue;
                            }
                            // The requested QoS is read and dropped, and the grant is always QoS
                            // 0, which deliver keeps by sending every message with header 0x30.
                            // MQTT 3.1.1 lets a broker grant less than was asked, so this stays
                            // within the standard.
                            data.readByte();
                            boolean allowed = filter.startsWith(prefix);
                            if (allowed) {
                                filters.add(filter);
                            }
                            answer.write(allowed ? 0 : 0x80);
                        }
                        write(type == 8 ? 0x90 : 0xB0, answer.toByteArray());
                    } else if (type == 12) {
                        write(0xD0, new byte[0]);
                    }
                }
            } catch (IOException ignored) {
            } finally {
                close();
            }
        }

        /** Accepts a registered installation (code 0); any other client id is refused (code 2). */
        private boolean connect(DataInputStream data) throws IOException {
            // The protocol name, level, connect flags and keep-alive are read and ignored, so a
            // will, a username or a password sent after the client id is never looked at. An MQTT
            // 3.1.1 broker refuses an unsupported protocol level with return code 1 and checks the
            // credentials.
            data.readUTF();
            data.readByte();
            data.readByte();
            data.readUnsignedShort();
            String id = data.readUTF();
            JsonObject installation = installations.get(id);
            write(0x20, new byte[]{0, (byte) (installation == null ? 2 : 0)});
            if (installation == null) {
                return false;
            }
            for (Session other : sessions) {
                if (id.equals(other.clientId)) {
                    other.close();
                }
            }
            clientId = id;
            prefix = "app/" + text(installation, "appId") + "/";
            sessions.add(this);
            return true;
        }

        void deliver(String topic, String payload) {
            for (String filter : filters) {
                if (matches(filter, topic)) {
                    ByteArrayOutputStream packet = new ByteArrayOutputStream();
                    byte[] name = topic.getBytes(StandardCharsets.UTF_8);
                    packet.write(name.length >> 8);
                    packet.write(name.length);
                    packet.writeBytes(name);
                    packet.writeBytes(payload.getBytes(StandardCharsets.UTF_8));
                    try {
                        write(0x30, packet.toByteArray());
                    } catch (IOException e) {
                        close();
                    }
                    return;
                }
            }
        }

        private synchronized void write(int header, byte[] body) throws IOException {
            ByteArrayOutputStream packet = new ByteArrayOutputStream();
            packet.write(header);
            int length = body.length;
            do {
                int b = length % 128;
                length /= 128;
                packet.write(length > 0 ? b | 128 : b);
            } while (length > 0);
            packet.writeBytes(body);
            out.write(packet.toByteArray());
            out.flush();
        }

        void close() {
            sessions.remove(this);
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }
}
