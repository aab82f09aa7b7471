/*
 * Callbacks that a showcase host implements: it supplies the Activity, returns the View for a
 * label and string resource, and handles dismissal with a state code.
 */
package com.bm.sc.bebasbayar.iface;

import android.app.Activity;
import android.view.View;

import androidx.annotation.StringRes;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

public interface ShowcaseInterface {
    Activity getShowcaseInvoker();

    View getViewForShowCase(String label, @StringRes int redId);

    void onShowcaseDismiss(String label, MaterialShowcaseView view, int state);
}
