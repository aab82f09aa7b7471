/*
 * Binds the fragment_ticket_vartical_calendar layout to a ConstraintLayout root with an
 * AppCompatImageView, a RecyclerView and a TextView. inflate builds the tree and passes it to
 * bind. bind resolves the three children by ID and throws if any is absent, so the fields of a
 * returned instance are never null.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class FragmentTicketVarticalCalendarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCloseDialog;

  @NonNull
  public final RecyclerView rvVerticalCalendar;

  @NonNull
  public final TextView tvHeader;

  public FragmentTicketVarticalCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCloseDialog, @NonNull RecyclerView rvVerticalCalendar,
      @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.ivCloseDialog = ivCloseDialog;
    this.rvVerticalCalendar = rvVerticalCalendar;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTicketVarticalCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // This is shorthand for the three-argument inflate with no parent and no attaching, which
    // leaves the root without layout params derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTicketVarticalCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ticket_vartical_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTicketVarticalCalendarBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // The block is labeled so that any failed check can jump straight past the constructor.
    // iv_close_dialog is tried first, then rv_vertical_calendar, then tv_header, and id keeps
    // whichever one was tried last.
    missingId: {
      id = R.ViewIds.iv_close_dialog;
      AppCompatImageView ivCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDialog == null) {
        break missingId;
      }

      id = R.ViewIds.rv_vertical_calendar;
      RecyclerView rvVerticalCalendar = ViewBindings.findChildViewById(rootView, id);
      if (rvVerticalCalendar == null) {
        break missingId;
      }

      id = R.ViewIds.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      return new FragmentTicketVarticalCalendarBinding((ConstraintLayout) rootView, ivCloseDialog,
          rvVerticalCalendar, tvHeader);
    }
    // id still holds the ID of the failed lookup, since it is assigned just before each search.
    // For example, a missing tv_header yields a message ending in the full resource name of
    // tv_header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
