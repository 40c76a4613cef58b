/*
 * Rebuilds the create-account screen's arguments from a bundle by reading the accepted invitation
 * under "invitation". A bundle without that entry makes requireNotNull throw.
 */
package th.`in`.syllabus.features.authenticate.createaccount

import android.os.Bundle
import androidx.navigation.NavArgs
import th.`in`.syllabus.data.entities.responses.AcceptInvitationResponse

data class CreateAccountFragmentArgs(val invitation: AcceptInvitationResponse) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CreateAccountFragmentArgs =
            CreateAccountFragmentArgs(requireNotNull(bundle.getParcelable("invitation")))
    }
}
