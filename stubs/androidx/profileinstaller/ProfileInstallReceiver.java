// Stand-in for androidx profileinstaller's receiver: its result code comes from BroadcastReceiver.
package androidx.profileinstaller;

import android.content.BroadcastReceiver;

public abstract class ProfileInstallReceiver extends BroadcastReceiver {
}
