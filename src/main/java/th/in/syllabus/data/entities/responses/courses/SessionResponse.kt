/*
 * A course session read by Moshi's generated adapter and parcelled by hand; the Parcel constructor
 * must read in the order writeToParcel writes.
 */
package th.`in`.syllabus.data.entities.responses.courses

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SessionResponse(
    val id: Int,
    val type: String = "",
    val location: String? = null,
    val speakers: List<SpeakerResponse> = emptyList(),
    val name: String = "",
    val description: String? = null,
    val startAt: String = "",
    val endAt: String = "",
    val assessments: List<AssessmentResponse>? = emptyList(),
    val assessmentStatus: AssessmentStatus = AssessmentStatus.none
) : Parcelable {

    /**
     * location, description and the assessments list come back null when written null. Non-null
     * strings fall back to empty, and speakers falls back to an empty list.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readString().orEmpty(),
        source.readString(),
        source.createTypedArrayList(SpeakerResponse.CREATOR).orEmpty(),
        source.readString().orEmpty(),
        source.readString(),
        source.readString().orEmpty(),
        source.readString().orEmpty(),
        source.createTypedArrayList(AssessmentResponse.CREATOR),
        AssessmentStatus.values()[source.readInt()]
    )

    /**
     * Order: id, type, location, speakers, name, description, startAt, endAt, assessments, then
     * the status ordinal; a new field must go in the same place in both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(type)
        dest.writeString(location)
        dest.writeTypedList(speakers)
        dest.writeString(name)
        dest.writeString(description)
        dest.writeString(startAt)
        dest.writeString(endAt)
        dest.writeTypedList(assessments)
        // Stored as an ordinal, so reordering AssessmentStatus constants changes what a parcel
        // decodes to; for example, ready is written as 2.
        dest.writeInt(assessmentStatus.ordinal)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SessionResponse> = object : Parcelable.Creator<SessionResponse> {
            override fun createFromParcel(source: Parcel): SessionResponse = SessionResponse(source)

            override fun newArray(size: Int): Array<SessionResponse?> = arrayOfNulls(size)
        }
    }
}
