// Stand-in for MaterialIntroView-v2, which is not served here: only the members this app calls.
package com.codertainment.materialintro;

import android.view.View;
import com.codertainment.materialintro.shape.FocusGravity;
import com.codertainment.materialintro.shape.ShapeType;
import com.codertainment.materialintro.view.MaterialIntroView;

/** The settings of one intro of a sequence; applyTo() copies them onto a MaterialIntroView. */
public class MaterialIntroConfiguration {
    private boolean showOnlyOnce = true;
    private View infoCustomView;
    private Integer infoCardBackgroundColor;
    private Integer maskColor;
    private int gravityInfoCardview = -1;
    private boolean infoEnabled = true;
    private boolean dismissOnTouch;
    private ShapeType shapeType;
    private View targetView;

    public void setShowOnlyOnce(boolean showOnlyOnce) {
        this.showOnlyOnce = showOnlyOnce;
    }

    public void setInfoCustomView(View infoCustomView) {
        this.infoCustomView = infoCustomView;
    }

    public void setInfoCardBackgroundColor(int color) {
        infoCardBackgroundColor = color;
    }

    /**
     * This empty setter and the other empty ones below (focus gravity, padding, arrow icon, dot
     * view) drop their values in this stub, so applyTo never passes them on. The library's
     * configuration carries them into the intro it shows.
     */
    public void setFadeInAnimationEnabled(boolean enabled) {
    }

    public void setFadeOutAnimationEnabled(boolean enabled) {
    }

    public void setFadeAnimationDurationMillis(long millis) {
    }

    public void setMaskColor(int maskColor) {
        this.maskColor = maskColor;
    }

    public void setFocusGravity(FocusGravity focusGravity) {
    }

    public void setGravityInfoCardview(int gravity) {
        gravityInfoCardview = gravity;
    }

    public void setPadding(int padding) {
    }

    public void setArrowIconEnabled(boolean enabled) {
    }

    public void setArrowIconResource(int resId) {
    }

    public void setMarginHorizonArrowIcon(int margin) {
    }

    public void setInfoEnabled(boolean infoEnabled) {
        this.infoEnabled = infoEnabled;
    }

    public void setDotViewEnabled(boolean enabled) {
    }

    public void setDismissOnTouch(boolean dismissOnTouch) {
        this.dismissOnTouch = dismissOnTouch;
    }

    public void setShapeType(ShapeType shapeType) {
        this.shapeType = shapeType;
    }

    public void setTargetView(View targetView) {
        this.targetView = targetView;
    }

    public void applyTo(MaterialIntroView view) {
        view.setShowOnlyOnce(showOnlyOnce);
        view.setInfoCustomView(infoCustomView);
        if (infoCardBackgroundColor != null) view.setInfoCardBackgroundColor(infoCardBackgroundColor);
        if (maskColor != null) view.setMaskColor(maskColor);
        if (gravityInfoCardview != -1) view.setGravityInfoCardview(gravityInfoCardview);
        view.setInfoEnabled(infoEnabled);
        view.setDismissOnTouch(dismissOnTouch);
        if (shapeType != null) view.setShapeType(shapeType);
        view.setTargetView(targetView);
    }
}
