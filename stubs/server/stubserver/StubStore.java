// Stand-in for the app's server API: the data set (stubs/server/data.json), the state kept per account, and the
// JSON shapes of the app's DTOs. Not the real service. Keys written "a|b" are sent under both names: the name in the
// app's Kotlin DTO class and the name in its recovered serializer, where the two differ.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Answers the app's server calls from a JSON data set that is read once when the store is built.
 * Each DTO is built fresh from that data on every call. Accounts, sessions, uploads, consents and
 * everything the app reports live only in this object's maps and lists, unlike a real server's own
 * store, so none of it outlives the process. Files the data set holds no bytes for are made up on
 * demand, such as a product archive built from its procedures or a square picture of one colour.
 */
public class StubStore {
    static final Gson GSON = new Gson();
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    public final JsonObject data;
    public final Map<String, Account> accounts = new LinkedHashMap<>();     // by lower-case email
    public final Map<String, Account> sessions = new LinkedHashMap<>();            // session id or csrf token -> account
    public final Map<String, StoredFile> uploads = new LinkedHashMap<>();   // receipts, by file id
    /** What the app reported, in arrival order, for tests to read back. */
    public final List<JsonObject> feedback = new ArrayList<>();
    public final List<JsonElement> analytics = new ArrayList<>();
    public final List<String> passwordResets = new ArrayList<>();
    public final List<String> verificationEmails = new ArrayList<>();
    public final List<String> dubClicks = new ArrayList<>();
    private int nextUserId = 5000;
    private int nextReceipt = 1;

    public static class Account {
        public int id;
        public String email, password, firstName, lastName, integrationId;
        /** The Facebook user id linked to the account (Facebook sign-in), or null */
        public String facebookId;
        /** False for an account made by sign-up until its e-mail link is opened: its sign-in is refused */
        public boolean verified = true;
        /** My Stuff: model integration id -> MyStuffProductDescriptionDTO fields */
        public final Map<String, JsonObject> myStuff = new LinkedHashMap<>();
        /** RegistrationDTO objects, each tagged with "productIntegrationId" */
        public final List<JsonObject> registrations = new ArrayList<>();
        public final Set<String> accessKeys = new LinkedHashSet<>();
        /** access-key token -> consent date */
        public final Map<String, String> termsAccepted = new LinkedHashMap<>();
    }

    public static class StoredFile {
        public String id, owner, modelIntegrationId, fileName, contentType, uploaded;
        public byte[] bytes;
    }

