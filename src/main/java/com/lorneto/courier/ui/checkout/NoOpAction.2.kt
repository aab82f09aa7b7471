package com.lorneto.courier.ui.checkout

// Action that does nothing
internal val NoOpAction: () -> Unit = { }
