/*
 * Binds the activity_booking_kereta2 layout to typed references, so callers reach each child view
 * through a field instead of repeated id lookups. Creation runs one way: an inflate overload
 * builds the view tree from the layout resource, then bind walks that tree. bind resolves every
 * required child by id and hands them all to the constructor, which stores them in public final
 * fields. bind can also take a tree inflated elsewhere, as long as its top view is a LinearLayout
 * holding every listed id. Once built, the object only holds references, and getRoot gives back
 * the top LinearLayout.
 */
package com.bm.sc.bebasbayar.databinding;

import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

/**
 * Implements ViewBinding, whose contract is only getRoot; all other access goes through the public
 * fields. Those fields are never reassigned after construction, so a binding stays tied to the one
 * view tree it was built from. To show a fresh tree, build a new binding rather than trying to
 * update this one.
 */
public final class ActivityBookingKereta2Binding implements androidx.viewbinding.ViewBinding {
  /**
   * Top of the bound tree. It is not looked up by id: bind casts the view it receives, so this
   * field is the very object passed to bind or produced by inflate.
   */
  @androidx.annotation.NonNull
  public final android.widget.LinearLayout rootLayout;

  @androidx.annotation.NonNull
  public final android.widget.Button bookingCancel;

  @androidx.annotation.NonNull
  public final android.widget.TextView bookingCode;

  @androidx.annotation.NonNull
  public final android.widget.TextView bookingDate;

  @androidx.annotation.NonNull
  public final android.widget.Button bookingEtiket;

  @androidx.annotation.NonNull
  public final android.widget.TextView bookingLabel;

  @androidx.annotation.NonNull
  public final android.widget.TextView bookingLabelVoucher;

  /**
   * The paid, report and unpaid panels are three separate required ids that the binding holds at
   * once; nothing here chooses which of them is visible, that is left to whoever uses the fields.
   */
  @androidx.annotation.NonNull
  public final android.widget.LinearLayout bookingPanelPaid;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout bookingPanelReport;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout bookingPanelUnpaid;

  @androidx.annotation.NonNull
  public final android.widget.Button bookingReport;

  @androidx.annotation.NonNull
  public final android.widget.Button bookingSave;

  @androidx.annotation.NonNull
  public final android.widget.Button bookingSeatChange;

  /**
   * Declared as the DCStepper type, so the layout must place a DCStepper or subclass at this id. A
   * different widget class there passes the null check in bind but fails with a ClassCastException
   * when the lookup result is assigned.
   */
  @androidx.annotation.NonNull
  public final com.bm.sc.bebasbayar.ui.widget.DCStepper bookingStepper;

  @androidx.annotation.NonNull
  public final android.widget.Button btnPay;

  @androidx.annotation.NonNull
  public final android.widget.Button btnTrainVoucher;

  /**
   * RippleView from the andexert library; like the other non-framework widget types here, its
   * class has to be loadable when the layout inflates, or inflation fails before bind is reached.
   */
  @androidx.annotation.NonNull
  public final com.library.andexert.RippleView btnVoucherContainer;

  @androidx.annotation.NonNull
  public final android.widget.TextView cashbackPrice;

  @androidx.annotation.NonNull
  public final android.widget.TextView crtTrainClass;

  @androidx.annotation.NonNull
  public final android.widget.ImageView crtTrainIcon;

  @androidx.annotation.NonNull
  public final android.widget.TextView crtTrainName;

  /**
   * Typed as plain View, so any widget class at this id satisfies bind; only View methods such as
   * setVisibility are reachable without a cast.
   */
  @androidx.annotation.NonNull
  public final android.view.View dividerPriceTotalAfterVoucher;

  @androidx.annotation.NonNull
  public final android.view.View dividerPriceVoucher;

  @androidx.annotation.NonNull
  public final android.widget.ImageView imgDeposit;

  @androidx.annotation.NonNull
  public final android.widget.TextView labelDeposit;

  @androidx.annotation.NonNull
  public final android.widget.TextView labelPriceAdult;

  @androidx.annotation.NonNull
  public final android.widget.TextView labelPriceInfant;

  /**
   * The layout, divider and price fields for the voucher and after-voucher rows are all required
   * even if a screen hides them, because bind rejects the tree when any one id is absent.
   */
  @androidx.annotation.NonNull
  public final android.widget.RelativeLayout layoutDeposit;

