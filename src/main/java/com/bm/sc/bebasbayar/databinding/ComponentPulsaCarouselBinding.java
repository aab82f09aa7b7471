/*
 * Binds the component_pulsa_carousel layout, whose root is a CardView, to typed fields for nine
 * required children. inflate builds the tree from the layout and passes it to bind, which looks up
 * each child by id in a fixed order. bind constructs the binding only if all nine are found, and
 * otherwise throws naming the first absent id. The fields are final and set once, so callers can
 * use them without null checks for as long as they hold the binding.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ComponentPulsaCarouselBinding implements ViewBinding {
  /**
   * bind casts the incoming view to CardView, so the layout root must stay a CardView or binding
   * fails with a ClassCastException.
   */
  @NonNull
  public final CardView rootView;

  /**
   * The same content_container id appears in ComponentPulsaSuggestBinding typed as a
   * RelativeLayout; each binding casts to the type its own layout declares, so the two cannot be
   * swapped.
   */
  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final View divider1;

  @NonNull
  public final TextView jenisPulsaCarousel;

  @NonNull
  public final TextView pulsaCarouselButton;

  @NonNull
  public final TextView pulsaCarouselIdPelanggan;

  @NonNull
  public final ImageView pulsaCarouselLogo;

  @NonNull
  public final TextView pulsaCarouselProduk;

  @NonNull
  public final TextView tglPulsaCarousel;

  @NonNull
  public final LinearLayout tglPulsaCarouselContainer;

  /**
   * Takes the views as given and does not check them; bind supplies views that are known to be
   * non-null.
   */
  public ComponentPulsaCarouselBinding(@NonNull CardView rootView,
      @NonNull LinearLayout contentContainer, @NonNull View divider1,
      @NonNull TextView jenisPulsaCarousel, @NonNull TextView pulsaCarouselButton,
      @NonNull TextView pulsaCarouselIdPelanggan, @NonNull ImageView pulsaCarouselLogo,
      @NonNull TextView pulsaCarouselProduk, @NonNull TextView tglPulsaCarousel,
      @NonNull LinearLayout tglPulsaCarouselContainer) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.divider1 = divider1;
    this.jenisPulsaCarousel = jenisPulsaCarousel;
    this.pulsaCarouselButton = pulsaCarouselButton;
    this.pulsaCarouselIdPelanggan = pulsaCarouselIdPelanggan;
    this.pulsaCarouselLogo = pulsaCarouselLogo;
    this.pulsaCarouselProduk = pulsaCarouselProduk;
    this.tglPulsaCarousel = tglPulsaCarousel;
    this.tglPulsaCarouselContainer = tglPulsaCarouselContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentPulsaCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there are no LayoutParams for the root yet; they come from whatever container
    // the root is added to later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentPulsaCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with attach set to false gives the root the parent's
    // LayoutParams, and the root, not the parent, is returned to bind; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.component_pulsa_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentPulsaCarouselBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // Lookups stop at the first failure, so if both divider1 and tgl_pulsa_carousel_container are
    // missing, the exception names only divider1.
    missingId: {
      id = R.id.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.jenis_pulsa_carousel;
      TextView jenisPulsaCarousel = ViewBindings.findChildViewById(rootView, id);
      if (jenisPulsaCarousel == null) {
        break missingId;
      }

      id = R.id.pulsa_carousel_button;
      TextView pulsaCarouselButton = ViewBindings.findChildViewById(rootView, id);
      if (pulsaCarouselButton == null) {
        break missingId;
      }

      id = R.id.pulsa_carousel_id_pelanggan;
      TextView pulsaCarouselIdPelanggan = ViewBindings.findChildViewById(rootView, id);
      if (pulsaCarouselIdPelanggan == null) {
        break missingId;
      }

      id = R.id.pulsa_carousel_logo;
      ImageView pulsaCarouselLogo = ViewBindings.findChildViewById(rootView, id);
      if (pulsaCarouselLogo == null) {
        break missingId;
      }

      id = R.id.pulsa_carousel_produk;
      TextView pulsaCarouselProduk = ViewBindings.findChildViewById(rootView, id);
      if (pulsaCarouselProduk == null) {
        break missingId;
      }

      id = R.id.tgl_pulsa_carousel;
      TextView tglPulsaCarousel = ViewBindings.findChildViewById(rootView, id);
      if (tglPulsaCarousel == null) {
        break missingId;
      }

      id = R.id.tgl_pulsa_carousel_container;
      LinearLayout tglPulsaCarouselContainer = ViewBindings.findChildViewById(rootView, id);
      if (tglPulsaCarouselContainer == null) {
        break missingId;
      }

      // Reached only after all nine children resolved, so the binding never holds a null view.
      return new ComponentPulsaCarouselBinding((CardView) rootView, contentContainer, divider1,
          jenisPulsaCarousel, pulsaCarouselButton, pulsaCarouselIdPelanggan, pulsaCarouselLogo,
          pulsaCarouselProduk, tglPulsaCarousel, tglPulsaCarouselContainer);
    }
    // The id left in id is the failed one, and the exception message carries its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
