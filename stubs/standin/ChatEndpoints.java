package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the court backend's case-chat endpoints (cloudpush/*, the chat tool badges and the
 * assistant): it keeps the case groups and every message it is sent, returns them as history, and
 * publishes each message to the MQTT broker (tcp://127.0.0.1:1883, the stand-in broker that the
 * tests and the start example run) on the topic each member's app subscribes:
 * ssb/&lt;member&gt;/&lt;case&gt;/&lt;group&gt;. A request's sender is the member named by its authcode header.
 */
public class ChatEndpoints {

	public static final String BROKER = "tcp://127.0.0.1:1883";

	/** groupId to {ssbZtMessage: case and group, ajCyrMessageList: members}. */
	static final Map<String, JSONObject> groups = new LinkedHashMap<String, JSONObject>();
	static final List<JSONObject> messages = new ArrayList<JSONObject>();
	/** "member/group" to the last read message time that member reported. */
	static final Map<String, String> readTimes = new LinkedHashMap<String, String>();
	static final List<String> detailPages = new ArrayList<String>();
	static final Map<String, byte[]> files = new LinkedHashMap<String, byte[]>();
	private static MqttClient publisher;

	/** The party and the judge web apps' bases (the login addresses the platform parameters give, less "/login"). */
	static final String[] BASES = {"/dzfy/party", "/dzfy/judge"};

	static void install(Backend b) {
		for (String base : BASES) {
			for (String path : new String[] {"/cloudpush/pushMessage", "/cloudpush/pushAudio", "/cloudpush/pushFile"}) {
				b.route(base + path, ChatEndpoints::push);
			}
			b.route(base + "/cloudpush/getHistoryMessage", ChatEndpoints::history);
			// a stored file, or at <file>/pcm a stored voice message as speech recognition takes it
			b.route(base + "/cloudpush/file/", ex -> {
				String path = ex.getRequestURI().getPath().substring(base.length());
				boolean pcm = path.endsWith("/pcm");
				byte[] data;
				synchronized (ChatEndpoints.class) {
					data = files.get(pcm ? path.substring(0, path.length() - 4) : path);
				}
				int status = data == null ? 404 : 200;
				try {
					data = pcm && data != null ? pcm(data) : data;
				} catch (RuntimeException notMp3) {
					status = 500;
				}
				Backend.send(ex, status, "application/octet-stream", status != 200 ? new byte[0] : data);
			});
			b.route(base + "/cloudpush/selectZt", ex -> {
				JSONObject group = groups.get(Backend.params(ex).get("ztCBh"));
				reply(ex, group == null ? new JSONObject() : group);
			});
			b.route(base + "/cloudpush/updateMessage", ex -> {
				Map<String, String> p = Backend.params(ex);
				readTimes.put(sender(ex) + "/" + p.get("CTopicId"), p.get("DSendTime"));
				reply(ex, "");
			});
			b.route(base + "/cloudpush/saveSsbMembersDetailPage", ex -> {
				detailPages.add(Backend.params(ex).get("ssbMembersDetailPage"));
				reply(ex, "");
			});
			b.route(base + "/cloudpush/members", ex -> {
				JSONObject group = groups.get(Backend.params(ex).get("groupId"));
				StringBuilder page = new StringBuilder("<html><body><ul>");
				for (Object m : group == null ? new JSONArray() : group.getJSONArray("ajCyrMessageList")) {
					page.append("<li>").append(((JSONObject) m).getString("cuserId")).append("</li>");
				}
				Backend.html(ex, page.append("</ul></body></html>").toString());
			});
			b.route(base + "/intelligent/getUserMessage", ex -> reply(ex, new JSONObject().fluentPut("xm", sender(ex))
					.fluentPut("image", Backend.url(base + "/cloudpush/file/avatar.png"))));
			b.route(base + "/intelligent/question", ex -> reply(ex, new JSONObject().fluentPut("data", answer(Backend.params(ex).get("question")))));
			// the tool panel's lists of a case (ajbh), each under the key its party handler reads
			b.route(base + "/wsjf/loadJflb", ex -> reply(ex, new JSONObject().fluentPut("data", list(payments, ex))));
			b.route(base + "/dzsd/dzsdlist", ex -> reply(ex, new JSONObject().fluentPut("dataList", list(deliveries, ex))));
			b.route(base + "/yhy/loadYhyList", ex -> reply(ex, new JSONObject().fluentPut("meetingList", list(meetings, ex))));
			// No fee or delivery is outstanding on a stand-in case.
			b.route(base + "/api/totalAmount", ex -> reply(ex, new JSONObject().fluentPut("data", new JSONArray())));
		}
	}

