/*
 * Regenerates R.java with aapt under target, then requires every constant of each nested R class
 * to appear there as its name and hex value; for example, a field holding 2130837504 must be
 * written as =0x7f020000;.
 */
package com.renvato.game2018.appsfree;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.Test;

public class RTest {

    @Test
    public void aaptPacksEachResourceUnderItsIdInR() throws Exception {
        // A nonzero exit code from aapt fails the test before R.java is read.
        assertEquals(0, new ProcessBuilder("aapt", "package", "-f", "-m", "-J", "target", "-M", "src/main/AndroidManifest.xml",
                "-S", "src/main/res", "-I", "/usr/share/android-framework-res/framework-res.apk", "-F", "target/app.ap_")
                .inheritIO().start().waitFor());
        String made = Files.readString(Path.of("target/com/renvato/game2018/appsfree/R.java"));
        // The styleable test comes first, so the || short-circuit keeps getInt from ever being
        // called on that class's fields.
        for (Class<?> type : R.class.getClasses())
            for (Field field : type.getFields())
                assertTrue(field.getName(), type == R.styleable.class
                        || made.contains(" " + field.getName() + "=0x" + Integer.toHexString(field.getInt(null)) + ";"));
    }
}
