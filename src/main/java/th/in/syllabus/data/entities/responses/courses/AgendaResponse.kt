/*
 * Holds one agenda entry with its sessions and assessments. Moshi builds it from JSON, and Android
 * passes it between components as a Parcelable. The Parcel constructor reads the fields in exactly
 * the order writeToParcel writes them, and CREATOR is the hook Android uses to rebuild instances.
 * evaluationStatus is the only property without a default, so every construction path must supply
 * it.
 */
package th.`in`.syllabus.data.entities.responses.courses

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AgendaResponse(
    val id: Int = 0,
    val date: String = "",
    val name: String = "",
    val sessions: List<SessionResponse> = emptyList(),
    val assessments: List<AssessmentResponse>? = emptyList(),
    val evaluationStatus: AssessmentStatus
) : Parcelable {

    /**
     * The reads must mirror the write order in writeToParcel, because Parcel values carry no
     * names. The status is restored by indexing values() with the stored ordinal, so a stored 1
     * becomes the second AssessmentStatus constant.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readString(),
        source.readString(),
        source.createTypedArrayList(SessionResponse.CREATOR),
        source.createTypedArrayList(AssessmentResponse.CREATOR),
        AssessmentStatus.values()[source.readInt()]
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(date)
        dest.writeString(name)
        dest.writeTypedList(sessions)
        dest.writeTypedList(assessments)
        // The ordinal is written rather than the name, so the Parcel constructor depends on
        // AssessmentStatus keeping the same constant order on both sides.
        dest.writeInt(evaluationStatus.ordinal)
    }

    /**
     * Returning 0 reports that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AgendaResponse> = object : Parcelable.Creator<AgendaResponse> {
            override fun createFromParcel(source: Parcel): AgendaResponse {
                return AgendaResponse(source)
            }

            // Returns an array of the requested size with every slot null, for the platform to
            // fill.
            override fun newArray(size: Int): Array<AgendaResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
