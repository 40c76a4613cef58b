/*
 * Turns the navigation bundle into the course id for the ticket screen.
 */
package th.`in`.syllabus.features.home.courses.ticket

import android.os.Bundle
import androidx.navigation.NavArgs
import th.`in`.syllabus.utils.intents.TicketIntent

/**
 * Reads the ticket intent its senders put under "ticket".
 */
data class TicketFragmentArgs(val courseId: Int) : NavArgs {
    /**
     * Throws IllegalArgumentException when nothing is stored under that key.
     */
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TicketFragmentArgs =
            TicketFragmentArgs(requireNotNull(bundle.getParcelable<TicketIntent>("ticket")).courseId)
    }
}