	/** Per case (ajbh): the fees due, the writs to sign and the meetings set; the tests fill them. */
	public static final Map<String, JSONArray> payments = new LinkedHashMap<String, JSONArray>(),
			deliveries = new LinkedHashMap<String, JSONArray>(), meetings = new LinkedHashMap<String, JSONArray>();

	/** The case's rows on the page asked for (page from 1, rows a page). */
	static synchronized JSONArray list(Map<String, JSONArray> lists, HttpExchange ex) throws IOException {
		Map<String, String> p = Backend.params(ex);
		JSONArray all = lists.containsKey(p.get("ajbh")) ? lists.get(p.get("ajbh")) : new JSONArray();
		int rows = Integer.parseInt(p.get("rows")), from = Math.min(all.size(), (Integer.parseInt(p.get("page")) - 1) * rows);
		return new JSONArray(new ArrayList<Object>(all.subList(from, Math.min(all.size(), from + rows))));
	}

	/** The assistant's knowledge: the answer of the first topic the question names. */
	public static final Map<String, String> faq = new LinkedHashMap<String, String>();

	static String answer(String question) {
		for (Map.Entry<String, String> topic : faq.entrySet()) {
			if (question != null && question.contains(topic.getKey())) {
				return topic.getValue();
			}
		}
		return "";
	}

	/** Opens a case group, as the court does; each member's nickname travels Base64-encoded. */
	public static synchronized void addGroup(String caseId, String groupId, String title, String... memberIds) {
		JSONObject caseInfo = new JSONObject().fluentPut("cajbh", caseId).fluentPut("cbh", groupId)
				.fluentPut("ctitle", title).fluentPut("ccontent", title).fluentPut("cajMc", title)
				.fluentPut("cajAh", caseId).fluentPut("cyUrl", "/cloudpush/members?groupId=" + groupId);
		JSONArray members = new JSONArray();
		for (String id : memberIds) {
			members.add(new JSONObject().fluentPut("cuserId", id).fluentPut("cjs", "")
					.fluentPut("cxm", Base64.getEncoder().encodeToString(id.getBytes(StandardCharsets.UTF_8))));
		}
		groups.put(groupId, new JSONObject().fluentPut("ssbZtMessage", caseInfo).fluentPut("ajCyrMessageList", members));
	}

	public static synchronized List<JSONObject> messages() {
		return new ArrayList<JSONObject>(messages);
	}

	public static synchronized String readTime(String memberId, String groupId) {
		return readTimes.get(memberId + "/" + groupId);
	}

	/** An MP3 decoded by jump3r (LAME's decoder) to mono 16 kHz 16-bit little-endian PCM. */
	static byte[] pcm(byte[] mp3) throws IOException {
		File in = File.createTempFile("voice", ".mp3"), out = File.createTempFile("voice", ".wav");
		try {
			Files.write(in.toPath(), mp3);
			new de.sciss.jump3r.Main().run(new String[] {"--silent", "--decode", in.getPath(), out.getPath()});
			// a 44-byte WAV header, then the samples, frame by frame
			ByteBuffer wav = ByteBuffer.wrap(Files.readAllBytes(out.toPath())).order(ByteOrder.LITTLE_ENDIAN);
			int channels = wav.getShort(22), rate = wav.getInt(24);
			int samples = (int) ((long) (wav.limit() - 44) / 2 / channels * 16000 / rate);
			ByteBuffer pcm = ByteBuffer.allocate(2 * samples).order(ByteOrder.LITTLE_ENDIAN);
			for (int i = 0; i < samples; i++) {
				int frame = (int) ((long) i * rate / 16000), sum = 0;
				for (int c = 0; c < channels; c++) {
					sum += wav.getShort(44 + 2 * (frame * channels + c));
				}
				pcm.putShort((short) (sum / channels));
			}
			return pcm.array();
		} finally {
			in.delete();
			out.delete();
		}
	}

