// Stand-in for an outside log helper that no registry serves: writes the string to the Android log.
package com.android.killer;

public class Log {
    public static void LogStr(String str) {
        android.util.Log.i("killer", str);
    }
}
