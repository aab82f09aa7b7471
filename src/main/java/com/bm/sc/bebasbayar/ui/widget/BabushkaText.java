/*
 * Pieces are kept in insertion order. display() appends their texts into one builder and puts each
 * piece's spans over exactly its own range, then sets the result as the view's text. Changing a
 * piece with setText or adding pieces shows nothing until display() runs again. Piece.Builder
 * collects optional styles whose defaults display() skips.
 */
package com.bm.sc.bebasbayar.ui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Text view built from styled pieces: add pieces, then display() sets the joined, spanned text.
 */
public class BabushkaText extends AppCompatTextView {

    /**
     * display() joins the pieces in this order.
     */
    private final List<Piece> pieces = new ArrayList<>();

    public BabushkaText(Context context) {
        super(context);
    }

    public BabushkaText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BabushkaText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addPiece(Piece piece) {
        pieces.add(piece);
    }

    public Piece getPiece(int index) {
        // An out-of-range index returns null instead of throwing.
        return index >= 0 && index < pieces.size() ? pieces.get(index) : null;
    }

    public void display() {
        // Rebuilt from scratch on each call, so calling display again replaces all earlier text
        // and spans.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (Piece piece : pieces) {
            // E.g. pieces "Rp " and "10.000" get ranges 0–3 and 3–9.
            int start = builder.length();
            builder.append(piece.text);
            int end = builder.length();
            // Exclusive on both ends, so a span does not grow over text inserted at its edges.
            int flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
            if (piece.textColor != null) builder.setSpan(new ForegroundColorSpan(piece.textColor), start, end, flags);
            if (piece.backgroundColor != null) builder.setSpan(new BackgroundColorSpan(piece.backgroundColor), start, end, flags);
            // 1f and NORMAL are the builder's defaults, so a piece left at them gets no size or
            // style span.
            if (piece.textSizeRelative != 1f) builder.setSpan(new RelativeSizeSpan(piece.textSizeRelative), start, end, flags);
            if (piece.style != Typeface.NORMAL) builder.setSpan(new StyleSpan(piece.style), start, end, flags);
            // Superscript and subscript can both be set, and both spans are then applied.
            if (piece.superscript) builder.setSpan(new SuperscriptSpan(), start, end, flags);
            if (piece.subscript) builder.setSpan(new SubscriptSpan(), start, end, flags);
        }
        setText(builder);
    }

    public static class Piece {
        /**
         * Not final, so setText can change it; display() must run again to show the change.
         */
        private String text;
        /**
         * Null means no colour span; boxed so that any int colour, 0 included, can still be set.
         */
        private final Integer textColor;
        private final Integer backgroundColor;
        private final float textSizeRelative;
        private final int style;
        private final boolean superscript;
        private final boolean subscript;

        Piece(Builder builder) {
            text = builder.text;
            textColor = builder.textColor;
            backgroundColor = builder.backgroundColor;
            textSizeRelative = builder.textSizeRelative;
            style = builder.style;
            superscript = builder.superscript;
            subscript = builder.subscript;
        }

        public void setText(String text) {
            this.text = text;
        }

        public static class Builder {
            /**
             * The text is the only required value; every other field has a default that adds no
             * span.
             */
            private final String text;
            private Integer textColor;
            private Integer backgroundColor;
            private float textSizeRelative = 1f;
            private int style = Typeface.NORMAL;
            private boolean superscript;
            private boolean subscript;

            public Builder(String text) {
                this.text = text;
            }

            public Builder textColor(int color) {
                textColor = color;
                return this;
            }

            public Builder backgroundColor(int color) {
                backgroundColor = color;
                return this;
            }

            public Builder textSizeRelative(float size) {
                textSizeRelative = size;
                return this;
            }

            public Builder style(int style) {
                this.style = style;
                return this;
            }

            public Builder superscript() {
                superscript = true;
                return this;
            }

            public Builder subscript() {
                subscript = true;
                return this;
            }

            /**
             * Copies the builder's current values, so later builder calls do not change a Piece
             * already built.
             */
            public Piece build() {
                return new Piece(this);
            }
        }
    }
}
