package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the cloud meeting service's terminal API (POST {cloudMeetingUrl}/api/terminal, form
 * field "Param" = {Version, InterfaceName, BizParam, SecurityInfo}; cloudMeetingUrl is this server's
 * base) and for the app server's meeting state report (POST {web app base}/yhy/updateYhyState).
 * It keeps the meetings it is given and the sessions it hands out: meetingNumberLogin takes a participant's
 * AES-encrypted meeting number and answers a session and a token; every later call must carry that
 * session and the signature MD5(sessionId + Token). Nothing here is canned: answers come from the
 * meetings and sessions kept.
 */
public class MeetingEndpoints {

	/** The meeting number key and IV the service shares with the app. */
	private static final String AES_KEY = "YOUR_AES_KEY_16B";
	private static final String AES_IV = "0392039203920300";

	/** Meetings by meetingId: meetingId, status, startTime, name, content, meta, participants. */
	private static final Map<String, JSONObject> meetings = new ConcurrentHashMap<String, JSONObject>();
	/** Sessions by sessionId: Token, account, meetingId, participantId, beats. */
	private static final Map<String, JSONObject> sessions = new ConcurrentHashMap<String, JSONObject>();
	/** The app server's state reports, as posted. */
	private static final List<Map<String, String>> reports = new ArrayList<Map<String, String>>();

	static void install(Backend backend) {
		backend.route("/api/terminal", exchange -> Backend.json(exchange, terminal(exchange).toJSONString()));
		// The app posts its report under the web app's base (MessageHelper.getBaseUrl): the party or
		// the judge web app's folder on the shell's pages (ShellEndpoints).
		backend.route("/dzfy/party/yhy/updateYhyState", MeetingEndpoints::report);
		backend.route("/dzfy/judge/yhy/updateYhyState", MeetingEndpoints::report);
	}

	/**
	 * Keeps a meeting; participants hold participantId, title, name, role, phone, meetingNumber (the
	 * participant's login number), identityNumber and order. Status "1" is not started, "2" started.
	 */
	public static void addMeeting(String meetingId, String number, String password, String name, String content,
			JSONArray participants) {
		JSONObject meeting = new JSONObject();
		meeting.put("meetingId", meetingId);
		meeting.put("status", "1");
		meeting.put("startTime", System.currentTimeMillis());
		meeting.put("name", name);
		meeting.put("content", content);
		JSONObject meta = new JSONObject();
		meta.put("number", number);
		meta.put("require_password", password != null);
		meta.put("password", password);
		meeting.put("meta", meta);
		meeting.put("participants", participants);
		meetings.put(meetingId, meeting);
	}

	/** The meeting as a chat meeting message carries it to one participant (flagged current). */
	public static String meetingMessage(String meetingId, String participantId) {
		JSONObject meeting = meetings.get(meetingId).clone();
		meeting.put("participants", participantsFor(meeting, participantId));
		return meeting.toJSONString();
	}

	public static JSONObject meeting(String meetingId) {
		return meetings.get(meetingId);
	}

	public static Map<String, JSONObject> sessions() {
		return sessions;
	}

	public static List<Map<String, String>> reports() {
		return reports;
	}

	private static JSONArray participantsFor(JSONObject meeting, String participantId) {
		JSONArray list = new JSONArray();
		for (Object o : meeting.getJSONArray("participants")) {
			JSONObject p = ((JSONObject) o).clone();
			p.put("current", p.getString("participantId").equals(participantId));
			list.add(p);
		}
		return list;
	}

