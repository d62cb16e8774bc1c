// Stand-in for a remote config's fetch handler: its fetch response.
package com.google.firebase.remoteconfig.internal;

public class a_2 {
    public static class a_3 {
    }
}
