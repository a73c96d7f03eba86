package callback;

/**
 * Answer of a confirm dialog: its confirm button or its cancel button.
 */
public interface ClickCallback {
    /**
     * Called for the confirm button; onCancel covers the cancel button.
     */
    void onConfirm();

    void onCancel();
}
