package app.courses.ticket

/**
 * Declares no members; fromJson and toJson exist only on TicketContentParserImpl.
 */
interface TicketContentParser
