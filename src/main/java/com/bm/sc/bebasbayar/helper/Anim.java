/*
 * Slides a view vertically by its own height over 500 ms. slideUp makes the view visible and moves
 * it up from one height below into place. slideDown moves it down by its height and sets it to
 * GONE when the animation ends.
 */
package com.bm.sc.bebasbayar.helper;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class Anim {
    public static void slideUp(View view){
        view.setVisibility(View.VISIBLE);
        // getHeight() is 0 before the view is laid out, so on an unmeasured view the slide covers
        // no distance.
        Animation animate = new TranslateAnimation(0,0,view.getHeight(),0);
        animate.setDuration(500);
        // Fill-after holds the end position. slideDown moves the view down and then sets it to GONE.
        animate.setFillAfter(true);
        view.startAnimation(animate);
    }

    public static void slideDown(final View view){
        Animation animate = new TranslateAnimation(0,0,0,view.getHeight());
        animate.setDuration(500);
        animate.setFillAfter(true);
        animate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // GONE also takes the view out of layout, so its siblings reflow once the slide
                // finishes.
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(animate);
    }
}
