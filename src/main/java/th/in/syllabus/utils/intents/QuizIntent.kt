/*
 * Holds a course name and an assessment id as a Parcelable with hand-written parceling.
 */
package th.`in`.syllabus.utils.intents

import android.os.Parcel
import android.os.Parcelable

data class QuizIntent(
    val courseName: String = "",
    val assessmentId: Int = 0,
) : Parcelable {

    /**
     * Must mirror writeToParcel exactly: string first, then int.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(courseName)
        dest.writeInt(assessmentId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuizIntent> = object : Parcelable.Creator<QuizIntent> {
            override fun createFromParcel(source: Parcel): QuizIntent = QuizIntent(source)

            override fun newArray(size: Int): Array<QuizIntent?> = arrayOfNulls(size)
        }
    }
}
