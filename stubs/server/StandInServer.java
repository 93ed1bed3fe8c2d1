// Stand-in for the app's backend server (Api.kt endpoints, COS object store); run: java stubs/server/StandInServer.java [port]
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.stream.Collectors;

@SuppressWarnings({"unchecked", "rawtypes"})
public class StandInServer {
    static final SecureRandom RND = new SecureRandom();
    static final DateTimeFormatter FMT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final Object LOCK = new Object();
    static final Map<String, String> EV = Map.ofEntries(Map.entry("DYCTXXQZL", "blind"), Map.entry("DYCFBGCWSP", "video"),
            Map.entry("FBZP", "video"), Map.entry("DYCGZTR", "follow"), Map.entry("GZTR", "follow"), Map.entry("DYCDPTR", "comment"),
            Map.entry("PLTR", "comment"), Map.entry("DYCDZTR", "like"), Map.entry("DZZP", "like"), Map.entry("GKSP", "watch"),
            Map.entry("YQHY", "invite"));
    static Map<String, Object> D;
    static String BASE, MSG;
    static int seq = 1000;
    static final Map<Integer, User> users = new LinkedHashMap<>();
    static final Map<String, Integer> tokens = new HashMap<>();
    static final Map<String, long[]> sms = new HashMap<>();
    static final Map<String, Long> cosTokens = new HashMap<>();
    static final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    static final Map<String, String> types = new ConcurrentHashMap<>();
    static final List<Video> videos = new ArrayList<>();
    static final List<Comment> comments = new ArrayList<>();
    static final List<int[]> follows = new ArrayList<>();
    static final Map<Integer, Card> cards = new LinkedHashMap<>();
    static final List<Object[]> views = new ArrayList<>(), gifts = new ArrayList<>();
    static final List<Map<String, Object>> reports = new ArrayList<>();
    static final Map<String, Map<Integer, long[]>> members = new HashMap<>();
    static final Map<String, Map<String, Object>> SUB = new LinkedHashMap<>();
    static final Map<String, String> KIND = new HashMap<>();

    static class User {
        int id, age, gender = -1, beans, flowers;
        String phone, pass, openId = "", name = "", image = "", intro = "", province = "", city = "", time = now(), invite, imSig = hex(24);
        Integer inviter;
        long head;
        double lat, lng;
        boolean pos;
        final Set<Integer> unlocked = new HashSet<>();
        final Map<String, String[]> tasks = new HashMap<>();
        final List<Object[]> earn = new ArrayList<>(), headEarn = new ArrayList<>(), wds = new ArrayList<>();
        final Map<String, long[]> income = new HashMap<>();
        final List<Map<String, Object>> msgs = new ArrayList<>();
        String im() { return "im" + id; }
        boolean complete() { return !name.isEmpty() && !image.isEmpty() && gender >= 0 && age > 0; }
    }

    static class Video {
        int id, owner, plays;
        long at = System.currentTimeMillis();
        String title, url, cover, topic, cat, province, city, area, time = now();
        final Set<Integer> likes = new LinkedHashSet<>();
    }

    static class Comment { int id, video, user; String content, time = now(); }

    static class Card { int user; Map<String, String> f; boolean open = true; String time = now(); long at = System.currentTimeMillis(); }

    static class Err extends RuntimeException {
        final int code; Object data;
        Err(int c, String m) { super(m, null, false, false); code = c; }
    }

    static class Q {
        final Map<String, String> p = new HashMap<>();
        String token;
        String s(String k) { String v = p.get(k); return v == null ? "" : v; }
        int i(String k, int d) { try { return Integer.parseInt(s(k).trim()); } catch (Exception e) { return d; } }
        double d(String k) { try { return Double.parseDouble(s(k).trim()); } catch (Exception e) { return 0; } }
    }

