/*
 * Static wrappers for view calls that need a newer API level: coordinator attribute saving,
 * accessibility timeout lookup and the cursor drawable of an EditText.
 */
package app.player2;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.accessibility.AccessibilityManager;
import android.widget.EditText;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.dortedex.abc.R;

public abstract class ViewHelper {
    public static void saveCoordinatorStyle(CoordinatorLayout coordinatorLayout, Context context, int[] iArr, AttributeSet attributeSet, TypedArray typedArray) {
        // Uses coordinatorLayoutStyle as the default style attribute and 0 as the default style
        // resource.
        coordinatorLayout.saveAttributeDataForStyleable(context, iArr, attributeSet, typedArray, R.attr.coordinatorLayoutStyle, 0);
    }

    /**
     * Returns i unchanged when the user has no longer accessibility timeout set; otherwise returns
     * the user's preferred value.
     */
    public static int recommendedTimeout(AccessibilityManager accessibilityManager, int i) {
        // content flags: icons | controls
        return accessibilityManager.getRecommendedTimeoutMillis(i, 5);
    }

    public static void setSearchCursor(EditText editText) {
        editText.setTextCursorDrawable(R.drawable.white_search_view_cursor);
    }

    public static void clearCursorDrawable(EditText editText) {
        editText.setTextCursorDrawable(null);
    }
}
