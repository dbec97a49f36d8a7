/*
 * Stand-in for the servers the app talks to, which can't be had here: the app's feed
 * server (http://feeds.example/news_feeds.php, images_feeds.php, videos_feeds.php) and Twitter's
 * old v1 search API (http://search.twitter.com/search.json). For development and tests only.
 *
 * Run from the repo root:  java stubs/StubServer.java [DATA_DIR]      (DATA_DIR defaults to stubs)
 * Listens on 127.0.0.1:80 and prints "stub server ready". Point the host names at it with
 * -Djdk.net.hosts.file=stubs/hosts. JDK classes only.
 *
 * Data: DATA_DIR/news.tsv, images.tsv, videos.tsv, tweets.tsv, read again on every request.
 * One entry a line, tab-separated, first column the integer id; blank lines and lines starting
 * with '#' are skipped. Columns after the id:
 *   news.tsv    publishedDate  publisher  newsUrl  tbUrl  title  contentPreview
 *   images.tsv  lastUpdate  tbUrl  imageUrl
 *   videos.tsv  publishedDate  viewCount  author  videoUrl  tbUrl  title
 *   tweets.tsv  created_at (ISO instant, e.g. 2026-12-12T05:30:00Z)  from_user  from_user_id
 *               profile_image_url  text
 * Any path ending in .png answers a 48x48 PNG whose colour follows from the path.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

public class StubServer {
    static final String[] NEWS = {"publishedDate", "publisher", "newsUrl", "tbUrl", "title", "contentPreview"};
    static final String[] IMAGES = {"lastUpdate", "tbUrl", "imageUrl"};
    static final String[] VIDEOS = {"publishedDate", "viewCount", "author", "videoUrl", "tbUrl", "title"};
    static final String[] TWEETS = {"created_at", "from_user", "from_user_id", "profile_image_url", "text"};
    static final DateTimeFormatter TWITTER_DATE =
            DateTimeFormatter.ofPattern("EEE, dd MMM yyyy HH:mm:ss Z", Locale.US).withZone(ZoneOffset.UTC);
    static final Pattern HASHTAG = Pattern.compile("#([\\p{L}\\p{N}_]+)");
    static Path dir;

    public static void main(String[] args) throws IOException {
        System.setProperty("java.awt.headless", "true");
        dir = Path.of(args.length > 0 ? args[0] : "stubs");
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 80), 50);
        server.createContext("/", StubServer::handle);
        server.setExecutor(Executors.newFixedThreadPool(8));
        server.start();
        System.out.println("stub server ready");
    }

    static void handle(HttpExchange x) throws IOException {
        try {
            String path = x.getRequestURI().getPath();
            Map<String, String> p = params(x.getRequestURI().getRawQuery());
            if (!x.getRequestMethod().equals("GET")) send(x, 405, "text/plain", bytes("GET only\n"));
            else if (path.equals("/news_feeds.php")) feed(x, p, "news.tsv", NEWS, "news", "News");
            else if (path.equals("/images_feeds.php")) feed(x, p, "images.tsv", IMAGES, "images", "Image");
            else if (path.equals("/videos_feeds.php")) feed(x, p, "videos.tsv", VIDEOS, "videos", "Video");
            else if (path.equals("/search.json")) search(x, p);
            else if (path.endsWith(".png")) send(x, 200, "image/png", png(path));
            else send(x, 404, "text/plain", bytes("not found\n"));
        } catch (IllegalArgumentException e) { // bad number or bad %-escape in the query
            send(x, 400, "text/plain", bytes("bad request: " + e.getMessage() + "\n"));
        } catch (Exception e) {
            e.printStackTrace();
            send(x, 500, "text/plain", bytes("stub error: " + e + "\n"));
        } finally {
            x.close();
        }
    }

    /** news / images / videos: newest first, at most items, older than last<Word>Id, newer than latest<Word>Id. */
    static void feed(HttpExchange x, Map<String, String> p, String file, String[] cols, String prefix, String word)
            throws IOException {
        int items = Integer.parseInt(p.getOrDefault("items", "10"));
        long before = Long.parseLong(p.getOrDefault("last" + word + "Id", String.valueOf(Long.MAX_VALUE)));
        long after = Long.parseLong(p.getOrDefault("latest" + word + "Id", String.valueOf(Long.MIN_VALUE)));
        List<String> entries = new ArrayList<>();
        long newest = 0, oldest = 0;
        for (String[] r : rows(file, cols.length)) {
            long id = Long.parseLong(r[0]);
            if (id >= before || id <= after) continue;
            if (entries.size() >= items) break;
            if (entries.isEmpty()) newest = id;
            oldest = id;
            StringBuilder e = new StringBuilder("{");
            if (prefix.equals("news")) e.append("\"newsId\":").append(str(r[0])).append(',');
            for (int i = 0; i < cols.length; i++) {
                String v = cols[i].equals("viewCount") ? String.valueOf(Integer.parseInt(r[i + 1])) : str(r[i + 1]);
                e.append(i > 0 ? "," : "").append(str(cols[i])).append(':').append(v);
            }
            entries.add(e.append('}').toString());
        }
        String json = "{\"" + prefix + "Feed\":{\"itemsPerPage\":" + items + ",\"last" + word + "Id\":" + oldest
                + ",\"latest" + word + "Id\":" + newest
                + (entries.isEmpty() ? "" : ",\"" + prefix + "Entry\":[" + String.join(",", entries) + "]") + "}}";
        send(x, 200, "application/json; charset=utf-8", bytes(json));
    }

    /** Twitter v1 search: tweets a from:NAME term or a #tag of q matches, since_id < id <= max_id, newest first. */
    static void search(HttpExchange x, Map<String, String> p) throws IOException {
        long start = System.nanoTime();
        String q = p.getOrDefault("q", "");
        int rpp = Math.min(100, Integer.parseInt(p.getOrDefault("rpp", "15")));
        long sinceId = Long.parseLong(p.getOrDefault("since_id", "0"));
        long maxId = Long.parseLong(p.getOrDefault("max_id", String.valueOf(Long.MAX_VALUE)));
        Set<String> users = new HashSet<>(), tags = new HashSet<>();
        // Only from:NAME and #tag terms select tweets, and any other word in q is dropped, unlike
        // Twitter's search, which also matched plain words in the tweet text.
        for (String term : q.toLowerCase(Locale.ROOT).split("\\s+")) {
            if (term.startsWith("from:") && term.length() > 5) users.add(term.substring(5));
            else if (term.startsWith("#") && term.length() > 1) tags.add(term.substring(1));
        }
        List<String> results = new ArrayList<>();
        long top = sinceId;
        for (String[] r : rows("tweets.tsv", TWEETS.length)) {
            long id = Long.parseLong(r[0]);
            if (id <= sinceId || id > maxId || !(users.contains(r[2].toLowerCase(Locale.ROOT)) || hasTag(r[5], tags))) continue;
            if (results.size() >= rpp) break;
            if (results.isEmpty()) top = id;
            String text = r[5].replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"); // as Twitter sent it
            results.add("{\"id\":" + id + ",\"id_str\":" + str(r[0]) + ",\"from_user\":" + str(r[2])
                    + ",\"from_user_name\":" + str(r[2]) + ",\"from_user_id\":" + Long.parseLong(r[3])
                    + ",\"from_user_id_str\":" + str(r[3]) + ",\"to_user_id\":null,\"text\":" + str(text)
                    + ",\"profile_image_url\":" + str(r[4]) + ",\"created_at\":" + str(TWITTER_DATE.format(Instant.parse(r[1])))
                    + ",\"iso_language_code\":\"en\",\"source\":\"&lt;a href=&quot;http://feeds.example/&quot;&gt;web&lt;/a&gt;\""
                    + ",\"geo\":null,\"metadata\":{\"result_type\":\"recent\"}}");
        }
        String encQ = URLEncoder.encode(q, StandardCharsets.UTF_8);
        // The answer always says page 1, and a page parameter is ignored, unlike Twitter's v1
        // search, which could page back through older results.
        String json = "{\"results\":[" + String.join(",", results) + "],\"max_id\":" + top + ",\"max_id_str\":" + str("" + top)
                + ",\"since_id\":" + sinceId + ",\"since_id_str\":" + str("" + sinceId) + ",\"results_per_page\":" + rpp
                + ",\"page\":1,\"query\":" + str(encQ) + ",\"refresh_url\":" + str("?since_id=" + top + "&q=" + encQ)
                + ",\"completed_in\":" + String.format(Locale.ROOT, "%.3f", (System.nanoTime() - start) / 1e9) + "}";
        send(x, 200, "application/json; charset=utf-8", bytes(json));
    }

    static boolean hasTag(String text, Set<String> tags) {
        for (Matcher m = HASHTAG.matcher(text); m.find(); )
            if (tags.contains(m.group(1).toLowerCase(Locale.ROOT))) return true;
        return false;
    }

    /** A 48x48 PNG in one colour, the hue taken from the path so different pictures differ. */
    static byte[] png(String path) throws IOException {
        BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        int hue = (path.hashCode() * 0x9E3779B9) >>> 16; // mixed, so near paths get far hues
        int rgb = Color.HSBtoRGB(hue / 65536f, 0.55f, 0.85f);
        for (int yy = 0; yy < 48; yy++) for (int xx = 0; xx < 48; xx++) img.setRGB(xx, yy, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** Rows of DATA_DIR/file (id + n columns, missing columns ""), sorted newest (highest id) first. */
    static List<String[]> rows(String file, int n) throws IOException {
        List<String[]> rows = new ArrayList<>();
        for (String line : Files.readAllLines(dir.resolve(file), StandardCharsets.UTF_8)) {
            if (line.isBlank() || line.startsWith("#")) continue;
            String[] r = Arrays.copyOf(line.split("\t", n + 1), n + 1);
            for (int i = 0; i <= n; i++) r[i] = r[i] == null ? "" : r[i].strip();
            try { Long.parseLong(r[0]); rows.add(r); }
            catch (NumberFormatException e) { System.err.println(file + ": skipped line without an integer id: " + line); }
        }
        rows.sort((a, b) -> Long.compare(Long.parseLong(b[0]), Long.parseLong(a[0])));
        return rows;
    }

    static Map<String, String> params(String raw) {
        Map<String, String> p = new HashMap<>();
        if (raw != null) for (String kv : raw.split("&")) {
            if (kv.isEmpty()) continue;
            String[] a = kv.split("=", 2);
            p.put(URLDecoder.decode(a[0], StandardCharsets.UTF_8), a.length > 1 ? URLDecoder.decode(a[1], StandardCharsets.UTF_8) : "");
        }
        return p;
    }

    /** A JSON string literal. */
    static String str(String s) {
        StringBuilder b = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') b.append('\\').append(c);
            else if (c == '\n') b.append("\\n");
            else if (c == '\t') b.append("\\t");
            else if (c < 0x20 || c == 0x2028 || c == 0x2029) b.append(String.format("\\u%04x", (int) c));
            else b.append(c);
        }
        return b.append('"').toString();
    }

    static byte[] bytes(String s) { return s.getBytes(StandardCharsets.UTF_8); }

    static void send(HttpExchange x, int code, String type, byte[] body) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(code, body.length);
        try (OutputStream out = x.getResponseBody()) { out.write(body); }
    }
}
