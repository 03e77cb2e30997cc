// Stand-in for a future's cancelled state: only checked for by this project.
package futures;

public final class CancelledState {
}
