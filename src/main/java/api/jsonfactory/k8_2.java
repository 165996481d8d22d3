package api.jsonfactory;

import androidx.navigation.NavGraphBuilder;
import androidx.navigation.compose.NavGraphBuilderKt;
import java.util.Collections;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/** Navigation Compose: adds a composable destination with the given enter and exit transitions. */
public final class k8_2 {
    private k8_2() {}

    public static void a(NavGraphBuilder builder, String route, Function1 enter, Function1 exit, Function4 content) {
        NavGraphBuilderKt.composable(builder, route, Collections.emptyList(), Collections.emptyList(),
                enter, exit, enter, exit, null, content);
    }
}
