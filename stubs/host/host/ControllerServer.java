/*
 * Stand-in for the reseller's controller server (loopback HTTP, state seeded from a small data
 * file), written for these tests.
 */
package host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * The controller the app asks for settings, login, balance, vouchers, transfers, the call log and
 * a new server ip, on three addresses (/s1, /s2, /s3) of one loopback server; a server set down
 * answers 503. Brand images come from /images/<brand>/<name>. Seed JSON: "resellers" by brand id,
 * "users" by user id (password, brand, balance, calls), "vouchers" by pin (value, used).
 */
public final class ControllerServer {
	private static final String[] RESELLER_FIELDS = { "brand_id", "brand_name", "server", "port",
			"actioncolor", "image_logo", "image_url", "theme", "ipswitch", "version" };
	private static final int IMAGE_SIZE = 32;

	private final HttpServer server;
	private final Map<String, JsonObject> resellers = new LinkedHashMap<>();
	private final Map<String, User> users = new LinkedHashMap<>();
	private final Map<String, Voucher> vouchers = new LinkedHashMap<>();
	private final Map<String, Integer> requests = new HashMap<>();
	private final boolean[] down = new boolean[4];

	private static final class User {
		String password;
		String brand;
		BigDecimal balance;
		JsonArray calls;
	}

	private static final class Voucher {
		BigDecimal value;
		boolean used;
	}

