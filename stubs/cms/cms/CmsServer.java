/*
 * Stand-in for the app's CMS servers (BaseUrls: api.media-portal.example:8201 and the upload
 * endpoint of rmt.media-portal.example:9091), which can't be had. It speaks HTTPS with the key the
 * build makes (target/cms.p12, see pom.xml), which the tests trust. Written from the app's own
 * calls: it issues the API token and refuses any other request whose apitoken is not
 * md5(time + token); it sends (logs) and checks verification codes, registers users (unique name
 * and phone) and logs them in; it keeps likes, collections, comments, history, reports and
 * uploads in memory; it serves home modules, contents (news, video, life, xwm), lives and circle
 * posts from a JSON data file (see sample.json beside it).
 * Start: CmsServer.start(dataFile) in-process, or java cms.CmsServer dataFile.
 */
package cms;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class CmsServer {
    public static final int[] PORTS = {8201, 9091};
    private static CmsServer instance;

    private final String token = md5(UUID.randomUUID().toString());
    private final Random random = new Random();
    private JsonObject data;
    private List<JsonObject> users;
    private List<JsonObject> comments;
    private final Map<String, String> codes = new HashMap<>();
    /**
     * "digg:userid", "fav:userid", "history:userid", "circledigg:userid" → content ids
     */
    private final Map<String, Set<Integer>> marks = new HashMap<>();
    private final List<Map<String, String>> reports = new ArrayList<>();
    private final List<Map<String, String>> uploads = new ArrayList<>();

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? args[0] : "stubs/cms/sample.json");
    }

    /**
     * Starts the server once per JVM and (re)loads its state from the data file.
     */
    public static synchronized CmsServer start(String dataFile) throws IOException {
        // Later calls keep the same listening servers and only reload state, so every test starts
        // from the data file with no codes, marks, reports or uploads left over.
        if (instance == null) {
            instance = new CmsServer();
            SSLContext tls = tls("target/cms.p12", "changeit".toCharArray());
            for (int port : PORTS) {
                // Each server listens on the loopback address only, so the stub is reachable just
                // from the same machine, and both ports share one handler and one state.
                HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
                server.setHttpsConfigurator(new HttpsConfigurator(tls));
                server.createContext("/", instance::handle);
                server.start();
            }
        }
        instance.load(dataFile);
        return instance;
    }

    private static SSLContext tls(String keyStore, char[] password) throws IOException {
        try (InputStream in = Files.newInputStream(Paths.get(keyStore))) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, password);
            KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            factory.init(keys, password);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(factory.getKeyManagers(), null, null);
            return context;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /**
     * The verification code last sent to this phone (what the user reads from the SMS).
     */
    public static synchronized String sentCode(String phone) {
        return instance.codes.get(phone);
    }

    private synchronized void load(String dataFile) throws IOException {
        // Users and comments are read back from the file on each load; registrations, comments and
        // hit counts made later live only in memory and are never written back.
        try (InputStreamReader reader = new InputStreamReader(Files.newInputStream(Paths.get(dataFile)), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(reader).getAsJsonObject();
        }
        users = objects(data, "users");
        comments = objects(data, "comments");
        codes.clear();
        marks.clear();
        reports.clear();
        uploads.clear();
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = params(exchange);
        // An optional leading v1_1/ is stripped, so "/v1_1/user/login" and "/user/login" reach the
        // same route.
        String path = exchange.getRequestURI().getPath().replaceFirst("^/(v1_1/)?", "");
        JsonObject result;
        synchronized (this) {
            result = route(path, params);
        }
        System.out.println("[cms] " + path + " " + params + " -> " + result.get("message"));
        byte[] body = result.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonObject route(String path, Map<String, String> p) {
        if (path.equals("apitoken/get")) {
            return result(1, "获取成功", "data", new JsonPrimitive(token));
        }
        // Every route except the token request is checked here. Because the check hashes
        // p.get("time") as text, a missing time is hashed as the string "null".
        if (!md5(p.get("time") + token).equals(p.get("apitoken"))) {
            return result(0, "apitoken错误", null, null);
        }
        JsonObject user = find(users, "id", p.get("userid"));
        switch (path) {
            case "user/getphonechecknum":
                return sendCode(p.get("phone"));
            case "user/validphone":
                return sendCode(p.get("target"));
            case "user/phoneregister":
                return register(p);
            case "user/login":
                return login(p.get("name"), p.get("pwd"));
            case "user/getuseragreement":
                return result(1, "", "content", data.get("agreement"));
            case "user/getuserprivacy":
                return result(1, "", "content", data.get("privacy"));
            case "index/colinfo":
                return result(1, "", "data", data.get("modules"));
            case "info/detail":
                return detail(p.get("id"), user);
            case "info/lifelist":
                return result(1, "", "data", infos("life", "catid", p.get("type")));
            case "live/list":
                return result(1, "", "data", filter(objects(data, "lives"), "type", p.get("type")));
            case "circle/list":
                return result(1, "", "data", circles(user));
            case "xwm/list":
                // Only xwm/list with a my parameter needs a logged-in user. Without one it falls
                // out of this switch and gets the login error below, as do any paths that are not
                // handled here.
                if (p.get("my") == null) {
                    return result(1, "", "data", "0".equals(p.get("catid")) ? infos("xwm", null, null) : infos("xwm", "catid", p.get("catid")));
                }
                if (user != null) {
                    return result(1, "", "data", infos("xwm", p.get("my"), p.get("userid")));
                }
        }
        if (user == null) {
            return result(0, "请先登录", null, null);
        }
        String userid = p.get("userid");
        switch (path) {
            case "info/digg":
                return toggle("digg:" + userid, p.get("id"), "点赞成功", "已取消点赞");
            case "info/fav":
                return toggle("fav:" + userid, p.get("id"), "收藏成功", "已取消收藏");
            case "circle/digg":
                return toggle("circledigg:" + userid, p.get("id"), "点赞成功", "已取消点赞");
            case "info/comment":
                JsonObject comment = new JsonObject();
                comment.addProperty("infoid", Integer.parseInt(p.get("id")));
                comment.addProperty("userid", user.get("id").getAsInt());
                comment.addProperty("username", user.get("name").getAsString());
                comment.addProperty("content", p.get("content"));
                comment.addProperty("time", System.currentTimeMillis() / 1000);
                comments.add(comment);
                return result(1, "评论成功", null, null);
            case "member/mylist":
                return result(1, "", "data", myList(p.get("type"), userid));
            case "member/delete":
                return delete(p.get("type"), userid, p.get("ids"));
            case "credit/get":
                return result(1, "", "data", withoutPassword(user));
            case "User_new/user_jubao":
                reports.add(p);
                return result(1, "举报成功，我们会尽快处理", null, null);
            case "Api/Ugc/manuscript_add_ugc":
                uploads.add(p);
                return result(1, "投稿成功，等待审核", null, null);
        }
        return result(0, "没有此接口", null, null);
    }

    private JsonObject sendCode(String phone) {
        if (phone == null || !phone.matches("\\d{11}")) {
            return result(0, "手机号码不正确", null, null);
        }
        // The six-digit code is only printed and stored, for example 42 becomes "000042"; tests
        // read it with sentCode instead of an SMS. A new request for the same phone replaces the
        // old code.
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("[cms] SMS to " + phone + ": 验证码 " + code);
        return result(1, "发送成功", null, null);
    }

    private JsonObject register(Map<String, String> p) {
        String phone = p.get("phone");
        if (p.get("code") == null || !p.get("code").equals(codes.get(phone))) {
            return result(0, "验证码错误", null, null);
        }
        if (find(users, "name", p.get("name")) != null) {
            return result(0, "用户名已存在", null, null);
        }
        if (find(users, "mobile", phone) != null) {
            return result(0, "该手机号已注册", null, null);
        }
        JsonObject user = new JsonObject();
        // A new user's id is one more than the highest existing id, or 1 when there are no users.
        user.addProperty("id", users.stream().mapToInt(u -> u.get("id").getAsInt()).max().orElse(0) + 1);
        user.addProperty("name", p.get("name"));
        user.addProperty("pwd", p.get("pwd"));
        user.addProperty("mobile", phone);
        user.addProperty("credit", 0);
        users.add(user);
        codes.remove(phone);
        return result(1, "注册成功", "data", withoutPassword(user));
    }

    private JsonObject login(String name, String pwd) {
        for (JsonObject user : users) {
            boolean named = user.get("name").getAsString().equals(name) || user.get("mobile").getAsString().equals(name);
            if (named && user.get("pwd").getAsString().equals(pwd)) {
                return result(1, "登录成功", "data", withoutPassword(user));
            }
        }
        return result(0, "用户名或密码错误", null, null);
    }

    private JsonObject detail(String id, JsonObject user) {
        JsonObject info = find(objects(data, "infos"), "id", id);
        if (info == null) {
            return result(0, "内容不存在", null, null);
        }
        // The hit count is raised on the loaded data itself, so later list and detail calls show
        // it until the next load.
        info.addProperty("hits", info.get("hits").getAsInt() + 1);
        JsonArray list = new JsonArray();
        for (JsonObject comment : comments) {
            if (comment.get("infoid").getAsString().equals(id)) {
                JsonObject row = new JsonObject();
                row.addProperty("id", list.size() + 1);
                row.add("title", comment.get("username"));
                row.add("des", comment.get("content"));
                row.add("time", comment.get("time"));
                list.add(row);
            }
        }
        JsonObject result = result(1, "", "data", withMarks(info, user));
        result.add("comments", list);
        if (user != null) {
            // Removing the id before adding it moves a re-read item to the end of the
            // insertion-ordered set, and myList walks that set backwards, so the most recent item
            // comes first.
            Set<Integer> history = marks("history:" + user.get("id").getAsString());
            history.remove(info.get("id").getAsInt());
            history.add(info.get("id").getAsInt());
        }
        return result;
    }

    private JsonObject withMarks(JsonObject info, JsonObject user) {
        JsonObject copy = info.deepCopy();
        int id = info.get("id").getAsInt();
        String userid = user == null ? "" : user.get("id").getAsString();
        copy.addProperty("isdigg", marks("digg:" + userid).contains(id) ? 1 : 0);
        copy.addProperty("isfav", marks("fav:" + userid).contains(id) ? 1 : 0);
        return copy;
    }

    private JsonArray circles(JsonObject user) {
        JsonArray list = new JsonArray();
        String userid = user == null ? "" : user.get("id").getAsString();
        for (JsonObject circle : objects(data, "circles")) {
            JsonObject copy = circle.deepCopy();
            int id = circle.get("id").getAsInt();
            copy.addProperty("isdigg", marks("circledigg:" + userid).contains(id) ? 1 : 0);
            // The like total is the count from the file plus one for each user whose circle-like
            // set holds this post.
            copy.addProperty("diggs", circle.get("diggs").getAsInt() + count("circledigg:", id));
            list.add(copy);
        }
        return list;
    }

    private JsonObject toggle(String key, String id, String on, String off) {
        Set<Integer> set = marks(key);
        Integer contentId = Integer.valueOf(id);
        if (set.remove(contentId)) {
            return result(1, off, null, null);
        }
        set.add(contentId);
        return result(1, on, null, null);
    }

    private JsonArray myList(String type, String userid) {
        JsonArray list = new JsonArray();
        if ("comment".equals(type)) {
            Map<Integer, JsonObject> latest = new HashMap<>();
            for (JsonObject comment : comments) {
                if (comment.get("userid").getAsString().equals(userid)) {
                    JsonObject info = find(objects(data, "infos"), "id", comment.get("infoid").getAsString()).deepCopy();
                    info.add("des", comment.get("content"));
                    latest.remove(info.get("id").getAsInt());
                    latest.put(info.get("id").getAsInt(), info);
                }
            }
            latest.values().forEach(list::add);
            return list;
        }
        List<Integer> ids = new ArrayList<>(marks(markType(type) + ":" + userid));
        for (int i = ids.size() - 1; i >= 0; i--) {
            list.add(find(objects(data, "infos"), "id", String.valueOf(ids.get(i))));
        }
        return list;
    }

    private JsonObject delete(String type, String userid, String ids) {
        List<Integer> removed = new ArrayList<>();
        for (String id : ids.split(",")) {
            removed.add(Integer.valueOf(id.trim()));
        }
        if ("comment".equals(type)) {
            comments.removeIf(c -> c.get("userid").getAsString().equals(userid) && removed.contains(c.get("infoid").getAsInt()));
        } else {
            marks(markType(type) + ":" + userid).removeAll(removed);
        }
        return result(1, "删除成功", null, null);
    }

    private static String markType(String type) {
        return "collect".equals(type) ? "fav" : "zan".equals(type) ? "digg" : "history";
    }

    /**
     * Contents of a kind, where field (catid, or apply/service/join holding user ids) matches value.
     */
    private JsonArray infos(String kind, String field, String value) {
        JsonArray list = new JsonArray();
        for (JsonObject info : objects(data, "infos")) {
            if (info.get("kind").getAsString().equals(kind) && (field == null || holds(info.get(field), value))) {
                list.add(info);
            }
        }
        return list;
    }

    private static boolean holds(JsonElement element, String value) {
        if (element == null || !element.isJsonArray()) {
            return element != null && element.getAsString().equals(value);
        }
        for (JsonElement item : element.getAsJsonArray()) {
            if (item.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    private Set<Integer> marks(String key) {
        return marks.computeIfAbsent(key, k -> new LinkedHashSet<>());
    }

    private int count(String prefix, int id) {
        int count = 0;
        for (Map.Entry<String, Set<Integer>> entry : marks.entrySet()) {
            if (entry.getKey().startsWith(prefix) && entry.getValue().contains(id)) {
                count++;
            }
        }
        return count;
    }

    private static JsonObject withoutPassword(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("pwd");
        return copy;
    }

    private static JsonObject result(int status, String message, String key, JsonElement value) {
        JsonObject result = new JsonObject();
        result.addProperty("status", status);
        result.addProperty("message", message);
        if (key != null) {
            result.add(key, value);
        }
        return result;
    }

    private static List<JsonObject> objects(JsonObject data, String key) {
        List<JsonObject> list = new ArrayList<>();
        if (data.has(key)) {
            data.getAsJsonArray(key).forEach(e -> list.add(e.getAsJsonObject()));
        }
        return list;
    }

    private static JsonArray filter(List<JsonObject> list, String field, String value) {
        JsonArray out = new JsonArray();
        for (JsonObject item : list) {
            if (item.has(field) && item.get(field).getAsString().equals(value)) {
                out.add(item);
            }
        }
        return out;
    }

    private static JsonObject find(List<JsonObject> list, String field, String value) {
        for (JsonObject item : list) {
            if (value != null && item.has(field) && item.get(field).getAsString().equals(value)) {
                return item;
            }
        }
        return null;
    }

    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        decode(exchange.getRequestURI().getRawQuery(), params);
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/form-data")) {
            // Parts are split on the boundary and read as text. Each value runs from the blank
            // line after the part's headers up to its last CRLF, so binary file parts are kept
            // only as decoded text.
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
            for (String part : body.split(Pattern.quote(boundary))) {
                int nameAt = part.indexOf("name=\"");
                int valueAt = part.indexOf("\r\n\r\n");
                if (nameAt >= 0 && valueAt >= 0) {
                    params.put(part.substring(nameAt + 6, part.indexOf('"', nameAt + 6)), part.substring(valueAt + 4, part.lastIndexOf("\r\n")));
                }
            }
        } else {
            decode(body, params);
        }
        return params;
    }

    private static void decode(String query, Map<String, String> params) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static String md5(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
