/*
 * Keeps only the id of the parcelable material in the bundle. A bundle without one makes
 * requireNotNull throw IllegalArgumentException.
 */
package th.`in`.syllabus.features.home.courses.detail.reader

import android.os.Bundle
import androidx.navigation.NavArgs
import th.`in`.syllabus.data.entities.responses.courses.MaterialResponse

/**
 * Reads the material its sender puts under "material"; the reader fetches it again by id.
 */
data class MaterialReaderFragmentArgs(val materialId: Int) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MaterialReaderFragmentArgs =
            MaterialReaderFragmentArgs(requireNotNull(bundle.getParcelable<MaterialResponse>("material")).id)
    }
}
