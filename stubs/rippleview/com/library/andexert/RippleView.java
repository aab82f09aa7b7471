// Stand-in for RippleView (renamed copy under com.library.andexert), which is not served here: only the members this app calls.
package com.library.andexert;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** A RelativeLayout that is clickable; clicks reach the listener set with setOnClickListener. */
public class RippleView extends RelativeLayout {
    public RippleView(Context context) {
        this(context, null);
    }

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }
}
