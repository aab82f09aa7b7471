/*
 * Holds one selectable amount: a fixed label, a nominal value and a selected flag. The label is
 * final with no setter, so it stays as built even when the value or the flag is changed later.
 */
package com.bm.sc.bebasbayar.adapter.entity;

public class CashWdDenomEntity {
    public final String label;
    public double nominalValue;
    public boolean selected;

    public CashWdDenomEntity(double nominalValue, String label, boolean selected) {
        this.nominalValue = nominalValue;
        this.label = label;
        this.selected = selected;
    }


    public String getLabel() {
        return label;
    }

    public double getNominalValue() {
        return nominalValue;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setNominalValue(double nominalValue) {
        this.nominalValue = nominalValue;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
