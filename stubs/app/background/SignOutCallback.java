// Stand-in for Play services' sign-out callback: only what this project calls.
package app.background;

public final class SignOutCallback {
    public Object connection;
}
