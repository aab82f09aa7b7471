/*
 * Turns R.layout.fragment_home_lorneto into a view tree and hands out typed, final references to
 * the root plus 81 views and sub-bindings found inside it. Control runs one way: an inflate
 * overload builds the tree, bind searches it once per id in a fixed nested chain, and only after
 * every search succeeds does it pass all the results, in one positional list, to the constructor.
 * The first absent id ends bind with a NullPointerException that names that id. Three fields hold
 * bindings of included sub-layouts rather than views, and instances share no state with each
 * other.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.selrizo.lorneto.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.card.MaterialCardView;
import com.synnapps.carouselview.CarouselView;
import com.zhpan.indicator.IndicatorView;

/**
 * Typed references to the views of R.layout.fragment_home_lorneto, each found once by id when the
 * binding is created. Through bind, an instance is only ever complete: either every field is
 * filled or an exception is thrown, so no field is null afterwards. All fields are final and tied
 * to one inflated view tree. Inflating the layout again needs a new binding, and an old binding
 * keeps pointing at the old views. Holding a binding holds the whole tree through rootView and the
 * child fields.
 */
public final class FragmentHomeLornetoBinding implements ViewBinding {
    /**
     * Holds the same object that was passed to bind, narrowed by a cast that runs only after all
     * 81 child lookups have returned non-null. getRoot hands it back unchanged. Every child field
     * refers to a view below it, because each lookup searches only under this view. When this root
     * is added to or removed from a parent, those children move with it.
     */
    @NonNull
    public final CoordinatorLayout rootView;

    /**
     * Looked up first, so when abl_main_layout is absent the exception names it even if many later
     * ids are absent too. A failed bind reports only one missing id, and fixing that one may
     * expose the next.
     */
    @NonNull
    public final AppBarLayout ablMainLayout;
    /**
     * The CarouselView cast in bind is checked at runtime. The view that carries id carouselView
     * must be that class or a subclass. Otherwise bind throws ClassCastException, not the
     * NullPointerException it uses for an absent id.
     */
    @NonNull
    public final CarouselView carouselView;
    /**
     * One of five separate views whose ids contain P3KShortcut, the others being closeP3KShortcut,
     * layoutP3KShortcut, lytP3KShortcutMove and p3KShortcut. Each is found by its own id, so they
     * are distinct objects, and changing one leaves the others untouched.
     */
    @NonNull
    public final ConstraintLayout clP3KShortcut;
    @NonNull
    public final FrameLayout closeP3KShortcut;
    @NonNull
    public final ConstraintLayout constraintScAndPoin;
    /**
     * Both ctlMainLayout and ablMainLayout come from the material appbar package. bind looks up
     * each by id alone and never checks that one sits inside the other, so how they nest is
     * whatever the layout file defines.
     */
    @NonNull
    public final CollapsingToolbarLayout ctlMainLayout;
    @NonNull
    public final CardView cvImage;
    /**
     * Typed as MaterialCardView, unlike cvImage, so a plain CardView with id cv_info_sc_poin fails
     * the cast in bind. mcvExpP3k, mcvLabelPoin and mcvLabelSc have the same requirement.
     */
    @NonNull
    public final MaterialCardView cvInfoScPoin;
    @NonNull
    public final ImageView icToEatline;
    @NonNull
    public final ImageView imageEatline;
    /**
     * This field holds the view whose id is literally imageView. In the constructor it is filled
     * from the parameter imageView3, while the parameter named imageView goes to icToEatline.
     * Parameter names follow argument position, not field names.
     */
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView img1;
    @NonNull
    public final ImageView img2;
    @NonNull
    public final ImageView img3;
    /**
     * indicatorView comes from R.id.indicator_view and indicatorViewBanner from
     * R.id.indicator_view_banner. Both are IndicatorView, so exchanging their positions in the
     * constructor call still compiles but crosses the two fields.
     */
    @NonNull
    public final IndicatorView indicatorView;
    @NonNull
    public final IndicatorView indicatorViewBanner;
    /**
     * info1, infoIntro and infoKs come from the ids info1, info_intro and infoKs. The ids mix
     * naming styles, and each R.id constant in bind has to match its id's exact spelling in the
     * layout.
     */
    @NonNull
    public final TextView info1;
    @NonNull
    public final TextView infoIntro;
    @NonNull
    public final TextView infoKs;
    /**
     * Found under iv_banner_ks, while its neighbour lytBannerKs uses lyt_banner_ks. bind does not
     * check that one contains the other, only that both exist somewhere under the root.
     */
    @NonNull
    public final ImageView ivBannerKs;
    @NonNull
    public final ImageView ivBannerSession;
    @NonNull
    public final ImageView ivBuyMain;
    @NonNull
    public final ImageView ivLogo;
    @NonNull
    public final ImageView ivNotifMain;
    @NonNull
    public final ImageView ivPakaiPoin;
    @NonNull
    public final ImageView ivPaymentItem;
    @NonNull
    public final ImageView ivSearchMain;
    @NonNull
    public final ImageView ivTopupPlus;
    /**
     * layoutP3KShortcut and closeP3KShortcut are both FrameLayout, reaching the constructor as
     * frameLayout2 and frameLayout. Because they share a type, the compiler cannot catch the two
     * being exchanged in the argument list.
     */
    @NonNull
    public final FrameLayout layoutP3KShortcut;
    @NonNull
    public final LinearLayout lineChangeLocation;
    @NonNull
    public final LinearLayout lineInfoScpoin;
    @NonNull
    public final LinearLayout lineLocChange;
    @NonNull
    public final LinearLayout lineMultiorder;
    @NonNull
    public final LinearLayout linePakaiPoin;
    @NonNull
    public final LinearLayout linePaymentItem;
    @NonNull
    public final LinearLayout lineReviewDriverOrder;
    @NonNull
    public final LinearLayout lineSaldoSpeedcash;
    @NonNull
    public final LinearLayout lineSwipeEatline;
    @NonNull
    public final LinearLayout lineTopupPlus;
    @NonNull
    public final LinearLayout lineTrendingVideos;
    @NonNull
    public final ConstraintLayout lytBannerKs;
    @NonNull
    public final ConstraintLayout lytBannerPromo;
    @NonNull
    public final LinearLayout lytCart;
    /**
     * Holds a ComponentAreaOperasionalBinding, not a view. It is built by handing the view with id
     * lyt_empty_area_operasional to that class's bind, and the included views are reached through
     * its own fields. No field here keeps the included view separately.
     */
    @NonNull
    public final ComponentAreaOperasionalBinding lytEmptyAreaOperasional;
    @NonNull
    public final LinearLayout lytFloatingCart;
    @NonNull
    public final LinearLayout lytFloatingEatline;
    @NonNull
    public final LinearLayout lytHomeLocation;
    /**
     * Holds the view with id lyt_image1 (underscore), while lytImage11 holds the view with id
     * lytImage1. The two ids differ only in spelling style, so check the R.id constant, not the
     * field name, when touching either.
     */
    @NonNull
    public final RelativeLayout lytImage1;
    /**
     * Filled from R.id.lytImage1, a different id from lyt_image1 behind the field lytImage1. Both
     * are RelativeLayout and sit next to each other in the argument list, so a swap compiles and
     * goes unnoticed.
     */
    @NonNull
    public final RelativeLayout lytImage11;
    @NonNull
    public final RelativeLayout lytImage2;
    @NonNull
    public final RelativeLayout lytIndicator;
    /**
     * A ComponentNearByDriverBinding built from the view with id lyt_info_near_driver. It exists
     * only once that nested bind has returned, and any exception it raises passes out of this
     * class's bind unchanged.
     */
    @NonNull
    public final ComponentNearByDriverBinding lytInfoNearDriver;
    @NonNull
    public final ConstraintLayout lytP3KShortcutMove;
    /**
     * The third nested binding, built from the view with id lyt_tarik_bonus by
     * ComponentInfoTarikBonusmuBinding.bind. Like the other two, it is created partway through the
     * lookup chain, not at the end.
     */
    @NonNull
    public final ComponentInfoTarikBonusmuBinding lytTarikBonus;
    /**
     * Typed as androidx.appcompat.widget.Toolbar, not the platform android.widget.Toolbar. The
     * view with id main_toolbar must be the appcompat class or a subclass for the cast in bind to
     * pass.
     */
    @NonNull
    public final Toolbar mainToolbar;
    @NonNull
    public final MaterialCardView mcvExpP3k;
    @NonNull
    public final MaterialCardView mcvLabelPoin;
    @NonNull
    public final MaterialCardView mcvLabelSc;
    @NonNull
    public final NestedScrollView nestedHome;
    @NonNull
    public final ImageView p3KShortcut;
    @NonNull
    public final RecyclerView rvFeaturedMenus;
    @NonNull
    public final RecyclerView rvReviewDriverHome;
    @NonNull
    public final RecyclerView rvVideos;
    /**
     * bind only finds this shimmer layout by id. It neither starts nor stops any animation on it;
     * that is left to whoever holds the binding.
     */
    @NonNull
    public final ShimmerFrameLayout sflSc;
    /**
     * bind attaches no refresh listener to this SwipeRefreshLayout. Wiring it is left to the
     * caller that holds the binding.
     */
    @NonNull
    public final SwipeRefreshLayout srlHomepage;
    /**
     * toolbarChangeLocation, lineChangeLocation and lineLocChange are three separate LinearLayouts
     * with ids toolbar_change_location, line_change_location and line_loc_change. Each is looked
     * up on its own, so a listener or visibility change on one does not reach the others.
     */
    @NonNull
    public final LinearLayout toolbarChangeLocation;
    /**
     * toolbarTvAddressHome and tvAddressHome are two distinct TextViews, found through
     * toolbar_tv_address_home and tv_address_home. Setting text on one leaves the other as it was.
     */
    @NonNull
    public final TextView toolbarTvAddressHome;
    @NonNull
    public final TextView tvAddressHome;
    @NonNull
    public final TextView tvCountCart;
    @NonNull
    public final TextView tvCountEatline;
    @NonNull
    public final TextView tvCountPrice;
    @NonNull
    public final TextView tvExpP3k;
    @NonNull
    public final TextView tvPakaiPoin;
    @NonNull
    public final TextView tvPaymentItem;
    @NonNull
    public final TextView tvReviewDriverHomeAll;
    @NonNull
    public final TextView tvSaldoSpeedcash;
    @NonNull
    public final TextView tvTopupPlus;
    @NonNull
    public final TextView tvTrendingVideosAll;
    @NonNull
    public final TextView tvLornetoPoin;
    /**
     * Kept as a plain View: bind stores the lookup result with no cast. Any view class carrying id
     * v_divider_poin is therefore accepted, and only a missing id makes this step fail.
     */
    @NonNull
    public final View vDividerPoin;
    /**
     * Filled from the last lookup in bind. If view_pager is absent, the exception comes only after
     * every other id has already been found.
     */
    @NonNull
    public final ViewPager2 viewPager;

