package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the app's backend (platform API, web apps, push and meeting REST): one small JDK
 * HTTP server on loopback, started by the tests and the start example. The app's settings
 * (assets/config.properties) point at it: http://127.0.0.1:PORT, PORT from the system property
 * "standin.port", 18080 by default. Each area installs its endpoints in {@link #install()}.
 *
 * One server serves the whole JVM: it is kept in the system properties, because each Robolectric
 * sandbox loads this class anew; every {@link #get()} re-installs the handlers of its own loader.
 */
public class Backend {

	public static final int PORT = Integer.getInteger("standin.port", 18080);
	public static final String BASE = "http://127.0.0.1:" + PORT;
	private static final String KEY = "standin.backend.server";
	private static Backend instance;

	private final HttpServer server;
	private final Map<String, HttpHandler> routes = new LinkedHashMap<String, HttpHandler>();

	private Backend(HttpServer server) {
		this.server = server;
	}

	/** The running backend, started on first use, with this loader's endpoints installed. */
	public static synchronized Backend get() {
		if (instance == null) {
			HttpServer server = (HttpServer) System.getProperties().get(KEY);
			try {
				if (server == null) {
					server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 50);
					server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
					server.start();
					System.getProperties().put(KEY, server);
				}
			} catch (IOException e) {
				throw new IllegalStateException("stand-in backend cannot listen on " + PORT, e);
			}
			instance = new Backend(server);
			instance.install();
		}
		return instance;
	}

	/** Every area's endpoints. */
	private void install() {
		ShellEndpoints.install(this);
		MeetingEndpoints.install(this);
		AsrEndpoints.install(this);
		ContentEndpoints.install(this);
		FileEndpoints.install(this);
		ChatEndpoints.install(this);
	}

	/** Serves every request whose path starts with prefix (the longest prefix wins). */
	public void route(String prefix, HttpHandler handler) {
		routes.put(prefix, handler);
		try {
			server.removeContext(prefix);
		} catch (IllegalArgumentException notThere) {
			// first install in this JVM
		}
		server.createContext(prefix, handler);
	}

	public static String url(String path) {
		return BASE + path;
	}

	public static byte[] body(HttpExchange exchange) throws IOException {
		InputStream in = exchange.getRequestBody();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		for (int n; (n = in.read(buf)) > 0;) {
			out.write(buf, 0, n);
		}
		return out.toByteArray();
	}

	/** Query string and url-encoded form body, merged. */
	public static Map<String, String> params(HttpExchange exchange) throws IOException {
		Map<String, String> params = new LinkedHashMap<String, String>();
		parse(exchange.getRequestURI().getRawQuery(), params);
		String type = exchange.getRequestHeaders().getFirst("Content-Type");
		if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
			parse(new String(body(exchange), StandardCharsets.UTF_8), params);
		}
		return params;
	}

	private static void parse(String query, Map<String, String> into) throws UnsupportedEncodingException {
		if (query == null || query.isEmpty()) {
			return;
		}
		for (String pair : query.split("&")) {
			int eq = pair.indexOf('=');
			String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
			into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
		}
	}

	public static void send(HttpExchange exchange, int status, String contentType, byte[] data) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", contentType);
		exchange.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
		OutputStream out = exchange.getResponseBody();
		out.write(data);
		out.close();
	}

	public static void json(HttpExchange exchange, String json) throws IOException {
		send(exchange, 200, "application/json;charset=UTF-8", json.getBytes(StandardCharsets.UTF_8));
	}

	public static void html(HttpExchange exchange, String html) throws IOException {
		send(exchange, 200, "text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
	}
}
