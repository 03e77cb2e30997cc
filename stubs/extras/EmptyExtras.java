// Stand-in for androidx lifecycle's empty creation extras: only what this project reads.
package extras;

public final class EmptyExtras {
    public static final EmptyExtras INSTANCE = new EmptyExtras();
}
