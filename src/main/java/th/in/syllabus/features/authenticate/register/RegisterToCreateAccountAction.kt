/*
 * Navigation step from the register screen to the create-account screen. Its bundle key must match
 * the one that CreateAccountFragmentArgs.fromBundle reads.
 */
package th.`in`.syllabus.features.authenticate.register

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import th.`in`.syllabus.R
import th.`in`.syllabus.data.entities.responses.AcceptInvitationResponse

/**
 * From the accepted invitation on to the account form, which reads it under "invitation".
 */
data class RegisterToCreateAccountAction(val invitation: AcceptInvitationResponse) : NavDirections {

    override fun getActionId(): Int = R.id.actionRegisterToCreateAccount

    /**
     * The response is stored as a Parcelable, which the create-account arguments read back with
     * getParcelable.
     */
    override fun getArguments(): Bundle = bundleOf("invitation" to invitation)

    companion object {
        fun create(invitation: AcceptInvitationResponse): NavDirections = RegisterToCreateAccountAction(invitation)
    }
}
