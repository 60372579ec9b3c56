package standin;

import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * Stand-in for the meeting's content server, which serves the screen a far side shares as frames
 * (content_server/v1/getcontent?res_id=..&origin_seq=..): a zip of metadata.txt and the frame's
 * JPEG slices "row_col.jpg". Each request finds the shared screen one step further: one slice
 * changes colour. A request with origin_seq -1 gets every slice, any other the one that changed.
 */
public class ContentEndpoints {

	static final int ROWS = 1;
	static final int COLS = 2;
	private static final int SLICE = 64;
	private static final Map<String, Integer> steps = new ConcurrentHashMap<String, Integer>();

	static void install(Backend b) {
		b.route("/content_server/v1/getcontent", ContentEndpoints::getContent);
	}

	private static void getContent(HttpExchange exchange) throws IOException {
		Map<String, String> params = Backend.params(exchange);
		String resId = params.get("res_id");
		if (resId == null || resId.isEmpty()) {
			Backend.send(exchange, 404, "text/plain", new byte[0]);
			return;
		}
		int seq = steps.merge(resId, 1, Integer::sum);
		boolean whole = "-1".equals(params.get("origin_seq"));
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
			zip.putNextEntry(new ZipEntry("metadata.txt"));
			String data = "{\"originSeq\":" + seq + ",\"rows\":" + ROWS + ",\"cols\":" + COLS + "}";
			zip.write(("{\"type\":\"frames\",\"data\":\"" + data.replace("\"", "\\\"") + "\"}")
					.getBytes(StandardCharsets.UTF_8));
			for (int cell = 0; cell < ROWS * COLS; cell++) {
				if (whole || cell == seq % (ROWS * COLS)) {
					zip.putNextEntry(new ZipEntry(cell / COLS + "_" + cell % COLS + ".jpg"));
					zip.write(slice(cell, seq));
				}
			}
		}
		Backend.send(exchange, 200, "application/zip", bytes.toByteArray());
	}

	/** The picture of one slice: its colour follows the step at which it last changed. */
	private static byte[] slice(int cell, int seq) throws IOException {
		int changed = seq - ((seq - cell) % (ROWS * COLS) + ROWS * COLS) % (ROWS * COLS);
		BufferedImage image = new BufferedImage(SLICE, SLICE, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(Color.getHSBColor(changed * 0.1f, 0.6f, 0.9f));
		g.fillRect(0, 0, SLICE, SLICE);
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "jpg", out);
		return out.toByteArray();
	}
}