  @androidx.annotation.NonNull
  public final android.widget.RelativeLayout layoutPriceInfant;

  @androidx.annotation.NonNull
  public final android.widget.RelativeLayout layoutPriceTotalAfterVoucher;

  @androidx.annotation.NonNull
  public final android.widget.RelativeLayout layoutPriceVoucher;

  @androidx.annotation.NonNull
  public final android.widget.TextView priceAdmin;

  @androidx.annotation.NonNull
  public final android.widget.TextView priceAdult;

  @androidx.annotation.NonNull
  public final android.widget.TextView priceBaby;

  @androidx.annotation.NonNull
  public final android.widget.TextView priceDiskonChannel;

  @androidx.annotation.NonNull
  public final android.widget.TextView priceTotal;

  @androidx.annotation.NonNull
  public final android.widget.TextView priceTotalAfterVoucher;

  @androidx.annotation.NonNull
  public final android.widget.TextView priceVoucher;

  /**
   * BabushkaText is a custom widget type used by four of the tf fields, while tfDuration is a
   * plain TextView. Changing a widget class in the layout means changing the matching declared
   * type both here and in bind.
   */
  @androidx.annotation.NonNull
  public final com.bm.sc.bebasbayar.ui.widget.BabushkaText tfArvTime;

  @androidx.annotation.NonNull
  public final com.bm.sc.bebasbayar.ui.widget.BabushkaText tfDepTime;

  @androidx.annotation.NonNull
  public final com.bm.sc.bebasbayar.ui.widget.BabushkaText tfDes;

  @androidx.annotation.NonNull
  public final android.widget.TextView tfDuration;

  @androidx.annotation.NonNull
  public final com.bm.sc.bebasbayar.ui.widget.BabushkaText tfOrg;

  /**
   * TimelineView from the timelineview library; timelineEnd and timelineStart are separate ids,
   * each checked on its own in bind.
   */
  @androidx.annotation.NonNull
  public final com.github.vipulasri.timelineview.TimelineView timelineEnd;

  @androidx.annotation.NonNull
  public final com.github.vipulasri.timelineview.TimelineView timelineStart;

  /**
   * Last in both declaration order and the lookup order of bind, so if several ids are absent this
   * one is only reported when all earlier ones were found.
   */
  @androidx.annotation.NonNull
  public final android.widget.LinearLayout trainPassengerPanel;

