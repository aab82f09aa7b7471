// Stand-in for MaterialIntroView-v2, which is not served here: only the members this app calls.
package com.codertainment.materialintro.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.codertainment.materialintro.animation.MaterialIntroListener;
import com.codertainment.materialintro.shape.Focus;
import com.codertainment.materialintro.shape.FocusGravity;
import com.codertainment.materialintro.shape.ShapeType;

/**
 * A full-window overlay in the mask colour, added to the activity's decor view, with the info
 * view placed below (or above) the target view. Touches dismiss it when dismissOnTouch is set.
 */
public class MaterialIntroView extends FrameLayout {
    public interface IntroDoneListener {
        void onDone(MaterialIntroView view);
    }

    private boolean showOnlyOnce = true;
    private View infoCustomView;
    private int infoCardBackgroundColor = 0xFFFFFFFF;
    private int maskColor = 0x70000000;
    private int gravityInfoCardview = Gravity.CENTER_HORIZONTAL;
    private ShapeType shapeType = ShapeType.CIRCLE;
    private boolean infoEnabled = true;
    private boolean dotViewEnabled = true;
    private boolean dismissOnTouch;
    private boolean performClick;
    private String viewId = "";
    private View targetView;
    private long delayMillis;
    private MaterialIntroListener materialIntroListener;
    private IntroDoneListener introDoneListener;
    private final Runnable attach = this::attachToWindow;
    private Activity activity;

    public MaterialIntroView(Context context) {
        super(context);
        setClickable(true);
    }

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
     * The fade setters do nothing in this stub, so the overlay appears and disappears at once. The
     * library fades the overlay in and out.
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

    public ShapeType getShapeType() {
        return shapeType;
    }

    public void setShapeType(ShapeType shapeType) {
        this.shapeType = shapeType;
    }

    public boolean isInfoEnabled() {
        return infoEnabled;
    }

    public void setInfoEnabled(boolean infoEnabled) {
        this.infoEnabled = infoEnabled;
    }

    public void setHelpIconEnabled(boolean enabled) {
    }

    public void setArrowIconEnabled(boolean enabled) {
    }

    public void setArrowIconBottomEnabled(boolean enabled) {
    }

    public void setArrowIconResource(int resId) {
    }

    public void setArrowIconBottomResource(int resId) {
    }

    public void setArrowIconBottomColor(int color) {
    }

    public void setMarginHorizonArrowIcon(int margin) {
    }

    public void setMarginHorizonArrowIconBottom(int margin) {
    }

    public boolean isDotViewEnabled() {
        return dotViewEnabled;
    }

    /**
     * The flag is only stored in this stub, and no dot is ever drawn. The library marks the target
     * with a dot at its centre when this is enabled.
     */
    public void setDotViewEnabled(boolean dotViewEnabled) {
        this.dotViewEnabled = dotViewEnabled;
    }

    public boolean isDismissOnTouch() {
        return dismissOnTouch;
    }

    public void setDismissOnTouch(boolean dismissOnTouch) {
        this.dismissOnTouch = dismissOnTouch;
    }

    public String getViewId() {
        return viewId;
    }

    public void setViewId(String viewId) {
        this.viewId = viewId;
    }

    public String getViewID() {
        return viewId;
    }

    public View getTargetView() {
        return targetView;
    }

    public void setTargetView(View targetView) {
        this.targetView = targetView;
    }

    public void setMaterialIntroListener(MaterialIntroListener listener) {
        materialIntroListener = listener;
    }

    public void show(Activity activity) {
        SharedPreferences prefs = activity.getSharedPreferences("material_intro_preferences", Context.MODE_PRIVATE);
        if (showOnlyOnce && prefs.getBoolean(viewId, false)) return;
        if (showOnlyOnce) prefs.edit().putBoolean(viewId, true).apply();
        this.activity = activity;
        activity.getWindow().getDecorView().postDelayed(attach, delayMillis);
    }

