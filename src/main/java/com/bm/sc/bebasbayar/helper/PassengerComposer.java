/*
 * Builds the TextViews that stand for adult, child and infant passengers in a ticket form, plus
 * thin divider views placed between them. The constructor reads colors and dimensions from the
 * activity's resources once, and every later build call reuses them. buildPassengerView gives all
 * passengers the same look: a round lettered badge on the left, a tinted scaled icon on the right
 * and a numbered label. composeAdult and composeBabyChild call it with their own letter, string
 * and color, then attach id-keyed tags (position, passenger class and, for adults, a Bundle) so
 * later code can read back which passenger a view represents.
 */
package com.bm.sc.bebasbayar.helper;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.StringRes;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.ui.widget.TextDrawable;
import com.bm.sc.util.android.ViewTagger;

import java.util.Objects;

public class PassengerComposer {

    /**
     * These values are stored under R.id.ticketing_passenger_class, so code reading a view's tags
     * can tell the passenger kind.
     */
    public static final String CHILD_SUFFIX = "CHD";
    public static final String INFANT_SUFFIX = "INF";
    public static final String ADULT_SUFFIX = "ADT";

    /**
     * Serves both as the Context for every new view and for resource lookups, and is held for the
     * composer's whole lifetime.
     */
    public final Activity activity;

    public final int adultColor, childColor, infantColor, headingColor;
    public final int textViewHeight;
    public final int iconWidth;
    public final int iconHeight;
    public final int padding, xlargePadding, halfPadding;
    public final LinearLayout.LayoutParams matchWrapLayoutParams;

    public PassengerComposer(Activity activity) {
        this.activity = activity;

        Resources resources = activity.getResources();
        adultColor = ResourcesCompat.getColor(resources, R.color.colorPlaneTicketAdult, null);
        childColor = ResourcesCompat.getColor(resources, R.color.colorPlaneTicketChild, null);
        infantColor = ResourcesCompat.getColor(resources, R.color.colorPlaneTicketInfant, null);

        headingColor = ResourcesCompat.getColor(resources, R.color.colorHeading, null);

        // getDimension returns pixels as a float, and the cast truncates, so 47.9px becomes 47.
        textViewHeight = (int) resources.getDimension(R.dimen.bb_defaultTextViewHeight);
        iconWidth = (int) resources.getDimension(R.dimen.bb_icon_tiny);
        // Width and height read the same dimension, so the round badge is drawn in a square box.
        iconHeight = (int) resources.getDimension(R.dimen.bb_icon_tiny);

        padding = (int) resources.getDimension(R.dimen.bb_padding);
        xlargePadding = (int) resources.getDimension(R.dimen.bb_xlarge_padding);
        halfPadding = (int) resources.getDimension(R.dimen.bb_half_padding);

        // A single LayoutParams instance is shared by every view that composeAdult and
        // composeBabyChild return.
        matchWrapLayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
    }

