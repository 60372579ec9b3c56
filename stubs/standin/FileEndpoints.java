/*
 * Serves and saves files in one folder on disk, taken from the system property standin.files or
 * else the temp directory; each uploaded name is cut to its last path component, and a new upload
 * replaces any file already there under that name.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in backend endpoints for downloads and uploads: GET /files/NAME serves a file the backend
 * holds (its folder {@link #store()}), POST /upload stores the files of a multipart form there and
 * answers {"successful":true,...} as the app's upload handler expects.
 */
public class FileEndpoints {

	public static void install(Backend backend) {
		backend.route("/files/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				String name = new File(exchange.getRequestURI().getPath()).getName();
				File file = new File(store(), name);
				if (!file.isFile()) {
					Backend.send(exchange, 404, "text/plain", ("no file " + name).getBytes(StandardCharsets.UTF_8));
					return;
				}
				Backend.send(exchange, 200, "application/octet-stream", Files.readAllBytes(file.toPath()));
			}
		});
		backend.route("/upload", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				String type = exchange.getRequestHeaders().getFirst("Content-Type");
				int at = type == null ? -1 : type.indexOf("boundary=");
				if (!"POST".equals(exchange.getRequestMethod()) || at < 0) {
					Backend.json(exchange, "{\"successful\":false,\"message\":\"multipart POST expected\"}");
					return;
				}
				List<String> saved = storeParts(Backend.body(exchange), type.substring(at + 9).replace("\"", ""));
				StringBuilder json = new StringBuilder("{\"successful\":").append(!saved.isEmpty()).append(",\"files\":[");
				for (int i = 0; i < saved.size(); i++) {
					json.append(i == 0 ? "\"" : ",\"").append(saved.get(i)).append('"');
				}
				Backend.json(exchange, json.append("]}").toString());
			}
		});
	}

	/** The folder whose files the backend serves and where uploads land. */
	public static File store() {
		File dir = new File(System.getProperty("standin.files", System.getProperty("java.io.tmpdir") + "/standin-files"));
		dir.mkdirs();
		return dir;
	}

	/** Saves each part that carries a filename; returns the names saved. */
	private static List<String> storeParts(byte[] body, String boundary) throws IOException {
		List<String> saved = new ArrayList<String>();
		byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
		int start = indexOf(body, delimiter, 0);
		while (start >= 0) {
			int headersStart = start + delimiter.length + 2;
			int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
			int next = indexOf(body, delimiter, headersStart);
			if (headersEnd < 0 || next < 0) {
				break;
			}
			String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
			int fn = headers.indexOf("filename=\"");
			if (fn >= 0) {
				String name = new File(headers.substring(fn + 10, headers.indexOf('"', fn + 10))).getName();
				OutputStream out = new FileOutputStream(new File(store(), name));
				out.write(body, headersEnd + 4, next - 2 - (headersEnd + 4));
				out.close();
				saved.add(name);
			}
			start = next;
		}
		return saved;
	}

	private static int indexOf(byte[] data, byte[] pattern, int from) {
		outer: for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
			for (int j = 0; j < pattern.length; j++) {
				if (data[i + j] != pattern[j]) {
					continue outer;
				}
			}
			return i;
		}
		return -1;
	}
}
