// Stand-in for the app's server API (the service behind the preference KEY_URL_HOST / BiltEnv url), for tests and the
// start command on this machine. Not the real service. okhttp3 MockWebServer with one Dispatcher: a small router and
// its handlers, answering the endpoints of the app's Retrofit interfaces (com/galvelio/selteza/api/*) and Ktor clients
// from the data set in stubs/server/data.json and the state in StubStore.
// Start: StubServer.start() in a test (url() is the base URL), or `java ... stubserver.StubServer [port] [data.json]`.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.MultipartReader;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import static stubserver.StubStore.arr;
import static stubserver.StubStore.b;
import static stubserver.StubStore.now;
import static stubserver.StubStore.obj;
import static stubserver.StubStore.s;

public class StubServer extends Dispatcher implements Closeable {
    public final StubStore store;
    private final MockWebServer server = new MockWebServer();
    private final List<Object[]> routes = new ArrayList<>();
    /** Every request received, in order: what the app sent, for tests. */
    public final List<RecordedRequest> received = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** One request as a handler sees it: path groups, query, body, the caller's account (null without a session). */
    static class Req {
        RecordedRequest raw;
        HttpUrl url;
        String base, body;
        String[] p;
        StubStore.Account acc;

        String q(String name) {
            String v = url.queryParameter(name);
            return v == null ? "" : v;
        }

        /** A repeated (or comma-separated) query parameter. */
        List<String> qs(String name) {
            List<String> out = new ArrayList<>();
            for (String v : url.queryParameterValues(name))
                if (v != null) for (String t : v.split(",")) if (!t.trim().isEmpty()) out.add(t.trim());
            return out;
        }

        JsonElement json() {
            return body.isEmpty() ? new JsonObject() : JsonParser.parseString(body);
        }
    }

    interface Handler {
        MockResponse handle(Req r) throws Exception;
    }

    public StubServer(File dataFile) throws IOException {
        store = new StubStore(dataFile);
        routeUser();
        routeCatalog();
        routeAccount();
        server.setDispatcher(this);
    }

    /** Starts on a free port with stubs/server/data.json (or the file named by -Dstubserver.data). */
    public static StubServer start() throws IOException {
        StubServer s = new StubServer(new File(System.getProperty("stubserver.data", "stubs/server/data.json")));
        s.server.start();
        return s;
    }

    /** Base URL for KEY_URL_HOST / Retrofit, ending in '/'. */
    public String url() {
        return server.url("/").toString();
    }

    @Override
    public void close() throws IOException {
        server.shutdown();
    }

    public static void main(String[] args) throws Exception {
        StubServer s = new StubServer(new File(args.length > 1 ? args[1] : "stubs/server/data.json"));
        s.server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in server at " + s.url() + " (set KEY_URL_HOST to this)");
        Thread.currentThread().join();
    }

    // ---- router ---------------------------------------------------------------------------

    /** The first rule of the data set whose prefix the link (query and fragment aside) extends, applied; null if none. */
    private JsonObject deepLinkMapping(String deepLink) {
        String link = deepLink.replaceAll("[?#].*", "");
        for (JsonObject rule : store.all("deepLinks")) {
            String prefix = s(rule, "prefix");
            if (link.startsWith(prefix) && link.length() > prefix.length())
                return obj("deepLink", deepLink, "mobilePath", s(rule, "mobilePath") + link.substring(prefix.length()), "type", s(rule, "type"));
        }
        return null;
    }

    private void on(String method, String path, Handler h) {
        routes.add(new Object[]{method, Pattern.compile(path), h});
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        received.add(request);
        Req r = new Req();
        r.raw = request;
        r.url = request.getRequestUrl();
        r.base = r.url.scheme() + "://" + r.url.host() + ":" + r.url.port();
        r.body = request.getBody().clone().readUtf8();
        r.acc = session(request);
        String path = ("/" + String.join("/", r.url.pathSegments())).replaceAll("/+", "/");   // BiltEnv url + "/api/..." may double it
        for (Object[] route : routes) {
            Matcher m = ((Pattern) route[1]).matcher(path);
            if (!route[0].equals(request.getMethod()) || !m.matches()) continue;
            r.p = new String[m.groupCount() + 1];
            for (int i = 0; i <= m.groupCount(); i++) r.p[i] = m.group(i);
            try {
                return ((Handler) route[2]).handle(r);
            } catch (NotFound e) {
                return error(404, e.getMessage());
            } catch (Exception e) {
                return error(e instanceof IllegalStateException || e instanceof com.google.gson.JsonParseException ? 400 : 500, String.valueOf(e));
            }
        }
        return error(404, "No endpoint " + request.getMethod() + " " + path);
    }

