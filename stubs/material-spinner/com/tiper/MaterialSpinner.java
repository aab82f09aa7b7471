// Stand-in for MaterialSpinner (tiper), which is not served here: only the members this app calls.
package com.tiper;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/** A TextInputLayout whose read-only field opens a list of the adapter's items; a pick fills the field. */
public class MaterialSpinner extends TextInputLayout {
    public interface OnItemSelectedListener {
        void onItemSelected(MaterialSpinner parent, View view, int position, long id);

        void onNothingSelected(MaterialSpinner parent);
    }

    private final TextInputEditText editText;
    private ListAdapter adapter;
    private int selection = -1;
    private OnItemSelectedListener listener;

    public MaterialSpinner(Context context) {
        this(context, null);
    }

    public MaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new TextInputEditText(getContext());
        editText.setInputType(InputType.TYPE_NULL);
        editText.setFocusable(false);
        editText.setOnClickListener(v -> showPopup());
        addView(editText);
    }

    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
        selection = -1;
        editText.setText("");
    }

    public Object getSelectedItem() {
        return selection >= 0 && adapter != null && selection < adapter.getCount() ? adapter.getItem(selection) : null;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private void showPopup() {
        if (adapter == null) return;
        ListPopupWindow popup = new ListPopupWindow(getContext());
        popup.setAnchorView(this);
        popup.setAdapter(adapter);
        popup.setModal(true);
        popup.setOnItemClickListener((parent, view, position, id) -> {
            selection = position;
            editText.setText(String.valueOf(adapter.getItem(position)));
            popup.dismiss();
            if (listener != null) listener.onItemSelected(this, view, position, id);
        });
        popup.show();
    }
}
