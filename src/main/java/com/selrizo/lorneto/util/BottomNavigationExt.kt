package com.selrizo.lorneto.util

import android.content.Intent
import android.util.SparseArray
import android.view.MenuItem
import androidx.annotation.IdRes
import androidx.annotation.MainThread
import androidx.core.util.forEach
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.selrizo.lorneto.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlin.jvm.internal.Ref

/**
 * keep the selected item in sync when the back stack changes
 */
private fun restoreOnBackStack(
    isOnFirstFragment: Ref.BooleanRef,
    fragmentManager: FragmentManager,
    firstFragmentTag: String?,
    bottomNavigationView: BottomNavigationView,
    firstFragmentGraphId: Ref.IntRef,
    liveData: MutableLiveData<NavController>
) {
    syncSelectedNavigation(
        isOnFirstFragment,
        fragmentManager,
        firstFragmentTag,
        bottomNavigationView,
        firstFragmentGraphId,
        liveData
    )
}

/**
 * when an item in bottom navigation is not selected select it
 */
private fun onNavItemSelected(
    fragmentManager: FragmentManager,
    graphIdToTagMap: SparseArray<String>,
    selectedItemTag: Ref.ObjectRef<String?>,
    firstFragmentTag: String?,
    isOnFirstFragment: Ref.BooleanRef,
    liveData: MutableLiveData<NavController>,
    item: MenuItem
): Boolean {
    return selectNavItem(
        fragmentManager,
        graphIdToTagMap,
        selectedItemTag,
        firstFragmentTag,
        isOnFirstFragment,
        liveData,
        item
    )
}

/**
 * commitNow runs synchronously, so the fragment is attached before the caller continues. Only the
 * first graph is ever made the primary navigation fragment here.
 */
private fun attachNavFragment(
    fragmentManager: FragmentManager,
    navHostFragment: NavHostFragment,
    isPrimaryNavFragment: Boolean
) {

    fragmentManager.beginTransaction()
        .attach(navHostFragment)
        .apply {
            if (isPrimaryNavFragment) {
                setPrimaryNavigationFragment(navHostFragment)
            }
        }
        .commitNow()
}

private fun detachNavFragment(
    fragmentManager: FragmentManager,
    navHostFragment: NavHostFragment
) {
    fragmentManager.beginTransaction()
        .detach(navHostFragment)
        .commitNow()
}

/**
 * Tags depend only on list position. Reordering navGraphIds would pair restored fragments with
 * different graphs.
 */
private fun getFragmentTag(index: Int) = "bottomNavigation#$index"

/**
 * Returns false when the stack is empty or no entry has this name.
 */
private fun hasBackStackEntry(fragmentManager: FragmentManager, backStackName: String): Boolean {
    val backStackCount = fragmentManager.backStackEntryCount
    for (index in 0 until backStackCount) {
        val backStackEntry = fragmentManager.getBackStackEntryAt(index)
        if (backStackEntry.name == backStackName) {
            return true
        }
    }
    return false
}

/**
 * Reusing a fragment restored under the tag keeps each graph's state across recreation. A new one
 * is added only when the tag is absent. The cast throws if the tag holds some other fragment type.
 */
private fun getOrCreateNavHostFragment(
    fragmentManager: FragmentManager,
    fragmentTag: String,
    navGraphId: Int,
    containerId: Int
): NavHostFragment {
    var navHostFragment = fragmentManager.findFragmentByTag(fragmentTag) as NavHostFragment?
    if (navHostFragment != null) {
        return navHostFragment
    }

    navHostFragment = NavHostFragment.create(navGraphId)
    fragmentManager.beginTransaction()
        .add(containerId, navHostFragment, fragmentTag)
        .commitNow()

    return navHostFragment
}

/**
 * if a nav graph handles the intent's deep link, select its item
 */
private fun handleDeepLinks(
    bottomNavigationView: BottomNavigationView,
    navGraphIds: List<Int>,
    fragmentManager: FragmentManager,
    containerId: Int,
    intent: Intent
) {
    // Setting selectedItemId fires the item-selected listener, so that listener must already be
    // installed.
    navGraphIds.forEachIndexed { idx, navGraphId ->

        val fragmentTag = getFragmentTag(idx)

        val navHostFragment = getOrCreateNavHostFragment(
            fragmentManager,
            fragmentTag,
            navGraphId,
            containerId
        )

        if (navHostFragment.navController.handleDeepLink(intent)
            && bottomNavigationView.selectedItemId != navHostFragment.navController.graph.id
        ) {
            bottomNavigationView.selectedItemId = navHostFragment.navController.graph.id
        }
    }
}

