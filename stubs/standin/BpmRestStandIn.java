package standin;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.codec.digest.HmacAlgorithms;
import org.apache.commons.codec.digest.HmacUtils;

/**
 * STAND-IN for the BPM REST server, which cannot be had here: a small in-memory JSON store over
 * HTTP, for running the client library, Dump and the tests on this machine. It is not the real
 * server. Items are JSON objects stored by their path after ".../service/"; an item's collection
 * is its path less the last segment. Every request must carry a "sign" header, the HMAC-SHA1 of
 * "http://" + Host + request path + Operator + tenant, keyed with the client token. A filter
 * excludes an item that lacks a filtered field unless no item of its collection has that field,
 * and a multipart body, posted or put, is stored as its content type and byte count.
 *
 * Run: BpmRestStandIn PORT CLIENT_TOKEN [SEED_FILE]; without a seed file the bpm-seed.json of the
 * class path is loaded.
 */
public class BpmRestStandIn {

	private static final String SERVICE = "/service/";
	private static final String[] PAGING = { "start", "size", "sort", "order" };

	private final ObjectMapper mapper = new ObjectMapper();
	private final Map<String, ObjectNode> items = new LinkedHashMap<>();
	private final String clientToken;
	private HttpServer server;

	public BpmRestStandIn(String clientToken, JsonNode seed) {
		this.clientToken = clientToken;
		Iterator<Map.Entry<String, JsonNode>> it = seed.fields();
		while (it.hasNext()) {
			Map.Entry<String, JsonNode> entry = it.next();
			items.put(entry.getKey(), (ObjectNode) entry.getValue());
		}
	}

	public static JsonNode defaultSeed() throws IOException {
		try (InputStream in = BpmRestStandIn.class.getClassLoader().getResourceAsStream("bpm-seed.json")) {
			return new ObjectMapper().readTree(in);
		}
	}

	public static void main(String[] args) throws IOException {
		JsonNode seed = args.length > 2 ? new ObjectMapper().readTree(new File(args[2])) : defaultSeed();
		BpmRestStandIn standIn = new BpmRestStandIn(args[1], seed);
		standIn.start(Integer.parseInt(args[0]));
		System.out.println("BPM REST stand-in listening on port " + standIn.getPort());
	}

	public void start(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private synchronized void handle(HttpExchange exchange) throws IOException {
		String method = exchange.getRequestMethod();
		String rawPath = exchange.getRequestURI().getRawPath();
		int status;
		byte[] answer;
		String contentType = "application/json;charset=utf-8";
		byte[] body = readAll(exchange.getRequestBody());
		if (!signed(exchange)) {
			status = 403;
			answer = "Forbidden! token error".getBytes(StandardCharsets.UTF_8);
			contentType = "text/plain;charset=utf-8";
		} else {
			JsonNode result;
			try {
				String path = servicePath(rawPath);
				Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
				String requestType = exchange.getRequestHeaders().getFirst("Content-Type");
				Answer a = serve(method, path, query, body, requestType);
				status = a.status;
				result = a.node;
			} catch (JsonProcessingException e) {
				status = 500;
				result = error(e.toString());
			} catch (NotFound e) {
				status = 404;
				result = error(e.getMessage());
			}
			answer = result == null ? null : mapper.writeValueAsBytes(result);
		}
		System.out.println(method + " " + rawPath + " " + status);
		exchange.getResponseHeaders().set("Content-Type", contentType);
		exchange.sendResponseHeaders(status, answer == null ? -1 : answer.length);
		if (answer != null) {
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(answer);
			}
		}
		exchange.close();
	}

	private boolean signed(HttpExchange exchange) {
		String sign = exchange.getRequestHeaders().getFirst("sign");
		String data = "http://" + header(exchange, "Host") + exchange.getRequestURI().getRawPath()
				+ header(exchange, "Operator") + header(exchange, "tenant");
		return sign != null && sign.equals(new HmacUtils(HmacAlgorithms.HMAC_SHA_1, clientToken).hmacHex(data));
	}

	private static String header(HttpExchange exchange, String name) {
		String value = exchange.getRequestHeaders().getFirst(name);
		return value == null ? "" : value;
	}

	private Answer serve(String method, String path, Map<String, String> query, byte[] body, String requestType)
			throws IOException, NotFound {
		String last = path.substring(path.lastIndexOf('/') + 1);
		String parent = parentOf(path);
		ObjectNode item = items.get(path);
		switch (method) {
		case "GET":
			if (item != null) {
				return new Answer(200, item);
			}
			if (!hasItemsUnder(path)) {
				throw new NotFound(path);
			}
			ObjectNode filter = mapper.valueToTree(query);
			filter.remove("param");
			return new Answer(200, list(path, filter));
		case "POST":
			ObjectNode upload = upload(requestType, body);
			if (upload != null) {
				return new Answer(201, create(path, upload));
			}
			ObjectNode object = parseObject(body);
			if (last.startsWith("query")) {
				return new Answer(200, list(parent, object));
			}
			if (last.startsWith("batch")) {
				ArrayNode stored = mapper.createArrayNode();
				for (JsonNode element : object.path("reuqestBody")) {
					stored.add(create(parent, ((ObjectNode) element).deepCopy()));
				}
				return new Answer(200, stored);
			}
			if (item != null) {
				item.setAll(object);
				return new Answer(200, item);
			}
			return new Answer(201, create(path, object));
		case "PUT":
			if (item == null) {
				throw new NotFound(path);
			}
			int revision = item.path("revision").asInt();
			ObjectNode replacement = upload(requestType, body);
			item.setAll(replacement != null ? replacement : parseObject(body));
			item.put("revision", revision + 1);
			return new Answer(200, item);
		case "DELETE":
			if (item != null) {
				items.keySet().removeIf(key -> key.equals(path) || key.startsWith(path + "/"));
				return new Answer(204, null);
			}
			if (query.isEmpty()) {
				throw new NotFound(path);
			}
			ObjectNode match = mapper.valueToTree(query);
			items.keySet().removeAll(matching(path, match));
			return new Answer(204, null);
		default:
			throw new NotFound(method + " " + path);
		}
	}

