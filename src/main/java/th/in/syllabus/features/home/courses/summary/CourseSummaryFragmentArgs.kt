/*
 * Turns the navigation bundle into the course id for the summary screen.
 */
package th.`in`.syllabus.features.home.courses.summary

import android.os.Bundle
import androidx.navigation.NavArgs
import th.`in`.syllabus.utils.intents.CourseSummaryIntent

/**
 * Reads the summary intent its senders put under "summary".
 */
data class CourseSummaryFragmentArgs(val courseId: Int) : NavArgs {
    /**
     * Throws IllegalArgumentException when nothing is stored under that key.
     */
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CourseSummaryFragmentArgs =
            CourseSummaryFragmentArgs(requireNotNull(bundle.getParcelable<CourseSummaryIntent>("summary")).courseId)
    }
}
