/*
 * Declares an empty ViewModel for the location-pick map screen that holds no state.
 */
package com.selrizo.lorneto.ui.location

import androidx.lifecycle.ViewModel

class LocationPickMapViewModel : ViewModel()
