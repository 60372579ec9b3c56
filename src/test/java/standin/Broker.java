package standin;

import java.util.Properties;

/**
 * The MQTT broker stand-in for the tests and the start example: moquette (a served package) on
 * 127.0.0.1:1883, where the app's push service and the stand-in backend meet. One broker serves the
 * JVM: it is loaded by the system class loader, outside Robolectric's sandboxes, and kept in the
 * system properties.
 */
public class Broker {

	private static final String KEY = "standin.broker.server";

	public static synchronized void start() {
		if (System.getProperties().get(KEY) != null) {
			return;
		}
		Properties config = new Properties();
		config.setProperty("host", "127.0.0.1");
		config.setProperty("port", "1883");
		config.setProperty("websocket_port", "disabled");
		config.setProperty("allow_anonymous", "true");
		config.setProperty("persistence_enabled", "false");
		config.setProperty("telemetry_enabled", "false");
		try {
			Object server = ClassLoader.getSystemClassLoader().loadClass("io.moquette.broker.Server").newInstance();
			server.getClass().getMethod("startServer", Properties.class).invoke(server, config);
			System.getProperties().put(KEY, server);
		} catch (Exception e) {
			throw new IllegalStateException("stand-in MQTT broker cannot start on 1883", e);
		}
	}
}
