// Stand-in for Autocomplete (otaliastudios), which is not served here: only the members this app calls.
package com.otaliastudios.autocomplete;

import android.content.Context;
import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** Presents the suggestions in a RecyclerView; the adapter reports picks through dispatchClick. */
public abstract class RecyclerViewPresenter<T> {
    private final Context context;
    private RecyclerView recyclerView;
    Autocomplete<T> owner;

    public RecyclerViewPresenter(Context context) {
        this.context = context;
    }

    protected abstract RecyclerView.Adapter<?> instantiateAdapter();

    protected abstract void onQuery(CharSequence query);

    protected void dispatchClick(T item) {
        if (owner != null) owner.onItemClicked(item);
    }

    View getView() {
        if (recyclerView == null) {
            recyclerView = new RecyclerView(context);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(instantiateAdapter());
        }
        return recyclerView;
    }
}
