/*
 * Supplies a load-state row for a PagingDataAdapter, binding each LoadState into a
 * RideLoadStateViewHolder. Its retry action is wired back to the wrapped adapter, so retrying from
 * this row re-requests paging data there.
 */
package com.lorneto.ride.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lorneto.ride.R
import com.lorneto.ride.databinding.RideItemNetworkStateBinding

class RidePagingLoadStateAdapter<T : Any, VH : RecyclerView.ViewHolder>(
    private val adapter: PagingDataAdapter<T, VH>
) : LoadStateAdapter<RideLoadStateViewHolder>() {

    override fun onBindViewHolder(holder: RideLoadStateViewHolder, loadState: LoadState) {
        (holder).bindView(loadState)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        loadState: LoadState
    ): RideLoadStateViewHolder {
        // Inflates the network-state layout without attaching, then binds it into the generated
        // binding class.
        val binding = RideItemNetworkStateBinding.bind(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.ride_item_network_state, parent, false)
        )
        // The lambda gives the holder a way to call retry on the wrapped paging adapter without
        // holding that adapter itself.
        return RideLoadStateViewHolder(binding) { adapter.retry() }
    }
}
