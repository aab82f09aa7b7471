/*
 * Forwards every scroll event to toBottom: true when dy is negative, meaning the list scrolled up,
 * and false otherwise, including a dy of zero.
 */
package com.bm.aci.chat.ui

import androidx.recyclerview.widget.RecyclerView

internal class RVScrollListener(private val toBottom: (isBottom: Boolean) -> Unit) :
    RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy<0){
            toBottom(true)
        } else{
            toBottom(false)
        }

    }

}
