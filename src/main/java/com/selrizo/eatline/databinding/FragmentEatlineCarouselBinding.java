/*
 * Binds the views of the fragment_eatline_carousel layout to typed final fields, including a
 * ViewPager2, a Lottie animation view, a page indicator and two included layouts that get their
 * own bindings. Callers reach an instance through either inflate overload, which inflates the
 * layout and then calls bind, or by calling bind directly on an existing root. bind looks up all
 * twenty-four required children by ID in declaration order and stops at the first one it cannot
 * find. It throws with that ID's resource name, so the object is only ever built with every
 * reference in place. getRoot returns the root ConstraintLayout.
 */
package com.selrizo.eatline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.selrizo.eatline.R;
import com.airbnb.lottie.LottieAnimationView;
import com.zhpan.indicator.IndicatorView;

/**
 * Holds one reference per required view, and the references cannot change once the constructor has
 * run; instances built by bind share the single view tree passed in.
 */
public final class FragmentEatlineCarouselBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Nested binding for an included layout, created by DivRelatedLayoutBinding.bind from the view
     * carrying the incLayoutRelated ID.
     */
    @NonNull
    public final DivRelatedLayoutBinding incLayoutRelated;

    /**
     * Nested binding for a second include, created the same way from the incSOEatline view.
     */
    @NonNull
    public final DivSideOptionsBinding incSOEatline;

    /**
     * A page indicator from the com.zhpan.indicator library; its ID is indicator_view, not the
     * field name.
     */
    @NonNull
    public final IndicatorView indicatorView;

    @NonNull
    public final ImageView ivIconLocationMerchant;

    @NonNull
    public final ConstraintLayout layoutContent;

    @NonNull
    public final LinearLayout layoutPrice;

    @NonNull
    public final LinearLayout layoutRelatedMerchant;

    @NonNull
    public final ConstraintLayout layoutRightOptions;

    /**
     * A LottieAnimationView from the Lottie library, found by ID like the platform widgets.
     */
    @NonNull
    public final LottieAnimationView likeAnimation;

    /**
     * Backed by the line_title_subtitle ID; several fields here use camelCase names for snake_case
     * IDs.
     */
    @NonNull
    public final LinearLayout lineTitleSubtitle;

    @NonNull
    public final LinearLayout lytIndicatorPhotos;

    @NonNull
    public final LinearLayout lytPhotos;

    @NonNull
    public final ConstraintLayout optionsContainer;

    @NonNull
    public final AppCompatTextView tvCaption;

    @NonNull
    public final AppCompatTextView tvCountRelatedMerchant;

    @NonNull
    public final AppCompatTextView tvCreatorName;

    /**
     * Declared as a platform TextView, unlike the AppCompatTextView fields, so it exposes only
     * TextView methods.
     */
    @NonNull
    public final TextView tvImageName;

    @NonNull
    public final TextView tvImagePrice;

    @NonNull
    public final TextView tvIndicator;

    @NonNull
    public final AppCompatTextView tvPrice;

    @NonNull
    public final AppCompatTextView tvRelatedMerchant;

    @NonNull
    public final AppCompatTextView tvViewLike;

    /**
     * Kept as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View view2;

    /**
     * A ViewPager2 from androidx; it is bound here like the other views, and this class sets up
     * nothing on it.
     */
    @NonNull
    public final ViewPager2 viewPager;

    public FragmentEatlineCarouselBinding(@NonNull ConstraintLayout rootView,
            @NonNull DivRelatedLayoutBinding incLayoutRelated,
            @NonNull DivSideOptionsBinding incSOEatline, @NonNull IndicatorView indicatorView,
            @NonNull ImageView ivIconLocationMerchant, @NonNull ConstraintLayout layoutContent,
            @NonNull LinearLayout layoutPrice, @NonNull LinearLayout layoutRelatedMerchant,
            @NonNull ConstraintLayout layoutRightOptions, @NonNull LottieAnimationView likeAnimation,
            @NonNull LinearLayout lineTitleSubtitle, @NonNull LinearLayout lytIndicatorPhotos,
            @NonNull LinearLayout lytPhotos, @NonNull ConstraintLayout optionsContainer,
            @NonNull AppCompatTextView tvCaption, @NonNull AppCompatTextView tvCountRelatedMerchant,
            @NonNull AppCompatTextView tvCreatorName, @NonNull TextView tvImageName,
            @NonNull TextView tvImagePrice, @NonNull TextView tvIndicator,
            @NonNull AppCompatTextView tvPrice, @NonNull AppCompatTextView tvRelatedMerchant,
            @NonNull AppCompatTextView tvViewLike, @NonNull View view2,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.incLayoutRelated = incLayoutRelated;
        this.incSOEatline = incSOEatline;
        this.indicatorView = indicatorView;
        this.ivIconLocationMerchant = ivIconLocationMerchant;
        this.layoutContent = layoutContent;
        this.layoutPrice = layoutPrice;
        this.layoutRelatedMerchant = layoutRelatedMerchant;
        this.layoutRightOptions = layoutRightOptions;
        this.likeAnimation = likeAnimation;
        this.lineTitleSubtitle = lineTitleSubtitle;
        this.lytIndicatorPhotos = lytIndicatorPhotos;
        this.lytPhotos = lytPhotos;
        this.optionsContainer = optionsContainer;
        this.tvCaption = tvCaption;
        this.tvCountRelatedMerchant = tvCountRelatedMerchant;
        this.tvCreatorName = tvCreatorName;
        this.tvImageName = tvImageName;
        this.tvImagePrice = tvImagePrice;
        this.tvIndicator = tvIndicator;
        this.tvPrice = tvPrice;
        this.tvRelatedMerchant = tvRelatedMerchant;
        this.tvViewLike = tvViewLike;
        this.view2 = view2;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEatlineCarouselBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the root is detached and gets no
        // container-derived layout params; the caller must place it in a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEatlineCarouselBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach; giving it parent still lets it create
        // LayoutParams for the root of the parent's kind, and the attach itself happens below.
        View root = inflater.inflate(R.layout.fragment_eatline_carousel, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, and dereferences parent, so parent must be
            // non-null whenever that flag is set.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view under rootView by ID, in field declaration order, and builds the binding
     * only if none is missing; the first absent ID decides the exception message.
     */
    @NonNull
    public static FragmentEatlineCarouselBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first missing view.
        int id;
        // The labelled block gives every failed lookup one exit to the error path, with id left at
        // the ID being tried at that moment.
        missingId: {
            id = R.IdResources.incLayoutRelated;
            // The include is fetched as a plain View first, so its presence can be checked before
            // it is wrapped in a binding.
            View incLayoutRelated = ViewBindings.findChildViewById(rootView, id);
            if (incLayoutRelated == null) {
                break missingId;
            }
            DivRelatedLayoutBinding binding_incLayoutRelated = DivRelatedLayoutBinding.bind(incLayoutRelated);

            id = R.IdResources.incSOEatline;
            View incSOEatline = ViewBindings.findChildViewById(rootView, id);
            if (incSOEatline == null) {
                break missingId;
            }
            DivSideOptionsBinding binding_incSOEatline = DivSideOptionsBinding.bind(incSOEatline);

            // An error raised here reports the resource name for indicator_view, which differs
            // from the field name indicatorView.
            id = R.IdResources.indicator_view;
            // The generic lookup infers IndicatorView from this assignment, so a view of another
            // class under this ID fails here with ClassCastException instead of returning null.
            IndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
            if (indicatorView == null) {
                break missingId;
            }

            id = R.IdResources.ivIconLocationMerchant;
            ImageView ivIconLocationMerchant = ViewBindings.findChildViewById(rootView, id);
            if (ivIconLocationMerchant == null) {
                break missingId;
            }

            id = R.IdResources.layoutContent;
            ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.IdResources.layoutPrice;
            LinearLayout layoutPrice = ViewBindings.findChildViewById(rootView, id);
            if (layoutPrice == null) {
                break missingId;
            }

            id = R.IdResources.layoutRelatedMerchant;
            LinearLayout layoutRelatedMerchant = ViewBindings.findChildViewById(rootView, id);
            if (layoutRelatedMerchant == null) {
                break missingId;
            }

            id = R.IdResources.layoutRightOptions;
            ConstraintLayout layoutRightOptions = ViewBindings.findChildViewById(rootView, id);
            if (layoutRightOptions == null) {
                break missingId;
            }

            id = R.IdResources.likeAnimation;
            LottieAnimationView likeAnimation = ViewBindings.findChildViewById(rootView, id);
            if (likeAnimation == null) {
                break missingId;
            }

            // The same snake_case-to-camelCase mapping holds for the line_title_subtitle,
            // lyt_indicator_photos, lyt_photos, options_container, tv_image_name, tv_image_price
            // and tv_indicator lookups below.
            id = R.IdResources.line_title_subtitle;
            LinearLayout lineTitleSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (lineTitleSubtitle == null) {
                break missingId;
            }

            id = R.IdResources.lyt_indicator_photos;
            LinearLayout lytIndicatorPhotos = ViewBindings.findChildViewById(rootView, id);
            if (lytIndicatorPhotos == null) {
                break missingId;
            }

            id = R.IdResources.lyt_photos;
            LinearLayout lytPhotos = ViewBindings.findChildViewById(rootView, id);
            if (lytPhotos == null) {
                break missingId;
            }

            id = R.IdResources.options_container;
            ConstraintLayout optionsContainer = ViewBindings.findChildViewById(rootView, id);
            if (optionsContainer == null) {
                break missingId;
            }

            id = R.IdResources.tvCaption;
            AppCompatTextView tvCaption = ViewBindings.findChildViewById(rootView, id);
            if (tvCaption == null) {
                break missingId;
            }

            id = R.IdResources.tvCountRelatedMerchant;
            AppCompatTextView tvCountRelatedMerchant = ViewBindings.findChildViewById(rootView, id);
            if (tvCountRelatedMerchant == null) {
                break missingId;
            }

            id = R.IdResources.tvCreatorName;
            AppCompatTextView tvCreatorName = ViewBindings.findChildViewById(rootView, id);
            if (tvCreatorName == null) {
                break missingId;
            }

            // Plain TextView lookups accept any TextView subclass found under the ID.
            id = R.IdResources.tv_image_name;
            TextView tvImageName = ViewBindings.findChildViewById(rootView, id);
            if (tvImageName == null) {
                break missingId;
            }

            id = R.IdResources.tv_image_price;
            TextView tvImagePrice = ViewBindings.findChildViewById(rootView, id);
            if (tvImagePrice == null) {
                break missingId;
            }

            id = R.IdResources.tv_indicator;
            TextView tvIndicator = ViewBindings.findChildViewById(rootView, id);
            if (tvIndicator == null) {
                break missingId;
            }

            id = R.IdResources.tvPrice;
            AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.IdResources.tvRelatedMerchant;
            AppCompatTextView tvRelatedMerchant = ViewBindings.findChildViewById(rootView, id);
            if (tvRelatedMerchant == null) {
                break missingId;
            }

            id = R.IdResources.tvViewLike;
            AppCompatTextView tvViewLike = ViewBindings.findChildViewById(rootView, id);
            if (tvViewLike == null) {
                break missingId;
            }

            id = R.IdResources.view2;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            id = R.IdResources.viewPager;
            // Last of the twenty-four lookups; passing it means every view is present.
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when no break happened; the cast of rootView fails if the root element
            // is not a ConstraintLayout.
            return new FragmentEatlineCarouselBinding((ConstraintLayout) rootView,
                    binding_incLayoutRelated, binding_incSOEatline, indicatorView,
                    ivIconLocationMerchant, layoutContent, layoutPrice, layoutRelatedMerchant,
                    layoutRightOptions, likeAnimation, lineTitleSubtitle, lytIndicatorPhotos,
                    lytPhotos, optionsContainer, tvCaption, tvCountRelatedMerchant, tvCreatorName,
                    tvImageName, tvImagePrice, tvIndicator, tvPrice, tvRelatedMerchant, tvViewLike,
                    view2, viewPager);
        }
        // Reached only through a break, so id holds the first failing ID. For example, with both
        // tvPrice and viewPager absent, the search stops at tvPrice and only that name appears in
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means a returned binding never has a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