	/**
	 * A new item in the collection; its id is the body's id, else its code, else a new UUID.
	 */
	private ObjectNode create(String collection, ObjectNode item) {
		String id = text(item, "id") != null ? text(item, "id") : text(item, "code");
		if (id == null) {
			id = UUID.randomUUID().toString();
		}
		item.put("id", id);
		item.put("revision", 1);
		items.put(collection + "/" + id, item);
		return item;
	}

	/**
	 * A multipart body as an item holding its content type and byte count; null for any other body.
	 */
	private ObjectNode upload(String requestType, byte[] body) {
		if (requestType == null || !requestType.startsWith("multipart/")) {
			return null;
		}
		ObjectNode upload = mapper.createObjectNode();
		upload.put("contentType", requestType);
		upload.put("size", body.length);
		return upload;
	}

	/**
	 * The paths of the collection's items whose fields equal each non-null scalar field of the
	 * filter, the paging fields aside. An item that lacks a filtered field is excluded, unless no
	 * item of the collection has that field: such a field is ignored.
	 */
	private List<String> matching(String collection, ObjectNode filter) {
		Map<String, ObjectNode> members = new LinkedHashMap<>();
		for (Map.Entry<String, ObjectNode> entry : items.entrySet()) {
			if (parentOf(entry.getKey()).equals(collection)) {
				members.put(entry.getKey(), entry.getValue());
			}
		}
		List<String> found = new ArrayList<>();
		for (Map.Entry<String, ObjectNode> member : members.entrySet()) {
			if (matches(member.getValue(), filter, members.values())) {
				found.add(member.getKey());
			}
		}
		return found;
	}

	private ObjectNode list(String collection, ObjectNode filter) {
		List<ObjectNode> found = new ArrayList<>();
		for (String path : matching(collection, filter)) {
			found.add(items.get(path));
		}
		String sort = filter.path("sort").asText(null);
		if (sort != null) {
			Comparator<ObjectNode> bySort = Comparator.comparing(n -> n.path(sort).asText(""));
			found.sort("desc".equalsIgnoreCase(filter.path("order").asText()) ? bySort.reversed() : bySort);
		}
		int start = Math.min(filter.path("start").asInt(0), found.size());
		int size = filter.hasNonNull("size") ? filter.path("size").asInt() : found.size();
		List<ObjectNode> page = found.subList(start, Math.min(found.size(), start + size));
		ObjectNode result = mapper.createObjectNode();
		result.putArray("data").addAll(page);
		result.put("total", found.size());
		result.put("start", start);
		result.put("size", page.size());
		return result;
	}

	private static boolean matches(ObjectNode item, ObjectNode filter, Collection<ObjectNode> members) {
		Iterator<Map.Entry<String, JsonNode>> it = filter.fields();
		while (it.hasNext()) {
			Map.Entry<String, JsonNode> field = it.next();
			String name = field.getKey();
			JsonNode value = field.getValue();
			if (Arrays.asList(PAGING).contains(name) || !value.isValueNode() || value.isNull()) {
				continue;
			}
			if (!item.has(name)) {
				if (members.stream().anyMatch(member -> member.has(name))) {
					return false;
				}
				continue;
			}
			if (!item.get(name).asText().equals(value.asText())) {
				return false;
			}
		}
		return true;
	}

	private static String text(ObjectNode item, String field) {
		JsonNode value = item.get(field);
		return value == null || value.isNull() || value.asText().isEmpty() ? null : value.asText();
	}

	private boolean hasItemsUnder(String path) {
		for (String key : items.keySet()) {
			if (key.startsWith(path + "/")) {
				return true;
			}
		}
		return false;
	}

	private static String parentOf(String path) {
		int slash = path.lastIndexOf('/');
		return slash < 0 ? "" : path.substring(0, slash);
	}

	private ObjectNode parseObject(byte[] body) throws IOException {
		JsonNode node = body.length == 0 ? mapper.createObjectNode() : mapper.readTree(body);
		if (!node.isObject()) {
			throw new JsonParseException(null, "the body is not a JSON object");
		}
		return (ObjectNode) node;
	}

	private ObjectNode error(String message) {
		ObjectNode node = mapper.createObjectNode();
		node.put("exception", message);
		return node;
	}

	private static String servicePath(String rawPath) throws NotFound {
		int index = rawPath.indexOf(SERVICE);
		if (index < 0) {
			throw new NotFound(rawPath);
		}
		String path = decode(rawPath.substring(index + SERVICE.length()));
		return path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
	}

	private static Map<String, String> parseQuery(String rawQuery) {
		Map<String, String> query = new LinkedHashMap<>();
		if (rawQuery != null && !rawQuery.isEmpty()) {
			for (String pair : rawQuery.split("&")) {
				int eq = pair.indexOf('=');
				query.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
			}
		}
		return query;
	}

	private static String decode(String value) {
		try {
			return URLDecoder.decode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int n;
		while ((n = in.read(buffer)) > 0) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}

	private static class Answer {
		final int status;
		final JsonNode node;

		Answer(int status, JsonNode node) {
			this.status = status;
			this.node = node;
		}
	}

	private static class NotFound extends Exception {
		private static final long serialVersionUID = 1L;

		NotFound(String path) {
			super("No item at " + path);
		}
	}
}
