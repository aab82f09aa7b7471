/*
 * Turns a layout_audio_trimmer view tree into one object with typed fields. inflate builds the
 * tree from the layout resource, adds it to a parent only when asked, and hands it to bind. bind
 * looks up four children by id and stores them in final fields. A missing child stops construction
 * with a NullPointerException that names that child's id.
 */
package com.selrizo.audio_trimmer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.audio_trimmer.R;
import com.selrizo.audio_trimmer.WaveformSeekBar;
import com.selrizo.audio_trimmer.slidingwindow.SlidingWindowView;

public final class LayoutAudioTrimmerBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout, so a root of any other type fails with
   * ClassCastException.
   */
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final TextView playingtime;

  /**
   * A view that displays the sliding window.
   */
  @NonNull
  public final SlidingWindowView slidingWindowView;

  @NonNull
  public final WaveformSeekBar waveFormView;

  public LayoutAudioTrimmerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView endTime,
      @NonNull TextView playingtime, @NonNull SlidingWindowView slidingWindowView,
      @NonNull WaveformSeekBar waveFormView) {
    this.rootView = rootView;
    this.endTime = endTime;
    this.playingtime = playingtime;
    this.slidingWindowView = slidingWindowView;
    this.waveFormView = waveFormView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAudioTrimmerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the container gives the root no layout params and the root is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAudioTrimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here so the parent only supplies layout params, and adds the root by hand
    // below; when attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.layout_audio_trimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAudioTrimmerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the first missing child, checked in
    // the order endTime, playingtime, slidingWindowView, waveFormView.
    missingId: {
      id = R.ViewIds.endTime;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.ViewIds.playingtime;
      TextView playingtime = ViewBindings.findChildViewById(rootView, id);
      if (playingtime == null) {
        break missingId;
      }

      id = R.ViewIds.slidingWindowView;
      SlidingWindowView slidingWindowView = ViewBindings.findChildViewById(rootView, id);
      if (slidingWindowView == null) {
        break missingId;
      }

      id = R.ViewIds.waveFormView;
      WaveformSeekBar waveFormView = ViewBindings.findChildViewById(rootView, id);
      if (waveFormView == null) {
        break missingId;
      }

      return new LayoutAudioTrimmerBinding((ConstraintLayout) rootView, endTime, playingtime,
          slidingWindowView, waveFormView);
    }
    // Reached only through a break; turns the numeric id into its resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
