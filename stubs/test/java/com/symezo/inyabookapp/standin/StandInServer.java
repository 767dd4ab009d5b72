/*
 * Loads the seed JSON at construction, points each PhotoUrl at this server and makes a
 * solid-colour JPEG for each photo path, then registers one handler per exact path and starts the
 * JDK HttpServer on a free loopback port. Every request passes through serve: a stored photo path
 * answers with its JPEG bytes, and any other path runs its handler under the object's lock with
 * the decoded query map and the parsed JSON body. A handler's null result answers 404, and a
 * RuntimeException answers 500 with the exception text. failNext and holdNext each arm one-shot
 * behaviour that the next request to that path uses up. Orders, members, addresses, favourites and
 * sarjapoe members sit in lists shared by the handlers and handed to tests live. Members,
 * addresses and sarjapoe members get the highest existing ID plus one, while orders get the last
 * order's ID plus one.
 */
package com.symezo.inyabookapp.standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's REST server, for tests only (no part of the app). It answers every
 * ServiceHelper.ApiService path from the seed /standin/seed.json and in-memory state, on
 * 127.0.0.1 with a free port. Replies use the model field names as JSON keys.
 */
public class StandInServer {

    private interface Handler {
        /** Returns the reply; Java null answers 404, JsonNull answers the JSON null. */
        JsonElement handle(Map<String, String> q, JsonObject body);
    }

    private static final String ORDERED = "IS ORDERED";
    private static final String CANCELLED = "IS CANCELLED";
    private static final String FULFILLED = "IS FULLFILLED";
    private static final String WISHED = "WISHED";

    private final Gson gson = new Gson();
    private final HttpServer server;
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Set<String> failing = new HashSet<>();
    private final Map<String, CountDownLatch> held = new HashMap<>();
    private final JsonObject seed;
    private final List<JsonObject> members = new ArrayList<>();
    private final List<JsonObject> addresses = new ArrayList<>();
    private final List<JsonObject> favourites = new ArrayList<>();
    private final List<JsonObject> orders = new ArrayList<>();
    private final List<JsonObject> sarjapoeMembers = new ArrayList<>();
    // Member photos from editCustomer and the seed's placeholder photos, served as JPEG at their path.
    private final Map<String, byte[]> photos = new HashMap<>();
    private int lastLineId;

