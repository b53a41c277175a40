// Stand-in for the app's backend (the real server can't be had): serves the api/*.php contract of
// shared/api.md from a JSON data file (classes, items, grids, venues, pictures, published version)
// plus in-memory users, codes and views, and any other path from the files folder (stubs/files).
// The app reaches it through the JVM's HTTP proxy setting; it routes on the request path alone.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Construction starts an HTTP server on a free loopback port, and port() reports that port. handle
 * sends any path ending in /api/NAME.php to api while holding the object's lock, after merging the
 * query string and any POST form body into one parameter map, where body values replace query
 * values of the same key. Each known api answers with errNum and retDate; an unknown one gets 404.
 * Any other path serves only its last segment from the files folder, or gives 404. A
 * RuntimeException becomes a 500 carrying the exception text.
 */
public class Backend {
	private static final Pattern API = Pattern.compile("/api/([A-Za-z0-9_]+)\\.php$");
	private static final String[] VENUE = {"id", "name", "adress", "tel", "intro", "content", "img"};

	private final JsonObject data;
	private final Path files = Path.of(System.getProperty("standin.files", "stubs/files"));
	private final Map<String, String[]> users = new HashMap<>(); // phone -> {personId, password}
	private final Map<String, String> codes = new HashMap<>(); // phone -> latest code
	private final Map<String, Deque<String>> views = new HashMap<>(); // loginId -> item ids, newest first
	private final SecureRandom random = new SecureRandom();
	private final ExecutorService pool;
	private final HttpServer server;

	public Backend(String dataFile) throws IOException {
		try (Reader r = Files.newBufferedReader(Path.of(dataFile), UTF_8)) {
			data = JsonParser.parseReader(r).getAsJsonObject();
		}
		pool = Executors.newFixedThreadPool(4, r -> {
			Thread t = new Thread(r, "stand-in backend");
			t.setDaemon(true);
			return t;
		});
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.setExecutor(pool);
		server.createContext("/", this::handle);
		server.start();
	}

	public static Backend start() throws IOException {
		return new Backend(System.getProperty("standin.data", "stubs/data.json"));
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
		pool.shutdownNow();
	}

	public synchronized String code(String phone) {
		return codes.get(phone);
	}

