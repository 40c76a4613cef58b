/*
 * Turns the navigation bundle into the course id for the pre-registration screen.
 */
package th.`in`.syllabus.features.home.courses.preregister

import android.os.Bundle
import androidx.navigation.NavArgs
import th.`in`.syllabus.utils.intents.CoursePreRegisterIntent

/**
 * Reads the intent its sender puts under "preRegister".
 */
data class CoursePreRegisterFragmentArgs(val courseId: Int) : NavArgs {
    /**
     * Throws IllegalArgumentException when the bundle holds nothing under that key.
     */
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CoursePreRegisterFragmentArgs =
            CoursePreRegisterFragmentArgs(requireNotNull(bundle.getParcelable<CoursePreRegisterIntent>("preRegister")).courseId)
    }
}
