package co.brivoria.surge.rtsp;

public final class LogLevel {
  /**
   * The two-argument constructor also sets swigNext to the native value plus one, which is where
   * Debug's numbering starts.
   */
  public final static LogLevel Trace = new LogLevel("Trace", SurgeJNI.LogLevel_Trace_get());
  public final static LogLevel Debug = new LogLevel("Debug");
  public final static LogLevel Info = new LogLevel("Info");
  public final static LogLevel Warning = new LogLevel("Warning");
  public final static LogLevel Error = new LogLevel("Error");
  public final static LogLevel Fatal = new LogLevel("Fatal");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static LogLevel swigToEnum(int swigValue) {
    // The index fast path hits only when Trace is 0. For any other t, the loop below finds the
    // match, and a value outside t..t+5 throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + LogLevel.class + " with value " + swigValue);
  }

  private LogLevel(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private LogLevel(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private LogLevel(String swigName, LogLevel swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static LogLevel[] swigValues = { Trace, Debug, Info, Warning, Error, Fatal };
  /**
   * This runs after all six constants are built, so it resets the counter without renumbering any
   * of them.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
