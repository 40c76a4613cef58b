/*
 * Maps file extensions to document kinds, each with its MIME type.
 */
package app.document

/**
 * 文件類型
 */
enum class DocumentType(val mimeType:String) {
  EXCEL("application/vnd.ms-excel"),
  POWER_POINT("application/vnd.ms-powerpoint"),
  PDF("application/pdf"),
  WORD("application/msword"),
  /**
   * Wildcard type for any unlisted extension.
   */
  UNIDENTIFIED("*/*");



  companion object DocumentTypeLookup {
    /**
     * Matching is exact and case-sensitive, so "PDF" or ".pdf" gives UNIDENTIFIED.
     */
    fun fromExtension(fileExtension:String): DocumentType = when(fileExtension) {
      "pdf" -> PDF
      "doc", "docx" -> WORD
      "ppt", "pptx" -> POWER_POINT
      "xls", "xlsx" -> EXCEL
      else -> UNIDENTIFIED
    }
  }
}
