/*
 * Draws a filled oval or rounded rectangle through ShapeDrawable and paints text centred over it.
 * Callers start from builder(); beginConfig() and endConfig() return the same Builder typed as
 * IConfigBuilder or IShapeBuilder, so settings chain before a build call. Each build copies the
 * current settings into final fields, so later changes to the builder leave drawables already
 * built unchanged. A width, height or font size of -1 means it follows the bounds and is worked
 * out again at every draw.
 */
package com.bm.sc.bebasbayar.ui.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RoundRectShape;
import android.graphics.drawable.shapes.Shape;

import java.util.Arrays;
import java.util.Locale;

/**
 * A round or round-rect shape filled with a colour, with a short text drawn centred on it
 * (letter avatars and badges). Made through {@link #builder()}.
 */
public class TextDrawable extends ShapeDrawable {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String text;
    private final int width;
    private final int height;
    private final int fontSize;

    private TextDrawable(Builder builder, Shape shape, String text, int color) {
        super(shape);
        // Upper-casing uses the default locale; null text stays null, and draw() then paints only
        // the shape.
        this.text = builder.toUpperCase && text != null ? text.toUpperCase(Locale.getDefault()) : text;
        this.width = builder.width;
        this.height = builder.height;
        this.fontSize = builder.fontSize;
        getPaint().setColor(color);
        textPaint.setColor(builder.textColor);
        textPaint.setFakeBoldText(builder.bold);
        textPaint.setTypeface(builder.bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public static IShapeBuilder builder() {
        return new Builder();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (text == null) return;
        Rect r = getBounds();
        // With no fixed size, the current bounds are used; for 96x96 bounds and no font size the
        // text size is min(96, 96) / 2 = 48.
        int w = width < 0 ? r.width() : width;
        int h = height < 0 ? r.height() : height;
        textPaint.setTextSize(fontSize < 0 ? Math.min(w, h) / 2f : fontSize);
        // The translate moves the origin to the bounds' corner so the centre is computed inside
        // the bounds; restoring to the saved count leaves the canvas as it was for whatever draws
        // next.
        int count = canvas.save();
        canvas.translate(r.left, r.top);
        // ascent is negative, so subtracting half of descent + ascent moves the baseline down to
        // centre the glyphs: with ascent -36 and descent 10 at h = 96, y = 48 + 13 = 61.
        canvas.drawText(text, w / 2f, h / 2f - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        canvas.restoreToCount(count);
    }

    @Override
    public int getIntrinsicWidth() {
        // -1, the default, is the Drawable value for having no intrinsic size, so the drawable
        // takes the size of whatever it is set on.
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    public interface IConfigBuilder {
        IConfigBuilder width(int width);

        IConfigBuilder height(int height);

        IConfigBuilder textColor(int color);

        IConfigBuilder fontSize(int size);

        IConfigBuilder bold();

        IConfigBuilder toUpperCase();

        IShapeBuilder endConfig();
    }

    public interface IShapeBuilder {
        IConfigBuilder beginConfig();

        TextDrawable buildRound(String text, int color);

        TextDrawable buildRoundRect(String text, int color, int radius);
    }

    public static class Builder implements IConfigBuilder, IShapeBuilder {
        private int width = -1;
        private int height = -1;
        private int textColor = Color.WHITE;
        private int fontSize = -1;
        private boolean bold;
        private boolean toUpperCase;

        @Override
        public IConfigBuilder width(int width) {
            this.width = width;
            return this;
        }

        @Override
        public IConfigBuilder height(int height) {
            this.height = height;
            return this;
        }

        @Override
        public IConfigBuilder textColor(int color) {
            this.textColor = color;
            return this;
        }

        @Override
        public IConfigBuilder fontSize(int size) {
            this.fontSize = size;
            return this;
        }

        @Override
        public IConfigBuilder bold() {
            this.bold = true;
            return this;
        }

        @Override
        public IConfigBuilder toUpperCase() {
            this.toUpperCase = true;
            return this;
        }

        @Override
        public IShapeBuilder endConfig() {
            return this;
        }

        @Override
        public IConfigBuilder beginConfig() {
            return this;
        }

        @Override
        public TextDrawable buildRound(String text, int color) {
            return new TextDrawable(this, new OvalShape(), text, color);
        }

        @Override
        public TextDrawable buildRoundRect(String text, int color, int radius) {
            // RoundRectShape takes eight values, an x and y radius for each corner, so all four
            // corners get the same radius; the null inner rectangle makes the shape solid.
            float[] radii = new float[8];
            Arrays.fill(radii, radius);
            return new TextDrawable(this, new RoundRectShape(radii, null, null), text, color);
        }
    }
}
