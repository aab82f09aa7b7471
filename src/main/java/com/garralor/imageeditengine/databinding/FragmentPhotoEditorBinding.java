/*
 * Binds the photo editor screen's layout, a RelativeLayout holding twenty named views. Among them
 * are eight ImageView buttons and icons, a filter list made of a RelativeLayout, a label and a
 * RecyclerView, and an input row with an EditText. The rest are a seek bar with its TextView, the
 * zoomable ImageViewTouch, a PhotoEditorView and a VerticalSlideColorPicker. Callers get an
 * instance from inflate, which inflates fragment_photo_editor and passes the result to bind, or
 * from bind on a view they already hold. bind checks the views one by one in a fixed order and
 * builds the binding only when every one is found.
 */
package com.garralor.imageeditengine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garralor.imageeditengine.R;
import com.garralor.imageeditengine.views.PhotoEditorView;
import com.garralor.imageeditengine.views.VerticalSlideColorPicker;
import com.garralor.imageeditengine.views.imagezoom.ImageViewTouch;

public final class FragmentPhotoEditorBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView addTextBtn;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final VerticalSlideColorPicker colorPickerView;

  @NonNull
  public final ImageView cropBtn;

  @NonNull
  public final ImageView deleteView;

  @NonNull
  public final ImageView doneBtn;

  @NonNull
  public final TextView donePost;

  @NonNull
  public final TextView filterLabel;

  /**
   * The container around the filter list; filterListRv is the RecyclerView inside it, so the two
   * are separate fields and changing one does not touch the other.
   */
  @NonNull
  public final RelativeLayout filterListLayout;

  @NonNull
  public final RecyclerView filterListRv;

  /**
   * Typed as ImageViewTouch here, while the crop layout's image_iv is a CropImageView. The id name
   * alone doesn't tell which class a layout uses.
   */
  @NonNull
  public final ImageViewTouch imageIv;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final ImageView paintBtn;

  @NonNull
  public final PhotoEditorView photoEditorView;

  @NonNull
  public final ImageView resetBtn;

  @NonNull
  public final AppCompatSeekBar seekFont;

  @NonNull
  public final TextView seekText;

  @NonNull
  public final ImageView stickersBtn;

  @NonNull
  public final RelativeLayout toolbarLayout;

  public FragmentPhotoEditorBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView addTextBtn, @NonNull ImageView backIv,
      @NonNull VerticalSlideColorPicker colorPickerView, @NonNull ImageView cropBtn,
      @NonNull ImageView deleteView, @NonNull ImageView doneBtn, @NonNull TextView donePost,
      @NonNull TextView filterLabel, @NonNull RelativeLayout filterListLayout,
      @NonNull RecyclerView filterListRv, @NonNull ImageViewTouch imageIv,
      @NonNull LinearLayout inputLayout, @NonNull EditText inputText, @NonNull ImageView paintBtn,
      @NonNull PhotoEditorView photoEditorView, @NonNull ImageView resetBtn,
      @NonNull AppCompatSeekBar seekFont, @NonNull TextView seekText,
      @NonNull ImageView stickersBtn, @NonNull RelativeLayout toolbarLayout) {
    this.rootView = rootView;
    this.addTextBtn = addTextBtn;
    this.backIv = backIv;
    this.colorPickerView = colorPickerView;
    this.cropBtn = cropBtn;
    this.deleteView = deleteView;
    this.doneBtn = doneBtn;
    this.donePost = donePost;
    this.filterLabel = filterLabel;
    this.filterListLayout = filterListLayout;
    this.filterListRv = filterListRv;
    this.imageIv = imageIv;
    this.inputLayout = inputLayout;
    this.inputText = inputText;
    this.paintBtn = paintBtn;
    this.photoEditorView = photoEditorView;
    this.resetBtn = resetBtn;
    this.seekFont = seekFont;
    this.seekText = seekText;
    this.stickersBtn = stickersBtn;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent. The root's own layout attributes in the XML then have
   * no container to turn them into layout params until the view is added somewhere.
   */
  @NonNull
  public static FragmentPhotoEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached and adds the view by hand when asked. With attachToParent true, parent
   * must not be null, or addView throws.
   */
  @NonNull
  public static FragmentPhotoEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_photo_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoEditorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id still set to the failing resource. Only
    // the first missing view in this order is reported, even if several later ones are absent too.
    missingId: {
      id = R.id.add_text_btn;
      ImageView addTextBtn = ViewBindings.findChildViewById(rootView, id);
      if (addTextBtn == null) {
        break missingId;
      }

      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.color_picker_view;
      VerticalSlideColorPicker colorPickerView = ViewBindings.findChildViewById(rootView, id);
      if (colorPickerView == null) {
        break missingId;
      }

      id = R.id.crop_btn;
      ImageView cropBtn = ViewBindings.findChildViewById(rootView, id);
      if (cropBtn == null) {
        break missingId;
      }

      id = R.id.delete_view;
      ImageView deleteView = ViewBindings.findChildViewById(rootView, id);
      if (deleteView == null) {
        break missingId;
      }

      id = R.id.done_btn;
      ImageView doneBtn = ViewBindings.findChildViewById(rootView, id);
      if (doneBtn == null) {
        break missingId;
      }

      id = R.id.done_post;
      TextView donePost = ViewBindings.findChildViewById(rootView, id);
      if (donePost == null) {
        break missingId;
      }

      id = R.id.filter_label;
      TextView filterLabel = ViewBindings.findChildViewById(rootView, id);
      if (filterLabel == null) {
        break missingId;
      }

      id = R.id.filter_list_layout;
      RelativeLayout filterListLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterListLayout == null) {
        break missingId;
      }

      id = R.id.filter_list_rv;
      RecyclerView filterListRv = ViewBindings.findChildViewById(rootView, id);
      if (filterListRv == null) {
        break missingId;
      }

      // The generic lookup casts to the declared type at this assignment. A layout that puts a
      // different class under image_iv throws ClassCastException here rather than taking the
      // missing-view path.
      id = R.id.image_iv;
      ImageViewTouch imageIv = ViewBindings.findChildViewById(rootView, id);
      if (imageIv == null) {
        break missingId;
      }

      id = R.id.input_layout;
      LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.input_text;
      EditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.paint_btn;
      ImageView paintBtn = ViewBindings.findChildViewById(rootView, id);
      if (paintBtn == null) {
        break missingId;
      }

      id = R.id.photo_editor_view;
      PhotoEditorView photoEditorView = ViewBindings.findChildViewById(rootView, id);
      if (photoEditorView == null) {
        break missingId;
      }

      id = R.id.reset_btn;
      ImageView resetBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetBtn == null) {
        break missingId;
      }

      id = R.id.seek_font;
      AppCompatSeekBar seekFont = ViewBindings.findChildViewById(rootView, id);
      if (seekFont == null) {
        break missingId;
      }

      id = R.id.seek_text;
      TextView seekText = ViewBindings.findChildViewById(rootView, id);
      if (seekText == null) {
        break missingId;
      }

      id = R.id.stickers_btn;
      ImageView stickersBtn = ViewBindings.findChildViewById(rootView, id);
      if (stickersBtn == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      RelativeLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // The arguments must match the constructor's parameter order. Eight parameters are
      // ImageViews and three are TextViews, so a swap among them would still compile but bind the
      // wrong view to a field.
      return new FragmentPhotoEditorBinding((RelativeLayout) rootView, addTextBtn, backIv,
          colorPickerView, cropBtn, deleteView, doneBtn, donePost, filterLabel, filterListLayout,
          filterListRv, imageIv, inputLayout, inputText, paintBtn, photoEditorView, resetBtn,
          seekFont, seekText, stickersBtn, toolbarLayout);
    }
    // Turns the numeric id of the first failed lookup into its full resource name for the message.
    // getResourceName throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
