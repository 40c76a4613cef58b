package app.navigation

import com.google.android.material.bottomnavigation.BottomNavigationView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import kotlin.jvm.internal.Ref

/**
 * 底部導覽選單使用的監聽器
 *
 * When the back stack no longer holds a tab above the start one, the start tab is selected again.
 */
class BottomNavTabListener(
        private val bottomNav: BottomNavigationView,
        private val selectedHostIsDefault: Ref.BooleanRef,
        private val fragmentManager: FragmentManager,
        private val startHostTag: String,
        private val startNavGraphId: Ref.IntRef,
        private val defaultNavController: MutableLiveData<NavController>
) : FragmentManager.OnBackStackChangedListener {

    override fun onBackStackChanged() {
        val startIsOnBackStack = (0 until fragmentManager.backStackEntryCount)
                .any { fragmentManager.getBackStackEntryAt(it).name == startHostTag }
        if (!selectedHostIsDefault.element && !startIsOnBackStack) {
            bottomNav.selectedItemId = startNavGraphId.element
        }
        // A host left without a destination starts its graph again.
        defaultNavController.value?.let { controller ->
            if (controller.currentDestination == null) controller.navigate(controller.graph.id)
        }
    }
}