    public static void main(String[] a) throws Exception {
        int port = a.length > 0 ? Integer.parseInt(a[0]) : Integer.getInteger("im.port", 8686);
        D = (Map<String, Object>) new JR(Files.readString(dataFile())).v();
        for (Map.Entry<String, Object> e : dm("taskInfo").entrySet())
            for (Object g : (List) e.getValue()) for (Object t : (List) ((Map) g).get("list")) sub((Map) t, "novice", e.getKey());
        for (Object b : (List) ((Map) dm("boards").get("head")).get("list")) {
            Map bm = (Map) b;
            Object l = dm("headTaskInfo").get(str(bm, "taskId"));
            if (l != null) for (Object t : (List) l) sub((Map) t, "PTRW".equals(str(bm, "nameAbbreviation")) ? "novice" : "head", str(bm, "taskId"));
        }
        HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 64);
        s.createContext("/", StandInServer::handle);
        s.setExecutor(Executors.newFixedThreadPool(8));
        s.start();
        port = s.getAddress().getPort();
        BASE = "http://127.0.0.1:" + port + "/";
        System.out.println("StandInServer listening on " + BASE);
    }

    static void sub(Map t, String kind, String pid) { t.put("pid", pid); SUB.put(str(t, "taskId"), t); KIND.put(str(t, "taskId"), kind); }

    static Path dataFile() {
        String p = System.getProperty("im.data");
        if (p != null) return Path.of(p);
        for (String t : System.getProperty("sun.java.command", "").split(" "))
            if (t.endsWith(".java") && Files.exists(Path.of(t).resolveSibling("data.json"))) return Path.of(t).resolveSibling("data.json");
        return Files.exists(Path.of("stubs/server/data.json")) ? Path.of("stubs/server/data.json") : Path.of("data.json");
    }

    static void handle(HttpExchange x) {
        try (x) {
            String path = x.getRequestURI().getRawPath().replaceAll("/{2,}", "/");
            if (path.startsWith("/cos/")) { cos(x, path); return; }
            Q q = new Q();
            form(q.p, x.getRequestURI().getRawQuery());
            String ct = x.getRequestHeaders().getFirst("Content-Type");
            String body = new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (ct == null || ct.contains("form")) form(q.p, body);
            q.token = x.getRequestHeaders().getFirst("token");
            String p = path.replaceFirst("^/+", "");
            Object r;
            synchronized (LOCK) {
                if (p.equals("list/videoList")) r = videos.stream().map(v -> v.url).collect(Collectors.toList());
                else {
                    MSG = "ok";
                    try { Object d = api(p, q); r = M("code", 0, "msg", MSG, "data", d); }
                    catch (Err e) { r = M("code", e.code, "msg", e.getMessage(), "data", e.data); }
                    catch (RuntimeException e) { e.printStackTrace(); r = M("code", 1, "msg", "参数错误", "data", null); }
                }
            }
            send(x, 200, json(r).getBytes(StandardCharsets.UTF_8), "application/json;charset=utf-8");
        } catch (Exception e) { e.printStackTrace(); }
    }

    static void send(HttpExchange x, int st, byte[] b, String type) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(st, b.length == 0 ? -1 : b.length);
        if (b.length > 0) x.getResponseBody().write(b);
    }

    static void form(Map<String, String> m, String s) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            m.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    // Objects are kept in memory under the full request path /cos/<bucket>/<key>, so they are gone
    // after a restart. COS keeps them and addresses the bucket through the host name.
    static void cos(HttpExchange x, String path) throws IOException {
        String m = x.getRequestMethod();
        String[] seg = path.split("/", 4);
        String json = "application/json;charset=utf-8";
        // POST is handled like PUT and stores the raw request body, whereas COS POST Object takes
        // a multipart form upload with a policy.
        if (m.equals("PUT") || m.equals("POST")) {
            String tok = x.getRequestHeaders().getFirst("x-cos-security-token");
            // maxBytes defaults to 104857600 bytes (100 MiB), far below the 5 GB one COS PUT may
            // carry.
            long max = num(dm("cos"), "maxBytes", 104857600);
            Long exp;
            synchronized (LOCK) { exp = tok == null ? null : cosTokens.get(tok); }
            int st = 200;
            Map r;
            // Upload access depends only on x-cos-security-token being a token issued by
            // getTemporaryKey that has not expired. COS also checks a signed Authorization header
            // made with the secret key, and this code never reads one.
            if (exp == null || exp < System.currentTimeMillis()) { st = 403; r = M("code", 1, "msg", "无效或过期的临时密钥", "data", null); }
            else if (seg.length < 4 || seg[3].isEmpty() || !seg[2].equals(str(dm("cos"), "bucket"))) { st = 404; r = M("code", 1, "msg", "存储桶或对象名错误", "data", null); }
            else {
                byte[] b = x.getRequestBody().readNBytes((int) max + 1);
                if (b.length > max) { st = 413; r = M("code", 1, "msg", "文件过大", "data", null); }
                else {
                    objects.put(path, b);
                    String ct = x.getRequestHeaders().getFirst("Content-Type");
                    // A Content-Type containing form or octet is replaced by a guess from the file
                    // extension, whereas COS keeps the type it is sent.
                    types.put(path, ct != null && !ct.contains("form") && !ct.contains("octet") ? ct : guess(path));
                    byte[] md = digest("MD5", b);
                    x.getResponseHeaders().set("ETag", "\"" + hex(md) + "\"");
                    r = M("code", 0, "msg", "ok", "data", BASE + path.substring(1));
                }
            }
            // Both errors and successes come back as JSON code/msg objects, with the object's URL
            // in data on success. COS answers errors with XML and a successful PUT with an empty
            // body.
            send(x, st, json(r).getBytes(StandardCharsets.UTF_8), json);
            return;
        }
        byte[] b = objects.get(path);
        if (b == null) { send(x, 404, new byte[0], "text/plain"); return; }
        x.getResponseHeaders().set("Accept-Ranges", "bytes");
        int from = 0, to = b.length - 1;
        String rg = x.getRequestHeaders().getFirst("Range");
        boolean part = rg != null && rg.matches("bytes=\\d*-\\d*") && b.length > 0;
        if (part) {
            String[] fr = rg.substring(6).split("-", -1);
            if (fr[0].isEmpty()) from = Math.max(0, b.length - Integer.parseInt(fr[1]));
            else { from = Integer.parseInt(fr[0]); if (!fr[1].isEmpty()) to = Math.min(to, Integer.parseInt(fr[1])); }
            if (from > to) { x.getResponseHeaders().set("Content-Range", "bytes */" + b.length); send(x, 416, new byte[0], "text/plain"); return; }
            x.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + b.length);
        }
        x.getResponseHeaders().set("Content-Type", types.getOrDefault(path, "application/octet-stream"));
        if (m.equals("HEAD")) { x.getResponseHeaders().set("Content-Length", "" + b.length); x.sendResponseHeaders(200, -1); return; }
        x.sendResponseHeaders(part ? 206 : 200, to - from + 1 == 0 ? -1 : to - from + 1);
        x.getResponseBody().write(b, from, to - from + 1);
    }

    static String guess(String p) {
        String l = p.toLowerCase();
        return l.endsWith(".png") ? "image/png" : l.endsWith(".jpg") || l.endsWith(".jpeg") ? "image/jpeg" : l.endsWith(".gif") ? "image/gif"
                : l.endsWith(".webp") ? "image/webp" : l.endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
    }

    static Object api(String p, Q q) {
        switch (p) {
            case "get/version": { Map v = dm("version"); return M("version", num(v, "version", 1), "log", str(v, "log"), "url", str(v, "url")); }
            case "topic/list": return dl("topics").stream().map(t -> { Map m = (Map) t; return M("id", str(m, "id"), "danceName", str(m, "danceName"), "insertTime", str(m, "insertTime"), "category", num(m, "category", 0)); }).collect(Collectors.toList());
            case "receive/rule": return dl("withdrawalTiers").stream().map(t -> { Map m = (Map) t; return M("amount", str(m, "amount"), "goldNumber", str(m, "goldNumber"), "type", num(m, "type", 0), "days", num(m, "days", 0)); }).collect(Collectors.toList());
            case "flowerList": return page(dl("flowers"), Math.max(1, q.i("page", 1)), q.i("size", 20), f -> str((Map) f, "name"));
            case "senOutVerifyCode": return sendCode(q.s("phone").trim());
            case "login": {
                String ph = q.s("phone").trim(), pw = q.s("passWord");
                if (!ph.matches("\\d{11}")) throw err("请输入正确的手机号");
                if (pw.isEmpty()) throw err("请输入密码");
                User u = byPhone(ph);
                if (u == null) throw err("该手机号未注册");
                if (!u.pass.equals(hash(u, pw))) throw err("密码错误");
                return loggedIn(u);
            }
            case "weChatLogin": {
                String oid = q.s("openId").trim();
                if (oid.isEmpty()) throw err("微信授权失败");
                User u = users.values().stream().filter(x -> x.openId.equals(oid)).findFirst().orElse(null);
                if (u == null) throw new Err(5, "该微信未注册，请先注册");
                return loggedIn(u);
            }
            case "verifyCodeRegister": {
                String ph = q.s("phone").trim(), pw = q.s("passWord"), oid = q.s("openId").trim(), ic = q.s("invitationCode").trim();
                if (!ph.matches("\\d{11}")) throw err("请输入手机号");
                checkPass(pw);
                if (byPhone(ph) != null) throw err("该手机号已注册");
                if (!oid.isEmpty() && users.values().stream().anyMatch(x -> x.openId.equals(oid))) throw err("该微信已绑定其他账号");
                User inv = ic.isEmpty() ? null : byInvite(ic);
                if (!ic.isEmpty() && inv == null) throw err("邀请码无效");
                checkCode(ph, q.s("verifyCode").trim());
                User u = new User();
                u.id = ++seq; u.phone = ph; u.openId = oid; u.pass = hash(u, pw);
                do u.invite = code(6); while (byInvite(u.invite) != null);
                users.put(u.id, u);
                if (inv != null) bind(u, inv);
                return login(u, issue(u));
            }
            case "change/passWord": {
                String ph = q.s("phone").trim(), pw = q.s("passWord");
                if (!ph.matches("\\d{11}")) throw err("请输入手机号");
                checkPass(pw);
                User u = byPhone(ph);
                if (u == null) throw err("该手机号未注册");
                checkCode(ph, q.s("verifyCode").trim());
                u.pass = hash(u, pw);
                tokens.values().removeIf(i -> i == u.id);
                return login(u, issue(u));
            }
            case "list": {
                User u = opt(q);
                boolean fol = "0".equals(q.s("isFollow"));
                if (fol && u == null) throw new Err(4, "请先登录");
                String cat = q.s("uploadCategory").trim(), pr = q.s("province").trim(), ci = q.s("city").trim(), ar = q.s("area").trim();
                List<Video> l = videos.stream().filter(v -> (!fol || follows(u.id, v.owner)) && (cat.isEmpty() || cat.equals(vcat(v)))
                        && (pr.isEmpty() || pr.equals(v.province)) && (ci.isEmpty() || ci.equals(v.city)) && (ar.isEmpty() || ar.equals(v.area)))
                        .collect(Collectors.toList());
                Comparator<Video> c = Comparator.comparingInt(v -> -v.id);
                if (!fol && cat.isEmpty() && !"0".equals(q.s("isPopular"))) c = Comparator.<Video>comparingLong(v -> -hot(v)).thenComparing(c);
                l.sort(c);
                return page(l, q, v -> video(v, u));
            }
            case "comment/click": {
                User u = opt(q);
                Video v = video(q.s("id"));
                return page(commentsOf(v), q, c -> comment(c));
            }
            case "user/info": {
                User me = opt(q);
                String o = q.s("otherUserId").trim();
                User u = o.isEmpty() && me != null ? me : user(o);
                List<Video> l = videos.stream().filter(v -> v.owner == u.id).sorted(Comparator.comparingInt(v -> -v.id)).collect(Collectors.toList());
                Map r = page(l, q, v -> video(v, me));
                r.put("ext", M("coverImage", l.isEmpty() ? "" : l.get(0).cover, "fansNumber", fans(u.id).size(), "followNumber", followed(u.id).size(),
                        "id", u.id, "image", u.image, "isFollow", me == null ? 1 : follows(me.id, u.id) ? (follows(u.id, me.id) ? 2 : 0) : 1,
                        "userId", "" + u.id, "userName", u.name, "worksNumber", l.size()));
                return r;
            }
        }
        User u = me(q);
        switch (p) {
            case "logout": tokens.remove(q.token); return "ok";
            case "logout/account": delete(u); return "ok";
            case "register": {
                String img = q.s("image").trim(), nm = q.s("userName").trim(), g = q.s("gender").trim(), in = q.s("personalIntroduction").trim();
                if (img.isEmpty()) img = u.image;
                if (img.isEmpty()) throw err("请选择头像");
                int age = q.i("age", 0);
                if (age < 1 || age > 120) throw err("请选择年龄");
                if (nm.isEmpty()) throw err("请输入昵称");
                if (nm.length() > 20) throw err("昵称不能超过20个字");
                if (!g.equals("0") && !g.equals("1")) throw err("请选择性别");
                if (in.length() > 200) throw err("简介不能超过200个字");
                u.image = img; u.age = age; u.name = nm; u.gender = Integer.parseInt(g); u.intro = in;
                if (!q.s("province").isBlank()) u.province = q.s("province").trim();
                if (!q.s("city").isBlank()) u.city = q.s("city").trim();
                if (q.d("latitude") != 0 || q.d("longitude") != 0) { u.lat = q.d("latitude"); u.lng = q.d("longitude"); u.pos = true; }
                return login(u, q.token);
            }
            case "getTemporaryKey": {
                long now = System.currentTimeMillis() / 1000, ttl = num(dm("cos"), "ttlSeconds", 1800);
                String t = hex(32);
                cosTokens.values().removeIf(e -> e < System.currentTimeMillis());
                cosTokens.put(t, (now + ttl) * 1000);
                // The secret id and key are random bytes that nothing checks, unlike STS
                // credentials, which sign COS requests; only the sessionToken and its expiry are
                // enforced, in cos.
                return M("tmpSecretId", "AKID" + hex(16), "tmpSecretKey", hex(16), "sessionToken", t, "expiredTime", now + ttl, "startTime", now,
                        "region", str(dm("cos"), "region"), "bucket", str(dm("cos"), "bucket"));
            }
            case "release/video": {
                String t = q.s("title").trim(), url = q.s("videoUrl").trim(), tp = q.s("topicId").trim();
                if (!url.matches("https?://.+")) throw err("请选择视频");
                if (t.isEmpty()) throw err("请输入标题");
                if (t.length() > 50) throw err("标题不能超过50个字");
                if (!tp.isEmpty() && topic(tp) == null) throw err("话题不存在");
                Video v = new Video();
                v.id = ++seq; v.owner = u.id; v.title = t; v.url = url; v.cover = q.s("coverImage").trim(); v.topic = tp;
                v.cat = q.s("uploadCategory").trim(); v.province = q.s("province").trim(); v.city = q.s("city").trim(); v.area = q.s("area").trim();
                videos.add(v);
                act(u, "video");
                return "发布成功";
            }
            case "my/works": return page(videos.stream().filter(v -> v.owner == u.id).sorted(Comparator.comparingInt(v -> -v.id)).collect(Collectors.toList()), q, v -> video(v, u));
            case "my/zan/works": return page(videos.stream().filter(v -> v.likes.contains(u.id)).sorted(Comparator.comparingInt(v -> -v.id)).collect(Collectors.toList()), q, v -> video(v, u));
            case "zan": case "cancel/zan": {
                Video v = video(q.s("id"));
                if (p.equals("zan")) {
                    if (v.likes.add(u.id) && v.owner != u.id) { note(users.get(v.owner), 1, "点赞", u.name + " 赞了你的作品《" + v.title + "》", u); act(u, "like"); }
                } else v.likes.remove(u.id);
                return v.likes.size();
            }
            case "comment/insert": {
                Video v = video(q.s("answerId"));
                String c = q.s("content").trim();
                if (c.isEmpty()) throw err("不能回复空内容");
                if (c.length() > 300) throw err("评论不能超过300个字");
                Comment cm = new Comment();
                cm.id = ++seq; cm.video = v.id; cm.user = u.id; cm.content = c;
                comments.add(cm);
                if (v.owner != u.id) { note(users.get(v.owner), 1, "评论", u.name + " 评论了你的作品：" + c, u); act(u, "comment"); }
                MSG = "评论成功";
                return page(commentsOf(v), 1, 100, x -> comment((Comment) x));
            }
            case "record/user/yes/video": { Video v = video(q.s("id")); v.plays++; act(u, "watch"); return "ok"; }
            case "report": case "report/user": {
                String c = q.s("content").trim();
                Object target = p.equals("report") ? video(q.s("id")).id : imUser(q.s("reportedId")).id;
                if (c.isEmpty()) throw err("请输入举报理由");
                reports.add(M("reporter", u.id, "kind", p, "target", target, "content", c, "image", q.s("image"), "time", now()));
                return "举报成功";
            }
            case "index": {
                List<User> l = users.values().stream().filter(x -> x.id != u.id && x.complete()).sorted(Comparator.<User>comparingInt(x -> open(x) ? 0 : 1)
                        .thenComparingInt(x -> u.gender >= 0 && x.gender == u.gender ? 1 : 0).thenComparingInt(x -> -x.id)).collect(Collectors.toList());
                return page(l, q, x -> M("age", x.age > 0 ? "" + x.age : "", "city", x.city, "flowerNumber", "" + x.flowers, "gender", x.gender, "goldNumber", "",
                        "id", "" + x.id, "idCard", "", "image", x.image, "isRealName", cards.containsKey(x.id) ? "1" : "0", "passWord", "", "personalIntroduction", x.intro,
                        "phone", x.phone.substring(0, 3) + "****" + x.phone.substring(7), "province", x.province, "userId", "" + x.id, "userName", x.name, "imAccount", x.im()));
            }
            case "account/information": return M("todayProfit", yuan(sumToday(u.earn)), "totalProfit", yuan(u.beans), "adrUrl", str(D, "adrUrl"));
            case "concerns": {
                User o = user(q.s("otherUserId"));
                if (o.id == u.id) throw err("不能关注自己");
                if (follows(u.id, o.id)) throw err("已关注");
                follows.add(new int[]{++seq, u.id, o.id});
                note(o, 1, "关注", u.name + " 关注了你", u);
                act(u, "follow");
                return "关注成功";
            }
            case "cancelConcerns": {
                User o = user(q.s("otherUserId"));
                if (!follows.removeIf(f -> f[1] == u.id && f[2] == o.id)) throw err("未关注该用户");
                return "已取消关注";
            }
            case "concernsList": return page(followed(u.id), q, f -> followBean(f, users.get(f[2]), follows(f[2], u.id) ? 2 : 0));
            case "fansList": return page(fans(u.id), q, f -> followBean(f, users.get(f[1]), follows(u.id, f[1]) ? 2 : 1));
            case "blind/date/insert": case "blind/date/update": {
                Card c = cards.get(u.id);
                if (p.endsWith("insert") && c != null) throw err("您已发布过相亲信息");
                if (p.endsWith("update") && c == null) throw err("请先发布相亲信息");
                Map<String, String> f = cardFields(q);
                if (c == null) { c = new Card(); c.user = u.id; cards.put(u.id, c); act(u, "blind"); }
                c.f = f; c.open = true; c.time = now(); c.at = System.currentTimeMillis();
                if (!f.get("city").isEmpty()) { u.city = f.get("city"); u.province = f.get("province"); }
                return p.endsWith("insert") ? "发布成功" : "修改成功";
            }
            case "blind/date/close": {
                Card c = cards.get(u.id);
                if (c == null || !c.open) throw err("没有可关闭的相亲信息");
                c.open = false;
                return "关闭成功";
            }
            case "blind/date/get/status": { Card c = cards.get(u.id); return c == null ? 0 : c.open ? 1 : 2; }
            case "blind/date/getInfo": {
                String o = q.s("otherUserId").trim();
                User x = o.isEmpty() ? u : user(o);
                Card c = cards.get(x.id);
                if (c == null || !c.open && x.id != u.id) throw err("TA暂未发布相亲信息");
                if (x.id != u.id) {
                    LocalDate d = LocalDate.now();
                    if (views.stream().noneMatch(v -> (int) v[0] == u.id && (int) v[1] == x.id && d.equals(v[3]))) note(x, 2, "访客", u.name + " 看过你的相亲资料", u);
                    views.add(new Object[]{u.id, x.id, now(), d});
                }
                return cardBean(c);
            }
            case "blind/date/blindDateSquareList":
                return page(cards.values().stream().filter(c -> c.open && c.user != u.id).sorted(Comparator.comparingLong(c -> -c.at)).collect(Collectors.toList()), q, StandInServer::cardBean);
            case "blind/date/people/nearby": {
                double la = q.d("latitude"), lo = q.d("longitude"), km = num(eco(), "nearbyKm", 100);
                if (la != 0 || lo != 0) { u.lat = la; u.lng = lo; u.pos = true; }
                List<Card> l = cards.values().stream().filter(c -> c.open && c.user != u.id && u.pos && users.get(c.user).pos && dist(u, users.get(c.user)) <= km)
                        .sorted(Comparator.comparingDouble(c -> dist(u, users.get(c.user)))).collect(Collectors.toList());
                return page(l, q, StandInServer::cardBean);
            }
            case "blind/date/whoSeenMe": case "blind/date/mySee": {
                boolean mine = p.endsWith("mySee");
                LinkedHashMap<Integer, String> seen = new LinkedHashMap<>();
                for (int i = views.size() - 1; i >= 0; i--) {
                    Object[] v = views.get(i);
                    if ((int) v[mine ? 0 : 1] == u.id) seen.putIfAbsent((int) v[mine ? 1 : 0], (String) v[2]);
                }
                return page(new ArrayList<>(seen.entrySet()), q, e -> {
                    User x = users.get(e.getKey());
                    boolean clear = mine || u.unlocked.contains(x.id);
                    return M("image", x.image, "insertTime", e.getValue(), "userId", "" + x.id, "userName", x.name, "status", clear ? 0 : 1, "imAccount", clear ? x.im() : "");
                });
            }
            case "blind/date/decrypt/whoSeenMe": case "blind/date/decrypt/mySee": {
                User x = user(q.s("otherUserId"));
                if (views.stream().noneMatch(v -> (int) v[0] == x.id && (int) v[1] == u.id || (int) v[0] == u.id && (int) v[1] == x.id)) throw err("没有访问记录");
                if (u.unlocked.contains(x.id)) return "已解锁";
                int cost = (int) num(eco(), "unlockBeans", 100);
                if (u.beans < cost) throw err("相思豆不足，需要" + cost + "个");
                u.beans -= cost;
                u.unlocked.add(x.id);
                return "解锁成功";
            }
            case "todayStar": {
                LocalDate d = LocalDate.now();
                Map<Integer, Integer> sc = new HashMap<>();
                views.stream().filter(v -> d.equals(v[3])).map(v -> (int) v[1] + ":" + v[0]).distinct().forEach(k -> sc.merge(Integer.parseInt(k.split(":")[0]), 1, Integer::sum));
                gifts.stream().filter(g -> d.equals(g[3])).forEach(g -> sc.merge((int) g[1], 5, Integer::sum));
                return sc.entrySet().stream().filter(e -> open(users.get(e.getKey()))).sorted(Map.Entry.<Integer, Integer>comparingByValue().reversed()).limit(10).map(e -> {
                    User x = users.get(e.getKey());
                    Card c = cards.get(x.id);
                    return M("age", Integer.parseInt(c.f.get("age")), "city", c.f.get("city"), "id", "" + x.id, "image", x.image, "userId", "" + x.id, "userName", x.name);
                }).collect(Collectors.toList());
            }
            case "give/flower": {
                User x = user(q.s("otherUserId"));
                Map f = dl("flowers").stream().map(o -> (Map) o).filter(o -> str(o, "name").equals(q.s("name"))).findFirst().orElseThrow(() -> err("礼物不存在"));
                int cost = (int) num(f, "goldNumber", 0);
                if (x.id == u.id) throw err("不能送给自己");
                if (u.beans < cost) throw err("相思豆不足");
                u.beans -= cost; x.flowers++;
                gifts.add(new Object[]{u.id, x.id, str(f, "name"), LocalDate.now()});
                note(x, 2, "礼物", u.name + " 送给你一朵" + str(f, "name"), u);
                return "赠送成功";
            }
            case "submit/invitation/code": {
                String c = q.s("invitationCode").trim();
                if (c.isEmpty()) throw err("请输入邀请码");
                User x = byInvite(c);
                if (x == null) throw err("邀请码无效");
                if (x.id == u.id) throw err("不能填写自己的邀请码");
                if (u.inviter != null) throw err("您已绑定过邀请人");
                for (User y = x; y != null; y = y.inviter == null ? null : users.get(y.inviter)) if (y.inviter != null && y.inviter == u.id) throw err("不能绑定自己团队成员的邀请码");
                bind(u, x);
                MSG = "绑定成功";
                return "绑定成功";
            }
            case "activity/task/list": return board("activity", u);
            case "head/task/list": return board("head", u);
            case "popular/benefits/list": return board("benefits", u);
            case "task/info": {
                List l = (List) dm("taskInfo").get(q.s("taskId"));
                if (l == null) throw err("任务不存在");
                return l.stream().map(g -> { Map m = (Map) g; return M("name", str(m, "name"), "image", str(m, "image"), "list", ((List) m.get("list")).stream().map(t -> task((Map) t, u)).collect(Collectors.toList())); }).collect(Collectors.toList());
            }
            case "head/task/info": {
                String id = q.s("taskId").isEmpty() ? ((List<Map>) ((Map) dm("boards").get("head")).get("list")).stream().filter(b -> !"PTRW".equals(str(b, "nameAbbreviation"))).map(b -> str(b, "taskId")).findFirst().orElse("") : q.s("taskId");
                List l = (List) dm("headTaskInfo").get(id);
                if (l == null) throw err("任务不存在");
                return l.stream().map(t -> task((Map) t, u)).collect(Collectors.toList());
            }
            case "receive/novice/task": case "receive/head/task": {
                String id = q.s("taskId");
                if (!(p.contains("novice") ? "novice" : "head").equals(KIND.get(id))) throw err("任务不存在");
                String[] st = state(u, SUB.get(id));
                if (!st[0].equals("2")) throw err(st[0].equals("1") ? "任务已领取" : "任务已完成");
                st[0] = "1";
                return "领取成功";
            }
            case "head/task/step": {
                Map t = SUB.get(q.s("taskId"));
                if (t == null || !q.s("pid").isEmpty() && !q.s("pid").equals(str(t, "pid"))) throw err("任务不存在");
                String[] st = state(u, t);
                return M("id", Math.abs(str(t, "taskId").hashCode()), "insertTime", u.time, "updateTime", st[2].isEmpty() ? u.time : st[2], "title", str(t, "title"),
                        "content", str(t, "content"), "url", str(t, "image"), "status", Integer.parseInt(st[0]), "taskId", str(t, "taskId"), "distributeStatus", st[0].equals("0") ? 1 : 0);
            }
            case "receive/income": {
                String t = q.s("type");
                if (!t.equals("video") && !t.equals("ad")) throw err("奖励类型错误");
                long day = LocalDate.now().toEpochDay(), nowMs = System.currentTimeMillis();
                long[] c = u.income.computeIfAbsent(t, k -> new long[3]);
                if (c[0] != day) { c[0] = day; c[1] = 0; }
                if (c[1] >= num(eco(), t + "DailyLimit", 50)) throw err("今日奖励已达上限");
                if (nowMs - c[2] < num(eco(), "incomeIntervalSeconds", 5) * 1000) throw err("操作太频繁，请稍后再试");
                int b = (int) num(eco(), t + "Beans", 100);
                c[1]++; c[2] = nowMs;
                earn(u, b);
                return "" + b;
            }
            case "receive/withdrawal": return withdraw(u, q);
            case "receive/record": {
                boolean head = q.s("type").equals("head");
                List<Object[]> l = new ArrayList<>(u.wds);
                Collections.reverse(l);
                return page(l.stream().filter(w -> head == w[0].equals("head")).collect(Collectors.toList()), q, w -> M("goldNumber", w[1], "transDate", w[3], "amount", w[2]));
            }
            case "become/regimental/commander": {
                List<User> team = users.values().stream().filter(x -> x.inviter != null && x.inviter == u.id).collect(Collectors.toList());
                User inv = u.inviter == null ? null : users.get(u.inviter);
                return M("userName", u.name, "image", u.image, "affiliatedGroupName", inv == null ? "" : inv.name + "的团队", "todayProfit", (int) sumToday(u.headEarn),
                        "totalProfit", (int) u.head, "invitationCode", u.invite, "peopleNumber", team.size(), "shareUrl", str(D, "posterUrl") + "?code=" + u.invite,
                        "memberInformation", team.stream().map(x -> M("userId", "" + x.id, "userName", x.name, "image", x.image)).collect(Collectors.toList()));
            }
            case "group/list": {
                List my = new ArrayList(), rec = new ArrayList();
                for (Object g : dl("groups")) { Map m = group((Map) g, u); ("2".equals(m.get("isExamine")) ? rec : my).add(m); }
                return M("myDanceTeam", my, "recommendedDanceTeam", rec);
            }
            case "apply/additive/group": {
                Map g = groupOf(q.s("id"));
                Map<Integer, long[]> m = members.computeIfAbsent(str(g, "groupId"), k -> new HashMap<>());
                String s = memberState(g, u);
                if (s.equals("1")) throw err("您已在该群中");
                if (s.equals("0")) throw err("已申请，请等待审核");
                boolean ex = Boolean.TRUE.equals(g.get("examine"));
                m.put(u.id, new long[]{ex ? 0 : 1, System.currentTimeMillis()});
                if (!ex) note(u, 3, "入群", "你已加入" + str(g, "groupName"), null);
                return ex ? "申请成功" : "加入成功";
            }
            case "apply/withdraw/group": {
                Map g = groupOf(q.s("id"));
                Map<Integer, long[]> m = members.get(str(g, "groupId"));
                if (m == null || m.remove(u.id) == null) throw err("您不在该群中");
                return "已退出";
            }
            case "get/message": {
                int c = q.i("category", 0);
                List<Map<String, Object>> l = u.msgs.stream().filter(m -> c == 0 || m.get("category").equals(c)).collect(Collectors.toList());
                Collections.reverse(l);
                return page(l, q, m -> m);
            }
        }
        throw err("接口不存在: " + p);
    }

    static Object withdraw(User u, Q q) {
        String acc = q.s("alipayAccount").trim(), nm = q.s("realName").trim(), type = q.s("type").trim(), amt = q.s("amount").trim(), use = q.s("useNumber").trim();
        if (!acc.matches("\\d{11}|[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+")) throw err("请输入正确的支付宝账号（手机号或邮箱）");
        if (!nm.matches("[\\p{IsHan}A-Za-z·. ]{2,20}")) throw err("请输入正确的支付宝真实姓名");
        String today = LocalDate.now().toString();
        long todays = u.wds.stream().filter(w -> w[0].equals(type) && ((String) w[3]).startsWith(today)).count();
        if (type.equals("head")) {
            long units, yuan;
            try { units = Long.parseLong(amt); yuan = Long.parseLong(use); } catch (Exception e) { throw err("请输入正确的提现金额"); }
            if (yuan < 1 || units != yuan * 10000) throw err("请输入正确的提现金额");
            if (u.head < num(eco(), "headMinYuan", 800) * 10000) throw err("团长收益超过" + num(eco(), "headMinYuan", 800) + "元才可提现");
            if (units > u.head) throw err("提现金额不能大于可提现金额");
            if (todays > 0) throw err("今日已申请过提现，请明天再来");
            u.head -= units;
            u.wds.add(new Object[]{"head", use, "" + yuan, now()});
        } else if (type.equals("personal")) {
            Map t = dl("withdrawalTiers").stream().map(o -> (Map) o).filter(o -> eq(str(o, "amount"), amt) && str(o, "goldNumber").equals(use)).findFirst().orElseThrow(() -> err("提现档位不存在"));
            int beans = Integer.parseInt(use), days = (int) num(t, "days", 0);
            if (Boolean.TRUE.equals(t.get("once")) && u.wds.stream().anyMatch(w -> w[0].equals("personal") && eq((String) w[2], amt))) throw err("该档位仅可提现一次");
            if (u.earn.stream().map(e -> e[0]).distinct().count() < days) throw err("累计赚豆满" + days + "天才可提现该档位");
            if (todays >= num(eco(), "personalDailyLimit", 1)) throw err("今日提现次数已用完，请明天再来");
            if (u.beans < beans) throw err("相思豆不足");
            u.beans -= beans;
            u.wds.add(new Object[]{"personal", use, str(t, "amount"), now()});
        } else throw err("提现类型错误");
        note(u, 3, "提现", "提现申请已提交：" + u.wds.get(u.wds.size() - 1)[2] + "元，到账支付宝 " + acc, null);
        return "申请成功";
    }

    static boolean eq(String a, String b) { try { return new BigDecimal(a).compareTo(new BigDecimal(b)) == 0; } catch (Exception e) { return false; } }

    static void earn(User u, long beans) {
        u.beans += beans;
        u.earn.add(new Object[]{LocalDate.now(), beans});
        User inv = u.inviter == null ? null : users.get(u.inviter);
        if (inv != null) {
            long units = beans * 10000 / num(eco(), "beansPerYuan", 10000) * num(eco(), "commissionPercent", 10) / 100;
            inv.head += units;
            inv.headEarn.add(new Object[]{LocalDate.now(), units});
        }
    }

    static long sumToday(List<Object[]> l) { LocalDate d = LocalDate.now(); return l.stream().filter(e -> d.equals(e[0])).mapToLong(e -> (long) e[1]).sum(); }

    static BigDecimal yuan(long beans) { return BigDecimal.valueOf(beans).divide(BigDecimal.valueOf(num(eco(), "beansPerYuan", 10000)), 2, RoundingMode.DOWN); }

    static String[] state(User u, Map t) {
        String id = str(t, "taskId"), today = LocalDate.now().toString();
        String[] s = u.tasks.get(id);
        if (s == null || Boolean.TRUE.equals(t.get("daily")) && !s[3].equals(today)) u.tasks.put(id, s = new String[]{"2", "0", "", today});
        return s;
    }

    static void act(User u, String ev) {
        for (Map t : SUB.values()) {
            if (!ev.equals(EV.get(str(t, "nameAbbreviation")))) continue;
            String[] s = state(u, t);
            if (!s[0].equals("1")) continue;
            s[1] = "" + (Integer.parseInt(s[1]) + 1);
            if (Integer.parseInt(s[1]) >= num(t, "count", 1)) {
                s[0] = "0"; s[2] = now();
                earn(u, num(t, "goldNumber", 0));
                note(u, 3, "任务", "完成任务「" + str(t, "title") + "」，奖励" + num(t, "goldNumber", 0) + "相思豆", null);
            }
        }
    }

    static Map task(Map t, User u) {
        String[] s = SUB.containsKey(str(t, "taskId")) ? state(u, t) : new String[]{"", "0", "", ""};
        Map m = M("taskId", str(t, "taskId"), "userId", "" + u.id, "title", str(t, "title"), "nameAbbreviation", str(t, "nameAbbreviation"), "illustrate", str(t, "illustrate"),
                "pid", str(t, "pid"), "icon", str(t, "icon"), "status", s[0], "category", str(t, "category"), "categoryName", str(t, "categoryName"), "categoryId", str(t, "categoryId"),
                "goldNumber", (int) num(t, "goldNumber", 0), "content", str(t, "content"), "url", str(t, "url"), "taskUrl", str(t, "taskUrl"), "operationSteps", str(t, "operationSteps"));
        if (t.containsKey("count") && SUB.containsKey(str(t, "taskId")) && m.get("illustrate").equals("")) m.put("illustrate", "进度 " + s[1] + "/" + num(t, "count", 1));
        return m;
    }

    static Map board(String k, User u) {
        Map b = (Map) dm("boards").get(k);
        return M("name", str(b, "name"), "image", str(b, "image"), "list", ((List) b.get("list")).stream().map(t -> task((Map) t, u)).collect(Collectors.toList()));
    }

    static Map groupOf(String id) {
        return dl("groups").stream().map(o -> (Map) o).filter(g -> !id.isEmpty() && (id.equals(str(g, "groupId")) || id.equals(str(g, "id")))).findFirst().orElseThrow(() -> err("群不存在"));
    }

    static String memberState(Map g, User u) {
        Map<Integer, long[]> m = members.get(str(g, "groupId"));
        long[] s = m == null ? null : m.get(u.id);
        if (s == null) return "2";
        if (s[0] == 0 && System.currentTimeMillis() - s[1] >= num(eco(), "examineSeconds", 60) * 1000) { s[0] = 1; note(u, 3, "入群", "你加入" + str(g, "groupName") + "的申请已通过", null); }
        return "" + s[0];
    }

    static Map group(Map g, User u) {
        String st = memberState(g, u);
        Map<Integer, long[]> m = members.getOrDefault(str(g, "groupId"), Map.of());
        return M("id", str(g, "id"), "groupId", str(g, "groupId"), "insertTime", str(g, "insertTime"), "groupLeader", str(g, "groupLeader"), "groupName", str(g, "groupName"),
                "groupType", str(g, "groupType"), "groupCover", str(g, "groupCover"), "groupIntroduce", str(g, "groupIntroduce"),
                "peopleNumber", "" + m.values().stream().filter(s -> s[0] == 1).count(), "isExamine", st);
    }

    static User me(Q q) { User u = opt(q); if (u == null) throw new Err(4, "请先登录"); return u; }

    static User opt(Q q) {
        if (q.token == null || q.token.isEmpty()) return null;
        Integer id = tokens.get(q.token);
        User u = id == null ? null : users.get(id);
        if (u == null) throw new Err(4, "登录已失效，请重新登录");
        return u;
    }

    static User user(String id) {
        User u = null;
        try { u = users.get(Integer.parseInt(id.trim())); } catch (Exception ignored) { }
        if (u == null) throw err("用户不存在");
        return u;
    }

    static User imUser(String im) { return user(im.trim().startsWith("im") ? im.trim().substring(2) : im); }

    static User byPhone(String ph) { return users.values().stream().filter(x -> x.phone.equals(ph)).findFirst().orElse(null); }

    static User byInvite(String c) { return users.values().stream().filter(x -> x.invite.equalsIgnoreCase(c)).findFirst().orElse(null); }

    static String issue(User u) { String t = hex(16); tokens.put(t, u.id); return t; }

    static Object loggedIn(User u) {
        Map b = login(u, issue(u));
        if (u.complete()) return b;
        Err e = new Err(3, "请先完善个人资料");
        e.data = b;
        throw e;
    }

    static Map login(User u, String token) {
        Card c = cards.get(u.id);
        String id = c == null ? "" : c.f.get("idCard");
        return M("age", u.age, "city", u.city, "flowerNumber", u.flowers, "fullName", c == null ? "" : c.f.get("fullName"), "gender", u.gender, "goldNumber", u.beans,
                "id", "" + u.id, "idCard", id.isEmpty() ? "" : id.substring(0, 3) + "***********" + id.substring(14), "image", u.image, "insertTime", u.time,
                "isRealName", c == null ? "0" : "1", "passWord", "", "personalIntroduction", u.intro, "phone", u.phone, "province", u.province, "token", token,
                "userId", "" + u.id, "userName", u.name, "imAccount", u.im(), "imSig", u.imSig, "wxQrCode", "");
    }

    static void bind(User u, User inv) {
        u.inviter = inv.id;
        note(inv, 3, "团队", (u.name.isEmpty() ? "新用户" : u.name) + " 加入了你的团队", u);
        act(inv, "invite");
    }

    static void delete(User u) {
        users.remove(u.id);
        tokens.values().removeIf(i -> i == u.id);
        videos.removeIf(v -> v.owner == u.id);
        videos.forEach(v -> v.likes.remove(u.id));
        comments.removeIf(c -> c.user == u.id || videos.stream().noneMatch(v -> v.id == c.video));
        follows.removeIf(f -> f[1] == u.id || f[2] == u.id);
        cards.remove(u.id);
        views.removeIf(v -> (int) v[0] == u.id || (int) v[1] == u.id);
        gifts.removeIf(g -> (int) g[0] == u.id || (int) g[1] == u.id);
        members.values().forEach(m -> m.remove(u.id));
        for (User x : users.values()) { if (x.inviter != null && x.inviter == u.id) x.inviter = null; x.unlocked.remove(u.id); }
    }

    static Object sendCode(String ph) {
        if (!ph.matches("\\d{11}")) throw err("请输入正确的手机号");
        long now = System.currentTimeMillis();
        long[] s = sms.get(ph);
        if (s != null && now - s[2] < num(eco(), "smsCooldownSeconds", 60) * 1000) throw err("请稍后再试");
        long c = 100000 + RND.nextInt(900000);
        sms.put(ph, new long[]{c, now + num(eco(), "smsTtlSeconds", 300) * 1000, now, 0});
        System.out.println("SMS code for " + ph + ": " + c);
        return "验证码已发送";
    }

    static void checkCode(String ph, String code) {
        long[] s = sms.get(ph);
        if (code.isEmpty()) throw err("请输入验证码");
        if (s == null || s[1] < System.currentTimeMillis() || s[3] >= 5) throw err("验证码已失效，请重新获取");
        if (!String.valueOf(s[0]).equals(code)) { s[3]++; throw err("验证码错误"); }
        sms.remove(ph);
    }

    static void checkPass(String pw) {
        if (pw.isEmpty()) throw err("请输入密码");
        if (pw.length() < 6 || pw.length() > 20) throw err("密码长度为6-20位");
    }

    static String hash(User u, String pw) { return hex(digest("SHA-256", (u.id + ":" + pw).getBytes(StandardCharsets.UTF_8))); }

    static void note(User to, int cat, String title, String content, User from) {
        if (to == null) return;
        to.msgs.add(M("id", "" + (++seq), "title", title, "content", content, "insertTime", now(), "category", cat,
                "userId", from == null ? "" : "" + from.id, "image", from == null ? "" : from.image));
    }

    static List<int[]> followed(int id) { return follows.stream().filter(f -> f[1] == id).collect(Collectors.toList()); }

    static List<int[]> fans(int id) { return follows.stream().filter(f -> f[2] == id).collect(Collectors.toList()); }

    static boolean follows(int a, int b) { return follows.stream().anyMatch(f -> f[1] == a && f[2] == b); }

    static Map followBean(int[] f, User x, int st) {
        return M("id", "" + f[0], "userId", "" + x.id, "userName", x.name, "image", x.image, "personalIntroduction", x.intro, "followStatus", st);
    }

    static Video video(String id) { return videos.stream().filter(v -> String.valueOf(v.id).equals(id.trim())).findFirst().orElseThrow(() -> err("视频不存在")); }

    static List<Comment> commentsOf(Video v) { return comments.stream().filter(c -> c.video == v.id).sorted(Comparator.comparingInt(c -> -c.id)).collect(Collectors.toList()); }

    static long hot(Video v) { return v.likes.size() * 3L + commentsOf(v).size() * 2L + v.plays; }

    static Map topic(String id) { return dl("topics").stream().map(o -> (Map) o).filter(t -> str(t, "id").equals(id)).findFirst().orElse(null); }

    static String vcat(Video v) {
        if (!v.cat.isEmpty()) return v.cat;
        Map t = v.topic.isEmpty() ? null : topic(v.topic);
        Object c = t == null ? null : dm("categories").get(String.valueOf(num(t, "category", 0)));
        return c != null ? (String) c : str(D, "defaultCategory");
    }

    static Map video(Video v, User me) {
        User o = users.get(v.owner);
        Map ad = dm("topicAds") != null && dm("topicAds").get(v.topic) != null ? (Map) dm("topicAds").get(v.topic) : Map.of();
        return M("coverImage", v.cover, "id", "" + v.id, "image", o.image, "isZan", me != null && v.likes.contains(me.id) ? 0 : 1, "playbackNumber", "" + v.plays,
                "title", v.title, "userId", "" + o.id, "userName", o.name, "videoUrl", v.url, "videoUserId", "" + o.id, "zanNumber", "" + v.likes.size(), "forwardNumber", "0",
                "discussNumber", "" + commentsOf(v).size(), "isFollow", me != null && follows(me.id, o.id) ? "0" : "1", "imAccount", o.im(), "advertisementId", str(ad, "id"),
                "advertisingText", str(ad, "text"), "url", str(ad, "url"), "categoryId", v.topic, "icon", str(ad, "icon"), "uploadCategory", vcat(v), "type", 0);
    }

    static Map comment(Comment c) {
        User x = users.get(c.user);
        return M("answerId", "" + c.video, "commentReplies", List.of(), "content", c.content, "deleteState", 0, "discussNumber", 0, "id", c.id, "image", x.image,
                "insertTime", c.time, "updateTime", c.time, "userId", "" + x.id, "userName", x.name, "zanNumber", 0, "commentId", c.id, "isDiscuss", 0, "isZan", 1,
                "pid", 0, "replyId", 0, "replyUserId", 0, "replyUserName", "");
    }

    static boolean open(User u) { Card c = u == null ? null : cards.get(u.id); return c != null && c.open; }

    static Map<String, String> cardFields(Q q) {
        Map<String, String> f = new HashMap<>();
        String id = q.s("idCard").trim().toUpperCase();
        if (q.s("fullName").isBlank()) throw err("请输入姓名");
        if (id.isEmpty()) throw err("请输入身份证号");
        if (!idOk(id)) throw err("身份证号格式不正确");
        if (q.s("personalIntroduction").isBlank()) throw err("请输入简介");
        if (q.s("userName").isBlank()) throw err("请输入称呼");
        int age = q.i("age", 0);
        if (age < 18 || age > 120) throw err("请输入正确的年龄");
        String[][] codes = {{"height", "4", "请选择身高"}, {"weight", "4", "请选择体重"}, {"monthlyIncome", "4", "请选择月收入"}, {"maritalStatus", "2", "请选择婚姻状况"},
                {"isRetire", "1", "请选择是否退休"}, {"isChild", "1", "请选择是否有子女"}};
        for (String[] c : codes) {
            String v = q.s(c[0]).trim();
            if (!v.matches("[0-" + c[1] + "]")) throw err(c[2]);
            f.put(c[0], v);
        }
        List<String> img = Arrays.stream(q.s("blindDateImage").split(",")).map(String::trim).filter(s -> !s.isEmpty()).collect(Collectors.toList());
        if (img.size() > 3) throw err("最多上传3张照片");
        for (String k : new String[]{"fullName", "personalIntroduction", "userName", "province", "city"}) f.put(k, q.s(k).trim());
        f.put("idCard", id); f.put("age", "" + age); f.put("blindDateImage", String.join(",", img));
        return f;
    }

    static boolean idOk(String id) {
        if (!id.matches("\\d{17}[\\dX]")) return false;
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int s = 0;
        for (int i = 0; i < 17; i++) s += (id.charAt(i) - '0') * w[i];
        return "10X98765432".charAt(s % 11) == id.charAt(17);
    }

    static Map cardBean(Card c) {
        User u = users.get(c.user);
        Map<String, String> f = c.f;
        Map l = dm("blindLabels");
        Function<String, String> lab = k -> (String) ((List) l.get(k.equals("monthlyIncome") ? "income" : k)).get(Integer.parseInt(f.get(k)));
        return M("age", Integer.parseInt(f.get("age")), "blindDateImage", f.get("blindDateImage").isEmpty() ? List.of() : List.of(f.get("blindDateImage").split(",")),
                "image", u.image, "height", lab.apply("height"), "heightCode", f.get("height"), "insertTime", c.time, "isRetire", Integer.parseInt(f.get("isRetire")),
                "maritalStatus", Integer.parseInt(f.get("maritalStatus")), "monthlyIncome", lab.apply("monthlyIncome"), "monthlyIncomeCode", f.get("monthlyIncome"),
                "personalIntroduction", f.get("personalIntroduction"), "userId", "" + u.id, "userName", u.name.isEmpty() ? f.get("userName") : u.name,
                "city", f.get("city").isEmpty() ? u.city : f.get("city"), "weight", lab.apply("weight"), "isChild", Integer.parseInt(f.get("isChild")),
                "weightCode", f.get("weight"), "imAccount", u.im());
    }

    static double dist(User a, User b) {
        double r = Math.PI / 180, dl = (b.lat - a.lat) * r, dn = (b.lng - a.lng) * r;
        double h = Math.sin(dl / 2) * Math.sin(dl / 2) + Math.cos(a.lat * r) * Math.cos(b.lat * r) * Math.sin(dn / 2) * Math.sin(dn / 2);
        return 12742 * Math.asin(Math.sqrt(h));
    }

    static <T> Map page(List<T> l, Q q, Function<T, Object> f) { return page(l, Math.max(1, q.i("pageIndex", 1)), q.i("pageSize", 10), f); }

    static <T> Map page(List<T> l, int pi, int ps, Function<T, Object> f) {
        ps = Math.max(1, Math.min(ps, 100));
        int from = Math.min(l.size(), (pi - 1) * ps), to = Math.min(l.size(), from + ps);
        return M("recordList", l.subList(from, to).stream().map(f).collect(Collectors.toList()), "pageIndex", pi, "pageSize", ps, "total", l.size(), "hasMore", to < l.size());
    }

    static Err err(String m) { return new Err(1, m); }

    static Map M(Object... kv) { Map m = new LinkedHashMap(); for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]); return m; }

    static Map<String, Object> dm(String k) { return (Map<String, Object>) D.get(k); }

    static List<Object> dl(String k) { return (List<Object>) D.get(k); }

    static Map eco() { return dm("economy"); }

    static String str(Map m, String k) { Object v = m.get(k); return v == null ? "" : String.valueOf(v); }

    static long num(Map m, String k, long d) { Object v = m.get(k); return v instanceof Number ? ((Number) v).longValue() : d; }

    static String now() { return LocalDateTime.now().format(FMT); }

    static String hex(int n) { byte[] b = new byte[n]; RND.nextBytes(b); return hex(b); }

    static String hex(byte[] b) { StringBuilder s = new StringBuilder(); for (byte x : b) s.append(String.format("%02x", x)); return s.toString(); }

    static String code(int n) { String a = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"; StringBuilder s = new StringBuilder(); for (int i = 0; i < n; i++) s.append(a.charAt(RND.nextInt(a.length()))); return s.toString(); }

    static byte[] digest(String alg, byte[] b) { try { return MessageDigest.getInstance(alg).digest(b); } catch (Exception e) { throw new IllegalStateException(e); } }

    static String json(Object o) { StringBuilder b = new StringBuilder(); w(b, o); return b.toString(); }

    static void w(StringBuilder b, Object o) {
        if (o == null) b.append("null");
        else if (o instanceof String) {
            b.append('"');
            for (char c : ((String) o).toCharArray()) {
                if (c == '"' || c == '\\') b.append('\\').append(c);
                else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                else b.append(c);
            }
            b.append('"');
        } else if (o instanceof BigDecimal) b.append(((BigDecimal) o).toPlainString());
        else if (o instanceof Number || o instanceof Boolean) b.append(o);
        else if (o instanceof Map) {
            b.append('{');
            boolean first = true;
            for (Object e : ((Map) o).entrySet()) {
                if (!first) b.append(',');
                first = false;
                w(b, String.valueOf(((Map.Entry) e).getKey()));
                b.append(':');
                w(b, ((Map.Entry) e).getValue());
            }
            b.append('}');
        } else if (o instanceof Collection) {
            b.append('[');
            boolean first = true;
            for (Object e : (Collection) o) { if (!first) b.append(','); first = false; w(b, e); }
            b.append(']');
        } else w(b, o.toString());
    }

    static class JR {
        final String s;
        int i;
        JR(String s) { this.s = s; }
        void ws() { while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++; }
        Object v() {
            ws();
            char c = s.charAt(i);
            if (c == '{') {
                i++;
                Map<String, Object> m = new LinkedHashMap<>();
                ws();
                if (s.charAt(i) == '}') { i++; return m; }
                while (true) {
                    ws();
                    String k = (String) v();
                    ws(); i++;
                    m.put(k, v());
                    ws();
                    if (s.charAt(i++) == '}') return m;
                }
            }
            if (c == '[') {
                i++;
                List<Object> l = new ArrayList<>();
                ws();
                if (s.charAt(i) == ']') { i++; return l; }
                while (true) { l.add(v()); ws(); if (s.charAt(i++) == ']') return l; }
            }
            if (c == '"') {
                i++;
                StringBuilder b = new StringBuilder();
                while (true) {
                    char d = s.charAt(i++);
                    if (d == '"') return b.toString();
                    if (d != '\\') { b.append(d); continue; }
                    char e = s.charAt(i++);
                    if (e == 'u') { b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; }
                    else b.append(e == 'n' ? '\n' : e == 't' ? '\t' : e == 'r' ? '\r' : e == 'b' ? '\b' : e == 'f' ? '\f' : e);
                }
            }
            for (String k : new String[]{"true", "false", "null"}) if (s.startsWith(k, i)) { i += k.length(); return k.equals("null") ? null : k.equals("true"); }
            int st = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            String n = s.substring(st, i);
            return n.matches("-?\\d+") ? (Object) Long.parseLong(n) : (Object) Double.parseDouble(n);
        }
    }
}
