// Stand-in for Autocomplete (otaliastudios), which is not served here: only the members this app calls.
package com.otaliastudios.autocomplete;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

/**
 * Watches an EditText: while the policy finds a query before the cursor, the presenter's list is
 * shown under the field and told the query; a picked item goes to the callback.
 */
public final class Autocomplete<T> {
    private final EditText source;
    private final CharPolicy policy;
    private final RecyclerViewPresenter<T> presenter;
    private final AutocompleteCallback<T> callback;
    private final PopupWindow popup;

    private Autocomplete(Builder<T> builder) {
        source = builder.source;
        policy = builder.policy;
        presenter = builder.presenter;
        callback = builder.callback;
        presenter.owner = this;
        popup = new PopupWindow(source.getContext());
        popup.setElevation(builder.elevation);
        if (builder.background != null) popup.setBackgroundDrawable(builder.background);
        source.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                CharSequence query = policy.updateQuery(s);
                if (query == null) {
                    dismissPopup();
                } else {
                    showPopup();
                    presenter.onQuery(query);
                }
            }
        });
    }

    public static <T> Builder<T> on(EditText source) {
        return new Builder<>(source);
    }

    public boolean isPopupShowing() {
        return popup.isShowing();
    }

    private void showPopup() {
        if (popup.isShowing() || source.getWindowToken() == null) return;
        popup.setContentView(presenter.getView());
        popup.setWidth(source.getWidth());
        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.showAsDropDown(source);
        if (callback != null) callback.onPopupVisibilityChanged(true);
    }

    public void dismissPopup() {
        if (!popup.isShowing()) return;
        popup.dismiss();
        if (callback != null) callback.onPopupVisibilityChanged(false);
    }

    void onItemClicked(T item) {
        if (callback != null && callback.onPopupItemClicked(source.getText(), item)) dismissPopup();
    }

    public static final class Builder<T> {
        private final EditText source;
        private CharPolicy policy;
        private float elevation;
        private Drawable background;
        private RecyclerViewPresenter<T> presenter;
        private AutocompleteCallback<T> callback;

        private Builder(EditText source) {
            this.source = source;
        }

        public Builder<T> with(CharPolicy policy) {
            this.policy = policy;
            return this;
        }

        public Builder<T> with(float elevation) {
            this.elevation = elevation;
            return this;
        }

        public Builder<T> with(Drawable background) {
            this.background = background;
            return this;
        }

        public Builder<T> with(RecyclerViewPresenter<T> presenter) {
            this.presenter = presenter;
            return this;
        }

        public Builder<T> with(AutocompleteCallback<T> callback) {
            this.callback = callback;
            return this;
        }

        /**
         * Unlike the library's build(), which throws when no presenter is set and uses a simple
         * policy when none is given, this stub checks nothing: a missing presenter fails at once
         * in the constructor, and a missing policy fails on the first text change.
         */
        public Autocomplete<T> build() {
            return new Autocomplete<>(this);
        }
    }
}
