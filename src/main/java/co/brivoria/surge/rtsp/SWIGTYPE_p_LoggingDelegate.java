package co.brivoria.surge.rtsp;

/**
 * Holds a raw pointer only and never frees it. The no-argument constructor holds 0, which getCPtr
 * also returns for null.
 */
public class SWIGTYPE_p_LoggingDelegate {
  private transient long swigCPtr;

  protected SWIGTYPE_p_LoggingDelegate(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_LoggingDelegate() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_LoggingDelegate obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

}
