// Stand-in for MaterialShowcaseView, which is not served here: only the members this app calls.
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A full-window overlay in the mask colour with the content text and a dismiss text, placed
 * below or above the target. The text views carry the ids tv_content and tv_dismiss of the
 * app's resources, as the library's own layout does.
 */
public class MaterialShowcaseView extends FrameLayout {
    private final LinearLayout content;
    private final TextView contentText;
    private final TextView dismissText;
    private View target;
    private boolean dismissOnTouch;
    private long delay;
    private Runnable onDismissed;

    public MaterialShowcaseView(Context context) {
        super(context);
        setBackgroundColor(0xDD335075);
        setClickable(true);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        content.setPadding(pad, pad, pad, pad);
        contentText = new TextView(context);
        contentText.setId(resourceId(context, "tv_content"));
        dismissText = new TextView(context);
        dismissText.setId(resourceId(context, "tv_dismiss"));
        dismissText.setOnClickListener(v -> hide());
        content.addView(contentText, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        content.addView(dismissText, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private static int resourceId(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        return id != 0 ? id : generateViewId();
    }

    void setOnDismissed(Runnable onDismissed) {
        this.onDismissed = onDismissed;
    }

    void show(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.postDelayed(() -> {
            if (target != null) {
                Rect rect = new Rect();
                target.getGlobalVisibleRect(rect);
                LayoutParams params = (LayoutParams) content.getLayoutParams();
                boolean below = rect.centerY() < decor.getHeight() / 2;
                params.gravity = below ? Gravity.TOP : Gravity.BOTTOM;
                if (below) params.topMargin = rect.bottom;
                else params.bottomMargin = decor.getHeight() - rect.top;
            }
            decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }, delay);
    }

    private void hide() {
        if (getParent() == null) return;
        ((ViewGroup) getParent()).removeView(this);
        if (onDismissed != null) onDismissed.run();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (dismissOnTouch && event.getAction() == MotionEvent.ACTION_UP) hide();
        return true;
    }

    public static class Builder {
        private final MaterialShowcaseView view;

        public Builder(Activity activity) {
            view = new MaterialShowcaseView(activity);
        }

        public Builder setTarget(View target) {
            view.target = target;
            return this;
        }

        public Builder setContentText(int resId) {
            view.contentText.setText(resId);
            return this;
        }

        public Builder setDismissText(int resId) {
            view.dismissText.setText(resId);
            return this;
        }

        public Builder setDismissTextColor(int color) {
            view.dismissText.setTextColor(color);
            return this;
        }

        public Builder setMaskColour(int color) {
            view.setBackgroundColor(color);
            return this;
        }

        public Builder setContentTextColor(int color) {
            view.contentText.setTextColor(color);
            return this;
        }

        public Builder setDelay(int delayInMillis) {
            view.delay = delayInMillis;
            return this;
        }

        public Builder setDismissOnTouch(boolean dismissOnTouch) {
            view.dismissOnTouch = dismissOnTouch;
            return this;
        }

        public Builder withRectangleShape() {
            return this;
        }

        public MaterialShowcaseView build() {
            return view;
        }
    }
}
