package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.function.Function;

/**
 * Stand-in for the app's backend, which can't be had: an HTTP server on 127.0.0.1 that answers the
 * calls the app's jobs make. A call is a POST to /Interface/method with the arguments as a JSON
 * array; each answer is computed from the in-memory state, seeded from backend.json beside this
 * file. Unknown routes answer 404.
 */
public class Backend {

    public static final Gson GSON = new Gson();

    /** The state the answers are computed from; tests may read and change it. */
    public final JsonObject state;

    /** The routes called, in order. */
    public final List<String> calls = Collections.synchronizedList(new ArrayList<>());

    /** The uploaded files by path. */
    public final Map<String, byte[]> files = new HashMap<>();

    private final HttpServer server;
    private final Map<String, Function<JsonArray, JsonObject>> routes = new HashMap<>();

    /** Starts on 127.0.0.1 and the given port (0 picks a free one). */
    public Backend(int port) throws IOException {
        try (InputStreamReader seed = new InputStreamReader(Backend.class.getResourceAsStream("backend.json"), StandardCharsets.UTF_8)) {
            state = JsonParser.parseReader(seed).getAsJsonObject();
        }
        routes.put("UserApi/getCurrentUser", args -> answer(0, "", currentUser()));
        routes.put("UserApi/setDisturb", args -> {
            boolean on = args.get(0).getAsBoolean();
            currentUser().addProperty("disturb_status", on ? 1 : 2);
            return answer(0, on ? "Do not disturb is on" : "Do not disturb is off", currentUser());
        });
        routes.put("UserApi/getUserOption", args -> {
            JsonElement options = state.getAsJsonObject("user_options").get(args.get(0).getAsString());
            if (options == null) {
                return answer(1, "No options named " + args.get(0).getAsString(), null);
            }
            JsonObject result = new JsonObject();
            result.add("price_options", options);
            return answer(0, "", result);
        });
        routes.put("UserApi/updateUser", args -> {
            for (Map.Entry<String, JsonElement> field : args.get(0).getAsJsonObject().entrySet()) {
                currentUser().add(field.getKey(), field.getValue());
            }
            if (currentUser().has("avatar_oss_url")) {
                currentUser().add("avatar_url", currentUser().get("avatar_oss_url"));
            }
            return answer(0, "Saved", currentUser());
        });
        routes.put("UserApi/getPluginUpdateInfo", args -> {
            JsonElement update = state.getAsJsonObject("plugin_updates").get(args.get(0).getAsString());
            return answer(0, update == null ? "" : update.getAsString(), null);
        });
        routes.put("UserApi/submitGoddessVideo", args -> {
            if (currentUser().has("video_goddess_status") && currentUser().get("video_goddess_status").getAsInt() == 0) {
                return answer(1, "Your video is already in review", null);
            }
            currentUser().addProperty("video_goddess_status", 0);
            currentUser().addProperty("video_goddess_status_text", "审核中");
            return answer(0, "Submitted for review", null);
        });
        routes.put("ConfigApi/loadAppMenus", args -> {
            JsonObject result = new JsonObject();
            JsonElement menus = state.getAsJsonObject("app_menus").get(args.get(0).getAsString());
            result.add("app_menus", menus == null ? new JsonArray() : menus);
            return answer(0, "", result);
        });
        // [title, city, seats, volume, password, scene]
        routes.put("LantaRenApi/createRoom", args -> {
            String title = args.get(0).isJsonNull() ? "" : args.get(0).getAsString();
            if (title.isEmpty()) {
                return answer(1, "Please enter a room title", null);
            }
            JsonObject room = new JsonObject();
            room.addProperty("id", state.getAsJsonArray("rooms").size() + 1);
            String[] fields = {"title", "city", "max_seat", "volume", "password", "scene_type"};
            for (int i = 0; i < fields.length; i++) {
                room.add(fields[i], args.get(i));
            }
            state.getAsJsonArray("rooms").add(room);
            return answer(0, "Room created", room);
        });
        routes.put("GiftApi/getGiftList", args -> giftPages(""));
        routes.put("GiftApi/getGiftListByType", args -> giftPages(args.get(0).getAsString()));
        routes.put("GiftApi/getSelectNumber", args -> {
            JsonArray list = new JsonArray();
            for (JsonElement n : state.getAsJsonArray("select_numbers")) {
                JsonObject number = new JsonObject();
                number.add("num", n);
                list.add(number);
            }
            JsonObject result = new JsonObject();
            result.add("list", list);
            return answer(0, "", result);
        });
        // [scene, seat user ids, gift id, count, option id, option id, room id]
        routes.put("GiftApi/sendGift", args -> sendGift(args.get(0).getAsString(), args.get(1).getAsString(), args.get(2).getAsString(), args.get(3).getAsInt()));
        // [scene, number, receiver id, gift id, count, option id]
        routes.put("GiftApi/buyGift", args -> sendGift(args.get(0).getAsString(), args.get(2).getAsString(), args.get(3).getAsString(), args.get(4).getAsInt()));
        // [scope, option id, receiver ids, gift id, count, seat index, room id]; no receivers: the room
        routes.put("GiftApi/sendGiftToUser", args -> sendGift(args.get(0).getAsString(),
                args.get(2).getAsString().isEmpty() ? "room:" + args.get(6).getAsString() : args.get(2).getAsString(),
                args.get(3).getAsString(), args.get(4).getAsInt()));
        // [user id, family id, family]: the page after the one the family holds (none held: the first)
        routes.put("FamilyApi/loadFamilyMembers", args -> {
            JsonObject sent = args.get(2).getAsJsonObject();
            int page = sent.has("members") ? sent.get("current_page").getAsInt() + 1 : 1;
            JsonObject family = page(state.getAsJsonObject("family").getAsJsonArray("members"), page, "members");
            return answer(0, "", family);
        });
        routes.put("FamilyApi/kickFamilyMember", args -> {
            boolean removed = state.getAsJsonObject("family").getAsJsonArray("members").remove(args.get(0));
            return removed ? answer(0, "Removed from the family", null) : answer(1, "Not a member of the family", null);
        });
        // [page, {type}]: a page of the users of that relation (fans, follow, visitor)
        routes.put("UserApi/getUserListByPage", args -> {
            String type = args.get(1).getAsJsonObject().get("type").getAsString();
            JsonObject result = page(state.getAsJsonObject("relations").getAsJsonArray(type), args.get(0).getAsInt(), "users");
            result.addProperty("type", type);
            return answer(0, "", result);
        });
        routes.put("UserApi/follow", args -> {
            JsonArray follows = state.getAsJsonObject("relations").getAsJsonArray("follow");
            if (follows.contains(args.get(0)) || !state.getAsJsonObject("users").has(args.get(0).getAsString())) {
                return answer(1, "Can't follow this user", null);
            }
            follows.add(args.get(0));
            return answer(0, "Followed", null);
        });
        routes.put("UserApi/cancelFollow", args -> {
            boolean removed = state.getAsJsonObject("relations").getAsJsonArray("follow").remove(args.get(0));
            return removed ? answer(0, "Unfollowed", null) : answer(1, "Not followed", null);
        });
        // [url]: a WeChat prepay order for what the url sells
        routes.put("CommonApi/loadPayments", args -> {
            JsonObject product = state.getAsJsonObject("products").getAsJsonObject(args.get(0).getAsString());
            if (product == null) {
                return answer(1, "Nothing to pay at " + args.get(0).getAsString(), null);
            }
            JsonArray orders = state.getAsJsonArray("orders");
            String id = String.valueOf(orders.size() + 1);
            JsonObject order = state.getAsJsonObject("wxpay").deepCopy();
            order.addProperty("payment_id", id);
            order.addProperty("prepayid", "wx" + id + product.get("price").getAsString());
            order.addProperty("noncestr", Integer.toHexString(Objects.hash(id, System.nanoTime())));
            order.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            order.addProperty("package_value", "Sign=WXPay");
            order.addProperty("sign", Integer.toHexString(order.toString().hashCode()));
            orders.add(order);
            return answer(0, "", order);
        });
        // [payment type, payment id, result, error]: a failed payment's report
        routes.put("CommonApi/submitFeedback", args -> {
            state.getAsJsonArray("pay_errors").add(args);
            return answer(0, "", null);
        });
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.createContext("/Uploader/upload", this::upload);
        server.createContext("/files/", this::download);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public JsonObject currentUser() {
        return state.getAsJsonObject("user");
    }

    /** Page number page (from 1) of the users with the given ids, under listName, with the paging. */
    private JsonObject page(JsonArray ids, int page, String listName) {
        int size = state.get("page_size").getAsInt();
        JsonArray follows = state.getAsJsonObject("relations").getAsJsonArray("follow");
        JsonArray users = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(ids.size(), page * size); i++) {
            JsonObject user = state.getAsJsonObject("users").getAsJsonObject(ids.get(i).getAsString()).deepCopy();
            user.addProperty("id", ids.get(i).getAsInt());
            user.addProperty("followed", follows.contains(ids.get(i)));
            users.add(user);
        }
        JsonObject result = new JsonObject();
        result.add(listName, users);
        result.addProperty("current_page", page);
        result.addProperty("total_page", (ids.size() + size - 1) / size);
        return result;
    }

