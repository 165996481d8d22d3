/*
 * Static accessor that hands back the shared Recipe.DEFAULT on every call.
 */
package api.jsonfactory;

import recipe.Recipe;

public abstract class DefaultSpecProvider {
    public static Recipe getDefaultSpec() {
        return Recipe.DEFAULT;
    }
}
