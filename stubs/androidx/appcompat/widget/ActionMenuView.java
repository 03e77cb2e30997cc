// Stand-in for appcompat's ActionMenuView: only what this project calls.
package androidx.appcompat.widget;

import widgets.MenuPresenter;

public final class ActionMenuView {
    public MenuPresenter mPresenter;
}
