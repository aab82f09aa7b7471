// Stand-in for the MiveRio video editor (a native FFmpeg library), which is not served here: only the members this app calls.
package MiveRio;

public interface OnEditorListener {
    void onSuccess();

    void onFailure();

    void onProgress(float progress);
}
