// Part of the backend stand-in: reads seed.json (the read-only catalogue and the demo accounts the store starts with).
package stub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Seed {
	private Seed() {
	}

	/** From -Dbackend.seed=FILE, else the class path (stub/backend/seed.json), else the source tree. */
	@SuppressWarnings("unchecked")
	static Map<String, Object> read() {
		try {
			String prop = System.getProperty("backend.seed");
			Path src = Paths.get("stubs/backend/stub/backend/seed.json");
			InputStream in = prop != null ? Files.newInputStream(Paths.get(prop))
					: Seed.class.getResourceAsStream("seed.json");
			if (in == null && Files.exists(src)) in = Files.newInputStream(src);
			if (in == null) in = Files.newInputStream(Paths.get("/work/main").resolve(src));
			try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
				return (Map<String, Object>) plain(JsonParser.parseReader(r));
			}
		} catch (Exception e) {
			throw new IllegalStateException("backend stand-in: can't read seed.json", e);
		}
	}

	/** JSON to plain maps/lists; whole numbers become Long so ids print as 1, not 1.0. */
	static Object plain(JsonElement e) {
		if (e == null || e.isJsonNull()) return null;
		if (e.isJsonObject()) {
			Map<String, Object> m = new LinkedHashMap<>();
			for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) m.put(en.getKey(), plain(en.getValue()));
			return m;
		}
		if (e.isJsonArray()) {
			List<Object> l = new ArrayList<>();
			for (JsonElement x : e.getAsJsonArray()) l.add(plain(x));
			return l;
		}
		if (e.getAsJsonPrimitive().isBoolean()) return e.getAsBoolean();
		if (e.getAsJsonPrimitive().isNumber()) {
			String s = e.getAsString();
			return s.matches("-?\\d+") ? (Object) Long.parseLong(s) : (Object) Double.parseDouble(s);
		}
		String s = e.getAsString();
		// "now+2d", "now-30d": a date that many days from when the seed is read (so seeded dates stay near the present)
		if (s.matches("now[+-]\\d+d")) return System.currentTimeMillis() + Long.parseLong(s.substring(3, s.length() - 1)) * 86_400_000L;
		return s;
	}
}
