/*
 * Glide target for the downloaded splash image: on success it shows the bitmap in place of the
 * default content, continues the startup chain through loadRemoteConfig and saves the bitmap to
 * the activity's splashBackgroundFile so later launches read it from disk. On failure it shows the
 * default content and continues the same way.
 */
package com.bm.sc.bebasbayar.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bm.sc.util.android.Imagery;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class SplashBitmapTarget extends SimpleTarget<Bitmap> {

    /**
     * Held strongly, so the activity stays reachable until Glide delivers a result.
     */
    private final SplashActivity splashActivity;

    public SplashBitmapTarget(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        showBitmap(resource, transition);
    }

    public void showBitmap(Bitmap resource, Transition<? super Bitmap> transition) {

        SplashActivity.getSplashImage(splashActivity).setImageBitmap(resource);
        SplashActivity.getSplashImage(splashActivity).setVisibility(View.VISIBLE);
        SplashActivity.getSplashContent(splashActivity).setVisibility(View.GONE);
        SplashActivity.startRemoteConfigLoad(splashActivity);
        //store
        new Imagery.saveImg(splashActivity.splashBackgroundFile, null).execute(resource);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        SplashActivity.getSplashImage(splashActivity).setVisibility(View.GONE);
        SplashActivity.getSplashContent(splashActivity).setVisibility(View.VISIBLE);
        SplashActivity.startRemoteConfigLoad(splashActivity);

    }
}
