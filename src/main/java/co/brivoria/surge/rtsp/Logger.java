package co.brivoria.surge.rtsp;

public class Logger {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected Logger(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Logger obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SurgeJNI.delete_Logger(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Each call wraps the pointer without ownership, so delete or finalisation only forgets it and
   * never frees the native logger.
   */
  public static Logger GetInstance() {
    return new Logger(SurgeJNI.Logger_GetInstance(), false);
  }

  public void SetLevel(LogLevel level) {
    SurgeJNI.Logger_SetLevel(swigCPtr, this, level.swigValue());
  }

  public void SetLoggingDelegate(SWIGTYPE_p_LoggingDelegate del) {
    // Takes the opaque pointer type, not this package's LoggingDelegate class. A null argument
    // passes pointer 0.
    SurgeJNI.Logger_SetLoggingDelegate(swigCPtr, this, SWIGTYPE_p_LoggingDelegate.getCPtr(del));
  }

  public void Log(LogLevel level, SWIGTYPE_p_std__ostringstream msg, String file, String func, int line) {
    // A null level throws NullPointerException before reaching native code.
    SurgeJNI.Logger_Log(swigCPtr, this, level.swigValue(), SWIGTYPE_p_std__ostringstream.getCPtr(msg), file, func, line);
  }

}
