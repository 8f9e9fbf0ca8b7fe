/*
 * Opaque handle for a native RtspSessionType address. It has no delete method, so it frees
 * nothing, and getCPtr returns 0 for null.
 */
package co.brivoria.surge.rtsp;

public class SWIGTYPE_p_RtspSessionType {
  private transient long swigCPtr;

  protected SWIGTYPE_p_RtspSessionType(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_RtspSessionType() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_RtspSessionType obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
