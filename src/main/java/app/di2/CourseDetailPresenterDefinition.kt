/*
 * Koin definition object that builds CourseDetailPresenter from the CoursesUseCase binding,
 * imported under the alias CourseDetailSource.
 */
package app.di2

import app.coursedetail.ui.presenter.CourseDetailPresenter
import app.courses.sessions.CoursesUseCase as CourseDetailSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CourseDetailPresenterDefinition : Function2<Scope, DefinitionParameters, CourseDetailPresenter> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): CourseDetailPresenter {
    // An unregistered CourseDetailSource fails at resolution.
    val source: CourseDetailSource = scope.get()
    // Because DataModuleHolder registers a factory, each presenter gets a new CoursesUseCaseImpl.
    return CourseDetailPresenter(source)
  }
}
