/*
 * Binds the audio-control screen's views, including a nested app-bar binding, into one object of
 * final fields. Both inflate methods load R.layout.activity_control_audio and pass the root to
 * bind. bind finds each child by id in a fixed order and builds the object only if none is
 * missing. The included app bar is found as a plain View and then handed to
 * AppbarCustomNavBinding.bind, which resolves its children. The field keeps that nested binding
 * rather than the view.
 */
package com.selrizo.content_creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.content_creator.R;
import com.selrizo.eatline_core.databinding.AppbarCustomNavBinding;
import com.google.android.exoplayer2.ui.StyledPlayerView;

public final class ActivityControlAudioBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final @NonNull AppbarCustomNavBinding incAppbarControlAudio;

  public final @NonNull ConstraintLayout layoutVolume;

  public final @NonNull StyledPlayerView pvControlAudio;

  public final @NonNull SeekBar sbVolBS;

  public final @NonNull SeekBar sbVolDub;

  public final @NonNull SeekBar sbVolOri;

  public final @NonNull TextView tvTitleAudio;

  public final @NonNull TextView tvTitleVolBS;

  public final @NonNull TextView tvTitleVolDub;

  public final @NonNull TextView tvTitleVolOri;

  public final @NonNull TextView tvValueBS;

  public final @NonNull TextView tvValueDub;

  public final @NonNull TextView tvValueOri;

  public final @NonNull TextView tvValueUV;

  /**
   * Stores its arguments without checks; the nested app-bar binding arrives already bound.
   */
  public ActivityControlAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppbarCustomNavBinding incAppbarControlAudio,
      @NonNull ConstraintLayout layoutVolume, @NonNull StyledPlayerView pvControlAudio,
      @NonNull SeekBar sbVolBS, @NonNull SeekBar sbVolDub, @NonNull SeekBar sbVolOri,
      @NonNull TextView tvTitleAudio, @NonNull TextView tvTitleVolBS,
      @NonNull TextView tvTitleVolDub, @NonNull TextView tvTitleVolOri, @NonNull TextView tvValueBS,
      @NonNull TextView tvValueDub, @NonNull TextView tvValueOri, @NonNull TextView tvValueUV) {
    this.rootView = rootView;
    this.incAppbarControlAudio = incAppbarControlAudio;
    this.layoutVolume = layoutVolume;
    this.pvControlAudio = pvControlAudio;
    this.sbVolBS = sbVolBS;
    this.sbVolDub = sbVolDub;
    this.sbVolOri = sbVolOri;
    this.tvTitleAudio = tvTitleAudio;
    this.tvTitleVolBS = tvTitleVolBS;
    this.tvTitleVolDub = tvTitleVolDub;
    this.tvTitleVolOri = tvTitleVolOri;
    this.tvValueBS = tvValueBS;
    this.tvValueDub = tvValueDub;
    this.tvValueOri = tvValueOri;
    this.tvValueUV = tvValueUV;
  }

  @Override
  public @NonNull ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent-derived layout params.
   */
  public static @NonNull ActivityControlAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull ActivityControlAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is deferred to the step below so that bind receives this layout's root rather than
    // the parent, which inflating with attach set to true would return.
    View root = inflater.inflate(R.layout.activity_control_audio, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first absent id in lookup order is the one reported; ids after it are never checked.
   */
  public static @NonNull ActivityControlAudioBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which the error below reports.
    int id;
    missingId: {
      id = R.ViewIds.incAppbarControlAudio;
      // Found as a plain View because only the include's id is known here; the typed children come
      // from the nested bind call below.
      View incAppbarControlAudio = ViewBindings.findChildViewById(rootView, id);
      if (incAppbarControlAudio == null) {
        break missingId;
      }
      // Only this nested binding is passed on; the plain View found above is not stored in any
      // field.
      AppbarCustomNavBinding binding_incAppbarControlAudio
          = AppbarCustomNavBinding.bind(incAppbarControlAudio);

      id = R.ViewIds.layoutVolume;
      ConstraintLayout layoutVolume = ViewBindings.findChildViewById(rootView, id);
      if (layoutVolume == null) {
        break missingId;
      }

      id = R.ViewIds.pvControlAudio;
      StyledPlayerView pvControlAudio = ViewBindings.findChildViewById(rootView, id);
      if (pvControlAudio == null) {
        break missingId;
      }

      id = R.ViewIds.sbVolBS;
      SeekBar sbVolBS = ViewBindings.findChildViewById(rootView, id);
      if (sbVolBS == null) {
        break missingId;
      }

      id = R.ViewIds.sbVolDub;
      SeekBar sbVolDub = ViewBindings.findChildViewById(rootView, id);
      if (sbVolDub == null) {
        break missingId;
      }

      id = R.ViewIds.sbVolOri;
      SeekBar sbVolOri = ViewBindings.findChildViewById(rootView, id);
      if (sbVolOri == null) {
        break missingId;
      }

      id = R.ViewIds.tvTitleAudio;
      TextView tvTitleAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAudio == null) {
        break missingId;
      }

      id = R.ViewIds.tvTitleVolBS;
      TextView tvTitleVolBS = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleVolBS == null) {
        break missingId;
      }

      id = R.ViewIds.tvTitleVolDub;
      TextView tvTitleVolDub = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleVolDub == null) {
        break missingId;
      }

      id = R.ViewIds.tvTitleVolOri;
      TextView tvTitleVolOri = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleVolOri == null) {
        break missingId;
      }

      id = R.ViewIds.tvValueBS;
      TextView tvValueBS = ViewBindings.findChildViewById(rootView, id);
      if (tvValueBS == null) {
        break missingId;
      }

      id = R.ViewIds.tvValueDub;
      TextView tvValueDub = ViewBindings.findChildViewById(rootView, id);
      if (tvValueDub == null) {
        break missingId;
      }

      id = R.ViewIds.tvValueOri;
      TextView tvValueOri = ViewBindings.findChildViewById(rootView, id);
      if (tvValueOri == null) {
        break missingId;
      }

      id = R.ViewIds.tvValueUV;
      TextView tvValueUV = ViewBindings.findChildViewById(rootView, id);
      if (tvValueUV == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded. A root that is not a
      // ConstraintLayout throws ClassCastException at this point, not the missing-view error.
      return new ActivityControlAudioBinding((ConstraintLayout) rootView, binding_incAppbarControlAudio,
          layoutVolume, pvControlAudio, sbVolBS, sbVolDub, sbVolOri, tvTitleAudio, tvTitleVolBS,
          tvTitleVolDub, tvTitleVolOri, tvValueBS, tvValueDub, tvValueOri, tvValueUV);
    }
    // id names the lookup that broke out. For example, if only the dub seek bar is absent, id is
    // R.ViewIds.sbVolDub and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
