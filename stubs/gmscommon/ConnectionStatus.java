// Stand-in for Play services' connection result: only what this project calls.
package gmscommon;

public final class ConnectionStatus {
    public ConnectionStatus(int statusCode) {
    }
}
