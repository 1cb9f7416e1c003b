/*
 * Stand-in for the app's weather server, which cannot be reached here. A small HTTP server (JDK
 * HttpServer + Gson) on 127.0.0.1 that answers every path of RequestService with the BaseModule
 * JSON (code, message, data) the app parses. Weather is computed from the requested cities and
 * today's date; follow/unfollow are kept per userID in memory; a request lacking the fields its
 * path needs gets a failure code of RequestCode.
 */
package com.fentavo.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Executors;

public class WeatherServer {

    // codes of com.fentavo.basemodule.network.RequestCode
    static final int SUCCESS = 0;
    static final int SYSTEM_ERROR = 9999;   // body is not JSON
    static final int WRONG_INPUT = 1001;    // a needed field is missing
    static final int NOT_FOUND = 1002;      // unknown path

    // names of com.fentavo.basemodule.tools.Tools that have an icon
    static final String[] FINE = {"晴", "多云", "多云转晴", "阴", "多云转阴"};
    static final String[] WET = {"小雨", "雨", "大雨", "雷阵雨", "晴转小雨", "阴转小雨", "晴转阵雨", "阴转中雨", "雾"};
    static final String[] COLD = {"小雪", "雪", "雨夹雪", "阴转小雪", "小雪转晴"};
    static final String[] WIND = {"北风", "东北风", "东风", "东南风", "南风", "西南风", "西风", "西北风"};

    private static HttpServer server;
    private static String url;
    private static final Gson gson = new Gson();

    // per userID: followed cities (key province|city|area) and unfollowed province|city
    private static final Map<String, Map<String, JsonObject>> follows = new HashMap<>();
    private static final Map<String, Set<String>> dropped = new HashMap<>();
    private static final Map<String, Long> phoneUsers = new HashMap<>();
    private static long nextUserId = 10001;

