// Stand-in for PRDownloader, which is not served here: only the members this app calls.
package com.downloader;

public class Error {
    private final int responseCode;

    Error(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
