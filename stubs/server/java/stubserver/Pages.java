// Part of the stand-in for the card app's backend: files (uploads, images, language packs, the APK), the H5 pages and the agreement pages.
package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static stubserver.J.*;

/**
 * Builds every file and page reply from fixed bytes or the store's config: any image path under
 * /files/ gets the same PNG as image/png whatever its extension, the APK is a zip holding only the
 * configured app version, a language pack is that PNG under each listed image name, and H5 scripts
 * and styles are fixed one-line texts.
 */
final class Pages {
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    static void serve(StubServer srv, HttpExchange ex, String path, Map<String, String> q) throws IOException {
        Store db = srv.db;
        if (srv.files.containsKey(path)) {
            StubServer.send(ex, 200, "application/octet-stream", srv.files.get(path));
        } else if (path.startsWith("/files/lang/") && path.endsWith(".zip")) {
            JsonObject pack = find(list(db.cfg(), "langPacks"), "lang", path.substring(12, path.length() - 4));
            if (pack == null) StubServer.send(ex, 404, "text/plain", new byte[0]);
            else StubServer.send(ex, 200, "application/zip", langZip(pack));
        } else if (path.endsWith(".apk")) {
            StubServer.send(ex, 200, "application/vnd.android.package-archive",
                    zip("version.txt", db.cfg().getAsJsonObject("appVersion").toString().getBytes(StandardCharsets.UTF_8)));
        } else if (path.startsWith("/files/") && path.matches(".*\\.(png|jpg|jpeg|webp|gif)$")) {
            StubServer.send(ex, 200, "image/png", PNG);
        } else if (path.equals("/h5/shop/js/manifest.json")) {
            List<String> html = new ArrayList<>(), js = new ArrayList<>(), css = new ArrayList<>();
            for (String p : ob(db.cfg(), "h5").getAsJsonObject("pages").keySet()) html.add(db.url("/h5/shop/page/" + p + ".html"));
            js.add(db.url("/h5/shop/js/app.js"));
            css.add(db.url("/h5/shop/css/app.css"));
            JsonObject m = o("version", s(ob(db.cfg(), "h5"), "version"), "html", html, "js", js, "css", css, "img", new ArrayList<String>());
            StubServer.send(ex, 200, "application/json;charset=utf-8", m.toString().getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("/h5/shop/js/")) {
            StubServer.send(ex, 200, "application/javascript", "window.cardH5 = {version: '1'};".getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("/h5/shop/css/")) {
            StubServer.send(ex, 200, "text/css", "body{font-family:sans-serif;margin:16px}".getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("/h5/shop/page/") && path.endsWith(".html")) {
            String name = path.substring(14, path.length() - 5);
            String title = s(ob(ob(db.cfg(), "h5"), "pages"), name);
            JsonObject shop = db.shopOrNull(String.valueOf(q.get("entity_id")));
            if (q.containsKey("transfer")) db.takeTransfer(q.get("transfer"));
            StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                    .append(esc(title.isEmpty() ? name : title)).append("</title></head><body><h1>").append(esc(title.isEmpty() ? name : title)).append("</h1>");
            if (shop != null) b.append("<p>").append(esc(s(shop, "entityName"))).append(", ").append(esc(s(shop, "address"))).append("</p>");
            b.append("<dl>");
            for (Map.Entry<String, String> e : q.entrySet()) b.append("<dt>").append(esc(e.getKey())).append("</dt><dd>").append(esc(e.getValue())).append("</dd>");
            StubServer.send(ex, 200, "text/html;charset=utf-8", b.append("</dl></body></html>").toString().getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("/hercules/page/") && path.endsWith(".html") && Pages.class.getResource(path) != null) {
            // the agreement pages (card.pages), plain files under stubs/server/data/hercules/page
            try (InputStream in = Pages.class.getResourceAsStream(path)) {
                StubServer.send(ex, 200, "text/html;charset=utf-8", StubServer.readAll(in));
            }
        } else {
            StubServer.send(ex, 404, "text/plain", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** A language pack: <image>.png for each image the pack replaces; the app unzips it into its locale folder. */
    static byte[] langZip(JsonObject pack) {
        List<String> names = Store.strings(pack, "images");
        Object[] entries = new Object[names.size() * 2];
        for (int k = 0; k < names.size(); k++) {
            entries[2 * k] = names.get(k) + ".png";
            entries[2 * k + 1] = PNG;
        }
        return zip(entries);
    }

    private static byte[] zip(Object... nameAndBytes) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(out)) {
            for (int k = 0; k + 1 < nameAndBytes.length; k += 2) {
                ZipEntry e = new ZipEntry((String) nameAndBytes[k]);
                e.setTime(0);
                z.putNextEntry(e);
                z.write((byte[]) nameAndBytes[k + 1]);
                z.closeEntry();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private Pages() {
    }
}
