// Part of the backend stand-in: the in-memory tables (rows are ordered maps), id counters and stored uploads.
package stub.backend;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class Store {
	/** Table name -> rows. The seed fills the first rows; everything the app sends is added here. */
	final Map<String, List<Map<String, Object>>> tables = new LinkedHashMap<>();
	final Map<String, Long> seq = new LinkedHashMap<>();
	/** Seed settings (ad, service phone, upgrade, pop-up ...). */
	Map<String, Object> config = new LinkedHashMap<>();
	/** Uploaded files, served at /files/{key}. */
	final Map<String, Blob> blobs = new LinkedHashMap<>();

	@SuppressWarnings("unchecked")
	void load(Map<String, Object> seed) {
		for (Map.Entry<String, Object> e : seed.entrySet()) {
			if (e.getKey().equals("config")) config = (Map<String, Object>) e.getValue();
			else if (e.getValue() instanceof List) {
				for (Object o : (List<Object>) e.getValue()) table(e.getKey()).add((Map<String, Object>) o);
			}
		}
	}

	void clear() {
		tables.clear();
		seq.clear();
		blobs.clear();
	}

	/** The server's settings (seed "config": popUp, upgrade, ad ...), for tests that change what it answers. */
	public Map<String, Object> config() {
		return config;
	}

	public List<Map<String, Object>> table(String name) {
		return tables.computeIfAbsent(name, k -> new ArrayList<>());
	}

	/** Next id of a table: above every id the table already holds (field "id"). */
	public long nextId(String name) {
		long max = seq.getOrDefault(name, 0L);
		for (Map<String, Object> r : table(name)) max = Math.max(max, num(r.get("id")));
		seq.put(name, max + 1);
		return max + 1;
	}

	/** Adds a row with a fresh "id" and returns it. */
	public Map<String, Object> insert(String name, Map<String, Object> row) {
		row.put("id", nextId(name));
		table(name).add(row);
		return row;
	}

	public Map<String, Object> byId(String name, long id) {
		for (Map<String, Object> r : table(name)) if (num(r.get("id")) == id) return r;
		return null;
	}

	public Map<String, Object> first(String name, String key, Object value) {
		List<Map<String, Object>> t = table(name);
		for (int i = t.size() - 1; i >= 0; i--) if (same(t.get(i).get(key), value)) return t.get(i);
		return null;
	}

	public List<Map<String, Object>> where(String name, Predicate<Map<String, Object>> p) {
		return table(name).stream().filter(p).collect(Collectors.toList());
	}

	public List<Map<String, Object>> where(String name, String key, Object value) {
		return where(name, r -> same(r.get(key), value));
	}

	/** Equality across the number/string forms a value can take (ids arrive as strings, seed holds numbers). */
	static boolean same(Object a, Object b) {
		if (a == null || b == null) return a == b;
		if (a instanceof Number || b instanceof Number) {
			try {
				return Double.parseDouble(a.toString()) == Double.parseDouble(b.toString());
			} catch (NumberFormatException e) {
				return false;
			}
		}
		return Objects.equals(a.toString(), b.toString());
	}

	static long num(Object o) {
		if (o == null) return 0;
		if (o instanceof Number) return ((Number) o).longValue();
		if (o instanceof Boolean) return (Boolean) o ? 1 : 0;
		try {
			return (long) Double.parseDouble(o.toString().trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	static String str(Object o) {
		if (o == null) return "";
		if (o instanceof Double && ((Double) o) == Math.rint((Double) o)) return String.valueOf(((Double) o).longValue());
		return o.toString();
	}

	/** pageIndex starts at 1; a short page stops the app's "load more". */
	static <T> List<T> page(List<T> all, int pageIndex, int pageSize) {
		if (pageSize <= 0) return all;
		int from = Math.max(0, (Math.max(pageIndex, 1) - 1) * pageSize);
		if (from >= all.size()) return new ArrayList<>();
		return new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)));
	}

	/** A stored file. */
	public static class Blob {
		static final Blob PIXEL = new Blob("pixel.png", "image/png", Base64.getDecoder().decode(
				"iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg=="));
		final String name;
		final String type;
		final byte[] bytes;

		Blob(String name, String type, byte[] bytes) {
			this.name = name;
			this.type = type;
			this.bytes = bytes;
		}

		@Override
		public String toString() {
			return name + " (" + type + ", " + bytes.length + " bytes): " + new String(bytes, 0, Math.min(bytes.length, 40), StandardCharsets.ISO_8859_1);
		}
	}
}
