/*
 * Factories for ExoPlayer instances, data sources and media sources. A caller picks a data source
 * factory, cached or direct, and hands it to the media source builder that matches the stream
 * format.
 */
package com.selrizo.eatline_core.helpers

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource

class ExoPlayerHelper {
    companion object {
        /**
         * Uses only the builder defaults for track selection and load control.
         */
        fun initPlayer(context: Context): ExoPlayer = ExoPlayer.Builder(context).build()

        /** A player that switches stream quality by bandwidth, with the app's buffer sizes. */
        fun initPlayerAdaptive(context: Context): ExoPlayer = ExoPlayer.Builder(context)
            .setTrackSelector(DefaultTrackSelector(context, AdaptiveTrackSelection.Factory()))
            .setLoadControl(VideoPlayerConfig.getBufferConfig())
            .build()

        /**
         * DefaultDataSource reads local files, assets and content uris as well as http(s) ones.
         */
        fun initDefaultDataSource(context: Context): DefaultDataSource.Factory = DefaultDataSource.Factory(context)

        /** Reads through the shared video cache, falling back to the network. */
        fun initCacheDataSource(context: Context): CacheDataSource.Factory = CacheDataSource.Factory()
            .setCache(CacheHelper.getSimpleCache(context))
            .setUpstreamDataSourceFactory(DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true))
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)

        /**
         * For single-file media such as MP4; each call wraps the uri in a new MediaItem.
         */
        fun initMediaSource(uri: Uri, factory: DataSource.Factory): MediaSource =
            ProgressiveMediaSource.Factory(factory).createMediaSource(MediaItem.fromUri(uri))

        /**
         * Needs a DASH manifest uri (.mpd).
         */
        fun initMediaSourceDASH(uri: Uri, factory: DataSource.Factory): MediaSource =
            DashMediaSource.Factory(factory).createMediaSource(MediaItem.fromUri(uri))

        /**
         * Needs an HLS playlist uri (.m3u8). Each of these three can take the cache factory so
         * that playback reads through the shared cache.
         */
        fun initMediaSourceHLS(uri: Uri, factory: DataSource.Factory): MediaSource =
            HlsMediaSource.Factory(factory).createMediaSource(MediaItem.fromUri(uri))
    }
}
