/*
 * Wraps a native session description: the object keeps a native address plus a flag saying whether
 * Java owns it, and each getter forwards that address and the wrapper itself to SurgeJNI. The
 * public constructor creates a native object that Java owns. delete frees that object at most once
 * and then zeros the address, and finalize calls delete as a fallback.
 */
package co.brivoria.surge.rtsp;

public class SessionDescription {
  private transient long swigCPtr;
  /**
   * True only when this wrapper must free the native object; delete clears it before freeing, so a
   * second delete or a later finalize frees nothing.
   */
  protected transient boolean swigCMemOwn;

  protected SessionDescription(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SessionDescription obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so an explicit delete and finalize cannot both free; once it has run, swigCPtr is
   * 0 and the getters pass 0 to native code.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SurgeJNI.delete_SessionDescription(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * The returned handle is built with futureUse false and has no delete method, so dropping it
   * frees nothing.
   */
  public SWIGTYPE_p_RtspSessionType GetType() {
    return new SWIGTYPE_p_RtspSessionType(SurgeJNI.SessionDescription_GetType(swigCPtr, this), false);
  }

  public boolean IsControlUrlComplete() {
    return SurgeJNI.SessionDescription_IsControlUrlComplete(swigCPtr, this);
  }

  public String GetControl() {
    return SurgeJNI.SessionDescription_GetControl(swigCPtr, this);
  }

  public String GetRtpMap() {
    return SurgeJNI.SessionDescription_GetRtpMap(swigCPtr, this);
  }

  public String GetFmtp() {
    return SurgeJNI.SessionDescription_GetFmtp(swigCPtr, this);
  }

  public String GetFmtpH264ConfigParameters() {
    return SurgeJNI.SessionDescription_GetFmtpH264ConfigParameters(swigCPtr, this);
  }

  public int GetPacketizationMode() {
    return SurgeJNI.SessionDescription_GetPacketizationMode(swigCPtr, this);
  }

  public SessionDescription() {
    this(SurgeJNI.new_SessionDescription(), true);
  }

}
