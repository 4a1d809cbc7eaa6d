/*
 * Logs debug messages whose verbosity is given as a DebugLevel, translating it to a log4j level
 * through a static table and formatting up to five MessageFormat arguments. Each logMessage
 * overload checks the translated level first, so the pattern is formatted only when the message
 * will be written.
 */
package com.fentanix.util.logging;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class DebugLogger extends BaseLogger
{
  private static final String QUALIFIED_CLASS_NAME = DebugLogger.class.getName() + ".";

  /**
   * Filled by the static block at the end of the class, which runs after this initializer during
   * class loading, so the map is complete before any instance method runs. Keys are the three
   * DebugLevel constants; the private constructor allows no others.
   */
  private static Map LEVEL_MAPPER = new HashMap();

  protected DebugLogger(Logger logger)
  {
    super(logger);
  }

  protected String getQualifiedWrapperClassName()
  {
    return QUALIFIED_CLASS_NAME;
  }

  protected Level convertToLog4jLevel(DebugLevel debugLevel)
  {
    return (Level)LEVEL_MAPPER.get(debugLevel);
  }

  public boolean isEnabled(DebugLevel debugLevel)
  {
    return isEnabled(convertToLog4jLevel(debugLevel));
  }

  public void logMessage(DebugLevel debugLevel, String msg)
  {
    if (isEnabled(debugLevel)) {
      Level level = convertToLog4jLevel(debugLevel);
      internalLogMessage(level, msg);
    }
  }

  public void logMessage(DebugLevel debugLevel, String pattern, Object param1)
  {
    if (isEnabled(debugLevel)) {
      Level level = convertToLog4jLevel(debugLevel);
      Object[] parameters = getParametersArray(param1, null, null, null, null);

      formatAndLogMessage(level, pattern, parameters);
    }
  }

  public void logMessage(DebugLevel debugLevel, String pattern, Object param1, Object param2)
  {
    if (isEnabled(debugLevel)) {
      Level level = convertToLog4jLevel(debugLevel);
      Object[] parameters = getParametersArray(param1, param2, null, null, null);

      formatAndLogMessage(level, pattern, parameters);
    }
  }

  public void logMessage(DebugLevel debugLevel, String pattern, Object param1, Object param2, Object param3)
  {
    if (isEnabled(debugLevel)) {
      Level level = convertToLog4jLevel(debugLevel);
      Object[] parameters = getParametersArray(param1, param2, param3, null, null);

      formatAndLogMessage(level, pattern, parameters);
    }
  }

  public void logMessage(DebugLevel debugLevel, String pattern, Object param1, Object param2, Object param3, Object param4)
  {
    if (isEnabled(debugLevel)) {
      Level level = convertToLog4jLevel(debugLevel);
      Object[] parameters = getParametersArray(param1, param2, param3, param4, null);

      formatAndLogMessage(level, pattern, parameters);
    }
  }

  public void logMessage(DebugLevel debugLevel, String pattern, Object param1, Object param2, Object param3, Object param4, Object param5)
  {
    if (isEnabled(debugLevel)) {
      Level level = convertToLog4jLevel(debugLevel);
      Object[] parameters = getParametersArray(param1, param2, param3, param4, param5);

      formatAndLogMessage(level, pattern, parameters);
    }
  }

  static
  {
    // HIGH maps to ALL, the lowest log4j level, so High messages are enabled only when the
    // logger's level is ALL; Low messages appear from INFO down.
    LEVEL_MAPPER.put(DebugLevel.LOW, Level.INFO);
    LEVEL_MAPPER.put(DebugLevel.MEDIUM, Level.DEBUG);
    LEVEL_MAPPER.put(DebugLevel.HIGH, Level.ALL);
  }
}