    /** The session comes back in the cookie biltSessionId or in the BILT-CSRF-Token header. */
    private StubStore.Account session(RecordedRequest request) {
        String csrf = request.getHeader("BILT-CSRF-Token");
        if (csrf != null && store.sessions.containsKey(csrf)) return store.sessions.get(csrf);
        String cookie = request.getHeader("Cookie");
        for (String c : cookie == null ? new String[0] : cookie.split(";\\s*"))
            if (c.startsWith("biltSessionId=")) return store.sessions.get(c.substring("biltSessionId=".length()));
        return null;
    }

    static MockResponse json(int code, JsonElement body) {
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json; charset=utf-8").setBody(body.toString());
    }

    /** BILTErrorRoot body. */
    static MockResponse error(int code, String message) {
        JsonArray errors = new JsonArray();
        errors.add(obj("errorCode", String.valueOf(code), "localizedMessage", message, "debugMessage", message));
        return json(code, obj("traceId", Long.toHexString(System.nanoTime()), "timestamp", now(), "errors", errors));
    }

    static MockResponse unauthorized() {
        return error(401, "Not signed in");
    }

    // ---- account: login, sign-up, session --------------------------------------------------

    private MockResponse loggedIn(int code, StubStore.Account a, JsonObject body) {
        String[] sc = store.newSession(a).split(" ");
        body.addProperty("csrf", sc[1]);
        return json(code, body).addHeader("Set-Cookie", "biltSessionId=" + sc[0] + "; Path=/; HttpOnly")
                .addHeader("Set-Cookie", "BILT-CSRF-Token=" + sc[1] + "; Path=/");
    }

    private JsonObject loginDto(StubStore.Account a, String status, String errorCode, String m) {
        return obj("userid", a == null ? null : String.valueOf(a.id), "firstname", a == null ? null : a.firstName,
                "lastname", a == null ? null : a.lastName, "email", a == null ? null : a.email,
                "userIntegrationId", a == null ? null : a.integrationId, "authmode", "bilt", "errorCode", errorCode, "m", m, "status", status);
    }

