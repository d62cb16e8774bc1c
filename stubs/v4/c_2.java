// Stand-in for a data transport's log event drop reasons.
package v4;

public class c_2 {
    public enum a_2 {
        MESSAGE_TOO_OLD
    }
}
