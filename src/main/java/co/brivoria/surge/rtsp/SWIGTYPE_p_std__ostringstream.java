/*
 * Opaque handle for a native std::ostringstream address. It has no delete method, so it frees
 * nothing, and getCPtr returns 0 for null.
 */
package co.brivoria.surge.rtsp;

public class SWIGTYPE_p_std__ostringstream {
  private transient long swigCPtr;

  protected SWIGTYPE_p_std__ostringstream(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_std__ostringstream() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_std__ostringstream obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
