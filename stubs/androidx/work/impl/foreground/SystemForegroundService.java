// Stand-in for WorkManager's foreground service: only what this project calls.
package androidx.work.impl.foreground;

import android.app.NotificationManager;

public final class SystemForegroundService {
    public NotificationManager mNotificationManager;
}
