/*
 * Stand-in for Facebook's Graph API server (graph.facebook.com), which these machines can't reach.
 * install() makes every http(s) URL for graph.facebook.com, the Facebook SDK's and the app's own,
 * open a connection to this class instead of the network; other hosts get no network. It serves,
 * from the JSON data file that the system property "graph.data" names, exactly the calls the app
 * makes: /me, /me/feed, /me/tagged and /{id}/picture, with their limit and fields parameters
 * applied; anything else gets Graph's error JSON with an HTTP error status.
 *
 * Data file: {"user": {"id", "first_name", "last_name", "email"}, "people": {id: name},
 *   "posts": [newest first: {"id", "likes": [id], "comments": [{"from": id, "message"}]}],
 *   "tagged": [{"id", "from": id}], "no_picture": [id]}; a comment without "from" is served without
 *   it, and the picture of an id in "no_picture" is missing: its request gets Graph's error.
 */
package com.facebook.graph;

import org.json.JSONArray;
import org.json.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class GraphApiStandIn extends URLStreamHandler implements URLStreamHandlerFactory {

    public static final String DATA_FILE_SETTING = "graph.data";
    public static final String HOST = "graph.facebook.com";

    private static final Pattern FIELD = Pattern.compile("(\\w+)(?:\\.limit\\((\\d+)\\))?");

    /** Points graph.facebook.com at this stand-in; URL allows one factory per JVM. */
    public static synchronized void install() {
        try {
            URL.setURLStreamHandlerFactory(new GraphApiStandIn());
        } catch (Error alreadyInstalled) {
            // set by an earlier test of this JVM
        }
    }

    /** The data file's user, whom the sign-in stand-in signs in. */
    public static JSONObject user() throws IOException, org.json.JSONException {
        return data().getJSONObject("user");
    }

    @Override
    public URLStreamHandler createURLStreamHandler(String protocol) {
        return protocol.equals("https") || protocol.equals("http") ? this : null;
    }

    @Override
    protected URLConnection openConnection(URL url) throws IOException {
        if (!HOST.equals(url.getHost())) throw new IOException("No network on this machine: " + url.getHost());
        return new GraphConnection(url);
    }

    private static JSONObject data() throws IOException {
        try {
            return new JSONObject(new String(Files.readAllBytes(Paths.get(System.getProperty(DATA_FILE_SETTING))),
                    StandardCharsets.UTF_8));
        } catch (org.json.JSONException e) {
            throw new IOException(e);
        }
    }

    /** One request: the answer is worked out on connect from the URL alone. */
    static class GraphConnection extends HttpURLConnection {
        private int status;
        private String contentType;
        private byte[] body;

        GraphConnection(URL url) {
            super(url);
        }

        @Override
        public void connect() throws IOException {
            if (connected) return;
            connected = true;
            try {
                answer();
            } catch (org.json.JSONException e) {
                throw new IOException(e);
            }
        }

        private void answer() throws IOException, org.json.JSONException {
            // "/v3.2//me/feed" -> ["me", "feed"]
            String path = url.getPath().replaceFirst("^/v\\d+\\.\\d+", "").replaceAll("/+", "/");
            String[] parts = path.replaceFirst("^/", "").split("/");
            Map<String, String> query = new HashMap<String, String>();
            if (url.getQuery() != null) {
                for (String pair : url.getQuery().split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) query.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                            URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }

            if (parts.length == 2 && parts[1].equals("picture")) {
                JSONArray missing = data().optJSONArray("no_picture");
                for (int i = 0; missing != null && i < missing.length(); i++)
                    if (missing.getString(i).equals(parts[0])) {
                        error(404, "No picture for " + parts[0], 100);
                        return;
                    }
                picture(parts[0]);
                return;
            }
            if (!parts[0].equals("me") || parts.length > 2
                    || (parts.length == 2 && !parts[1].equals("feed") && !parts[1].equals("tagged"))) {
                error(400, "Unknown path components: " + path, 2500);
                return;
            }
            // Only the presence of access_token is checked, so any value passes here, whereas
            // Graph rejects a token it did not issue.
            if (query.get("access_token") == null) {
                error(400, "An active access token must be used to query information about the current user.", 2500);
                return;
            }

            JSONObject data = data();
            Map<String, Integer> fields = new HashMap<String, Integer>();
            Matcher field = FIELD.matcher(query.containsKey("fields") ? query.get("fields") : "");
            while (field.find()) fields.put(field.group(1), field.group(2) == null ? 25 : Integer.parseInt(field.group(2)));
            int limit = query.containsKey("limit") ? Integer.parseInt(query.get("limit")) : 25;

            JSONObject result = new JSONObject();
            if (parts.length == 1) {
                JSONObject user = data.getJSONObject("user");
                result.put("id", user.getString("id"));
                for (String name : fields.keySet()) if (user.has(name)) result.put(name, user.get(name));
            } else if (parts[1].equals("feed")) {
                result.put("data", feed(data, limit, fields));
            } else {
                JSONArray tagged = data.optJSONArray("tagged");
                JSONArray out = new JSONArray();
                for (int i = 0; tagged != null && i < tagged.length() && i < limit; i++) {
                    JSONObject post = new JSONObject().put("id", tagged.getJSONObject(i).getString("id"));
                    if (fields.containsKey("from")) post.put("from", person(data, tagged.getJSONObject(i).getString("from")));
                    out.put(post);
                }
                result.put("data", out);
            }
            // Results carry only "data", with no "paging" block as Graph sends, so a client that
            // follows paging links gets no further page here.
            json(200, result);
        }

        private JSONArray feed(JSONObject data, int limit, Map<String, Integer> fields) throws org.json.JSONException {
            JSONArray posts = data.getJSONArray("posts");
            JSONArray out = new JSONArray();
            for (int i = 0; i < posts.length() && i < limit; i++) {
                JSONObject post = posts.getJSONObject(i);
                JSONObject item = new JSONObject().put("id", post.getString("id"));
                JSONArray likes = post.optJSONArray("likes");
                if (fields.containsKey("likes") && likes != null && likes.length() > 0) {
                    JSONArray likers = new JSONArray();
                    for (int j = 0; j < likes.length() && j < fields.get("likes"); j++) likers.put(person(data, likes.getString(j)));
                    item.put("likes", new JSONObject().put("data", likers));
                }
                JSONArray comments = post.optJSONArray("comments");
                if (fields.containsKey("comments") && comments != null && comments.length() > 0) {
                    JSONArray commenters = new JSONArray();
                    for (int j = 0; j < comments.length() && j < fields.get("comments"); j++) {
                        JSONObject comment = comments.getJSONObject(j);
                        JSONObject c = new JSONObject().put("id", post.getString("id") + "_" + j)
                                .put("message", comment.optString("message"));
                        if (comment.has("from")) c.put("from", person(data, comment.getString("from")));
                        commenters.put(c);
                    }
                    item.put("comments", new JSONObject().put("data", commenters));
                }
                out.put(item);
            }
            return out;
        }

        private static JSONObject person(JSONObject data, String id) throws org.json.JSONException {
            JSONObject user = data.getJSONObject("user");
            String name = id.equals(user.getString("id"))
                    ? user.getString("first_name") + " " + user.getString("last_name")
                    : data.getJSONObject("people").getString(id);
            return new JSONObject().put("id", id).put("name", name);
        }

        /** A small PNG of one solid colour worked out from the id. */
        private void picture(String id) throws IOException {
            BufferedImage image = new BufferedImage(50, 50, BufferedImage.TYPE_INT_RGB);
            int rgb = id.hashCode() & 0xFFFFFF;
            for (int x = 0; x < 50; x++) for (int y = 0; y < 50; y++) image.setRGB(x, y, rgb);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            status = 200;
            contentType = "image/png";
            body = png.toByteArray();
        }

        private void error(int code, String message, int graphCode) throws org.json.JSONException {
            json(code, new JSONObject().put("error", new JSONObject().put("message", message)
                    .put("type", "OAuthException").put("code", graphCode)));
        }

        private void json(int code, JSONObject json) {
            status = code;
            contentType = "application/json; charset=UTF-8";
            body = json.toString().getBytes(StandardCharsets.UTF_8);
        }

        @Override
        public int getResponseCode() throws IOException {
            connect();
            return status;
        }

        @Override
        public InputStream getInputStream() throws IOException {
            connect();
            if (status >= 400) throw new IOException("Server returned HTTP response code: " + status + " for URL: " + url);
            return new ByteArrayInputStream(body);
        }

        @Override
        public InputStream getErrorStream() {
            return connected && status >= 400 ? new ByteArrayInputStream(body) : null;
        }

        @Override
        public OutputStream getOutputStream() {
            return new ByteArrayOutputStream();  // request bodies (the SDK's POSTs) are not read
        }

        @Override
        public String getContentType() {
            return contentType;
        }

        @Override
        public String getHeaderField(String name) {
            // Only Content-Type is answered, and every other header, such as Content-Length, gives
            // null here, unlike a real HttpURLConnection, which returns any header the server
            // sent.
            return "Content-Type".equalsIgnoreCase(name) ? contentType : null;
        }

        @Override
        public void disconnect() {
        }

        @Override
        public boolean usingProxy() {
            return false;
        }
    }
}
