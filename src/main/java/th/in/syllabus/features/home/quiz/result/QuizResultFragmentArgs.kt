/*
 * Navigation arguments for the quiz result screen, read from a Bundle.
 */
package th.`in`.syllabus.features.home.quiz.result

import android.os.Bundle
import androidx.navigation.NavArgs
import th.`in`.syllabus.utils.intents.QuizResultIntent

/**
 * Reads the result its sender puts under "quizResultIntent".
 */
data class QuizResultFragmentArgs(val result: QuizResultIntent) : NavArgs {
    companion object {
        /**
         * requireNotNull throws IllegalArgumentException when the key is absent or holds null.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): QuizResultFragmentArgs =
            QuizResultFragmentArgs(requireNotNull(bundle.getParcelable("quizResultIntent")))
    }
}
