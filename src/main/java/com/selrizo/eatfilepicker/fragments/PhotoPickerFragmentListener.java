/*
 * Callback with no arguments, so a listener learns only that some item was selected.
 */
package com.selrizo.eatfilepicker.fragments;

public interface PhotoPickerFragmentListener {

    void onItemSelected();
}