	private static JSONObject terminal(HttpExchange exchange) throws IOException {
		JSONObject param;
		try {
			param = JSON.parseObject(Backend.params(exchange).get("Param"));
		} catch (RuntimeException e) {
			param = null;
		}
		if (param == null) {
			return error(400, "请求格式错误");
		}
		String name = param.getString("InterfaceName");
		JSONObject biz = param.getJSONObject("BizParam");
		if (biz == null) {
			biz = new JSONObject();
		}
		if ("meetingNumberLogin".equals(name)) {
			return login(biz);
		}
		JSONObject security = param.getJSONObject("SecurityInfo");
		String sessionId = security == null ? null : security.getString("sessionId");
		JSONObject session = sessionId == null ? null : sessions.get(sessionId);
		if (session == null || !md5(sessionId + session.getString("Token")).equals(security.getString("signature"))) {
			return error(401, "会话无效");
		}
		JSONObject meeting = meetings.get(session.getString("meetingId"));
		if ("loadMeetingInfoByNumber".equals(name)) {
			if (!session.getString("account").equals(biz.getString("meetingNumber"))) {
				return error(404, "会议号不存在");
			}
			JSONObject data = new JSONObject();
			data.put("name", meeting.getString("name"));
			data.put("content", meeting.getString("content"));
			data.put("participants", participantsFor(meeting, session.getString("participantId")));
			return ok(data);
		} else if ("heartBeat".equals(name)) {
			if (!session.getString("account").equals(biz.getString("account"))) {
				return error(404, "账号不存在");
			}
			session.put("beats", session.getIntValue("beats") + 1);
			return ok(new JSONObject());
		} else if ("startMeeting".equals(name) || "finishMeeting".equals(name)) {
			// The app sends its meetingId under the key meetingNumber.
			if (!meeting.getString("meetingId").equals(biz.getString("meetingNumber"))) {
				return error(404, "会议不存在");
			}
			if (!"compere".equals(participant(meeting, session.getString("participantId")).getString("role"))) {
				return error(403, "只有主持人可以操作");
			}
			meeting.put("status", "startMeeting".equals(name) ? "2" : "3");
			return ok(new JSONObject());
		} else if ("logout".equals(name)) {
			sessions.remove(sessionId);
			return ok(new JSONObject());
		}
		return error(404, "未知接口 " + name);
	}

	private static JSONObject login(JSONObject biz) {
		String account;
		try {
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AES_KEY.getBytes(StandardCharsets.UTF_8), "AES"),
					new IvParameterSpec(AES_IV.getBytes(StandardCharsets.UTF_8)));
			account = new String(cipher.doFinal(Base64.getDecoder().decode(biz.getString("meetingNumber"))),
					StandardCharsets.UTF_8);
		} catch (Exception e) {
			return error(400, "会议号无法解密");
		}
		for (JSONObject meeting : meetings.values()) {
			for (Object o : meeting.getJSONArray("participants")) {
				JSONObject p = (JSONObject) o;
				if (account.equals(p.getString("meetingNumber"))) {
					if ("3".equals(meeting.getString("status"))) {
						return error(410, "会议已结束");
					}
					JSONObject session = new JSONObject();
					session.put("Token", UUID.randomUUID().toString());
					session.put("account", account);
					session.put("meetingId", meeting.getString("meetingId"));
					session.put("participantId", p.getString("participantId"));
					String sessionId = UUID.randomUUID().toString();
					sessions.put(sessionId, session);
					JSONObject data = new JSONObject();
					data.put("sessionId", sessionId);
					data.put("Token", session.getString("Token"));
					return ok(data);
				}
			}
		}
		return error(404, "会议号不存在");
	}

	private static JSONObject participant(JSONObject meeting, String participantId) {
		for (Object o : meeting.getJSONArray("participants")) {
			if (participantId.equals(((JSONObject) o).getString("participantId"))) {
				return (JSONObject) o;
			}
		}
		return new JSONObject();
	}

	/** type 1 with status 3 reports a start, type 2 with status 4 a finish. */
	private static void report(HttpExchange exchange) throws IOException {
		Map<String, String> params = Backend.params(exchange);
		JSONObject meeting = meetings.get(String.valueOf(params.get("meetingId")));
		JSONObject answer = new JSONObject();
		if (meeting == null) {
			answer.put("success", false);
			answer.put("message", "会议不存在");
		} else {
			synchronized (reports) {
				reports.add(params);
			}
			meeting.put("reportedState", params.get("status"));
			answer.put("success", true);
		}
		Backend.json(exchange, answer.toJSONString());
	}

	private static JSONObject ok(JSONObject data) {
		JSONObject answer = new JSONObject();
		answer.put("Success", true);
		answer.put("Data", data);
		return answer;
	}

	private static JSONObject error(int code, String message) {
		JSONObject error = new JSONObject();
		error.put("Code", code);
		error.put("Message", message);
		JSONObject answer = new JSONObject();
		answer.put("Success", false);
		answer.put("Error", error);
		return answer;
	}

	private static String md5(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
			return String.format("%032x", new BigInteger(1, digest));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
