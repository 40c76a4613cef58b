package app.di2

import app.agenda.adapter.AgendaRenderer
import app.home.activityfeed2.ActivityFeedViewModel
import app.quiz.ui.QuizViewModel
import app.ui.assessment.AssessmentController
import data.utils.locales.LocaleManager
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import th.`in`.syllabus.features.home.courses.detail.CourseDetailViewModel
import th.`in`.syllabus.features.authenticate.AuthenticateViewModel
import th.`in`.syllabus.features.authenticate.createaccount.CreateAccountViewModel
import th.`in`.syllabus.features.authenticate.login.LoginViewModel
import th.`in`.syllabus.features.authenticate.register.RegisterViewModel
import th.`in`.syllabus.features.home.HomeViewModel
import th.`in`.syllabus.features.home.courses.CoursesViewModel
import th.`in`.syllabus.features.home.splash.SplashViewModel

/**
 * The locale every activity wraps its context with, and the screens' view models.
 */
object CoreModuleFactory {

    val module: Module = module {
        single { LocaleManager() }
        factory { AgendaRenderer() }
        factory { AssessmentController() }

        viewModel { SplashViewModel(get(), get(), androidApplication()) }
        viewModel { AuthenticateViewModel() }
        viewModel { LoginViewModel(get()) }
        viewModel { RegisterViewModel(get()) }
        viewModel { CreateAccountViewModel(get(), get(), get()) }
        viewModel { HomeViewModel() }
        viewModel { CoursesViewModel(get()) }
        viewModel { CourseDetailViewModel(get(), get()) }
        viewModel { ActivityFeedViewModel(get(), get(), get(), get()) }
        viewModel { PresenterFactory.instance(this, it) as QuizViewModel }
    }
}
