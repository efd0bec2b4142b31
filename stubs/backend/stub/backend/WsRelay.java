// Part of the backend stand-in: the live-room chat relay (RFC 6455 text frames; rooms by liveid).
package stub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class WsRelay {
	/** One open socket of a room. */
	static class Peer {
		final String room;
		final String uid;
		final OutputStream out;

		Peer(String room, String uid, OutputStream out) {
			this.room = room;
			this.uid = uid;
			this.out = out;
		}

		synchronized void send(int opcode, byte[] data) throws IOException {
			out.write(0x80 | opcode);
			if (data.length < 126) out.write(data.length);
			else if (data.length < 65536) {
				out.write(126);
				out.write(data.length >> 8);
				out.write(data.length & 0xff);
			} else {
				out.write(127);
				for (int i = 7; i >= 0; i--) out.write((int) (((long) data.length) >> (8 * i)) & 0xff);
			}
			out.write(data);
			out.flush();
		}

		void text(String s) {
			try {
				send(1, s.getBytes(StandardCharsets.UTF_8));
			} catch (IOException ignored) {
			}
		}
	}

	final List<Peer> peers = new CopyOnWriteArrayList<>();
	/** Every text frame relayed, in order ("room uid frame"), for tests to read. */
	public final List<String> log = new CopyOnWriteArrayList<>();

	public List<String> uidsIn(String room) {
		List<String> l = new ArrayList<>();
		for (Peer p : peers) if (p.room.equals(room)) l.add(p.uid);
		return l;
	}

	void run(Socket sock, InputStream in, OutputStream out, Map<String, String> q) throws IOException {
		Peer me = new Peer(q.getOrDefault("liveid", ""), q.getOrDefault("uid", ""), out);
		peers.add(me);
		count(me.room);
		try {
			ByteArrayOutputStream msg = new ByteArrayOutputStream();
			while (true) {
				int b0 = in.read();
				if (b0 < 0) break;
				int b1 = in.read();
				long len = b1 & 0x7f;
				if (len == 126) len = (in.read() << 8) | in.read();
				else if (len == 127) {
					len = 0;
					for (int i = 0; i < 8; i++) len = (len << 8) | in.read();
				}
				byte[] mask = (b1 & 0x80) != 0 ? in.readNBytes(4) : null;
				byte[] data = in.readNBytes((int) len);
				if (mask != null) for (int i = 0; i < data.length; i++) data[i] ^= mask[i % 4];
				int op = b0 & 0x0f;
				if (op == 8) {
					me.send(8, data);
					break;
				} else if (op == 9) {
					me.send(10, data);
				} else if (op == 1 || op == 0) {
					msg.write(data);
					if ((b0 & 0x80) != 0) {
						relay(me, msg.toString("UTF-8"));
						msg.reset();
					}
				}
			}
		} finally {
			peers.remove(me);
			count(me.room);
			sock.close();
		}
	}

	/** The viewer count goes to the whole room when someone comes or goes. */
	private void count(String room) {
		int n = uidsIn(room).size();
		for (Peer p : peers) if (p.room.equals(room)) p.text("{\"type\":0,\"num\":" + n + "}");
	}

	private void relay(Peer from, String frame) {
		log.add(from.room + " " + from.uid + " " + frame);
		JsonObject o = null;
		try {
			JsonElement e = JsonParser.parseString(frame);
			o = e.isJsonArray() && e.getAsJsonArray().size() > 0 ? e.getAsJsonArray().get(0).getAsJsonObject()
					: e.isJsonObject() ? e.getAsJsonObject() : null;
		} catch (RuntimeException ignored) {
		}
		String type = o != null && o.has("type") ? o.get("type").getAsString() : "";
		if (type.equals("-1")) {
			from.text(frame);
			return;
		}
		boolean sign = type.equals("3") && o.has("silentType") && "sign".equals(o.get("silentType").getAsString());
		String target = sign && o.has("uid") ? o.get("uid").getAsString() : null;
		// a chat frame (type 1) goes to the whole room, its sender too: the room screens show their own line, and remove a
		// revoked one, only when it comes back; those that add it when sending skip it (their own msMemberid, or
		// CsHWatchActivity's speaker and helpers, who take no comment frames)
		boolean chat = type.equals("1");
		for (Peer p : peers) {
			if (!p.room.equals(from.room)) continue;
			if (sign ? p.uid.equals(target) : chat || p != from) p.text(frame);
		}
	}
}
