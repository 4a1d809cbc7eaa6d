/*
 * Configures logging from the file named by the first argument, tags this thread with a session
 * ID, then writes business messages through the common logger and debug and trace lines through
 * the internal logger for one payment.
 */
import com.fentanix.util.logging.ApplicationLogger;
import com.fentanix.util.logging.BaseLogger;
import com.fentanix.util.logging.DebugLevel;
import com.fentanix.util.logging.InternalApplicationLogger;
import com.fentanix.util.logging.LoggingConfigLoader;

public class LoggingExample
{
  public static void main(String[] args)
  {
    LoggingConfigLoader.loadConfig(args[0], 5000);
    // The value is held per thread and appears in every later line logged from this thread.
    BaseLogger.threadValueSet(BaseLogger.SESSIONID, "session-42");

    ApplicationLogger log = new ApplicationLogger("com.fentanix.shop.Checkout");
    InternalApplicationLogger internal = new InternalApplicationLogger("com.fentanix.shop.Checkout");

    internal.enter("pay", "order-7");
    internal.debug(DebugLevel.LOW, "paying order {0} of {1} items", "order-7", 3);
    // Per the masking rule in the tests, this logs "s*********" rather than the text itself.
    internal.debug(DebugLevel.MEDIUM, "card password {0}", BaseLogger.hideText("secret"));
    log.info("payment started");
    log.warning("card expires soon");
    log.exception("payment failed", new IllegalStateException("declined"));
    internal.exit("pay");
  }
}
