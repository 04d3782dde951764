/*
 * Stand-in for the app's own server (API on :8082 under elk-tourist-guide-production, guide-production,
 * guide-service, app-server and api; files on :8089), written for this project. It keeps its state in memory,
 * seeded from stubs/server/data.json, and is reached through the JVM proxy settings (http.proxyHost/Port).
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ixverex.tourist.guide.code.account.TouristGuideAccCode;
import com.ixverex.tourist.guide.been.common.OutputCode;
import com.ixverex.tourist.guide.code.touristguide.TouristGuideUserCode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GuideServer {
    static final List<String> PREFIXES = Arrays.asList("elk-tourist-guide-production", "guide-production",
            "guide-service", "app-server", "api");
    static final String DATA_FILE = "stubs/server/data.json";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    public static class FileRec {
        public String id, fullPath, fileName, createTime, data;
        transient byte[] bytes;
    }

    public static class Settle {
        public String id, time;
        public BigDecimal money;
    }

    public static class User {
        public String id, phoneNo, passwd, token, reason, weChatOpenId, weChatUnionId;
        public int status, accType, applyAuthType, sex, cardType, setMeal, notCarPrice, hadCarPrice;
        public int touristGuideCardStatus, browseCount, likeCount;
        public String fullName, post, province, city, cardNo, cardPositiveFid, cardNegativeFid, cardReason;
        public String petName, hometown, lang, personalDesc, specialDesc, personalityLabels, area;
        public Integer age, liveLife;
        public String portraitFid, coverFid, certificateFid;
        public List<String> gallery = new ArrayList<>(), scenicSpotIds = new ArrayList<>();
        public List<Settle> settlements = new ArrayList<>();
    }

    public static class Spot {
        public String id, city, name, price, openTimes, address, introduction;
        public List<String> files = new ArrayList<>();
        public int priceWay, openWay, newProduct;
        public double score;
    }

    public static class Order {
        public String id, businessNo, guide, guideId, tourist, touristAvatar, fullName, phoneNo, weChat, qq, remark;
        public String reason, travelTime, backTime, accountTime;
        public int status, travelDay, days, personals, setMeal, setMealPrice;
        public long deadline;

        BigDecimal total() {
            return BigDecimal.valueOf((long) setMealPrice * days);
        }
    }

    public static class Comment {
        public String guide, petName, avatar, content, createTime;
        public float score;
    }

    public static class Note {
        public String id, userId, title, content, createTime;
        public int browseCount, status;
        public List<String> scenicSpotIds = new ArrayList<>();
    }

    static class Data {
        List<FileRec> files;
        Map<String, String> startupPage, appVersion;
        int confirmMinutes;
        List<User> guides;
        List<Spot> scenicSpots;
        List<Order> orders;
        List<Comment> comments;
        List<Map<String, String>> help;
    }

    static class Fail extends RuntimeException {
        final String code, msg;

        Fail(String code, String msg) {
            super(code + " " + msg);
            this.code = code;
            this.msg = msg;
        }
    }

    static class Req {
        Map<String, String> p = new HashMap<>();
        List<FileRec> uploads = new ArrayList<>();
    }

    private final HttpServer http;
    private final Data d;
    private final Map<String, FileRec> files = new LinkedHashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final List<Note> notes = new ArrayList<>();
    private final Random random = new Random();
    private int seq = 1000;

    GuideServer(HttpServer http) throws Exception {
        this.http = http;
        d = GSON.fromJson(new String(Files.readAllBytes(new File(DATA_FILE).toPath()), StandardCharsets.UTF_8), Data.class);
        for (FileRec f : d.files) {
            f.bytes = Base64.getDecoder().decode(f.data);
            f.data = null;
            f.fileName = f.fullPath.substring(f.fullPath.lastIndexOf('/') + 1);
            files.put(f.id, f);
        }
        Date now = new Date();
        for (Order o : d.orders) {
            o.guideId = byPhone(o.guide).id;
            o.travelTime = day(now, o.travelDay);
            o.backTime = day(now, o.travelDay + o.days);
            if (o.status == 13) o.accountTime = day(now, o.travelDay + o.days) + " 10:00:00";
            o.deadline = now.getTime() + d.confirmMinutes * 60000L;
        }
        http.createContext("/", this::handle);
    }

    public static GuideServer start(int port) throws Exception {
        GuideServer s = new GuideServer(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0));
        s.http.start();
        return s;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void useProxy(int port) {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    public static void clearProxy() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    public void useAsProxy() {
        useProxy(getPort());
    }

    public static void main(String[] args) throws Exception {
        GuideServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8082);
        System.out.println("Guide stand-in server on 127.0.0.1:" + s.getPort() + ". Point the app at it with"
                + " -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + s.getPort()
                + " (or GuideServer.useProxy(" + s.getPort() + ") in the same JVM).");
    }

    // ---- platform side, for tests ----

    public synchronized User user(String phone) {
        return byPhone(phone);
    }

    public synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    public synchronized void decideCertification(String phone, boolean pass, String reason) {
        User u = byPhone(phone);
        u.status = pass ? 2 : 3;
        u.reason = pass ? null : reason;
    }

    public synchronized void decideCertificate(String phone, boolean pass, String reason) {
        User u = byPhone(phone);
        u.touristGuideCardStatus = pass ? 2 : 3;
        u.cardReason = pass ? null : reason;
    }

    public synchronized Order order(String id) {
        expireOrders();
        return orderById(id);
    }

    public synchronized void setOrderStatus(String id, int status) {
        Order o = orderById(id);
        o.status = status;
        if (status == 15) o.deadline = System.currentTimeMillis() + d.confirmMinutes * 60000L;
        if (status == 13) o.accountTime = now();
    }

    public synchronized BigDecimal unsettledMoney(String phone) {
        return unsettled(byPhone(phone));
    }

    public synchronized Note addNote(String phone, String title, String content) {
        Note n = new Note();
        n.id = "n" + ++seq;
        n.userId = byPhone(phone).id;
        n.title = title;
        n.content = content;
        n.createTime = now();
        notes.add(n);
        return n;
    }

    public synchronized List<Note> notes(String phone) {
        List<Note> mine = new ArrayList<>();
        for (Note n : notes) if (n.userId.equals(byPhone(phone).id)) mine.add(n);
        return mine;
    }

    // ---- HTTP ----

    private synchronized void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/+", "/").replaceFirst("^/", "");
            int slash = path.indexOf('/');
            if (slash < 0 || !PREFIXES.contains(path.substring(0, slash))) {
                FileRec f = byPath(path);
                if (f == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    String type = f.fullPath.endsWith(".png") ? "image/png" : f.fullPath.endsWith(".apk")
                            ? "application/vnd.android.package-archive" : "image/jpeg";
                    send(ex, 200, type, f.bytes);
                }
                return;
            }
            String ep = path.substring(slash + 1);
            Object reply;
            try {
                reply = call(ep, parse(ex));
            } catch (Fail f) {
                reply = m("code", f.code, "message", f.msg);
            } catch (NumberFormatException e) {
                reply = m("code", OutputCode.PM.getCode(), "message", OutputCode.PM.getMessage());
            }
            if (reply == null) {
                send(ex, 404, "application/json;charset=utf-8", GSON.toJson(m("code", OutputCode.EX.getCode(),
                        "message", "no endpoint " + ep)).getBytes(StandardCharsets.UTF_8));
                return;
            }
            send(ex, 200, "application/json;charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(ex, 200, "application/json;charset=utf-8", GSON.toJson(m("code", OutputCode.EX.getCode(),
                        "message", OutputCode.EX.getMessage())).getBytes(StandardCharsets.UTF_8));
            } catch (Exception ignored) {
            }
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws Exception {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        OutputStream os = ex.getResponseBody();
        os.write(body);
        os.close();
    }

    private Req parse(HttpExchange ex) throws Exception {
        Req r = new Req();
        InputStream in = ex.getRequestBody();
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) bo.write(buf, 0, n);
        String body = new String(bo.toByteArray(), StandardCharsets.ISO_8859_1);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (ex.getRequestURI().getRawQuery() != null) form(r, ex.getRequestURI().getRawQuery());
        if (type != null && type.startsWith("multipart/")) {
            String boundary = "--" + type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
            for (String part : body.split(Pattern.quote(boundary))) {
                int h = part.indexOf("\r\n\r\n");
                if (h < 0) continue;
                String head = part.substring(0, h);
                String value = part.substring(h + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                if (!name.find()) continue;
                if (file.find()) {
                    FileRec f = new FileRec();
                    f.fileName = new String(file.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                    f.bytes = value.getBytes(StandardCharsets.ISO_8859_1);
                    r.uploads.add(f);
                } else {
                    r.p.putIfAbsent(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        } else {
            form(r, new String(bo.toByteArray(), StandardCharsets.UTF_8));
        }
        return r;
    }

    private static void form(Req r, String s) throws Exception {
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int eq = kv.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), "UTF-8");
            r.p.putIfAbsent(k, eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
        }
    }

    // ---- endpoints ----

    private Object call(String ep, Req r) {
        Map<String, String> p = r.p;
        expireOrders();
        User u;
        Order o;
        switch (ep) {
            case "appStartupPage/getTouristGuide": {
                FileRec f = files.get(d.startupPage.get("file"));
                return ok(m("path", f.fullPath, "fullPath", f.fullPath, "createTime", d.startupPage.get("createTime")));
            }
            case "appUpdate/check": {
                Map<String, String> v = d.appVersion;
                String mine = p.get("versionNumber");
                boolean newer = mine != null && !mine.isEmpty() && compareVersions(v.get("versionNumber"), mine) > 0;
                return ok(m("versionNumber", v.get("versionNumber"), "introduction", v.get("introduction"),
                        "way", Integer.valueOf(v.get("way")), "updateFlag", newer ? 1 : 0,
                        "fileInfoExt", fileJson(v.get("file"))));
            }
            case "touristGuideUser/login":
                u = registered(p.get("phoneNo"));
                if (u.passwd == null || !u.passwd.equals(p.get("passwd")))
                    throw fail(TouristGuideUserCode.PHONENO_OR_PASSS_ERROR);
                return ok(login(u));
            case "touristGuideUser/weChatLogin_1_0_0":
                u = byOpenId(p.get("weChatOpenId"));
                return ok(u == null ? m("weChatStatus", "0", "passwdStatus", "0") : login(u));
            case "touristGuideUser/registerGetOtpCode_1_3_2":
                if (byPhone(p.get("phoneNo")) != null) throw fail(TouristGuideUserCode.REGISTERED);
                return sms(p.get("phoneNo"));
            case "touristGuideUser/registeredGetOtpCode_1_3_2":
                registered(p.get("phoneNo"));
                return sms(p.get("phoneNo"));
            case "touristGuideUser/bindGetOtpCode_1_3_2":
                return sms(p.get("phoneNo"));
            case "touristGuideUser/register":
                if (byPhone(p.get("phoneNo")) != null) throw fail(TouristGuideUserCode.REGISTERED);
                if (empty(p.get("passwd"))) throw fail(TouristGuideUserCode.PASSWD_EMPTY);
                checkSms(p.get("phoneNo"), p.get("code"));
                u = newUser(p.get("phoneNo"));
                u.passwd = p.get("passwd");
                u.accType = intp(p, "accType", 0);
                return ok(u.id);
            case "touristGuideUser/modifyPassword":
                u = registered(p.get("phoneNo"));
                if (empty(p.get("passwd"))) throw fail(TouristGuideUserCode.PASSWD_EMPTY);
                checkSms(u.phoneNo, p.get("code"));
                u.passwd = p.get("passwd");
                u.token = null;
                tokens.values().removeAll(Collections.singleton(u));
                return ok(null);
            case "touristGuideUser/bindPhoneNo_1_0_0":
                if (empty(p.get("weChatOpenId"))) throw fail(OutputCode.PM);
                checkSms(p.get("phoneNo"), p.get("code"));
                u = byPhone(p.get("phoneNo"));
                if (u == null) u = newUser(p.get("phoneNo"));
                bindWeChat(u, p);
                return ok(login(u));
            case "touristGuideUser/setPassword_1_0_0":
                u = registered(p.get("phoneNo"));
                if (u.passwd != null || u.weChatOpenId == null || empty(p.get("passwd"))) throw fail(OutputCode.PM);
                u.passwd = p.get("passwd");
                return ok(login(u));
            case "touristGuideUser/confirmStatus":
                u = auth(p);
                if (u.status != 2) throw fail(OutputCode.PM);
                u.status = 4;
                return ok(null);
            case "touristGuideUser/mine": {
                u = auth(p);
                int high = 0;
                for (Comment c : d.comments) if (c.guide.equals(u.phoneNo) && c.score >= 4) high++;
                return ok(m("fullName", u.fullName, "status", u.status, "browseCount", u.browseCount,
                        "likeCount", u.likeCount, "highScoreCount", high, "applyAuthType", u.applyAuthType,
                        "cardStatus", u.touristGuideCardStatus, "touristGuideCardStatus", u.touristGuideCardStatus,
                        "fileInfoExt", fileJson(u.portraitFid)));
            }
            case "touristGuideUser/changeSrvStatus":
                u = auth(p);
                if (u.status != 5 && u.status != 6) throw fail(OutputCode.PM);
                u.status = u.status == 5 ? 6 : 5;
                return ok(null);
            case "touristGuideUser/authenticateInfo":
                u = auth(p);
                return ok(m("fullName", u.fullName, "cardType", u.cardType, "phoneNo", u.phoneNo, "cardNo", u.cardNo,
                        "post", u.post, "touristGuideCardStatus", u.touristGuideCardStatus));
            case "touristGuideUser/editPost":
                u = auth(p);
                if (empty(p.get("post"))) throw fail(TouristGuideUserCode.POST);
                u.post = p.get("post");
                return ok(null);
            case "touristGuideUser/legallyInfo":
                u = auth(p);
                return ok(m("fileInfoExt", fileJson(u.certificateFid), "touristGuideCardStatus",
                        u.touristGuideCardStatus, "reason", u.cardReason, "applyAuthType", u.applyAuthType));
            case "touristGuideUser/legallyCertify":
                u = auth(p);
                if (!files.containsKey(p.get("fileInfoId"))) throw fail(TouristGuideUserCode.TOURISTGUIDECARDFID);
                u.certificateFid = p.get("fileInfoId");
                u.touristGuideCardStatus = 1;
                u.cardReason = null;
                return ok(null);
            case "touristGuideUser/certificationApply":
                u = registered(p.get("phoneNo"));
                if (u.status != 0 && u.status != 3) throw fail(OutputCode.PM);
                if (!files.containsKey(p.get("cardPositiveFid")) || !files.containsKey(p.get("cardNegativeFid")))
                    throw fail(TouristGuideUserCode.CARDFILE);
                if (empty(p.get("fullName"))) throw fail(TouristGuideUserCode.FULLNAME);
                if (empty(p.get("city"))) throw fail(TouristGuideUserCode.CITY);
                if (empty(p.get("cardNo"))) throw fail(TouristGuideUserCode.CARDNO);
                u.fullName = p.get("fullName");
                u.sex = intp(p, "sex", 0);
                u.post = p.get("post");
                u.province = p.get("province");
                u.city = p.get("city");
                u.cardPositiveFid = p.get("cardPositiveFid");
                u.cardNegativeFid = p.get("cardNegativeFid");
                u.cardType = intp(p, "cardType", 0);
                u.cardNo = p.get("cardNo");
                u.status = 1;
                u.reason = null;
                return ok(null);
            case "touristGuideUser/accInfo":
                u = auth(p);
                return ok(m("fullName", u.fullName, "city", u.city, "weChatStatus", u.weChatOpenId == null ? 0 : 1,
                        "portraitFid", u.portraitFid, "applyAuthType", u.applyAuthType,
                        "fileInfoExt", fileJson(u.portraitFid)));
            case "touristGuideUser/upLoadGuidePortrait":
                u = auth(p);
                if (!files.containsKey(p.get("fileInfoId"))) throw fail(TouristGuideUserCode.PORTRAITFID);
                u.portraitFid = p.get("fileInfoId");
                return ok(null);
            case "touristGuideUser/logout":
                auth(p).token = null;
                tokens.remove(p.get("token"));
                return ok(null);
            case "touristGuideUser/bindWeChatStatus":
                u = auth(p);
                User other = byOpenId(p.get("weChatOpenId"));
                if (empty(p.get("weChatOpenId")) || other != null && other != u) throw fail(OutputCode.PM);
                bindWeChat(u, p);
                return ok(null);
            case "touristGuideUser/unbindWeChatStatus":
                u = auth(p);
                u.weChatOpenId = null;
                u.weChatUnionId = null;
                return ok(null);
            case "touristGuideUser/previewGuideImages": {
                u = auth(p);
                List<Object> gallery = new ArrayList<>();
                for (String id : u.gallery) gallery.add(fileJson(id));
                return ok(m("phoneNo", u.phoneNo, "sex", u.sex, "post", u.post, "petName", u.petName,
                        "hometown", u.hometown, "age", u.age, "liveLife", u.liveLife, "lang", u.lang,
                        "personalDesc", u.personalDesc, "specialDesc", u.specialDesc,
                        "personalityLabels", u.personalityLabels, "setMeal", u.setMeal, "notCarPrice", u.notCarPrice,
                        "fileInfo", fileJson(u.coverFid), "fileInfos", gallery));
            }
            case "touristGuideUser/serviceSetting":
                u = auth(p);
                return ok(m("setMeal", u.setMeal, "area", u.area, "notCarPrice", u.notCarPrice,
                        "hadCarPrice", u.hadCarPrice));
            case "touristGuideUser/touristGuideRelease": {
                u = auth(p);
                List<String> gallery = new ArrayList<>(u.gallery);
                for (int i = 0; p.containsKey("listDelete[" + i + "].id"); i++) gallery.remove(p.get("listDelete[" + i + "].id"));
                for (int i = 0; p.containsKey("listAdd[" + i + "].id"); i++) {
                    String id = p.get("listAdd[" + i + "].id");
                    if (files.containsKey(id) && !gallery.contains(id)) gallery.add(id);
                }
                if (gallery.size() > 9) throw fail(TouristGuideUserCode.IMAGES_LIMIT);
                if (empty(p.get("petName"))) throw fail(TouristGuideUserCode.PETNAME);
                if (empty(p.get("area"))) throw fail(TouristGuideUserCode.AREA);
                u.petName = p.get("petName");
                u.age = intp(p, "age", 0);
                u.liveLife = intp(p, "liveLife", 0);
                u.hometown = p.get("hometown");
                u.lang = p.get("lang");
                u.personalDesc = p.get("personalDesc");
                u.specialDesc = p.get("specialDesc");
                u.personalityLabels = p.get("personalityLabels");
                u.area = p.get("area");
                u.setMeal = intp(p, "setMeal", 0);
                u.notCarPrice = intp(p, "notCarPrice", 0);
                u.hadCarPrice = intp(p, "hadCarPrice", u.hadCarPrice);
                if (files.containsKey(p.get("coverFid"))) u.coverFid = p.get("coverFid");
                u.gallery = gallery;
                if (u.status == 4) u.status = 5;
                return ok(null);
            }
            case "fileInfo/upload": {
                if (p.containsKey("token")) auth(p);
                if (r.uploads.isEmpty()) throw fail(OutputCode.PM);
                FileRec f = r.uploads.get(0);
                f.id = "f" + ++seq;
                String name = f.fileName == null ? "" : f.fileName;
                String suffix = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "jpg";
                f.fullPath = "group1/M00/00/" + Integer.toHexString(seq & 0xff) + "/" + UUID.randomUUID().toString()
                        .replace("-", "") + "." + suffix;
                f.createTime = now();
                files.put(f.id, f);
                return m("code", OutputCode.OK.getCode(), "data", fileJson(f.id));
            }
            case "fileInfo/delete": {
                FileRec f = files.get(p.get("id"));
                if (f == null || p.get("fullPath") != null && !p.get("fullPath").equals(f.fullPath))
                    throw fail(OutputCode.PM);
                files.remove(f.id);
                return ok(null);
            }
            case "scenicSpot/listByTouristGuidePosition": {
                u = auth(p);
                List<Object> rows = new ArrayList<>();
                for (Spot s : d.scenicSpots)
                    if (s.city.equals(u.city) && !u.scenicSpotIds.contains(s.id)) rows.add(spotRow(s));
                return page(rows, p);
            }
            case "scenicSpot/listTouristGuideScenicSpot": {
                u = auth(p);
                List<Object> rows = new ArrayList<>();
                for (String id : u.scenicSpotIds) rows.add(spotRow(spot(id)));
                return page(rows, p);
            }
            case "scenicSpot/addToTouristGuideScenicSpot":
                u = auth(p);
                for (String id : csv(p.get("scenicSpotIds"))) {
                    spot(id);
                    if (!u.scenicSpotIds.contains(id)) u.scenicSpotIds.add(id);
                }
                return ok(null);
            case "scenicSpot/removeTouristGuideScenicSpot":
                u = auth(p);
                u.scenicSpotIds.removeAll(csv(p.get("scenicSpotIds")));
                return ok(null);
            case "scenicSpot/detail_1_3_0": {
                auth(p);
                Spot s = spot(p.get("id"));
                List<Object> covers = new ArrayList<>();
                for (String id : s.files) covers.add(fileJson(id));
                return ok(m("name", s.name, "address", s.address, "introduction", s.introduction, "score", s.score,
                        "priceWay", s.priceWay, "price", s.price, "openWay", s.openWay, "openTimes", s.openTimes,
                        "coverFileCount", covers.size(), "coverFileIdList", covers));
            }
            case "touristGuideNote/listManage": {
                u = auth(p);
                List<Object> rows = new ArrayList<>();
                for (int i = notes.size() - 1; i >= 0; i--)
                    if (notes.get(i).userId.equals(u.id)) rows.add(noteJson(notes.get(i), false));
                return page(rows, p);
            }
            case "touristGuideNote/preview":
                if (p.containsKey("token")) auth(p);
                return ok(noteJson(note(p.get("id"), null), true));
            case "touristGuideNote/delete":
                u = auth(p);
                notes.remove(note(p.get("id"), u));
                return ok(null);
            case "touristGuideNote/add": {
                u = p.containsKey("token") ? auth(p) : byId(p.get("touristGuideUserId"));
                if (u == null || empty(p.get("title")) || empty(p.get("content"))) throw fail(OutputCode.PM);
                Note n = addNote(u.phoneNo, p.get("title"), p.get("content"));
                for (int i = 0; p.containsKey("touristGuideNoteScenicSpotExtList[" + i + "].scenicSpotId"); i++)
                    n.scenicSpotIds.add(p.get("touristGuideNoteScenicSpotExtList[" + i + "].scenicSpotId"));
                return ok(null);
            }
            case "touristGuideNote/listScenicSpotName": {
                auth(p);
                String name = p.get("name");
                List<Object> rows = new ArrayList<>();
                for (Spot s : d.scenicSpots)
                    if (empty(name) || s.name.contains(name)) rows.add(m("id", s.id, "name", s.name));
                return page(rows, p);
            }
            case "touristGuideOrderInfo/listByStatus": {
                u = auth(p);
                List<String> statuses = csv(p.get("status"));
                List<Object> rows = new ArrayList<>();
                for (Order x : d.orders)
                    if (x.guideId.equals(u.id) && statuses.contains(String.valueOf(x.status))) rows.add(orderRow(x, u));
                return page(rows, p);
            }
            case "touristGuideOrderInfo/accept_1_0_0":
            case "touristGuideOrderInfo/refuse_1_0_0":
                o = myOrder(auth(p), p.get("orderInfoId"));
                if (o.status != 15) throw fail(OutputCode.PM);
                o.status = ep.startsWith("touristGuideOrderInfo/accept") ? 3 : 16;
                return ok(null);
            case "touristGuideOrderInfo/cancelService":
                o = myOrder(auth(p), p.get("orderInfoId"));
                if (o.status != 3) throw fail(OutputCode.PM);
                o.status = 5;
                o.reason = p.get("reason");
                return ok(m("id", o.id, "businessNo", o.businessNo, "status", o.status, "reason", o.reason,
                        "totalCount", o.total()));
            case "touristGuideOrderInfo/selectGuideInfo": {
                o = myOrder(auth(p), p.get("orderInfoId"));
                Map<String, Object> reply = ok(null);
                reply.putAll(m("fullName", o.fullName, "phoneNo", o.phoneNo, "weChat", o.weChat, "qq", o.qq,
                        "travelTime", o.travelTime, "backTime", o.backTime, "days", o.days, "personals", o.personals,
                        "setMeal", o.setMeal, "setMealPrice", o.setMealPrice, "remark", o.remark,
                        "countdown", countdown(o), "orderInfo", orderInfo(o)));
                return reply;
            }
            case "touristGuideAcc/myIncome_1_0_0":
            case "touristGuideAcc/mySettlement":
                u = auth(p);
                return ok(m("unsettledMoney", unsettled(u), "weChatStatus", u.weChatOpenId == null ? 0 : 1));
            case "touristGuideAcc/myWallet": {
                u = auth(p);
                BigDecimal total = BigDecimal.ZERO, month = BigDecimal.ZERO, settled = BigDecimal.ZERO;
                int totalCount = 0, monthCount = 0;
                String thisMonth = now().substring(0, 7);
                for (Order x : d.orders)
                    if (x.guideId.equals(u.id) && x.status == 13) {
                        total = total.add(x.total());
                        totalCount++;
                        if (x.accountTime.startsWith(thisMonth)) {
                            month = month.add(x.total());
                            monthCount++;
                        }
                    }
                for (Settle s : u.settlements) settled = settled.add(s.money);
                return ok(m("id", u.id, "touristGuideUserId", u.id, "unsettledMoney", total.subtract(settled),
                        "settledMoney", settled, "refundMoney", BigDecimal.ZERO, "totalIncomeMoney", total,
                        "totalIncomeCount", totalCount, "monthIncomeMoney", month, "monthIncomeCount", monthCount));
            }
            case "touristGuideAcc/settle": {
                u = auth(p);
                BigDecimal money = new BigDecimal(p.get("settleMoney"));
                BigDecimal unsettled = unsettled(u);
                if (money.signum() <= 0) throw fail(OutputCode.PM);
                if (unsettled.signum() <= 0) throw fail(TouristGuideAccCode.UNSETTLED_MONEY_INSUFFICIENT_BALANCE_LIMIT);
                if (money.compareTo(unsettled) > 0) throw fail(TouristGuideAccCode.UNSETTLED_MONEY_SETTLE_LIMIT);
                if (u.weChatOpenId == null) throw fail(TouristGuideAccCode.SETTLE_ERROR);
                checkSms(u.phoneNo, p.get("code"));
                Settle s = new Settle();
                s.id = "t" + ++seq;
                s.money = money;
                s.time = now();
                u.settlements.add(s);
                return ok(null);
            }
            case "touristGuideAcc/inComeDetail": {
                u = auth(p);
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Order x : d.orders)
                    if (x.guideId.equals(u.id) && x.status == 13)
                        rows.add(m("id", "in" + x.id, "fromId", x.id, "businessDescType", 0, "transType", 0,
                                "transMoney", x.total(), "transTimeToString", x.accountTime.substring(0, 16),
                                "fileInfo", fileJson(x.touristAvatar)));
                for (Settle s : u.settlements)
                    rows.add(m("id", s.id, "fromId", s.id, "businessDescType", 3, "transType", 1,
                            "transMoney", s.money, "transTimeToString", s.time.substring(0, 16),
                            "fileInfo", fileJson(u.portraitFid)));
                rows.sort((a, b) -> ((String) b.get("transTimeToString")).compareTo((String) a.get("transTimeToString")));
                return page(new ArrayList<Object>(rows), p);
            }
            case "helpCenter/list":
                return page(new ArrayList<Object>(d.help), p);
            case "touristComment/listByTouristGuide": {
                u = auth(p);
                List<Object> rows = new ArrayList<>();
                int i = 0;
                for (Comment c : d.comments)
                    if (c.guide.equals(u.phoneNo))
                        rows.add(m("id", "c" + i++, "content", c.content, "score", c.score, "createTime", c.createTime,
                                "createTimeToString", c.createTime.substring(0, 10),
                                "touristUser", m("petName", c.petName), "fileInfoExt", fileJson(c.avatar)));
                return page(rows, p);
            }
        }
        return null;
    }

    // ---- helpers ----

    private static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    private static Map<String, Object> ok(Object data) {
        return m("code", OutputCode.OK.getCode(), "message", OutputCode.OK.getMessage(), "data", data);
    }

    private static Map<String, Object> page(List<Object> all, Map<String, String> p) {
        int page = empty(p.get("page")) ? 1 : Math.max(1, Integer.parseInt(p.get("page")));
        int from = Math.min(all.size(), (page - 1) * 10);
        return m("code", OutputCode.OK.getCode(), "total", all.size(), "totalPage", (all.size() + 9) / 10,
                "page", page, "rows", all.subList(from, Math.min(all.size(), from + 10)));
    }

    private static Fail fail(Enum<?> e) {
        if (e instanceof OutputCode) return new Fail(((OutputCode) e).getCode(), ((OutputCode) e).getMessage());
        if (e instanceof TouristGuideAccCode)
            return new Fail(((TouristGuideAccCode) e).getCode(), ((TouristGuideAccCode) e).getMessage());
        return new Fail(((TouristGuideUserCode) e).getCode(), ((TouristGuideUserCode) e).getMessage());
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static int intp(Map<String, String> p, String k, int def) {
        return empty(p.get(k)) ? def : Integer.parseInt(p.get(k).trim());
    }

    private static List<String> csv(String s) {
        List<String> l = new ArrayList<>();
        if (s != null) for (String x : s.split(",")) if (!x.trim().isEmpty()) l.add(x.trim());
        return l;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String day(Date base, int offset) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(base.getTime() + offset * 86400000L));
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0,
                    i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0);
            if (c != 0) return c;
        }
        return 0;
    }

    private User byPhone(String phone) {
        for (User u : d.guides) if (u.phoneNo.equals(phone)) return u;
        return null;
    }

    private User byId(String id) {
        for (User u : d.guides) if (u.id.equals(id)) return u;
        return null;
    }

    private User byOpenId(String openId) {
        for (User u : d.guides) if (u.weChatOpenId != null && u.weChatOpenId.equals(openId)) return u;
        return null;
    }

    private User registered(String phone) {
        User u = byPhone(phone);
        if (u == null) throw fail(TouristGuideUserCode.REGISTER);
        return u;
    }

    private User auth(Map<String, String> p) {
        User u = tokens.get(p.get("token"));
        if (u == null) throw fail(OutputCode.TX);
        return u;
    }

    private User newUser(String phone) {
        if (empty(phone)) throw fail(TouristGuideUserCode.PHONENO_EMPTY);
        if (!phone.matches("\\d{11}")) throw fail(TouristGuideUserCode.PHONENO_LIMIT);
        User u = new User();
        u.id = "g" + ++seq;
        u.phoneNo = phone;
        d.guides.add(u);
        return u;
    }

    private void bindWeChat(User u, Map<String, String> p) {
        User other = byOpenId(p.get("weChatOpenId"));
        if (other != null) other.weChatOpenId = other.weChatUnionId = null;
        u.weChatOpenId = p.get("weChatOpenId");
        u.weChatUnionId = p.get("weChatUnionId");
    }

    private Map<String, Object> login(User u) {
        u.token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(u.token, u);
        return m("id", u.id, "phoneNo", u.phoneNo, "token", u.token, "status", u.status, "accType", u.accType,
                "applyAuthType", u.applyAuthType, "reason", u.reason, "weChatOpenId", u.weChatOpenId,
                "weChatUnionId", u.weChatUnionId, "weChatStatus", u.weChatOpenId == null ? "0" : "1",
                "passwdStatus", u.passwd == null ? "0" : "1");
    }

    private Map<String, Object> sms(String phone) {
        if (empty(phone)) throw fail(TouristGuideUserCode.PHONENO_EMPTY);
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("[SMS to " + phone + "] 验证码 " + code);
        return ok(null);
    }

    private void checkSms(String phone, String code) {
        if (code == null || !code.equals(smsCodes.get(phone))) throw fail(OutputCode.PM);
        smsCodes.remove(phone);
    }

    private FileRec byPath(String fullPath) {
        for (FileRec f : files.values()) if (f.fullPath.equals(fullPath)) return f;
        return null;
    }

    private Map<String, Object> fileJson(String id) {
        FileRec f = id == null ? null : files.get(id);
        if (f == null) return null;
        int dot = f.fullPath.lastIndexOf('.');
        return m("id", f.id, "path", f.fullPath, "fullPath", f.fullPath, "groupName", "group1",
                "fileName", f.fileName, "fileSize", f.bytes.length, "fileSuffix", f.fullPath.substring(dot + 1),
                "fullFileName", f.fullPath.substring(f.fullPath.lastIndexOf('/') + 1), "createTime", f.createTime);
    }

    private Spot spot(String id) {
        for (Spot s : d.scenicSpots) if (s.id.equals(id)) return s;
        throw fail(OutputCode.PM);
    }

    private Map<String, Object> spotRow(Spot s) {
        int guides = 0;
        for (User u : d.guides) if (u.scenicSpotIds.contains(s.id)) guides++;
        return m("id", s.id, "name", s.name, "servicedGuide", guides, "newProduct", s.newProduct,
                "fileInfoExt", s.files.isEmpty() ? null : fileJson(s.files.get(0)));
    }

    private Note note(String id, User owner) {
        for (Note n : notes) if (n.id.equals(id) && (owner == null || n.userId.equals(owner.id))) return n;
        throw fail(OutputCode.PM);
    }

    private Map<String, Object> noteJson(Note n, boolean content) {
        Matcher img = Pattern.compile("<img[^>]*src=\"https?://[^/\"]+/([^\"]+)\"").matcher(n.content);
        FileRec cover = img.find() ? byPath(img.group(1)) : null;
        return m("id", n.id, "title", n.title, "createTime", n.createTime, "createTimeToString",
                n.createTime.substring(0, 16), "browseCount", n.browseCount, "status", n.status, "existFavorite", 0,
                "coverFileInfoExt", cover == null ? null : fileJson(cover.id), "content", content ? n.content : null);
    }

    private Order orderById(String id) {
        for (Order o : d.orders) if (o.id.equals(id)) return o;
        throw fail(OutputCode.PM);
    }

    private Order myOrder(User u, String id) {
        Order o = orderById(id);
        if (!o.guideId.equals(u.id)) throw fail(OutputCode.PM);
        return o;
    }

    private void expireOrders() {
        for (Order o : d.orders) if (o.status == 15 && System.currentTimeMillis() > o.deadline) o.status = 2;
    }

    private static String countdown(Order o) {
        if (o.status != 15) return null;
        long s = Math.max(0, (o.deadline - System.currentTimeMillis()) / 1000);
        return String.format("%02d:%02d", s / 60, s % 60);
    }

    private Map<String, Object> orderInfo(Order o) {
        return m("id", o.id, "businessNo", o.businessNo, "totalCount", o.total(), "status", o.status,
                "reason", o.reason);
    }

    private Map<String, Object> orderRow(Order o, User guide) {
        return m("travelTime", o.travelTime, "days", o.days, "countdown", countdown(o), "touristGuideUserId",
                guide.id, "fullName", o.fullName, "touristGuideUser", m("id", guide.id, "fullName", guide.fullName),
                "touristUser", m("petName", o.tourist), "fileInfoExt", fileJson(o.touristAvatar),
                "orderInfo", orderInfo(o));
    }

    private BigDecimal unsettled(User u) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Order o : d.orders) if (o.guideId.equals(u.id) && o.status == 13) sum = sum.add(o.total());
        for (Settle s : u.settlements) sum = sum.subtract(s.money);
        return sum;
    }
}
