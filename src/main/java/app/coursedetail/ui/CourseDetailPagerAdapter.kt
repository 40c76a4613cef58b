/*
 * Supplies the two tabs of the course detail pager. It creates each tab fragment by reflection
 * from TabPosition and records the live ones in fragments by position. getItem adds an entry and
 * destroyItem removes it, so the array holds only the pages the adapter currently keeps.
 */
package app.coursedetail.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

@SuppressLint("WrongConstant")
class CourseDetailPagerAdapter(
    val context: Context,
    fragmentManager: FragmentManager
) : FragmentStatePagerAdapter(
    fragmentManager,
    BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
) {
    val fragments: SparseArray<Fragment> = SparseArray()

    override fun getCount(): Int = 2

    override fun getItem(position: Int): Fragment {
        // Positions outside TabPosition values go to invalidPosition, which throws
        // IllegalArgumentException.
        val tabPosition = TabPosition.values().getOrElse(position) {
            invalidPosition(position)
        }
        // Each tab fragment class must have a public constructor taking a single Context, or
        // getConstructor throws.
        val pagerFragment =
            tabPosition.tabFragment
                .getConstructor(Context::class.java)
                .newInstance(context)
        fragments.put(position, pagerFragment)
        return pagerFragment
    }

    override fun getPageTitle(position: Int): CharSequence =
        context.getString(TabPosition.values()[position].titleRes)

    fun invalidPosition(position: Int): Nothing {
        throw IllegalArgumentException("${CourseDetailPagerAdapter::class.java.simpleName} has only 2 items but position $position is passed")
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        fragments.remove(position)
        super.destroyItem(container, position, obj)
    }
}
