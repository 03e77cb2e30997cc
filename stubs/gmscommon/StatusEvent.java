// Stand-in for Play services' status: only what this project calls.
package gmscommon;

public final class StatusEvent {
}
