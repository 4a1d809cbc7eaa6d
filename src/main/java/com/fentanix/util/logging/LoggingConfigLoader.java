/*
 * Configures log4j from a properties file and starts a thread that rechecks it every watchMSec
 * milliseconds, reloading on change.
 */
package com.fentanix.util.logging;

import org.apache.log4j.PropertyConfigurator;

public class LoggingConfigLoader
{
  public static void loadConfig(String configPath, long watchMSec)
  {
    PropertyConfigurator.configureAndWatch(configPath, watchMSec);
  }

  public static void loadConfig(String configPath)
  {
    PropertyConfigurator.configureAndWatch(configPath);
  }
}
