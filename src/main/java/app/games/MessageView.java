package app.games;

/**
 * Lets GameLoadCallback report a sent request back to the screen.
 */
public interface MessageView {
    void showMessage(String message);
}
