/*
 * Four move outcomes; a private Kotlin EnumEntries list holds them in declaration order.
 */
package app.jallalor;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MoveResult {

    VALID,

    CAN_BE_FORCED,

    PASS,

    ERROR;

    private static final EnumEntries<MoveResult> lookup = EnumEntriesKt.enumEntries(values());
}
