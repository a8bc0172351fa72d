package com.elranor.jnb.publics.utli;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Input checks and text helpers. Each check returns false for null.
 */
public class RegexUtil {

    /**
     * The view's text, trimmed.
     */
    public static String textToString(TextView view) {
        return view.getText().toString().trim();
    }

    /**
     * Mainland mobile number: 11 digits, 1 then 3-9.
     */
    public static boolean checkMobile(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    /**
     * 13812345678 becomes 138****5678; anything that is not 11 characters is returned as it is.
     */
    public static String maskMobile(String phone) {
        if (phone == null || phone.length() != 11) return phone;
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * Only Chinese characters (and the middle dot of compound names), at least two.
     */
    public static boolean IsChinese(String name) {
        return name != null && name.matches("[\\u4e00-\\u9fa5·]{2,}");
    }

    /**
     * Bank card number: 15 to 19 digits.
     */
    public static boolean isBank(String cardNo) {
        return cardNo != null && cardNo.matches("\\d{15,19}");
    }

    /**
     * Letters and digits only, at least one.
     */
    public static boolean checkNumberAndzifu(String text) {
        return text != null && text.matches("[A-Za-z0-9]+");
    }

    /**
     * Removes every space, tab and line break.
     */
    public static String replaceBlank(String text) {
        return text == null ? "" : text.replaceAll("\\s", "");
    }

    /**
     * Copies text to the clipboard and says so.
     */
    public static void clipboardManager(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        Toast.makeText(context, "已复制", Toast.LENGTH_SHORT).show();
    }
}
