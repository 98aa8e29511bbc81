// Stand-in for Minecraft 1.16.5's TranslationTextComponent: a text looked up by key in the en_us.json language files on the classpath, with %s filled from its args.
package net.minecraft.util.text;

import java.io.File;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public class TranslationTextComponent implements ITextComponent {
    private static Map<String, String> language;
    private final String key;
    private final Object[] args;

    public TranslationTextComponent(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    @Override
    public String getString() {
        String format = language().get(key);
        if (format == null) return key;
        StringBuilder out = new StringBuilder();
        int next = 0;
        for (int i = 0; i < format.length(); i++) {
            char c = format.charAt(i);
            // Only a bare %s is filled, in order; the game also reads positional forms such as
            // %1$s and turns %% into one percent sign, which here stay as written.
            if (c == '%' && i + 1 < format.length() && format.charAt(i + 1) == 's') {
                Object arg = next < args.length ? args[next++] : "";
                out.append(arg instanceof ITextComponent ? ((ITextComponent) arg).getString() : String.valueOf(arg));
                i++;
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }

    @Override
    public String toString() { return getString(); }

    /**
     * The table is read once, only from en_us files under assets on the classpath; the game client
     * instead switches with the chosen language.
     */
    private static synchronized Map<String, String> language() {
        if (language == null) {
            language = new HashMap<>();
            try {
                Enumeration<URL> roots = TranslationTextComponent.class.getClassLoader().getResources("assets");
                while (roots.hasMoreElements()) {
                    URL url = roots.nextElement();
                    if (url.getProtocol().equals("jar")) {
                        JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                        for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                            JarEntry entry = e.nextElement();
                            if (entry.getName().matches("assets/[^/]+/lang/en_us\\.json")) {
                                try (InputStream in = jar.getInputStream(entry)) {
                                    parse(new String(readAll(in), StandardCharsets.UTF_8));
                                }
                            }
                        }
                    } else {
                        File[] namespaces = new File(url.toURI()).listFiles();
                        for (File ns : namespaces == null ? new File[0] : namespaces) {
                            File lang = new File(ns, "lang/en_us.json");
                            if (lang.isFile()) parse(new String(Files.readAllBytes(lang.toPath()), StandardCharsets.UTF_8));
                        }
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException("cannot read language files", e);
            }
        }
        return language;
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Reads a flat JSON object of string keys to string values. */
    private static void parse(String json) {
        int[] pos = {json.indexOf('{') + 1};
        while (true) {
            String k = string(json, pos);
            if (k == null) return;
            pos[0] = json.indexOf(':', pos[0]) + 1;
            String v = string(json, pos);
            if (v == null) return;
            language.put(k, v);
        }
    }

    private static String string(String json, int[] pos) {
        int start = json.indexOf('"', pos[0]);
        if (start < 0) return null;
        StringBuilder sb = new StringBuilder();
        int i = start + 1;
        for (; json.charAt(i) != '"'; i++) {
            char c = json.charAt(i);
            if (c == '\\') {
                char n = json.charAt(++i);
                if (n == 'u') {
                    sb.append((char) Integer.parseInt(json.substring(i + 1, i + 5), 16));
                    i += 4;
                } else {
                    sb.append(n == 'n' ? '\n' : n == 't' ? '\t' : n);
                }
            } else {
                sb.append(c);
            }
        }
        pos[0] = i + 1;
        return sb.toString();
    }
}
