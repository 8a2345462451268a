// Stand-in for the Nokia example utilities, which no registry serves: localised texts read from
// the game's /l10n/<locale>.txt files (one "key=text" a line), English where none ships.
package com.nokia.example.utils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Hashtable;

public class L10nResources {

    private final Hashtable texts = new Hashtable();

    private L10nResources(InputStream in) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        for (int b = in.read(); b != -1; b = in.read()) {
            bytes.write(b);
        }
        in.close();
        String text = new String(bytes.toByteArray(), "UTF-8") + "\n";
        for (int start = 0, end; (end = text.indexOf('\n', start)) >= 0; start = end + 1) {
            String line = text.substring(start, end);
            int eq = line.indexOf('=');
            if (eq > 0) {
                texts.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
            }
        }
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
