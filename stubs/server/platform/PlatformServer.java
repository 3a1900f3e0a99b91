// Stand-in for the game's platform server (not rebuilt): an HTTP server on 127.0.0.1 that makes a JBY pay
// order from what the SDK posts: the app id it was started with, the posted price and goods name, the role
// name as player id and a new pay id for each order. An order with no price is refused, with a message.
package platform;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class PlatformServer {

    private final HttpServer server;
    private final String appId;
    private final AtomicInteger orders = new AtomicInteger();

    // starts on a free port of 127.0.0.1
    public PlatformServer(String appId) throws IOException {
        this.appId = appId;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/jby/order", this::order);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/jby/order";
    }

    public void stop() {
        server.stop(0);
    }

    private void order(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] kv = pair.split("=", 2);
            form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        JSONObject reply = new JSONObject();
        try {
            String price = form.getOrDefault("goodsprice", "");
            if (price.isEmpty()) {
                reply.put("status", 0).put("msg", "订单缺少价格");
            } else {
                reply.put("status", 1).put("appid", appId).put("amount", price)
                        .put("goodsname", form.get("goodsname")).put("playerid", form.get("roleName"))
                        .put("payid", "JBY" + System.currentTimeMillis() + "-" + orders.incrementAndGet());
            }
        } catch (Exception e) {
            throw new IOException(e);
        }
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