    private void routeUser() {
        on("POST", "/sap/fla/snap/login", r -> {
            JsonObject u = r.json().getAsJsonObject();
            StubStore.Account a = store.accounts.get(String.valueOf(s(u, "email")).toLowerCase(Locale.ROOT));
            // Facebook mode: the password is the SDK's token, which the stand-in can't check with Facebook; the linked user id decides.
            boolean facebook = "facebook".equals(s(u, "auth_mode"));
            if (a == null || !(facebook ? s(u, "auth_id") != null && s(u, "auth_id").equals(a.facebookId) : a.password.equals(s(u, "password"))))
                return json(401, loginDto(null, "ERROR", "INVALID_CREDENTIALS", "Wrong email or password"));
            if (!a.verified) return json(403, loginDto(null, "ERROR", "ACCOUNT_NOT_VERIFIED", "Account not verified"));
            return loggedIn(200, a, loginDto(a, "SUCCESS", null, null));
        });
        on("GET", "/sap/fla/snap/logout", r -> {
            if (r.acc == null) return unauthorized();
            store.endSessions(r.acc);
            return json(200, obj("status", "SUCCESS"));
        });
        on("POST", "/sap/fla/snap/signup", r -> {
            JsonObject u = r.json().getAsJsonObject();
            String email = s(u, "email"), password = s(u, "password");
            if (email == null || !email.contains("@") || password == null)
                return json(400, obj("status", "ERROR", "errorCode", "MISSING_FIELDS", "message", "Email and password are required"));
            if (password.length() < 6)
                return json(400, obj("status", "ERROR", "errorCode", "WEAK_PASSWORD", "message", "Password needs 6 characters or more"));
            if (store.accounts.containsKey(email.toLowerCase(Locale.ROOT)))
                return json(409, obj("status", "ERROR", "errorCode", "USER_EXISTS", "message", "An account with this email exists"));
            StubStore.Account a = store.addAccount(0, email, password, s(u, "firstname|firstName"), s(u, "lastname|lastName"));
            a.verified = false;
            return loggedIn(200, a, obj("status", "SUCCESS", "userid", String.valueOf(a.id), "message", "Account created",
                    "auth_mode", "bilt", "firstname", a.firstName, "lastname", a.lastName, "email", a.email, "activation_req", false));
        });
        on("GET", "/sap/fla/snap/signup", r -> {
            StubStore.Account a = store.accounts.get(r.q("email").toLowerCase(Locale.ROOT));
            if (!"sendEmailToken".equals(r.q("action"))) return error(400, "Unknown action");
            if (a == null) return json(404, obj("status", "ERROR", "errorCode", "USER_NOT_FOUND", "message", "No account for this email"));
            store.verificationEmails.add(a.email);
            // The screens show a non-blank status as an error: a sent e-mail carries none.
            return json(200, obj("message", "Email sent to " + a.email, "USER_ID|userId", a.id,
                    "AUTH_MODE|authMode", "bilt", "EMAIL|email", a.email, "FIRSTNAME|firstname", a.firstName,
                    "LASTNAME|lastname", a.lastName, "ACTIVATED|activated", 1));
        });
        on("POST", "/sap/fla/snap/forgotpassword/requestPasswordReset", r -> {
            StubStore.Account a = store.accounts.get(String.valueOf(s(r.json().getAsJsonObject(), "email")).toLowerCase(Locale.ROOT));
            // The app reads 400 as "no account for this e-mail" (toResetPasswordResult).
            if (a == null) return json(400, obj("status", "ERROR", "errorCode", "USER_NOT_FOUND"));
            store.passwordResets.add(a.email);
            return json(200, obj("status", "SUCCESS"));
        });
        on("GET", "/sap/fla/snap/user/session", r -> r.acc == null ? unauthorized()
                : json(200, obj("firstname", r.acc.firstName, "lastname", r.acc.lastName, "email", r.acc.email, "auth_mode", "bilt")));
        on("PUT", "/sap/fla/snap/user/session", r -> {
            if (r.acc == null) return unauthorized();
            JsonObject u = r.json().getAsJsonObject();
            String first = s(u, "firstname|firstName"), last = s(u, "lastname|lastName");
            if ((first == null || first.isEmpty()) && (last == null || last.isEmpty())) return json(400, obj("status", "ERROR"));
            if (first != null) r.acc.firstName = first;
            if (last != null) r.acc.lastName = last;
            return json(200, obj("status", "SUCCESS"));
        });
        on("DELETE", "/sap/fla/snap/user/(\\d+)", r -> {
            if (r.acc == null) return unauthorized();
            if (r.acc.id != Integer.parseInt(r.p[1])) return error(403, "Not your account");
            store.endSessions(r.acc);
            store.accounts.values().remove(r.acc);
            store.uploads.values().removeIf(f -> f.owner.equals(r.acc.email));
            return json(200, obj("status", "SUCCESS"));
        });
    }

    // ---- catalogue: search, brands, products, files, access keys -----------------------------

    private JsonObject productOr404(String productIntegrationId) {
        JsonObject p = store.product(productIntegrationId);
        if (p == null) throw new NotFound("No product " + productIntegrationId);
        return p;
    }

    static class NotFound extends IllegalStateException {
        NotFound(String m) {
            super(m);
        }
    }

    /** The access keys a request holds: those it names (the app sends its keys' SHA-256) and, signed in, its account's. */
    private static List<String> keys(Req r) {
        List<String> keys = r.qs("access_keys");
        if (r.acc != null) keys.addAll(r.acc.accessKeys);
        return keys;
    }

    private MockResponse product(Req r, JsonObject p, String modelIntegrationId) {
        if (!store.allowed(p, keys(r))) return error(403, "This product needs a valid access key");
        return json(200, store.productRoot(p, store.model(p, modelIntegrationId), r.base));
    }

