// Stand-in for CarouselView, which is not served here: only the members this app calls.
package com.synnapps.carouselview;

public interface ImageClickListener {
    void onClick(int position);
}
