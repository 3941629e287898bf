// Stand-in for the resource service: serves tag resource pages, child tags and placeholder images from tags.json.
package resserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * GET /api/tag/getTagResourceList/{hashid}?page=P&pageSize=S : page P (from 1) of the tag's resources;
 * GET /api/tag/getChildTagAndResource/{hashid}?page=P&pageSize=S : page P of the tag's child tags;
 * both answer {"code":0,"msg":"success","data":[..]}, or {"code":404,"msg":..} for an unknown tag.
 * GET /img/{name}.png?w=W&h=H : a solid-colour PNG, its colour taken from the name.
 * A tag in tags.json has either "count" resources (named "name n", n from 1) or "children" tag ids.
 */
public class ResServer {

    private static final int WIDTH = 180;
    private static final int HEIGHT = 320;

    private final HttpServer mServer;
    private final Map<String, JsonObject> mTags = new HashMap<>();

    private ResServer(int port) throws IOException {
        JsonObject data = new Gson().fromJson(new InputStreamReader(
                ResServer.class.getResourceAsStream("tags.json"), StandardCharsets.UTF_8), JsonObject.class);
        for (JsonElement tag : data.getAsJsonArray("tags")) {
            mTags.put(tag.getAsJsonObject().get("hashid").getAsString(), tag.getAsJsonObject());
        }
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        mServer.createContext("/", this::handle);
        mServer.start();
    }

    /** Starts on the loopback address; port 0 takes a free port. */
    public static ResServer start(int port) throws IOException {
        return new ResServer(port);
    }

    public int getPort() {
        return mServer.getAddress().getPort();
    }

    /** The address to give StkResApi as system property stk.res.base. */
    public String baseUrl() {
        return "http://" + mServer.getAddress().getAddress().getHostAddress() + ":" + getPort();
    }

    public void stop() {
        mServer.stop(0);
    }

    /** Usage: ResServer [port]; prints the base address and serves until stopped. */
    public static void main(String[] args) throws IOException {
        ResServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stk.res.base=" + server.baseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        Map<String, String> query = query(uri.getRawQuery());
        String[] parts = uri.getPath().split("/");
        String path = uri.getPath();
        try {
            if (path.startsWith("/img/") && path.endsWith(".png")) {
                String name = path.substring(5, path.length() - 4);
                send(exchange, HttpURLConnection.HTTP_OK, "image/png", png(name, intOf(query, "w", WIDTH), intOf(query, "h", HEIGHT)));
            } else if (parts.length == 5 && parts[1].equals("api") && parts[2].equals("tag")
                    && (parts[3].equals("getTagResourceList") || parts[3].equals("getChildTagAndResource"))) {
                JsonObject answer = list(exchange, parts[3].equals("getChildTagAndResource"), parts[4],
                        intOf(query, "page", 1), intOf(query, "pageSize", 20));
                send(exchange, HttpURLConnection.HTTP_OK, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, HttpURLConnection.HTTP_NOT_FOUND, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (NumberFormatException e) {
            send(exchange, HttpURLConnection.HTTP_BAD_REQUEST, "text/plain", "bad number".getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonObject list(HttpExchange exchange, boolean children, String hashid, int page, int pageSize) {
        JsonObject tag = mTags.get(hashid);
        JsonObject answer = new JsonObject();
        if (tag == null || tag.has("children") != children) {
            answer.addProperty("code", 404);
            answer.addProperty("msg", "Unknown tag: " + hashid);
            return answer;
        }
        int total = children ? tag.getAsJsonArray("children").size() : tag.get("count").getAsInt();
        String host = "http://" + exchange.getRequestHeaders().getFirst("Host");
        JsonArray data = new JsonArray();
        for (int n = Math.max(0, (page - 1) * pageSize); n < Math.min(total, page * pageSize); n++) {
            JsonObject item = new JsonObject();
            if (children) {
                String childId = tag.getAsJsonArray("children").get(n).getAsString();
                item.addProperty("hashid", childId);
                item.addProperty("name", mTags.get(childId).get("name").getAsString());
            } else {
                String id = hashid + "-" + (n + 1);
                item.addProperty("url", host + "/img/" + id + ".png");
                item.addProperty("thumbUrl", host + "/img/" + id + ".png?w=" + WIDTH / 2 + "&h=" + HEIGHT / 2);
            }
            data.add(item);
        }
        answer.addProperty("code", 0);
        answer.addProperty("msg", "success");
        answer.add("data", data);
        return answer;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    map.put(pair.substring(0, eq), pair.substring(eq + 1));
                }
            }
        }
        return map;
    }

    private static int intOf(Map<String, String> query, String key, int def) {
        return query.containsKey(key) ? Integer.parseInt(query.get(key)) : def;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A width x height RGB PNG of one colour, its hue taken from the name. */
    static byte[] png(String name, int width, int height) throws IOException {
        int rgb = hue(((name.hashCode() * 0x9E3779B1) >>> 16) * 6 / 65536f);
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflater = new DeflaterOutputStream(raw)) {
            byte[] row = new byte[1 + width * 3];
            for (int x = 0; x < width; x++) {
                row[1 + x * 3] = (byte) (rgb >> 16);
                row[2 + x * 3] = (byte) (rgb >> 8);
                row[3 + x * 3] = (byte) rgb;
            }
            for (int y = 0; y < height; y++) {
                deflater.write(row);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(png);
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        DataOutputStream headerOut = new DataOutputStream(header);
        headerOut.writeInt(width);
        headerOut.writeInt(height);
        headerOut.write(new byte[]{8, 2, 0, 0, 0});
        chunk(out, "IHDR", header.toByteArray());
        chunk(out, "IDAT", raw.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return png.toByteArray();
    }

    /** A bright colour of hue h (0 to 6). */
    private static int hue(float h) {
        int hi = (int) h;
        int up = (int) (230 * (h - hi));
        int down = 230 - up;
        int[][] rgb = {{230, up, 0}, {down, 230, 0}, {0, 230, up}, {0, down, 230}, {up, 0, 230}, {230, 0, down}};
        int[] c = rgb[hi % 6];
        return (c[0] << 16) | (c[1] << 8) | c[2];
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        out.writeInt(data.length);
        out.write(typeBytes);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }
}
