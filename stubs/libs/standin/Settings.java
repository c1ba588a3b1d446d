/*
 * Settings of the stand-ins in stubs/libs (not part of any library): what the stand-ins of devices
 * and outside services answer, read from stubs/resources/stand-ins.properties on the class path.
 * A Java system property of the same name overrides a value.
 */
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public final class Settings {

    private static Properties properties;

    private Settings() {
    }

    public static synchronized String get(String key) {
        if (properties == null) {
            properties = new Properties();
            try (InputStream in = Settings.class.getResourceAsStream("/stand-ins.properties")) {
                if (in != null) {
                    properties.load(new InputStreamReader(in, StandardCharsets.UTF_8));
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return System.getProperty(key, properties.getProperty(key));
    }
}
