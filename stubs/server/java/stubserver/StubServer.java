/*
 * Stand-in for the backend of the charging-pile app (com.car.chargingpile).
 *
 * The real server cannot be reached, so this small HTTP server answers every endpoint the app
 * calls, with the JSON field names the app's beans read. Replies are computed from in-memory state
 * seeded from stubs/server/seed.json. Nothing is persisted; payments by WeChat or Alipay are never
 * completed (billing stand-in), payments from the account balance are real within this state.
 *
 * Only plain JDK (com.sun.net.httpserver) and Gson are used. It listens on 127.0.0.1 only.
 *
 *   java -cp <classes>:<gson jar> stubserver.StubServer [PORT|0] [SEED.json]
 *
 * The SMS and captcha codes it "sends" are printed on stdout, lines starting with "[SMS]" and
 * "[CAPTCHA]"; every request is logged there too unless -Dstubserver.quiet=true. In a test:
 *   StubServer s = StubServer.start(0); System.setProperty("chargingpile.server", s.getBaseUrl()); ... s.stop();
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class StubServer {

    private final HttpServer http;
    private final ExecutorService pool;
    final Backend backend;
    private final Map<String, Map<String, String>> lastParams = new java.util.concurrent.ConcurrentHashMap<>();

    private StubServer(HttpServer http, ExecutorService pool, Backend backend) {
        this.http = http;
        this.pool = pool;
        this.backend = backend;
    }

    /** Starts on 127.0.0.1:port (0 = any free port) with the default seed file. */
    public static StubServer start(int port) throws IOException {
        return start(port, null);
    }

    /** Starts with the given seed file; null looks for stubs/server/seed.json (see loadSeed). */
    public static StubServer start(int port, String seedPath) throws IOException {
        Backend backend = new Backend(loadSeed(seedPath));
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        ExecutorService pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        StubServer server = new StubServer(http, pool, backend);
        http.createContext("/", server::handle);
        http.setExecutor(pool);
        http.start();
        System.out.println("[stubserver] stand-in backend listening on http://127.0.0.1:" + server.getPort() + "/  (port "
                + server.getPort() + ", " + backend.endpointCount() + " API endpoints)");
        System.out.flush();
        return server;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** The address to give the app: -Dchargingpile.server=<this>. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Last SMS code issued to a phone (also printed on stdout), or null; for tests. */
    public String lastSmsCode(String phone) {
        return backend.lastSmsCode(phone);
    }

    /** Last captcha text issued for a uuid (also printed on stdout), or null; for tests. */
    public String captchaText(String uuid) {
        return backend.captchaText(uuid);
    }

    /** Parameters of the last request to a path such as "/api/users/user_recharge", or null; for tests. */
    public Map<String, String> lastParams(String path) {
        return lastParams.get(path);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0].trim()) : 8080;
        start(port, args.length > 1 ? args[1] : null);
    }

    // ---------------------------------------------------------------- seed

    /**
     * The seed comes from, in order: the path given, the system property stubserver.seed,
     * stubs/server/seed.json under the working directory (or one or two levels up), or a class path
     * resource /seed.json or /stubserver/seed.json.
     */
    static JsonObject loadSeed(String path) throws IOException {
        String[] candidates = {path, System.getProperty("stubserver.seed"), "stubs/server/seed.json",
                "../stubs/server/seed.json", "../../stubs/server/seed.json", "seed.json"};
        for (String c : candidates) {
            if (c != null && new File(c).isFile()) {
                try (Reader r = Files.newBufferedReader(new File(c).toPath(), StandardCharsets.UTF_8)) {
                    return new JsonParser().parse(r).getAsJsonObject();
                }
            }
        }
        for (String res : new String[]{"/seed.json", "/stubserver/seed.json"}) {
            InputStream in = StubServer.class.getResourceAsStream(res);
            if (in != null) {
                try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                    return new JsonParser().parse(r).getAsJsonObject();
                }
            }
        }
        throw new IOException("seed.json not found (give its path as 2nd argument or -Dstubserver.seed=...)");
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        Req req = null;
        try {
            req = Req.parse(ex);
            lastParams.put(req.path, req.params);
            reply = backend.dispatch(req);
        } catch (Throwable t) {
            t.printStackTrace();
            reply = Reply.json(backend.gson.toJson(Backend.err("500", "服务器内部错误: " + t)));
        }
        try {
            byte[] body = reply.body;
            ex.getResponseHeaders().set("Content-Type", reply.type);
            ex.sendResponseHeaders(reply.status, body.length == 0 ? -1 : body.length);
            if (body.length > 0) {
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(body);
                }
            }
        } finally {
            ex.close();
        }
        if (req != null && !req.path.startsWith("/img/") && !Boolean.getBoolean("stubserver.quiet")) {
            System.out.println("[stubserver] " + req.method + " " + req.path + " -> " + reply.note);
        }
    }

    /** What goes back: status, content type, bytes; note is for the log line. */
    static final class Reply {
        int status = 200;
        String type;
        byte[] body;
        String note = "";

        static Reply json(String json) {
            Reply r = new Reply();
            r.type = "application/json;charset=utf-8";
            r.body = json.getBytes(StandardCharsets.UTF_8);
            return r;
        }

        static Reply of(int status, String type, byte[] body) {
            Reply r = new Reply();
            r.status = status;
            r.type = type;
            r.body = body;
            r.note = String.valueOf(status);
            return r;
        }

        static Reply html(String title, String bodyHtml) {
            String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
                    + "content=\"width=device-width,initial-scale=1\"><title>" + esc(title) + "</title></head><body>"
                    + "<h2>" + esc(title) + "</h2>" + bodyHtml + "</body></html>";
            return of(200, "text/html;charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        }

        static String esc(String s) {
            return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        }
    }

    /** One uploaded multipart file. */
    static final class Part {
        String name;
        String filename;
        String contentType;
        byte[] data;
    }

    /**
     * A parsed request. params merges the query string, a form body and the top-level fields of a
     * JSON object body (as strings); json keeps the JSON body itself.
     */
    static final class Req {
        String method;
        String path;
        String base;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, Part> files = new LinkedHashMap<>();
        JsonElement json;
        String token;

        static Req parse(HttpExchange ex) throws IOException {
            Req r = new Req();
            r.method = ex.getRequestMethod();
            r.path = ex.getRequestURI().getPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            r.base = "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort()) + "/";
            r.token = ex.getRequestHeaders().getFirst("UserToken");
            parseForm(ex.getRequestURI().getRawQuery(), r.params);
            byte[] body = readAll(ex.getRequestBody());
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            ct = ct == null ? "" : ct.toLowerCase();
            if (body.length > 0) {
                String text = new String(body, StandardCharsets.UTF_8).trim();
                if (ct.contains("multipart/") || text.startsWith("--")) {
                    parseMultipart(body, ct, r);
                } else if (text.startsWith("{") || text.startsWith("[") || text.equals("null")) {
                    r.json = new JsonParser().parse(text);
                    if (r.json.isJsonObject()) {
                        for (Map.Entry<String, JsonElement> e : r.json.getAsJsonObject().entrySet()) {
                            JsonElement v = e.getValue();
                            if (v.isJsonPrimitive()) {
                                r.params.put(e.getKey(), v.getAsString());
                            } else if (!v.isJsonNull()) {
                                r.params.put(e.getKey(), v.toString());
                            }
                        }
                    }
                } else if (text.contains("=")) {
                    parseForm(text, r.params);
                }
            }
            return r;
        }

        String s(String k) {
            String v = params.get(k);
            return v == null ? "" : v.trim();
        }

        /** First non-empty of several parameter names. */
        String any(String... keys) {
            for (String k : keys) {
                if (!s(k).isEmpty()) {
                    return s(k);
                }
            }
            return "";
        }

        int i(String k, int def) {
            try {
                String v = s(k);
                return v.isEmpty() ? def : (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        double d(String k, double def) {
            try {
                String v = s(k);
                return v.isEmpty() ? def : Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        String abs(String path) {
            if (path == null || path.isEmpty() || path.startsWith("http://") || path.startsWith("https://")) {
                return path;
            }
            return base + (path.startsWith("/") ? path.substring(1) : path);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }

    static void parseForm(String raw, Map<String, String> into) throws UnsupportedEncodingException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            into.put(k, v);
        }
    }

    /** Splits a multipart/form-data body; files go to files, plain fields to params. */
    static void parseMultipart(byte[] body, String contentType, Req r) {
        String boundary = null;
        int bi = contentType.indexOf("boundary=");
        if (bi >= 0) {
            boundary = contentType.substring(bi + 9).split(";")[0].trim().replace("\"", "");
        } else {
            int eol = indexOf(body, "\r\n".getBytes(StandardCharsets.ISO_8859_1), 0);
            if (eol > 2) {
                boundary = new String(body, 2, eol - 2, StandardCharsets.ISO_8859_1);
            }
        }
        if (boundary == null) {
            return;
        }
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] crlf2 = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        for (int guard = 0; pos >= 0 && guard < 100; guard++) {
            int start = pos + delim.length;
            if (start + 2 > body.length || (body[start] == '-' && body[start + 1] == '-')) {
                break;
            }
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int headEnd = indexOf(body, crlf2, start);
            if (headEnd < 0 || headEnd > next) {
                pos = next;
                continue;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int dataStart = headEnd + 4;
            int dataEnd = Math.max(dataStart, next - 2);
            Part p = new Part();
            for (String line : head.split("\r\n")) {
                String low = line.toLowerCase();
                if (low.startsWith("content-disposition")) {
                    p.name = attr(line, "name");
                    p.filename = attr(line, "filename");
                } else if (low.startsWith("content-type")) {
                    p.contentType = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            p.data = new byte[dataEnd - dataStart];
            System.arraycopy(body, dataStart, p.data, 0, p.data.length);
            if (p.filename != null) {
                r.files.put(p.name == null ? "file" : p.name, p);
            } else if (p.name != null) {
                r.params.put(p.name, new String(p.data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attr(String line, String name) {
        String key = name + "=\"";
        int i = line.indexOf("; " + key);
        if (i < 0) {
            i = line.indexOf(";" + key);
            if (i < 0) {
                return null;
            }
            i += 1;
        } else {
            i += 2;
        }
        int s = i + key.length();
        int e = line.indexOf('"', s);
        return e < 0 ? line.substring(s) : line.substring(s, e);
    }

    static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- tiny PNG writer (no AWT)

    /** 3x5 bitmap digits for the captcha, one bit per pixel, rows top to bottom. */
    private static final int[] DIGITS = {0x7B6F, 0x2C97, 0x73E7, 0x73CF, 0x5BC9, 0x79CF, 0x79EF, 0x7249, 0x7BEF, 0x7BCF};

    /** A captcha image of the digits in text, with some noise; the seed makes the noise repeatable. */
    static byte[] captchaPng(String text, long seed) {
        int w = 120, h = 40, scale = 5;
        int[] px = new int[w * h];
        java.util.Random rnd = new java.util.Random(seed);
        for (int i = 0; i < px.length; i++) {
            px[i] = 0xF0F4FF - (rnd.nextInt(24) << 8);
        }
        for (int n = 0; n < text.length(); n++) {
            int glyph = DIGITS[(text.charAt(n) - '0') % 10];
            int ox = 12 + n * 26 + rnd.nextInt(5), oy = 4 + rnd.nextInt(8);
            int color = 0x203080 + rnd.nextInt(0x60) * 0x10000;
            for (int gy = 0; gy < 5; gy++) {
                for (int gx = 0; gx < 3; gx++) {
                    if ((glyph >> (14 - (gy * 3 + gx)) & 1) == 1) {
                        for (int y = 0; y < scale; y++) {
                            for (int x = 0; x < scale; x++) {
                                int X = ox + gx * scale + x, Y = oy + gy * scale + y;
                                if (X < w && Y < h) {
                                    px[Y * w + X] = color;
                                }
                            }
                        }
                    }
                }
            }
        }
        for (int i = 0; i < 150; i++) {
            px[rnd.nextInt(px.length)] = rnd.nextInt(0xFFFFFF);
        }
        return png(w, h, px);
    }

    /** A placeholder picture whose colours come from its name. */
    static byte[] placeholderPng(String name) {
        int w = 160, h = 120;
        int hash = name.hashCode();
        int c1 = 0x404040 | (hash & 0xBFBFBF), c2 = 0xFFFFFF - (c1 & 0x7F7F7F);
        int[] px = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                px[y * w + x] = ((x + y) / 16) % 2 == 0 ? c1 : c2;
            }
        }
        return png(w, h, px);
    }

    static byte[] png(int w, int h, int[] rgb) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < h; y++) {
                raw.write(0);
                for (int x = 0; x < w; x++) {
                    int p = rgb[y * w + x];
                    raw.write(p >> 16 & 0xFF);
                    raw.write(p >> 8 & 0xFF);
                    raw.write(p & 0xFF);
                }
            }
            Deflater def = new Deflater();
            def.setInput(raw.toByteArray());
            def.finish();
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            while (!def.finished()) {
                z.write(buf, 0, def.deflate(buf));
            }
            def.end();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            byte[] ihdr = {0, 0, (byte) (w >> 8), (byte) w, 0, 0, (byte) (h >> 8), (byte) h, 8, 2, 0, 0, 0};
            chunk(out, "IHDR", ihdr);
            chunk(out, "IDAT", z.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        int len = data.length;
        out.write(new byte[]{(byte) (len >>> 24), (byte) (len >>> 16), (byte) (len >>> 8), (byte) len});
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        out.write(new byte[]{(byte) (c >>> 24), (byte) (c >>> 16), (byte) (c >>> 8), (byte) c});
    }
}
