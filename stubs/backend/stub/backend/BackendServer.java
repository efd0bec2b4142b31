// Stand-in for the app's company backend (the real one can't be had): an in-memory server on 127.0.0.1 that answers
// the app's HTTP calls, serves the pages its WebViews open and relays the live-room WebSocket
// frames on the same port.
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Use from tests: {@code String url = BackendServer.start();} (returns {@code http://127.0.0.1:PORT/}) then
 * {@code System.setProperty("backend.url", url)}; {@code BackendServer.stop()} at the end. {@link #instance()} gives the
 * running server: {@code store()} (all tables), {@code lastSmsCode(phone)}, {@code markPaid(orderNo)}, {@code reset()}.
 * Start command: {@code java -cp <test-classes>:<gson.jar> stub.backend.BackendServer [port]}.
 */
public class BackendServer {
	static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
	private static BackendServer current;

	private final ServerSocket server;
	private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
		Thread t = new Thread(r, "backend-stub");
		t.setDaemon(true);
		return t;
	});
	private final List<Socket> open = new ArrayList<>();
	final String base;
	final Store store;
	final Routes routes;
	final WsRelay relay = new WsRelay();
	private volatile boolean running = true;

	public BackendServer(int port) throws IOException {
		server = new ServerSocket();
		server.setReuseAddress(true);
		server.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
		base = "http://127.0.0.1:" + server.getLocalPort() + "/";
		store = new Store();
		store.load(Seed.read());
		routes = new Routes(this);
		Thread t = new Thread(this::acceptLoop, "backend-stub-accept");
		t.setDaemon(true);
		t.start();
	}

	// ---- API for tests and the start command ----

	/** Starts the shared server on a free loopback port (or returns the running one); gives its base URL. */
	public static synchronized String start() throws IOException {
		return start(0);
	}

	public static synchronized String start(int port) throws IOException {
		if (current == null) current = new BackendServer(port);
		return current.base;
	}

	public static synchronized void stop() {
		if (current != null) current.close();
		current = null;
	}

	public static synchronized BackendServer instance() {
		return current;
	}

	public String url() {
		return base;
	}

	public int port() {
		return server.getLocalPort();
	}

	public Store store() {
		return store;
	}

	/** The live-room WebSocket relay (its log of relayed frames, who is in a room). */
	public WsRelay relay() {
		return relay;
	}

	/** The last SMS code the server issued to this phone (null if none). */
	public String lastSmsCode(String phone) {
		synchronized (store) {
			Map<String, Object> r = store.first("sms", "phone", phone);
			return r == null ? null : (String) r.get("code");
		}
	}

	/** Marks an order paid (recharge order number or course order number); only tests may do this. */
	public boolean markPaid(String orderNo) {
		synchronized (store) {
			Map<String, Object> o = store.first("orders", "orPaylocalnum", orderNo);
			if (o == null) return false;
			o.put("orState", 1);
			o.put("orPaytime", System.currentTimeMillis());
			routes.onPaid(o);
			return true;
		}
	}

	/** Drops everything stored and reloads the seed. */
	public void reset() {
		synchronized (store) {
			store.clear();
			store.load(Seed.read());
		}
	}

	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 18089;
		String url = start(port);
		System.out.println("backend stand-in listening on " + url + " (set -Dbackend.url=" + url + ")");
		Thread.currentThread().join();
	}

	// ---- HTTP ----

	private void acceptLoop() {
		while (running) {
			try {
				Socket s = server.accept();
				synchronized (open) {
					open.add(s);
				}
				pool.execute(() -> serve(s));
			} catch (IOException e) {
				if (!running) return;
			}
		}
	}

	void close() {
		running = false;
		try {
			server.close();
		} catch (IOException ignored) {
		}
		synchronized (open) {
			for (Socket s : open) {
				try {
					s.close();
				} catch (IOException ignored) {
				}
			}
			open.clear();
		}
		pool.shutdownNow();
	}

	private void serve(Socket s) {
		try (Socket sock = s) {
			InputStream in = sock.getInputStream();
			OutputStream out = sock.getOutputStream();
			while (running) {
				String line = readLine(in);
				if (line == null || line.isEmpty()) return;
				String[] rl = line.split(" ");
				Map<String, String> h = new LinkedHashMap<>();
				for (String l; (l = readLine(in)) != null && !l.isEmpty(); ) {
					int c = l.indexOf(':');
					if (c > 0) h.put(l.substring(0, c).trim().toLowerCase(Locale.ROOT), l.substring(c + 1).trim());
				}
				if ("websocket".equalsIgnoreCase(h.get("upgrade"))) {
					String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest(
							(h.get("sec-websocket-key") + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.ISO_8859_1)));
					out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
							+ "Sec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
					out.flush();
					relay.run(sock, in, out, query(rl[1]));
					return;
				}
				byte[] body = readBody(in, h);
				respond(out, rl[0], rl[1], h, body);
				if ("close".equalsIgnoreCase(h.get("connection"))) return;
			}
		} catch (Exception e) {
			// connection dropped
		} finally {
			synchronized (open) {
				open.remove(s);
			}
		}
	}

	private void respond(OutputStream out, String method, String target, Map<String, String> h, byte[] body) throws IOException {
		int status = 200;
		String type = "application/json; charset=utf-8";
		byte[] bytes;
		String path = target.contains("?") ? target.substring(0, target.indexOf('?')) : target;
		List<String> segs = new ArrayList<>();
		for (String p : path.split("/")) if (!p.isEmpty()) segs.add(decode(p));
		String oss = segs.size() >= 2 ? "oss/" + String.join("/", segs.subList(1, segs.size())) : "";
		Store.Blob page;
		if (method.equals("PUT") && segs.size() >= 2) {
			// an Aliyun OSS PutObject (the SDK's endpoint is this server: /bucket/key); the object is served back at /key
			synchronized (store) {
				// The object is stored under the key without its bucket segment and with no check
				// of the request's signature, unlike Aliyun OSS, which keeps objects per bucket
				// and refuses an unsigned write to a private bucket.
				store.blobs.put(oss, new Store.Blob(segs.get(segs.size() - 1), h.getOrDefault("content-type", "application/octet-stream"), body));
			}
			type = "text/plain";
			bytes = new byte[0];
		} else if (method.equals("GET") && ossObject(segs) != null) {
			Store.Blob f = ossObject(segs);
			type = f.type;
			bytes = f.bytes;
		} else if (segs.size() >= 2 && segs.get(0).equals("files")) {
			Store.Blob f;
			synchronized (store) {
				f = store.blobs.get(String.join("/", segs.subList(1, segs.size())));
			}
			if (f == null && segs.get(segs.size() - 1).matches(".*\\.(png|jpg|jpeg|gif)")) f = Store.Blob.PIXEL;
			if (f == null) synchronized (store) {
				f = routes.seedMedia("/" + String.join("/", segs));
			}
			if (f == null) {
				status = 404;
				bytes = new byte[0];
			} else {
				type = f.type;
				bytes = f.bytes;
			}
		} else if (method.equals("GET") && (page = page(segs, target)) != null) {
			// a page the app opens in a WebView
			type = page.type;
			bytes = page.bytes;
		} else {
			Req q = new Req(method, segs, h);
			q.params.putAll(query(target));
			parseBody(q, h.getOrDefault("content-type", ""), body);
			Object res;
			try {
				synchronized (store) {
					res = routes.handle(q);
				}
			} catch (Exception e) {
				e.printStackTrace();
				res = new Reply(500, String.valueOf(e), null);
			}
			if (res == Routes.NOT_FOUND) {
				status = 404;
				res = new Reply(404, "no such endpoint: " + path, null);
			}
			JsonElement json;
			if (res instanceof Reply && ((Reply) res).raw) {
				json = GSON.toJsonTree(((Reply) res).body);
			} else {
				Reply r = res instanceof Reply ? (Reply) res : new Reply(200, "", res);
				JsonObject o = new JsonObject();
				o.addProperty("code", r.code);
				o.addProperty("message", r.message == null ? "" : r.message);
				if (r.body == null && r.code != 200) o.add("body", null);
				else {
					JsonObject b = new JsonObject();
					b.add("result", GSON.toJsonTree(r.body));
					o.add("body", b);
				}
				json = o;
			}
			bytes = GSON.toJson(absolute(json)).getBytes(StandardCharsets.UTF_8);
		}
		// For a PUT the ETag is the hex of Arrays.hashCode of the body, whereas Aliyun OSS returns
		// the object's MD5 for a simple upload.
		String head = "HTTP/1.1 " + status + (status == 200 ? " OK" : " Not Found") + "\r\nContent-Type: " + type
				+ "\r\nContent-Length: " + bytes.length + (method.equals("PUT") ? "\r\nETag: \"" + Integer.toHexString(java.util.Arrays.hashCode(body)) + "\"" : "")
				+ "\r\nConnection: keep-alive\r\n\r\n";
		out.write(head.getBytes(StandardCharsets.ISO_8859_1));
		out.write(bytes);
		out.flush();
	}

	private Store.Blob page(List<String> segs, String target) {
		synchronized (store) {
			return routes.webPage(segs, query(target));
		}
	}

	private Store.Blob ossObject(List<String> segs) {
		synchronized (store) {
			return store.blobs.get("oss/" + String.join("/", segs));
		}
	}

	/** Stored media paths ("/files/...") go out as this server's absolute URLs. */
	private JsonElement absolute(JsonElement e) {
		if (e == null || e.isJsonNull()) return e;
		if (e.isJsonObject()) {
			for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) en.setValue(absolute(en.getValue()));
		} else if (e.isJsonArray()) {
			for (int i = 0; i < e.getAsJsonArray().size(); i++) e.getAsJsonArray().set(i, absolute(e.getAsJsonArray().get(i)));
		} else if (e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("/files/")) {
			return new com.google.gson.JsonPrimitive(base + e.getAsString().substring(1));
		}
		return e;
	}

	static String readLine(InputStream in) throws IOException {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		int c;
		while ((c = in.read()) != -1) {
			if (c == '\n') break;
			if (c != '\r') b.write(c);
		}
		if (c == -1 && b.size() == 0) return null;
		return b.toString("ISO-8859-1");
	}

	private static byte[] readBody(InputStream in, Map<String, String> h) throws IOException {
		if ("chunked".equalsIgnoreCase(h.get("transfer-encoding"))) {
			ByteArrayOutputStream b = new ByteArrayOutputStream();
			while (true) {
				String l = readLine(in);
				int n = Integer.parseInt(l.split(";")[0].trim(), 16);
				if (n == 0) {
					while (!readLine(in).isEmpty()) ;
					return b.toByteArray();
				}
				b.write(in.readNBytes(n));
				readLine(in);
			}
		}
		int n = Integer.parseInt(h.getOrDefault("content-length", "0"));
		return in.readNBytes(n);
	}

	static String decode(String s) {
		try {
			return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
		} catch (Exception e) {
			return s;
		}
	}

	static Map<String, String> query(String target) {
		Map<String, String> m = new LinkedHashMap<>();
		int i = target.indexOf('?');
		if (i >= 0) form(target.substring(i + 1), m);
		return m;
	}

	private static void form(String s, Map<String, String> m) {
		for (String kv : s.split("&")) {
			if (kv.isEmpty()) continue;
			int e = kv.indexOf('=');
			try {
				String k = URLDecoder.decode(e < 0 ? kv : kv.substring(0, e), "UTF-8");
				m.put(k, e < 0 ? "" : URLDecoder.decode(kv.substring(e + 1), "UTF-8"));
			} catch (Exception ignored) {
			}
		}
	}

	private static void parseBody(Req q, String type, byte[] body) {
		if (body.length == 0) return;
		String t = type.toLowerCase(Locale.ROOT);
		if (t.startsWith("application/x-www-form-urlencoded")) {
			form(new String(body, StandardCharsets.UTF_8), q.params);
		} else if (t.startsWith("multipart/")) {
			String boundary = type.replaceAll("(?i).*boundary=\"?([^\";]+)\"?.*", "$1");
			multipart(q, body, ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1));
		} else {
			String s = new String(body, StandardCharsets.UTF_8).trim();
			if (s.startsWith("{")) {
				q.json = JsonParser.parseString(s).getAsJsonObject();
				for (Map.Entry<String, JsonElement> e : q.json.entrySet()) {
					JsonElement v = e.getValue();
					q.params.put(e.getKey(), v.isJsonNull() ? null : v.isJsonPrimitive() ? v.getAsString() : v.toString());
				}
			}
		}
	}

	private static void multipart(Req q, byte[] b, byte[] delim) {
		int pos = indexOf(b, delim, 0);
		while (pos >= 0) {
			int start = pos + delim.length;
			if (start + 1 < b.length && b[start] == '-' && b[start + 1] == '-') return;
			start += 2; // CRLF
			int hEnd = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
			if (hEnd < 0) return;
			String headers = new String(b, start, hEnd - start, StandardCharsets.UTF_8);
			int next = indexOf(b, delim, hEnd + 4);
			if (next < 0) return;
			byte[] data = java.util.Arrays.copyOfRange(b, hEnd + 4, next - 2);
			String name = headers.replaceAll("(?is).*\\bname=\"([^\"]*)\".*", "$1");
			if (headers.toLowerCase(Locale.ROOT).contains("filename=")) {
				String fn = headers.replaceAll("(?is).*filename=\"([^\"]*)\".*", "$1");
				String ct = headers.matches("(?is).*content-type:\\s*([^\\r\\n]+).*")
						? headers.replaceAll("(?is).*content-type:\\s*([^\\r\\n]+).*", "$1").trim() : "application/octet-stream";
				q.files.put(name, new Store.Blob(fn, ct, data));
			} else {
				q.params.put(name, new String(data, StandardCharsets.UTF_8));
			}
			pos = next;
		}
	}

	private static int indexOf(byte[] a, byte[] p, int from) {
		outer:
		for (int i = from; i <= a.length - p.length; i++) {
			for (int j = 0; j < p.length; j++) if (a[i + j] != p[j]) continue outer;
			return i;
		}
		return -1;
	}

	/** One request: merged query/form/JSON/multipart fields, uploaded files, path segments. */
	static class Req {
		final String method;
		final List<String> segs;
		final Map<String, String> headers;
		final Map<String, String> params = new LinkedHashMap<>();
		final Map<String, Store.Blob> files = new LinkedHashMap<>();
		JsonObject json;
		List<String> args = new ArrayList<>();

		Req(String method, List<String> segs, Map<String, String> headers) {
			this.method = method;
			this.segs = segs;
			this.headers = headers;
		}

		String s(String k) {
			String v = params.get(k);
			return v == null ? "" : v;
		}

		boolean has(String k) {
			return params.get(k) != null && !params.get(k).isEmpty();
		}

		long l(String k) {
			try {
				return Long.parseLong(s(k).trim());
			} catch (NumberFormatException e) {
				return 0;
			}
		}

		int i(String k) {
			return (int) l(k);
		}

		String arg(int i) {
			return i < args.size() ? args.get(i) : "";
		}

		long argl(int i) {
			try {
				return Long.parseLong(arg(i));
			} catch (NumberFormatException e) {
				return 0;
			}
		}
	}

	/** A reply with its own code (non-200 codes are the error codes the screens act on). */
	static class Reply {
		final int code;
		final String message;
		final Object body;
		boolean raw;

		Reply(int code, String message, Object body) {
			this.code = code;
			this.message = message;
			this.body = body;
		}
	}
}
