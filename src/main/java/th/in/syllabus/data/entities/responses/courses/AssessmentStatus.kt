/*
 * Shared by assessments, sessions and agenda evaluation; AssessmentController opens a quiz only on
 * ready.
 */
package th.`in`.syllabus.data.entities.responses.courses

/**
 * Where the signed-in user stands with an assessment. Parcels store the ordinal.
 */
enum class AssessmentStatus {
    none,
    notReady,
    ready,
    taken
}
