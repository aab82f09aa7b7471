package com.selrizo.lorneto.utils

/**
 * Social push types, numbered apart from NotificationType so one when() can route both.
 */
enum class NotificationSocialType(val value: Int) {
    LIKE(21),
    COMMENT(22),
    COMMENTED(23),
    MENTION_POST(24),
    MENTION_COMMENT(25),
    MENTION_COMMENTED(26),
    FOLLOW(27),
    PENDING_POST(28),
    APPROVED_POST(29),
    REJECTED_POST(30)
}
