/*
 * Declares a ViewModel for the location list with no state.
 */
package com.selrizo.lorneto.ui.locationlist

import androidx.lifecycle.ViewModel

class LocationListViewModel : ViewModel()
