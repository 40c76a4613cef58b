/*
 * Holds an email and an invitation code as a Parcelable. writeToParcel writes the email and then
 * the invitation code, and Creator reads the two strings back in that order.
 */
package th.`in`.syllabus.utils.intents

import android.os.Parcel
import android.os.Parcelable

data class RegisterIntent(val email: String,
                          val invitationCode: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        parcel.writeString(invitationCode)
    }

    class Creator : Parcelable.Creator<RegisterIntent> {
        override fun createFromParcel(parcel: Parcel): RegisterIntent {
            return RegisterIntent(parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<RegisterIntent?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = RegisterIntent.Creator()
    }
}
