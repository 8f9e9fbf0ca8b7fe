package co.brivoria.surge.rtsp;

/**
 * Holds a raw pointer only: no delete or finalizer, so it never frees anything. The boolean
 * argument is ignored.
 */
public class SWIGTYPE_p_DescribeResponse {
  private transient long swigCPtr;

  protected SWIGTYPE_p_DescribeResponse(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_DescribeResponse() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_DescribeResponse obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

}
