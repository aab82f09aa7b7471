package com.bm.sc.bebasbayar.helper;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class Anim {
    public static void slideUp(View view){
        view.setVisibility(View.VISIBLE);
        // Uses the current height. A view not yet laid out has height 0 and shows no movement.
        Animation animate = new TranslateAnimation(0,0,view.getHeight(),0);
        animate.setDuration(500);
        // Fill-after holds the end position. slideDown only moves the view down and never changes
        // its visibility.
        animate.setFillAfter(true);
        view.startAnimation(animate);
    }

    public static void slideDown(View view){
        Animation animate = new TranslateAnimation(0,0,0,view.getHeight());
        animate.setDuration(500);
        animate.setFillAfter(true);
        view.startAnimation(animate);
    }
}
