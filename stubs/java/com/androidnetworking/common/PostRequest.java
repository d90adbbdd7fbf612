// Stand-in for the outside networking library: a form-urlencoded POST whose answer is parsed as a
// JSON object. The request runs on a background thread; the listener is called on the main thread.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

public class PostRequest {

    private static final int CONNECT_TIMEOUT_MS = 15000;
    private static final int READ_TIMEOUT_MS = 30000;

    private final String url;
    private final Map<String, String> bodyParameters;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private PostRequest(Builder builder) {
        url = builder.url;
        bodyParameters = new LinkedHashMap<>(builder.bodyParameters);
    }

    public void getAsJSONObject(JSONObjectRequestListener listener) {
        new Thread(() -> {
            try {
                JSONObject response = execute();
                mainHandler.post(() -> listener.onResponse(response));
            } catch (ANError error) {
                mainHandler.post(() -> listener.onError(error));
            }
        }, "PostRequest").start();
    }

    private JSONObject execute() throws ANError {
        HttpURLConnection connection = null;
        try {
            byte[] body = encodeBody().getBytes(StandardCharsets.UTF_8);
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(CONNECT_TIMEOUT_MS);
            connection.setReadTimeout(READ_TIMEOUT_MS);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type",
                    "application/x-www-form-urlencoded; charset=UTF-8");
            connection.setRequestProperty("Accept", "application/json");
            connection.setFixedLengthStreamingMode(body.length);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            int code = connection.getResponseCode();
            if (code < 200 || code > 299) {
                // A non-2xx status gives an ANError holding only this message in this stub, while
                // the real library's ANError also reports the HTTP status through getErrorCode and
                // keeps the error body.
                throw new ANError("HTTP " + code + " from " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                return new JSONObject(readFully(in));
            }
        } catch (IOException e) {
            throw new ANError("Request to " + url + " failed", e);
        } catch (JSONException e) {
            throw new ANError("Response from " + url + " is not a JSON object", e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private String encodeBody() throws IOException {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> entry : bodyParameters.entrySet()) {
            if (body.length() > 0) {
                body.append('&');
            }
            body.append(URLEncoder.encode(entry.getKey(), "UTF-8"))
                    .append('=')
                    .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }
        return body.toString();
    }

    private static String readFully(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int read;
        while ((read = in.read(chunk)) != -1) {
            buffer.write(chunk, 0, read);
        }
        return new String(buffer.toByteArray(), StandardCharsets.UTF_8);
    }

    public static class Builder {

        private final String url;
        private final Map<String, String> bodyParameters = new LinkedHashMap<>();

        public Builder(String url) {
            this.url = url;
        }

        /** A null value is sent as an empty string. */
        public Builder addBodyParameter(String key, String value) {
            bodyParameters.put(key, value == null ? "" : value);
            return this;
        }

        /** Accepted for compatibility; requests cannot be cancelled by tag here. */
        public Builder setTag(Object tag) {
            return this;
        }

        /** Accepted for compatibility; every request gets its own thread. */
        public Builder setPriority(Priority priority) {
            return this;
        }

        public PostRequest build() {
            return new PostRequest(this);
        }
    }
}
