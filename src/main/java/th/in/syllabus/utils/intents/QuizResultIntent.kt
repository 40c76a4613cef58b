/*
 * Carries a quiz result between Android components as a Parcelable. writeToParcel writes the name,
 * the nested QuizSubmitResponse and the update flag, and the Parcel constructor reads them back in
 * that same order. The flag travels as an Int, 1 for true and 0 for false.
 */
package th.`in`.syllabus.utils.intents

import android.os.Parcel
import android.os.Parcelable

import th.`in`.syllabus.data.entities.responses.courses.quiz.QuizSubmitResponse

data class QuizResultIntent(
        val name: String = "",
        val quizSubmit: QuizSubmitResponse = QuizSubmitResponse(),
        val shouldUpdateCourse: Boolean = false
) : Parcelable {

    /**
     * The read order must match writeToParcel exactly, because a Parcel is read positionally and a
     * swap would misassign fields.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readParcelable(QuizSubmitResponse::class.java.classLoader),
            parcel.readInt() == 1
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeParcelable(quizSubmit, 0)
        parcel.writeInt(if (shouldUpdateCourse) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuizResultIntent> = object : Parcelable.Creator<QuizResultIntent> {
            override fun createFromParcel(parcel: Parcel): QuizResultIntent {
                return QuizResultIntent(parcel)
            }

            override fun newArray(size: Int): Array<QuizResultIntent?> {
                return arrayOfNulls(size)
            }
        }
    }

}
