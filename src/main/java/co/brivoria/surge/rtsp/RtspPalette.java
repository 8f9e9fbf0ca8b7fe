package co.brivoria.surge.rtsp;

public class RtspPalette {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected RtspPalette(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(RtspPalette obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SurgeJNI.delete_RtspPalette(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setPalette(SessionDescription value) {
    // Passes the value's native pointer; null passes 0.
    SurgeJNI.RtspPalette_palette_set(swigCPtr, this, SessionDescription.getCPtr(value), value);
  }

  public SessionDescription getPalette() {
    long cPtr = SurgeJNI.RtspPalette_palette_get(swigCPtr, this);
    // Returns a new non-owning wrapper per call, so deleting it leaves this object's field
    // untouched.
    return (cPtr == 0) ? null : new SessionDescription(cPtr, false);
  }

  public RtspPalette() {
    this(SurgeJNI.new_RtspPalette(), true);
  }

}
