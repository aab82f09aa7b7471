/*
 * A minus, quantity and plus stepper. The constructors read min, max, start and step from XML
 * attributes, then inflate the layout and apply the start state, which clamps the start into the
 * min to max range and disables the button at a bound. Each click moves currentQuantity by
 * deltaQuantity through decreaseQuantity or increaseQuantity. These clamp at the bounds and also
 * recolour and enable the buttons. The text is then updated and the listener is told the new
 * value. The setters for the bounds change only fields, and updateData reapplies them to the
 * views.
 */
package com.bm.sc.bebasbayar.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.util.common.Var;

public class NumberPicker extends LinearLayout
{
    public int minQuantity;
    public int maxQuantity;
    public int startQuantity;
    public int currentQuantity;
    public int deltaQuantity;
    /**
     * Holds a colour resource id, not a colour value; updateButtonState resolves it for enabled
     * buttons.
     */
    public int colorOfQuantity;
    /**
     * Counts initViews calls so that the layout is inflated only on the first one, and later calls
     * rebind the existing children.
     */
    public int initCount = 0;

    /**
     * Called after each click with the new value; applyStartState and setTextCurrentQuantity do
     * not call it.
     */
    public NumberPicker.NumberChangeListener listener;

    public ImageView minusButton;
    public ImageView plusButton;
    public TextView quantityText;


    public NumberPicker(@NonNull Context context) {
        super(context);
        // Attributes are read before initViews because applyStartState clamps against min, max and
        // start.
        obtainStyledAttributes(context, null, 0);
        initViews();
    }

    public NumberPicker(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        obtainStyledAttributes(context, attrs, 0);
        initViews();
    }

    public NumberPicker(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        obtainStyledAttributes(context, attrs, defStyleAttr);
        initViews();
    }

    //given state, setup views
    public void setColour(boolean minusButtonBtn, boolean plusButtonBtn)
    {
        // updateColours runs first. The minus drawable is then filtered with colorPrimaryDark when
        // enabled or colorDisable when not, and neither button's enabled state changes.
        this.updateColours(minusButtonBtn, plusButtonBtn);

        //after setting view colour
        int disabledColour = ContextCompat.getColor(getContext(), R.color.colorDisable);
        int colour = ContextCompat.getColor(getContext(), R.color.colorPrimaryDark);

        if (minusButtonBtn) this.minusButton.getDrawable().setColorFilter(colour, PorterDuff.Mode.SRC_ATOP);
        else this.minusButton.getDrawable().setColorFilter(disabledColour, PorterDuff.Mode.SRC_ATOP);
    }

    public void setMinusEnable(Boolean value)
    {
        // Changes only the enabled state; the drawable keeps its current colour.
        this.minusButton.setEnabled(value);

    }

    public void setTextCurrentQuantity(int quantity)
    {
        // Only the shown text changes. currentQuantity is untouched, so the next click steps from
        // the stored value, not from this one.
        quantityText.setText(Var.toString(quantity, ""));
    }

    public void updateData()
    {
        // Rebinds the views and reruns applyStartState, which resets currentQuantity from
        // startQuantity. The layout is not inflated again because initCount is already above zero.
        this.initViews();
    }

    private void setQuantity(boolean isMinusAction)
    {
        int newQuantity;
        // The step helpers also set both buttons' enabled state and colour before returning the
        // clamped value.
        if (isMinusAction) newQuantity = this.decreaseQuantity(this.currentQuantity);
        else newQuantity = this.increaseQuantity(this.currentQuantity);
        this.currentQuantity = newQuantity;
        this.quantityText.setText(Var.toString(newQuantity, ""));

        // The listener is told the value only after the field and the text agree.
        if (this.listener != null) listener.onNumberChange(this.currentQuantity);
    }

