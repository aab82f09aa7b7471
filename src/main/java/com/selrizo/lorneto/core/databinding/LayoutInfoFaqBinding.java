/*
 * Wraps an inflated layout_info_faq layout, exposing its MaterialButton and RecyclerView alongside
 * the root LinearLayout. inflate builds the tree and hands it to bind. bind resolves both children
 * by id, in a fixed order, and stops at the first one absent.
 */
package com.selrizo.lorneto.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.core.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binds layout_info_faq: the order FAQ list and the button to customer service.
 */
public final class LayoutInfoFaqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton mbBtnSendCs;

  @NonNull
  public final RecyclerView rvFaq;

  private LayoutInfoFaqBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton mbBtnSendCs, @NonNull RecyclerView rvFaq) {
    this.rootView = rootView;
    this.mbBtnSendCs = mbBtnSendCs;
    this.rvFaq = rvFaq;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInfoFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInfoFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters during inflation; attaching happens
    // through the addView call below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_info_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInfoFaqBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // mb_btn_send_cs is checked before rv_faq, so when both are absent the error names the
      // button.
      id = R.id.mb_btn_send_cs;
      MaterialButton mbBtnSendCs = ViewBindings.findChildViewById(rootView, id);
      if (mbBtnSendCs == null) {
        break missingId;
      }

      id = R.id.rv_faq;
      RecyclerView rvFaq = ViewBindings.findChildViewById(rootView, id);
      if (rvFaq == null) {
        break missingId;
      }

      return new LayoutInfoFaqBinding((LinearLayout) rootView, mbBtnSendCs, rvFaq);
    }
    // getResourceName turns the stored int id into its package:type/name form, so the message
    // names the view readably rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
