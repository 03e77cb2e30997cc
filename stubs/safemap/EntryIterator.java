// Stand-in for a safe iterable map's entry iterator: only what this project calls.
package safemap;

import java.util.Iterator;
import java.util.Map;

public interface EntryIterator<K, V> extends Iterator<Map.Entry<K, V>> {
}
