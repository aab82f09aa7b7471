/*
 * Two cases, WRAP and FULL, for a bottom sheet's layout.
 */
package com.selrizo.lorneto.core.base

enum class BottomSheetType { WRAP, FULL }
