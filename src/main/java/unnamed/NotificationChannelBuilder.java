/*
 * Creates a NotificationChannel from its id, visible name and importance, with nothing else set.
 */
package unnamed;

import android.app.NotificationChannel;

public final class NotificationChannelBuilder {
    public static NotificationChannel build(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }
}
