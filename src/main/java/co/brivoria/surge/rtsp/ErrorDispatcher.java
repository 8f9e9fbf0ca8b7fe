package co.brivoria.surge.rtsp;

/**
 * Owns its native dispatcher only when built through the public constructor.
 */
public class ErrorDispatcher {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected ErrorDispatcher(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ErrorDispatcher obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SurgeJNI.delete_ErrorDispatcher(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public ErrorDispatcher() {
    this(SurgeJNI.new_ErrorDispatcher(), true);
  }

  /**
   * The client object is passed alongside its pointer so it stays reachable for the call. A null
   * error throws NullPointerException before reaching native code.
   */
  public void FailureForClient(RtspClient client, ERROR_TYPE error) {
    SurgeJNI.ErrorDispatcher_FailureForClient(swigCPtr, this, RtspClient.getCPtr(client), client, error.swigValue());
  }

  public boolean IsRunning() {
    return SurgeJNI.ErrorDispatcher_IsRunning(swigCPtr, this);
  }

  /**
   * Start, stop and the running check all act on the native dispatcher; no state is kept in Java.
   */
  public void StartRunning() {
    SurgeJNI.ErrorDispatcher_StartRunning(swigCPtr, this);
  }

  public void StopRunning() {
    SurgeJNI.ErrorDispatcher_StopRunning(swigCPtr, this);
  }

}
