/*
 * Wraps a StyledPlayerView so a caller can load one local video, read its length in milliseconds,
 * and start, pause or query playback. setVideoURI must run first: it reads the duration with
 * MediaMetadataRetriever, builds the ExoPlayer and a progressive source, and leaves the player
 * prepared but paused. start, pause, isPlaying and getCurrentPosition all go through getPlayer(),
 * so they need that call to have happened.
 */
package com.selrizo.content_creator.editor.clips.widgets;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.AttributeSet;

import com.selrizo.eatline_core.helpers.ExoPlayerHelper;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSource;

public class ZVideoView extends StyledPlayerView {
    public ExoPlayer player;
    public DefaultDataSource.Factory dataSourceFactory;
    /**
     * Stays at its previous value, 0 at first, when the duration metadata cannot be read or
     * parsed.
     */
    public int duration = 0;

    public ZVideoView(Context context) {
        super(context);
    }

    public void releasePlayer() {
        if (player != null) {
            player.release();
        }
    }

    public long getCurrentPosition() {
        return getPlayer().getCurrentPosition();
    }

    public boolean isPlaying() {
        // Reports the play-when-ready flag, so it is true while the player is still buffering, not
        // only while frames advance.
        return getPlayer().getPlayWhenReady();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void pause() {
        getPlayer().setPlayWhenReady(false);
    }

    public int getDuration() {
        return duration;
    }

    public void setVideoURI(Context context, Uri uri, Player.Listener listener) {

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        String time;
        try {
            // Only the URI's path is passed, so the duration is read from a file path while the
            // player below gets the whole URI.
            retriever.setDataSource(uri.getPath());
            time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            // A missing value makes parseInt throw NumberFormatException, which is caught below;
            // "95000" gives 95000 ms.
            int millSecond = Integer.parseInt(time);
            duration = millSecond;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        setUseController(false);
        player = ExoPlayerHelper.Companion.initPlayer(context);
        setPlayer(player);
        dataSourceFactory = ExoPlayerHelper.Companion.initDefaultDataSource(context);

        MediaItem videoItem = new MediaItem.Builder().setUri(uri).build();

        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(videoItem);

        // Passing true resets playback to the start of the new source.
        player.setMediaSource(mediaSource, true);
        player.prepare();
        player.setRepeatMode(Player.REPEAT_MODE_OFF);
        // Playback stays paused on the first frame until start() is called.
        player.setPlayWhenReady(false);

        player.addListener(listener);

    }

    public void start() {
        getPlayer().setPlayWhenReady(true);
    }

    public ZVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


}
