package th.`in`.syllabus.data.services.authenticate.logout

/**
 * Declares no members; logout and getState live on ProfileRepositoryImpl.
 */
interface ProfileRepository {

}
