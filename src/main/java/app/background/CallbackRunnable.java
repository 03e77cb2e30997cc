/*
 * Runnable that performs one of three deferred actions, picked by kind: calling
 * handleSuspended(mode) on an ApiConnection, calling every LoadCallback in a list with onLoaded
 * when mode is 1 or onLoadFailed otherwise, or cancelling the notification whose id is mode on a
 * SystemForegroundService.
 */
package app.background;

import androidx.work.impl.foreground.SystemForegroundService;

import java.util.ArrayList;
import java.util.List;

public final class CallbackRunnable implements Runnable {
	public final Object target;
	public final int kind;
	public final int mode;

	public CallbackRunnable(Object target, int mode, int kind) {
		this.kind = kind;
		this.target = target;
		this.mode = mode;
	}

	public CallbackRunnable(List initCallbacks, int mode, Throwable th) {
		this.kind = 1;
		checks.Checks.checkNotNull("initCallbacks cannot be null", initCallbacks);
		// Copies the list so changes the caller makes to its own list after construction cannot
		// alter what run iterates.
		initCallbacks = new ArrayList(initCallbacks);
		this.mode = mode;
		target = initCallbacks;
	}

	@Override
	public final void run() {
		switch (kind) {
			case 0:
				((ApiConnection)target).handleSuspended(mode);
				break;
			case 1:
				List list = (List) target;
				int size = list.size();
				int i;
				if(mode == 1) {
					i = 0;
					while (i<size) {
						((support.LoadCallback) list.get(i)).onLoaded();
						++i;
					}
				} else {
					i = 0;
					while (i<size) {
						((support.LoadCallback) list.get(i)).onLoadFailed();
						++i;
					}
				}
				break;
			default:
				((SystemForegroundService) target).mNotificationManager.cancel(this.mode);
				break;
		}
	}
}