    //inflate the layout once and bind the views
    public final void initViews() {
        // Inflating adds the layout's views as children of this LinearLayout, so inflating again
        // would add a duplicate set of children.
        if (this.initCount == 0) View.inflate(getContext(), R.layout.widget_number_picker, this);
        this.minusButton = findViewById(R.id.minus);
        this.quantityText = findViewById(R.id.quantity);
        this.plusButton = findViewById(R.id.plus);

        this.minusButton.setOnClickListener(this::onMinusClick);
        this.plusButton.setOnClickListener(this::onPlusClick);

        this.initCount++;
        this.applyStartState(); //setup all initial states
    }

    public final void onMinusClick(View view) {
        this.setQuantity(true);
    }

    public final void onPlusClick(View view) {
        this.setQuantity(false);
    }


    public final int decreaseQuantity(int quantity) {
        int newQuantity;
        // Reaching or passing the minimum clamps to it and disables minus. Either way plus is
        // re-enabled, since a step down leaves room above. Example: min 0, delta 5, current 3
        // gives 0.
        if (quantity - this.deltaQuantity <= getMinQuantity())
        {
            newQuantity = this.getMinQuantity();
            this.updateButtonState(false, true);
            this.updateButtonState(true, false);
        }
        else {
            newQuantity = quantity - this.deltaQuantity;
            // Only minus is refreshed here; plus keeps its state. Example: min 0, delta 2, current
            // 7 gives 5.
            this.updateButtonState(true, false);
        }
        return newQuantity;
    }

    public final void updateButtonState(boolean enabled, boolean isMinusButton)
    {
        // colorOfQuantity is a resource id, so both branches resolve a resource. The filter tints
        // the drawable, and setEnabled stops or allows further clicks.
        int colourValue = ContextCompat.getColor(getContext(), enabled ? this.colorOfQuantity : R.color.colorDisable);
        if (isMinusButton)
        {
            this.minusButton.getDrawable().setColorFilter(colourValue, PorterDuff.Mode.SRC_ATOP);
            this.minusButton.setEnabled(enabled);
        }
        else
        {
            this.plusButton.getDrawable().setColorFilter(colourValue, PorterDuff.Mode.SRC_ATOP);
            this.plusButton.setEnabled(enabled);
        }
    }

    public final int increaseQuantity(int quantity) {
        int newQuantity;
        // Reaching or passing the maximum clamps to it and disables plus. Either way minus is
        // re-enabled. Example: max 10, delta 3, current 8 gives 10.
        if (quantity + this.deltaQuantity >= this.getMaxQuantity())
        {
            newQuantity = this.getMaxQuantity();
            this.updateButtonState(false, false);
            this.updateButtonState(true, true);
        }
        else
        {
            // Only plus is refreshed here; minus keeps its state. Example: max 10, delta 3,
            // current 4 gives 7.
            newQuantity = quantity + this.deltaQuantity;
            this.updateButtonState(true, true);
        }
        return newQuantity;
    }

    //paints the buttons and quantity text only when the colour differs from the default
    public final void updateColours(boolean minusButton, boolean plusButton)
    {
        int disabledColour = ContextCompat.getColor(getContext(), R.color.colorDisable);
        int colour = ContextCompat.getColor(getContext(), R.color.colorPrimaryDark);

        int customAccent = ContextCompat.getColor(getContext(), R.color.colorPrimaryDark);
        if (colour != customAccent)
        {
            this.plusButton.getDrawable().setColorFilter(plusButton ? colour : disabledColour, PorterDuff.Mode.SRC_ATOP);
            this.minusButton.getDrawable().setColorFilter(minusButton ? colour : disabledColour, PorterDuff.Mode.SRC_ATOP);
        }
        colour = ContextCompat.getColor(getContext(), R.color.colorPrimaryDark);
        if (colour != ContextCompat.getColor(getContext(), R.color.colorPrimaryDark)) this.quantityText.setTextColor(colour);
    }