    private void routeCatalog() {
        on("GET", "/api/search/v2/products", r -> {
            List<String> terms = Arrays.asList(r.q("q").toLowerCase(Locale.ROOT).trim().split("\\s+"));
            String brandId = r.q("manufacturer_id");
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject p : store.all("products")) {
                JsonObject brand = store.brand(p.get("brandId").getAsInt());
                String text = (s(p, "productName") + " " + StubStore.modelNumbers(p) + " " + s(brand, "brandName") + " "
                        + s(p, "searchKeywords")).toLowerCase(Locale.ROOT);
                boolean match = store.allowed(p, keys(r)) && (brandId.isEmpty() || brandId.equals(s(p, "brandId")));
                for (String t : terms) match &= t.equals("*") || text.contains(t);   // "*": show all (a brand's products)
                if (match) hits.add(store.shortInfo(p, r.base));
            }
            if ("true".equals(r.q("group_by_name"))) {   // later products of the same name go under the first one
                List<JsonObject> grouped = new ArrayList<>();
                for (JsonObject hit : hits) {
                    JsonObject first = null;
                    for (JsonObject g : grouped) if (s(g, "name").equalsIgnoreCase(s(hit, "name"))) first = g;
                    if (first == null) grouped.add(hit);
                    else {
                        if (!first.has("similarSearchProductDtoList")) first.add("similarSearchProductDtoList", new JsonArray());
                        first.getAsJsonArray("similarSearchProductDtoList").add(hit);
                        first.add("similar_products", first.get("similarSearchProductDtoList"));
                    }
                }
                hits = grouped;
            }
            int offset = r.q("offset").isEmpty() ? 0 : Integer.parseInt(r.q("offset"));
            int limit = r.q("limit").isEmpty() ? 20 : Integer.parseInt(r.q("limit"));
            JsonArray page = new JsonArray();
            for (int i = offset; i < Math.min(hits.size(), offset + limit); i++) page.add(hits.get(i));
            String searchId = r.q("search_id").isEmpty() ? Long.toHexString(r.q("q").hashCode() & 0xffffffffL) : r.q("search_id");
            return json(200, obj("count", hits.size(), "searchId|search_id", searchId, "products", page));
        });
        on("GET", "/api/search/v2/brands", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject brand : store.all("brands")) {
                if (!r.q("name").isEmpty() && !s(brand, "brandName").toLowerCase(Locale.ROOT).contains(r.q("name").toLowerCase(Locale.ROOT))) continue;
                if ("true".equals(r.q("featured")) && !b(brand, "featured")) continue;
                out.add(store.brandDto(brand, r.base));
            }
            return json(200, out);
        });
        on("GET", "/api/products/mobile/brands/([^/]+)", r -> {
            for (JsonObject brand : store.all("brands"))
                if (s(brand, "integrationId").equals(r.p[1])) return json(200, store.brandDto(brand, r.base));
            return error(404, "No brand " + r.p[1]);
        });
        on("GET", "/api/products/mobile/models/([^/]+)", r -> {
            JsonObject p = store.productOfModel(r.p[1]);
            if (p == null) throw new NotFound("No model " + r.p[1]);
            return product(r, p, r.p[1]);
        });
        on("GET", "/api/products/mobile/products/([^/]+)", r -> product(r, productOr404(r.p[1]), null));
        on("GET", "/api/products/([0-9]+)", r -> {
            for (JsonObject p : store.all("products"))
                if (p.get("productId").getAsInt() == Integer.parseInt(r.p[1])) return product(r, p, null);
            throw new NotFound("No product " + r.p[1]);
        });
        on("GET", "/api/products/models/([^/]+)/related-products", r -> {
            JsonObject p = store.productOfModel(r.p[1]);
            if (p == null) throw new NotFound("No model " + r.p[1]);
            JsonArray out = new JsonArray();
            for (JsonElement id : arr(p, "related")) {
                JsonObject related = store.product(id.getAsString());
                if (store.allowed(related, new ArrayList<>())) out.add(store.shortInfo(related, r.base));
            }
            return json(200, obj("related_products|products", out));
        });
        on("GET", "/api/products/mobile/models/([^/]+)/products/([^/]+)/accessories", r -> {
            JsonObject p = productOr404(r.p[2]);
            if (store.model(p, r.p[1]) == null) throw new NotFound("Model " + r.p[1] + " is not a model of " + r.p[2]);
            JsonArray all = new JsonArray(), procedures = new JsonArray();
            for (JsonElement e : arr(p, "accessories")) {
                JsonObject a = e.getAsJsonObject();
                JsonObject dto = obj("accessoryIntegrationId", s(a, "accessoryIntegrationId"), "name", s(a, "name"), "note", s(a, "note"),
                        "thumbnail", StubStore.fileUrl(r.base, s(store.brand(p.get("brandId").getAsInt()), "logoFile")),
                        "link", "https://links.example/accessory/" + s(a, "accessoryIntegrationId"));
                all.add(dto);
                if (a.has("procedureId")) {
                    JsonArray steps = new JsonArray();
                    steps.add(obj("stepId", a.get("stepId"), "accessories", new JsonArray()));
                    steps.get(0).getAsJsonObject().getAsJsonArray("accessories").add(dto);
                    procedures.add(obj("procedureId", a.get("procedureId"), "steps", steps));
                }
            }
            return json(200, obj("accessories", all, "procedures", procedures));
        });
        on("GET", "/api/file_management/mobile/files/([^/]+)", r -> {
            byte[] body = store.fileBytes(r.p[1]);
            if (body != null) return new MockResponse().setHeader("Content-Type", store.fileType(r.p[1])).setBody(new Buffer().write(body));
            StubStore.StoredFile up = store.uploads.get(r.p[1]);
            if (up == null) return error(404, "No file " + r.p[1]);
            if (r.acc == null || !up.owner.equals(r.acc.email)) return unauthorized();
            return new MockResponse().setHeader("Content-Type", up.contentType).setBody(new Buffer().write(up.bytes));
        });
        on("GET", "/api/products/mobile/access-keys", r -> {
            List<String> tokens = r.qs("access_keys");
            // The key refresh (not a key's check, which excludes secure keys) also brings the signed-in account's keys.
            if (r.acc != null && !"true".equals(r.q("excludeSecure"))) tokens.addAll(r.acc.accessKeys);
            JsonArray out = new JsonArray();
            List<JsonObject> sent = new ArrayList<>();
            for (String t : tokens) {
                JsonObject k = store.accessKey(t);
                if (k == null || sent.contains(k) || ("true".equals(r.q("excludeSecure")) && b(k, "secure"))) continue;
                sent.add(k);
                if (r.acc != null) r.acc.accessKeys.add(s(k, "tokenId"));
                out.add(store.accessKeyDto(k, "true".equals(r.q("includeProducts")), r.base));
            }
            return json(200, obj("accessKeys", out));
        });
        on("GET", "/geo", r -> {
            String locale = r.raw.getHeader("User-Locale");
            String country = r.raw.getHeader("BILT-Country-Code") != null ? r.raw.getHeader("BILT-Country-Code")
                    : locale != null && locale.length() >= 5 ? locale.substring(locale.length() - 2) : "";
            List<JsonObject> geo = store.all("geo");
            JsonObject g = geo.get(0);
            for (JsonObject x : geo) if (s(x, "countryCode").equalsIgnoreCase(country)) g = x;
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> e : g.entrySet())   // also under the recovered serializer's snake_case names
                out.add(e.getKey(), e.getValue());
            for (Map.Entry<String, JsonElement> e : g.entrySet())
                out.add(e.getKey().replaceAll("([A-Z])", "_$1").toLowerCase(Locale.ROOT), e.getValue());
            return json(200, out);
        });
        on("GET", "/api/integration/mobile/deep-links/mappings", r -> {
            JsonObject mapping = deepLinkMapping(r.q("deepLink"));
            return mapping != null ? json(200, mapping) : error(404, "No mapping for " + r.q("deepLink"));
        });
        // Bitly's click API (what the app's bitly/ client calls at its base URL, the preference com.bitly.custom.base.url):
        // the short link and the in-app link it stands for, from the same rules.
        on("GET", "/api/click", r -> {
            JsonObject mapping = deepLinkMapping(r.q("link"));
            return mapping != null ? json(200, obj("url", r.q("link"), "applink", s(mapping, "mobilePath"))) : error(404, "No link " + r.q("link"));
        });
        on("POST", "/track/open", r -> {
            String link = s(r.json().getAsJsonObject(), "deepLink");
            if (link == null || link.isEmpty()) return error(400, "deepLink is required");
            store.dubClicks.add(link);
            return json(200, obj("clickId", "click-" + store.dubClicks.size(), "link", obj("url", link)));
        });
        on("POST", "/api/reporting/support", r -> {
            JsonObject f = r.json().getAsJsonObject();
            if (s(f, "reviewText") == null || s(f, "reviewText").trim().isEmpty()) return error(400, "reviewText is required");
            if (!f.has("deviceInfo")) return error(400, "deviceInfo is required");
            store.feedback.add(f);
            return json(200, obj("status", "SUCCESS"));
        });
        on("POST", "/api/reporting/v1/analytics", r -> {
            store.analytics.add(r.json());
            return new MockResponse().setResponseCode(200);
        });
    }

    // ---- per account: registrations, terms of use, My Stuff, receipts -------------------------

    private void routeAccount() {
        on("GET", "/api/products/mobile/models/([^/]+)/registration-form", r -> {
            JsonObject p = store.productOfModel(r.p[1]);
            if (p == null) throw new NotFound("No model " + r.p[1]);
            if (!b(p, "registrationFormEnabled")) return error(404, "No registration for " + r.p[1]);
            JsonObject form = store.data.getAsJsonObject("registrationForm").deepCopy();
            for (JsonElement g : arr(form, "groups"))
                for (JsonElement l : arr(g.getAsJsonObject(), "lines"))
                    for (JsonElement f : arr(l.getAsJsonObject(), "fields")) {
                        JsonObject field = f.getAsJsonObject();
                        for (String k : new String[]{"visible", "required", "editable"}) {
                            boolean v = field.has(k) ? field.get(k).getAsBoolean() : !k.equals("required");
                            field.addProperty(k, v);
                            field.addProperty("is" + Character.toUpperCase(k.charAt(0)) + k.substring(1), v);
                        }
                        if ("email".equals(s(field, "name")) && r.acc != null) field.addProperty("defaultValue", r.acc.email);
                    }
            return json(200, form);
        });
        on("POST", "/api/products/mobile/products/([^/]+)/registrations", r -> {
            // Signed out registrations are taken (the app asks those users for terms/privacy consent), kept in no account.
            JsonObject p = productOr404(r.p[1]);
            if (!b(p, "registrationFormEnabled")) return error(400, "Product " + r.p[1] + " takes no registrations");
            JsonArray sent = arr(r.json().getAsJsonObject(), "fields");
            JsonArray errors = new JsonArray();
            for (JsonElement g : arr(store.data.getAsJsonObject("registrationForm"), "groups"))
                for (JsonElement l : arr(g.getAsJsonObject(), "lines"))
                    for (JsonElement f : arr(l.getAsJsonObject(), "fields")) {
                        JsonObject field = f.getAsJsonObject();
                        String value = value(sent, s(field, "name"));
                        String problem = value.isEmpty() ? (b(field, "required") ? s(field, "label") + " is required" : null)
                                : field.has("validRegex") && !value.matches(s(field, "validRegex")) ? s(field, "validErrorMessage") : null;
                        if (problem != null) errors.add(obj("errorCode", s(field, "name"), "localizedMessage", problem, "debugMessage", problem));
                    }
            if (errors.size() > 0) return json(400, obj("traceId", "registration", "timestamp", now(), "errors", errors));
            String purchase = value(sent, "purchaseDate");
            JsonObject reg = obj("message", "Registered " + s(p, "productName"), "result", "SUCCESS",
                    "serialNumber|serial_number", value(sent, "serialNum"), "registrationDate|registration_date", now(),
                    "registrationFields|fields", sent, "purchaseDate|purchase_date",
                    purchase.isEmpty() ? null : purchase.length() == 10 ? purchase + "T00:00:00" : purchase);
            reg.addProperty("productIntegrationId", r.p[1]);
            if (r.acc != null) r.acc.registrations.add(reg);
            return new MockResponse().setResponseCode(201);
        });
        on("GET", "/api/products/mobile/models/([^/]+)/my-registrations", r -> {
            if (r.acc == null) return unauthorized();
            JsonObject p = store.productOfModel(r.p[1]);
            if (p == null) throw new NotFound("No model " + r.p[1]);
            JsonArray out = new JsonArray();
            for (JsonObject reg : r.acc.registrations) if (s(p, "productIntegrationId").equals(s(reg, "productIntegrationId"))) out.add(reg);
            return json(200, obj("data", out));
        });
        on("GET", "/api/products/access-keys/([^/]+)/terms-of-use/acceptance", r -> {
            if (r.acc == null) return unauthorized();
            JsonObject k = store.accessKey(r.p[1]);
            if (k == null) throw new NotFound("No access key " + r.p[1]);
            String consent = r.acc.termsAccepted.get(s(k, "tokenId"));
            return json(200, obj("isAccepted|accepted", consent != null, "consentDate", consent, "expiryDate", s(k, "activeTo"),
                    "termsOfUseExternalFileId", s(k, "termsOfUseExternalFileId"), "termsOfUseDisplayName", s(k, "termsOfUseDisplayName")));
        });
        on("POST", "/api/products/access-keys/terms-of-use/acceptance", r -> {
            if (r.acc == null) return unauthorized();
            List<JsonObject> keys = new ArrayList<>();
            for (JsonElement t : arr(r.json().getAsJsonObject(), "tokenIds")) {
                JsonObject k = store.accessKey(t.getAsString());
                if (k == null) throw new NotFound("No access key " + t.getAsString());
                if (!StubStore.keyActive(k)) return error(410, "Access key " + t.getAsString() + " has expired");
                keys.add(k);
            }
            if (keys.isEmpty()) return error(400, "tokenIds is empty");
            for (JsonObject k : keys) r.acc.termsAccepted.put(s(k, "tokenId"), now());
            return new MockResponse().setResponseCode(204);
        });
        on("GET", "/api/products/mobile/my-stuff/roaming/models", r -> {
            if (r.acc == null) return unauthorized();
            JsonArray out = new JsonArray();
            for (JsonObject e : r.acc.myStuff.values()) out.add(store.myStuffEntry(r.acc, e, false));
            return json(200, obj("myStuffModels|models", out));
        });
        on("POST", "/api/products/mobile/my-stuff/roaming/products", r -> {
            if (r.acc == null) return unauthorized();
            for (JsonElement e : r.json().getAsJsonArray()) {
                JsonObject in = e.getAsJsonObject();
                JsonObject p = productOr404(s(in, "productIntegrationId"));
                String mid = s(in, "modelIntegrationId");
                JsonObject m = store.model(p, mid == null || mid.isEmpty() ? null : mid);
                if (m == null) return error(400, "Model " + mid + " is not a model of " + s(p, "productIntegrationId"));
                String added = s(in, "addedToMyStuff");
                r.acc.myStuff.put(s(m, "modelIntegrationId"), obj("productIntegrationId", p.get("productIntegrationId"),
                        "productVersionIntegrationId", p.get("productVersionIntegrationId"), "modelIntegrationId", m.get("modelIntegrationId"),
                        "modelNumbers", arr(m, "modelNumbers"), "addedToMyStuff", added == null || added.isEmpty() ? now() : added, "updated", now()));
            }
            JsonArray out = new JsonArray();
            for (JsonObject e : r.acc.myStuff.values()) out.add(store.myStuffEntry(r.acc, e, true));
            return json(200, obj("myStuffProducts|products", out));
        });
        on("DELETE", "/api/products/mobile/my-stuff/roaming/models/([^/]+)", r -> {
            if (r.acc == null) return unauthorized();
            return r.acc.myStuff.remove(r.p[1]) == null ? error(404, "Not in My Stuff: " + r.p[1]) : new MockResponse().setResponseCode(204);
        });
        on("GET", "/api/products/mobile/my-stuff/roaming/models/([^/]+)", r -> {
            if (r.acc == null) return unauthorized();
            JsonObject e = r.acc.myStuff.get(r.p[1]);
            if (e == null) return error(404, "Not in My Stuff: " + r.p[1]);
            JsonObject p = store.product(s(e, "productIntegrationId"));
            return json(200, store.productRoot(p, store.model(p, r.p[1]), r.base));
        });
        on("GET", "/api/products/mobile/my-stuff/products", r -> {
            if (r.acc == null) return unauthorized();
            JsonArray out = new JsonArray();
            for (String id : r.qs("productIntegrationId")) {
                JsonObject p = store.product(id);
                if (p != null) out.add(obj("productIntegrationId", id, "assemblyVersion", p.get("assemblyVersion"), "statusFlavors", StubStore.flavors(p)));
            }
            return json(200, obj("products", out));
        });
        on("GET", "/api/products/my-stuff/models/([^/]+)/receipts", r -> {
            if (r.acc == null) return unauthorized();
            JsonArray out = new JsonArray();
            for (StubStore.StoredFile f : store.uploads.values())
                if (f.owner.equals(r.acc.email) && f.modelIntegrationId.equals(r.p[1]))
                    out.add(obj("id", f.id, "fileName", f.fileName, "downloadUrl", StubStore.fileUrl(r.base, f.id), "uploaded", f.uploaded));
            return json(200, obj("data", out));
        });
        on("POST", "/api/products/my-stuff/models/([^/]+)/receipts", r -> {
            if (r.acc == null) return unauthorized();
            if (store.productOfModel(r.p[1]) == null) return error(404, "No model " + r.p[1]);
            String type = String.valueOf(r.raw.getHeader("Content-Type"));
            if (!type.contains("boundary=")) return error(400, "Expected a multipart body");
            MultipartReader reader = new MultipartReader(r.raw.getBody().clone(), type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
            MultipartReader.Part part = reader.nextPart();
            if (part == null) return error(400, "No receipt part");
            Matcher name = Pattern.compile("filename=\"([^\"]*)\"").matcher(String.valueOf(part.headers().get("Content-Disposition")));
            StubStore.StoredFile f = new StubStore.StoredFile();
            f.id = "receipt-" + store.uploads.size() + "-" + Long.toHexString(System.nanoTime() & 0xffffff);
            f.owner = r.acc.email;
            f.modelIntegrationId = r.p[1];
            f.fileName = name.find() ? name.group(1) : f.id;
            f.contentType = part.headers().get("Content-Type") == null ? "application/octet-stream" : part.headers().get("Content-Type");
            f.bytes = part.body().readByteArray();
            f.uploaded = r.q("uploaded").isEmpty() ? now() : r.q("uploaded");
            reader.close();
            if (f.bytes.length == 0) return error(400, "The receipt is empty");
            store.uploads.put(f.id, f);
            return json(200, obj("id", f.id, "fileName", f.fileName));
        });
        on("PATCH", "/api/products/my-stuff/receipts/([^/]+)", r -> {
            StubStore.StoredFile f = ownReceipt(r);
            if (f == null) return r.acc == null ? unauthorized() : error(404, "No receipt " + r.p[1]);
            JsonElement body = r.body.isEmpty() ? null : JsonParser.parseString(r.body);
            String name = body != null && body.isJsonPrimitive() ? body.getAsString() : body != null && body.isJsonObject() ? s(body.getAsJsonObject(), "fileName") : null;
            if (name == null || name.trim().isEmpty()) return error(400, "A new file name is required");
            f.fileName = name.trim();
            return json(200, obj("id", f.id, "fileName", f.fileName));
        });
        on("DELETE", "/api/products/my-stuff/receipts/([^/]+)", r -> {
            StubStore.StoredFile f = ownReceipt(r);
            if (f == null) return r.acc == null ? unauthorized() : error(404, "No receipt " + r.p[1]);
            store.uploads.remove(f.id);
            return new MockResponse().setResponseCode(204);
        });
    }

    private StubStore.StoredFile ownReceipt(Req r) {
        StubStore.StoredFile f = store.uploads.get(r.p[1]);
        return r.acc != null && f != null && f.owner.equals(r.acc.email) ? f : null;
    }

    private static String value(JsonArray fields, String name) {
        for (JsonElement e : fields) {
            JsonObject o = e.getAsJsonObject();
            if (name.equals(s(o, "name"))) return s(o, "value") == null ? "" : s(o, "value").trim();
        }
        return "";
    }
}
