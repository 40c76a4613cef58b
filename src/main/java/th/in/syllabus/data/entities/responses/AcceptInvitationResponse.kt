/*
 * Pairs a ProfileResponse with an invitation token string and makes the pair Parcelable.
 * writeToParcel writes user first and the token second, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order.
 */
package th.`in`.syllabus.data.entities.responses

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AcceptInvitationResponse(
    val user: ProfileResponse,
    val invitationToken: String
) : Parcelable {
    /**
     * Reads must follow the write order in writeToParcel. Swapping them would hand each field the
     * other field's bytes.
     */
    constructor(source: Parcel) : this(
        source.readParcelable<ProfileResponse>(ProfileResponse::class.java.classLoader),
        source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(user, 0)
        dest.writeString(invitationToken)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AcceptInvitationResponse> =
            object : Parcelable.Creator<AcceptInvitationResponse> {
                override fun createFromParcel(source: Parcel): AcceptInvitationResponse =
                    AcceptInvitationResponse(source)

                override fun newArray(size: Int): Array<AcceptInvitationResponse?> = arrayOfNulls(size)
            }
    }
}
