// Stand-in for CarouselView, which is not served here: only the members this app calls.
package com.synnapps.carouselview;

import android.view.View;

public interface ViewListener {
    View setViewForPosition(int position);
}
