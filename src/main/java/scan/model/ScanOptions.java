/*
 * Declares no members of its own; it only extends m.
 */
package scan.model;

import I7.m;

public interface ScanOptions extends m {
}
