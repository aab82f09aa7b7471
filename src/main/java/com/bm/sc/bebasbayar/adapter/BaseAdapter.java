/*
 * Base RecyclerView adapter that keeps a list of items plus an optional header view, and switches
 * the list between a progress row, an empty placeholder row and the item rows. Row count, view
 * type and bind position all follow from three things: whether a header exists, loading_state and
 * hidden_state. When a header exists, item positions are shifted by one in each direction.
 * Subclasses supply the item layout, the ViewHolder and the binding. Data changes go through
 * appendData, removedData, updateItem, updateList or appendUniqueList, which choose between
 * targeted and full notifications. An optional ViewAnimator slides and fades item rows in as they
 * are bound.
 */
package com.bm.sc.bebasbayar.adapter;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.util.android.AnimatorUtil;
import com.bm.sc.util.android.ViewAnimator;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<O, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> implements SectionIndexer {

    /**
     * Header and progress rows have their own view types so onCreateViewHolder can inflate a
     * different layout for each; the placeholder's code 0 is also what getSectionForPosition
     * returns for an empty list.
     */
    protected static final int VIEW_TYPE_EMPTY_LIST_PLACEHOLDER = 0;
    protected static final int VIEW_TYPE_OBJECT_VIEW = 1;
    protected static final int VIEW_TYPE_HEADER_VIEW = 2;
    protected static final int VIEW_TYPE_PROGRESS_VIEW = -1;
    protected ViewAnimator mViewAnimator;
    protected Context context;
    protected Object aria_data;
    protected List<O> collection;
    /**
     * Starts true, so a new adapter shows one progress row until data arrives or
     * setLoadingState(false) is called.
     */
    protected boolean loading_state = true;
    protected boolean hidden_state = false;
    protected View header = null;
    protected AdapterInvoker<O> invoker;

    /**
     * isInvokerAccepted runs from this constructor, before any subclass field initializers, so an
     * implementation can rely only on its argument and not on its own fields.
     */
    public BaseAdapter(AdapterInvoker<O> invoker) {
        if (!isInvokerAccepted(invoker)) {
            throw new AdapterInvoker.IllegalAdapterInstanceArgumentException("Invoker not accepted: " + invoker.getClass().getName());
        }

        this.invoker = invoker;
        collection = new ArrayList<>();
    }

    public abstract void bindLayoutInflated(VH holder, int position);

    public abstract VH getViewHolder(View view, int viewType);

    public abstract boolean isInvokerAccepted(AdapterInvoker<O> invoker);


    /**
     * Adds one item; with notif false the caller must notify. A full refresh is used when the
     * progress or placeholder row was on screen, since that single row turns into item rows;
     * otherwise only the new row is inserted. Example: with a header and three items after the
     * add, notifyItemInserted(3) is sent.
     */
    public void appendData(O data, boolean notif) {
        collection.add(data);
        if (notif) {
            boolean wasPlaceholder = loading_state || collection.size() == 1;
            loading_state = false;
            if (wasPlaceholder) {
                notifyDataSetChanged();
            } else {
                notifyItemInserted(collection.size() - 1 + (header != null ? 1 : 0));
            }
        }

    }

    /**
     * Skips items already present by equals, including repeats inside collection_data once their
     * first copy has been added, then clears loading_state with a full refresh.
     */
    public void appendUniqueList(List<O> collection_data) {
        for (O o : collection_data) {
            if (!collection.contains(o)) {
                collection.add(o);
            }
        }
        setLoadingState(false);
    }

    /**
     * Sends no notification; the removed rows stay on screen until a later notify call such as
     * setLoadingState.
     */
    public void clear() {
        collection.clear();
    }

    /**
     * Rows start half the RecyclerView's measured height below their slot, so for a height of 800
     * px they move from 400 to 0; it is only reached when mViewAnimator is set.
     */
    public Animator[] getAnimators(View view) {
        return new Animator[]{ObjectAnimator.ofFloat(view, "translationY",
                mViewAnimator.getRecyclerView().getMeasuredHeight() >> 1, 0)};
    }

    public O getItem(int position) {
        return collection.get(position);
    }

    @Override
    public int getItemCount() {
        // Hidden gives 0 rows; loading, a null list or an empty list gives one progress or
        // placeholder row; otherwise there is one row per item; a header always adds one. Example:
        // a header and 3 items give 4, the same while loading give 2, and hidden gives 1.
        return (hidden_state ? 0 : loading_state || collection == null || getOrganicItemCount() == 0 ? 1 : getOrganicItemCount()) + (header != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // While loading, every non-header position is a progress row, even if items exist.
        if (header != null && position == 0) {
            return VIEW_TYPE_HEADER_VIEW;
        } else if (loading_state) {
            return VIEW_TYPE_PROGRESS_VIEW;
        } else if (collection == null) {
            return VIEW_TYPE_EMPTY_LIST_PLACEHOLDER;
        } else if (collection.size() == 0) {
            return VIEW_TYPE_EMPTY_LIST_PLACEHOLDER;
        } else {
            return VIEW_TYPE_OBJECT_VIEW;
        }
    }

    public int getOrganicItemCount() {
        return collection.size();
    }

    @Override
    public int getSectionForPosition(int position) {
        if (header != null && position == 0) {
            return 0;
        } else if (loading_state) {
            return 0;
        } else if (collection == null) {
            return 0;
        } else if (collection.size() == 0) {
            return VIEW_TYPE_EMPTY_LIST_PLACEHOLDER;
        } else {
            // Clamps to the last item index, so with 5 items position 7 maps to section 4;
            // positions are not shifted for the header here.
            return (position >= collection.size() ? collection.size() - 1 : position);
        }
    }

    @Override
    public int getPositionForSection(int section) {
        return 0;
    }

    @Override
    public Object[] getSections() {
        // Each item is its own section, matching the one-to-one position mapping above.
        return collection.toArray();
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        int viewType = getItemViewType(position);
        // Header offset: with a header, adapter position 1 binds item 0.
        final int dataPosition = position - (header != null ? 1 : 0);
        if (viewType == VIEW_TYPE_OBJECT_VIEW) {
            bindLayoutInflated(holder, dataPosition);
            if (mViewAnimator != null) {
                // A recycled view may still be animating from its previous item, so that animation
                // is stopped before the new slide and the fade from alpha 0 to 1 are queued.
                mViewAnimator.cancelExistingAnimation(holder.itemView);
                Animator[] animators = getAnimators(holder.itemView);
                if (animators != null) {
                    Animator[] animators2 = AnimatorUtil.concatAnimators(animators,
                            ObjectAnimator.ofFloat(holder.itemView, "alpha", 0, 1));
                    mViewAnimator.animateViewIfNecessary(dataPosition, holder.itemView, animators2);
                }
            }
        } else if (viewType == VIEW_TYPE_EMPTY_LIST_PLACEHOLDER) {
            bindLayoutEmpty(holder, dataPosition);
        }

        // while hidden, every row except the header is hidden
        if (viewType != VIEW_TYPE_HEADER_VIEW && hidden_state) {
            holder.itemView.setVisibility(View.GONE);
        } else {
            holder.itemView.setVisibility(View.VISIBLE);
        }
    }

    public void bindLayoutEmpty(VH holder, int position) {
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Kept for subclasses; it is only set once the first holder is created.
        context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        if (viewType == VIEW_TYPE_HEADER_VIEW) {
            // The header row uses the caller's view object itself rather than an inflated layout.
            view = header;
        } else if (viewType == VIEW_TYPE_PROGRESS_VIEW) {
            view = inflater.inflate(getLayoutProgressing(), parent, false);
        } else if (viewType == VIEW_TYPE_OBJECT_VIEW) {
            view = inflater.inflate(getLayoutInflated(), parent, false);
        } else if (getLayoutEmpty() != 0) {
            view = inflater.inflate(getLayoutEmpty(), parent, false);
        } else {
            view = new View(parent.getContext());
        }
        return getViewHolder(view, viewType);
    }

    /**
     * Removes by list index, not adapter position; the header offset is added only for the
     * notification. A full refresh is used when loading or when the list became empty, because the
     * placeholder row then takes the place of the last item row.
     */
    public void removedData(int index, boolean notif) {
        collection.remove(index);
        if (notif) {
            boolean wasPlaceholder = loading_state || collection.isEmpty();
            loading_state = false;
            if (wasPlaceholder) {
                notifyDataSetChanged();
            } else {
                notifyItemRemoved(index + (header != null ? 1 : 0));
            }
        }

    }

    /**
     * Adding or removing a header shifts the row count and every position, so a full refresh is
     * needed.
     */
    public void setHeader(View view) {
        header = view;
        notifyDataSetChanged();
    }

    /**
     * Hiding or showing changes every non-header row at once, hence the full refresh.
     */
    public void setHiddenState(boolean state) {
        hidden_state = state;
        notifyDataSetChanged();
    }

    public void setLoadingState(boolean state) {
        loading_state = state;
        notifyDataSetChanged();
    }

    public void updateItem(int position, O data) {
        collection.set(position, data);
        notifyItemChanged(position + (header != null ? 1 : 0));
    }

    /**
     * A null collection adopts the caller's list object. Otherwise the contents are copied into
     * the existing list, so later changes to collection_data do not reach the adapter.
     */
    public void updateList(List<O> collection_data) {
        if (collection == null) {
            collection = collection_data;
        } else {
            collection.clear();
            collection.addAll(collection_data);
        }
        setLoadingState(false);
        if (null != mViewAnimator) {
            mViewAnimator.reset();
        }
    }

    public Object getAria_data() {
        return aria_data;
    }

    public void setAria_data(Object aria_data) {
        this.aria_data = aria_data;
    }

    public List<O> getCollection() {
        return collection;
    }

    public int getLayoutEmpty() {
        return R.layout.component_list_empty;
    }

    public abstract int getLayoutInflated();

    public int getLayoutProgressing() {
        return R.layout.component_list_waiting;
    }

    public boolean isHidden() {
        return hidden_state;
    }

    public boolean isLoading() {
        return loading_state;
    }

    public void setViewAnimator(ViewAnimator viewAnimator) {
        mViewAnimator = viewAnimator;
    }
}
