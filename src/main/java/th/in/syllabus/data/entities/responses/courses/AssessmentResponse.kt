/*
 * An assessment with its type and the user's status, parcelled by hand. The Parcel constructor
 * reads fields in the order writeToParcel writes them, and enums are stored as ordinals.
 */
package th.`in`.syllabus.data.entities.responses.courses

import android.os.Parcel
import android.os.Parcelable
import th.`in`.syllabus.data.entities.responses.courses.quiz.QuizType

data class AssessmentResponse(
    val id: Int = 0,
    val name: String = "",
    val type: QuizType = QuizType.evaluation,
    val status: AssessmentStatus = AssessmentStatus.none
) : Parcelable {

    /**
     * The order must match writeToParcel exactly. Example: status taken is written as 3 and read
     * back as values()[3].
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readString().orEmpty(),
        QuizType.values()[source.readInt()],
        AssessmentStatus.values()[source.readInt()]
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeInt(type.ordinal)
        dest.writeInt(status.ordinal)
    }

    override fun describeContents(): Int = 0

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up to rebuild the
         * object.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AssessmentResponse> = object : Parcelable.Creator<AssessmentResponse> {
            override fun createFromParcel(source: Parcel): AssessmentResponse = AssessmentResponse(source)

            override fun newArray(size: Int): Array<AssessmentResponse?> = arrayOfNulls(size)
        }
    }
}
