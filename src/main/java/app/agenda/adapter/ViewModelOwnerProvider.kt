/*
 * Returns the fragment's host activity as the ViewModelStoreOwner, so view models obtained through
 * it are scoped to the activity.
 */
package app.agenda.adapter

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProvider(private val fragment: Fragment) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return fragment.activity as ViewModelStoreOwner
    }
}
