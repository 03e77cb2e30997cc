// Stand-in for Play services' API connection: only what this project calls.
package app.background;

import apiclient.ApiClient;

public abstract class ApiConnection {
    public ApiClient client;

    public abstract void handleConnected();

    public abstract void handleSuspended(int cause);
}
