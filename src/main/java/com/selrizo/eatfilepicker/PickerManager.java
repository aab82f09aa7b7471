/*
 * Holds the picker's settings in one instance for the whole process: FilePickerBuilder writes them
 * and FilePickerActivity reads them. The defaults allow one image, no videos and the camera, with
 * orientation UNSPECIFIED.
 */
package com.selrizo.eatfilepicker;

import com.selrizo.eatfilepicker.utils.Orientation;

public class PickerManager {
    private static final PickerManager INSTANCE = new PickerManager();

    public static PickerManager getInstance() {
        return INSTANCE;
    }

    /**
     * Above 1, FilePickerActivity allows a multiple pick and keeps at most this many items.
     */
    private int maxCount = 1;
    /**
     * 0 means no theme was set, and FilePickerActivity then keeps its own.
     */
    private int theme;
    private String title;
    private boolean showImages = true;
    private boolean showVideos;
    private boolean enableCamera = true;
    private String tipsText;
    private Orientation orientation = Orientation.UNSPECIFIED;

    public int getMaxCount() { return maxCount; }
    public void setMaxCount(int maxCount) { this.maxCount = maxCount; }
    public int getTheme() { return theme; }
    public void setTheme(int theme) { this.theme = theme; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public boolean showImages() { return showImages; }
    public void setShowImages(boolean showImages) { this.showImages = showImages; }
    public boolean showVideo() { return showVideos; }
    public void setShowVideos(boolean showVideos) { this.showVideos = showVideos; }
    public boolean isEnableCamera() { return enableCamera; }
    public void setCameraEnable(boolean enableCamera) { this.enableCamera = enableCamera; }
    public String getTipsText() { return tipsText; }
    public void setTipsText(String tipsText) { this.tipsText = tipsText; }
    public Orientation getOrientation() { return orientation; }
}
