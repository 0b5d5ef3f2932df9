// Stand-in for the server API, not the real one.
package org.bukkit;

import java.util.regex.Pattern;

public enum ChatColor {

    GREEN('a'), RED('c'), BOLD('l');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }

    public static String translateAlternateColorCodes(char alternate, String text) {
        // Unlike Bukkit, the code letter keeps its case here.
        return text.replaceAll(Pattern.quote(String.valueOf(alternate)) + "(?=[0-9a-fk-orA-FK-OR])", "\u00a7");
    }
}
