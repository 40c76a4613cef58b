/*
 * Rebuilds the register screen's arguments from a bundle. Unlike the create-account arguments, a
 * missing "invitationCode" entry gives null instead of throwing.
 */
package th.`in`.syllabus.features.authenticate.register

import android.os.Bundle
import androidx.navigation.NavArgs
import th.`in`.syllabus.utils.intents.RegisterIntent

/**
 * The invitation an invitation link carried; none when the form is opened from the log-in screen.
 */
data class RegisterFragmentArgs(val invitationCode: RegisterIntent?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegisterFragmentArgs =
            RegisterFragmentArgs(bundle.getParcelable("invitationCode"))
    }
}
