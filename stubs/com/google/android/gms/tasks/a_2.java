// Stand-in for a tasks library's task factory.
package com.google.android.gms.tasks;

public class a_2 {
    /** A task that has completed with the result. */
    public static r6.g_2 e(Object result) {
        r6.g_2 task = new r6.g_2();
        task.successful = true;
        task.result = result;
        return task;
    }
}