    public FragmentHomeLornetoBinding(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout appBarLayout, @NonNull CarouselView carouselView, @NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout frameLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull CardView cardView, @NonNull MaterialCardView materialCardView, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull ImageView imageView5, @NonNull ImageView imageView6, @NonNull IndicatorView indicatorView2, @NonNull IndicatorView indicatorView3, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull ImageView imageView8, @NonNull ImageView imageView9, @NonNull ImageView imageView10, @NonNull ImageView imageView11, @NonNull ImageView imageView12, @NonNull ImageView imageView13, @NonNull ImageView imageView14, @NonNull ImageView imageView15, @NonNull ImageView imageView16, @NonNull FrameLayout frameLayout2, @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4, @NonNull LinearLayout linearLayout5, @NonNull LinearLayout linearLayout6, @NonNull LinearLayout linearLayout7, @NonNull LinearLayout linearLayout8, @NonNull LinearLayout linearLayout9, @NonNull LinearLayout linearLayout10, @NonNull LinearLayout linearLayout11, @NonNull ConstraintLayout constraintLayout5, @NonNull ConstraintLayout constraintLayout6, @NonNull LinearLayout linearLayout12, @NonNull ComponentAreaOperasionalBinding componentAreaOperasionalBinding, @NonNull LinearLayout linearLayout15, @NonNull LinearLayout linearLayout16, @NonNull LinearLayout linearLayout17, @NonNull RelativeLayout relativeLayout, @NonNull RelativeLayout relativeLayout3, @NonNull RelativeLayout relativeLayout4, @NonNull RelativeLayout relativeLayout5, @NonNull ComponentNearByDriverBinding componentNearByDriverBinding, @NonNull ConstraintLayout constraintLayout8, @NonNull ComponentInfoTarikBonusmuBinding componentInfoTarikBonusmuBinding, @NonNull Toolbar toolbar, @NonNull MaterialCardView materialCardView4, @NonNull MaterialCardView materialCardView5, @NonNull MaterialCardView materialCardView6, @NonNull NestedScrollView nestedScrollView, @NonNull ImageView imageView17, @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerView2, @NonNull RecyclerView recyclerView3, @NonNull ShimmerFrameLayout shimmerFrameLayout, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull LinearLayout linearLayout21, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9, @NonNull TextView textView10, @NonNull TextView textView11, @NonNull TextView textView12, @NonNull TextView textView13, @NonNull TextView textView14, @NonNull TextView textView15, @NonNull TextView textView16, @NonNull TextView textView17, @NonNull View view, @NonNull ViewPager2 viewPager22) {
        // The root arrives as the first argument. bind has already cast it to CoordinatorLayout
        // while evaluating the arguments, so by the time this runs the root's type has been
        // checked.
        this.rootView = coordinatorLayout;
        this.ablMainLayout = appBarLayout;
        this.carouselView = carouselView;
        this.clP3KShortcut = constraintLayout;
        this.closeP3KShortcut = frameLayout;
        this.constraintScAndPoin = constraintLayout2;
        this.ctlMainLayout = collapsingToolbarLayout;
        this.cvImage = cardView;
        this.cvInfoScPoin = materialCardView;
        this.icToEatline = imageView;
        this.imageEatline = imageView2;
        // The parameter named imageView3 fills the field imageView, and the parameter named
        // imageView went to icToEatline above. Check any edit here by position in the list, not by
        // parameter name.
        this.imageView = imageView3;
        this.img1 = imageView4;
        this.img2 = imageView5;
        this.img3 = imageView6;
        this.indicatorView = indicatorView2;
        this.indicatorViewBanner = indicatorView3;
        this.info1 = textView;
        this.infoIntro = textView2;
        this.infoKs = textView3;
        this.ivBannerKs = imageView8;
        this.ivBannerSession = imageView9;
        this.ivBuyMain = imageView10;
        this.ivLogo = imageView11;
        this.ivNotifMain = imageView12;
        this.ivPakaiPoin = imageView13;
        this.ivPaymentItem = imageView14;
        this.ivSearchMain = imageView15;
        this.ivTopupPlus = imageView16;
        this.layoutP3KShortcut = frameLayout2;
        this.lineChangeLocation = linearLayout;
        this.lineInfoScpoin = linearLayout2;
        this.lineLocChange = linearLayout3;
        this.lineMultiorder = linearLayout4;
        this.linePakaiPoin = linearLayout5;
        this.linePaymentItem = linearLayout6;
        this.lineReviewDriverOrder = linearLayout7;
        this.lineSaldoSpeedcash = linearLayout8;
        this.lineSwipeEatline = linearLayout9;
        this.lineTopupPlus = linearLayout10;
        this.lineTrendingVideos = linearLayout11;
        this.lytBannerKs = constraintLayout5;
        this.lytBannerPromo = constraintLayout6;
        this.lytCart = linearLayout12;
        // Stores the sub-binding object itself. The included layout's views are read through
        // lytEmptyAreaOperasional's own fields rather than through any view field in this class.
        this.lytEmptyAreaOperasional = componentAreaOperasionalBinding;
        this.lytFloatingCart = linearLayout15;
        this.lytFloatingEatline = linearLayout16;
        this.lytHomeLocation = linearLayout17;
        this.lytImage1 = relativeLayout;
        // lytImage11 receives relativeLayout3, which bind found under R.id.lytImage1. lytImage1,
        // assigned just before, received relativeLayout from R.id.lyt_image1.
        this.lytImage11 = relativeLayout3;
        this.lytImage2 = relativeLayout4;
        this.lytIndicator = relativeLayout5;
        // Receives the ComponentNearByDriverBinding that bind built from lyt_info_near_driver.
        this.lytInfoNearDriver = componentNearByDriverBinding;
        this.lytP3KShortcutMove = constraintLayout8;
        // Receives the ComponentInfoTarikBonusmuBinding that bind built from lyt_tarik_bonus.
        this.lytTarikBonus = componentInfoTarikBonusmuBinding;
        this.mainToolbar = toolbar;
        this.mcvExpP3k = materialCardView4;
        this.mcvLabelPoin = materialCardView5;
        this.mcvLabelSc = materialCardView6;
        this.nestedHome = nestedScrollView;
        this.p3KShortcut = imageView17;
        this.rvFeaturedMenus = recyclerView;
        this.rvReviewDriverHome = recyclerView2;
        this.rvVideos = recyclerView3;
        this.sflSc = shimmerFrameLayout;
        this.srlHomepage = swipeRefreshLayout;
        this.toolbarChangeLocation = linearLayout21;
        this.toolbarTvAddressHome = textView5;
        this.tvAddressHome = textView6;
        this.tvCountCart = textView7;
        this.tvCountEatline = textView8;
        this.tvCountPrice = textView9;
        this.tvExpP3k = textView10;
        this.tvPakaiPoin = textView11;
        this.tvPaymentItem = textView12;
        this.tvReviewDriverHomeAll = textView13;
        this.tvSaldoSpeedcash = textView14;
        this.tvTopupPlus = textView15;
        this.tvTrendingVideosAll = textView16;
        this.tvLornetoPoin = textView17;
        // vDividerPoin takes the uncast View from bind, so this field is the one place where the
        // stored object can be of any view class.
        this.vDividerPoin = view;
        // The last of the 82 assignments. Adding a field means adding a parameter at the same
        // position here and in bind's constructor call.
        this.viewPager = viewPager22;
    }

