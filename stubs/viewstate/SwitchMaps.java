// Stand-in for the ad-measurement SDK's switch map: 1 marks the television category, which has no output device.
package viewstate;

public final class SwitchMaps {
    public static final int[] deviceCategory = {1, 0, 0};
}