    /** The gift pages of the given type ("" for all) and the user's diamonds. */
    private JsonObject giftPages(String type) {
        JsonArray pages = new JsonArray();
        for (JsonElement page : state.getAsJsonArray("gift_pages")) {
            if (type.isEmpty() || type.equals(page.getAsJsonObject().get("type").getAsString())) {
                pages.add(page);
            }
        }
        JsonObject result = new JsonObject();
        result.add("ranks", pages);
        result.add("diamond_amount", currentUser().get("diamond_amount"));
        return answer(0, "", result);
    }

    /** Sends count of a gift to each comma-separated receiver, paid from the user's diamonds. */
    private JsonObject sendGift(String scope, String receivers, String giftId, int count) {
        JsonObject gift = null;
        for (JsonElement page : state.getAsJsonArray("gift_pages")) {
            for (String list : new String[]{"gifts", "props"}) {
                JsonArray gifts = page.getAsJsonObject().getAsJsonArray(list);
                for (int i = 0; gifts != null && i < gifts.size(); i++) {
                    if (gifts.get(i).getAsJsonObject().get("id").getAsString().equals(giftId)) {
                        gift = gifts.get(i).getAsJsonObject();
                    }
                }
            }
        }
        String[] to = receivers.isEmpty() ? new String[0] : receivers.split(",");
        if (gift == null || to.length == 0) {
            return answer(1, gift == null ? "No such gift" : "Choose who gets the gift", null);
        }
        int cost = gift.get("price").getAsInt() * count * to.length;
        int diamonds = currentUser().get("diamond_amount").getAsInt();
        if (cost > diamonds) {
            return answer(1, "Not enough diamonds", null);
        }
        currentUser().addProperty("diamond_amount", diamonds - cost);
        for (String receiver : to) {
            JsonObject sent = new JsonObject();
            sent.addProperty("scope", scope);
            sent.addProperty("receiver", receiver);
            sent.addProperty("gift_id", giftId);
            sent.addProperty("num", count);
            state.getAsJsonArray("gifts_received").add(sent);
        }
        return answer(0, "Sent", gift);
    }

