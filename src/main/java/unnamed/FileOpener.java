/*
 * Hands a file to a SoundPlayer worker running on the shared TaskExecutor, and offers two string
 * helpers.
 */
package unnamed;

import java.io.File;

import javax.swing.SwingWorker;

public class FileOpener {
    public static void submitFileTask(File file) {
        // The worker is submitted to the TaskExecutor singleton rather than started with
        // SwingWorker.execute().
        SwingWorker task = new SoundPlayer(file);
        TaskExecutor executor = TaskExecutor.getInstance();
        executor.submit(task);
    }

    /**
     * Same backward, alternating two-key XOR walk as DebugDumper.xorReverseChars, but with
     * different key values. The last char always takes xorPositive.
     */
    public static String xorReverseChars(Object obj) {
        int xorSmall = (3 ^ 5) << 4 ^ (2 ^ 5) << 1;
        String str = (String) obj;
        int len = str.length();
        char[] outChars = new char[len];
        int xorBig = (3 ^ 5) << 4 ^ 5;
        int idx = len - 1;
        int xorPositive = 3 << 3 ^ 1;
        while (idx >= 0) {
            char cI = str.charAt(idx);
            outChars[idx--] = (char)(cI ^ xorPositive);
            if (idx < 0) break;
            char cIminus1 = str.charAt(idx);
            outChars[idx--] = (char)(cIminus1 ^ xorBig);
        }
        return new String(outChars);
    }

    public static String getString(Object obj) {
        // A null argument throws NullPointerException.
        return obj.toString();
    }
}