    //apply minus/plus colour states to quantity change based on the start value
    public final void applyStartState()
    {
        minusButton.setImageDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.ic_minus));
        plusButton.setImageDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.ic_add_plus));

        // Example with min 1 and max 10: start 0 takes this branch and shows 1 with minus
        // disabled, start 12 shows 10 with plus disabled, and start 5 shows 5 with both buttons
        // enabled. The buttons are enabled directly here, not through updateButtonState.
        if (this.getStartQuantity() <= this.getMinQuantity())
        {
            this.setCurrentQuantity(this.getMinQuantity());
            this.minusButton.setEnabled(false);
            this.plusButton.setEnabled(true);
            this.updateColours(false, true);
            this.quantityText.setText(Var.toString( this.getCurrentQuantity(), ""));
        }
        else if (this.getStartQuantity() >= this.getMaxQuantity())
        {
            this.setCurrentQuantity(this.getMaxQuantity());
            this.minusButton.setEnabled(true);
            this.plusButton.setEnabled(false);
            this.updateColours(true, false);
            this.quantityText.setText(Var.toString( this.getCurrentQuantity(), ""));
        }
        else
        {
            this.setCurrentQuantity(this.getStartQuantity());
            this.minusButton.setEnabled(true);
            this.plusButton.setEnabled(true);
            this.updateColours(true, true);
            this.quantityText.setText(Var.toString( this.getCurrentQuantity(), ""));
        }
    }

    public void obtainStyledAttributes(Context context, AttributeSet attrs, int defStyleAttr)
    {
        if (attrs != null)
        {
            // Unset attributes fall back to min 0, max 0, start 0 and step 1. colorOfQuantity
            // falls back to colorPrimaryDark, stored as a resource id.
            TypedArray t = context.getTheme().obtainStyledAttributes(attrs, R.styleable.NumberPicker, defStyleAttr, 0);
            this.setMinQuantity(t.getInteger(R.styleable.NumberPicker_minQuantity, 0));
            this.setMaxQuantity(t.getInteger(R.styleable.NumberPicker_maxQuantity, 0));
            this.setStartQuantity(t.getInteger(R.styleable.NumberPicker_startQuantity, 0));
            this.setDeltaQuantity(t.getInteger(R.styleable.NumberPicker_deltaQuantity, 1));
            this.colorOfQuantity = t.getResourceId(R.styleable.NumberPicker_colorOfQuantity, R.color.colorPrimaryDark);
        }
        else
        {
            // Without attributes each field is given back its current value, which during
            // construction is Java's default 0. currentQuantity then equals startQuantity.
            this.setMinQuantity(this.getMinQuantity());
            this.setMaxQuantity(this.getMaxQuantity());
            this.setStartQuantity(this.getStartQuantity());
            this.setDeltaQuantity(this.getDeltaQuantity());
            this.colorOfQuantity = R.color.colorPrimaryDark;
            this.setCurrentQuantity(this.getStartQuantity());
        }
    }

    public int getCurrentQuantity() {
        return this.currentQuantity;
    }

    public void setCurrentQuantity(int value) {
        // Sets only the field; the text and the buttons are not updated.
        this.currentQuantity = value;
    }

    public int getMaxQuantity() {
        return this.maxQuantity;
    }

    public void setMaxQuantity(int value) {
        this.maxQuantity = value;
    }

    public int getMinQuantity() {
        return this.minQuantity;
    }

    public void setMinQuantity(int value) {
        this.minQuantity = value;
    }

    public int getStartQuantity() {
        return this.startQuantity;
    }

    public void setStartQuantity(int value) {
        this.startQuantity = value;
    }

    public int getDeltaQuantity() {
        return this.deltaQuantity;
    }

    public void setDeltaQuantity(int value) {
        this.deltaQuantity = value;
    }

    /**
     * Only one listener is kept. A second call replaces the first, and null stops notifications.
     */
    public void setListener(NumberPicker.NumberChangeListener listener) {
        this.listener = listener;
    }

    public interface NumberChangeListener
    {
        void onNumberChange(int newQuantity);
    }
}
