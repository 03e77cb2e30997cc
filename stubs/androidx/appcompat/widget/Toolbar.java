// Stand-in for appcompat's Toolbar: only what this project calls.
package androidx.appcompat.widget;

public final class Toolbar {
    public ActionMenuView mMenuView;
}