/**
 * add support for re-select, so when an item is re-selected
 * its navigation stack is cleared
 */
private fun setReselectListener(
    bottomNavigationView: BottomNavigationView,
    graphIdToTagMap: SparseArray<String>,
    fragmentManager: FragmentManager
) {
    bottomNavigationView.setOnItemReselectedListener { item ->

        popToStartDestination(graphIdToTagMap, fragmentManager, item)
    }
}

private fun popToStartDestination(
    graphIdToTagMap: SparseArray<String>,
    fragmentManager: FragmentManager,
    item: MenuItem
) {
    // Menu item ids must equal graph ids. The cast throws when no fragment exists for the tag.
    val fragmentTag = graphIdToTagMap.get(item.itemId)
    val frag = fragmentManager.findFragmentByTag(fragmentTag) as NavHostFragment

    val controller = frag.navController
    // inclusive = false keeps the start destination itself on the stack.
    controller.popBackStack(controller.graph.startDestinationId, inclusive = false)
}

/**
 * when an bottom navigation item is not selected select it
 */
private fun selectNavItem(
    fragmentManager: FragmentManager,
    graphIdToTagMap: SparseArray<String>,
    selectedItemTag: Ref.ObjectRef<String?>,
    firstFragmentTag: String?,
    isOnFirstFragment: Ref.BooleanRef,
    liveData: MutableLiveData<NavController>,
    item: MenuItem
): Boolean {
    // Once state is saved, a transaction cannot be committed normally. Returning false leaves the
    // menu selection unchanged.
    if (fragmentManager.isStateSaved) {
        return false
    }
    val newlySelectedItemTag = graphIdToTagMap.get(item.itemId)
    // Returning false for the current tag avoids rebuilding the same transaction. Re-selection is
    // handled by the reselect listener.
    if (selectedItemTag.element == newlySelectedItemTag) {
        // don't do anything just return
        return false
    }

    // Popping the first tag inclusively leaves at most one non-first item on the back stack. Back
    // from any item therefore returns straight to the first item.
    fragmentManager.popBackStack(firstFragmentTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)

    // The cast throws if the selected item has no mapped fragment.
    val selectedFragment = fragmentManager.findFragmentByTag(newlySelectedItemTag) as NavHostFragment

    // exclude the first (always selected) item
    if (firstFragmentTag != newlySelectedItemTag) {
        // add to back stack, since the first item is not the one selected
        fragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.nav_default_enter_anim,
                R.anim.nav_default_exit_anim,
                R.anim.nav_default_pop_enter_anim,
                R.anim.nav_default_pop_exit_anim
            )
            .attach(selectedFragment)
            .setPrimaryNavigationFragment(selectedFragment)
            .apply {

                // detach the first fragment
                graphIdToTagMap.forEach { _, fragmentTagIter ->
                    if (fragmentTagIter != newlySelectedItemTag) {
                        val frag = fragmentManager.findFragmentByTag(firstFragmentTag)!!

                        detach(frag)
                    }
                }
            }
            .addToBackStack(firstFragmentTag)
            .setReorderingAllowed(true)
            .commit()
    }
    // commit() is asynchronous, so this state changes before the transaction actually runs.
    selectedItemTag.element = newlySelectedItemTag
    isOnFirstFragment.element = (selectedItemTag.element == firstFragmentTag)
    liveData.value = selectedFragment.navController
    return true
}

/**
 * keep the bottom navigation in sync with the navigation stack
 */
