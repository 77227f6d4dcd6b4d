/*
 * Singleton task that turns clicks back on by resetting DebouncedClickListener's shared enabled
 * flag.
 */
package app.click;

public final class ClickResetTask implements Runnable {
    public static final ClickResetTask instance = new ClickResetTask();

    @Override
    public final void run() {
        DebouncedClickListener.enabled = true;
    }

    private ClickResetTask() {
    }
}
