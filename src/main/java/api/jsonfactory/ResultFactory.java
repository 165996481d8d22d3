/*
 * Produces an IntPair of (0, 0) whatever result source is passed in.
 */
package api.jsonfactory;

public abstract class ResultFactory {
  public static final pair.IntPair emptyResult(common.ResultSource resultSource) {
    return new pair.IntPair(0, 0);
  }
}
