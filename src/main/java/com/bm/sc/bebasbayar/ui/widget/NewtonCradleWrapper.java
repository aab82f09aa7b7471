/*
 * Ties a library Newton's cradle loading animation to the view lifecycle. After XML inflation it
 * is recoloured and started, it starts again when attached to a window, and it stops before
 * detaching, so a view placed in a layout animates without any call from its owner.
 */
package com.bm.sc.bebasbayar.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.res.ResourcesCompat;

import com.bm.sc.bebasbayar.R;
import com.library.victor.loading.newton.NewtonCradleLoading;

public class NewtonCradleWrapper extends NewtonCradleLoading
{
    public NewtonCradleWrapper(Context context) {
        super(context);
    }

    public NewtonCradleWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewtonCradleWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.start();
    }

    @Override
    public void onDetachedFromWindow() {
        // Stopped before the parent's detach work, so the animation does not keep running for a
        // view that is no longer in a window.
        this.stop();
        super.onDetachedFromWindow();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        this.setLoadingColor(ResourcesCompat.getColor(this.getResources(), R.color.colorSecondary, null));
        this.setStrokeColor(ResourcesCompat.getColor(this.getResources(), R.color.colorSecondaryTranslucent, null));
        this.start();
    }
}
