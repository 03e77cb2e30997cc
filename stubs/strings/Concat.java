// Stand-in for a library's string concatenation helpers: only what this project calls.
package strings;

public final class Concat {
    public static String join2(String a, String b) {
        return a + b;
    }

    public static String join3(String a, String b, String c) {
        return a + b + c;
    }
}
