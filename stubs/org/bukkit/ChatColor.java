// Stand-in for the Bukkit API.
package org.bukkit;

public enum ChatColor {
    /**
     * Only RED exists here, unlike Bukkit's full set.
     */
    RED('c');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        return textToTranslate.replaceAll("\\Q" + altColorChar + "\\E(?=[0-9a-fk-orA-FK-OR])", "\u00A7");
    }

    @Override
    public String toString() {
        return "\u00A7" + code;
    }
}
