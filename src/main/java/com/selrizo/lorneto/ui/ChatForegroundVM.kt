package com.selrizo.lorneto.ui

import androidx.lifecycle.ViewModel

/**
 * State of the chat pop-ups over the main screen (chat and greeting); MainActivity holds one for
 * each and reads nothing from them yet.
 */
class ChatForegroundVM : ViewModel()
