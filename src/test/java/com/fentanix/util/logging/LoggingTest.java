/*
 * Checks the logging helpers against log4j by sending every root-logger line into one in-memory
 * buffer in a fixed pattern, then comparing the buffer to expected text. Tests cover the level
 * mapping on the common and debug trees, enter and exit lines on the trace tree, reloading a
 * properties file after it changes, per-thread session values, text masking and the identity of
 * debug levels. Each test begins from a reset log4j configuration, so levels set in one test never
 * reach another.
 */
package com.fentanix.util.logging;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StringWriter;

import org.apache.log4j.Level;
import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.WriterAppender;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LoggingTest
{
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  /**
   * Holds every line formatted since the last reset, so an assertion can compare exact output.
   */
  private StringWriter out;

  @Before
  public void captureOutput()
  {
    // Clears levels and appenders left by earlier tests, including those loaded from a file,
    // before this test adds its own appender.
    LogManager.resetConfiguration();
    out = new StringWriter();
    // Each expected string depends on this pattern: level, logger name, calling class and method,
    // the SessionID thread value in brackets, then the message.
    Logger.getRootLogger().addAppender(new WriterAppender(new PatternLayout("%p %c %C{1}.%M [%X{SessionID}] %m%n"), out));
  }

  @Test
  public void applicationLoggerLogsOnCommonTreeAtItsLevels()
  {
    // A WARN threshold lets fatal, error and warning through and drops info. The logger name shows
    // that a class name gains the common tree's prefix.
    Logger.getLogger("com.fentanix-IBMcommon").setLevel(Level.WARN);
    ApplicationLogger log = new ApplicationLogger("com.fentanix.app.Foo");

    log.fatal("f");
    log.error("e");
    log.warning("w");
    log.info("dropped");
    assertEquals("FATAL com.fentanix-IBMcommon.app.Foo ApplicationLogger.fatal [] f\n"
        + "ERROR com.fentanix-IBMcommon.app.Foo ApplicationLogger.error [] e\n"
        + "WARN com.fentanix-IBMcommon.app.Foo ApplicationLogger.warning [] w\n", out.toString());

    // Empties the buffer so the next checks see only the exception lines, each followed by its
    // stack trace.
    out.getBuffer().setLength(0);
    log.exception("failed", new IllegalStateException("one"));
    log.exception(new IllegalStateException("two"));
    log.warningException("odd", new IllegalStateException("three"));
    String text = out.toString();
    assertTrue(text.startsWith("ERROR com.fentanix-IBMcommon.app.Foo ApplicationLogger.exception [] failed\n"
        + "java.lang.IllegalStateException: one\n"));
    // An exception logged without a message gets the text "Exception " in its place.
    assertTrue(text.contains("\nERROR com.fentanix-IBMcommon.app.Foo ApplicationLogger.exception [] Exception \n"
        + "java.lang.IllegalStateException: two\n"));
    assertTrue(text.contains("\nWARN com.fentanix-IBMcommon.app.Foo ApplicationLogger.warningException [] odd\n"
        + "java.lang.IllegalStateException: three\n"));
  }

  @Test
  public void debugLevelsMapToLog4jLevelsOnDebugTree()
  {
    Logger.getLogger("com.fentanix-debug").setLevel(Level.DEBUG);
    InternalApplicationLogger log = new InternalApplicationLogger("com.fentanix.app.Foo");

    // The expected output shows LOW logged as INFO, MEDIUM as DEBUG and HIGH as ALL, with
    // arguments filled into the {n} slots; a DEBUG threshold therefore drops HIGH.
    log.debug(DebugLevel.LOW, "low {0} {1}", "a", new Integer(2));
    log.debug(DebugLevel.MEDIUM, "medium");
    log.debug(DebugLevel.HIGH, "dropped");
    assertTrue(log.isEnabledDebug(DebugLevel.MEDIUM));
    assertFalse(log.isEnabledDebug(DebugLevel.HIGH));

    // Only the ALL threshold admits HIGH, which is printed with the level name ALL.
    Logger.getLogger("com.fentanix-debug").setLevel(Level.ALL);
    assertTrue(log.isEnabledDebug(DebugLevel.HIGH));
    log.debug(DebugLevel.HIGH, "high {0}", "c");
    assertEquals("INFO com.fentanix-debug.app.Foo InternalApplicationLogger.debug [] low a 2\n"
        + "DEBUG com.fentanix-debug.app.Foo InternalApplicationLogger.debug [] medium\n"
        + "ALL com.fentanix-debug.app.Foo InternalApplicationLogger.debug [] high c\n", out.toString());
  }

  @Test
  public void enterAndExitFallBackToBareLinesAtInfo()
  {
    Logger trace = Logger.getLogger("com.fentanix-trace");
    InternalApplicationLogger log = new InternalApplicationLogger("com.fentanix.app.Foo");

    // At DEBUG, enter writes its full line while exit falls back to a bare INFO line. At INFO,
    // enter is also bare, and TRACE is needed before exit writes its subroutine and return value.
    trace.setLevel(Level.DEBUG);
    log.enter("m");
    log.enter("m", "p");
    log.exit("m", "r");
    trace.setLevel(Level.INFO);
    log.enter("m", "p");
    trace.setLevel(Level.TRACE);
    log.exit("m", "r");
    assertEquals("INFO com.fentanix-trace.app.Foo InternalApplicationLogger.enter [] Enter  subroutine=m\n"
        + "DEBUG com.fentanix-trace.app.Foo InternalApplicationLogger.enter [] Enter  subroutine=m param2=p\n"
        + "INFO com.fentanix-trace.app.Foo InternalApplicationLogger.exit [] Exit \n"
        + "INFO com.fentanix-trace.app.Foo InternalApplicationLogger.enter [] Enter \n"
        + "TRACE com.fentanix-trace.app.Foo InternalApplicationLogger.exit [] Exit  subroutine=m returnValue=r\n", out.toString());
  }

  @Test
  public void configLoaderAppliesFileAndItsChanges() throws Exception
  {
    File config = folder.newFile("log4j.properties");
    write(config, "log4j.logger.com.fentanix-IBMcommon=ERROR\n");
    LoggingConfigLoader.loadConfig(config.getPath(), 100);
    Logger common = Logger.getLogger("com.fentanix-IBMcommon");
    assertEquals(Level.ERROR, common.getLevel());

    write(config, "log4j.logger.com.fentanix-IBMcommon=INFO\n");
    // Pushing the timestamp 10 s ahead makes the change visible even when both writes land within
    // the same clock tick; the loop then waits up to 50 × 100 ms for the reload.
    config.setLastModified(config.lastModified() + 10000);
    for (int i = 0; i < 50 && common.getLevel() != Level.INFO; i++)
      Thread.sleep(100);
    assertEquals(Level.INFO, common.getLevel());
  }

  @Test
  public void threadValuesStayWithTheirThread() throws Exception
  {
    final ApplicationLogger log = new ApplicationLogger("com.fentanix.app.Foo");
    // The session value set in one thread shows only in that thread's line; the other thread
    // prints empty brackets.
    Thread setter = new Thread() { public void run() { BaseLogger.threadValueSet(BaseLogger.SESSIONID, "s1"); log.info("one"); } };
    Thread other = new Thread() { public void run() { log.info("two"); } };

    setter.start();
    setter.join();
    other.start();
    other.join();
    assertEquals("INFO com.fentanix-IBMcommon.app.Foo ApplicationLogger.info [s1] one\n"
        + "INFO com.fentanix-IBMcommon.app.Foo ApplicationLogger.info [] two\n", out.toString());
  }

  @Test
  public void hideTextKeepsFirstCharOfFiveOrMore()
  {
    // Null and text under five characters become ten stars; longer text keeps its first character
    // followed by nine stars.
    assertEquals("**********", BaseLogger.hideText(null));
    assertEquals("**********", BaseLogger.hideText("abcd"));
    assertEquals("a*********", BaseLogger.hideText("abcde"));
  }

  @Test
  public void debugLevelsPrintAndDeserializeAsThemselves() throws Exception
  {
    assertEquals("Low,Medium,High", DebugLevel.LOW + "," + DebugLevel.MEDIUM + "," + DebugLevel.HIGH);
    DebugLevel[] levels = { DebugLevel.LOW, DebugLevel.MEDIUM, DebugLevel.HIGH };
    for (int i = 0; i < levels.length; i++) {
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      new ObjectOutputStream(bytes).writeObject(levels[i]);
      // Deserialising must yield the very same constant, so identity comparisons still hold after
      // a round trip.
      assertSame(levels[i], new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject());
    }
  }

  private static void write(File file, String text) throws Exception
  {
    // Overwrites the file instead of appending, so each call leaves exactly the given text.
    FileWriter writer = new FileWriter(file);
    writer.write(text);
    writer.close();
  }
}
