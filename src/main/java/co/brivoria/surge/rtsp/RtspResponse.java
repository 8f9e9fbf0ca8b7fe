package co.brivoria.surge.rtsp;

public class RtspResponse {
  private transient long swigCPtr;
  /**
   * Protected so DescribeResponse can clear it before calling this class's delete.
   */
  protected transient boolean swigCMemOwn;

  protected RtspResponse(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(RtspResponse obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SurgeJNI.delete_RtspResponse(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public RtspResponse(SWIGTYPE_p_Response response) {
    this(SurgeJNI.new_RtspResponse__SWIG_0(SWIGTYPE_p_Response.getCPtr(response)), true);
  }

  public RtspResponse(int code, String body) {
    // Wraps a native response made from the given code and body, owned by this wrapper.
    this(SurgeJNI.new_RtspResponse__SWIG_1(code, body), true);
  }

  public int GetCode() {
    return SurgeJNI.RtspResponse_GetCode(swigCPtr, this);
  }

  public String GetBodyString() {
    return SurgeJNI.RtspResponse_GetBodyString(swigCPtr, this);
  }

  public SWIGTYPE_p_unsigned_char GetBody() {
    long cPtr = SurgeJNI.RtspResponse_GetBody(swigCPtr, this);
    // Read the raw bytes together with GetBodyLength. The pointer wrapper does not own them and is
    // null when the native body pointer is 0.
    return (cPtr == 0) ? null : new SWIGTYPE_p_unsigned_char(cPtr, false);
  }

  public long GetBodyLength() {
    // Returned as long to carry the native size without truncation.
    return SurgeJNI.RtspResponse_GetBodyLength(swigCPtr, this);
  }

  /**
   * Like GetBody, the returned map wrapper does not own its native object, the response's own
   * headers.
   */
  public SWIGTYPE_p_std__mapT_std__string_std__string_t GetHeaders() {
    return new SWIGTYPE_p_std__mapT_std__string_std__string_t(SurgeJNI.RtspResponse_GetHeaders(swigCPtr, this), false);
  }

  public boolean Ok() {
    return SurgeJNI.RtspResponse_Ok(swigCPtr, this);
  }

  public String HeaderValueForKey(String key) {
    return SurgeJNI.RtspResponse_HeaderValueForKey(swigCPtr, this, key);
  }

}