    /**
     * Inflates with no parent and does not attach.
     */
    @NonNull
    public static FragmentHomeLornetoBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With a null parent, LayoutInflater does not build LayoutParams for the root from its XML
        // layout_ attributes. The caller has to supply params when adding the root somewhere
        // later.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflation always runs with attachToRoot false. The root is then added by hand only when z is
     * true. When z is true, viewGroup must be non-null, because addView is called on it directly.
     */
    @NonNull
    public static FragmentHomeLornetoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Passing viewGroup here, even without attaching, lets LayoutInflater create LayoutParams
        // for the root suited to viewGroup's type. A later addView, here or by the caller, then
        // keeps the XML layout_ sizes.
        View root = layoutInflater.inflate(R.layout.fragment_home_lorneto, viewGroup, false);
        // With z false the root comes back with no parent, ready for a fragment or caller to place
        // it.
        if (z) {
            // Appends the root as the last child of viewGroup, using the params set during
            // inflation.
            viewGroup.addView(root);
        }
        // bind runs after the root has been added. When z is true and bind throws, the root stays
        // in viewGroup and the exception passes out to the caller.
        return bind(root);
    }

    /**
     * The precondition is that view is the root of an inflated fragment_home_lorneto, a
     * CoordinatorLayout, with every id looked up below present somewhere under it. The lookups run
     * in a fixed order and stop at the first one that returns null. Because of that order, adding
     * a view in the layout without adding it here leaves it unbound. Adding it here without adding
     * it to the layout makes every bind fail.
     */
    @NonNull
    public static FragmentHomeLornetoBinding bind(@NonNull View view) {
        // i carries the id of the lookup in progress. Each step sets it before searching, so when
        // the chain stops, i still names the absent id, and the throw at the end reads it.
        // Starting it at abl_main_layout makes the value already correct if the very first search
        // fails.
        int i = R.id.abl_main_layout;
        // ViewBindings.findChildViewById searches below view for the id and returns null when no
        // view carries it. The cast to AppBarLayout is only checked at runtime, so a view of
        // another class with this id throws ClassCastException here instead of reaching the null
        // branch.
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.abl_main_layout);
        // Each success opens one more nested if. None of the ifs has an else, so a null skips
        // every later lookup and falls out of all enclosing blocks straight to the throw.
        if (appBarLayout != null) {
            i = R.id.carouselView;
            // An example of the failure path: abl_main_layout is present but carouselView is
            // absent. This search returns null while i holds R.id.carouselView, so the throw
            // reports carouselView. The AppBarLayout found one step earlier is dropped, and the
            // tree is unchanged because bind only reads it.
            CarouselView carouselView = (CarouselView) ViewBindings.findChildViewById(view, R.id.carouselView);
            if (carouselView != null) {
                // Each step has the same three parts: set i, search, test for null. Keep them
                // together when moving a lookup, because setting i for one id and searching
                // another would make the error name the wrong view.
                i = R.id.clP3KShortcut;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clP3KShortcut);
                if (constraintLayout != null) {
                    // closeP3KShortcut must be a FrameLayout or a subclass. It is tried fourth, so
                    // it is only reached once abl_main_layout, carouselView and clP3KShortcut have
                    // all been found.
                    i = R.id.closeP3KShortcut;
                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.closeP3KShortcut);
                    if (frameLayout != null) {
                        // The lookup uses the id spelling constraint_sc_and_poin. The field it
                        // fills is constraintScAndPoin, and that name exists only on the Java
                        // side.
                        i = R.id.constraint_sc_and_poin;
                        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.constraint_sc_and_poin);
                        if (constraintLayout2 != null) {
                            i = R.id.ctl_main_layout;
                            CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) ViewBindings.findChildViewById(view, R.id.ctl_main_layout);
                            if (collapsingToolbarLayout != null) {
                                // Cast to androidx CardView. MaterialCardView extends that class,
                                // so a MaterialCardView with id cv_image also passes, while the
                                // next lookup accepts only MaterialCardView.
                                i = R.id.cv_image;
                                CardView cardView = (CardView) ViewBindings.findChildViewById(view, R.id.cv_image);
                                if (cardView != null) {
                                    // A plain CardView here would pass the null check and then
                                    // fail this cast with ClassCastException. Both conditions, id
                                    // present and class matching, must hold.
                                    i = R.id.cv_info_sc_poin;
                                    MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.cv_info_sc_poin);
                                    if (materialCardView != null) {
                                        i = R.id.ic_to_eatline;
                                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ic_to_eatline);
                                        if (imageView != null) {
                                            i = R.id.image_eatline;
                                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.image_eatline);
                                            if (imageView2 != null) {
                                                // R.id.imageView is an ordinary id constant whose
                                                // name matches a widget class name. It has no link
                                                // to the ImageView class beyond the cast on this
                                                // line.
                                                i = R.id.imageView;
                                                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView);
                                                if (imageView3 != null) {
                                                    // img1, img2 and img3 are taken in that order and
                                                    // passed as imageView4, imageView5 and imageView6.
                                                    // All three are ImageView, so only their order in
                                                    // the final constructor call keeps each field on the
                                                    // right view.
                                                    i = R.id.img1;
                                                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, R.id.img1);
                                                    if (imageView4 != null) {
                                                        i = R.id.img2;
                                                        ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, R.id.img2);
                                                        if (imageView5 != null) {
                                                            i = R.id.img3;
                                                            ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(view, R.id.img3);
                                                            if (imageView6 != null) {
                                                                // IndicatorView comes from the com.zhpan.indicator
                                                                // library. Two separate ids resolve to two indicator
                                                                // instances, and bind sets up neither; pairing them
                                                                // with a pager or carousel is left to the caller.
                                                                i = R.id.indicator_view;
                                                                IndicatorView indicatorView2 = (IndicatorView) ViewBindings.findChildViewById(view, R.id.indicator_view);
                                                                if (indicatorView2 != null) {
                                                                    i = R.id.indicator_view_banner;
                                                                    IndicatorView indicatorView3 = (IndicatorView) ViewBindings.findChildViewById(view, R.id.indicator_view_banner);
                                                                    if (indicatorView3 != null) {
                                                                        // Three TextView lookups in a row, info1, info_intro
                                                                        // and infoKs, become textView, textView2 and
                                                                        // textView3. TextView numbering then resumes at
                                                                        // textView5 near the end of the chain.
                                                                        i = R.id.info1;
                                                                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.info1);
                                                                        if (textView != null) {
                                                                            i = R.id.info_intro;
                                                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.info_intro);
                                                                            if (textView2 != null) {
                                                                                i = R.id.infoKs;
                                                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.infoKs);
                                                                                if (textView3 != null) {
                                                                                    // Nine ImageView lookups in a row, iv_banner_ks
                                                                                    // through iv_topup_plus, feed imageView8 to
                                                                                    // imageView16 in the same order. If the layout
                                                                                    // changes one of them to a non-ImageView class, bind
                                                                                    // stops at that cast even though the id is present.
                                                                                    i = R.id.iv_banner_ks;
                                                                                    ImageView imageView8 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_banner_ks);
                                                                                    if (imageView8 != null) {
                                                                                        i = R.id.iv_banner_session;
                                                                                        ImageView imageView9 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_banner_session);
                                                                                        if (imageView9 != null) {
                                                                                            i = R.id.iv_buy_main;
                                                                                            ImageView imageView10 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_buy_main);
                                                                                            if (imageView10 != null) {
                                                                                                i = R.id.iv_logo;
                                                                                                ImageView imageView11 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_logo);
                                                                                                if (imageView11 != null) {
                                                                                                    i = R.id.iv_notif_main;
                                                                                                    ImageView imageView12 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_notif_main);
                                                                                                    if (imageView12 != null) {
                                                                                                        i = R.id.iv_pakai_poin;
                                                                                                        ImageView imageView13 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_pakai_poin);
                                                                                                        if (imageView13 != null) {
                                                                                                            i = R.id.iv_payment_item;
                                                                                                            ImageView imageView14 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_payment_item);
                                                                                                            if (imageView14 != null) {
                                                                                                                i = R.id.iv_search_main;
                                                                                                                ImageView imageView15 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_search_main);
                                                                                                                if (imageView15 != null) {
                                                                                                                    i = R.id.iv_topup_plus;
                                                                                                                    ImageView imageView16 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_topup_plus);
                                                                                                                    if (imageView16 != null) {
                                                                                                                        // The second FrameLayout in the chain, passed as
                                                                                                                        // frameLayout2. Its id spelling, layoutP3KShortcut,
                                                                                                                        // differs from the lyt_ prefix used by most other
                                                                                                                        // containers here.
                                                                                                                        i = R.id.layoutP3KShortcut;
                                                                                                                        FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.layoutP3KShortcut);
                                                                                                                        if (frameLayout2 != null) {
                                                                                                                            // line_change_location is distinct from
                                                                                                                            // line_loc_change, searched two steps later, and
                                                                                                                            // from toolbar_change_location near the end.
                                                                                                                            // Renaming one of these ids in the layout breaks
                                                                                                                            // only its own step.
                                                                                                                            i = R.id.line_change_location;
                                                                                                                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.line_change_location);
                                                                                                                            if (linearLayout != null) {
                                                                                                                                i = R.id.line_info_scpoin;
                                                                                                                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.line_info_scpoin);
                                                                                                                                if (linearLayout2 != null) {
                                                                                                                                    i = R.id.line_loc_change;
                                                                                                                                    LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.line_loc_change);
                                                                                                                                    if (linearLayout3 != null) {
                                                                                                                                        i = R.id.line_multiorder;
                                                                                                                                        LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.line_multiorder);
                                                                                                                                        if (linearLayout4 != null) {
                                                                                                                                            i = R.id.line_pakai_poin;
                                                                                                                                            LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.line_pakai_poin);
                                                                                                                                            if (linearLayout5 != null) {
                                                                                                                                                i = R.id.line_payment_item;
                                                                                                                                                LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.line_payment_item);
                                                                                                                                                if (linearLayout6 != null) {
                                                                                                                                                    i = R.id.line_review_driver_order;
                                                                                                                                                    LinearLayout linearLayout7 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.line_review_driver_order);
                                                                                                                                                    if (linearLayout7 != null) {
                                                                                                                                                        // This id is camelCase, lineSaldoSpeedcash, while
                                                                                                                                                        // its neighbours use underscores. The R.id constant
                                                                                                                                                        // must match that spelling exactly, and
                                                                                                                                                        // tvSaldoSpeedcash further down follows the same
                                                                                                                                                        // style.
                                                                                                                                                        i = R.id.lineSaldoSpeedcash;
                                                                                                                                                        LinearLayout linearLayout8 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.lineSaldoSpeedcash);
                                                                                                                                                        if (linearLayout8 != null) {
                                                                                                                                                            i = R.id.line_swipe_eatline;
                                                                                                                                                            LinearLayout linearLayout9 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.line_swipe_eatline);
                                                                                                                                                            if (linearLayout9 != null) {
                                                                                                                                                                i = R.id.line_topup_plus;
                                                                                                                                                                LinearLayout linearLayout10 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.line_topup_plus);
                                                                                                                                                                if (linearLayout10 != null) {
                                                                                                                                                                    i = R.id.line_trending_videos;
                                                                                                                                                                    LinearLayout linearLayout11 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.line_trending_videos);
                                                                                                                                                                    if (linearLayout11 != null) {
                                                                                                                                                                        // lyt_banner_ks and lyt_banner_promo are both
                                                                                                                                                                        // ConstraintLayout and arrive as constraintLayout5
                                                                                                                                                                        // and constraintLayout6. As with other same-typed
                                                                                                                                                                        // pairs, their order in the final call is the only
                                                                                                                                                                        // thing keeping each in its field.
                                                                                                                                                                        i = R.id.lyt_banner_ks;
                                                                                                                                                                        ConstraintLayout constraintLayout5 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.lyt_banner_ks);
                                                                                                                                                                        if (constraintLayout5 != null) {
                                                                                                                                                                            i = R.id.lyt_banner_promo;
                                                                                                                                                                            ConstraintLayout constraintLayout6 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.lyt_banner_promo);
                                                                                                                                                                            if (constraintLayout6 != null) {
                                                                                                                                                                                // lyt_cart and lyt_floating_cart are separate
                                                                                                                                                                                // LinearLayouts. tvCountCart and tvCountPrice are
                                                                                                                                                                                // found later by their own ids, and bind records no
                                                                                                                                                                                // link between them and either container.
                                                                                                                                                                                i = R.id.lyt_cart;
                                                                                                                                                                                LinearLayout linearLayout12 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.lyt_cart);
                                                                                                                                                                                if (linearLayout12 != null) {
                                                                                                                                                                                    // i is set here before the include is searched and
                                                                                                                                                                                    // is not touched by the nested bind. If the include
                                                                                                                                                                                    // is absent, the message names
                                                                                                                                                                                    // lyt_empty_area_operasional.
                                                                                                                                                                                    i = R.id.lyt_empty_area_operasional;
                                                                                                                                                                                    // Found as a plain View with no cast. The included
                                                                                                                                                                                    // layout's root type is whatever that sub-layout
                                                                                                                                                                                    // declares, and ComponentAreaOperasionalBinding.bind
                                                                                                                                                                                    // is the call that handles it.
                                                                                                                                                                                    View emptyAreaView = ViewBindings.findChildViewById(view, R.id.lyt_empty_area_operasional);
                                                                                                                                                                                    if (emptyAreaView != null) {
                                                                                                                                                                                        // Runs the include's own bind before any later id in
                                                                                                                                                                                        // this method is searched. Nothing here catches what
                                                                                                                                                                                        // that call throws, so a problem inside the included
                                                                                                                                                                                        // layout stops this bind at once, and i is never
                                                                                                                                                                                        // read.
                                                                                                                                                                                        ComponentAreaOperasionalBinding emptyAreaBinding = ComponentAreaOperasionalBinding.bind(emptyAreaView);
                                                                                                                                                                                        // emptyAreaBinding stays in a local until the final
                                                                                                                                                                                        // constructor call. If lyt_floating_cart is absent,
                                                                                                                                                                                        // it is discarded along with every earlier result,
                                                                                                                                                                                        // even though its nested bind already ran.
                                                                                                                                                                                        i = R.id.lyt_floating_cart;
                                                                                                                                                                                        LinearLayout linearLayout15 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.lyt_floating_cart);
                                                                                                                                                                                        if (linearLayout15 != null) {
                                                                                                                                                                                            i = R.id.lyt_floating_eatline;
                                                                                                                                                                                            LinearLayout linearLayout16 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.lyt_floating_eatline);
                                                                                                                                                                                            if (linearLayout16 != null) {
                                                                                                                                                                                                i = R.id.lyt_home_location;
                                                                                                                                                                                                LinearLayout linearLayout17 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.lyt_home_location);
                                                                                                                                                                                                if (linearLayout17 != null) {
                                                                                                                                                                                                    // lyt_image1 and the next id, lytImage1, are two
                                                                                                                                                                                                    // different ids. Their RelativeLayouts go to the
                                                                                                                                                                                                    // fields lytImage1 and lytImage11 respectively.
                                                                                                                                                                                                    i = R.id.lyt_image1;
                                                                                                                                                                                                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.lyt_image1);
                                                                                                                                                                                                    if (relativeLayout != null) {
                                                                                                                                                                                                        // Searched by R.id.lytImage1, the camelCase id. If
                                                                                                                                                                                                        // only one of lyt_image1 and lytImage1 exists in the
                                                                                                                                                                                                        // layout, the step for the other one throws, so both
                                                                                                                                                                                                        // spellings must be present.
                                                                                                                                                                                                        i = R.id.lytImage1;
                                                                                                                                                                                                        RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.lytImage1);
                                                                                                                                                                                                        if (relativeLayout3 != null) {
                                                                                                                                                                                                            i = R.id.lytImage2;
                                                                                                                                                                                                            RelativeLayout relativeLayout4 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.lytImage2);
                                                                                                                                                                                                            if (relativeLayout4 != null) {
                                                                                                                                                                                                                // lyt_indicator is a RelativeLayout distinct from
                                                                                                                                                                                                                // indicator_view and indicator_view_banner. The
                                                                                                                                                                                                                // three are searched separately, and bind records no
                                                                                                                                                                                                                // parent-child link between them.
                                                                                                                                                                                                                i = R.id.lyt_indicator;
                                                                                                                                                                                                                RelativeLayout relativeLayout5 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.lyt_indicator);
                                                                                                                                                                                                                if (relativeLayout5 != null) {
                                                                                                                                                                                                                    // Same include pattern as
                                                                                                                                                                                                                    // lyt_empty_area_operasional: set i, run a plain
                                                                                                                                                                                                                    // View search, then build the sub-binding.
                                                                                                                                                                                                                    i = R.id.lyt_info_near_driver;
                                                                                                                                                                                                                    View nearDriverView = ViewBindings.findChildViewById(view, R.id.lyt_info_near_driver);
                                                                                                                                                                                                                    if (nearDriverView != null) {
                                                                                                                                                                                                                        // The sub-binding is built before lytP3KShortcutMove
                                                                                                                                                                                                                        // is searched, so a later absent id still costs the
                                                                                                                                                                                                                        // nested lookups already done. No side effect is
                                                                                                                                                                                                                        // left behind, since the result is only held in a
                                                                                                                                                                                                                        // local.
                                                                                                                                                                                                                        ComponentNearByDriverBinding nearDriverBinding = ComponentNearByDriverBinding.bind(nearDriverView);
                                                                                                                                                                                                                        i = R.id.lytP3KShortcutMove;
                                                                                                                                                                                                                        ConstraintLayout constraintLayout8 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.lytP3KShortcutMove);
                                                                                                                                                                                                                        if (constraintLayout8 != null) {
                                                                                                                                                                                                                            // This include is the last one in the chain. After
                                                                                                                                                                                                                            // it, every remaining step is a direct typed lookup,
                                                                                                                                                                                                                            // apart from the uncast divider.
                                                                                                                                                                                                                            i = R.id.lyt_tarik_bonus;
                                                                                                                                                                                                                            View tarikBonusView = ViewBindings.findChildViewById(view, R.id.lyt_tarik_bonus);
                                                                                                                                                                                                                            if (tarikBonusView != null) {
                                                                                                                                                                                                                                // If ComponentInfoTarikBonusmuBinding.bind throws,
                                                                                                                                                                                                                                // the two sub-bindings built earlier are dropped
                                                                                                                                                                                                                                // with the rest of the locals, and no partial
                                                                                                                                                                                                                                // binding escapes.
                                                                                                                                                                                                                                ComponentInfoTarikBonusmuBinding tarikBonusBinding = ComponentInfoTarikBonusmuBinding.bind(tarikBonusView);
                                                                                                                                                                                                                                i = R.id.main_toolbar;
                                                                                                                                                                                                                                // The cast targets
                                                                                                                                                                                                                                // androidx.appcompat.widget.Toolbar, matching the
                                                                                                                                                                                                                                // import. A platform android.widget.Toolbar with id
                                                                                                                                                                                                                                // main_toolbar would fail here.
                                                                                                                                                                                                                                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.main_toolbar);
                                                                                                                                                                                                                                if (toolbar != null) {
                                                                                                                                                                                                                                    // mcvExpP3k is a MaterialCardView and tvExpP3k,
                                                                                                                                                                                                                                    // searched later, is a TextView. They are separate
                                                                                                                                                                                                                                    // ids, and bind does not check that the text sits
                                                                                                                                                                                                                                    // inside the card.
                                                                                                                                                                                                                                    i = R.id.mcvExpP3k;
                                                                                                                                                                                                                                    MaterialCardView materialCardView4 = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.mcvExpP3k);
                                                                                                                                                                                                                                    if (materialCardView4 != null) {
                                                                                                                                                                                                                                        i = R.id.mcv_label_poin;
                                                                                                                                                                                                                                        MaterialCardView materialCardView5 = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.mcv_label_poin);
                                                                                                                                                                                                                                        if (materialCardView5 != null) {
                                                                                                                                                                                                                                            i = R.id.mcv_label_sc;
                                                                                                                                                                                                                                            MaterialCardView materialCardView6 = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.mcv_label_sc);
                                                                                                                                                                                                                                            if (materialCardView6 != null) {
                                                                                                                                                                                                                                                // nested_home and srl_homepage are both
                                                                                                                                                                                                                                                // scroll-related containers found by id alone. How
                                                                                                                                                                                                                                                // they nest is decided by the layout, not by this
                                                                                                                                                                                                                                                // method.
                                                                                                                                                                                                                                                i = R.id.nested_home;
                                                                                                                                                                                                                                                NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.nested_home);
                                                                                                                                                                                                                                                if (nestedScrollView != null) {
                                                                                                                                                                                                                                                    // The last ImageView lookup, passed as imageView17.
                                                                                                                                                                                                                                                    // The id p3KShortcut starts with a lowercase letter
                                                                                                                                                                                                                                                    // and must match the layout's spelling exactly.
                                                                                                                                                                                                                                                    i = R.id.p3KShortcut;
                                                                                                                                                                                                                                                    ImageView imageView17 = (ImageView) ViewBindings.findChildViewById(view, R.id.p3KShortcut);
                                                                                                                                                                                                                                                    if (imageView17 != null) {
                                                                                                                                                                                                                                                        // rv_featured_menus, rv_review_driver_home and
                                                                                                                                                                                                                                                        // rvVideos are taken in that order as recyclerView,
                                                                                                                                                                                                                                                        // recyclerView2 and recyclerView3. This method sets
                                                                                                                                                                                                                                                        // no adapter or layout manager on any of them.
                                                                                                                                                                                                                                                        i = R.id.rv_featured_menus;
                                                                                                                                                                                                                                                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_featured_menus);
                                                                                                                                                                                                                                                        if (recyclerView != null) {
                                                                                                                                                                                                                                                            i = R.id.rv_review_driver_home;
                                                                                                                                                                                                                                                            RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_review_driver_home);
                                                                                                                                                                                                                                                            if (recyclerView2 != null) {
                                                                                                                                                                                                                                                                i = R.id.rvVideos;
                                                                                                                                                                                                                                                                RecyclerView recyclerView3 = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvVideos);
                                                                                                                                                                                                                                                                if (recyclerView3 != null) {
                                                                                                                                                                                                                                                                    // The cast is to the shimmer library's
                                                                                                                                                                                                                                                                    // ShimmerFrameLayout. A plain FrameLayout with id
                                                                                                                                                                                                                                                                    // sfl_sc would pass the null check but fail here.
                                                                                                                                                                                                                                                                    i = R.id.sfl_sc;
                                                                                                                                                                                                                                                                    ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(view, R.id.sfl_sc);
                                                                                                                                                                                                                                                                    if (shimmerFrameLayout != null) {
                                                                                                                                                                                                                                                                        // The SwipeRefreshLayout comes late in the chain. A
                                                                                                                                                                                                                                                                        // layout missing srl_homepage still runs the 60-odd
                                                                                                                                                                                                                                                                        // lookups before it before failing.
                                                                                                                                                                                                                                                                        i = R.id.srl_homepage;
                                                                                                                                                                                                                                                                        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.srl_homepage);
                                                                                                                                                                                                                                                                        if (swipeRefreshLayout != null) {
                                                                                                                                                                                                                                                                            // The last LinearLayout lookup, passed as
                                                                                                                                                                                                                                                                            // linearLayout21. It is unrelated to
                                                                                                                                                                                                                                                                            // line_change_location apart from the shared text in
                                                                                                                                                                                                                                                                            // the two ids.
                                                                                                                                                                                                                                                                            i = R.id.toolbar_change_location;
                                                                                                                                                                                                                                                                            LinearLayout linearLayout21 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.toolbar_change_location);
                                                                                                                                                                                                                                                                            if (linearLayout21 != null) {
                                                                                                                                                                                                                                                                                i = R.id.toolbar_tv_address_home;
                                                                                                                                                                                                                                                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.toolbar_tv_address_home);
                                                                                                                                                                                                                                                                                if (textView5 != null) {
                                                                                                                                                                                                                                                                                    // tv_address_home comes right after
                                                                                                                                                                                                                                                                                    // toolbar_tv_address_home. Both are TextView and
                                                                                                                                                                                                                                                                                    // arrive as textView5 and textView6, so their order
                                                                                                                                                                                                                                                                                    // in the final call must stay matched to the fields.
                                                                                                                                                                                                                                                                                    i = R.id.tv_address_home;
                                                                                                                                                                                                                                                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_address_home);
                                                                                                                                                                                                                                                                                    if (textView6 != null) {
                                                                                                                                                                                                                                                                                        // tv_count_cart, tv_count_eatline and tv_count_price
                                                                                                                                                                                                                                                                                        // are three consecutive TextView lookups passed as
                                                                                                                                                                                                                                                                                        // textView7 to textView9. Reordering these steps
                                                                                                                                                                                                                                                                                        // without reordering the final call would cross
                                                                                                                                                                                                                                                                                        // their fields.
                                                                                                                                                                                                                                                                                        i = R.id.tv_count_cart;
                                                                                                                                                                                                                                                                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_count_cart);
                                                                                                                                                                                                                                                                                        if (textView7 != null) {
                                                                                                                                                                                                                                                                                            i = R.id.tv_count_eatline;
                                                                                                                                                                                                                                                                                            TextView textView8 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_count_eatline);
                                                                                                                                                                                                                                                                                            if (textView8 != null) {
                                                                                                                                                                                                                                                                                                i = R.id.tv_count_price;
                                                                                                                                                                                                                                                                                                TextView textView9 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_count_price);
                                                                                                                                                                                                                                                                                                if (textView9 != null) {
                                                                                                                                                                                                                                                                                                    // tvExpP3k is camelCase, while tv_pakai_poin and
                                                                                                                                                                                                                                                                                                    // tv_payment_item after it use underscores. Each
                                                                                                                                                                                                                                                                                                    // R.id constant must match its own id's spelling.
                                                                                                                                                                                                                                                                                                    i = R.id.tvExpP3k;
                                                                                                                                                                                                                                                                                                    TextView textView10 = (TextView) ViewBindings.findChildViewById(view, R.id.tvExpP3k);
                                                                                                                                                                                                                                                                                                    if (textView10 != null) {
                                                                                                                                                                                                                                                                                                        i = R.id.tv_pakai_poin;
                                                                                                                                                                                                                                                                                                        TextView textView11 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_pakai_poin);
                                                                                                                                                                                                                                                                                                        if (textView11 != null) {
                                                                                                                                                                                                                                                                                                            i = R.id.tv_payment_item;
                                                                                                                                                                                                                                                                                                            TextView textView12 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_payment_item);
                                                                                                                                                                                                                                                                                                            if (textView12 != null) {
                                                                                                                                                                                                                                                                                                                i = R.id.tv_review_driver_home_all;
                                                                                                                                                                                                                                                                                                                TextView textView13 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_review_driver_home_all);
                                                                                                                                                                                                                                                                                                                if (textView13 != null) {
                                                                                                                                                                                                                                                                                                                    // Uses the camelCase id tvSaldoSpeedcash, matching
                                                                                                                                                                                                                                                                                                                    // the style of lineSaldoSpeedcash found earlier.
                                                                                                                                                                                                                                                                                                                    i = R.id.tvSaldoSpeedcash;
                                                                                                                                                                                                                                                                                                                    TextView textView14 = (TextView) ViewBindings.findChildViewById(view, R.id.tvSaldoSpeedcash);
                                                                                                                                                                                                                                                                                                                    if (textView14 != null) {
                                                                                                                                                                                                                                                                                                                        i = R.id.tv_topup_plus;
                                                                                                                                                                                                                                                                                                                        TextView textView15 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_topup_plus);
                                                                                                                                                                                                                                                                                                                        if (textView15 != null) {
                                                                                                                                                                                                                                                                                                                            i = R.id.tv_trending_videos_all;
                                                                                                                                                                                                                                                                                                                            TextView textView16 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_trending_videos_all);
                                                                                                                                                                                                                                                                                                                            if (textView16 != null) {
                                                                                                                                                                                                                                                                                                                                // The last TextView lookup, passed as textView17 and
                                                                                                                                                                                                                                                                                                                                // stored in tvLornetoPoin.
                                                                                                                                                                                                                                                                                                                                i = R.id.tvLornetoPoin;
                                                                                                                                                                                                                                                                                                                                TextView textView17 = (TextView) ViewBindings.findChildViewById(view, R.id.tvLornetoPoin);
                                                                                                                                                                                                                                                                                                                                if (textView17 != null) {
                                                                                                                                                                                                                                                                                                                                    // Here i is set to v_divider_poin, so an absent
                                                                                                                                                                                                                                                                                                                                    // divider is reported by that name.
                                                                                                                                                                                                                                                                                                                                    i = R.id.v_divider_poin;
                                                                                                                                                                                                                                                                                                                                    // No cast is applied, so this step can fail only
                                                                                                                                                                                                                                                                                                                                    // through a missing id, never through a
                                                                                                                                                                                                                                                                                                                                    // ClassCastException.
                                                                                                                                                                                                                                                                                                                                    View dividerView = ViewBindings.findChildViewById(view, R.id.v_divider_poin);
                                                                                                                                                                                                                                                                                                                                    if (dividerView != null) {
                                                                                                                                                                                                                                                                                                                                        // view_pager is the 81st and final lookup. The throw
                                                                                                                                                                                                                                                                                                                                        // can only report it when every other id was found.
                                                                                                                                                                                                                                                                                                                                        i = R.id.view_pager;
                                                                                                                                                                                                                                                                                                                                        // Cast to androidx ViewPager2. A view of the older
                                                                                                                                                                                                                                                                                                                                        // ViewPager class with this id would fail the cast,
                                                                                                                                                                                                                                                                                                                                        // since the two classes are unrelated.
                                                                                                                                                                                                                                                                                                                                        ViewPager2 viewPager22 = (ViewPager2) ViewBindings.findChildViewById(view, R.id.view_pager);
                                                                                                                                                                                                                                                                                                                                        if (viewPager22 != null) {
                                                                                                                                                                                                                                                                                                                                            // Reached only when all 81 lookups returned
                                                                                                                                                                                                                                                                                                                                            // non-null. The root is cast to CoordinatorLayout
                                                                                                                                                                                                                                                                                                                                            // here, so a root of another class throws
                                                                                                                                                                                                                                                                                                                                            // ClassCastException only after all child searches
                                                                                                                                                                                                                                                                                                                                            // have run. The argument order must match the
                                                                                                                                                                                                                                                                                                                                            // constructor's parameter order exactly.
                                                                                                                                                                                                                                                                                                                                            return new FragmentHomeLornetoBinding((CoordinatorLayout) view, appBarLayout, carouselView, constraintLayout, frameLayout, constraintLayout2, collapsingToolbarLayout, cardView, materialCardView, imageView, imageView2, imageView3, imageView4, imageView5, imageView6, indicatorView2, indicatorView3, textView, textView2, textView3, imageView8, imageView9, imageView10, imageView11, imageView12, imageView13, imageView14, imageView15, imageView16, frameLayout2, linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5, linearLayout6, linearLayout7, linearLayout8, linearLayout9, linearLayout10, linearLayout11, constraintLayout5, constraintLayout6, linearLayout12, emptyAreaBinding, linearLayout15, linearLayout16, linearLayout17, relativeLayout, relativeLayout3, relativeLayout4, relativeLayout5, nearDriverBinding, constraintLayout8, tarikBonusBinding, toolbar, materialCardView4, materialCardView5, materialCardView6, nestedScrollView, imageView17, recyclerView, recyclerView2, recyclerView3, shimmerFrameLayout, swipeRefreshLayout, linearLayout21, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12, textView13, textView14, textView15, textView16, textView17, dividerView, viewPager22);
                                                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any lookup returned null. getResourceName turns i into a
        // package:type/entry string, so an absent iv_logo gives "Missing required view with ID: "
        // followed by a name ending in id/iv_logo.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Implements ViewBinding.getRoot with a narrower return type, CoordinatorLayout, so callers
     * get the concrete root class without casting.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        // Returns the root stored at construction. Repeated calls always return the same object,
        // and nothing here re-inflates or re-binds.
        return this.rootView;
    }
}
