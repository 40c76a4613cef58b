/*
 * Navigates to registration when a launch event arrives, and consumes the event so that a screen
 * observing again does not navigate twice.
 */
package th.`in`.syllabus.features.authenticate

import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import app.livedata.event.Event
import th.`in`.syllabus.R
import th.`in`.syllabus.utils.intents.RegisterIntent

class AuthenticateNavigationObserver(
    private val navController: NavController
) : Observer<Event<RegisterIntent>> {

    override fun onChanged(event: Event<RegisterIntent>?) {
        event?.getContentIfNotHandled()?.let {
            // The bundle holds the whole RegisterIntent under the invitationCode key.
            navController.navigate(R.id.toRegisterFromDeepLink, bundleOf("invitationCode" to it))
        }
    }
}