    public StubStore(File dataFile) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement e : data.getAsJsonArray("accounts")) {
            JsonObject a = e.getAsJsonObject();
            Account account = addAccount(a.get("userid").getAsInt(), s(a, "email"), s(a, "password"), s(a, "firstname"), s(a, "lastname"));
            account.facebookId = s(a, "facebookId");
            for (JsonElement k : arr(a, "accessKeys")) account.accessKeys.add(k.getAsString());
        }
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    Account addAccount(int id, String email, String password, String first, String last) {
        Account a = new Account();
        a.id = id == 0 ? nextUserId++ : id;
        a.email = email;
        a.password = password;
        a.firstName = first == null ? "" : first;
        a.lastName = last == null ? "" : last;
        a.integrationId = "user-" + a.id;
        accounts.put(email.toLowerCase(Locale.ROOT), a);
        return a;
    }

    String newSession(Account a) {
        String sid = UUID.randomUUID().toString();
        String csrf = UUID.randomUUID().toString();
        sessions.put(sid, a);
        sessions.put(csrf, a);
        return sid + " " + csrf;
    }

    void endSessions(Account a) {
        sessions.values().removeIf(x -> x == a);
    }

    // ---- reading the data set -------------------------------------------------------------

    static String s(JsonObject o, String keys) {
        for (String k : keys.split("\\|")) {
            JsonElement v = o == null ? null : o.get(k);
            if (v != null && !v.isJsonNull()) return v.isJsonPrimitive() ? v.getAsString() : v.toString();
        }
        return null;
    }

    static boolean b(JsonObject o, String key) {
        return o.has(key) && o.get(key).getAsBoolean();
    }

    static JsonArray arr(JsonObject o, String key) {
        return o.has(key) ? o.getAsJsonArray(key) : new JsonArray();
    }

    List<JsonObject> all(String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(key)) out.add(e.getAsJsonObject());
        return out;
    }

    JsonObject brand(int id) {
        for (JsonObject b : all("brands")) if (b.get("id").getAsInt() == id) return b;
        return null;
    }

    JsonObject product(String productIntegrationId) {
        for (JsonObject p : all("products")) if (p.get("productIntegrationId").getAsString().equals(productIntegrationId)) return p;
        return null;
    }

    JsonObject model(JsonObject product, String modelIntegrationId) {
        for (JsonElement m : arr(product, "models"))
            if (modelIntegrationId == null || s(m.getAsJsonObject(), "modelIntegrationId").equals(modelIntegrationId)) return m.getAsJsonObject();
        return null;
    }

    /** The product that holds the model, or null. */
    JsonObject productOfModel(String modelIntegrationId) {
        for (JsonObject p : all("products")) if (model(p, modelIntegrationId) != null) return p;
        return null;
    }

    /** The app sends a key as typed or as the hex SHA-256 of it; both find the key. */
    JsonObject accessKey(String tokenId) {
        for (JsonObject k : all("accessKeys")) {
            String id = s(k, "tokenId");
            if (id.equalsIgnoreCase(tokenId) || sha256(id).equalsIgnoreCase(tokenId)) return k;
        }
        return null;
    }

    static String sha256(String text) {
        try {
            byte[] d = java.security.MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder b = new StringBuilder();
            for (byte x : d) b.append(String.format("%02x", x));
            return b.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static boolean keyActive(JsonObject key) {
        String t = now();
        return t.compareTo(s(key, "activeFrom")) >= 0 && t.compareTo(s(key, "activeTo")) <= 0;
    }

    /** A product that a secure access key lists is served only with an active key that lists it (sent as typed or as its SHA-256). */
    boolean allowed(JsonObject product, List<String> tokens) {
        String pid = s(product, "productIntegrationId");
        boolean gated = false;
        for (JsonObject k : all("accessKeys")) {
            if (!arr(k, "products").contains(product.get("productIntegrationId"))) continue;
            if (b(k, "secure")) gated = true;
            for (String t : tokens) if (k.equals(accessKey(t)) && keyActive(k)) return true;
        }
        return !gated && pid != null;
    }

    // ---- DTO shapes ------------------------------------------------------------------------

    /** Builds an object from key/value pairs; a key "a|b" is written under both names. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            JsonElement e = v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v);
            for (String k : ((String) kv[i]).split("\\|")) o.add(k, e);
        }
        return o;
    }

    static String fileUrl(String base, String fileId) {
        return fileId == null ? "" : base + "/api/file_management/mobile/files/" + fileId;
    }

    JsonObject brandDto(JsonObject b, String base) {
        return obj("id", b.get("id"), "integrationId", b.get("integrationId"), "brandName", b.get("brandName"),
                "brandLogo", fileUrl(base, s(b, "logoFile")));
    }

    JsonObject manufacturerDto(JsonObject b, String base) {
        String logo = fileUrl(base, s(b, "logoFile"));
        return obj("email", s(b, "email"), "note", "", "phone", s(b, "phone"), "manufacturerId|manufacturer_id", b.get("id"),
                "integrationId|integration_id", b.get("integrationId"), "manufacturerName|manufacturer_name", b.get("brandName"),
                "webSiteUrl|web_site_url", s(b, "webSiteUrl"), "dataPrivacyUrl|data_privacy_url", s(b, "webSiteUrl") + "/privacy",
                "productViewLogoUrl|product_view_logo_url", logo, "brandsViewLogoUrl|brands_view_logo_url", logo,
                "customerServiceWebsite|customer_service_website", s(b, "webSiteUrl") + "/support",
                "customerServiceEmail|customer_service_email", s(b, "email"));
    }

    static JsonArray flavors(JsonObject p) {
        JsonArray out = new JsonArray();
        for (JsonElement f : arr(p, "statusFlavors")) out.add(obj("date|created", s(f.getAsJsonObject(), "date"), "type", s(f.getAsJsonObject(), "type")));
        return out;
    }

    static JsonArray modelNumbers(JsonObject p) {
        JsonArray out = new JsonArray();
        for (JsonElement m : arr(p, "models")) out.addAll(arr(m.getAsJsonObject(), "modelNumbers"));
        return out;
    }

    /** ProcedurePurchaseDTOs: the parts of each procedure that lists some (the parts pane and parts list screen show them). */
    static JsonArray purchases(JsonObject p) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(p, "procedures")) {
            JsonArray parts = new JsonArray();
            for (JsonElement t : arr(e.getAsJsonObject(), "parts")) {
                JsonObject pa = t.getAsJsonObject();
                parts.add(obj("purchase_num", s(pa, "partNumber"), "purchase_desc", s(pa, "name"), "quantity", pa.get("quantity"), "image_file_name", ""));
            }
            if (parts.size() > 0) out.add(obj("procedure_id", e.getAsJsonObject().get("procedureId"), "purchase_list", parts));
        }
        return out;
    }

    /** ProductRootDTO for one model of a product. */
    JsonObject productRoot(JsonObject p, JsonObject model, String base) {
        JsonObject brand = brand(p.get("brandId").getAsInt());
        JsonArray pdfs = new JsonArray(), videos = new JsonArray(), procedures = new JsonArray(), market = new JsonArray();
        for (JsonElement e : arr(p, "documents")) {
            JsonObject d = e.getAsJsonObject();
            pdfs.add(obj("pdfId|pdf_id", s(d, "fileId"), "pdfTitle|pdf_title", s(d, "title"),
                    "pdfDescription|pdf_description", s(d, "description"), "pdfUrl|pdf_url", fileUrl(base, s(d, "fileId"))));
        }
        for (JsonElement e : arr(p, "videos")) {
            JsonObject v = e.getAsJsonObject();
            videos.add(obj("videoTitle|video_title", s(v, "title"), "videoDescription|video_description", "",
                    "videoDuration|video_duration", s(v, "duration"), "videoUrl|video_url", fileUrl(base, s(v, "fileId")), "videoType|video_type", "MP4"));
        }
        for (JsonElement e : arr(p, "procedures")) {
            JsonObject pr = e.getAsJsonObject();
            JsonArray tools = new JsonArray();
            for (JsonElement t : arr(pr, "tools")) {
                JsonObject to = t.getAsJsonObject();
                tools.add(obj("optional", b(to, "optional"), "included", b(to, "included"),
                        "attributes", obj("sizes", arr(to, "sizes"), "count", to.get("count")), "imageUrl|image_url", "", "name", s(to, "name")));
            }
            procedures.add(obj("tools", tools, "procedureId|procedure_id", pr.get("procedureId"), "stepsCount|steps_count", pr.get("stepsCount"),
                    "peopleRequired|people_required", pr.get("peopleRequired"), "procedureName|procedure_name", s(pr, "procedureName"),
                    "avgTime|avg_time", s(pr, "avgTime")));
        }
        String zip = s(p, "zipFile");
        market.add(fileUrl(base, s(brand, "logoFile")));
        JsonObject attribute = obj("pdfList|pdf", pdfs, "videoList|video", videos,
                "bltxInstructionFileUrl|bltx_instruction_file_url", fileUrl(base, s(p, "instructionFile")),
                "bltxInstructionFileLength|bltx_instruction_file_length", String.valueOf(fileLength(s(p, "instructionFile"))),
                "marketImageUrlList|market_image_url", market, "purchaseList|purchase_list", purchases(p),
                "isShowMfrLogo|show_mfr_logo_on_mobile", true, "zipFileUrl|zip_file_url", fileUrl(base, zip),
                "zipFileLength|zip_file_length", fileLength(zip), "thumbnailImageUrl|thumbnail_image_url", fileUrl(base, s(brand, "logoFile")),
                "warrantyUrl|warranty_url", fileUrl(base, s(p, "warrantyFile")), "disclaimerUrl|disclaimer_url", s(p, "disclaimerFile") == null ? null : fileUrl(base, s(p, "disclaimerFile")));
        JsonObject dto = obj("Language|language", obj("code", "en"), "status", s(p, "status"), "attribute|attributes", attribute,
                "procedures", procedures, "manufacturer", manufacturerDto(brand, base), "parentManufacturer|parent_manufacturer", null,
                "registrationFormEnabled|registration_form_enabled", b(p, "registrationFormEnabled"),
                "modelId|model_id", model.get("modelId"), "modelIntegrationId|model_integration_id", model.get("modelIntegrationId"),
                "modelNumberList|model_number_list", arr(model, "modelNumbers"), "isPro|is_pro", b(p, "isPro"),
                "productId|product_id", p.get("productId"), "productIntegrationId|product_integration_id", p.get("productIntegrationId"),
                "productName|product_name", p.get("productName"), "productNameEnUs|product_name_en_us", p.get("productName"),
                "productVersionId|product_version_id", p.get("productVersionId"),
                "productVersionIntegrationId|product_version_integration_id", p.get("productVersionIntegrationId"),
                "statusFlavors|status_flavors", flavors(p), "assemblyVersion|assembly_version", p.get("assemblyVersion"),
                "socialSharing|social_sharing", obj("link", "https://links.example/product/" + s(model, "modelIntegrationId"),
                        "qrCodeExternalId|qr_code_external_id", fileLength("qr-" + s(p, "productIntegrationId")) > 0 ? "qr-" + s(p, "productIntegrationId") : null),
                "searchKeywords|search_keywords", s(p, "searchKeywords"), "version", p.get("productVersionId"));
        return obj("Product|product", dto);
    }

    int fileLength(String fileId) {
        byte[] body = fileId == null ? null : fileBytes(fileId);
        return body == null ? 0 : body.length;
    }

    /**
     * A file's body: a product's archive (the file its "zipFile" names), a picture of a colour of its own for an image/png
     * file, else the data set's file text; null if neither.
     */
    byte[] fileBytes(String fileId) {
        for (JsonObject p : all("products")) if (fileId.equals(s(p, "zipFile"))) return archive(p);
        JsonObject f = data.getAsJsonObject("files").getAsJsonObject(fileId);
        if (f != null && "image/png".equals(s(f, "type")))
            return placeholderPng(java.awt.Color.HSBtoRGB(Math.floorMod(fileId.hashCode(), 360) / 360f, 0.6f, 0.8f));
        return f == null ? null : s(f, "text").getBytes(StandardCharsets.UTF_8);
    }

    String fileType(String fileId) {
        for (JsonObject p : all("products")) if (fileId.equals(s(p, "zipFile"))) return "application/zip";
        return s(data.getAsJsonObject("files").getAsJsonObject(fileId), "type");
    }

    /**
     * A product's archive, as the app unpacks it into the product's snap folder: its instruction file (the data set's text)
     * under vds/, the lists of its procedures (steps.json, tools.json, parts.json, purchase.json; a key "a|b" under the
     * app's DTO name and its serializer's name) and a placeholder picture per part (parts/) and tool (tools/).
     */
    byte[] archive(JsonObject p) {
        Map<String, byte[]> entries = new LinkedHashMap<>();
        entries.put("vds/" + s(p, "instructionFile") + "_EN_US.vds",
                s(data.getAsJsonObject("files").getAsJsonObject(s(p, "instructionFile")), "text").getBytes(StandardCharsets.UTF_8));
        JsonArray steps = new JsonArray(), tools = new JsonArray(), parts = new JsonArray(), purchases = new JsonArray();
        for (JsonElement e : arr(p, "procedures")) {
            JsonObject pr = e.getAsJsonObject();
            JsonElement id = pr.get("procedureId");
            JsonArray stepParts = new JsonArray(), procedureTools = new JsonArray(), purchaseList = new JsonArray(), list = new JsonArray();
            for (JsonElement t : arr(pr, "parts")) {
                JsonObject pa = t.getAsJsonObject();
                String number = s(pa, "partNumber"), image = number + ".png";
                stepParts.add(obj("Key", number, "Value", pa.get("quantity")));
                parts.add(obj("node_name|nodeName", number, "part_desc|partDesc", s(pa, "name"), "part_num|partNum", number,
                        "image_file_name|imageFileName", image, "purchase_desc|purchaseDesc", s(pa, "name"), "purchase_num|purchaseNum", number));
                purchaseList.add(obj("purchase_num", number, "purchase_desc", s(pa, "name"), "quantity", pa.get("quantity"), "image_file_name", image));
                entries.put("parts/" + image, placeholderPng());
            }
            for (JsonElement t : arr(pr, "tools")) {
                JsonObject to = t.getAsJsonObject();
                String image = s(to, "name").toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-") + ".png";
                procedureTools.add(obj("image_file_name|imageName", image, "name", s(to, "name"), "optional|isOptional", b(to, "optional"),
                        "included|isIncluded", b(to, "included"), "sizes", arr(to, "sizes")));
                entries.put("tools/" + image, placeholderPng());
            }
            int count = pr.get("stepsCount").getAsInt();
            for (int i = 1; i <= count; i++)
                list.add(obj("id", i, "index", i - 1, "name", "Step " + i, "description", s(pr, "procedureName") + ": step " + i + " of " + count,
                        "stepparts|stepParts", i == 1 ? stepParts : new JsonArray()));
            steps.add(obj("procedure_id|procedureId", id, "steps", list));
            tools.add(obj("procedure_id|procedureId", id, "tools", procedureTools));
            if (purchaseList.size() > 0) purchases.add(obj("procedure_id", id, "purchase_list", purchaseList));
        }
        entries.put("steps.json", steps.toString().getBytes(StandardCharsets.UTF_8));
        entries.put("tools.json", tools.toString().getBytes(StandardCharsets.UTF_8));
        entries.put("parts.json", parts.toString().getBytes(StandardCharsets.UTF_8));
        entries.put("purchase.json", purchases.toString().getBytes(StandardCharsets.UTF_8));
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(out)) {
            for (Map.Entry<String, byte[]> entry : entries.entrySet()) {
                zip.putNextEntry(new java.util.zip.ZipEntry(entry.getKey()));
                zip.write(entry.getValue());
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** A picture the data set has none of: a grey square. */
    static byte[] placeholderPng() {
        return placeholderPng(0x9E9E9E);
    }

    /** A square of one colour (0xRRGGBB). */
    static byte[] placeholderPng(int rgb) {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) image.setRGB(x, y, rgb);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** ProductShortInfoDto (search results, related products) for a product's first model. */
    JsonObject shortInfo(JsonObject p, String base) {
        JsonObject model = model(p, null);
        JsonArray keywords = new JsonArray();
        for (String k : s(p, "searchKeywords").split(",\\s*")) keywords.add(k);
        return obj("id|product", p.get("productId"), "name|product_name", p.get("productName"),
                "modelNumber|model_number", arr(model, "modelNumbers").get(0),
                "imageLink|thumbnail_image_link", fileUrl(base, s(brand(p.get("brandId").getAsInt()), "logoFile")),
                "manufactureName|manufacture_name", brand(p.get("brandId").getAsInt()).get("brandName"), "status", s(p, "status"),
                "pro|is_pro", b(p, "isPro") ? 1 : 0, "searchKeywords|keywords", keywords,
                "modelNumberList|model_number_list", modelNumbers(p), "integrationId|model_id", model.get("modelIntegrationId"),
                "productVersionIntegrationId|product_version_integration_id", p.get("productVersionIntegrationId"),
                "statusFlavors", flavors(p), "modelIntegrationId|model_integration_id", model.get("modelIntegrationId"),
                "productIntegrationId|product_integration_id", p.get("productIntegrationId"),
                "zipFileLength|zip_file_length", fileLength(s(p, "zipFile")));
    }

    /** AccessKeyDTO; products as ModelDTO, one per model. */
    JsonObject accessKeyDto(JsonObject k, boolean includeProducts, String base) {
        JsonArray products = new JsonArray();
        for (JsonElement pid : includeProducts ? arr(k, "products") : new JsonArray()) {
            JsonObject p = product(pid.getAsString());
            for (JsonElement me : arr(p, "models")) {
                JsonObject m = me.getAsJsonObject();
                String thumb = s(brand(p.get("brandId").getAsInt()), "logoFile");
                products.add(obj("tokenId", s(k, "tokenId"), "productId", p.get("productId"), "productName", p.get("productName"),
                        "language", "en", "status", s(p, "status"), "manufacturerName", brand(p.get("brandId").getAsInt()).get("brandName"),
                        "modelNumber", arr(m, "modelNumbers").get(0), "thumbnailUrl", fileUrl(base, thumb), "thumbnailExternalId", thumb,
                        "added", s(k, "created"), "productIntegrationId", p.get("productIntegrationId"), "modelIntegrationId", m.get("modelIntegrationId")));
            }
        }
        boolean active = keyActive(k);
        return obj("tokenId", s(k, "tokenId"), "description", s(k, "description"),
                "termsOfUseExternalFileId", s(k, "termsOfUseExternalFileId"), "termsOfUseDisplayName", s(k, "termsOfUseDisplayName"),
                "active", active, "expired", now().compareTo(s(k, "activeTo")) > 0, "secure", b(k, "secure"),
                "traceableGeo", b(k, "traceableGeo"), "type", s(k, "type"), "activeFrom", s(k, "activeFrom"), "activeTo", s(k, "activeTo"),
                "created", s(k, "created"), "products", products);
    }

    /** MyStuffModelDescriptionDTO / MyStuffProductDescriptionDTO with registered and hasReceipts worked out. */
    JsonObject myStuffEntry(Account a, JsonObject entry, boolean withProduct) {
        String mid = s(entry, "modelIntegrationId"), pid = s(entry, "productIntegrationId");
        boolean registered = false, receipts = false;
        for (JsonObject r : a.registrations) registered |= pid.equals(s(r, "productIntegrationId"));
        for (StoredFile f : uploads.values()) receipts |= f.owner.equals(a.email) && mid.equals(f.modelIntegrationId);
        JsonObject o = obj("modelIntegrationId", mid, "modelNumbers", entry.get("modelNumbers"), "registered", registered,
                "hasReceipts", receipts, "addedToMyStuff", s(entry, "addedToMyStuff"), "updated", s(entry, "updated"));
        if (withProduct) {
            o.addProperty("productIntegrationId", pid);
            o.addProperty("productVersionIntegrationId", s(entry, "productVersionIntegrationId"));
        }
        return o;
    }
}
