package app.document

import java.io.File

/**
 * A downloaded material and what kind of document it is.
 */
data class DocumentItem(val file: File, val info: DocumentType)
