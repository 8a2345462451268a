// Stand-in for the Nokia example utilities, which no registry serves: localised texts read from
// the game's /l10n/<locale>.txt files (one "key=text" a line), English where none ships.
package com.nokia.example.utils;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;

public class L10nResources {

    private final Hashtable texts = new Hashtable();

    private L10nResources(InputStream in) throws Exception {
        InputStreamReader reader = new InputStreamReader(in, "UTF-8");
        StringBuffer line = new StringBuffer();
        for (int c = reader.read(); ; c = reader.read()) {
            if (c == -1 || c == '\n') {
                int eq = line.toString().indexOf('=');
                if (eq > 0) {
                    texts.put(line.toString().substring(0, eq).trim(), line.toString().substring(eq + 1).trim());
                }
                line.setLength(0);
                if (c == -1) {
                    break;
                }
            } else {
                line.append((char) c);
            }
        }
        reader.close();
    }

    /**
     * null means the device's microedition.locale.
     */
    public static L10nResources getL10nResources(String locale) {
        if (locale == null) {
            locale = System.getProperty("microedition.locale");
        }
        String[] names = { locale, locale == null ? null : locale.substring(0, Math.min(2, locale.length())), "en" };
        for (int i = 0; i < names.length; i++) {
            InputStream in = names[i] == null ? null : L10nResources.class.getResourceAsStream("/l10n/" + names[i] + ".txt");
            if (in != null) {
                try {
                    return new L10nResources(in);
                } catch (Exception e) {
                    System.out.println("L10nResources: " + e);
                }
            }
        }
        return null;
    }

    /**
     * The text for key, or the key itself when there is none.
     */
    public String getString(String key) {
        String text = (String) texts.get(key);
        return text == null ? key : text;
    }
}
