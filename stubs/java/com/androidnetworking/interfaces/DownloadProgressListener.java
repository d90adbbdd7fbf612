// Stand-in for the outside networking library: progress of a file download. totalBytes is 0
// when the server does not send a length.
package com.androidnetworking.interfaces;

public interface DownloadProgressListener {

    void onProgress(long bytesDownloaded, long totalBytes);
}
