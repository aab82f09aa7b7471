// Stand-in for PRDownloader, which is not served here: only the members this app calls.
package com.downloader;

public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(Error error);
}