	/** Keeps the message, answers its server time, and pushes it to every member of its group. */
	static void push(HttpExchange ex) throws IOException {
		Map<String, byte[]> uploads = new LinkedHashMap<String, byte[]>();
		Map<String, String> p = form(ex, uploads);
		if (uploads.containsKey("userFile")) {
			// a file message's remote content is where the backend serves the uploaded file
			String path = "/cloudpush/file/" + UUID.randomUUID() + p.get("userFile.ext");
			synchronized (ChatEndpoints.class) {
				files.put(path, uploads.get("userFile"));
			}
			p.put("message", path);
		}
		JSONObject msg = new JSONObject().fluentPut("msgId", p.containsKey("msgId") ? p.get("msgId") : UUID.randomUUID().toString())
				.fluentPut("caseId", p.get("caseId")).fluentPut("groupId", p.get("topicId"))
				.fluentPut("sentMemberId", sender(ex)).fluentPut("type", Integer.valueOf(p.containsKey("messageType") ? p.get("messageType") : "0"))
				.fluentPut("remoteContent", p.get("message")).fluentPut("extraContent", p.get("extraParam"))
				.fluentPut("serverTime", now());
		JSONObject group;
		synchronized (ChatEndpoints.class) {
			messages.add(msg);
			group = groups.get(msg.getString("groupId"));
		}
		if (group != null) {
			publish(group, msg);
		}
		reply(ex, msg.getString("serverTime"));
	}

	/** The group's messages older than timeStamp (all when absent), the newest size of them. */
	static void history(HttpExchange ex) throws IOException {
		Map<String, String> p = Backend.params(ex);
		String before = p.get("timeStamp");
		int size = p.containsKey("size") ? Integer.parseInt(p.get("size")) : Integer.MAX_VALUE;
		List<JSONObject> found = new ArrayList<JSONObject>();
		for (JSONObject m : messages()) {
			if (m.getString("groupId").equals(p.get("groupId"))
					&& (before == null || m.getString("serverTime").compareTo(before) < 0)) {
				found.add(m);
			}
		}
		reply(ex, new JSONArray(new ArrayList<Object>(found.subList(Math.max(0, found.size() - size), found.size()))));
	}

	/** Url-encoded or multipart form fields; each uploaded file goes into uploads, its extension into "name.ext". */
	static Map<String, String> form(HttpExchange ex, Map<String, byte[]> uploads) throws IOException {
		String type = ex.getRequestHeaders().getFirst("Content-Type");
		if (type == null || !type.startsWith("multipart/form-data")) {
			return Backend.params(ex);
		}
		Map<String, String> p = new LinkedHashMap<String, String>();
		String body = new String(Backend.body(ex), StandardCharsets.ISO_8859_1);
		for (String part : body.split(Pattern.quote("--" + type.substring(type.indexOf("boundary=") + 9)))) {
			int head = part.indexOf("\r\n\r\n");
			Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
			if (head < 0 || !name.find() || name.start() > head) {
				continue;
			}
			byte[] value = part.substring(head + 4, Math.max(head + 4, part.length() - 2)).getBytes(StandardCharsets.ISO_8859_1);
			Matcher file = Pattern.compile("filename=\"([^\"]*?)(\\.\\w+)?\"").matcher(part.substring(0, head));
			if (file.find()) {
				uploads.put(name.group(1), value);
				p.put(name.group(1) + ".ext", file.group(2) == null ? "" : file.group(2));
			} else {
				p.put(name.group(1), new String(value, StandardCharsets.UTF_8));
			}
		}
		return p;
	}

	static void publish(JSONObject group, JSONObject msg) {
		try {
			synchronized (ChatEndpoints.class) {
				if (publisher == null || !publisher.isConnected()) {
					publisher = new MqttClient(BROKER, "standin-backend-" + UUID.randomUUID(), new MemoryPersistence());
					MqttConnectOptions options = new MqttConnectOptions();
					options.setCleanSession(true);
					publisher.connect(options);
				}
			}
			String payload = URLEncoder.encode(new JSONObject(group).fluentPut("mobileMessage", msg).toJSONString(), "utf-8");
			for (Object member : group.getJSONArray("ajCyrMessageList")) {
				String topic = "ssb/" + ((JSONObject) member).getString("cuserId") + "/" + msg.getString("caseId") + "/" + msg.getString("groupId");
				publisher.publish(topic, payload.getBytes(StandardCharsets.UTF_8), 2, false);
			}
		} catch (Exception e) {
			// no broker running: the message is kept and still served as history
			System.err.println("stand-in backend: cannot publish to " + BROKER + ": " + e);
		}
	}

	static String sender(HttpExchange ex) {
		String authcode = ex.getRequestHeaders().getFirst("authcode");
		return authcode == null ? "" : authcode;
	}

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date());
	}

	/** The backend's envelope: {"data": {"data": value}}. */
	static void reply(HttpExchange ex, Object value) throws IOException {
		Backend.json(ex, new JSONObject().fluentPut("data", new JSONObject().fluentPut("data", value)).toJSONString());
	}
}
