/*
 * Checks the built APK's badging identity against BuildConfig, and checks that every R constant
 * appears in the generated R.java.
 */
package com.fenterix.sushijump;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.Test;

public class AppTest {
  @Test
  public void apkDeclaresBuildConfigIdentity() throws Exception {
    // Needs aapt2 on the PATH and the APK already built under target.
    Process p = new ProcessBuilder("aapt2", "dump", "badging", "target/app.apk").start();
    String out = new String(p.getInputStream().readAllBytes());
    assertTrue(out, out.startsWith("package: name='" + BuildConfig.APPLICATION_ID + "' versionCode='"
        + BuildConfig.VERSION_CODE + "' versionName='" + BuildConfig.VERSION_NAME + "'"));
  }

  @Test
  public void everyIdIsAapts() throws Exception {
    String made = Files.readString(Path.of("target/r/com/fenterix/sushijump/R.java"));
    for (Class<?> type : R.class.getClasses()) {
      for (Field f : type.getFields()) {
        // Pads each value to eight hex digits, so 127 becomes " name=0x0000007f;"; getInt(null)
        // requires static int fields.
        String line = String.format(" %s=0x%08x;", f.getName(), f.getInt(null));
        assertTrue(line, made.contains(line));
      }
    }
  }
}
