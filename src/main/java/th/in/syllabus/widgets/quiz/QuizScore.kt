/*
 * A flat, rounded card that shows a single quiz result: an icon, a title, a score text and a
 * progress bar. Each property reads and writes its inflated child view directly and keeps no state
 * of its own, so a getter returns whatever the view currently shows.
 */
package th.`in`.syllabus.widgets.quiz

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import androidx.core.content.ContextCompat

import kotlinx.android.synthetic.main.view_quiz_score.view.*
import ui.base.StateMaterialCardView

import th.`in`.syllabus.R

class QuizScore(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int
) : StateMaterialCardView(context, attrs, defStyleAttr) {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {

        inflate(context, R.layout.view_quiz_score, this)

        // These values are set after the superclass constructor has already applied the XML
        // attributes, so they replace any elevation, radius or background given in a layout.
        cardElevation = 0.0f

        radius = resources.getDimension(
            R.dimen.radius_normal
        )

        setCardBackgroundColor(ContextCompat.getColor(context, R.color.white_catskill))
    }

    var icon: Drawable?
        get() = quizScoreIcon.drawable
        set(icon) {
            quizScoreIcon.setImageDrawable(icon)
        }

    var progress: Int
        get() = quizScoreProgress.progress
        set(progress) {
            quizScoreProgress.progress = progress
        }

    var progressDrawable: Drawable?
        get() = quizScoreProgress.progressDrawable
        set(drawable) {
            quizScoreProgress.progressDrawable = drawable
        }

    var score: String
        get() = quizScore.text.toString()
        set(value) {
            quizScore.text = value
        }

    var title: String
        get() = quizTitle.text.toString()
        set(value) {
            quizTitle.text = value
        }
}
