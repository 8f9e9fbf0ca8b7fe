/*
 * Wraps a native SETUP reply built from a Response handle and exposes the interleaved RTP and RTCP
 * channels, the session string, the timeout and the interleaved flag through SurgeJNI getters. The
 * object stores the derived address itself and passes the upcast address to RtspResponse.
 */
package co.brivoria.surge.rtsp;

public class SetupResponse extends RtspResponse {
  private transient long swigCPtr;

  protected SetupResponse(long cPtr, boolean cMemoryOwn) {
    super(SurgeJNI.SetupResponse_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SetupResponse obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees through the derived deleter and clears the inherited swigCMemOwn before super.delete
   * runs, so the superclass sees the flag already false.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SurgeJNI.delete_SetupResponse(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  /**
   * A null response is passed to native code as address 0, and the new object owns its native
   * memory.
   */
  public SetupResponse(SWIGTYPE_p_Response response) {
    this(SurgeJNI.new_SetupResponse(SWIGTYPE_p_Response.getCPtr(response)), true);
  }

  public int GetRtpInterleavedChannel() {
    return SurgeJNI.SetupResponse_GetRtpInterleavedChannel(swigCPtr, this);
  }

  public int GetRtcpInterleavedChannel() {
    return SurgeJNI.SetupResponse_GetRtcpInterleavedChannel(swigCPtr, this);
  }

  public String GetSession() {
    return SurgeJNI.SetupResponse_GetSession(swigCPtr, this);
  }

  public int GetTimeout() {
    return SurgeJNI.SetupResponse_GetTimeout(swigCPtr, this);
  }

  public boolean IsInterleaved() {
    return SurgeJNI.SetupResponse_IsInterleaved(swigCPtr, this);
  }

}
