// Stand-in for the outside networking library: entry point building real HTTP requests, run with
// java.net.HttpURLConnection on a background thread.
package com.androidnetworking;

import android.content.Context;
import com.androidnetworking.common.DownloadRequest;
import com.androidnetworking.common.PostRequest;

public final class AndroidNetworking {

    private AndroidNetworking() {
    }

    /** Nothing needs setting up; kept so callers can initialise as usual. */
    public static void initialize(Context context) {
    }

    public static PostRequest.Builder post(String url) {
        return new PostRequest.Builder(url);
    }

    public static DownloadRequest.Builder download(String url, String dirPath, String fileName) {
        return new DownloadRequest.Builder(url, dirPath, fileName);
    }
}
