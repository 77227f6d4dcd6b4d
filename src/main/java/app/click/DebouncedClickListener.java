/*
 * Lets a click through and then drops every later click on any subclass, because the gate is
 * static, until the view's queue runs ClickResetTask and reopens it.
 */
package app.click;

import android.view.View;

public abstract class DebouncedClickListener implements View.OnClickListener {
    public static boolean enabled = true;
    public static final Runnable resetTask = ClickResetTask.instance;

    public abstract void onDebouncedClick(View view);

    @Override
    public final void onClick(View view) {
        if (enabled) {
            enabled = false;
            view.post(resetTask);
            onDebouncedClick(view);
        }
    }
}
