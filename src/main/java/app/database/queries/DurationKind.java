/*
 * Three display durations; the entries list is built once from values() and reused by getEntries.
 */
package app.database.queries;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DurationKind {
    Short,
    Long,
    Indefinite;

    private static final EnumEntries<DurationKind> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<DurationKind> getEntries() {
        return $ENTRIES;
    }
}
