// Stand-in for the ad-measurement SDK's device state: no UiModeManager is set here.
package device;

import android.app.UiModeManager;

public final class DeviceState {
    public static UiModeManager uiModeManager;
}