    private void attachToWindow() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The mask in this stub is one plain colour over the whole window, and no opening is cut
        // around the target, so shapeType is stored but never drawn. The library leaves the target
        // visible through a circle or rectangle in the mask.
        setBackground(new ColorDrawable(maskColor));
        if (infoEnabled && infoCustomView != null) {
            FrameLayout card = new FrameLayout(getContext());
            card.setBackground(new ColorDrawable(infoCardBackgroundColor));
            if (infoCustomView.getParent() instanceof ViewGroup) ((ViewGroup) infoCustomView.getParent()).removeView(infoCustomView);
            card.addView(infoCustomView);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravityInfoCardview);
            if (targetView != null) {
                Rect rect = new Rect();
                targetView.getGlobalVisibleRect(rect);
                boolean below = rect.centerY() < decor.getHeight() / 2;
                params.gravity = (gravityInfoCardview & Gravity.HORIZONTAL_GRAVITY_MASK) | (below ? Gravity.TOP : Gravity.BOTTOM);
                if (below) params.topMargin = rect.bottom;
                else params.bottomMargin = decor.getHeight() - rect.top;
            }
            addView(card, params);
        }
        decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void dismiss() {
        if (activity != null) activity.getWindow().getDecorView().removeCallbacks(attach);
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP) return true;
        if (performClick && targetView != null) {
            Rect rect = new Rect();
            targetView.getGlobalVisibleRect(rect);
            if (rect.contains((int) event.getRawX(), (int) event.getRawY())) targetView.performClick();
        }
        if (dismissOnTouch) {
            dismiss();
            if (introDoneListener != null) introDoneListener.onDone(this);
            if (materialIntroListener != null) materialIntroListener.onIntroDone(true, viewId);
        }
        return true;
    }

    /** The builder form: a text info card, shown on the given activity. */
    public static class Builder {
        private final Activity activity;
        private final MaterialIntroView view;
        private CharSequence infoText;
        private String dismissText;

        public Builder(Activity activity) {
            this.activity = activity;
            view = new MaterialIntroView(activity);
            view.setShowOnlyOnce(false);
        }

        /**
         * In this stub, enableIcon, setFocusGravity, setFocusType and enableFadeAnimation return
         * the builder without storing anything. The library uses them for the help icon, the
         * placement and size of the focus around the target, and the fade animation.
         */
        public Builder enableIcon(boolean enabled) {
            return this;
        }

        public Builder setFocusGravity(FocusGravity focusGravity) {
            return this;
        }

        public Builder setFocusType(Focus focus) {
            return this;
        }

        public Builder enableFadeAnimation(boolean enabled) {
            return this;
        }

        public Builder performClick(boolean performClick) {
            view.performClick = performClick;
            return this;
        }

        public Builder enableDotAnimation(boolean enabled) {
            view.setDotViewEnabled(enabled);
            return this;
        }

        public Builder setInfoText(CharSequence infoText) {
            this.infoText = infoText;
            return this;
        }

        public Builder setTarget(View target) {
            view.setTargetView(target);
            return this;
        }

        public Builder setUsageId(String usageId) {
            view.setViewId(usageId);
            return this;
        }

        public Builder setShape(ShapeType shapeType) {
            view.setShapeType(shapeType);
            return this;
        }

        public Builder setDelayMillis(int delayMillis) {
            view.delayMillis = delayMillis;
            return this;
        }

        public Builder setListener(IntroDoneListener listener) {
            view.introDoneListener = listener;
            return this;
        }

        public Builder setShowTextOnDismiss(String text) {
            dismissText = text;
            return this;
        }

        public Builder setDismissFromOutsideTouch(boolean dismiss) {
            view.setDismissOnTouch(dismiss);
            return this;
        }

        public Builder dismissOnTouch(boolean dismiss) {
            view.setDismissOnTouch(view.isDismissOnTouch() || dismiss);
            return this;
        }

        public MaterialIntroView show() {
            LinearLayout info = new LinearLayout(activity);
            info.setOrientation(LinearLayout.VERTICAL);
            int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
            info.setPadding(pad, pad, pad, pad);
            TextView text = new TextView(activity);
            text.setText(infoText);
            info.addView(text);
            if (dismissText != null) {
                TextView button = new TextView(activity);
                button.setText(dismissText);
                button.setOnClickListener(v -> {
                    view.dismiss();
                    if (view.introDoneListener != null) view.introDoneListener.onDone(view);
                });
                info.addView(button);
            }
            view.setInfoCustomView(info);
            view.show(activity);
            return view;
        }
    }
}
