/*
 * Wraps a native describe response as a subclass of RtspResponse, keeping its own pointer next to
 * the upcast pointer handed to the base. delete frees the native object at most once and then
 * clears the base pointer, while GetPalettes reads session descriptions out of the native
 * response.
 */
package co.brivoria.surge.rtsp;

public class DescribeResponse extends RtspResponse {
  private transient long swigCPtr;

  protected DescribeResponse(long cPtr, boolean cMemoryOwn) {
    // The base receives the pointer converted natively to the base type, whose address can differ
    // under C++ inheritance, while this class keeps the original for its own calls.
    super(SurgeJNI.DescribeResponse_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(DescribeResponse obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SurgeJNI.delete_DescribeResponse(swigCPtr);
      }
      swigCPtr = 0;
    }
    // swigCMemOwn is the inherited base field, already cleared above, so the base delete only
    // zeroes its pointer and never frees the object a second time.
    super.delete();
  }

  public DescribeResponse(SWIGTYPE_p_Response response) {
    this(SurgeJNI.new_DescribeResponse(SWIGTYPE_p_Response.getCPtr(response)), true);
  }

  /**
   * The returned vector wrapper does not own its native object, the response's own palettes.
   */
  public SWIGTYPE_p_std__vectorT_SessionDescription_t GetPalettes() {
    return new SWIGTYPE_p_std__vectorT_SessionDescription_t(SurgeJNI.DescribeResponse_GetPalettes(swigCPtr, this), false);
  }

}
