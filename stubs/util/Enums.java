// Stand-in for the ad-measurement SDK's enum lookup: device categories are their own ordinals.
package util;

public final class Enums {
    public static int ordinal(int value) {
        return value;
    }
}
