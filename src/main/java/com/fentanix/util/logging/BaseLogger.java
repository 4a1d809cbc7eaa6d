/*
 * Core shared by the logger wrappers: holds one log4j logger, the root logger when given null,
 * checks levels, formats MessageFormat patterns and writes each event with the subclass's wrapper
 * class name, which log4j uses to report the wrapper's caller as the source location.
 */
package com.fentanix.util.logging;

import java.text.MessageFormat;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.MDC;

public abstract class BaseLogger
{
  public static final String SESSIONID = "SessionID";
  public static final String DEPLOYMENT = "Deployment";
  private static final String HIDDEN_TEXT = "**********";
  private Logger logger;

  public static void threadValueSet(String key, Object value)
  {
    MDC.put(key, value);
  }

  public String getName() {
    return this.logger.getName();
  }

  protected BaseLogger(Logger logger) {
    this.logger = (logger != null ? logger : Logger.getRootLogger());
  }

  private Logger getLogger()
  {
    return this.logger;
  }

  protected boolean isEnabled(Level level)
  {
    return getLogger().isEnabledFor(level);
  }

  protected abstract String getQualifiedWrapperClassName();

  /**
   * Always five slots; a placeholder up to {4} without a supplied value prints "null".
   */
  protected Object[] getParametersArray(Object param1, Object param2, Object param3, Object param4, Object param5)
  {
    return new Object[] { param1, param2, param3, param4, param5 };
  }

  protected void formatAndLogMessage(Level level, String pattern, Object[] parameters)
  {
    String formattedMsg = MessageFormat.format(pattern, parameters);

    internalLogMessage(level, formattedMsg);
  }

  protected void internalLogMessage(Level level, String msg)
  {
    getLogger().log(getQualifiedWrapperClassName(), level, msg, null);
  }

  protected void internalLogException(Level level, String msg, Throwable t)
  {
    getLogger().log(getQualifiedWrapperClassName(), level, msg, t);
  }

  /**
   * Output is always ten characters whatever the input length; only input of five or more
   * characters keeps its first character, so "secret" gives "s*********" and "abc" or null gives
   * all asterisks.
   */
  public static String hideText(String text) {
    StringBuffer hiddenText = new StringBuffer(HIDDEN_TEXT);
    int len = text != null ? text.length() : 0;

    if (len >= 5) {
      hiddenText.setCharAt(0, text.charAt(0));
    }

    return hiddenText.toString();
  }
}
