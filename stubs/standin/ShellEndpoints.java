package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the app platform and the web apps' server, as the app shell uses them (start,
 * login, main screens, upgrade): the platform parameters (paramsApi.do), the upgrade check
 * (appUpgrade.do) with the package it offers, the post-login calls (login server time, cloud
 * meeting URL: this server, where MeetingEndpoints answers), and plain pages that name the screen
 * each web address stands for.
 */
public class ShellEndpoints {

	/** The web apps' root; the login addresses need three path segments (WelcomeActivity's auto login). */
	public static final String WEBAPPS = Backend.url("/dzfy");

	/** Platform parameters, by key (the keys that assets/config.properties names). */
	public static final Map<String, String> PARAMS = new LinkedHashMap<String, String>();

	/** The packages the platform publishes, by app key (the package name). */
	public static final Map<String, Release> RELEASES = new LinkedHashMap<String, Release>();

	static {
		PARAMS.put("APP_FIRST_URL", WEBAPPS + "/portal/index");
		PARAMS.put("APP_PARTY_LOGIN_URL", WEBAPPS + "/party/login");
		PARAMS.put("APP_SETTING_URL", WEBAPPS + "/party/setting");
		PARAMS.put("APP_JUDGE_LOGIN_URL", WEBAPPS + "/judge/login");
		// The release that is installed: the app's own resource package, as aapt built it.
		publish("com.zennotec.dzfy.mobile", 1, "1.0", new File("target/resources.ap_"));
	}

	/** A published package. */
	public static class Release {
		public final int versionCode;
		public final String versionName;
		public final File file;

		Release(int versionCode, String versionName, File file) {
			this.versionCode = versionCode;
			this.versionName = versionName;
			this.file = file;
		}
	}

	/** Publishes a release of an app; the upgrade check then offers it. */
	public static void publish(String appKey, int versionCode, String versionName, File apk) {
		RELEASES.put(appKey, new Release(versionCode, versionName, apk));
	}

	public static void install(Backend b) {
		b.route("/paramsApi.do", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				Map<String, String> params = Backend.params(exchange);
				com.alibaba.fastjson.JSONObject reply = new com.alibaba.fastjson.JSONObject(true);
				String keys = params.get("KEYS");
				if ("getParams".equals(params.get("action")) && keys != null) {
					for (String key : keys.split(",")) {
						if (PARAMS.containsKey(key.trim())) {
							reply.put(key.trim(), PARAMS.get(key.trim()));
						}
					}
				}
				Backend.json(exchange, reply.toJSONString());
			}
		});
		b.route("/appUpgrade.do", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				Map<String, String> params = Backend.params(exchange);
				Release release = RELEASES.get(params.get("appKey"));
				com.alibaba.fastjson.JSONObject reply = new com.alibaba.fastjson.JSONObject(true);
				if (!"getLatestAppVersion".equals(params.get("action")) || release == null) {
					reply.put("code", "0");
					reply.put("message", "没有该应用的发布版本");
				} else {
					com.alibaba.fastjson.JSONObject data = new com.alibaba.fastjson.JSONObject(true);
					data.put("latestVersionCode", release.versionCode);
					data.put("latestVersionName", release.versionName);
					data.put("size", release.file.length());
					data.put("downloadUrl", Backend.url("/appDownload/" + params.get("appKey") + "-"
							+ release.versionCode + ".apk"));
					reply.put("code", "1");
					reply.put("data", data);
				}
				Backend.json(exchange, reply.toJSONString());
			}
		});
		b.route("/appDownload/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				String name = exchange.getRequestURI().getPath().substring("/appDownload/".length());
				for (Map.Entry<String, Release> e : RELEASES.entrySet()) {
					Release release = e.getValue();
					if (name.equals(e.getKey() + "-" + release.versionCode + ".apk") && release.file.isFile()) {
						Backend.send(exchange, 200, "application/vnd.android.package-archive",
								Files.readAllBytes(release.file.toPath()));
						return;
					}
				}
				Backend.send(exchange, 404, "text/plain", "no such package".getBytes("UTF-8"));
			}
		});
		b.route("/dzfy/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				String path = exchange.getRequestURI().getPath();
				if (path.endsWith("/cloudpush/getLoginServerTime")) {
					Backend.json(exchange, "{\"data\":{\"data\":\""
							+ new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()) + "\"}}");
				} else if (path.endsWith("/cloudpush/getCloudMeetingUrl")) {
					Backend.json(exchange, "{\"data\":{\"data\":\"" + Backend.BASE + "\"}}");
				} else {
					Backend.html(exchange, "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + path
							+ "</title></head><body><h1>" + screenOf(path) + "</h1><p>" + path + "</p></body></html>");
				}
			}
		});
	}

	/** The screen a web address stands for, named on its plain page. */
	static String screenOf(String path) {
		if (path.endsWith("/login/auto")) {
			return "自动登录";
		} else if (path.endsWith("/party/login")) {
			return "当事人登录";
		} else if (path.endsWith("/judge/login")) {
			return "法官登录";
		} else if (path.endsWith("/setting")) {
			return "设置";
		} else if (path.endsWith("/portal/index")) {
			return "门户";
		}
		return "页面 " + path.substring(path.lastIndexOf('/') + 1);
	}
}
