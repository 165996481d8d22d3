/*
 * Declares no members beyond those it inherits.
 */
package vision.api;

public interface ModelApi extends i9.a_2 {
}
