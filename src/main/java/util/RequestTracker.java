package util;

/**
 * Counts the game requests that the user confirmed.
 */
public class RequestTracker {

    public static int requestsSent;

    public static void onRequestSent() {
        requestsSent++;
    }
}
