// Stand-in for the outside networking library: downloads a URL into dirPath/fileName on a
// background thread. Progress and the result are delivered on the main thread.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadRequest {

    private static final int CONNECT_TIMEOUT_MS = 15000;
    private static final int READ_TIMEOUT_MS = 30000;
    private static final long PROGRESS_INTERVAL_MS = 100;

    private final String url;
    private final File file;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private DownloadProgressListener progressListener;

    private DownloadRequest(Builder builder) {
        url = builder.url;
        file = new File(builder.dirPath, builder.fileName);
    }

    public DownloadRequest setDownloadProgressListener(DownloadProgressListener listener) {
        progressListener = listener;
        return this;
    }

    public void startDownload(DownloadListener listener) {
        new Thread(() -> {
            try {
                execute();
                mainHandler.post(listener::onDownloadComplete);
            } catch (ANError error) {
                mainHandler.post(() -> listener.onError(error));
            }
        }, "DownloadRequest").start();
    }

    private void execute() throws ANError {
        HttpURLConnection connection = null;
        boolean writing = false;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(CONNECT_TIMEOUT_MS);
            connection.setReadTimeout(READ_TIMEOUT_MS);
            int code = connection.getResponseCode();
            if (code < 200 || code > 299) {
                // A non-2xx status gives an ANError holding only this message in this stub, while
                // the real library's ANError also reports the HTTP status through getErrorCode and
                // keeps the error body.
                throw new ANError("HTTP " + code + " from " + url);
            }
            File dir = file.getParentFile();
            if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
                throw new ANError("Cannot create folder " + dir);
            }
            // An unknown length is reported as 0, which callers take as "no percentage".
            long total = Math.max(connection.getContentLengthLong(), 0);
            writing = true;
            try (InputStream in = connection.getInputStream();
                    OutputStream out = new FileOutputStream(file)) {
                copy(in, out, total);
            }
        } catch (IOException e) {
            if (writing) {
                file.delete();
            }
            throw new ANError("Download of " + url + " failed", e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** Copies the body, reporting progress at most every PROGRESS_INTERVAL_MS and at the end. */
    private void copy(InputStream in, OutputStream out, long total) throws IOException {
        byte[] chunk = new byte[8192];
        long downloaded = 0;
        long lastReport = 0;
        int read;
        while ((read = in.read(chunk)) != -1) {
            out.write(chunk, 0, read);
            downloaded += read;
            long now = SystemClock.uptimeMillis();
            if (now - lastReport >= PROGRESS_INTERVAL_MS) {
                lastReport = now;
                reportProgress(downloaded, total);
            }
        }
        reportProgress(downloaded, total);
    }

    private void reportProgress(long downloaded, long total) {
        DownloadProgressListener listener = progressListener;
        if (listener != null) {
            mainHandler.post(() -> listener.onProgress(downloaded, total));
        }
    }

    public static class Builder {

        private final String url;
        private final String dirPath;
        private final String fileName;

        public Builder(String url, String dirPath, String fileName) {
            this.url = url;
            this.dirPath = dirPath;
            this.fileName = fileName;
        }

        /** Accepted for compatibility; downloads cannot be cancelled by tag here. */
        public Builder setTag(Object tag) {
            return this;
        }

        /** Accepted for compatibility; every download gets its own thread. */
        public Builder setPriority(Priority priority) {
            return this;
        }

        public DownloadRequest build() {
            return new DownloadRequest(this);
        }
    }
}
