// Stand-in for Play services' client: Play services are not here, so getting the remote service is left to a host.
package com.google.android.gms.common.internal;

import java.util.Set;

import app.background.BackgroundColorListener;

public abstract class BaseGmsClient {
    public Set<Object> scopes;
    public BackgroundColorListener connectionFailedListener;

    public abstract void getRemoteService(Object accountAccessor, Set<Object> scopes);
}