    /** An answer: error (0 = success) and error_reason, with the fields of data when given. */
    public static JsonObject answer(int error, String reason, JsonObject data) {
        JsonObject result = data == null ? new JsonObject() : data.deepCopy();
        result.addProperty("error", error);
        result.addProperty("error_reason", reason);
        return result;
    }

    /** Stores the posted bytes and answers the url they can be fetched from. */
    private void upload(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        for (String pair : exchange.getRequestURI().getQuery().split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
        }
        String path;
        synchronized (this) {
            path = query.get("dir") + "/" + (files.size() + 1) + "-" + query.get("name");
            files.put(path, exchange.getRequestBody().readAllBytes());
        }
        JsonObject result = new JsonObject();
        result.addProperty("url", url() + "/files/" + path);
        send(exchange, GSON.toJson(result).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private void download(HttpExchange exchange) throws IOException {
        byte[] file = files.get(exchange.getRequestURI().getPath().substring("/files/".length()));
        if (file == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        send(exchange, file, "application/octet-stream");
    }

    private static void send(HttpExchange exchange, byte[] out, String contentType) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", contentType);
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String route = exchange.getRequestURI().getPath().substring(1);
        byte[] body = exchange.getRequestBody().readAllBytes();
        calls.add(route);
        Function<JsonArray, JsonObject> handler = routes.get(route);
        if (handler == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        JsonElement args = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
        byte[] out;
        synchronized (this) {
            out = GSON.toJson(handler.apply(args.isJsonArray() ? args.getAsJsonArray() : new JsonArray())).getBytes(StandardCharsets.UTF_8);
        }
        send(exchange, out, "application/json; charset=utf-8");
    }
}
