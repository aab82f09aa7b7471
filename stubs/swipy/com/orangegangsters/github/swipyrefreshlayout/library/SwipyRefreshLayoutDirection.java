// Stand-in for Swipy's SwipyRefreshLayoutDirection (com.orangegangsters), whose served build needs the android.support libraries: only the members this app uses.
package com.orangegangsters.github.swipyrefreshlayout.library;

public enum SwipyRefreshLayoutDirection {
    TOP, BOTTOM, BOTH
}
