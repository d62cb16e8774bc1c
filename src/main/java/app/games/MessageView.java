package app.games;

/**
 * Lets GameRequestCallback report a sent request back to the screen.
 */
public interface MessageView {
    void showMessage(String message);
}