	private void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			path = path == null ? "" : path;
			Matcher m = API.matcher(path);
			if (m.find()) {
				Map<String, String> p = new HashMap<>();
				parse(ex.getRequestURI().getRawQuery(), p);
				if ("POST".equalsIgnoreCase(ex.getRequestMethod()))
					parse(new String(ex.getRequestBody().readAllBytes(), UTF_8), p);
				JsonObject answer;
				synchronized (this) {
					answer = api(m.group(1), p);
				}
				if (answer == null)
					send(ex, 404, "text/plain; charset=UTF-8", "no such api".getBytes(UTF_8));
				else
					send(ex, 200, "application/json; charset=UTF-8", answer.toString().getBytes(UTF_8));
				return;
			}
			String name = path.substring(path.lastIndexOf('/') + 1);
			Path f = files.resolve(name.isEmpty() ? "." : name);
			if (name.isEmpty() || name.startsWith(".") || name.contains("\\") || !Files.isRegularFile(f)) {
				send(ex, 404, "text/plain; charset=UTF-8", "no such file".getBytes(UTF_8));
				return;
			}
			String type = name.endsWith(".png") ? "image/png"
					: name.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
			send(ex, 200, type, Files.readAllBytes(f));
		} catch (RuntimeException e) {
			e.printStackTrace();
			send(ex, 500, "text/plain; charset=UTF-8", String.valueOf(e).getBytes(UTF_8));
		} finally {
			ex.close();
		}
	}

	private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}

	private static void parse(String s, Map<String, String> into) {
		if (s == null || s.isEmpty())
			return;
		for (String pair : s.split("&")) {
			int i = pair.indexOf('=');
			String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
			if (!k.isEmpty())
				into.put(URLDecoder.decode(k, UTF_8), URLDecoder.decode(v, UTF_8));
		}
	}

	/** Answers api NAME with the parameters p; null for an unknown name. Called holding the lock. */
	private JsonObject api(String name, Map<String, String> p) {
		JsonArray out = new JsonArray();
		String err = "0";
		String phone = p.getOrDefault("phone", ""), password = p.getOrDefault("password", "");
		String title = p.getOrDefault("title", ""), id = p.getOrDefault("id", "");
		String[] user = users.get(phone);
		boolean codeOk = codes.get(phone) != null && codes.get(phone).equals(p.get("yema"));
		switch (name) {
			case "send" -> {
				String c = String.valueOf(1000 + random.nextInt(9000));
				codes.put(phone, c);
				System.out.println("[stand-in SMS] to " + phone + ": your code is " + c);
			}
			case "reg" -> {
				if (codeOk && user == null)
					users.put(phone, new String[] {String.valueOf(users.size() + 1), password});
				else
					err = "1";
			}
			case "log" -> {
				if (user == null)
					err = "1";
				else if (!user[1].equals(password))
					err = "2";
				else {
					JsonObject o = new JsonObject();
					o.addProperty("personId", user[0]);
					o.addProperty("personname", phone);
					out.add(o);
				}
			}
			case "xiu" -> {
				if (user != null && codeOk)
					user[1] = password;
				else
					err = "1";
			}
			case "tuijiehead" -> each("classes", o -> out.add(pick(o, "classId", "name")));
			case "list" -> each("items", o -> {
				if (s(o, "classId").equals(p.getOrDefault("classId", "")) && s(o, "title").contains(title))
					out.add(pick(o, "id", "title", "img"));
			});
			case "listxiangxi" -> {
				JsonObject o = find("items", id);
				if (o == null)
					err = "1";
				else {
					JsonObject d = new JsonObject();
					d.addProperty("name", s(o, "title"));
					pick(o, "readme", "content", "img").entrySet().forEach(e -> d.add(e.getKey(), e.getValue()));
					out.add(d);
				}
			}
			case "liulan" -> {
				Deque<String> seen = views.computeIfAbsent(p.getOrDefault("loginId", ""), k -> new ArrayDeque<>());
				String item = p.getOrDefault("infosId", "");
				seen.remove(item);
				seen.addFirst(item);
			}
			case "liulanlishi" -> {
				for (String item : views.getOrDefault(p.getOrDefault("loginId", ""), new ArrayDeque<>())) {
					JsonObject o = find("items", item);
					if (o != null)
						out.add(pick(o, "id", "title", "img"));
				}
			}
			case "tests", "reports" -> each(name, o -> out.add(pick(o, "name", "img")));
			case "qiuchang" -> each("venues", o -> {
				if (s(o, "name").contains(title))
					out.add(pick(o, VENUE));
			});
			case "qiuchangxiangxi" -> {
				JsonObject o = find("venues", id);
				if (o == null)
					err = "1";
				else
					out.add(pick(o, VENUE));
			}
			case "guanggao" -> {
				JsonObject venue = id.isEmpty() ? null : find("venues", id);
				JsonArray pics = id.isEmpty() ? data.getAsJsonArray("pictures")
						: venue != null && venue.has("pictures") ? venue.getAsJsonArray("pictures") : new JsonArray();
				for (JsonElement e : pics) {
					JsonObject o = new JsonObject();
					o.addProperty("img", e.getAsString());
					out.add(o);
				}
			}
			case "app_version" -> out.add(pick(data.getAsJsonObject("version"), "version", "url"));
			default -> {
				return null;
			}
		}
		JsonObject answer = new JsonObject();
		answer.addProperty("errNum", err);
		answer.add("retDate", out);
		return answer;
	}

	private void each(String list, java.util.function.Consumer<JsonObject> f) {
		if (data.has(list))
			for (JsonElement e : data.getAsJsonArray(list))
				f.accept(e.getAsJsonObject());
	}

	private JsonObject find(String list, String id) {
		JsonObject[] hit = {null};
		each(list, o -> {
			if (hit[0] == null && s(o, "id").equals(id))
				hit[0] = o;
		});
		return hit[0];
	}

	private static String s(JsonObject o, String key) {
		return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
	}

	private static JsonObject pick(JsonObject o, String... keys) {
		JsonObject r = new JsonObject();
		for (String k : keys)
			r.addProperty(k, s(o, k));
		return r;
	}
}
