// Stand-in for a Unity Ads SCAR adapter class: only what this project calls.
package com.unity3d.scar.adapter.common;

public final class f_2 {
    public Listener c;

    public interface Listener {
        void b();
    }
}
