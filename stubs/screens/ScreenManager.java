// Stand-in for a fragment manager: only what this project calls.
package screens;

public interface ScreenManager {
    void runPendingActions(boolean allowStateLoss);
}
