// Stand-in for CarouselView, which is not served here: only the members this app calls.
package com.synnapps.carouselview;

import android.widget.ImageView;

public interface ImageListener {
    void setImageForPosition(int position, ImageView imageView);
}
