package com.bm.sc.util.android;

import android.animation.Animator;

import java.util.Arrays;

public class AnimatorUtil {

    /**
     * The given animators followed by the extra ones, in one new array.
     */
    public static Animator[] concatAnimators(Animator[] animators, Animator... more) {
        Animator[] all = Arrays.copyOf(animators, animators.length + more.length);
        System.arraycopy(more, 0, all, animators.length, more.length);
        return all;
    }
}
