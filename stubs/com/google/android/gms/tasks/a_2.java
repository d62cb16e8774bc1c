// Stand-in for a task library's task factory.
package com.google.android.gms.tasks;

public class a_2 {
    public static r6.g_2 e(Object result) {
        r6.g_2 task = new r6.g_2();
        task.successful = true;
        task.result = result;
        return task;
    }
}
