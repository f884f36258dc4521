/*
 * Normalises text so multi-line layouts align: ToDBC maps full-width characters to half-width
 * ones, and stringFilter swaps four Chinese punctuation marks for ASCII and drops CR, LF and tab.
 * Both return null for null input.
 */
package com.jh.live.utils;

/**
 * 文字排版工具：统一为半角字符与英文标点，使多行文字对齐
 */
public class FontUtil {

    /**
     * 全角转半角（DBC）：全角空格转为空格，其余全角字符（65281～65374）减65248
     */
    public static String ToDBC(String input) {
        if (input == null) {
            return null;
        }
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 12288) {
                c[i] = (char) 32;
            } else if (c[i] > 65280 && c[i] < 65375) {
                // Example: '！' is 65281, and 65281 - 65248 gives 33, which is '!'.
                c[i] = (char) (c[i] - 65248);
            }
        }
        return new String(c);
    }

    /**
     * 把中文标点换成英文标点，并去掉回车、换行和制表符
     */
    public static String stringFilter(String str) {
        if (str == null) {
            return null;
        }
        str = str.replaceAll("【", "[").replaceAll("】", "]")
                .replaceAll("！", "!").replaceAll("：", ":");
        return str.replaceAll("[\\r\\n\\t]", "").trim();
    }
}