    private StandInServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        try (InputStream in = StandInServer.class.getResourceAsStream("/standin/seed.json")) {
            // The seed's photo URLs are moved to this server, which answers each with a placeholder.
            Matcher photo = Pattern.compile("(\"PhotoUrl\"\\s*:\\s*\")https?://[^/\"]+([^\"]*)")
                    .matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            StringBuffer text = new StringBuffer();
            while (photo.find()) {
                photos.put(photo.group(2), placeholder(photo.group(2)));
                photo.appendReplacement(text, Matcher.quoteReplacement(photo.group(1) + url() + photo.group(2)));
            }
            seed = gson.fromJson(photo.appendTail(text).toString(), JsonObject.class);
        }
        routes();
        server.createContext("/", this::serve);
        server.start();
    }

    public static StandInServer start() {
        try {
            return new StandInServer();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The next request to this path answers HTTP 500. */
    public synchronized void failNext(String path) {
        failing.add(path);
    }

    /** The next request to this path is answered once the latch opens (ten seconds at most). */
    public synchronized void holdNext(String path, CountDownLatch latch) {
        held.put(path, latch);
    }

    /** The seed list under the key, live: what a test adds to it is served. */
    public JsonArray seedList(String key) {
        return seed.getAsJsonArray(key);
    }

    // Stored state, live: each order is {order, address, orderdetail, checkout}.
    public List<JsonObject> members() {
        return members;
    }

    public List<JsonObject> addresses() {
        return addresses;
    }

    public List<JsonObject> favourites() {
        return favourites;
    }

    public List<JsonObject> orders() {
        return orders;
    }

    public List<JsonObject> sarjapoeMembers() {
        return sarjapoeMembers;
    }

    private void routes() {
        on("/api/agent/_getAgent", (q, b) -> {
            JsonObject agent = first(seed("agents"), a -> eq(a, "Township", q.get("selectedtownship")));
            return agent == null ? JsonNull.INSTANCE : agent;
        });
        on("/api/Book/orderCancelled", (q, b) -> setOrder(q.get("orderID"), o -> {
            o.getAsJsonObject("order").addProperty("Status", CANCELLED);
            o.getAsJsonObject("order").addProperty("CancelledAt", now());
        }));
        on("/api/book/BookAuthorList", (q, b) -> page(books(e -> has(str(book(e), "Title"), q.get("bookname"))
                && has(str(book(e), "Author"), q.get("authorname"))), q));
        on("/api/book/getAuthor", (q, b) -> page(filter(seed("authors"), a -> has(str(a, "Name"), q.get("authorname"))), q));
        on("/api/book/AuthorList", (q, b) -> page(books(e -> eq(book(e), "AuthorGUID", q.get("AuthorGUID"))), q));
        on("/api/location/getstates", (q, b) -> array(seed("states")));
        on("/api/location/gettownship", (q, b) -> array(filter(seed("townships"), t -> eq(t, "StateDivision", q.get("state")))));
        on("/api/location/getpostoffice", (q, b) -> array(filter(seed("postoffices"), t -> eq(t, "Township", q.get("township")))));
        on("/api/book/getCategory", (q, b) -> {
            List<JsonObject> list = filter(seed("categories"), c -> eq(c, "SelectionType", q.get("SelectionType")));
            if ("Ascending".equals(q.get("orderBy")))
                list.sort(Comparator.comparing(c -> str(c, "Name")));
            return page(list, q);
        });
        on("/api/book/getBookListByCategoryID", (q, b) -> page(books(e -> e.getAsJsonObject("shopcategorybook").get("CategoryID").getAsInt()
                == num(q, "CategoryId") && id(book(e)) != num(q, "bookId")), q));
        on("/api/book/getBookListByAuthorID", (q, b) -> page(books(e -> eq(book(e), "AuthorGUID", q.get("AuthorGUID"))
                && id(book(e)) != num(q, "bookid")), q));
        on("/api/book/getMobileBook", (q, b) -> page(books(e -> inCollection(e, q.get("option"))
                && has(str(book(e), "Title"), q.get("name"))), q));
        on("/api/book/ShopList", (q, b) -> array(books(e -> str(book(e), "Title").equalsIgnoreCase(q.get("title")))));
        on("/api/book/MusicShopList", (q, b) -> array(filter(seed("albums"), e -> str(album(e), "AlbumName").equalsIgnoreCase(q.get("title")))));
        on("/api/order/BookDetail", (q, b) -> detail("book", item("BOOK", num(q, "BookID")), q.get("messengerId")));
        on("/api/book/getLocation", (q, b) -> array(seed("countries")));
        on("/api/book/CommingSoonBookList", (q, b) -> page(books(e -> inCollection(e, "Coming Soon")), q));
        on("/api/Music/getMusicList", (q, b) -> page(albums(a -> true), q));
        on("/api/book/PromotionBook", (q, b) -> page(books(e -> bool(book(e), "IsPromoBook")), q));
        on("/api/Music/getSimilarMusiclistbyID", (q, b) -> {
            JsonObject e = item("MUSIC", num(q, "albumid"));
            return e == null ? null : page(albums(a -> id(a) != id(album(e)) && eq(a, "Genres", str(album(e), "Genres"))), q);
        });
        on("/api/music/musicDetailbyID", (q, b) -> detail("album", item("MUSIC", num(q, "albumid")), q.get("appid")));
        on("/api/book/PurchaseList", (q, b) -> page(memberOrders(q.get("messengerID"), s -> s.equals(FULFILLED)).stream().map(o -> {
            JsonObject r = select(o, "order", "address");
            JsonArray details = new JsonArray();
            for (JsonElement l : o.getAsJsonArray("orderdetail")) {
                JsonObject d = l.getAsJsonObject().deepCopy();
                d.add("TotalSalesPrice", d.get("TotalPrice"));
                d.add("Acesstime", o.getAsJsonObject("order").get("Accesstime"));
                JsonObject entry = new JsonObject();
                entry.add("orderdetail", d);
                entry.add("PhotoUrl", d.get("ItemPhotoUrl"));
                details.add(entry);
            }
            r.add("orderdetailList", details);
            return r;
        }).collect(Collectors.toList()), q));
        on("/api/book/getFavoriteBook", (q, b) -> page(filter(favourites, f -> eq(f, "UserID", q.get("customerid"))).stream()
                .map(this::favouriteResult).filter(Objects::nonNull).collect(Collectors.toList()), q));
        on("/api/book/createFavorite", (q, b) -> {
            if (!favourites.removeIf(f -> isFavourite(f, str(b, "UserID"), (int) num(b, "BookID"), str(b, "Type"))))
                favourites.add(b);
            return b;
        });
        on("/api/book/OrderAddressList", (q, b) -> page(memberOrders(q.get("messengerID"), s -> !s.equals(CANCELLED)).stream().map(o -> {
            JsonObject r = select(o, "order", "address");
            int count = 0;
            for (JsonElement l : o.getAsJsonArray("orderdetail"))
                count += l.getAsJsonObject().get("ItemQty").getAsInt();
            r.addProperty("count", count);
            return r;
        }).collect(Collectors.toList()), q));
        on("/api/order/sarjapoedetail", (q, b) -> {
            List<JsonObject> list = filter(sarjapoeMembers, s -> eq(s, "MessengerID", q.get("MessengerID")));
            return list.isEmpty() ? JsonNull.INSTANCE : list.get(list.size() - 1);
        });
        on("/api/Music/createMember", (q, b) -> {
            b.addProperty("ID", nextId(sarjapoeMembers));
            b.addProperty("DOB", date(str(b, "DOB"), "MM/dd/yy")); // stored as a date
            sarjapoeMembers.add(b);
            return b;
        });
        on("/api/book/loginCustomer", (q, b) -> {
            JsonObject m = first(members, x -> eq(x, "Phone", str(b, "Phone")));
            if (m != null)
                return m;
            int id = nextId(members);
            b.addProperty("ID", id);
            b.addProperty("MessengerId", "member-" + id);
            b.addProperty("Token", UUID.randomUUID().toString());
            members.add(b);
            return b;
        });
        on("/api/book/editCustomer", (q, b) -> setMember(b, m -> {
            if (b.has("Photo")) {
                // A data URI "data:image/jpeg;base64,<JPEG>", stored and served at PhotoUrl;
                // anything else answers 500 and changes nothing.
                String[] uri = str(b, "Photo").split(";base64,", 2);
                if (!uri[0].equals("data:image/jpeg"))
                    throw new IllegalArgumentException("Photo is not a JPEG data URI");
                String path = "/Images/member/" + str(m, "MessengerId") + "-" + Integer.toHexString(uri[1].hashCode()) + ".jpg";
                photos.put(path, Base64.getMimeDecoder().decode(uri[1]));
                b.addProperty("PhotoUrl", url() + path);
                b.remove("Photo");
            }
            for (Map.Entry<String, JsonElement> field : b.entrySet())
                if (!field.getKey().equals("ID"))
                    m.add(field.getKey(), field.getValue());
        }));
        on("/api/book/UpdateCustomer", (q, b) -> setMember(b, m -> m.add("FcmToken", b.get("FcmToken"))));
        on("/api/book/getAddress", (q, b) -> array(filter(addresses, a -> eq(a, "AppID", q.get("appid")))));
        on("/api/book/addAddress", (q, b) -> {
            int addressId = (int) num(b, "ID");
            if (addressId == 0) {
                b.addProperty("ID", nextId(addresses));
                addresses.add(b);
            } else {
                int index = addresses.indexOf(first(addresses, a -> id(a) == addressId));
                if (index < 0)
                    return null;
                addresses.set(index, b);
            }
            if (bool(b, "IsDefault"))
                for (JsonObject a : addresses)
                    if (a != b && eq(a, "AppID", str(b, "AppID")))
                        a.addProperty("IsDefault", false);
            return b;
        });
        on("/api/book/deleteAddress", (q, b) -> {
            addresses.removeIf(a -> id(a) == num(q, "addressid"));
            return new JsonObject();
        });
        on("/api/order/checkout", (q, b) -> select(checkout(b), "order", "address", "orderdetail"));
        on("/api/order/ViewOrderList", (q, b) -> {
            JsonObject o = order(q.get("orderID"));
            if (o == null)
                return null;
            JsonObject r = select(o, "address");
            JsonArray books = new JsonArray();
            JsonArray albums = new JsonArray();
            for (JsonElement l : o.getAsJsonArray("orderdetail")) {
                String type = str(l.getAsJsonObject(), "ItemType");
                JsonObject e = type == null ? null : item(type, (int) num(l.getAsJsonObject(), "ItemID"));
                if (e != null)
                    (type.equals("MUSIC") ? albums : books).add(type.equals("MUSIC") ? album(e) : book(e));
            }
            r.add("orderdetails", o.get("orderdetail"));
            r.add("book", books);
            r.add("album", albums);
            return r;
        });
        on("/api/order/wishorderdetail", (q, b) -> {
            JsonObject o = order(q.get("orderID"));
            if (o == null)
                return null;
            JsonObject r = select(o, "order");
            JsonObject line = o.getAsJsonArray("orderdetail").get(0).getAsJsonObject();
            JsonObject e = item("BOOK", (int) num(line, "ItemID"));
            JsonObject book = e != null ? book(e) : new JsonObject();
            if (e == null) {
                book.add("Title", line.get("ItemName"));
                book.add("Author", line.get("AuthorName"));
                book.add("SalesPrice", line.get("ItemSalesPrice"));
                book.addProperty("Tags", "");
            }
            r.add("book", book);
            r.add("orderdetail", line);
            return r;
        });
        on("/api/order/RespondCustomer", (q, b) -> setOrder(q.get("orderID"), o -> o.getAsJsonArray("orderdetail").get(0)
                .getAsJsonObject().addProperty("ItemQty", num(q, "itemqty"))));
        on("/api/order/RespondForPhone", (q, b) -> setOrder(q.get("orderId"), o -> o.getAsJsonObject("order")
                .addProperty("NewPhone", q.get("phoneNo"))));
    }

    private JsonObject checkout(JsonObject c) {
        int id = orders.isEmpty() ? 1 : id(orders.get(orders.size() - 1).getAsJsonObject("order")) + 1;
        String voucher = "V-" + id;
        boolean wished = WISHED.equals(str(c, "OperationType"));
        JsonObject order = new JsonObject();
        order.addProperty("ID", id);
        order.addProperty("VoucherCode", voucher);
        order.addProperty("Status", ORDERED);
        order.addProperty("Accesstime", now());
        order.add("CreatedAt", order.get("Accesstime"));
        if (wished)
            order.addProperty("Tags", WISHED);
        copy(c, order, "CustomerMessengerId", "CustomerMessengerId", "CustomerName", "CustomerName", "Phone", "Phone",
                "Email", "Email", "AppId", "AppId", "Remark", "Remark", "PaymentType", "Processedby",
                "TotalItemPrice", "TotalItemPrice", "TotalDiscounts", "TotalDiscounts", "DeliveryFees", "DeliveryServiceFees",
                "ServiceFees", "ServiceFees", "TotalPrice", "TotalPrice");
        JsonObject address = new JsonObject();
        copy(c, address, "CustomerMessengerId", "AppID", "CustomerName", "CustomerName", "Phone", "Phone",
                "Email", "CustomerEmail", "ShippingAddress", "Address", "ApartmentUnit", "ApartmentUnit",
                "ShippingCountry", "Country", "ShippingState", "State", "ShippingTownship", "Township",
                "PostOffice", "PostOffice", "Zip", "Zip");
        JsonArray lines = new JsonArray();
        if (wished) {
            JsonObject line = line(id, voucher, 1);
            JsonObject e = first(seed("books"), x -> str(book(x), "Title").equalsIgnoreCase(str(c, "BookName")));
            line.addProperty("ItemID", e != null ? id(book(e)) : 0);
            line.add("ItemName", c.get("BookName"));
            line.add("AuthorName", c.get("AuthorName"));
            lines.add(line);
        } else if (c.has("ItemNQty")) {
            for (String part : str(c, "ItemNQty").split("\\|")) {
                String[] f = part.split(":");
                JsonObject e = item(f[2], Integer.parseInt(f[0]));
                if (e == null)
                    continue;
                boolean music = f[2].equals("MUSIC");
                JsonObject item = music ? album(e) : book(e);
                JsonObject shop = e.getAsJsonObject(music ? "shopcategoryalbum" : "shopcategorybook");
                JsonObject line = line(id, voucher, Integer.parseInt(f[1]));
                line.addProperty("ItemID", id(item));
                line.addProperty("ItemType", f[2]);
                line.add("ItemName", item.get(music ? "AlbumName" : "Title"));
                line.add("AuthorName", item.get(music ? "ArtistName" : "Author"));
                double price = num(item, "SalesPrice");
                line.addProperty("ItemPrice", price);
                line.addProperty("ItemSalesPrice", price - num(item, "DiscountAmount"));
                line.addProperty("TotalPrice", (price - num(item, "DiscountAmount")) * num(line, "ItemQty"));
                line.add("ShopName", shop.get("ShopName"));
                line.add("ShopID", shop.get("ShopID"));
                line.addProperty("CategoryID", String.valueOf((int) num(shop, music ? "GenreID" : "CategoryID")));
                line.add("CategoryName", shop.get(music ? "GenreTitle" : "CategoryTitle"));
                line.add("ItemPhotoUrl", item.get("PhotoUrl"));
                line.add("BookPhotoUrl", item.get("PhotoUrl"));
                lines.add(line);
            }
        }
        JsonObject record = new JsonObject();
        record.add("order", order);
        record.add("address", address);
        record.add("orderdetail", lines);
        record.add("checkout", c);
        orders.add(record);
        return record;
    }

    private JsonObject line(int orderId, String voucher, int qty) {
        JsonObject line = new JsonObject();
        line.addProperty("ID", ++lastLineId);
        line.addProperty("OrderID", orderId);
        line.addProperty("VoucherCode", voucher);
        line.addProperty("ItemQty", qty);
        return line;
    }

    private JsonObject favouriteResult(JsonObject f) {
        boolean music = "MUSIC".equals(str(f, "Type"));
        JsonObject e = item(music ? "MUSIC" : "BOOK", (int) num(f, "BookID"));
        if (e == null)
            return null;
        JsonObject item = music ? album(e) : book(e);
        JsonObject r = new JsonObject();
        r.add("BookID", f.get("BookID"));
        r.add("Type", f.get("Type"));
        r.add("Title", item.get(music ? "AlbumName" : "Title"));
        r.add("PhotoUrl", item.get("PhotoUrl"));
        r.addProperty("IsTranslated", bool(item, "IsTranslated"));
        JsonArray shops = new JsonArray();
        shops.add(e.get(music ? "shopcategoryalbum" : "shopcategorybook"));
        r.add(music ? "sca" : "scb", shops);
        r.add(music ? "scb" : "sca", new JsonArray());
        return r;
    }

    private JsonElement detail(String key, JsonObject e, String member) {
        if (e == null)
            return null;
        JsonObject item = e.getAsJsonObject(key);
        String type = key.equals("album") ? "MUSIC" : "BOOK";
        JsonObject r = new JsonObject();
        r.add(key, item);
        r.addProperty("weburl", "https://secondary-service.example/" + key + "/" + id(item));
        r.addProperty("IsFavorite", favourites.stream().anyMatch(f -> isFavourite(f, member, id(item), type)));
        return r;
    }

    private boolean isFavourite(JsonObject f, String user, int id, String type) {
        return eq(f, "UserID", user) && num(f, "BookID") == id && eq(f, "Type", type);
    }

    private List<JsonObject> memberOrders(String member, Predicate<String> status) {
        List<JsonObject> list = filter(orders, o -> eq(o.getAsJsonObject("order"), "CustomerMessengerId", member)
                && status.test(str(o.getAsJsonObject("order"), "Status")));
        Collections.reverse(list);
        return list;
    }

    private JsonElement setOrder(String id, Consumer<JsonObject> change) {
        JsonObject o = order(id);
        if (o == null)
            return null;
        change.accept(o);
        return new JsonPrimitive("Success");
    }

    private JsonObject order(String id) {
        return first(orders, x -> String.valueOf(id(x.getAsJsonObject("order"))).equals(id));
    }

    private JsonElement setMember(JsonObject b, Consumer<JsonObject> change) {
        JsonObject m = first(members, x -> eq(x, "MessengerId", str(b, "MessengerId")));
        if (m == null)
            return null;
        change.accept(m);
        return m;
    }

    private JsonObject item(String type, int id) {
        return first(seed(type.equals("MUSIC") ? "albums" : "books"), x -> id(type.equals("MUSIC") ? album(x) : book(x)) == id);
    }

    private List<JsonObject> books(Predicate<JsonObject> test) {
        return filter(seed("books"), test);
    }

    private List<JsonObject> albums(Predicate<JsonObject> test) {
        return filter(seed("albums"), e -> test.test(album(e))).stream().map(this::album).collect(Collectors.toList());
    }

    private boolean inCollection(JsonObject e, String option) {
        return option == null || option.isEmpty() || ("_" + str(book(e), "Collection") + "_").contains("_" + option + "_");
    }

    private JsonObject book(JsonObject e) {
        return e.getAsJsonObject("book");
    }

    private JsonObject album(JsonObject e) {
        return e.getAsJsonObject("album");
    }

    private List<JsonObject> seed(String key) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray(key))
            list.add(e.getAsJsonObject());
        return list;
    }

    // Paging by page (1-based) and pagesize (default 10).
    private JsonObject page(List<JsonObject> all, Map<String, String> q) {
        int size = q.containsKey("pagesize") ? num(q, "pagesize") : 10;
        int from = Math.min(all.size(), Math.max(0, num(q, "page") - 1) * size);
        JsonObject r = new JsonObject();
        r.addProperty("TotalCount", all.size());
        r.addProperty("TotalPages", (all.size() + size - 1) / size);
        r.add("Results", array(all.subList(from, Math.min(all.size(), from + size))));
        return r;
    }

    private static List<JsonObject> filter(List<JsonObject> list, Predicate<JsonObject> test) {
        return list.stream().filter(test).collect(Collectors.toList());
    }

    private static JsonObject first(List<JsonObject> list, Predicate<JsonObject> test) {
        return list.stream().filter(test).findFirst().orElse(null);
    }

    private static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }

    private static JsonObject select(JsonObject o, String... keys) {
        JsonObject r = new JsonObject();
        for (String key : keys)
            r.add(key, o.get(key));
        return r;
    }

    private static void copy(JsonObject from, JsonObject to, String... pairs) {
        for (int i = 0; i < pairs.length; i += 2)
            if (from.has(pairs[i]))
                to.add(pairs[i + 1], from.get(pairs[i]));
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int id(JsonObject o) {
        return o.get("ID").getAsInt();
    }

    private static double num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    private static int num(Map<String, String> q, String key) {
        return Integer.parseInt(q.get(key));
    }

    private static boolean bool(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    private static boolean eq(JsonObject o, String key, String value) {
        return Objects.equals(str(o, key), value);
    }

    private static boolean has(String text, String part) {
        return part == null || part.isEmpty() || text != null && text.toLowerCase().contains(part.toLowerCase());
    }

    /** A JPEG of one solid colour, taken from the path so that neighbouring items differ. */
    private static byte[] placeholder(String path) throws IOException {
        BufferedImage image = new BufferedImage(60, 80, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[60 * 80];
        Arrays.fill(pixels, Color.HSBtoRGB(Math.floorMod(path.hashCode(), 360) / 360f, 0.4f, 0.85f));
        image.setRGB(0, 0, 60, 80, pixels, 0, 60);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", jpeg);
        return jpeg.toByteArray();
    }

    private static int nextId(List<JsonObject> list) {
        return list.stream().mapToInt(StandInServer::id).max().orElse(0) + 1;
    }

    private static String date(String text, String format) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new SimpleDateFormat(format).parse(text));
        } catch (java.text.ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date());
    }

    private void on(String path, Handler handler) {
        handlers.put(path, handler);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int code = 200;
        String reply;
        byte[] photo;
        CountDownLatch latch;
        synchronized (this) {
            photo = photos.get(path);
            latch = held.remove(path);
        }
        try {
            if (latch != null)
                latch.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (photo != null) {
            exchange.getResponseHeaders().set("Content-Type", "image/jpeg");
            exchange.sendResponseHeaders(200, photo.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(photo);
            }
            return;
        }
        synchronized (this) {
            Handler handler = handlers.get(path);
            if (handler == null) {
                code = 404;
                reply = "{\"Message\":\"No such path\"}";
            } else if (failing.remove(path)) {
                code = 500;
                reply = "{\"Message\":\"Failure requested\"}";
            } else {
                JsonElement result;
                try {
                    result = handler.handle(query(exchange.getRequestURI().getRawQuery()), body(exchange));
                } catch (RuntimeException e) {
                    code = 500;
                    result = new JsonPrimitive(String.valueOf(e));
                }
                if (result == null)
                    code = 404;
                reply = result == null ? "{\"Message\":\"Not found\"}" : gson.toJson(result);
            }
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new HashMap<>();
        if (raw != null)
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                q.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        return q;
    }

    private JsonObject body(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        InputStream in = exchange.getRequestBody();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; )
            bytes.write(buffer, 0, n);
        JsonObject body = gson.fromJson(bytes.toString("UTF-8"), JsonObject.class);
        return body == null ? new JsonObject() : body;
    }
}
