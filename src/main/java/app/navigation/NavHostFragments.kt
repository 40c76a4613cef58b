/*
 * Finds or creates one NavHostFragment per bottom-navigation tab. Each host is found again by a
 * tag built from the tab's position, such as bottomNavigation#2 for index 2.
 */
package app.navigation

import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment

/**
 * The tag of the tab host at a position of the bottom navigation.
 */
fun getFragmentTag(index: Int) = "bottomNavigation#$index"

/**
 * The tab host under that tag, or a new one for the graph, added to the container.
 */
fun obtainNavHostFragment(
    fragmentManager: FragmentManager,
    fragmentTag: String,
    navGraphId: Int,
    containerId: Int
): NavHostFragment {
    (fragmentManager.findFragmentByTag(fragmentTag) as NavHostFragment?)?.let { return it }
    val navHostFragment = NavHostFragment.create(navGraphId)
    // commitNow adds the host at once, so a later lookup under the same tag finds it instead of
    // creating a duplicate.
    fragmentManager.beginTransaction()
        .add(containerId, navHostFragment, fragmentTag)
        .commitNow()
    return navHostFragment
}
