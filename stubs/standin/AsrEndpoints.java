/*
 * Holds vocabularies in one static map keyed by the path's tail after the prefix, so they last
 * until deleted; GET and DELETE are settled before any body is parsed.
 */
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The speech service's hot-word vocabulary REST, on the stand-in backend: /asr/vocabulary/{id}.
 * POST creates (409 if it exists), PUT replaces the words (404 if it doesn't), GET reads, DELETE
 * removes; each call must carry "Authorization: Dataplus id:signature" (403 otherwise) and a body
 * {"global_weight":n,"words":[..]} where it writes (400 otherwise).
 */
public class AsrEndpoints {

    public static final String PATH = "/asr/vocabulary/";
    /** The vocabularies held, by id, with their last body. */
    public static final Map<String, JSONObject> VOCABULARIES = new ConcurrentHashMap<String, JSONObject>();

    static void install(Backend backend) {
        SpeechServer.start();
        backend.route(PATH, new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String id = exchange.getRequestURI().getPath().substring(PATH.length());
                String auth = exchange.getRequestHeaders().getFirst("Authorization");
                // Only the header's form is matched here; the signature is never checked, whereas
                // the real service verifies it.
                if (auth == null || !auth.matches("Dataplus [^:]+:.+")) {
                    reply(exchange, 403, "not authorized");
                    return;
                }
                String method = exchange.getRequestMethod();
                boolean exists = VOCABULARIES.containsKey(id);
                if ("GET".equals(method) || "DELETE".equals(method)) {
                    if (!exists) {
                        reply(exchange, 404, "no vocabulary " + id);
                    } else if ("GET".equals(method)) {
                        Backend.json(exchange, VOCABULARIES.get(id).toJSONString());
                    } else {
                        VOCABULARIES.remove(id);
                        reply(exchange, 200, "deleted");
                    }
                    return;
                }
                JSONObject body;
                try {
                    body = JSONObject.parseObject(new String(Backend.body(exchange), StandardCharsets.UTF_8));
                } catch (RuntimeException e) {
                    body = null;
                }
                if (body == null || !(body.get("words") instanceof JSONArray)) {
                    reply(exchange, 400, "body needs words");
                } else if ("POST".equals(method) && exists) {
                    reply(exchange, 409, "vocabulary " + id + " exists");
                } else if ("PUT".equals(method) && !exists) {
                    reply(exchange, 404, "no vocabulary " + id);
                } else if ("POST".equals(method) || "PUT".equals(method)) {
                    VOCABULARIES.put(id, body);
                    Backend.json(exchange, "{\"vocabulary_id\":\"" + id + "\"}");
                } else {
                    reply(exchange, 405, method);
                }
            }
        });
    }

    private static void reply(HttpExchange exchange, int status, String message) throws IOException {
        JSONObject json = new JSONObject();
        json.put("message", message);
        Backend.send(exchange, status, "application/json;charset=UTF-8", json.toJSONString().getBytes(StandardCharsets.UTF_8));
    }
}
