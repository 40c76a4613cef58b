/*
 * Holds a course id, a course name and a TicketScreenNavigator as a Parcelable. The enum is
 * written as its constant name and restored with valueOf, so renaming a constant stops older
 * parcels from being read.
 */
package th.`in`.syllabus.utils.intents

import android.os.Parcel
import android.os.Parcelable

data class TicketIntent(val courseId: Int = 0,
                        val courseName: String = "",
                        val navigator: TicketScreenNavigator = TicketScreenNavigator.courseDetail) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(courseId)
        parcel.writeString(courseName)
        parcel.writeString(navigator.name)
    }

    companion object {
        @JvmField
        val CREATOR = TicketIntent.Creator()
    }

    class Creator : Parcelable.Creator<TicketIntent> {
        override fun createFromParcel(parcel: Parcel): TicketIntent {
            return TicketIntent(parcel.readInt(),
                    parcel.readString(),
                    TicketScreenNavigator.valueOf(parcel.readString()))
        }

        override fun newArray(size: Int): Array<TicketIntent?> {
            return arrayOfNulls(size)
        }
    }
}
