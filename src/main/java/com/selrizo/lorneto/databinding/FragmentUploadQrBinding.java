/*
 * Holds typed references to the views of the fragment_upload_qr layout. These include a
 * GraphicOverlay from the app's scanner package, an ImageView preview and a select-image Button.
 * inflate creates the view tree and hands its root to bind, which checks four child ids in order
 * and throws a NullPointerException naming the first one that is missing. The root
 * ConstraintLayout is exposed twice, as rootView and as root.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.R;
import com.selrizo.lorneto.scanner.GraphicOverlay;

public final class FragmentUploadQrBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout control;

  @NonNull
  public final GraphicOverlay graphicOverlay;

  @NonNull
  public final ImageView preview;

  /**
   * This refers to the same object as rootView. bind casts the incoming view once and passes the
   * same reference into both parameters.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Button selectImageButton;

  public FragmentUploadQrBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout control, @NonNull GraphicOverlay graphicOverlay,
      @NonNull ImageView preview, @NonNull ConstraintLayout root,
      @NonNull Button selectImageButton) {
    this.rootView = rootView;
    this.control = control;
    this.graphicOverlay = graphicOverlay;
    this.preview = preview;
    this.root = root;
    this.selectImageButton = selectImageButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUploadQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUploadQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView call below rather than by the inflater; a true flag
    // with a null parent throws there.
    View root = inflater.inflate(R.layout.fragment_upload_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUploadQrBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.control;
      LinearLayout control = ViewBindings.findChildViewById(rootView, id);
      if (control == null) {
        break missingId;
      }

      id = R.id.graphic_overlay;
      // The typed assignment casts to GraphicOverlay, so a view of another class under this id
      // throws ClassCastException instead of the missing-view exception.
      GraphicOverlay graphicOverlay = ViewBindings.findChildViewById(rootView, id);
      if (graphicOverlay == null) {
        break missingId;
      }

      id = R.id.preview;
      ImageView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      // The cast happens between the preview check and the select_image_button check. A root that
      // is not a ConstraintLayout therefore throws ClassCastException only once control,
      // graphic_overlay and preview are all found.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.select_image_button;
      Button selectImageButton = ViewBindings.findChildViewById(rootView, id);
      if (selectImageButton == null) {
        break missingId;
      }

      // rootView and root receive the same instance here; the second cast cannot fail, because the
      // cast above has already succeeded.
      return new FragmentUploadQrBinding((ConstraintLayout) rootView, control, graphicOverlay,
          preview, root, selectImageButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
