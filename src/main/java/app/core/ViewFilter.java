package app.core;

import android.view.View;

/**
 * A test on a single view, with a family of empty subtypes of {@link ViewFilterBase}.
 */
public interface ViewFilter {
    boolean test(View view);

    abstract class ViewFilterBase {}

    final class ViewMatch extends ViewFilterBase {}

    final class ViewCheck extends ViewFilterBase {}

    final class ViewProbe extends ViewFilterBase {}

    final class ViewQuery extends ViewFilterBase {}

    final class ViewTest extends ViewFilterBase {}

    final class ViewRule extends ViewFilterBase {}

    final class ViewCriterion extends ViewFilterBase {}
}
