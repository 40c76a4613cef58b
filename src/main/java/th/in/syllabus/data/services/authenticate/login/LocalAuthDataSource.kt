/*
 * An empty type; callers cast it to LocalAuthDataSourceImpl to load or save auth.
 */
package th.`in`.syllabus.data.services.authenticate.login

interface LocalAuthDataSource {
}
