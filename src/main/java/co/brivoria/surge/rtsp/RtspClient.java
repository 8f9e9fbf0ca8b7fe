package co.brivoria.surge.rtsp;

public class RtspClient {
  private transient long swigCPtr;
  /**
   * True only for clients built by the public constructor; wrappers created elsewhere, as in
   * RtspClientWrapper.getClient, do not free.
   */
  protected transient boolean swigCMemOwn;

  protected RtspClient(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(RtspClient obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SurgeJNI.delete_RtspClient(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public RtspClient(RtspClientDelegate del) {
    // No Java field stores del, and a null delegate passes pointer 0.
    this(SurgeJNI.new_RtspClient(RtspClientDelegate.getCPtr(del), del), true);
  }

  public SWIGTYPE_p_DescribeResponse Describe(String url, boolean blocking, String basicToken, String digestToken) {
    // The tokens and blocking flag go to native code unchanged. The result is the opaque pointer
    // type, not the DescribeResponse class, so it has no accessors, and dropping it frees nothing.
    long cPtr = SurgeJNI.RtspClient_Describe(swigCPtr, this, url, blocking, basicToken, digestToken);
    return (cPtr == 0) ? null : new SWIGTYPE_p_DescribeResponse(cPtr, false);
  }

  public SWIGTYPE_p_SetupResponse Setup(SWIGTYPE_p_SessionDescription palette) {
    // A null palette passes pointer 0.
    long cPtr = SurgeJNI.RtspClient_Setup(swigCPtr, this, SWIGTYPE_p_SessionDescription.getCPtr(palette));
    return (cPtr == 0) ? null : new SWIGTYPE_p_SetupResponse(cPtr, false);
  }

  public SWIGTYPE_p_RtspResponse Play(boolean blocking) {
    long cPtr = SurgeJNI.RtspClient_Play__SWIG_0(swigCPtr, this, blocking);
    return (cPtr == 0) ? null : new SWIGTYPE_p_RtspResponse(cPtr, false);
  }

  public SWIGTYPE_p_RtspResponse Play() {
    // Calls a separate native entry that takes no blocking flag, and the same applies to the
    // no-argument Teardown.
    long cPtr = SurgeJNI.RtspClient_Play__SWIG_1(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_RtspResponse(cPtr, false);
  }

  public SWIGTYPE_p_RtspResponse Pause() {
    long cPtr = SurgeJNI.RtspClient_Pause(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_RtspResponse(cPtr, false);
  }

  public SWIGTYPE_p_RtspResponse Options() {
    long cPtr = SurgeJNI.RtspClient_Options(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_RtspResponse(cPtr, false);
  }

  public SWIGTYPE_p_RtspResponse Teardown(boolean blocking) {
    long cPtr = SurgeJNI.RtspClient_Teardown__SWIG_0(swigCPtr, this, blocking);
    return (cPtr == 0) ? null : new SWIGTYPE_p_RtspResponse(cPtr, false);
  }

  public SWIGTYPE_p_RtspResponse Teardown() {
    long cPtr = SurgeJNI.RtspClient_Teardown__SWIG_1(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_RtspResponse(cPtr, false);
  }

  public SWIGTYPE_p_RtspResponse KeepAlive() {
    // Like the other requests, this yields null rather than throwing when native code returns no
    // response.
    long cPtr = SurgeJNI.RtspClient_KeepAlive(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_RtspResponse(cPtr, false);
  }

  public void StopClient() {
    SurgeJNI.RtspClient_StopClient(swigCPtr, this);
  }

  public RtspClientDelegate GetDelegate() {
    long cPtr = SurgeJNI.RtspClient_GetDelegate(swigCPtr, this);
    // Builds a new non-owning wrapper on each call, so it is not the same Java object given to the
    // constructor, and == comparison with it fails.
    return (cPtr == 0) ? null : new RtspClientDelegate(cPtr, false);
  }

}
