/*
 * Offers no-op logging hooks: both methods ignore their arguments and return.
 */
package com.elranor.jnb.publics.utli;

public class LoggerUtils {
    public static void e(String tag, String msg){
    }

    public static void d(String tag, String msg){
    }
}
