/*
 * Builds NavDirections for the navigation actions that leave the course detail screen. Each
 * factory method wraps its argument in a private data class whose getArguments packs it into a
 * Bundle under a fixed key. toDetail has no argument and uses ActionOnlyNavDirections instead.
 * Because the actions are data classes, two actions with equal arguments compare equal. The
 * argument type is checked for Parcelable first and Serializable second only when getArguments
 * runs, not when the action is created.
 */
package app.coursedetail.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import th.`in`.syllabus.R
import th.`in`.syllabus.data.entities.responses.courses.MaterialResponse
import th.`in`.syllabus.utils.intents.CoursePreRegisterIntent
import th.`in`.syllabus.utils.intents.CourseSummaryIntent
import th.`in`.syllabus.utils.intents.TicketIntent

object CourseDetailDirections {
    /**
     * Packs material under the key material; the destination must read that same key.
     */
    fun toReadMaterial(material: MaterialResponse): NavDirections = ToReadMaterialAction(material)

    /**
     * Shares the ticket key with toTicket; the two differ only in action id, so the navigation
     * graph decides how each behaves.
     */
    fun toTicketAsStartDestination(ticket: TicketIntent): NavDirections = ToTicketAsStartDestinationAction(ticket)

    /**
     * Sends only the action id R.id.toDetail with an empty argument Bundle.
     */
    fun toDetail(): NavDirections = ActionOnlyNavDirections(R.id.toDetail)

    /**
     * Shares the summary key with toSummary and differs only in action id.
     */
    fun toSummaryAsStartDestination(summary: CourseSummaryIntent): NavDirections = ToSummaryAsStartDestinationAction(summary)

    fun toPreRegister(preRegister: CoursePreRegisterIntent): NavDirections = ToPreRegisterAction(preRegister)

    fun toTicket(ticket: TicketIntent): NavDirections = ToTicketAction(ticket)

    fun toSummary(summary: CourseSummaryIntent): NavDirections = ToSummaryAction(summary)

    private data class ToReadMaterialAction(
        val material: MaterialResponse
    ) : NavDirections {
        override fun getActionId(): Int = R.id.toReadMaterial

        // Builds a fresh Bundle on every call; nothing is cached between navigations.
        override fun getArguments(): Bundle {
            val result = Bundle()
            // Tests the declared type MaterialResponse, not the runtime object, and prefers
            // Parcelable when the type implements both interfaces.
            if (Parcelable::class.java.isAssignableFrom(MaterialResponse::class.java)) {
              result.putParcelable("material", material as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(MaterialResponse::class.java)) {
              result.putSerializable("material", material as Serializable)
            } else {
              // Reached only when the type implements neither interface, so the failure appears
              // when navigating rather than when the action is created.
              throw UnsupportedOperationException(MaterialResponse::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

        // Prints ToReadMaterial(...) instead of the data class default, which would carry the
        // Action suffix.
        override fun toString(): String = "ToReadMaterial(material=$material)"
    }

    /**
     * Same packing scheme as ToReadMaterialAction, with the key preRegister.
     */
    private data class ToPreRegisterAction(
        val preRegister: CoursePreRegisterIntent
    ) : NavDirections {
        override fun getActionId(): Int = R.id.toPreRegister

        override fun getArguments(): Bundle {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(CoursePreRegisterIntent::class.java)) {
              // The cast succeeds because this branch is taken only when CoursePreRegisterIntent
              // itself implements Parcelable.
              result.putParcelable("preRegister", preRegister as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CoursePreRegisterIntent::class.java)) {
              result.putSerializable("preRegister", preRegister as Serializable)
            } else {
              throw UnsupportedOperationException(CoursePreRegisterIntent::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

        override fun toString(): String = "ToPreRegister(preRegister=$preRegister)"
    }

    /**
     * Same packing as ToTicketAction under the ticket key; only getActionId differs.
     */
    private data class ToTicketAsStartDestinationAction(
        val ticket: TicketIntent
    ) : NavDirections {
        override fun getActionId(): Int = R.id.toTicketAsStartDestination

        override fun getArguments(): Bundle {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(TicketIntent::class.java)) {
              result.putParcelable("ticket", ticket as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(TicketIntent::class.java)) {
              result.putSerializable("ticket", ticket as Serializable)
            } else {
              throw UnsupportedOperationException(TicketIntent::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

        override fun toString(): String = "ToTicketAsStartDestination(ticket=$ticket)"
    }

    private data class ToTicketAction(
        val ticket: TicketIntent
    ) : NavDirections {
        override fun getActionId(): Int = R.id.toTicket

        override fun getArguments(): Bundle {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(TicketIntent::class.java)) {
              // The same TicketIntent is written under the same key in both ticket actions, so a
              // destination reachable by either one reads it the same way.
              result.putParcelable("ticket", ticket as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(TicketIntent::class.java)) {
              result.putSerializable("ticket", ticket as Serializable)
            } else {
              throw UnsupportedOperationException(TicketIntent::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

        override fun toString(): String = "ToTicket(ticket=$ticket)"
    }

    /**
     * Uses the summary key and matches ToSummaryAsStartDestinationAction in everything except the
     * action id.
     */
    private data class ToSummaryAction(
        val summary: CourseSummaryIntent
    ) : NavDirections {
        override fun getActionId(): Int = R.id.toSummary

        override fun getArguments(): Bundle {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(CourseSummaryIntent::class.java)) {
              result.putParcelable("summary", summary as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CourseSummaryIntent::class.java)) {
              result.putSerializable("summary", summary as Serializable)
            } else {
              throw UnsupportedOperationException(CourseSummaryIntent::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

        override fun toString(): String = "ToSummary(summary=$summary)"
    }

    private data class ToSummaryAsStartDestinationAction(
        val summary: CourseSummaryIntent
    ) : NavDirections {
        override fun getActionId(): Int = R.id.toSummaryAsStartDestination

        override fun getArguments(): Bundle {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(CourseSummaryIntent::class.java)) {
              result.putParcelable("summary", summary as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CourseSummaryIntent::class.java)) {
              result.putSerializable("summary", summary as Serializable)
            } else {
              throw UnsupportedOperationException(CourseSummaryIntent::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

        override fun toString(): String = "ToSummaryAsStartDestination(summary=$summary)"
    }
}
