/*
 * Gives a class both method entry/exit tracing and levelled debug output, each forwarded to its
 * own wrapper: enter and exit go to a TraceLogger, debug and isEnabledDebug to a DebugLogger. Each
 * wrapper and its log4j logger is built on first use from the class name and then reused, and
 * initialize clears both so the next call rebuilds them. The trace overloads take up to five
 * values on entry and up to two on exit.
 */
package com.fentanix.util.logging;

import org.apache.log4j.Logger;

/**
 * Keeps trace and debug output under separate logger trees, "com.fentanix-trace" and
 * "com.fentanix-debug", so each can be set per class independently.
 */
public class InternalApplicationLogger
{
  private static final String ROOT_PACKAGE_NAME = "com.fentanix";
  private static final String TRACE_ROOT_LOGGER_NAME = "com.fentanix-trace";
  private static final String DEBUG_ROOT_LOGGER_NAME = "com.fentanix-debug";
  protected String className;
  protected TraceLogger traceLogger;
  protected DebugLogger debugLogger;

  public InternalApplicationLogger(Class classInstance)
  {
    initialize(classInstance.getName());
  }

  public InternalApplicationLogger(String className)
  {
    initialize(className);
  }

  /**
   * Lets a caller test the level before building costly arguments for debug; it asks the same
   * debug logger, so the answer matches what debug would do.
   */
  public boolean isEnabledDebug(DebugLevel debugLevel)
  {
    return getDebugLogger().isEnabled(debugLevel);
  }

  public void debug(DebugLevel debugLevel, String msg)
  {
    getDebugLogger().logMessage(debugLevel, msg);
  }

  public void debug(DebugLevel debugLevel, String pattern, Object param1)
  {
    getDebugLogger().logMessage(debugLevel, pattern, param1);
  }

  public void debug(DebugLevel debugLevel, String pattern, Object param1, Object param2)
  {
    getDebugLogger().logMessage(debugLevel, pattern, param1, param2);
  }

  public void debug(DebugLevel debugLevel, String pattern, Object param1, Object param2, Object param3)
  {
    getDebugLogger().logMessage(debugLevel, pattern, param1, param2, param3);
  }

  public void debug(DebugLevel debugLevel, String pattern, Object param1, Object param2, Object param3, Object param4)
  {
    getDebugLogger().logMessage(debugLevel, pattern, param1, param2, param3, param4);
  }

  public void debug(DebugLevel debugLevel, String pattern, Object param1, Object param2, Object param3, Object param4, Object param5)
  {
    getDebugLogger().logMessage(debugLevel, pattern, param1, param2, param3, param4, param5);
  }

  public void enter()
  {
    getTraceLogger().logEnterMethod();
  }

  public void enter(Object param1)
  {
    getTraceLogger().logEnterMethod(param1);
  }

  /**
   * Two or more values need the trace logger at DEBUG; below that TraceLogger writes only a bare
   * "Enter " line at INFO.
   */
  public void enter(Object param1, Object param2)
  {
    getTraceLogger().logEnterMethod(param1, param2);
  }

  public void enter(Object param1, Object param2, Object param3)
  {
    getTraceLogger().logEnterMethod(param1, param2, param3);
  }

  public void enter(Object param1, Object param2, Object param3, Object param4)
  {
    getTraceLogger().logEnterMethod(param1, param2, param3, param4);
  }

  public void enter(Object param1, Object param2, Object param3, Object param4, Object param5)
  {
    getTraceLogger().logEnterMethod(param1, param2, param3, param4, param5);
  }

  public void exit()
  {
    getTraceLogger().logExitMethod();
  }

  public void exit(Object param1)
  {
    getTraceLogger().logExitMethod(param1);
  }

  /**
   * The second value is shown as the return value and needs TRACE; otherwise only a bare "Exit "
   * line is written at INFO.
   */
  public void exit(Object param1, Object param2)
  {
    getTraceLogger().logExitMethod(param1, param2);
  }

  /**
   * "com.fentanix.ce.Foo" becomes "com.fentanix-trace.ce.Foo" or "com.fentanix-debug.ce.Foo",
   * depending on rootLoggerName.
   */
  protected Logger getLogger(String className, String rootLoggerName) {
    String loggerName = className;

    // A class name outside "com.fentanix" passes through unchanged, so its trace and debug
    // wrappers share one log4j logger named after the class and cannot be set apart.
    if (!rootLoggerName.equals(ROOT_PACKAGE_NAME)) {
      loggerName = loggerName.replaceFirst(ROOT_PACKAGE_NAME, rootLoggerName);
    }

    return Logger.getLogger(loggerName);
  }

  protected void initialize(String className)
  {
    this.className = className;
    this.traceLogger = null;
    this.debugLogger = null;
  }

  private TraceLogger getTraceLogger()
  {
    if (this.traceLogger == null) {
      Logger logger = getLogger(this.className, TRACE_ROOT_LOGGER_NAME);
      this.traceLogger = new TraceLogger(logger);
    }

    return this.traceLogger;
  }

  private DebugLogger getDebugLogger()
  {
    if (this.debugLogger == null) {
      Logger logger = getLogger(this.className, DEBUG_ROOT_LOGGER_NAME);
      this.debugLogger = new DebugLogger(logger);
    }

    return this.debugLogger;
  }
}
