package app.download

import java.io.File

/**
 * Attached in enqueue; unlike the other two handlers, it gets no LiveData. It removes what a
 * failed download left, so that a half-written file is never taken as done.
 */
class ErrorHandler(
    manager: DownloadManager,
    private val outputFile: File,
    url: String
) : () -> Unit {

    override fun invoke() {
        outputFile.delete()
    }
}
