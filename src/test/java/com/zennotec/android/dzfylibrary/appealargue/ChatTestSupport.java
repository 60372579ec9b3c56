/*
 * Helpers the chat tests share. login fills the app's memcache the way the login page does, post
 * and postVoice send a message as another member through HTTP to the Backend server, and waitFor
 * and settle pump the main looper in real time until the app's background work lands.
 */
package com.zennotec.android.dzfylibrary.appealargue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.library.android.widget.basic.applicattion.WidgetApplication;
import com.library.android.widget.browser.model.Memcache;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

import standin.Backend;

/** What the chat tests share: the login page's memcache, another member's message, waiting on the looper. */
public class ChatTestSupport {

	/** What the login page leaves in the memcache through the bridge's memcachePut. */
	public static void login(String memberId, String loginType) {
		// Each key gets the same values the page would leave; authcode is simply the member id.
		String[][] values = {{"memberId", memberId}, {"android-login", loginType}, {"authcode", memberId}, {"systemid", "dzfy"}};
		for (String[] value : values) {
			// Each key gets a Memcache of its own.
			Memcache memcache = new Memcache();
			memcache.setValue(value[1]);
			WidgetApplication.getWidgetApplication().getMemcacheMap().put(value[0], memcache);
		}
	}

	/** Another member's app sends a text message to the group. */
	public static void post(String sender, String caseId, String groupId, String text) throws Exception {
		HttpURLConnection http = (HttpURLConnection) new URL(Backend.url("/dzfy/judge/cloudpush/pushMessage")).openConnection();
		http.setDoOutput(true);
		http.setRequestProperty("authcode", sender);
		http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		OutputStream out = http.getOutputStream();
		// %7B%7D is "{}" URL-encoded, an empty extraParam object; only the text itself is encoded
		// at run time.
		out.write(("caseId=" + caseId + "&topicId=" + groupId + "&messageType=0&extraParam=%7B%7D&message="
				+ URLEncoder.encode(text, "UTF-8")).getBytes("UTF-8"));
		out.close();
		// A non-200 answer fails the calling test at once.
		assertEquals(200, http.getResponseCode());
	}

	/** Another member's app sends a voice message (an MP3 of seconds) to the group. */
	public static void postVoice(String sender, String caseId, String groupId, byte[] mp3, int seconds) throws Exception {
		HttpURLConnection http = (HttpURLConnection) new URL(Backend.url("/dzfy/judge/cloudpush/pushAudio")).openConnection();
		http.setDoOutput(true);
		http.setRequestProperty("authcode", sender);
		http.setRequestProperty("Content-Type", "multipart/form-data; boundary=voice");
		StringBuilder form = new StringBuilder();
		String[][] fields = {{"caseId", caseId}, {"topicId", groupId}, {"messageType", "2"},
				{"extraParam", "{\"extensions\":\"mp3\",\"playTime\":\"" + seconds + "\"}"}};
		for (String[] field : fields) {
			form.append("--voice\r\nContent-Disposition: form-data; name=\"").append(field[0]).append("\"\r\n\r\n").append(field[1]).append("\r\n");
		}
		// ISO-8859-1 maps each byte to one char and back, so the MP3 bytes reach the body
		// unchanged.
		form.append("--voice\r\nContent-Disposition: form-data; name=\"userFile\"; filename=\"voice.mp3\"\r\n\r\n")
				.append(new String(mp3, StandardCharsets.ISO_8859_1)).append("\r\n--voice--\r\n");
		OutputStream out = http.getOutputStream();
		out.write(form.toString().getBytes(StandardCharsets.ISO_8859_1));
		out.close();
		assertEquals(200, http.getResponseCode());
	}

	public static void waitFor(Callable<Boolean> done) throws Exception {
		// At most 200 rounds of settle(100), about 20 s, then one last check that fails with
		// "timed out".
		for (int i = 0; i < 200 && !done.call(); i++) {
			settle(100);
		}
		assertTrue("timed out", done.call());
	}

	public static void settle(long millis) throws InterruptedException {
		// Idles and sleeps in 50 ms steps: settle(100) runs two steps plus the closing idle, three
		// idles and 100 ms in all.
		for (long t = 0; t < millis; t += 50) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}
}
