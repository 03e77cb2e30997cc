// Stand-in for the ad-measurement SDK's device categories: only what this project reads.
package category;

public final class DeviceCategories {
    public static final int TELEVISION = 0;
}
