/*
 * Exposes story text as read-only LiveData backed by a private MutableLiveData seeded with a fixed
 * message.
 */
package com.selrizo.lorneto.ui.story

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class StoryViewModel : ViewModel() {

    private val _text = MutableLiveData<String>().apply {
        value = "Belum ada cerita"
    }
    val text: LiveData<String> = _text
}
