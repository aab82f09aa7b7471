/*
 * Image view whose every constructor chains to the three-argument form. That form attaches a zoom
 * attacher to the view once the ImageView superclass has finished constructing.
 */
package com.bm.sc.util.zoomimageview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView with a ZoomInImageViewAttacher attached to it.
 */
@SuppressLint("AppCompatCustomView")
public class ZoomInImageView extends ImageView {

    public final ZoomInImageViewAttacher attacher;

    public ZoomInImageView(Context context) {
        this(context, null);
    }

    public ZoomInImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZoomInImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The attacher is created after super() so it receives a fully built view.
        attacher = new ZoomInImageViewAttacher(this);
    }
}
