/*
 * Writes method entry and exit lines whose detail grows with the logger's level: a bare "Enter "
 * or "Exit " at INFO, the first value as subroutine label at INFO, extra entry values at DEBUG and
 * an exit return value at TRACE. When the richer level is disabled, each detailed overload falls
 * back to the bare line, which still needs INFO.
 */
package com.fentanix.util.logging;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class TraceLogger extends BaseLogger
{
  private static final String QUALIFIED_CLASS_NAME = TraceLogger.class.getName() + ".";

  private static final String ENTER_METHOD_PREFIX = "Enter ";
  private static final String EXIT_METHOD_PREFIX = "Exit ";
  /**
   * {0} holds the first value, the subroutine label, so the field named param2 shows argument
   * index 1; the two spaces after the verb are part of the output.
   */
  private static final String ENTER_METHOD_FORMAT_PATTERN1 = "Enter  subroutine={0}";
  private static final String ENTER_METHOD_FORMAT_PATTERN2 = "Enter  subroutine={0} param2={1}";
  private static final String ENTER_METHOD_FORMAT_PATTERN3 = "Enter  subroutine={0} param2={1} param3={2}";
  private static final String ENTER_METHOD_FORMAT_PATTERN4 = "Enter  subroutine={0} param2={1} param3={2} param4={3}";
  private static final String ENTER_METHOD_FORMAT_PATTERN5 = "Enter  subroutine={0} param2={1} param3={2} param4={3} param5={4}";
  private static final String EXIT_METHOD_FORMAT_PATTERN = "Exit  subroutine={0}";

  protected TraceLogger(Logger logger)
  {
    super(logger);
  }

  protected String getQualifiedWrapperClassName()
  {
    return QUALIFIED_CLASS_NAME;
  }

  public void logEnterMethod()
  {
    if (isEnabled(Level.INFO))
      internalLogMessage(Level.INFO, ENTER_METHOD_PREFIX);
  }

  public void logEnterMethod(Object param1)
  {
    if (isEnabled(Level.INFO)) {
      // Values are formatted by MessageFormat, so numbers use the default locale's grouping: 1234
      // prints as "1,234" in an English locale.
      Object[] parameters = getParametersArray(param1, null, null, null, null);

      formatAndLogMessage(Level.INFO, ENTER_METHOD_FORMAT_PATTERN1, parameters);
    }
    else
    {
      logEnterMethod();
    }
  }

  /**
   * With the logger at DEBUG, logEnterMethod("save", 7) writes "Enter  subroutine=save param2=7";
   * at INFO it writes "Enter "; at WARN nothing.
   */
  public void logEnterMethod(Object param1, Object param2)
  {
    if (isEnabled(Level.DEBUG)) {
      Object[] parameters = getParametersArray(param1, param2, null, null, null);

      formatAndLogMessage(Level.DEBUG, ENTER_METHOD_FORMAT_PATTERN2, parameters);
    }
    else
    {
      logEnterMethod();
    }
  }

  public void logEnterMethod(Object param1, Object param2, Object param3)
  {
    if (isEnabled(Level.DEBUG)) {
      Object[] parameters = getParametersArray(param1, param2, param3, null, null);

      formatAndLogMessage(Level.DEBUG, ENTER_METHOD_FORMAT_PATTERN3, parameters);
    }
    else
    {
      logEnterMethod();
    }
  }

  public void logEnterMethod(Object param1, Object param2, Object param3, Object param4)
  {
    if (isEnabled(Level.DEBUG)) {
      Object[] parameters = getParametersArray(param1, param2, param3, param4, null);

      formatAndLogMessage(Level.DEBUG, ENTER_METHOD_FORMAT_PATTERN4, parameters);
    }
    else
    {
      logEnterMethod();
    }
  }

  public void logEnterMethod(Object param1, Object param2, Object param3, Object param4, Object param5)
  {
    if (isEnabled(Level.DEBUG)) {
      Object[] parameters = getParametersArray(param1, param2, param3, param4, param5);

      formatAndLogMessage(Level.DEBUG, ENTER_METHOD_FORMAT_PATTERN5, parameters);
    }
    else
    {
      logEnterMethod();
    }
  }

  public void logExitMethod()
  {
    if (isEnabled(Level.INFO))
      internalLogMessage(Level.INFO, EXIT_METHOD_PREFIX);
  }

  public void logExitMethod(Object param1)
  {
    if (isEnabled(Level.INFO)) {
      Object[] parameters = getParametersArray(param1, null, null, null, null);

      formatAndLogMessage(Level.INFO, EXIT_METHOD_FORMAT_PATTERN, parameters);
    }
    else
    {
      logExitMethod();
    }
  }

  public void logExitMethod(Object param1, Object returnValue)
  {
    // TRACE sits below DEBUG, so a logger at DEBUG takes the fallback and prints only "Exit ".
    if (isEnabled(Level.TRACE)) {
      Object[] parameters = getParametersArray(param1, returnValue, null, null, null);

      formatAndLogMessage(Level.TRACE, "Exit  subroutine={0} returnValue={1}", parameters);
    }
    else
    {
      logExitMethod();
    }
  }
}
