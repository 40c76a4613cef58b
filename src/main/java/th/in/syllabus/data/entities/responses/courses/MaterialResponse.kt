/*
 * Holds one course material and lets it pass through Android Parcels. writeToParcel writes the id
 * and then five strings, and the Parcel constructor, reached through CREATOR, reads them back in
 * that same order.
 */
package th.`in`.syllabus.data.entities.responses.courses

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MaterialResponse(
        val id: Int,
        val name: String,
        val url: String,
        val color: String,
        val fileName: String,
        val fileExtension: String
) : Parcelable {
        /**
         * Reads the fields in exactly the order writeToParcel writes them; changing one order
         * without the other would put strings into the wrong properties.
         */
        constructor(source: Parcel) : this(
                source.readInt(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString()) {
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(id)
                dest.writeString(name)
                dest.writeString(url)
                dest.writeString(color)
                dest.writeString(fileName)
                dest.writeString(fileExtension)
        }

        override fun describeContents(): Int {
                return 0
        }

        /**
         * Joins the two parts with a dot, so fileName "notes" and fileExtension "pdf" give
         * "notes.pdf". An empty extension still leaves a trailing dot.
         */
        fun getFileNameWithExtension(): String {
                return "$fileName.$fileExtension"
        }

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<MaterialResponse> = object : Parcelable.Creator<MaterialResponse> {
                        override fun createFromParcel(source: Parcel): MaterialResponse {
                                return MaterialResponse(source)
                        }

                        override fun newArray(size: Int): Array<MaterialResponse?> {
                                return arrayOfNulls(size)
                        }
                }
        }
}
