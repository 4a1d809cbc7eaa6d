/*
 * Writes application-level messages at fixed log4j levels: fatal, error, warn and info, plus
 * exceptions with their stack traces at error or warn.
 */
package com.fentanix.util.logging;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class CommonLogger extends BaseLogger
{
  private static final String QUALIFIED_CLASS_NAME = CommonLogger.class.getName() + ".";

  private static final String EXCEPTION_PREFIX = "Exception ";

  protected CommonLogger(Logger logger)
  {
    super(logger);
  }

  protected String getQualifiedWrapperClassName()
  {
    return QUALIFIED_CLASS_NAME;
  }

  public void logFatal(String msg)
  {
    if (isEnabled(Level.FATAL))
      internalLogMessage(Level.FATAL, msg);
  }

  /**
   * No level pre-check here; log4j's log call still compares the level against the logger's
   * effective level.
   */
  public void logException(String msg, Throwable t)
  {
    internalLogException(Level.ERROR, msg, t);
  }

  public void logException(Throwable t)
  {
    // The message is just "Exception ", with the throwable's stack trace attached by log4j.
    internalLogException(Level.ERROR, EXCEPTION_PREFIX, t);
  }

  public void logError(String msg)
  {
    if (isEnabled(Level.ERROR))
      internalLogMessage(Level.ERROR, msg);
  }

  public void logWarning(String msg)
  {
    if (isEnabled(Level.WARN))
      internalLogMessage(Level.WARN, msg);
  }

  public void logWarningException(String msg, Throwable t)
  {
    if (isEnabled(Level.WARN))
      internalLogException(Level.WARN, msg, t);
  }

  public void logInfo(String msg)
  {
    if (isEnabled(Level.INFO))
      internalLogMessage(Level.INFO, msg);
  }
}
