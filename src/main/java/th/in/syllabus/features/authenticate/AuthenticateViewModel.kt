/*
 * Turns a parsed deep link into a one-shot launch event carrying the email and the invitation
 * code.
 */
package th.`in`.syllabus.features.authenticate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.deeplink.parser.DeepLinkResult
import app.livedata.event.Event
import th.`in`.syllabus.utils.intents.RegisterIntent
import ui.base.BaseViewModel

/**
 * An invitation link the screen was opened with starts it on the invitation form, filled in.
 */
class AuthenticateViewModel : BaseViewModel() {

    private val launchEvent = MutableLiveData<Event<RegisterIntent>>()

    fun getLaunchEvent(): LiveData<Event<RegisterIntent>> = launchEvent

    fun handle(result: DeepLinkResult) {
        // Other link results are ignored and emit nothing.
        if (result is DeepLinkResult.Invitation) {
            // Setting value needs the main thread; each call makes a new Event, so the same link
            // handled twice fires twice.
            launchEvent.value = Event(RegisterIntent(result.email, result.invitationCode))
        }
    }
}
