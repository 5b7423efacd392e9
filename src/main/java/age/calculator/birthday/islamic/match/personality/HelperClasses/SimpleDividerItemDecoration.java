/*
 * Adds nothing to DividerItemDecoration: the context and orientation, such as
 * DividerItemDecoration.VERTICAL, pass straight to it.
 */
package age.calculator.birthday.islamic.match.personality.HelperClasses;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * Draws the theme's list divider between rows.
 */
public class SimpleDividerItemDecoration extends DividerItemDecoration {
    public SimpleDividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