    /**
     * Starts the server once on a free port of 127.0.0.1; later calls return the same address,
     * "http://127.0.0.1:PORT/".
     */
    public static synchronized String start() {
        if (server == null) {
            try {
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            } catch (IOException e) {
                throw new IllegalStateException("weather stand-in cannot start", e);
            }
            server.createContext("/", WeatherServer::handle);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "weather-stand-in");
                t.setDaemon(true);
                return t;
            }));
            server.start();
            url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        }
        return url;
    }

    private static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
        String body = read(ex.getRequestBody());
        int status = 200;
        Map<String, Object> answer;
        JsonObject req = null;
        if (!body.trim().isEmpty()) {
            try {
                JsonElement e = JsonParser.parseString(body);
                req = e.isJsonObject() ? e.getAsJsonObject() : null;
            } catch (RuntimeException e) {
                req = null;
            }
        }
        if (!body.trim().isEmpty() && req == null) {
            answer = fail(SYSTEM_ERROR, "请求不是 json 对象");
        } else {
            if (req == null) req = new JsonObject();
            synchronized (WeatherServer.class) {
                answer = answer(path, req);
            }
            if (answer == null) {
                status = 404;
                answer = fail(NOT_FOUND, "没有这个接口: " + path);
            }
        }
        byte[] out = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static Map<String, Object> answer(String path, JsonObject req) {
        switch (path) {
            case "user/createAccount": {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("userID", nextUserId++);
                return ok(data);
            }
            case "user/code": {
                if (!has(req, "phoneNum")) return fail(WRONG_INPUT, "缺少 phoneNum");
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("phoneNum", req.get("phoneNum").getAsString());
                return ok(data);
            }
            case "user/login": {
                if (!has(req, "phoneNum") || !has(req, "messageCode")) return fail(WRONG_INPUT, "缺少 phoneNum 或 messageCode");
                String phone = req.get("phoneNum").getAsString();
                Long userId = phoneUsers.get(phone);
                if (userId == null) {
                    userId = nextUserId++;
                    phoneUsers.put(phone, userId);
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("userID", userId);
                data.put("token", Long.toHexString(new Random(userId * 31 + phone.hashCode()).nextLong()));
                data.put("followList", new ArrayList<>(followsOf(userId.toString()).values()));
                return ok(data);
            }
            case "user/exitLogin":
                if (!has(req, "userID")) return fail(WRONG_INPUT, "缺少 userID");
                return ok(null);
            case "weather/home": {
                List<JsonObject> cities = cities(req);
                if (cities == null) return fail(WRONG_INPUT, "缺少城市 data");
                List<Object> list = new ArrayList<>();
                for (JsonObject c : cities) list.add(home(c));
                return ok(list);
            }
            case "weather/fortyDay": {
                List<JsonObject> cities = cities(req);
                if (cities == null || cities.isEmpty()) return fail(WRONG_INPUT, "缺少城市 data");
                List<Object> list = new ArrayList<>();
                for (JsonObject c : cities) list.add(forty(c));
                return ok(list);
            }
            case "city/focusList": {
                List<JsonObject> cities = cities(req);
                if (cities == null) return fail(WRONG_INPUT, "缺少城市 data");
                List<JsonObject> shown = new ArrayList<>();
                Set<String> keys = new HashSet<>();
                String user = has(req, "userID") ? req.get("userID").getAsString() : null;
                Set<String> gone = user == null ? new HashSet<>() : droppedOf(user);
                for (JsonObject c : cities) {
                    if (gone.contains(provinceCity(c))) continue;
                    shown.add(c);
                    keys.add(key(c));
                }
                if (user != null) {
                    for (JsonObject c : followsOf(user).values()) {
                        if (keys.add(key(c))) shown.add(c);
                    }
                }
                List<Object> list = new ArrayList<>();
                for (JsonObject c : shown) list.add(cityRow(c));
                return ok(list);
            }
            case "city/focus":
            case "city/noFocus": {
                JsonObject city = followCity(req);
                if (!has(req, "userID") || city == null) return fail(WRONG_INPUT, "缺少 userID 或城市 data");
                String user = req.get("userID").getAsString();
                if (path.equals("city/focus")) {
                    followsOf(user).put(key(city), city);
                    droppedOf(user).remove(provinceCity(city));
                    return ok(null, "关注成功");
                }
                String area = str(city, "areaName");
                followsOf(user).values().removeIf(f -> provinceCity(f).equals(provinceCity(city))
                        && (area.isEmpty() || area.equals(str(f, "areaName"))));
                droppedOf(user).add(provinceCity(city));
                return ok(null, "取消关注成功");
            }
            case "user/report":
            case "user/feedBack":
            case "user/beingPush":
                if (req.size() == 0) return fail(WRONG_INPUT, "请求内容为空");
                return ok(null);
            case "app/config": {
                List<Object> list = new ArrayList<>();
                list.add(config("privacyPolicy", "隐私政策", url + "privacyPolicy"));
                list.add(config("serviceAgreement", "服务协议", url + "serviceAgreement"));
                return ok(list);
            }
            default:
                return null;
        }
    }

    // ---- weather, computed from the city and the date ----

    /** One day's weather of one city; the same city and date always give the same answer. */
    static Map<String, Object> day(JsonObject city, LocalDate date) {
        Random r = new Random(key(city).hashCode() * 1000003L + date.toEpochDay());
        int offset = Math.floorMod(key(city).hashCode(), 11) - 5;
        double season = 15 - 13 * Math.cos(2 * Math.PI * (date.getDayOfYear() - 15) / 365.0);
        int base = (int) Math.round(season) + offset + r.nextInt(7) - 3;
        int high = base + 4 + r.nextInt(4);
        int low = base - 3 - r.nextInt(4);
        String weather;
        if (high <= 3 && r.nextInt(3) == 0) weather = COLD[r.nextInt(COLD.length)];
        else if (r.nextInt(10) < (season > 20 ? 4 : 2)) weather = WET[r.nextInt(WET.length)];
        else weather = FINE[r.nextInt(FINE.length)];
        int aqi = 20 + r.nextInt(160);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("date", date.toString());
        d.put("weather", weather);
        d.put("highTem", String.valueOf(high));
        d.put("lowTem", String.valueOf(low));
        d.put("air", String.valueOf(aqi));
        d.put("airLevel", aqi <= 50 ? "优" : aqi <= 100 ? "良" : aqi <= 150 ? "轻度污染" : "中度污染");
        d.put("windDirection", WIND[r.nextInt(WIND.length)]);
        d.put("windSpeed", (1 + r.nextInt(5)) + "级");
        d.put("wet", (30 + r.nextInt(60)) + "%");
        return d;
    }

    private static Map<String, Object> home(JsonObject city) {
        LocalDate today = LocalDate.now();
        Map<String, Object> t = day(city, today);
        Map<String, Object> m = names(city);
        Map<String, Object> current = new LinkedHashMap<>();
        int high = Integer.parseInt((String) t.get("highTem"));
        int low = Integer.parseInt((String) t.get("lowTem"));
        // warmest at 14:00, coolest at 02:00
        double phase = Math.cos(2 * Math.PI * (LocalTime.now().getHour() - 14) / 24.0);
        current.put("tem", String.valueOf((int) Math.round(low + (high - low) * (phase + 1) / 2)));
        current.put("weather", t.get("weather"));
        current.put("windDirection", t.get("windDirection"));
        current.put("windSpeed", t.get("windSpeed"));
        current.put("wet", t.get("wet"));
        current.put("air", t.get("air"));
        current.put("airLevel", t.get("airLevel"));
        current.put("airTips", tips((String) t.get("airLevel")));
        m.put("current", current);
        m.put("today", brief(t));
        m.put("tomorrow", brief(day(city, today.plusDays(1))));
        return m;
    }

    private static Map<String, Object> forty(JsonObject city) {
        LocalDate today = LocalDate.now();
        List<Object> days = new ArrayList<>();
        for (int i = 0; i <= 40; i++) {
            Map<String, Object> d = day(city, today.plusDays(i));
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("date", d.get("date"));
            b.put("weather", d.get("weather"));
            b.put("highTem", d.get("highTem"));
            b.put("lowTem", d.get("lowTem"));
            days.add(b);
        }
        Map<String, Object> m = names(city);
        m.put("fortyDay", days);
        return m;
    }

    private static Map<String, Object> cityRow(JsonObject city) {
        Map<String, Object> t = day(city, LocalDate.now());
        Map<String, Object> m = names(city);
        m.put("weather", t.get("weather"));
        m.put("highTem", t.get("highTem"));
        m.put("lowTem", t.get("lowTem"));
        return m;
    }

    private static Map<String, Object> brief(Map<String, Object> d) {
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("weather", d.get("weather"));
        b.put("highTem", d.get("highTem"));
        b.put("lowTem", d.get("lowTem"));
        b.put("air", d.get("air"));
        b.put("airLevel", d.get("airLevel"));
        return b;
    }

    private static String tips(String level) {
        switch (level) {
            case "优": return "空气很好，适合户外活动";
            case "良": return "空气尚可，敏感人群减少久留户外";
            case "轻度污染": return "减少户外运动，外出可戴口罩";
            default: return "尽量留在室内，外出请戴口罩";
        }
    }

    private static Map<String, Object> config(String event, String desc, String content) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("event", event);
        m.put("event_desc", desc);
        m.put("content", content);
        m.put("status", 1);
        return m;
    }

    // ---- request fields ----

    /** The "data" array of a HomeParameter, each entry with a cityName; null when it lacks them. */
    private static List<JsonObject> cities(JsonObject req) {
        if (!req.has("data") || !req.get("data").isJsonArray()) return null;
        JsonArray data = req.getAsJsonArray("data");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data) {
            if (!e.isJsonObject() || !has(e.getAsJsonObject(), "cityName")) return null;
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    /** The "data" of ParameterMap.getFocusCity: a JSON string (or object) with a cityName. */
    private static JsonObject followCity(JsonObject req) {
        if (!has(req, "data")) return null;
        JsonElement data = req.get("data");
        try {
            if (data.isJsonPrimitive()) data = JsonParser.parseString(data.getAsString());
        } catch (RuntimeException e) {
            return null;
        }
        if (!data.isJsonObject() || !has(data.getAsJsonObject(), "cityName")) return null;
        JsonObject c = data.getAsJsonObject();
        String city = str(c, "cityName");
        return city.isEmpty() ? null : c;
    }

    private static Map<String, Object> names(JsonObject c) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("provinceName", str(c, "provinceName"));
        m.put("cityName", str(c, "cityName"));
        m.put("areaName", str(c, "areaName"));
        return m;
    }

    private static boolean has(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull();
    }

    private static String str(JsonObject o, String name) {
        return has(o, name) ? o.get(name).getAsString() : "";
    }

    private static String provinceCity(JsonObject c) {
        return str(c, "provinceName") + "|" + str(c, "cityName");
    }

    private static String key(JsonObject c) {
        return provinceCity(c) + "|" + str(c, "areaName");
    }

    private static Map<String, JsonObject> followsOf(String user) {
        return follows.computeIfAbsent(user, u -> new LinkedHashMap<>());
    }

    private static Set<String> droppedOf(String user) {
        return dropped.computeIfAbsent(user, u -> new HashSet<>());
    }

    private static Map<String, Object> ok(Object data) {
        return ok(data, "SUCCESS");
    }

    private static Map<String, Object> ok(Object data, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", SUCCESS);
        m.put("message", message);
        m.put("data", data);
        return m;
    }

    private static Map<String, Object> fail(int code, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("message", message);
        m.put("data", null);
        return m;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toString("UTF-8");
    }
}
