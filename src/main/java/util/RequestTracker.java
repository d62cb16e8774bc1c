/*
 * Static count of sent requests for the whole process, increased by onRequestSent.
 */
package util;

public class RequestTracker {

    public static int requestsSent;

    public static void onRequestSent() {
        requestsSent++;
    }
}
