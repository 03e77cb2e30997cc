// Stand-in for androidx core's ContentInfoCompat: wraps the content it is made with.
package content;

public class ContentInfoCompat {
    public ContentInfoCompat(ContentCompat compat) {
    }
}
