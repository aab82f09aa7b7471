// Stand-in for the MiveRio video editor (a native FFmpeg library), which is not served here: only the members this app calls.
package MiveRio;

public class EpDraw {
    public final String picPath;
    public final int x, y;
    public final float width, height;
    public final boolean animation;
    public final int start, end;

    public EpDraw(String picPath, int x, int y, float width, float height, boolean animation, int start, int end) {
        this.picPath = picPath;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.animation = animation;
        this.start = start;
        this.end = end;
    }
}
