/*
 * View type constants for list rows: negative values mark loading, load-more and hidden-comment
 * rows, and non-negative values mark group and item rows.
 */
@file:JvmName("PrefKeysViewTypeKt")

package com.selrizo.eatline_core.helpers

const val VIEW_TYPE_LOADING = -1
const val VIEW_TYPE_LOAD_MORE = -2
const val VIEW_TYPE_HIDE_COMMENT = -3

const val VIEW_TYPE_GROUP = 0
const val VIEW_TYPE_ITEM = 1
const val VIEW_TYPE_ITEM_ADMIN = 11
const val VIEW_TYPE_ITEM_MINE = 12
const val VIEW_TYPE_ITEM_THEIR = 13
