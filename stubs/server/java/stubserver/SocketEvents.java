// Part of the stand-in for the card app's backend: its socket.io endpoint (netty-socketio on 127.0.0.1, engine.io 3 and
// socket.io protocol 4, which the app's socket.io-client 0.6.0 speaks), pushing the home screen's state cards to the
// user connected with the query uid=<mobile> whenever the store changes them.
package stubserver;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonObject;

import io.netty.channel.ChannelFuture;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static stubserver.J.*;

/**
 * Events as FocusPresenter reads them: orderStatusChange and cartCreate carry an OrderInfoVo, queueStatusChange a
 * QueueInfoVo, dinnerStatusDisappear {type, id, timeStamp}. A changed queue number or order is sent as the user's
 * state-card info (/dinner_status_card/v1/info) lists it; one it no longer lists (cancelled, finished) disappears.
 */
final class SocketEvents {
    private static final String INFO = "GET /dinner_status_card/v1/info";
    private final SocketIOServer io;
    private final int port;
    private final ObjectMapper json = new ObjectMapper();

    /** Listens on a free port of 127.0.0.1. */
    SocketEvents() {
        Configuration c = new Configuration();
        c.setHostname("127.0.0.1");
        c.setPort(0);
        io = new SocketIOServer(c);
        port = ((InetSocketAddress) ((ChannelFuture) io.startAsync().syncUninterruptibly()).channel().localAddress()).getPort();
    }

    String url() {
        return "http://127.0.0.1:" + port;
    }

    void stop() {
        io.stop();
    }

    /** A queue number was taken or changed its state. */
    void queue(Store db, JsonObject q) {
        card(db, s(q, "userId"), "queueInfoVOS", "queueId", s(q, "queueId"), "queueStatusChange", 5);
    }

    /** A meal order (dine-in or takeout) was placed or changed its state, or was deleted. */
    void order(Store db, JsonObject o) {
        if (i(o, "orderType") > 1) return;
        boolean takeout = i(o, "orderType") == 0;
        card(db, s(o, "userId"), takeout ? "takeoutInfoVOS" : "dineInShopInfoVOS", "id", s(o, "orderId"), "orderStatusChange", takeout ? 3 : 1);
    }

    /** A cart was created by this user: a cart card, type 2 (at a table or before one) or 4 (takeout). */
    void cart(Store db, JsonObject u, JsonObject shop, JsonObject c) {
        List<SocketIOClient> to = clients(u);
        if (to.isEmpty()) return;
        boolean takeout = s(c, "key").startsWith("take|");
        emit(to, "cartCreate", o("id", s(c, "key"), "entityId", s(shop, "entityId"), "entityName", s(shop, "entityName"), "entityPhone", s(shop, "phone"),
                "seatCode", s(c, "seatCode"), "seatName", s(find(list(shop, "seats"), "seatCode", s(c, "seatCode")), "seatName"),
                "menuNum", OrderRoutes.count(c), "status", 1, "statusName", "Cart", "statusDesc", "Your cart is waiting",
                "type", takeout ? 4 : 2, "typeName", takeout ? "Takeout cart" : "Cart", "timeStamp", db.now(), "createTime", l(c, "time"),
                "expiredTime", l(c, "time") + 86400000L));
    }

    private void card(Store db, String userId, String listName, String idKey, String id, String event, int type) {
        List<SocketIOClient> to = clients(db.user(userId));
        String token = null;
        for (Map.Entry<String, com.google.gson.JsonElement> e : db.sessions.entrySet()) if (e.getValue().getAsString().equals(userId)) token = e.getKey();
        if (to.isEmpty() || token == null) return;
        StubServer.Req r = new StubServer.Req(db.srv, "GET", INFO.substring(4), new HashMap<>(), token, new HashMap<>());
        r.db = db;
        JsonObject card = find(list(J.t(db.srv.routes.get(INFO).call(r)).getAsJsonObject(), listName), idKey, id);
        emit(to, card != null ? event : "dinnerStatusDisappear", card != null ? card : o("type", type, "id", id, "timeStamp", db.now()));
    }

    /** The clients connected as this user (uid = the user's mobile). */
    private List<SocketIOClient> clients(JsonObject u) {
        List<SocketIOClient> l = new ArrayList<>();
        if (u != null && !s(u, "mobile").isEmpty())
            for (SocketIOClient c : io.getAllClients()) if (s(u, "mobile").equals(c.getHandshakeData().getSingleUrlParam("uid"))) l.add(c);
        return l;
    }

    private void emit(List<SocketIOClient> to, String event, JsonObject payload) {
        try {
            Object data = json.readTree(payload.toString());
            for (SocketIOClient c : to) c.sendEvent(event, data);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
