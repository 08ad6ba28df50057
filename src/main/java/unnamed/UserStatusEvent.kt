package unnamed

/**
 * Posted when the member's status was loaded; carries the experiences string of the status.
 */
data class UserStatusEvent(val experiences: String?)
