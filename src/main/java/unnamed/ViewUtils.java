package unnamed;

import android.view.View;

import butterknife.internal.Utils;

/**
 * The view lookups that the generated bindings make, through ButterKnife's own.
 */
public final class ViewUtils {
    public static View findRequiredView(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    public static <T> T castView(View view, int id, String who, Class<T> type) {
        return Utils.castView(view, id, who, type);
    }
}