  /**
   * Takes the root followed by every child in the same order bind passes them. Adjacent parameters
   * often share a type, such as bookingCode and bookingDate both being TextView, so the compiler
   * cannot catch two swapped arguments. Any edit to the field list must keep this signature and
   * the call in bind in step.
   */
  public ActivityBookingKereta2Binding(@androidx.annotation.NonNull android.widget.LinearLayout rootLayout,
      @androidx.annotation.NonNull android.widget.Button bookingCancel,
      @androidx.annotation.NonNull android.widget.TextView bookingCode,
      @androidx.annotation.NonNull android.widget.TextView bookingDate,
      @androidx.annotation.NonNull android.widget.Button bookingEtiket,
      @androidx.annotation.NonNull android.widget.TextView bookingLabel,
      @androidx.annotation.NonNull android.widget.TextView bookingLabelVoucher,
      @androidx.annotation.NonNull android.widget.LinearLayout bookingPanelPaid,
      @androidx.annotation.NonNull android.widget.LinearLayout bookingPanelReport,
      @androidx.annotation.NonNull android.widget.LinearLayout bookingPanelUnpaid,
      @androidx.annotation.NonNull android.widget.Button bookingReport,
      @androidx.annotation.NonNull android.widget.Button bookingSave,
      @androidx.annotation.NonNull android.widget.Button bookingSeatChange,
      @androidx.annotation.NonNull com.bm.sc.bebasbayar.ui.widget.DCStepper bookingStepper,
      @androidx.annotation.NonNull android.widget.Button btnPay,
      @androidx.annotation.NonNull android.widget.Button btnTrainVoucher,
      @androidx.annotation.NonNull com.library.andexert.RippleView btnVoucherContainer,
      @androidx.annotation.NonNull android.widget.TextView cashbackPrice,
      @androidx.annotation.NonNull android.widget.TextView crtTrainClass,
      @androidx.annotation.NonNull android.widget.ImageView crtTrainIcon,
      @androidx.annotation.NonNull android.widget.TextView crtTrainName,
      @androidx.annotation.NonNull android.view.View dividerPriceTotalAfterVoucher,
      @androidx.annotation.NonNull android.view.View dividerPriceVoucher,
      @androidx.annotation.NonNull android.widget.ImageView imgDeposit,
      @androidx.annotation.NonNull android.widget.TextView labelDeposit,
      @androidx.annotation.NonNull android.widget.TextView labelPriceAdult,
      @androidx.annotation.NonNull android.widget.TextView labelPriceInfant,
      @androidx.annotation.NonNull android.widget.RelativeLayout layoutDeposit,
      @androidx.annotation.NonNull android.widget.RelativeLayout layoutPriceInfant,
      @androidx.annotation.NonNull android.widget.RelativeLayout layoutPriceTotalAfterVoucher,
      @androidx.annotation.NonNull android.widget.RelativeLayout layoutPriceVoucher,
      @androidx.annotation.NonNull android.widget.TextView priceAdmin,
      @androidx.annotation.NonNull android.widget.TextView priceAdult,
      @androidx.annotation.NonNull android.widget.TextView priceBaby,
      @androidx.annotation.NonNull android.widget.TextView priceDiskonChannel,
      @androidx.annotation.NonNull android.widget.TextView priceTotal,
      @androidx.annotation.NonNull android.widget.TextView priceTotalAfterVoucher,
      @androidx.annotation.NonNull android.widget.TextView priceVoucher,
      @androidx.annotation.NonNull com.bm.sc.bebasbayar.ui.widget.BabushkaText tfArvTime,
      @androidx.annotation.NonNull com.bm.sc.bebasbayar.ui.widget.BabushkaText tfDepTime,
      @androidx.annotation.NonNull com.bm.sc.bebasbayar.ui.widget.BabushkaText tfDes,
      @androidx.annotation.NonNull android.widget.TextView tfDuration,
      @androidx.annotation.NonNull com.bm.sc.bebasbayar.ui.widget.BabushkaText tfOrg,
      @androidx.annotation.NonNull com.github.vipulasri.timelineview.TimelineView timelineEnd,
      @androidx.annotation.NonNull com.github.vipulasri.timelineview.TimelineView timelineStart,
      @androidx.annotation.NonNull android.widget.LinearLayout trainPassengerPanel) {
    // Plain assignments with no checks, so the non-null and type guarantees come only from bind;
    // calling this constructor directly with null arguments would break the @NonNull promise on
    // the fields.
    this.rootLayout = rootLayout;
    this.bookingCancel = bookingCancel;
    this.bookingCode = bookingCode;
    this.bookingDate = bookingDate;
    this.bookingEtiket = bookingEtiket;
    this.bookingLabel = bookingLabel;
    this.bookingLabelVoucher = bookingLabelVoucher;
    this.bookingPanelPaid = bookingPanelPaid;
    this.bookingPanelReport = bookingPanelReport;
    this.bookingPanelUnpaid = bookingPanelUnpaid;
    this.bookingReport = bookingReport;
    this.bookingSave = bookingSave;
    this.bookingSeatChange = bookingSeatChange;
    this.bookingStepper = bookingStepper;
    this.btnPay = btnPay;
    this.btnTrainVoucher = btnTrainVoucher;
    this.btnVoucherContainer = btnVoucherContainer;
    this.cashbackPrice = cashbackPrice;
    this.crtTrainClass = crtTrainClass;
    this.crtTrainIcon = crtTrainIcon;
    this.crtTrainName = crtTrainName;
    this.dividerPriceTotalAfterVoucher = dividerPriceTotalAfterVoucher;
    this.dividerPriceVoucher = dividerPriceVoucher;
    this.imgDeposit = imgDeposit;
    this.labelDeposit = labelDeposit;
    this.labelPriceAdult = labelPriceAdult;
    this.labelPriceInfant = labelPriceInfant;
    this.layoutDeposit = layoutDeposit;
    this.layoutPriceInfant = layoutPriceInfant;
    this.layoutPriceTotalAfterVoucher = layoutPriceTotalAfterVoucher;
    this.layoutPriceVoucher = layoutPriceVoucher;
    this.priceAdmin = priceAdmin;
    this.priceAdult = priceAdult;
    this.priceBaby = priceBaby;
    this.priceDiskonChannel = priceDiskonChannel;
    this.priceTotal = priceTotal;
    this.priceTotalAfterVoucher = priceTotalAfterVoucher;
    this.priceVoucher = priceVoucher;
    this.tfArvTime = tfArvTime;
    this.tfDepTime = tfDepTime;
    this.tfDes = tfDes;
    this.tfDuration = tfDuration;
    this.tfOrg = tfOrg;
    this.timelineEnd = timelineEnd;
    this.timelineStart = timelineStart;
    this.trainPassengerPanel = trainPassengerPanel;
  }

