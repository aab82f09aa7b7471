// Stand-in for the MiveRio video editor (a native FFmpeg library), which is not served here: only the members this app calls.
package MiveRio;

import java.util.ArrayList;

public class EpVideo {
    public final String videoPath;
    public float clipStart, clipDuration;
    public final ArrayList<EpDraw> draws = new ArrayList<>();

    public EpVideo(String videoPath) {
        this.videoPath = videoPath;
    }

    public EpVideo clip(float start, float duration) {
        clipStart = start;
        clipDuration = duration;
        return this;
    }

    public EpVideo addDraw(EpDraw draw) {
        draws.add(draw);
        return this;
    }
}
