/*
 * Holds the scoring summary of a quiz submission. It is also Parcelable, so it can travel in an
 * Android Parcel as ten ints.
 */
package th.`in`.syllabus.data.entities.responses.courses.quiz

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * Presents result of submission.
 */
@JsonClass(generateAdapter = true)
data class QuizSubmitResponse(
        val submissionId: Int = 0,
        val numberOfQuestion: Int = 0,
        val maximumScore: Int = 0,
        val score: Int = 0,
        val correctCount: Int = 0,
        val correctScore: Int = 0,
        val incorrectCount: Int = 0,
        val incorrectScore: Int = 0,
        val undeterminedCount: Int = 0,
        val undeterminedScore: Int = 0
) : Parcelable {
    /**
     * Reads the ten ints in the same order writeToParcel writes them; any change to one order must
     * be made to the other, or values land in the wrong fields.
     */
    constructor(source: Parcel) : this(
            source.readInt(),
            source.readInt(),
            source.readInt(),
            source.readInt(),
            source.readInt(),
            source.readInt(),
            source.readInt(),
            source.readInt(),
            source.readInt(),
            source.readInt()) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(submissionId)
        dest.writeInt(numberOfQuestion)
        dest.writeInt(maximumScore)
        dest.writeInt(score)
        dest.writeInt(correctCount)
        dest.writeInt(correctScore)
        dest.writeInt(incorrectCount)
        dest.writeInt(incorrectScore)
        dest.writeInt(undeterminedCount)
        dest.writeInt(undeterminedScore)
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuizSubmitResponse> = object : Parcelable.Creator<QuizSubmitResponse> {
            override fun createFromParcel(source: Parcel): QuizSubmitResponse {
                return QuizSubmitResponse(source)
            }

            override fun newArray(size: Int): Array<QuizSubmitResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
