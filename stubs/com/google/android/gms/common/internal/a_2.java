// Stand-in for Play services' client: Play services are not here, so getting the remote service is left to a host.
package com.google.android.gms.common.internal;

import java.util.Set;

import app.background.BackgroundColorListener;

public abstract class a_2 {
    public Set<Object> w;
    public BackgroundColorListener o;

    public abstract void i(Object accountAccessor, Set<Object> scopes);
}
