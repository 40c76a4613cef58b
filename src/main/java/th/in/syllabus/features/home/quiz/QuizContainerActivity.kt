/*
 * Launches the quiz screen, either plainly or for a result from a fragment, and puts the
 * QuizIntent in the launch extras where the hosted fragment reads it back.
 */
package th.`in`.syllabus.features.home.quiz

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import th.`in`.syllabus.R
import ui.base.LocaleActivity
import th.`in`.syllabus.utils.intents.QuizIntent

class QuizContainerActivity : LocaleActivity(R.layout.activity_quiz_container) {

    companion object {
        /**
         * Key under which both start paths store the QuizIntent; QuizContainerFragment reads it
         * back with a non-null assertion, so every launch must put it.
         */
        const val EXTRA_QUIZ_REQUEST_INFO = "EXTRA_QUIZ_REQUEST_INFO"

        @JvmStatic
        fun start(context: Context, quizIntent: QuizIntent) {
            val intent = Intent(context, QuizContainerActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable(EXTRA_QUIZ_REQUEST_INFO, quizIntent)
            // putExtras merges the bundle into the intent extras, so the fragment's
            // getParcelableExtra finds the QuizIntent under the same key.
            intent.putExtras(bundle)
            context.startActivity(intent)
        }

        /**
         * The calling fragment gets the outcome in its own onActivityResult, matched by
         * requestCode; RESULT_OK is set when the thank-you dialog is confirmed.
         */
        @JvmStatic
        fun startForResult(fragment: Fragment, quizIntent: QuizIntent, requestCode: Int) {
            val intent = Intent(fragment.requireContext(), QuizContainerActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable(EXTRA_QUIZ_REQUEST_INFO, quizIntent)
            intent.putExtras(bundle)
            fragment.startActivityForResult(intent, requestCode)
        }
    }
}
