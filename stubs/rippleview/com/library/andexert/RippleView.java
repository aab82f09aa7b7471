// Stand-in for RippleView (renamed copy under com.library.andexert), which is not served here: only the members this app calls.
package com.library.andexert;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

/** A RelativeLayout that is clickable; clicks reach the listener set with setOnClickListener and, as the widget does for
 *  a row of a list (it takes the row's touch, so the list sees none), its AdapterView's OnItemClickListener. */
public class RippleView extends RelativeLayout {
    public RippleView(Context context) {
        this(context, null);
    }

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (getParent() instanceof AdapterView && ((AdapterView<?>) getParent()).getOnItemClickListener() != null) {
            AdapterView<?> list = (AdapterView<?>) getParent();
            int position = list.getPositionForView(this);
            list.getOnItemClickListener().onItemClick(list, this, position, list.getItemIdAtPosition(position));
            return true;
        }
        return handled;
    }
}
