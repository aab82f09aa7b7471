package unnamed;

/**
 * Step before a notification channel is built. Channels need nothing set up first.
 */
public final class NotificationChannelInit {
    public static void init() {
    }
}
