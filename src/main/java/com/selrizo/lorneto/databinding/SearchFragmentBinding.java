/*
 * Binds the search_fragment layout. It covers a search input and its wrapper, a back icon, a chip
 * group, several section ConstraintLayouts, a nested scroll view, a recent-search RecyclerView, a
 * tab layout with a ViewPager2, and the labels around them. inflate creates the tree and delegates
 * to bind, which resolves all seventeen children in field order and throws on the first one it
 * cannot find. Every field is final and set only after its lookup succeeds, so a caller can use
 * any view without checks.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.selrizo.lorneto.R;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class SearchFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final TextInputEditText edtSearch;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ConstraintLayout lytEmpty;

  @NonNull
  public final ConstraintLayout lytLastSearch;

  @NonNull
  public final ConstraintLayout lytPopuler;

  @NonNull
  public final ConstraintLayout lytSearch;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final RecyclerView rvLastSearch;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextInputLayout tilSearch;

  /**
   * toolbar is a plain ConstraintLayout found by id, not a nested binding, so its children are not
   * exposed through this class.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvPopuler;

  @NonNull
  public final TextView tvPopuler1;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSearch1;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Arguments are stored as given, and the constructor does no lookups or null checks of its own.
   * Callers other than bind must supply every view themselves.
   */
  public SearchFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ChipGroup chipGroup,
      @NonNull TextInputEditText edtSearch, @NonNull ImageView iconBack,
      @NonNull ConstraintLayout lytEmpty, @NonNull ConstraintLayout lytLastSearch,
      @NonNull ConstraintLayout lytPopuler, @NonNull ConstraintLayout lytSearch,
      @NonNull NestedScrollView nestedScroll, @NonNull RecyclerView rvLastSearch,
      @NonNull TabLayout tabLayout, @NonNull TextInputLayout tilSearch,
      @NonNull ConstraintLayout toolbar, @NonNull TextView tvPopuler, @NonNull TextView tvPopuler1,
      @NonNull TextView tvSearch, @NonNull TextView tvSearch1, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.edtSearch = edtSearch;
    this.iconBack = iconBack;
    this.lytEmpty = lytEmpty;
    this.lytLastSearch = lytLastSearch;
    this.lytPopuler = lytPopuler;
    this.lytSearch = lytSearch;
    this.nestedScroll = nestedScroll;
    this.rvLastSearch = rvLastSearch;
    this.tabLayout = tabLayout;
    this.tilSearch = tilSearch;
    this.toolbar = toolbar;
    this.tvPopuler = tvPopuler;
    this.tvPopuler1 = tvPopuler1;
    this.tvSearch = tvSearch;
    this.tvSearch1 = tvSearch1;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent only when asked, so parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.search_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Lookups run in the same order as the fields, and a break leaves id on the first absent view.
    // For example, a layout lacking only tab_layout passes nine lookups, then reports tab_layout
    // without searching til_search or anything after it.
    missingId: {
      id = R.id.chip_group;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.edt_search;
      TextInputEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.icon_back;
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.lyt_empty;
      ConstraintLayout lytEmpty = ViewBindings.findChildViewById(rootView, id);
      if (lytEmpty == null) {
        break missingId;
      }

      id = R.id.lyt_last_search;
      ConstraintLayout lytLastSearch = ViewBindings.findChildViewById(rootView, id);
      if (lytLastSearch == null) {
        break missingId;
      }

      id = R.id.lyt_populer;
      ConstraintLayout lytPopuler = ViewBindings.findChildViewById(rootView, id);
      if (lytPopuler == null) {
        break missingId;
      }

      id = R.id.lyt_search;
      ConstraintLayout lytSearch = ViewBindings.findChildViewById(rootView, id);
      if (lytSearch == null) {
        break missingId;
      }

      id = R.id.nested_scroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.rv_last_search;
      RecyclerView rvLastSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvLastSearch == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // tab_layout and view_pager are bound independently, and nothing in this class links the
      // tabs to the pager's pages.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.til_search;
      TextInputLayout tilSearch = ViewBindings.findChildViewById(rootView, id);
      if (tilSearch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_populer;
      TextView tvPopuler = ViewBindings.findChildViewById(rootView, id);
      if (tvPopuler == null) {
        break missingId;
      }

      id = R.id.tv_populer1;
      TextView tvPopuler1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPopuler1 == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_search1;
      TextView tvSearch1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch1 == null) {
        break missingId;
      }

      // viewPager is the last lookup, so it is searched only after all sixteen earlier views are
      // found.
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed, and the cast then requires a
      // ConstraintLayout root.
      return new SearchFragmentBinding((ConstraintLayout) rootView, chipGroup, edtSearch, iconBack,
          lytEmpty, lytLastSearch, lytPopuler, lytSearch, nestedScroll, rvLastSearch, tabLayout,
          tilSearch, toolbar, tvPopuler, tvPopuler1, tvSearch, tvSearch1, viewPager);
    }
    // Runs only after a break, when id names the missing view; the message carries its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
