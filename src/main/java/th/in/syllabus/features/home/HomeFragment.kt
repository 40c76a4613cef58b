/*
 * Hosts the home screen's bottom navigation, giving each tab its own navigation host fragment
 * inside one container. setupNavGraphs obtains one host per graph id and keeps only the selected
 * tab's host attached. It then installs a selection listener and a back-stack listener that share
 * mutable refs and a LiveData holding the current controller. Setup runs once per view: from
 * onViewCreated for a new screen, or from onViewStateRestored once the bottom bar has its selected
 * tab back, and deep links in the activity's intent are checked last.
 */
package th.`in`.syllabus.features.home

import android.os.Bundle
import android.util.SparseArray
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import app.navigation.getFragmentTag
import app.navigation.obtainNavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.jvm.internal.Ref
import th.`in`.syllabus.R
import app.resources.ViewIds
import ui.base.LayoutFragment
import app.navigation.BottomNavSelectionListener
import app.navigation.BottomNavTabListener

class HomeFragment : LayoutFragment(R.layout.fragment_home) {
    val viewModel: HomeViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.navEvent.observe(this, HomeNavObserver(this))

        // The selected tab is restored from the view model before setup, because setupNavGraphs
        // reads the bottom bar's selectedItemId to choose which host to attach.
        val selectedItemId = viewModel.selectedItemId.value
        if (selectedItemId != null) {
            view.findViewById<BottomNavigationView>(ViewIds.mainBottomNav)
                    .selectedItemId = selectedItemId
        }

        // A restored screen is set up in onViewStateRestored instead, so setup runs once.
        val navGraphIds = viewModel.navGraphIds.value
        if (navGraphIds != null && savedInstanceState == null) {
            setupNavGraphs(navGraphIds)
        }
    }

    /**
     * Sets up a restored screen once the bottom bar has its selected tab back; a new one was set
     * up in onViewCreated.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        val navGraphIds = viewModel.navGraphIds.value
        if (navGraphIds != null && savedInstanceState != null) {
            setupNavGraphs(navGraphIds)
        }
    }

    fun setupNavGraphs(navGraphIds: List<Int>) {
        requireView().findViewById<BottomNavigationView>(ViewIds.mainBottomNav)
                .itemIconTintList = null

        requireView().findViewById<BottomNavigationView>(ViewIds.mainBottomNav)
                .setOnNavigationItemReselectedListener(HomeReselectListener)

        val bottomNav = view!!.findViewById<BottomNavigationView>(ViewIds.mainBottomNav)

        val navHostFragmentManager = childFragmentManager

        val intent = requireActivity().intent

        // Map navigation graph keys to host tags
        var hostTags = SparseArray<String>()

        // Holds the controller of the attached tab; it stays empty if no tab's graph id matches
        // the selected item.
        val defaultNavController = MutableLiveData<NavController>()

        // Held in refs so that the listeners below share the same values
        val startNavGraphId = Ref.IntRef()
        startNavGraphId.element = 0

        for ((index, navGraphId) in navGraphIds.withIndex()) {
            val hostTag = getFragmentTag(index)

            // Setup NavHostFragments
            val defaultHost = obtainNavHostFragment(
                    navHostFragmentManager,
                    hostTag,
                    navGraphId,
                    R.id.navHostContainer
            )
            val navController = defaultHost.navController

            // Tabs are keyed by the inflated graph's id; the checks below compare it with bottom
            // menu item ids, so a tab matches only when the two are equal.
            val defaultNavGraph = navController.graph.id

            if (index == 0) {
                startNavGraphId.element = defaultNavGraph
            }

            // Install navigation graph key
            hostTags.put(defaultNavGraph, hostTag)

            // Only the selected tab's host stays attached, and every other host is detached at
            // once with commitNow so the container shows one graph. For graphs A, B and C with B
            // selected, B is attached while A and C are detached.
            if (bottomNav.selectedItemId == defaultNavGraph) {
                defaultNavController.value = defaultHost.navController

                if (index == 0) {
                    navHostFragmentManager.beginTransaction()
                            .attach(defaultHost)
                            .setPrimaryNavigationFragment(defaultHost)
                            .commitNow()
                } else {
                    navHostFragmentManager.beginTransaction()
                            .attach(defaultHost)
                            .commitNow()
                }
            } else {
                navHostFragmentManager.beginTransaction()
                        .detach(defaultHost)
                        .commitNow()
            }
        }

        val selectedHostTag = Ref.ObjectRef<String>()
        // SparseArray lookups return null when the selected item has no matching graph.
        selectedHostTag.element = hostTags[bottomNav.selectedItemId]
        var startHostTag = hostTags[startNavGraphId.element]
        val selectedHostIsDefault = Ref.BooleanRef()
        // True when the selected tab is the first graph's tab; in the example with B selected it
        // is false.
        selectedHostIsDefault.element = selectedHostTag.element == startHostTag

        // The selection listener is set before the deep-link loop, so a tab switch made there by
        // setting selectedItemId goes through it.
        bottomNav.setOnNavigationItemSelectedListener(
                BottomNavSelectionListener(
                        fragmentManager = navHostFragmentManager,
                        hostTags = hostTags,
                        selectedHostTag = selectedHostTag,
                        startHostTag = startHostTag,
                        selectedHostIsDefault = selectedHostIsDefault,
                        defaultNavController = defaultNavController
                )
        )

        for ((index, navGraphId) in navGraphIds.withIndex()) {
            val hostTag = getFragmentTag(index)
            val navHostFragment = obtainNavHostFragment(
                    navHostFragmentManager,
                    hostTag,
                    navGraphId,
                    R.id.navHostContainer
            )
            val navController = navHostFragment.navController

            // Every host is offered the activity's intent, and each one that handles it selects
            // its tab, so if several match, the last in list order wins.
            val supportsIntent = navController.handleDeepLink(intent)

            if (supportsIntent) {
                val resolvedNavGraphId = navController.graph.id
                bottomNav.selectedItemId = resolvedNavGraphId
            }
        }

        // Register the tab listener with the fragment manager
        val tabListener = BottomNavTabListener(
                bottomNav = bottomNav,
                selectedHostIsDefault = selectedHostIsDefault,
                fragmentManager = navHostFragmentManager,
                startHostTag = startHostTag,
                startNavGraphId = startNavGraphId,
                defaultNavController = defaultNavController
        )
        // The back-stack listener is given the same refs and controller LiveData as the selection
        // listener, so it reads the same shared values.
        navHostFragmentManager.addOnBackStackChangedListener(tabListener)
    }
}
