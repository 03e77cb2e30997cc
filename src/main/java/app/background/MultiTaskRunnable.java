/*
 * Runnable that dispatches on kind to one of many small deferred jobs, each casting target to the
 * type that job needs: worker start-up and result delivery, invalidation refresh for a tracked
 * database, idle connection eviction, auto-scroll frames, wallpaper redraws, LiveData value
 * delivery, and assorted UI and listener callbacks. Some jobs keep going after one step:
 * auto-scroll reposts this instance every frame, the wallpaper case reposts the engine's drawTask,
 * and connection cleanup loops inside run until nothing is left to watch. The kind given with
 * target must match the type its case casts to. Any throwable escaping a case is rethrown
 * unchanged through rethrow.
 */
package app.background;

import screens.ScreenManager;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import androidx.work.CoroutineWorker;
import androidx.work.Worker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.Lock;

import widgets.DropDownList;

public final class MultiTaskRunnable implements Runnable {
	/**
	 * Object each case casts to its own type and acts on; fixed at construction.
	 */
	public final Object target;
	/**
	 * Selects the case in run; the typed constructors fix it at 3, 8, 12 or 29, and the general
	 * constructor takes any value.
	 */
	public final int kind;

	// Looks up the delegate worker and starts it once its constraints are met.
	private final void startDelegateWorker() {
		// A missing, non-String or empty class-name argument, a factory that returns null, or no
		// stored WorkSpec for this worker's id each complete the future with a failure without
		// starting a delegate.
		ConstraintTrackingWorker worker = (ConstraintTrackingWorker) this.target;
		Object value = worker.getInputData().mValues.get("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
		String className;
		if (value instanceof String) {
			className = (String) value;
		} else {
			className = null;
		}
		if (TextUtils.isEmpty(className)) {
			worklib.WorkLog.get().logError(ConstraintTrackingWorker.TAG, "No worker to delegate to.");
			worker.mFuture.set(new worklib.FailureResult());
		} else if ((worker.mDelegate = worker.getWorkerFactory().createWorkerWithDefaultFallback(worker.getApplicationContext(), className, worker.mWorkerParameters)) == null) {
			worklib.WorkLog.get().log(ConstraintTrackingWorker.TAG, "No worker to delegate to.");
			worker.mFuture.set(new worklib.FailureResult());
		} else {
			workspec.WorkSpecRecord spec = workmanager.WorkRegistry.getInstance(worker.getApplicationContext()).database.workSpecDao().getWorkSpec(worker.getId().toString());
			if (spec == null) {
				worker.mFuture.set(new worklib.FailureResult());
			} else {
				// Tracks only this worker's own spec, so isMet answers for that single id; if it
				// is unmet the future gets a retry rather than a failure.
				constraints.ConstraintTracker tracker = new constraints.ConstraintTracker(worker.getApplicationContext(), worker.getTaskExecutor(), worker);
				tracker.track(Collections.singletonList(spec));
				if (tracker.isMet(worker.getId().toString())) {
					worklib.WorkLog.get().log(ConstraintTrackingWorker.TAG, "Constraints met for delegate " + className);
					try {
						ListenableFuture future = worker.mDelegate.startWork();
						// The delegate's future is forwarded by a ListenerRunnable of kind 14, run
						// on the background executor once the delegate finishes.
						future.addListener(new ListenerRunnable(worker, 14, future), worker.getBackgroundExecutor());
					} catch (Throwable th) {
						Throwable[] arr = {th};
						worklib.WorkLog.get().log(ConstraintTrackingWorker.TAG, "Delegated worker " + className + " threw exception in startWork.", arr);
						Object lock = worker.mLock;
						// Checked under the worker's lock: if mAreConstraintsUnmet is set, a throwing delegate leads
						// to a retry rather than a failure.
						synchronized (lock) {
							if (worker.mAreConstraintsUnmet) {
								worklib.WorkLog.get().log(ConstraintTrackingWorker.TAG, "Constraints were unmet, Retrying.");
								worker.mFuture.set(new worklib.RetryResult());
							} else {
								worker.mFuture.set(new worklib.FailureResult());
							}
						}
					}
				} else {
					worklib.WorkLog.get().log(ConstraintTrackingWorker.TAG, "Constraints not met for delegate " + className + ". Requesting retry.");
					worker.mFuture.set(new worklib.RetryResult());
				}
			}
		}
	}

	/**
	 * Collects the first column of every row flagged invalidated = 1, closing the cursor even if
	 * reading throws, and runs resetStatement only when at least one id was found, so an empty
	 * result leaves the log untouched.
	 */
	public HashSet getInvalidatedTableIds() {
		HashSet hashSet = new HashSet();
		Cursor query = ((roomdb.ChangeTracker) this.target).database.query(new support.SimpleQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;", 2));
		try {
			while (query.moveToNext()) {
				hashSet.add(Integer.valueOf(query.getInt(0)));
			}
		} finally {
			query.close();
		}
		if (!hashSet.isEmpty()) {
			((roomdb.ChangeTracker) this.target).resetStatement.executeUpdate();
		}
		return hashSet;
	}

	public MultiTaskRunnable(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	public MultiTaskRunnable(TaskSource source, TaskSubject subject) {
		this.kind = 3;
		this.target = subject;
	}

	/**
	 * Keeps only the holder's WebView, which kind 8 destroys when run.
	 */
	public MultiTaskRunnable(webhost.WebViewHolder holder) {
		this.kind = 8;
		this.target = holder.webView;
	}

	public MultiTaskRunnable(com.unity3d.scar.adapter.common.f_2 adapter, Activity activity) {
		this.kind = 12;
		this.target = adapter;
	}

	public MultiTaskRunnable(workmanager.PendingWork work, int i) {
		this.kind = 29;
		this.target = work;
	}

	@Override
	public final void run() {
		// The catch at the end passes any Throwable through rethrow, so checked exceptions leave
		// run unwrapped.
		try {
			switch(this.kind) {
				case 0:
					((ApiConnection) this.target).handleConnected();
					break;
				case 1: {
					apiclient.ApiClient client = ((ApiConnection) ((SignOutCallback) this.target).connection).client;
					client.disconnect(client.getClass().getName().concat(" disconnecting because it was signed out."));
					break;
				}
				case 2:
					((ConnectionReporter) this.target).listener.onResult(new gmscommon.ConnectionStatus(4));
					break;
				case 3:
					throw null;
				case 4: {
					autoscroll.AutoScroller scroller = (autoscroll.AutoScroller) this.target;
					// Does nothing once animating is cleared; each frame below reposts this
					// instance, so clearing animating ends the loop.
					if (scroller.animating) {
						autoscroll.ScrollRamp ramp = scroller.ramp;
						// A reset restarts the ramp at the current time, with no stop time and a
						// stopValue of 0.5.
						if (scroller.needsReset) {
							scroller.needsReset = false;
							long now = ramp.startTime = AnimationUtils.currentAnimationTimeMillis();
							ramp.stopTime = -1L;
							ramp.lastTime = now;
							ramp.stopValue = 0.5F;
						}
						// Stops once a set stopTime plus the ramp-down duration has passed, or
						// when shouldAnimate returns false.
						if (ramp.stopTime > 0L && AnimationUtils.currentAnimationTimeMillis() > ramp.stopTime + ramp.rampDownDuration || !scroller.shouldAnimate()) {
							scroller.animating = false;
						} else {
							View targetView = scroller.targetView;
							if (scroller.needsCancel) {
								scroller.needsCancel = false;
								long uptimeMillis;
								long eventTime = uptimeMillis = SystemClock.uptimeMillis();
								// ACTION_CANCEL makes the target view drop the touch gesture it was
								// tracking.
								MotionEvent event = MotionEvent.obtain(uptimeMillis, eventTime, MotionEvent.ACTION_CANCEL, 0.0F, 0.0F, 0);
								targetView.onTouchEvent(event);
								event.recycle();
							}
							// lastTime is set by the reset above, so zero means the ramp was never
							// started.
							if (ramp.lastTime == 0L) {
								throw new RuntimeException("Cannot compute scroll delta before calling start()");
							}
							long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
							float value = ramp.computeValue(currentAnimationTimeMillis);
							long elapsed = currentAnimationTimeMillis - ramp.lastTime;
							ramp.lastTime = currentAnimationTimeMillis;
							// 4v − 4v² is 0 at v = 0 and v = 1 and peaks at 1 when v = 0.5; for
							// example 16 ms elapsed, v = 0.5 and targetVelocity 2 give 16 × 1 × 2
							// = 32 pixels, truncated toward zero by the int cast.
							int delta = (int) (elapsed * (value * 4.0F + -4.0F * value * value) * ramp.targetVelocity);
							scroller.listView.scrollListBy(delta);
							// Runs this same instance again on the next animation frame.
							targetView.postOnAnimation(this);
						}
					}
					break;
				}
				case 5:
					((screens.DialogScreen)this.target).dismissListener.onDismiss(((screens.DialogScreen)this.target).dialog);
					break;
				case 6:
					((ScreenManager)this.target).runPendingActions(true);
					break;
				case 7: {
					roomdb.ChangeTracker tracker = (roomdb.ChangeTracker) this.target;
					// Holding the read side of closeLock keeps the database from being closed
					// during the refresh; the finally releases it, even on the early return.
					Lock lock = tracker.database.closeLock.readLock();
					Set set = null;
					try {
						lock.lock();
						// Skips the run when tracking is not initialized, when no refresh is
						// pending, or while the writable database is inside a transaction;
						// compareAndSet clears the pending flag, so one request triggers at most
						// one refresh.
						if (!tracker.ensureInitialized() || !tracker.pendingRefresh.compareAndSet(true, false) || ((SQLiteDatabase) tracker.database.openHelper.getWritableDatabase().delegate).inTransaction()) {
							return;
						}
						roomdb.TrackedDatabase database = tracker.database;
						// With write-ahead logging, the read and the reset in
						// getInvalidatedTableIds run inside one transaction, which is ended even
						// if they throw.
						if (!database.writeAheadLogging) {
							set = getInvalidatedTableIds();
						} else {
							sqlitedb.DatabaseWrapper wrapper = database.openHelper.getWritableDatabase();
							wrapper.beginTransaction();
							try {
								set = getInvalidatedTableIds();
								wrapper.setTransactionSuccessful();
							} finally {
								wrapper.endTransaction();
							}
						}
					}
					catch(IllegalStateException ex) {
						// A closed or failing database is only logged; set stays null, so no
						// observer is notified.
						Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", ex);
					}
					catch(SQLiteException sQLiteException) {
						Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", sQLiteException);
					}
					finally {
						lock.unlock();
					}
					// Observers are notified after the read lock is released, and only when some
					// table id was invalidated.
					if(set != null && !set.isEmpty()) {
						synchronized(tracker.observers) {
							safemap.EntryIterator it = (safemap.EntryIterator) tracker.observers.iterator();
							while(it.hasNext()) {
								((roomdb.ObserverEntry) ((Map.Entry) it.next()).getValue()).notifyByTableInvalidStatus(set);
							}
						}
					}
					break;
				}
				case 8:
					((WebView)this.target).destroy();
					break;
				case 9: {
					TaskContext context = ((requests.RequestHandle)this.target).context;
					tasks.QueuedTask task = new tasks.ContextTask(context);
					executors.SerialQueue queue = (executors.SerialQueue) context.queue;
					task.executor = queue;
					// The task is queued behind any others; scheduleNext is called only when the
					// queue has no active task, otherwise the task waits in pending.
					queue.pending.add(task);
					if(queue.active == null) {
						queue.scheduleNext();
						break;
					}
					break;
				}
				case 10:
					// Closes the longest-idle connection, or waits until the next one can expire.
					while (true) {
						// Each pass scans every pooled connection under the pool lock, counting
						// in-use and idle ones and finding the one idle longest, then either
						// evicts it and rescans, waits, or returns.
						connpool.IdleConnectionPool pool = (connpool.IdleConnectionPool) this.target;
						long nanoTime = System.nanoTime();
						long waitNanos;
						cleanup: {
							connections.PooledConnection longestIdle;
							synchronized (pool) {
								// Starting at Long.MIN_VALUE lets the first idle connection become
								// longestIdle.
								long longestIdleNanos = Long.MIN_VALUE;
								int idleCount = 0;
								int inUseCount = 0;
								longestIdle = null;
								for (connections.PooledConnection connection : (ArrayDeque<connections.PooledConnection>) pool.connections) {
									// A positive allocation count marks the connection as in use,
									// and it is not considered for eviction.
									if (pool.pruneAndCountAllocations(connection, nanoTime) > 0) {
										inUseCount++;
										continue;
									}
									idleCount++;
									long idleNanos = nanoTime - connection.idleAtNanos;
									if (idleNanos > longestIdleNanos) {
										longestIdleNanos = idleNanos;
										longestIdle = connection;
									}
								}
								waitNanos = pool.keepAliveNanos;
								// Nothing is evicted while the oldest idle connection is younger
								// than keepAliveNanos and the idle count is within maxIdle.
								// Example: keepAlive 300 s, oldest idle 120 s and 2 idle with
								// maxIdle 5 waits 180 s; with none idle but some in use it waits
								// the full 300 s; with neither it clears cleanupRunning and
								// returns.
								if (longestIdleNanos < waitNanos && idleCount <= pool.maxIdle) {
									if (idleCount > 0) {
										waitNanos -= longestIdleNanos;
										break cleanup;
									}
									if (inUseCount > 0) {
										break cleanup;
									}
									pool.cleanupRunning = false;
									waitNanos = -1L;
									break cleanup;
								}
								// Otherwise the oldest idle connection is removed under the pool
								// lock, and its socket is closed outside it; waitNanos 0 makes the
								// loop scan again at once.
								pool.connections.remove(longestIdle);
							}
							ioutil.IoUtils.closeQuietly(longestIdle.socket);
							waitNanos = 0L;
						}
						if (waitNanos == -1L) {
							return;
						}
						if (waitNanos > 0L) {
							// Splits the wait for Object.wait: 1,500,000 ns gives 1 ms plus
							// 500,000 ns.
							long millis = waitNanos / 1000000L;
							long nanos = waitNanos - 1000000L * millis;
							// Waiting on the pool's monitor releases it while sleeping; an
							// interrupt only ends the wait early, and the loop then rescans.
							synchronized ((connpool.IdleConnectionPool) this.target) {
								try {
									((connpool.IdleConnectionPool) this.target).wait(millis, (int) nanos);
								} catch (InterruptedException e) {}
							}
						}
					}
				case 11: {
					Object pending;
					// The pending value is taken and replaced with NOT_SET under the lock, then passed
					// to setValue outside it.
					synchronized(((LiveData)this.target).mDataLock) {
						pending = ((LiveData)this.target).mPendingData;
						((LiveData)this.target).mPendingData = LiveData.NOT_SET;
					}

					((LiveData)this.target).setValue(pending);
					break;
				}
				case 12:
					((com.unity3d.scar.adapter.common.f_2)this.target).c.b();
					break;
				case 13: {
					wallpaper.DrawingEngine engine = (wallpaper.DrawingEngine)this.target;
					SurfaceHolder surfaceHolder = engine.getSurfaceHolder();
					Canvas canvas = null;
					try {
						// lockCanvas may return null, in which case drawing is skipped, and only a
						// locked canvas is unlocked and posted.
						canvas = surfaceHolder.lockCanvas();
						if(canvas != null) {
							engine.draw(canvas);
						}
					}
					finally {
						if(canvas!=null) {
							surfaceHolder.unlockCanvasAndPost(canvas);
						}
					}
					Handler handler = engine.handler;
					MultiTaskRunnable drawTask = engine.drawTask;
					// Removing before reposting keeps at most one pending drawTask; redraws repeat
					// every 1000 ms only while the engine is visible.
					handler.removeCallbacks(drawTask);
					if(engine.visible) {
						handler.postDelayed(drawTask, 1000L);
					}
					break;
				}
				case 14:
					((listeners.StatusReceiver)this.target).receive(new gmscommon.StatusEvent());
					break;
				case 15:
					((listeners.EventReceiver)this.target).receive(new events.ResultEvent());
					break;
				case 16:
					((listeners.CompletionReceiver)this.target).complete(null);
					break;
				case 17:
					// Cancels the coroutine job only when the worker's future already holds a
					// cancelled state.
					if (((CoroutineWorker)this.target).getFuture$work_runtime_ktx_release().value instanceof futures.CancelledState) {
						((CoroutineWorker)this.target).getJob$work_runtime_ktx_release().cancel(null);
					}
					break;
				case 18: {
					Worker worker = (Worker)this.target;
					try {
						// doWork runs on the calling thread; its result, or anything it throws,
						// completes the worker's future.
						worklib.WorkResult result = worker.doWork();
						worker.mFuture.set(result);
					} catch (Throwable e) {
						worker.mFuture.setException(e);
					}
					break;
				}
				case 19:
					((callbacks.StatusReceiver)this.target).receive(new gmscommon.StatusEvent());
					break;
				case 20:
					((callbacks.EventReceiver)this.target).receive(new events.ResultEvent());
					break;
				case 21:
					((callbacks.CompletionReceiver)this.target).complete(null);
					break;
				case 22: {
					DropDownList list = (DropDownList)this.target;
					list.hoverResolver = null;
					list.drawableStateChanged();
					break;
				}
				case 23: {
					SearchView.SearchAutoComplete textView = (SearchView.SearchAutoComplete)this.target;
					// The flag is cleared only after the keyboard is requested, so a run without a
					// pending request does nothing.
					if (textView.mHasPendingShowSoftInputRequest) {
						((InputMethodManager) textView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(textView, 0);
						textView.mHasPendingShowSoftInputRequest = false;
					}
					break;
				}
				case 24: {
					// Hides the overflow menu only if the toolbar's menu view and its presenter
					// both exist.
					ActionMenuView menuView = ((Toolbar)this.target).mMenuView;
					if (menuView != null) {
						widgets.MenuPresenter presenter = menuView.mPresenter;
						if (presenter != null) {
							presenter.hideOverflowMenu();
						}
					}
					break;
				}
				case 25:
					((observers.EventReceiver)this.target).receive(new events.ResultEvent());
					break;
				case 26:
					((observers.StatusReceiver)this.target).receive(new gmscommon.StatusEvent());
					break;
				case 27:
					((observers.CompletionReceiver)this.target).complete(null);
					break;
				case 28:
					startDelegateWorker();
					break;
				default: {
					Object payload = ((workmanager.PendingWork)this.target).payload;
					break;
				}
			}
		}
		catch(Throwable th) {
			throw rethrow(th);
		}
	}

	/**
	 * The unchecked cast to T lets any Throwable, checked ones included, be thrown without being
	 * declared or wrapped; the RuntimeException return type only lets callers write throw
	 * rethrow(th), and the method never returns.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
