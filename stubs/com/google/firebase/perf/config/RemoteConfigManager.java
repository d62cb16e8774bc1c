// Stand-in for a performance library's remote config manager: keeps the flag it is handed.
package com.google.firebase.perf.config;

public class RemoteConfigManager {
    public Boolean flag;

    public static void a(RemoteConfigManager manager, Boolean flag) {
        manager.flag = flag;
    }
}
