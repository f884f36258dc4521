/* Stand-in for the maker's framework: sends one file to the file server (shared by the upload stand-ins). */
package com.jh.common.upload;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jh.common.app.application.AddressConfig;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts a file's bytes (multipart/form-data, part "file") to the file server and answers the
 * address the server gives back for it. The file server is the "FileServerAddress" of
 * AddressConfig plus {@link #UPLOAD_PATH}, unless the caller names an absolute upload URL.
 */
public final class UploadClient {
    public static final String UPLOAD_PATH = "api/File/Upload";

    private static OkHttpClient client;
    private static final ExecutorService WORKER = Executors.newCachedThreadPool();
    private static Handler main;

    private UploadClient() {
    }

    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    /** The file server's upload address. */
    public static String defaultUrl() {
        return AddressConfig.getInstance().getAddress("FileServerAddress") + UPLOAD_PATH;
    }

    /** url when it is an absolute http(s) address, else the file server's upload address. */
    public static String resolveUrl(String url) {
        if (url != null) {
            String u = url.trim().toLowerCase(Locale.US);
            if (u.startsWith("http://") || u.startsWith("https://")) {
                return url.trim();
            }
        }
        return defaultUrl();
    }

    /**
     * Uploads the file (blocking; call off the main thread) and answers its address on the server.
     * fileName is the name sent with the bytes (the local name when empty).
     */
    public static String upload(String url, String localPath, String fileName) throws IOException {
        if (TextUtils.isEmpty(localPath)) {
            throw new FileNotFoundException("no file to upload");
        }
        File file = new File(localPath);
        if (!file.isFile()) {
            throw new FileNotFoundException(localPath);
        }
        String name = TextUtils.isEmpty(fileName) ? file.getName() : fileName;
        RequestBody part = RequestBody.create(MediaType.parse(mimeOf(name)), file);
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", name, part)
                .build();
        Request request = new Request.Builder().url(resolveUrl(url)).post(body).build();
        Response response = client().newCall(request).execute();
        try {
            String text = response.body() == null ? "" : response.body().string();
            if (!response.isSuccessful()) {
                throw new IOException("upload failed (" + response.code() + "): " + text);
            }
            String address = addressOf(text);
            if (TextUtils.isEmpty(address)) {
                throw new IOException("the file server answered no address: " + text);
            }
            return address;
        } finally {
            response.close();
        }
    }

    /** The address in the server's answer: a JSON string, or the Data/Url field of a JSON object, or plain text. */
    static String addressOf(String text) {
        if (text == null) {
            return null;
        }
        String t = text.trim();
        if (t.isEmpty()) {
            return null;
        }
        try {
            JsonElement json = JsonParser.parseString(t);
            if (json.isJsonPrimitive()) {
                return json.getAsString();
            }
            if (json.isJsonObject()) {
                JsonObject o = json.getAsJsonObject();
                if (o.has("IsSuccess") && o.get("IsSuccess").isJsonPrimitive() && !o.get("IsSuccess").getAsBoolean()) {
                    return null;
                }
                for (String key : new String[]{"Data", "data", "Url", "url", "FileUrl", "fileUrl", "Content"}) {
                    JsonElement v = o.get(key);
                    if (v != null && v.isJsonPrimitive()) {
                        return v.getAsString();
                    }
                }
            }
            return null;
        } catch (RuntimeException notJson) {
            return t;
        }
    }

    static String mimeOf(String name) {
        String n = name.toLowerCase(Locale.US);
        if (n.endsWith(".png")) {
            return "image/png";
        }
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        if (n.endsWith(".gif")) {
            return "image/gif";
        }
        if (n.endsWith(".webp")) {
            return "image/webp";
        }
        if (n.endsWith(".mp4")) {
            return "video/mp4";
        }
        return "application/octet-stream";
    }

    /** Runs work on a worker thread. */
    public static void background(Runnable work) {
        WORKER.execute(work);
    }

    /** Runs work on the main thread. */
    public static void main(Runnable work) {
        synchronized (UploadClient.class) {
            if (main == null) {
                main = new Handler(Looper.getMainLooper());
            }
        }
        main.post(work);
    }
}
