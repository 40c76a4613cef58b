/*
 * Builds the navigation action to the result screen, with the result intent carried as a bundle
 * argument.
 */
package app.quiz.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import th.`in`.syllabus.R
import th.`in`.syllabus.utils.intents.QuizResultIntent

object QuizNavigation {
    fun toResult(quizResultIntent: QuizResultIntent): NavDirections = ToResult(quizResultIntent)

    private data class ToResult(val quizResultIntent: QuizResultIntent) : NavDirections {

        override fun getActionId(): Int = R.id.toResult

        override fun getArguments(): Bundle {
            val bundle = Bundle()
            when {
                // Checks the class, not the instance: Parcelable wins when QuizResultIntent
                // implements both, Serializable is used otherwise, and neither makes every call to
                // getArguments throw.
                Parcelable::class.java.isAssignableFrom(QuizResultIntent::class.java) -> bundle.putParcelable("quizResultIntent", quizResultIntent as Parcelable)
                Serializable::class.java.isAssignableFrom(QuizResultIntent::class.java) -> bundle.putSerializable("quizResultIntent", quizResultIntent as Serializable)
                else -> throw UnsupportedOperationException(QuizResultIntent::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Each call builds a new bundle under the key quizResultIntent.
            return bundle
        }
    }
}
