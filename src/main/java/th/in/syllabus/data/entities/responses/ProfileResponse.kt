/*
 * Profile data that is received as JSON and passed between Android components as a Parcelable.
 * Only id is required; the other properties default to null or empty strings. The nameInThai and
 * nameInEnglish properties required by PersonName turn a null name into an empty string. The
 * Parcel constructor must read fields in exactly the order writeToParcel writes them, because a
 * Parcel has no field names.
 */
package th.`in`.syllabus.data.entities.responses

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import th.`in`.syllabus.data.entities.models.PersonName
import th.`in`.syllabus.data.entities.responses.courses.OrganizationResponse

@JsonClass(generateAdapter = true)
data class ProfileResponse(
    val id: Int,
    val title: String? = null,
    val role: ProfileRole? = null,
    val nameEn: String? = "",
    val nameTh: String? = "",
    val email: String = "",
    val gender: String? = null,
    val birthday: String? = null,
    val deletedAt: String? = null,
    val organization: OrganizationResponse? = null
) : PersonName, Parcelable {

    /**
     * These are computed once at construction, so copy() recomputes them from the new nameTh and
     * nameEn.
     */
    override val nameInThai: String = nameTh ?: ""
    override val nameInEnglish: String = nameEn ?: ""

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader)?.let { ProfileRole.values()[it as Int] },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(OrganizationResponse::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeValue(role?.ordinal)
        parcel.writeString(nameEn)
        parcel.writeString(nameTh)
        parcel.writeString(email)
        parcel.writeString(gender)
        parcel.writeString(birthday)
        parcel.writeString(deletedAt)
        parcel.writeParcelable(organization, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProfileResponse> = object : Parcelable.Creator<ProfileResponse> {
            override fun createFromParcel(parcel: Parcel): ProfileResponse {
                return ProfileResponse(parcel)
            }

            override fun newArray(size: Int): Array<ProfileResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
