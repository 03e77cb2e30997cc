// Stand-in for Room's observer entry: tells its observer which of its tables were invalidated.
package roomdb;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Consumer;

public final class ObserverEntry {
    private final int[] tableIds;
    private final String[] tableNames;
    private final Consumer<Set<String>> observer;

    public ObserverEntry(int[] tableIds, String[] tableNames, Consumer<Set<String>> observer) {
        this.tableIds = tableIds;
        this.tableNames = tableNames;
        this.observer = observer;
    }

    public void notifyByTableInvalidStatus(Set<Integer> invalidatedTableIds) {
        // Always a new set, while Room reuses one set when watching a single table.
        Set<String> invalidated = new HashSet<>();
        for (int i = 0; i < tableIds.length; i++) {
            if (invalidatedTableIds.contains(tableIds[i])) {
                invalidated.add(tableNames[i]);
            }
        }
        if (!invalidated.isEmpty()) {
            observer.accept(invalidated);
        }
    }
}
