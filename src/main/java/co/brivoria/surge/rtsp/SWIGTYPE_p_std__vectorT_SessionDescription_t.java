/*
 * Opaque handle for the address of a native std::vector of SessionDescription; with no delete
 * method it never frees that vector, and getCPtr yields 0 for null.
 */
package co.brivoria.surge.rtsp;

public class SWIGTYPE_p_std__vectorT_SessionDescription_t {
  private transient long swigCPtr;

  protected SWIGTYPE_p_std__vectorT_SessionDescription_t(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_std__vectorT_SessionDescription_t() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_std__vectorT_SessionDescription_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
