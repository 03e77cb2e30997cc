// Stand-in for Play services' API client: only what this project calls.
package apiclient;

public interface ApiClient {
    void disconnect(String reason);
}
