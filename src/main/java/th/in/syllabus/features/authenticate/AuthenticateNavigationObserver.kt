package th.`in`.syllabus.features.authenticate

import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import app.livedata.event.CourseDetailEvent
import th.`in`.syllabus.R
import th.`in`.syllabus.utils.intents.RegisterIntent

class AuthenticateNavigationObserver(
    private val navController: NavController
) : Observer<CourseDetailEvent<RegisterIntent>> {

    override fun onChanged(event: CourseDetailEvent<RegisterIntent>?) {
        event?.getContentIfNotHandled()?.let {
            navController.navigate(R.id.toRegisterFromDeepLink, bundleOf("invitationCode" to it))
        }
    }
}