    /**
     * Returns a view with no layout params or tags, which callers set themselves. position is
     * zero-based but displayed one-based.
     */
    public final TextView buildPassengerView(int position, String postFix, @StringRes int resId, @ColorInt int color) {
        Drawable icDelete = AppCompatResources.getDrawable(activity, R.drawable.ic_add_circle_outline_black_36dp);
        // requireNonNull throws if the drawable is missing, and the cast throws ClassCastException
        // unless the resource yields a BitmapDrawable.
        Bitmap bitmapIcon = ((BitmapDrawable) Objects.requireNonNull(icDelete)).getBitmap();
        // The icon is rescaled to a fixed 50x50 pixels, whatever the screen density, without
        // filtering.
        icDelete = new BitmapDrawable(activity.getResources(), Bitmap.createScaledBitmap(bitmapIcon, 50, 50, false));
        // SRC_ATOP keeps the icon's alpha and paints its visible pixels in the primary color.
        icDelete.setColorFilter(ResourcesCompat.getColor(activity.getResources(), R.color.colorPrimary, null), PorterDuff.Mode.SRC_ATOP);

        // The badge text is the letter plus the one-based number, so postFix "D" at position 0
        // gives "D1".
        TextDrawable iconDrawable = TextDrawable.builder()
                .beginConfig().width(iconWidth).height(iconHeight).endConfig()
                .buildRound(postFix + "" + (position + 1), color);

        // Wrapping the activity in a ContextThemeWrapper applies the form_input style's theme
        // attributes to this view.
        AppCompatTextView childTextView = new AppCompatTextView(new ContextThemeWrapper(activity, R.style.form_input));
        childTextView.setAllCaps(false);
        // The one-based number is passed as a format argument to the string resource and also
        // appended after a space, so position 2 gives the formatted string followed by " 3".
        childTextView.setText(activity.getString(resId, position + 1) + " " + (position + 1));
        childTextView.setGravity(Gravity.CENTER_VERTICAL);
        // Bottom padding uses the larger xlargePadding, while the other three sides use padding.
        childTextView.setPadding(padding, padding, padding, xlargePadding);
        childTextView.setMinHeight(textViewHeight);
        childTextView.setFocusable(false);
        // The single-argument setTextSize is in sp units.
        childTextView.setTextSize(13);
        childTextView.setCompoundDrawablePadding(halfPadding);
        // The badge goes on the left and the tinted icon on the right, and each keeps its own
        // intrinsic size.
        childTextView.setCompoundDrawablesWithIntrinsicBounds(iconDrawable, null, icDelete, null);
        childTextView.setTextColor(headingColor);
        return childTextView;
    }

    /**
     * seatCode and marks are stored together only when both are non-null; otherwise the data tag
     * is an empty Bundle rather than null. All caps is switched on here, overriding the false set
     * in buildPassengerView.
     */
    public TextView composeAdult(int position, String seatCode, boolean[] marks) {
        TextView adultTextView = buildPassengerView(position, "D", R.string.plane_ticket_adult, adultColor);
        adultTextView.setLayoutParams(matchWrapLayoutParams);
        adultTextView.setAllCaps(true);

        Bundle bundle = new Bundle();
        if (seatCode != null && marks != null) {
            bundle.putBooleanArray(seatCode, marks);
        }

        // The tags are keyed by resource ids so that several values can sit on one view.
        ViewTagger.setTag(adultTextView, R.id.ticketing_passenger_position, position);
        ViewTagger.setTag(adultTextView, R.id.ticketing_passenger_data, bundle);
        ViewTagger.setTag(adultTextView, R.id.ticketing_passenger_class, ADULT_SUFFIX);

        return adultTextView;
    }

    /**
     * isChild picks letter, string, color and class tag as one set: true gives the child values
     * with CHILD_SUFFIX, false gives the infant values with INFANT_SUFFIX. Unlike adults, no data
     * Bundle tag is attached.
     */
    public TextView composeBabyChild(int position, boolean isChild) {
        TextView babyChildTextView = buildPassengerView(
                position,
                isChild ? "A" : "B",
                isChild ? R.string.plane_ticket_child : R.string.plane_ticket_baby,
                isChild ? childColor : infantColor
        );

        babyChildTextView.setLayoutParams(matchWrapLayoutParams);
        babyChildTextView.setAllCaps(true);

        ViewTagger.setTag(babyChildTextView, R.id.ticketing_passenger_position, position);
        ViewTagger.setTag(babyChildTextView, R.id.ticketing_passenger_class, isChild ? CHILD_SUFFIX : INFANT_SUFFIX);

        return babyChildTextView;
    }

    /**
     * Each divider gets its own LayoutParams, with a height taken from the divider thickness
     * dimension.
     */
    public View composeDivider() {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (int) activity.getResources().getDimension(R.dimen.bb_divider_thickness)
        );
        // setMargins takes raw pixels, so 16 and 8 do not scale with screen density.
        lp.setMargins(16, 8, 16, 8);
        View divider = new View(activity);
        divider.setLayoutParams(lp);
        divider.setBackgroundResource(R.color.colorDivider);
        return divider;
    }
}