  /**
   * Returns the stored field itself on every call, so listeners or layout changes applied to the
   * result affect the live tree held by this binding.
   */
  @Override
  @androidx.annotation.NonNull
  public android.widget.LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * Shortcut for inflating without a parent. With no parent, the inflater has no container type to
   * build LayoutParams from, so the root's layout_ attributes from XML are not turned into
   * LayoutParams at inflation time.
   */
  @androidx.annotation.NonNull
  public static ActivityBookingKereta2Binding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call below throws a NullPointerException.
   */
  @androidx.annotation.NonNull
  public static ActivityBookingKereta2Binding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Always passes false as the attach flag, even when the caller asked to attach, because
    // LayoutInflater.inflate returns the parent rather than the new view when it attaches, and
    // bind needs the new root. Passing parent still lets the inflater create LayoutParams of the
    // parent's type from the root's layout_ attributes.
    android.view.View root = inflater.inflate(R.layout.activity_booking_kereta2, parent, false);
    // Attaching is done by hand, so the returned binding wraps the inflated root whether or not it
    // was added. For example, with a FrameLayout parent and true, the root is appended as that
    // parent's last child and is still what getRoot returns.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so when an id is missing the exception is thrown with the root
    // already attached to parent.
    return bind(root);
  }

  /**
   * Resolves every required child under rootView and builds the binding, or throws naming the
   * first id that was not found. rootView is cast to LinearLayout only at the end, so a root of
   * another type passes all lookups yet fails with a ClassCastException at construction.
   */
  @androidx.annotation.NonNull
  public static ActivityBookingKereta2Binding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // Holds the id currently being looked up. It is assigned before each lookup so that, after a
    // break, it still names the child that failed, which the code after the block turns into the
    // error message.
    int id;
    // Labeled block used as a single exit for every failed lookup: each null result breaks out to
    // the shared throw below, while full success returns from inside. Reaching the statement after
    // the block therefore always means some id was missing.
    missingId: {
      id = R.id.booking_cancel;
      // ViewBindings.findChildViewById searches the views under rootView, and its generic result
      // is assigned straight to the declared widget type, which is where a type mismatch would
      // surface.
      android.widget.Button bookingCancel = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in a fixed order and stop at the first null. If both booking_cancel and
      // booking_code were absent, only booking_cancel would be reported, and later ids are never
      // searched in that case.
      if (bookingCancel == null) {
        break missingId;
      }

      id = R.id.booking_code;
      android.widget.TextView bookingCode = ViewBindings.findChildViewById(rootView, id);
      if (bookingCode == null) {
        break missingId;
      }

      id = R.id.booking_date;
      android.widget.TextView bookingDate = ViewBindings.findChildViewById(rootView, id);
      if (bookingDate == null) {
        break missingId;
      }

      id = R.id.booking_etiket;
      android.widget.Button bookingEtiket = ViewBindings.findChildViewById(rootView, id);
      if (bookingEtiket == null) {
        break missingId;
      }

      id = R.id.booking_label;
      android.widget.TextView bookingLabel = ViewBindings.findChildViewById(rootView, id);
      if (bookingLabel == null) {
        break missingId;
      }

      id = R.id.booking_label_voucher;
      android.widget.TextView bookingLabelVoucher = ViewBindings.findChildViewById(rootView, id);
      if (bookingLabelVoucher == null) {
        break missingId;
      }

      id = R.id.booking_panel_paid;
      android.widget.LinearLayout bookingPanelPaid = ViewBindings.findChildViewById(rootView, id);
      if (bookingPanelPaid == null) {
        break missingId;
      }

      id = R.id.booking_panel_report;
      android.widget.LinearLayout bookingPanelReport = ViewBindings.findChildViewById(rootView, id);
      if (bookingPanelReport == null) {
        break missingId;
      }

      id = R.id.booking_panel_unpaid;
      android.widget.LinearLayout bookingPanelUnpaid = ViewBindings.findChildViewById(rootView, id);
      if (bookingPanelUnpaid == null) {
        break missingId;
      }

      id = R.id.booking_report;
      android.widget.Button bookingReport = ViewBindings.findChildViewById(rootView, id);
      if (bookingReport == null) {
        break missingId;
      }

      id = R.id.booking_save;
      android.widget.Button bookingSave = ViewBindings.findChildViewById(rootView, id);
      if (bookingSave == null) {
        break missingId;
      }

      id = R.id.booking_seat_change;
      android.widget.Button bookingSeatChange = ViewBindings.findChildViewById(rootView, id);
      if (bookingSeatChange == null) {
        break missingId;
      }

      id = R.id.booking_stepper;
      com.bm.sc.bebasbayar.ui.widget.DCStepper bookingStepper = ViewBindings.findChildViewById(rootView, id);
      if (bookingStepper == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      android.widget.Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.btn_train_voucher;
      android.widget.Button btnTrainVoucher = ViewBindings.findChildViewById(rootView, id);
      if (btnTrainVoucher == null) {
        break missingId;
      }

      id = R.id.btn_voucher_container;
      com.library.andexert.RippleView btnVoucherContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnVoucherContainer == null) {
        break missingId;
      }

      id = R.id.cashback_price;
      android.widget.TextView cashbackPrice = ViewBindings.findChildViewById(rootView, id);
      if (cashbackPrice == null) {
        break missingId;
      }

      id = R.id.crt_train_class;
      android.widget.TextView crtTrainClass = ViewBindings.findChildViewById(rootView, id);
      if (crtTrainClass == null) {
        break missingId;
      }

      id = R.id.crt_train_icon;
      android.widget.ImageView crtTrainIcon = ViewBindings.findChildViewById(rootView, id);
      if (crtTrainIcon == null) {
        break missingId;
      }

      id = R.id.crt_train_name;
      android.widget.TextView crtTrainName = ViewBindings.findChildViewById(rootView, id);
      if (crtTrainName == null) {
        break missingId;
      }

      id = R.id.divider_price_total_after_voucher;
      android.view.View dividerPriceTotalAfterVoucher = ViewBindings.findChildViewById(rootView, id);
      if (dividerPriceTotalAfterVoucher == null) {
        break missingId;
      }

      id = R.id.divider_price_voucher;
      android.view.View dividerPriceVoucher = ViewBindings.findChildViewById(rootView, id);
      if (dividerPriceVoucher == null) {
        break missingId;
      }

      id = R.id.img_deposit;
      android.widget.ImageView imgDeposit = ViewBindings.findChildViewById(rootView, id);
      if (imgDeposit == null) {
        break missingId;
      }

      id = R.id.label_deposit;
      android.widget.TextView labelDeposit = ViewBindings.findChildViewById(rootView, id);
      if (labelDeposit == null) {
        break missingId;
      }

      id = R.id.label_price_adult;
      android.widget.TextView labelPriceAdult = ViewBindings.findChildViewById(rootView, id);
      if (labelPriceAdult == null) {
        break missingId;
      }

      id = R.id.label_price_infant;
      android.widget.TextView labelPriceInfant = ViewBindings.findChildViewById(rootView, id);
      if (labelPriceInfant == null) {
        break missingId;
      }

      id = R.id.layout_deposit;
      android.widget.RelativeLayout layoutDeposit = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeposit == null) {
        break missingId;
      }

      id = R.id.layout_price_infant;
      android.widget.RelativeLayout layoutPriceInfant = ViewBindings.findChildViewById(rootView, id);
      if (layoutPriceInfant == null) {
        break missingId;
      }

      id = R.id.layout_price_total_after_voucher;
      android.widget.RelativeLayout layoutPriceTotalAfterVoucher = ViewBindings.findChildViewById(rootView, id);
      if (layoutPriceTotalAfterVoucher == null) {
        break missingId;
      }

      id = R.id.layout_price_voucher;
      android.widget.RelativeLayout layoutPriceVoucher = ViewBindings.findChildViewById(rootView, id);
      if (layoutPriceVoucher == null) {
        break missingId;
      }

      id = R.id.price_admin;
      android.widget.TextView priceAdmin = ViewBindings.findChildViewById(rootView, id);
      if (priceAdmin == null) {
        break missingId;
      }

      id = R.id.price_adult;
      android.widget.TextView priceAdult = ViewBindings.findChildViewById(rootView, id);
      if (priceAdult == null) {
        break missingId;
      }

      id = R.id.price_baby;
      android.widget.TextView priceBaby = ViewBindings.findChildViewById(rootView, id);
      if (priceBaby == null) {
        break missingId;
      }

      id = R.id.price_diskon_channel;
      android.widget.TextView priceDiskonChannel = ViewBindings.findChildViewById(rootView, id);
      if (priceDiskonChannel == null) {
        break missingId;
      }

      id = R.id.price_total;
      android.widget.TextView priceTotal = ViewBindings.findChildViewById(rootView, id);
      if (priceTotal == null) {
        break missingId;
      }

      id = R.id.price_total_after_voucher;
      android.widget.TextView priceTotalAfterVoucher = ViewBindings.findChildViewById(rootView, id);
      if (priceTotalAfterVoucher == null) {
        break missingId;
      }

      id = R.id.price_voucher;
      android.widget.TextView priceVoucher = ViewBindings.findChildViewById(rootView, id);
      if (priceVoucher == null) {
        break missingId;
      }

      id = R.id.tf_arv_time;
      com.bm.sc.bebasbayar.ui.widget.BabushkaText tfArvTime = ViewBindings.findChildViewById(rootView, id);
      if (tfArvTime == null) {
        break missingId;
      }

      id = R.id.tf_dep_time;
      com.bm.sc.bebasbayar.ui.widget.BabushkaText tfDepTime = ViewBindings.findChildViewById(rootView, id);
      if (tfDepTime == null) {
        break missingId;
      }

      id = R.id.tf_des;
      com.bm.sc.bebasbayar.ui.widget.BabushkaText tfDes = ViewBindings.findChildViewById(rootView, id);
      if (tfDes == null) {
        break missingId;
      }

      id = R.id.tf_duration;
      android.widget.TextView tfDuration = ViewBindings.findChildViewById(rootView, id);
      if (tfDuration == null) {
        break missingId;
      }

      id = R.id.tf_org;
      com.bm.sc.bebasbayar.ui.widget.BabushkaText tfOrg = ViewBindings.findChildViewById(rootView, id);
      if (tfOrg == null) {
        break missingId;
      }

      id = R.id.timeline_end;
      com.github.vipulasri.timelineview.TimelineView timelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (timelineEnd == null) {
        break missingId;
      }

      id = R.id.timeline_start;
      com.github.vipulasri.timelineview.TimelineView timelineStart = ViewBindings.findChildViewById(rootView, id);
      if (timelineStart == null) {
        break missingId;
      }

      // Final lookup; only when it succeeds are all forty-five locals non-null, which is what the
      // constructor call below relies on.
      id = R.id.train_passenger_panel;
      android.widget.LinearLayout trainPassengerPanel = ViewBindings.findChildViewById(rootView, id);
      if (trainPassengerPanel == null) {
        break missingId;
      }

      // rootView is cast only here, after every child was found, and the locals are passed in
      // constructor order; this return is the only successful exit from bind.
      return new ActivityBookingKereta2Binding((android.widget.LinearLayout) rootView,
          bookingCancel, bookingCode, bookingDate, bookingEtiket, bookingLabel,
          bookingLabelVoucher, bookingPanelPaid, bookingPanelReport, bookingPanelUnpaid,
          bookingReport, bookingSave, bookingSeatChange, bookingStepper, btnPay,
          btnTrainVoucher, btnVoucherContainer, cashbackPrice, crtTrainClass, crtTrainIcon,
          crtTrainName, dividerPriceTotalAfterVoucher, dividerPriceVoucher, imgDeposit,
          labelDeposit, labelPriceAdult, labelPriceInfant, layoutDeposit, layoutPriceInfant,
          layoutPriceTotalAfterVoucher, layoutPriceVoucher, priceAdmin, priceAdult, priceBaby,
          priceDiskonChannel, priceTotal, priceTotalAfterVoucher, priceVoucher, tfArvTime,
          tfDepTime, tfDes, tfDuration, tfOrg, timelineEnd, timelineStart, trainPassengerPanel);
    }
    // Reached only by a break out of missingId. getResourceName turns the failing id number into
    // its full resource name, so the message names the layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than a custom type, so callers that want to handle a
    // layout mismatch must catch that. For a layout lacking tf_org, for example, the message ends
    // with the resource name of that id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
