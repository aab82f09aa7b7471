// Stand-in for PRDownloader, which is not served here: only the members this app calls.
package com.downloader;

public interface OnProgressListener {
    void onProgress(Progress progress);
}
