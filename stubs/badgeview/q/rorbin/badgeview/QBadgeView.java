// Stand-in for BadgeView (qstumn), which is not served here: only the members this app calls.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Draws a count or text in a filled circle at a corner of its target. bindTarget puts the target
 * and this badge into a FrameLayout that takes the target's place in its parent.
 */
public class QBadgeView extends View implements Badge {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";
    private boolean exact;
    private float padding = dp(5);
    private float offsetX = dp(1);
    private float offsetY = dp(1);
    private int gravity = Gravity.END | Gravity.TOP;

    public QBadgeView(Context context) {
        super(context);
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(sp(11));
        backPaint.setColor(0xFFE84E40);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(0);
    }

    @Override
    public Badge setBadgeNumber(int badgeNum) {
        if (badgeNum == 0) text = null;
        else if (badgeNum < 0) text = "";
        else text = !exact && badgeNum > 99 ? "99+" : String.valueOf(badgeNum);
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeText(String badgeText) {
        text = badgeText;
        invalidate();
        return this;
    }

    @Override
    public Badge setExactMode(boolean isExact) {
        exact = isExact;
        return this;
    }

    @Override
    public Badge setShowShadow(boolean showShadow) {
        // The flag is ignored and no shadow is ever drawn in this stub, unlike the library, which
        // draws a shadow under the badge when it is on.
        return this;
    }

    @Override
    public Badge stroke(int color, float width, boolean isDpValue) {
        strokePaint.setColor(color);
        strokePaint.setStrokeWidth(isDpValue ? dp(width) : width);
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeBackgroundColor(int color) {
        backPaint.setColor(color);
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeTextSize(float size, boolean isSpValue) {
        textPaint.setTextSize(isSpValue ? sp(size) : size);
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgePadding(float padding, boolean isDpValue) {
        this.padding = isDpValue ? dp(padding) : padding;
        invalidate();
        return this;
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        this.offsetX = isDpValue ? dp(offsetX) : offsetX;
        this.offsetY = isDpValue ? dp(offsetY) : offsetY;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        this.gravity = gravity;
        invalidate();
        return this;
    }

    @Override
    public Badge bindTarget(View view) {
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        if (view.getParent() instanceof BadgeContainer) {
            BadgeContainer container = (BadgeContainer) view.getParent();
            for (int i = container.getChildCount() - 1; i >= 0; i--) {
                if (container.getChildAt(i) instanceof QBadgeView) container.removeViewAt(i);
            }
            container.addView(this, matchParent());
        } else if (view.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) view.getParent();
            int index = parent.indexOfChild(view);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            parent.removeView(view);
            BadgeContainer container = new BadgeContainer(getContext());
            container.addView(view, matchParent());
            container.addView(this, matchParent());
            parent.addView(container, index, params);
        }
        // When the target has no ViewGroup parent, this stub binds nothing and returns quietly,
        // whereas the library throws an IllegalStateException.
        return this;
    }

    private static FrameLayout.LayoutParams matchParent() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private static class BadgeContainer extends FrameLayout {
        BadgeContainer(Context context) {
            super(context);
        }
    }

    @Override
    public void hide(boolean animate) {
        // The animate flag is ignored here: the badge just vanishes on the next draw, while the
        // library can play a hide animation.
        text = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (text == null) return;
        float textWidth = textPaint.measureText(text);
        // The badge is always a circle that grows with the text, unlike the library, which draws a
        // rounded rectangle for longer text.
        float r = Math.max(textWidth, textPaint.getTextSize()) / 2 + padding;
        boolean left = (Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT;
        boolean bottom = (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM;
        float cx = left ? offsetX + r : getWidth() - offsetX - r;
        float cy = bottom ? getHeight() - offsetY - r : offsetY + r;
        canvas.drawCircle(cx, cy, r, backPaint);
        if (strokePaint.getStrokeWidth() > 0) canvas.drawCircle(cx, cy, r, strokePaint);
        if (!text.isEmpty()) canvas.drawText(text, cx, cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }
}
