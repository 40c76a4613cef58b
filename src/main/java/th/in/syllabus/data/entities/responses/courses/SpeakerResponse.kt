/*
 * Holds speaker data that Moshi fills from JSON and that Android can pass between components by
 * writing its four fields to a Parcel and reading them back.
 */
package th.`in`.syllabus.data.entities.responses.courses

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SpeakerResponse(
        val id: Int,
        val avatarUrl: String? = "",
        val name: String = "",
        val description: String? = null
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them; name uses !! because it is
     * always written from a non-null property.
     */
    constructor(source: Parcel) : this(
            source.readInt(),
            source.readString(),
            source.readString()!!,
            source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(avatarUrl)
        dest.writeString(name)
        dest.writeString(description)
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SpeakerResponse> = object : Parcelable.Creator<SpeakerResponse> {
            override fun createFromParcel(source: Parcel): SpeakerResponse {
                return SpeakerResponse(source)
            }

            override fun newArray(size: Int): Array<SpeakerResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
