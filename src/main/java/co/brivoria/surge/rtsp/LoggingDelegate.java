package co.brivoria.surge.rtsp;

public class LoggingDelegate {
  private transient long swigCPtr;
  /**
   * True when this wrapper frees the native object on delete or finalisation.
   */
  protected transient boolean swigCMemOwn;

  protected LoggingDelegate(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(LoggingDelegate obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SurgeJNI.delete_LoggingDelegate(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Ownership is cleared first, so delete only forgets the pointer instead of freeing a native
   * object that is going away on its own.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * Also tells native code the new ownership, so both sides agree which one frees the object.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    SurgeJNI.LoggingDelegate_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    SurgeJNI.LoggingDelegate_change_ownership(this, swigCPtr, true);
  }

  public void info(String str) {
    // On the plain class this calls the native virtual method. On a subclass it calls the explicit
    // base version, so a subclass's super.info runs the base body instead of dispatching back to
    // its own override.
    if (getClass() == LoggingDelegate.class) SurgeJNI.LoggingDelegate_info(swigCPtr, this, str); else SurgeJNI.LoggingDelegate_infoSwigExplicitLoggingDelegate(swigCPtr, this, str);
  }

  public void error(String str) {
    if (getClass() == LoggingDelegate.class) SurgeJNI.LoggingDelegate_error(swigCPtr, this, str); else SurgeJNI.LoggingDelegate_errorSwigExplicitLoggingDelegate(swigCPtr, this, str);
  }

  public void debug(String str) {
    if (getClass() == LoggingDelegate.class) SurgeJNI.LoggingDelegate_debug(swigCPtr, this, str); else SurgeJNI.LoggingDelegate_debugSwigExplicitLoggingDelegate(swigCPtr, this, str);
  }

  public void fatal(String str) {
    if (getClass() == LoggingDelegate.class) SurgeJNI.LoggingDelegate_fatal(swigCPtr, this, str); else SurgeJNI.LoggingDelegate_fatalSwigExplicitLoggingDelegate(swigCPtr, this, str);
  }

  public void warn(String str) {
    if (getClass() == LoggingDelegate.class) SurgeJNI.LoggingDelegate_warn(swigCPtr, this, str); else SurgeJNI.LoggingDelegate_warnSwigExplicitLoggingDelegate(swigCPtr, this, str);
  }

  public void trace(String str) {
    if (getClass() == LoggingDelegate.class) SurgeJNI.LoggingDelegate_trace(swigCPtr, this, str); else SurgeJNI.LoggingDelegate_traceSwigExplicitLoggingDelegate(swigCPtr, this, str);
  }

  public LoggingDelegate() {
    this(SurgeJNI.new_LoggingDelegate(), true);
    // Connecting happens after construction so native virtual calls reach this Java object's
    // overrides. Java owns the native object from here because swigCMemOwn was set to true above.
    SurgeJNI.LoggingDelegate_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
