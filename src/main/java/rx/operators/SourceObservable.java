/*
 * Base for operators that keep the upstream they subscribe to.
 */
package rx.operators;

import api.jsonfactory.O4_2;

public abstract class SourceObservable extends O4_2 {
    public final O4_2 source;

    public SourceObservable(O4_2 source) {
        this.source = source;
    }
}
