/*
 * Gives a class a small facade for fatal, error, warning, info and exception messages, each
 * forwarded to a CommonLogger. The CommonLogger and its log4j logger are not built in the
 * constructor but on the first logging call, then reused by every later call. The logger name is
 * the class name with its "com.fentanix" prefix swapped for the common root.
 */
package com.fentanix.util.logging;

import org.apache.log4j.Logger;

public class ApplicationLogger
{
  private static final String ROOT_PACKAGE_NAME = "com.fentanix";
  private static final String COMMON_ROOT_LOGGER_NAME = "com.fentanix-IBMcommon";
  protected String className;
  protected CommonLogger commonLogger;

  public ApplicationLogger(Class classInstance)
  {
    initialize(classInstance.getName());
  }

  public ApplicationLogger(String className)
  {
    initialize(className);
  }

  public void fatal(String msg)
  {
    getCommonLogger().logFatal(msg);
  }

  public void exception(String msg, Throwable t)
  {
    getCommonLogger().logException(msg, t);
  }

  public void exception(Throwable t)
  {
    getCommonLogger().logException(t);
  }

  public void error(String msg)
  {
    getCommonLogger().logError(msg);
  }

  public void warning(String msg)
  {
    getCommonLogger().logWarning(msg);
  }

  public void warningException(String msg, Throwable t)
  {
    getCommonLogger().logWarningException(msg, t);
  }

  public void info(String msg)
  {
    getCommonLogger().logInfo(msg);
  }

  /**
   * Maps a class name into a separate logger tree: "com.fentanix.util.Foo" becomes
   * "com.fentanix-IBMcommon.util.Foo", so its levels are configured apart from the plain class-name
   * loggers.
   */
  protected Logger getLogger(String className, String rootLoggerName) {
    String loggerName = className;

    // When the target root equals the package root the name is kept as is; a class name without
    // that prefix also passes through replaceFirst unchanged, so it logs under its own plain class
    // name.
    if (!rootLoggerName.equals(ROOT_PACKAGE_NAME)) {
      loggerName = loggerName.replaceFirst(ROOT_PACKAGE_NAME, rootLoggerName);
    }

    return Logger.getLogger(loggerName);
  }

  protected void initialize(String className)
  {
    this.className = className;
    this.commonLogger = null;
  }

  private CommonLogger getCommonLogger()
  {
    if (this.commonLogger == null) {
      Logger logger = getLogger(this.className, COMMON_ROOT_LOGGER_NAME);
      this.commonLogger = new CommonLogger(logger);
    }

    return this.commonLogger;
  }
}
