/*
 * Lets a video view toggle mute and observe the current mute state.
 */
package com.selrizo.eatline.posting.interfaces

import androidx.lifecycle.LiveData

interface EatlineVideoInterface {
    fun onVideoMutedClicked()
    val videoIsMuted : LiveData<Boolean>
}
