/*
 * Snaps a RecyclerView so the chosen item lines up with the list's start edge rather than the
 * centre used by LinearSnapHelper. findSnapView chooses the item and calculateDistanceToFinalSnap
 * measures how far its start lies from the padded start edge; the base class then scrolls by that
 * amount. The orientation helpers are created on first use and cached, so they stay bound to the
 * first layout manager they were built for.
 */
package com.bm.sc.bebasbayar.helper;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

public class StartSnapHelper extends LinearSnapHelper {

    public OrientationHelper verticalHelper, horizontalHelper;

    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) throws IllegalStateException {
        // Detaching first resets any earlier attachment. Any exception, such as the
        // IllegalStateException the base throws when the view already has an OnFlingListener, is
        // swallowed and leaves the helper unattached.
        try {
            super.attachToRecyclerView(null);
            super.attachToRecyclerView(recyclerView);
        } catch (Exception e) {
            /* Detach first, then reattach; failures are ignored */
        }
    }

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        // Index 0 is the x distance and index 1 the y distance. An item starting 40px past the
        // padded start gives 40, which scrolls forward to bring it to the edge.
        int[] out = new int[2];

        if (layoutManager.canScrollHorizontally()) {
            out[0] = distanceFromStart(targetView, getHorizontalHelper(layoutManager));
        }
        if (layoutManager.canScrollVertically()) {
            out[1] = distanceFromStart(targetView, getVerticalHelper(layoutManager));
        }

        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        // With a LinearLayoutManager, horizontal scrolling uses the horizontal helper and anything
        // else the vertical one; other managers fall back to centre snapping.
        if (layoutManager instanceof LinearLayoutManager) {
            if (layoutManager.canScrollHorizontally()) {
                return findSnapViewInternal(layoutManager, getHorizontalHelper(layoutManager));
            } else {
                return findSnapViewInternal(layoutManager, getVerticalHelper(layoutManager));
            }
        }
        return super.findSnapView(layoutManager);
    }

    public final OrientationHelper getHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
        if (horizontalHelper == null) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return horizontalHelper;
    }

    public final OrientationHelper getVerticalHelper(RecyclerView.LayoutManager layoutManager) {
        if (verticalHelper == null) {
            verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        return verticalHelper;
    }

    public final int distanceFromStart(View view, OrientationHelper helper) {
        // For example, a decorated start of 12 with padding 8 gives 4. The result is negative when
        // the item is partly scrolled past the edge.
        return helper.getDecoratedStart(view) - helper.getStartAfterPadding();
    }

    public final View findSnapViewInternal(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager manager = (LinearLayoutManager) layoutManager;

            // "First visible" includes a partly visible item, while "last" only counts a
            // completely visible one.
            int firstVisibleItemPos = manager.findFirstVisibleItemPosition();
            int lastVisibleItemPos = manager.findLastCompletelyVisibleItemPosition();
            // When the last item is fully visible the list is at its end, and null is returned, so
            // no snap pulls the view away from the end.
            boolean shouldReverseLayout = lastVisibleItemPos == layoutManager.getItemCount() - 1;
            if (firstVisibleItemPos != RecyclerView.NO_POSITION && !shouldReverseLayout) {
                View firstChild = layoutManager.findViewByPosition(firstVisibleItemPos);
                // The first item is kept when its end is still at least half its size and above 0;
                // otherwise the next item is chosen. With a 100px item, an end of 60 keeps it and
                // an end of 40 moves to the next one.
                if (helper.getDecoratedEnd(firstChild) >= helper.getDecoratedMeasurement(firstChild) / 2 && helper.getDecoratedEnd(firstChild) > 0)
                    return firstChild;
                else if (((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1)
                    return null;
                else
                    return layoutManager.findViewByPosition(firstVisibleItemPos + 1);
            }
            return null;
        }
        return super.findSnapView(layoutManager);
    }
}
