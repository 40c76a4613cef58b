package app.di2

import app.coursedetail.ui.presenter.CourseDetailPresenter
import app.courses.sessions.CoursesUseCase as CourseDetailSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ItemPresenterDefinition : Function2<Scope, DefinitionParameters, CourseDetailPresenter> {
  override fun invoke(mScope: Scope, mParameter: DefinitionParameters): CourseDetailPresenter {
    // An unregistered CourseDetailSource fails at resolution.
    val source: CourseDetailSource = mScope.get()
    return CourseDetailPresenter(source)
  }
}
