/*
 * Handles a click by calling openPlayStore on the given ForceUpdateFragment. The clicked view
 * itself is ignored.
 */
package ui.forceupdate

import android.view.View
import th.`in`.syllabus.features.home.splash.forceupdate.ForceUpdateFragment

class ForceUpdateClickListener(private val fragment: ForceUpdateFragment): View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.openPlayStore()
    }
}