	private ControllerServer(String seedJson) throws IOException {
		JsonObject seed = JsonParser.parseString(seedJson).getAsJsonObject();
		for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("resellers").entrySet())
			resellers.put(e.getKey(), e.getValue().getAsJsonObject());
		for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("users").entrySet()) {
			JsonObject o = e.getValue().getAsJsonObject();
			User u = new User();
			u.password = o.get("password").getAsString();
			u.brand = o.get("brand").getAsString();
			u.balance = o.get("balance").getAsBigDecimal();
			u.calls = o.has("calls") ? o.getAsJsonArray("calls") : new JsonArray();
			users.put(e.getKey(), u);
		}
		for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("vouchers").entrySet()) {
			JsonObject o = e.getValue().getAsJsonObject();
			Voucher v = new Voucher();
			v.value = o.get("value").getAsBigDecimal();
			v.used = o.get("used").getAsBoolean();
			vouchers.put(e.getKey(), v);
		}
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this::handle);
	}

	/** Starts a server on a free loopback port with the state of the given seed JSON. */
	public static ControllerServer start(String seedJson) throws IOException {
		ControllerServer s = new ControllerServer(seedJson);
		s.server.start();
		return s;
	}

	public void stop() {
		server.stop(0);
	}

	private String base() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	/** The controller url of server n (1 to 3), ready for "method=...&..." to be appended. */
	public String url(int n) {
		return base() + "/s" + n + "/controller?dialerId=X&";
	}

	public String imageBaseUrl() {
		return base() + "/images/";
	}

	/** A server that is down answers every controller request with 503. */
	public synchronized void setDown(int n, boolean isDown) {
		down[n] = isDown;
	}

	/** Requests received for the method, those answered 503 included. */
	public synchronized int requests(String method) {
		Integer n = requests.get(method);
		return n == null ? 0 : n;
	}

	public synchronized double balance(String userid) {
		return users.get(userid).balance.doubleValue();
	}

	public synchronized void setReseller(String brand, String key, String value) {
		resellers.get(brand).addProperty(key, value);
	}

	private void handle(HttpExchange exchange) throws IOException {
		try {
			String path = exchange.getRequestURI().getPath();
			if (path.startsWith("/images/")) {
				byte[] png = image(path.substring("/images/".length()));
				if (png == null)
					send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
				else
					send(exchange, 200, "image/png", png);
				return;
			}
			int n = path.matches("/s[123]/controller") ? path.charAt(2) - '0' : 0;
			if (n == 0) {
				send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
				return;
			}
			Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
			String answer;
			synchronized (this) {
				String method = q.get("method");
				requests.merge(String.valueOf(method), 1, Integer::sum);
				if (down[n]) {
					send(exchange, 503, "text/plain", "Service unavailable".getBytes(StandardCharsets.UTF_8));
					return;
				}
				answer = answer(method, q);
			}
			if (answer == null)
				send(exchange, 400, "application/json; charset=utf-8",
						"{\"error_code\":\"1\",\"message\":\"Unknown method\"}".getBytes(StandardCharsets.UTF_8));
			else
				send(exchange, 200, "application/json; charset=utf-8", answer.getBytes(StandardCharsets.UTF_8));
		} finally {
			exchange.close();
		}
	}

	private static Map<String, String> query(String raw) {
		Map<String, String> q = new HashMap<>();
		if (raw == null)
			return q;
		for (String pair : raw.split("&")) {
			if (pair.isEmpty())
				continue;
			int eq = pair.indexOf('=');
			String key = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			q.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
		}
		return q;
	}

	/** The user of that brand with that id, or null. */
	private User user(String brand, String userid) {
		User u = userid == null ? null : users.get(userid);
		return u != null && u.brand.equals(brand) ? u : null;
	}

	private static String format(BigDecimal amount) {
		return amount.stripTrailingZeros().toPlainString();
	}

	private static String status(String status, String message) {
		JsonObject o = new JsonObject();
		o.addProperty("status", status);
		o.addProperty("message", message);
		return o.toString();
	}

	/** The JSON answer to the method, or null for a method the controller does not know. */
	private String answer(String method, Map<String, String> q) {
		String brand = q.get("apikey");
		JsonObject reseller = brand == null ? null : resellers.get(brand);
		User user = user(brand, q.get("userid"));
		JsonObject o = new JsonObject();
		switch (String.valueOf(method)) {
		case "getsettings":
			if (reseller == null) {
				o.addProperty("error_code", "1");
				return o.toString();
			}
			o.addProperty("error_code", "0");
			for (String field : RESELLER_FIELDS)
				o.addProperty(field, reseller.has(field) ? reseller.get(field).getAsString() : "");
			o.addProperty("switchip", o.get("ipswitch").getAsString());
			if (user != null)
				o.addProperty("balance", format(user.balance));
			return o.toString();
		case "securelogin":
		case "login":
			if (user == null || !user.password.equals(q.get("ps")))
				return status("failure", "Invalid user id or password");
			o.addProperty("status", "success");
			o.addProperty("balance", format(user.balance));
			return o.toString();
		case "getbalance":
			o.addProperty("balance", user == null ? "0" : format(user.balance));
			return o.toString();
		case "getnewip":
			if (reseller == null)
				o.addProperty("error_code", "1");
			else
				o.addProperty("ip", reseller.get("newip").getAsString());
			return o.toString();
		case "vouchertopup": {
			if (user == null)
				return status("failure", "Invalid user id");
			Voucher v = vouchers.get(q.get("pin"));
			if (v == null)
				return status("failure", "Invalid voucher");
			if (v.used)
				return status("failure", "Voucher already used");
			v.used = true;
			user.balance = user.balance.add(v.value);
			return status("success", "Voucher of " + format(v.value) + " added, balance " + format(user.balance));
		}
		case "transfer": {
			if (user == null)
				return status("failure", "Invalid user id");
			String destination = q.get("destination");
			User to = user(brand, destination);
			if (to == null || to == user)
				return status("failure", "Unknown destination");
			BigDecimal amount;
			try {
				amount = new BigDecimal(q.get("amount").trim());
			} catch (NumberFormatException | NullPointerException e) {
				return status("failure", "Invalid amount");
			}
			if (amount.signum() <= 0)
				return status("failure", "Invalid amount");
			if (user.balance.compareTo(amount) < 0)
				return status("failure", "Insufficient balance");
			user.balance = user.balance.subtract(amount);
			to.balance = to.balance.add(amount);
			return status("success", "Transferred " + format(amount) + " to " + destination);
		}
		case "getcalllog": {
			JsonArray calls = new JsonArray();
			if (user != null) {
				for (JsonElement e : user.calls) {
					JsonObject c = e.getAsJsonObject();
					JsonObject row = new JsonObject();
					row.addProperty("destination", c.get("destination").getAsString());
					row.addProperty("detail", c.get("detail").getAsString());
					row.addProperty("date", c.get("date").getAsString());
					row.addProperty("duration", c.get("duration").getAsString());
					calls.add(row);
				}
			}
			return calls.toString();
		}
		default:
			return null;
		}
	}

	/** A solid square PNG for "<brand>/<name>": the brand's action colour for its logo, else a colour from the name. */
	private synchronized byte[] image(String brandAndName) throws IOException {
		int slash = brandAndName.indexOf('/');
		if (slash < 0)
			return null;
		JsonObject reseller = resellers.get(brandAndName.substring(0, slash));
		String name = brandAndName.substring(slash + 1);
		if (reseller == null || name.isEmpty())
			return null;
		Color color;
		if (name.equals(reseller.get("image_logo").getAsString()))
			color = Color.decode(reseller.get("actioncolor").getAsString());
		else if (name.equals(reseller.get("image_url").getAsString()))
			color = new Color(name.hashCode() & 0xFFFFFF);
		else
			return null;
		BufferedImage img = new BufferedImage(IMAGE_SIZE, IMAGE_SIZE, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		g.setColor(color);
		g.fillRect(0, 0, IMAGE_SIZE, IMAGE_SIZE);
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		return out.toByteArray();
	}

	private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(code, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
