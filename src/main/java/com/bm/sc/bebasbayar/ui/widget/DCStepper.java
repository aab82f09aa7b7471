/*
 * Draws a three-step horizontal progress strip: left, middle and right cells inflated from the
 * same layout, each an icon plus a label. applyAttributes builds the cells from XML attributes or
 * defaults, then setCurrent_position marks one step as active by showing it at full opacity in the
 * bold font while the other two are half transparent in the regular font. setStepperIcon and
 * setStepperText address a cell by the LEFT, MIDDLE or RIGHT constant and ignore any other value.
 */
package com.bm.sc.bebasbayar.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.view.ViewCompat;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.util.common.Var;

import io.github.inflationx.calligraphy3.CalligraphyUtils;

public class DCStepper extends LinearLayout {
    /**
     * Position values used by every position parameter; the field currentPosition starts at -1,
     * which is the same value as LEFT.
     */
    public static final int LEFT = -1;
    public static final int MIDDLE = 0;
    public static final int RIGHT = 1;
    /**
     * Cell views, filled in by applyAttributes during construction and used by every setter below.
     */
    public ImageView leftIcon;
    public ImageView middleIcon;
    public ImageView rightIcon;
    public TextView leftText;
    public TextView middleText;
    public TextView rightText;

    /**
     * Marker annotation with no members, used to label ints meant to hold one of the three
     * constants.
     */
    public @interface StepPosition {}

    public int currentPosition = -1;

    public DCStepper(Context context) {
        super(context);
        applyAttributes(null);
    }

    public DCStepper(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(attrs);
    }

    /**
     * Runs once from each constructor; each call adds three more children, so calling it again
     * would duplicate the cells. With null attrs all defaults are used.
     */
    public final void applyAttributes(AttributeSet attrs) {
        // These locals shadow the fields of the same names and hold the attribute values, which is
        // why the view lookups below assign through this.
        @StepPosition int currentPosition = LEFT;
        @DrawableRes int leftIcon = R.drawable.sc_launcher_washed;
        @DrawableRes int middleIcon = R.drawable.sc_launcher_washed;
        @DrawableRes int rightIcon = R.drawable.sc_launcher_washed;
        String leftText = null;
        String middleText = null;
        String rightText = null;

        // A weight sum of 3 with weight 1 per cell gives each cell one third of the width.
        setWeightSum(3f);
        setOrientation(HORIZONTAL);
        setBackgroundResource(R.color.colorSecondary);

        int padding = (int) getResources().getDimension(R.dimen.bb_padding);

        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.DCStepper);

            currentPosition = a.getInt(R.styleable.DCStepper_stepper_position, currentPosition);
            leftIcon = a.getResourceId(R.styleable.DCStepper_stepper_left_icon, leftIcon);
            middleIcon = a.getResourceId(R.styleable.DCStepper_stepper_middle_icon, middleIcon);
            rightIcon = a.getResourceId(R.styleable.DCStepper_stepper_right_icon, rightIcon);
            leftText = a.getString(R.styleable.DCStepper_stepper_left_text);
            middleText = a.getString(R.styleable.DCStepper_stepper_middle_text);
            rightText = a.getString(R.styleable.DCStepper_stepper_right_text);

            a.recycle();
        }

        // DCStepper Left
        View left = inflate(getContext(), R.layout.widget_stepper, null);
        // Only the outer cells get edge padding: left side on the left cell, right side on the
        // right cell.
        left.setPadding(padding, 0, 0, 0);
        this.leftIcon = left.findViewById(R.id.stepper_icon);
        this.leftText = left.findViewById(R.id.stepper_text);
        // DCStepper Center
        View middle = inflate(getContext(), R.layout.widget_stepper, null);
        this.middleIcon = middle.findViewById(R.id.stepper_icon);
        this.middleText = middle.findViewById(R.id.stepper_text);
        // DCStepper Right
        View right = inflate(getContext(), R.layout.widget_stepper, null);
        right.setPadding(0, 0, padding, 0);
        this.rightIcon = right.findViewById(R.id.stepper_icon);
        this.rightText = right.findViewById(R.id.stepper_text);

        // One params object is shared by all three cells: zero width so the weight decides it,
        // content height, centered.
        LayoutParams layoutParams =
                new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 1f;
        layoutParams.gravity = Gravity.CENTER;

        // Add view
        addView(left, layoutParams);
        addView(middle, layoutParams);
        addView(right, layoutParams);

        // Passes "-" as the fallback for a text that was not given.
        setStepperIcon(LEFT, leftIcon);
        setStepperText(LEFT, Var.toString(leftText, "-"));
        setStepperIcon(MIDDLE, middleIcon);
        setStepperText(MIDDLE, Var.toString(middleText, "-"));
        setStepperIcon(RIGHT, rightIcon);
        setStepperText(RIGHT, Var.toString(rightText, "-"));

        // Applied last, once the cells exist; an XML position outside -1..1 leaves all three steps
        // dimmed.
        setCurrent_position(currentPosition);
    }

    public void setCurrent_position(@StepPosition int position) {
        this.currentPosition = position;

        // Example: position MIDDLE gives the middle icon and label alpha 1 and the bold font,
        // while the left and right ones get 0.5 and the regular font.
        ViewCompat.setAlpha(leftIcon, position == LEFT ? 1f : .5f);
        ViewCompat.setAlpha(leftText, position == LEFT ? 1f : .5f);
        CalligraphyUtils.applyFontToTextView(getContext(), leftText, getContext().getString((position == LEFT ? R.string.font_bold : R.string.font_reguler)));
        ViewCompat.setAlpha(middleIcon, position == MIDDLE ? 1f : .5f);
        ViewCompat.setAlpha(middleText, position == MIDDLE ? 1f : .5f);
        CalligraphyUtils.applyFontToTextView(getContext(), middleText, getContext().getString(position == MIDDLE ? R.string.font_bold : R.string.font_reguler));
        ViewCompat.setAlpha(rightIcon, position == RIGHT ? 1f : .5f);
        ViewCompat.setAlpha(rightText, position == RIGHT ? 1f : .5f);
        CalligraphyUtils.applyFontToTextView(getContext(), rightText, getContext().getString(position == RIGHT ? R.string.font_bold : R.string.font_reguler));
    }

    @StepPosition
    public int getCurrent_position() {
        return currentPosition;
    }

    public void setStepperIcon(@StepPosition int position, @DrawableRes int icon) {
        if (position == LEFT)
            leftIcon.setImageResource(icon);
        else if (position == MIDDLE)
            middleIcon.setImageResource(icon);
        else if (position == RIGHT)
            rightIcon.setImageResource(icon);
    }

    public void setStepperText(@StepPosition int position, String text) {
        if (position == LEFT)
            leftText.setText(text);
        else if (position == MIDDLE)
            middleText.setText(text);
        else if (position == RIGHT)
            rightText.setText(text);
    }
}
