package app.navigation

import android.util.SparseArray
import android.view.MenuItem
import androidx.core.util.forEach
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlin.jvm.internal.Ref

/**
 * 處理底部導覽選單的事件
 *
 * Shows the selected tab's host and detaches the others, each keeping its own back stack; a tab
 * other than the start one goes on the back stack above it, so Back returns to the start tab.
 */
class BottomNavSelectionListener(
  private val fragmentManager: FragmentManager,
  private val hostTags: SparseArray<String>,
  private val selectedHostTag: Ref.ObjectRef<String>,
  private val startHostTag: String,
  private val selectedHostIsDefault: Ref.BooleanRef,
  private val defaultNavController: MutableLiveData<NavController>
) : BottomNavigationView.OnNavigationItemSelectedListener {

  override fun onNavigationItemSelected(item: MenuItem): Boolean {
    if (fragmentManager.isStateSaved) return false
    val newlySelectedTag = hostTags[item.itemId]
    if (selectedHostTag.element == newlySelectedTag) return false

    // Back to the start tab alone, then the new tab above it.
    fragmentManager.popBackStack(startHostTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    val selectedHost = fragmentManager.findFragmentByTag(newlySelectedTag) as NavHostFragment
    if (newlySelectedTag != startHostTag) {
      fragmentManager.beginTransaction()
        .attach(selectedHost)
        .setPrimaryNavigationFragment(selectedHost)
        .apply {
          hostTags.forEach { _, tag ->
            if (tag != newlySelectedTag) fragmentManager.findFragmentByTag(tag)?.let { detach(it) }
          }
        }
        .addToBackStack(startHostTag)
        .setReorderingAllowed(true)
        .commit()
    }
    selectedHostTag.element = newlySelectedTag
    selectedHostIsDefault.element = newlySelectedTag == startHostTag
    defaultNavController.value = selectedHost.navController
    return true
  }
}
