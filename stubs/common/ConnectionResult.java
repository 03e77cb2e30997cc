// Stand-in for Play services' connection result: only what this project reads.
package common;

public class ConnectionResult {
    public int statusCode;
}
