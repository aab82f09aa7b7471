/*
 * Drives the first-run guided overlays built with the MaterialShowcaseView library.
 * transactionShowCase builds one highlighted step around a view supplied by a ShowcaseInterface
 * and styles it through createShowcaseConfig and styleShowcaseText. When the step is dismissed,
 * handleShowcaseDismiss may show a promotion and then notifies the target; a sequence that has
 * already fired skips straight to the promotion. A separate home tour is gated by a stored
 * timestamp in DataSession: disableHomeShowcase writes it, and isHomeShowcaseEnable reads it
 * before homeShowCase or homeShowCases launch HomeShowcaseActivity.
 */
package com.bm.sc.bebasbayar.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.iface.ShowcaseInterface;
import com.bm.sc.bebasbayar.setting.session.BaseSession;
import com.bm.sc.bebasbayar.setting.session.DataSession;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.bebasbayar.ui.activity.BottomNavigationActivity;
import com.bm.sc.bebasbayar.ui.activity.showcase.HomeShowcaseActivity;
import com.bm.sc.util.android.MetricUtil;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;
import uk.co.deanwild.materialshowcaseview.ShowcaseConfig;

public class ShowcaseHelper {

    public static final String TRANSACTION_SHOWCASE_ID = "bb-showcase-ubp-list-id";
    public static final String AIRPLANE_SCHEDULE_SHOWCASE = "bb-airplane-schedule";
    public static final String BELANJA_SHOWCASE = "bb-shpwcase-shopping";
    public static final String QR_PAYMENT_SHOWCASE = "qr-payment-showcase";
    public static final String TRAIN_CHANGE_SEAT_SHOWCASE = "bb-train-change-seat";

    /**
     * Each of the three text views is looked up by id and skipped when absent. All get the same
     * small size, converted from a pixel dimension to sp because setTextSize expects sp.
     */
    public static void styleShowcaseText(Context context, MaterialShowcaseView showcaseView, String txtTitle) {
        float textSize = MetricUtil.spFromPx(context, R.dimen.bb_text_size_small);
        TextView textView = showcaseView.findViewById(R.id.tv_content);
        if (textView != null) {
            textView.setTextSize(textSize);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) textView.getLayoutParams();
            // The existing params object is changed in place, and the cast requires the parent to
            // be a LinearLayout.
            params.setMargins(0, 0, 0, 8);
        }

        textView = showcaseView.findViewById(R.id.tv_title);
        if (textView != null) {
            textView.setTextSize(textSize);
        }

