/*
 * Carries a course id and name as a Parcelable with hand-written parceling; both defaults give an
 * empty instance.
 */
package th.`in`.syllabus.utils.intents

import android.os.Parcel
import android.os.Parcelable

data class CoursePreRegisterIntent(
    val courseId: Int = 0,
    val courseName: String = "",
) : Parcelable {

    /**
     * Reads the fields in the order writeToParcel wrote them, int then string; changing either
     * side alone would misread the parcel.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(courseId)
        dest.writeString(courseName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CoursePreRegisterIntent> =
            object : Parcelable.Creator<CoursePreRegisterIntent> {
                override fun createFromParcel(source: Parcel): CoursePreRegisterIntent =
                    CoursePreRegisterIntent(source)

                // Returns null-filled arrays that the framework populates when unparceling arrays
                // of this type.
                override fun newArray(size: Int): Array<CoursePreRegisterIntent?> = arrayOfNulls(size)
            }
    }
}
