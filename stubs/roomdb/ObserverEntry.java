// Stand-in for Room's observer entry: only cast to by this project.
package roomdb;

public final class ObserverEntry {
}
