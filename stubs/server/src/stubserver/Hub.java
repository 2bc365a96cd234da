package stubserver;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;

import static stubserver.StubServer.*;

/**
 * The video-chat app's socket (socket.io 2.x protocol, which socket.io-client-java 1.0.2 speaks).
 * The app emits every event as a JSON text carrying its session and wants a JSON object ack
 * {resultCode, dataCollection}; notices go to the clients of the users they concern.
 */
class Hub {

    private static final ObjectMapper JACKSON = new ObjectMapper();
    private final SocketIOServer io;
    private final Map<Integer, SocketIOClient> clients = new HashMap<>();

    Hub(int port) {
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        config.getSocketConfig().setReuseAddress(true);
        io = new SocketIOServer(config);
        on("login300", (client, m) -> {
            JsonObject u = user(m);
            if (u == null) {
                // the app reads imFee before it looks at expired
                return VideoChatApi.ok(1003, obj("expired", "1", "imFee", 0));
            }
            int id = i(u, "userId");
            clients.put(id, client);
            client.set("userId", id);
            int status = u.has("chosenStatus") ? i(u, "chosenStatus") : 2;
            u.addProperty("status", status);
            // to each fan u sends its notice to (followNotify.do) who accepts notices from u
            for (JsonElement e : VideoChatApi.fans(u)) {
                JsonObject fan = e.getAsJsonObject();
                if (i(u, "notifyAllOff") != 1 && !has(list(u, "notifyOff"), i(fan, "userId"))
                        && i(fan, "acceptOnlineRemind") != 2 && !has(list(fan, "acceptOff"), id)) {
                    send(i(fan, "userId"), "onLineNotify", obj("headUrl", s(u, "portrait"), "userId", id,
                            "finishUrl", s(VideoChatApi.grade(u)[0], "headUrl"), "nickName", s(u, "nickName")));
                }
            }
            return VideoChatApi.ok(1003, obj("expired", "2", "imFee", i(u, "imFee"), "userOnlineStatus", String.valueOf(status)));
        });
        on("ping300", (client, m) -> {
            JsonObject u = user(m);
            int status = m.has("status") ? m.get("status").getAsInt() : 0;
            if (u == null || status < 1 || status > 3) {
                return VideoChatApi.ok(u == null ? 10016 : 10001, null);
            }
            u.addProperty("status", status);
            u.addProperty("pings", i(u, "pings") + 1);
            if (status != 3) {
                u.addProperty("chosenStatus", status);
            }
            return VideoChatApi.ok(1701, obj("status", status));
        });
        // call requests, cancels and the blur switch go to the other side as they came
        for (String event : new String[]{"videoCallRequest", "setMaskLayer"}) {
            on(event, (client, m) -> {
                if (user(m) == null) {
                    return VideoChatApi.ok(10016, null);
                }
                m.remove("session");
                send(m.get("toUserId").getAsInt(), event, m);
                // SocketAck reads dataCollection as an object
                return VideoChatApi.ok(1003, new JsonObject());
            });
        }
        on("gratuity300", (client, m) -> {
            JsonObject u = user(m);
            if (u == null) {
                return VideoChatApi.ok(10016, null);
            }
            JsonObject answer = Wallet.gift(u, m.get("toUserId").getAsInt(), m.get("gratuityConfigId").getAsString());
            if (i(answer, "resultCode") == 1300) {
                if (m.has("orderId")) {
                    Calls.gift(m.get("orderId").getAsString(), answer);
                }
                JsonObject notice = m.deepCopy(), gift = answer.getAsJsonObject("dataCollection").remove("gift").getAsJsonObject();
                notice.remove("session");
                notice.addProperty("sellerIncome", i(answer.getAsJsonObject("dataCollection"), "sellerIncome"));
                notice.addProperty("fromNickName", s(u, "nickName"));
                notice.addProperty("giftName", s(gift, "pictureName"));
                notice.addProperty("giftUrl", s(gift, "pictureUrl"));
                send(m.get("toUserId").getAsInt(), "gratuity300", notice);
                if (m.has("vodId")) {
                    VideoShow.reward(m.get("vodId").getAsInt(), i(answer.getAsJsonObject("dataCollection"), "totalFee"));
                }
            }
            return answer;
        });
        io.addDisconnectListener(client -> {
            synchronized (LOCK) {
                Integer id = client.get("userId");
                if (id != null && clients.get(id) == client) {
                    clients.remove(id);
                    JsonObject u = VideoChatApi.user(id);
                    if (u != null) {
                        u.addProperty("status", 0);
                    }
                }
            }
        });
        io.start();
    }

    private static JsonObject user(JsonObject m) {
        Integer id = sessions.get(m.has("session") ? m.get("session").getAsString() : "");
        return id == null ? null : VideoChatApi.user(id);
    }

    private void on(String event, BiFunction<SocketIOClient, JsonObject, JsonObject> handler) {
        io.addEventListener(event, Object.class, (client, payload, ack) -> {
            String text = payload instanceof String ? (String) payload : JACKSON.writeValueAsString(payload);
            JsonObject answer;
            synchronized (LOCK) {
                answer = handler.apply(client, JsonParser.parseString(text).getAsJsonObject());
            }
            if (ack.isAckRequested()) {
                ack.sendAckData(node(answer));
            }
        });
    }

    private static JsonNode node(Object payload) {
        try {
            return JACKSON.readTree(GSON.toJson(payload));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sends event to userId's socket, when that user is connected. */
    void send(int userId, String event, Object payload) {
        SocketIOClient client = clients.get(userId);
        if (client != null) {
            client.sendEvent(event, node(payload));
        }
    }

    void broadcast(String event, Object payload) {
        io.getBroadcastOperations().sendEvent(event, node(payload));
    }

    void stop() {
        io.stop();
    }
}