        textView = showcaseView.findViewById(R.id.tv_dismiss);
        if (textView != null) {
            textView.setTextSize(textSize);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) textView.getLayoutParams();
            params.setMargins(0, 8, 0, 0);
        }
    }

    public static ShowcaseConfig createShowcaseConfig(Activity activity) {
        Resources resources = activity.getResources();
        ShowcaseConfig config = new ShowcaseConfig();
        config.setDismissTextColor(ResourcesCompat.getColor(resources, R.color.colorButtonTextFlatLight, null));
        config.setMaskColor(ResourcesCompat.getColor(resources, R.color.colorLittleTransparent, null));
        config.setContentTextColor(ResourcesCompat.getColor(resources, R.color.colorHeadingInverse, null));
        // The overlay appears 500 milliseconds after the sequence starts.
        config.setDelay(500);
        return config;
    }

    /**
     * The promotion is shown only when the invoker is a BaseActivity. The target is always
     * notified, with TRANSACTION_SHOWCASE_ID as the id.
     */
    public static void handleShowcaseDismiss(ShowcaseInterface target, String screenName, MaterialShowcaseView view, int index) {
        if (target.getShowcaseInvoker() instanceof BaseActivity) {
            Affinity.showPromo(target.getShowcaseInvoker(), screenName);
        }
        target.onShowcaseDismiss(TRANSACTION_SHOWCASE_ID, view, index);
    }

    public static void disableHomeShowcase(Context context) {
        BaseSession dataSession = new DataSession(context);
        // The current time in milliseconds is stored, but isHomeShowcaseEnable only checks that
        // some non-empty value exists.
        dataSession.store("prop:temp:showcase:home:last:shown", String.valueOf(System.currentTimeMillis()));
    }

    public static void homeShowCase(BottomNavigationActivity activity) {
        if (isHomeShowcaseEnable(activity)) {
            Affinity.launch(activity, HomeShowcaseActivity.class);
            // Swaps the default activity transition for a fade in and out.
            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }

    public static void homeShowCases(Context context) {
        if (isHomeShowcaseEnable(context)) {
            Intent intent = new Intent(context, HomeShowcaseActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing HomeShowcaseActivity
            // instead of stacking a new one on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }
    }

    /**
     * A null context gives false. Otherwise the result is true unless a non-empty value is stored.
     */
    public static boolean isHomeShowcaseEnable(Context context) {
        if (context == null) {
            return false;
        }

        BaseSession dataSession = new DataSession(context);
        return dataSession.retrieve("prop:temp:showcase:home:last:shown") == null
                || dataSession.retrieve("prop:temp:showcase:home:last:shown").isEmpty();
    }

    public static boolean transactionShowCase(ShowcaseInterface target) {
        return transactionShowCase(target, false);
    }

    public static boolean transactionShowCase(ShowcaseInterface target, boolean useRectangleShape) {
        // The screen name is the invoker's simple class name, lowercased, with every "activity"
        // removed, so "MainActivity" becomes "main". An anonymous class has an empty simple name,
        // and in that case a BaseActivity supplies its public name instead.
        String screenName = target.getShowcaseInvoker().getClass().getSimpleName().toLowerCase().replaceAll("activity", "");
        if (target.getShowcaseInvoker() instanceof BaseActivity && screenName.isEmpty()) {
            screenName = ((BaseActivity) target.getShowcaseInvoker()).getPublicClassSimpleName();
        }

        ShowcaseConfig config = createShowcaseConfig(target.getShowcaseInvoker());
        // The sequence id is the key the library uses to remember that this sequence was shown,
        // which is what hasFired checks on later calls.
        MaterialShowcaseSequence sequence = new MaterialShowcaseSequence(target.getShowcaseInvoker(), TRANSACTION_SHOWCASE_ID);
        // If the sequence was already shown, the promotion is shown instead and false tells the
        // caller that no overlay started.
        if (sequence.hasFired()) {
            if (target.getShowcaseInvoker() instanceof BaseActivity) {
                Affinity.showPromo(target.getShowcaseInvoker(), screenName);
            }
            return false;
        }

        // Colors and delay are copied one by one from the config, and the cast narrows the config
        // delay to the int the builder takes.
        MaterialShowcaseView.Builder builder = new MaterialShowcaseView.Builder(target.getShowcaseInvoker())
                .setTarget(target.getViewForShowCase(TRANSACTION_SHOWCASE_ID, R.string.show_case_ubp_list_id))
                .setContentText(R.string.show_case_ubp_list_id)
                .setDismissText(R.string.btn_ok)
                .setDismissTextColor(config.getDismissTextColor())
                .setMaskColour(config.getMaskColor())
                .setContentTextColor(config.getContentTextColor())
                .setDelay((int) config.getDelay())
                .setDismissOnTouch(true);
        if (useRectangleShape) {
            builder.withRectangleShape();
        }
        // Styling must follow build so that the content, title and dismiss views exist to be
        // found.
        MaterialShowcaseView showcaseView = builder.build();

        styleShowcaseText(target.getShowcaseInvoker(), showcaseView, null);
        sequence.addSequenceItem(showcaseView);
        // The lambda needs an effectively final copy because screenName may be reassigned above.
        String finalScreenName = screenName;
        sequence.setOnItemDismissedListener(
                (itemView, position) -> handleShowcaseDismiss(target, finalScreenName, itemView, position)
        );

        sequence.start();
        return true;
    }
}
