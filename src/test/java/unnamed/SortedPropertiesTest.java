/*
 * Stores three mixed-case keys into a writer and keeps only the key lines. It checks the order a,
 * b, C, which is case-insensitive: plain string order would put uppercase C before both lowercase
 * keys. Reloading the output then shows that the key keeps its case and its value.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * The global settings file (formats: global settings): its keys are stored sorted, without regard to case.
 */
public class SortedPropertiesTest {

    @Test
    public void storesKeysInCaseInsensitiveOrder() throws IOException {
        SortedProperties settings = new SortedProperties();
        settings.setProperty("b", "2");
        settings.setProperty("C", "3");
        settings.setProperty("a", "1");

        StringWriter out = new StringWriter();
        settings.store(out, null);

        List<String> entries = new ArrayList<String>();
        // \R matches any line break. The lines starting with # are the comment lines that store
        // writes.
        for (String line : out.toString().split("\\R")) {
            if (!line.startsWith("#") && !line.isEmpty()) {
                entries.add(line);
            }
        }
        assertEquals(List.of("a=1", "b=2", "C=3"), entries);

        SortedProperties loaded = new SortedProperties();
        loaded.load(new StringReader(out.toString()));
        assertEquals("3", loaded.getProperty("C"));
    }
}