private fun syncSelectedNavigation(
    isOnFirstFragment: Ref.BooleanRef,
    fragmentManager: FragmentManager,
    firstFragmentTag: String?,
    bottomNavigationView: BottomNavigationView,
    firstFragmentGraphId: Ref.IntRef,
    liveData: MutableLiveData<NavController>
) {
    // The first item is reselected only once its back stack entry has been popped.
    // firstFragmentTag!! throws when navGraphIds was empty.
    if (!isOnFirstFragment.element && !hasBackStackEntry(fragmentManager, firstFragmentTag!!)) {
        bottomNavigationView.selectedItemId = firstFragmentGraphId.element
    }
    val controller = liveData.value
    // A controller with no current destination is sent to its graph id.
    if (controller?.currentDestination == null) {
        controller?.navigate(controller.graph.id)
    }
}

/**
 * Manages the various graphs needed for a [BottomNavigationView].
 *
 * This function also keeps the selected menu item of the [BottomNavigationView] in sync
 * with the [NavController] whose graph is currently shown.
 *
 * Each navigation graph is hosted in a [NavHostFragment] tagged by its index, and the tags
 * are mapped to graph ids so the graph can be looked up when its menu item is selected.
 *
 * The first [NavHostFragment] is set as the primary navigation fragment when it is the
 * selected one.
 * @param containerId  id of the container that menu fragment should be added to
 * @param intent intent whose deep link, if any, selects the matching item
 * @return LiveData which represents the selected navigation graph
 */
@MainThread
fun BottomNavigationView.setupWithNavController(
    navGraphIds: List<Int>,
    fragmentManager: FragmentManager,
    @IdRes containerId: Int,
    intent: Intent
): LiveData<NavController> {
    // map of tags
    val graphIdToTagMap = SparseArray<String>()
    // result controller
    val selectedNavController = MutableLiveData<NavController>()

    // Ref holders let the listener lambdas share and mutate the same values.
    val firstFragmentGraphId = Ref.IntRef()

    // First create a NavHostFragment for each NavGraph ID
    navGraphIds.forEachIndexed { idx, navGraphId ->

        val fragmentTag = getFragmentTag(idx)

        // find or create a NavHostFragment based on navGraphId
        val navHostFragment = getOrCreateNavHostFragment(
            fragmentManager,
            fragmentTag,
            navGraphId,
            containerId
        )

        // obtain the graph id of the navigation graph associated with this navHostFragment
        val graphId = navHostFragment.navController.graph.id

        if (idx == 0) {
            firstFragmentGraphId.element = graphId
        }

        // keep track of tag <-> graph id relation
        graphIdToTagMap.put(graphId, fragmentTag)

        // sync the nav controller with the bottom nav
        if (selectedItemId == graphId) {
            // set the selected item as the current nav controller
            selectedNavController.value = navHostFragment.navController
            // attach the selected nav graph
            attachNavFragment(fragmentManager, navHostFragment, idx == 0)

        } else {
            // in case the nav graph doesn't match currently highlighted
            // item, hide the nav graph
            detachNavFragment(fragmentManager, navHostFragment)
        }
    }

    // Null when navGraphIds is empty.
    val firstFragmentTag = graphIdToTagMap[firstFragmentGraphId.element]
    val selectedItemTag = Ref.ObjectRef<String?>()

    // Uses whatever item the view shows now, either restored or the menu default.
    selectedItemTag.element = graphIdToTagMap[selectedItemId]
    val isOnFirstFragment = Ref.BooleanRef()
    isOnFirstFragment.element = selectedItemTag.element == firstFragmentTag

    // The listener must be installed before the handleDeepLinks call below, because that call may
    // change the selection.
    setOnNavigationItemSelectedListener { item ->

        onNavItemSelected(
            fragmentManager,
            graphIdToTagMap,
            selectedItemTag,
            firstFragmentTag,
            isOnFirstFragment,
            selectedNavController,
            item
        )
    }
    setReselectListener(this, graphIdToTagMap, fragmentManager)

    // Runs after both listeners exist, so a deep link selection updates selectedItemTag and the
    // LiveData.
    handleDeepLinks(this, navGraphIds, fragmentManager, containerId, intent)

    // Finally, ensure that we update our BottomNavigationView when the back
    // stack changes
    fragmentManager.addOnBackStackChangedListener {

        // Each back stack change re-syncs the highlighted item and the current controller.
        restoreOnBackStack(
            isOnFirstFragment,
            fragmentManager,
            firstFragmentTag,
            this,
            firstFragmentGraphId,
            selectedNavController
        )
    }

    // The value is null until some graph's id matches the selected item.
    return selectedNavController
}
