package co.brivoria.surge.rtsp;

public class RtspClientWrapper {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected RtspClientWrapper(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(RtspClientWrapper obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SurgeJNI.delete_RtspClientWrapper(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setClient(RtspClient value) {
    // Stores only the native pointer. The passed wrapper keeps its ownership, so deleting or
    // collecting that wrapper frees the object this field points to.
    SurgeJNI.RtspClientWrapper_client_set(swigCPtr, this, RtspClient.getCPtr(value), value);
  }

  public RtspClient getClient() {
    long cPtr = SurgeJNI.RtspClientWrapper_client_get(swigCPtr, this);
    // Each call returns a new non-owning RtspClient, or null when the field holds 0.
    return (cPtr == 0) ? null : new RtspClient(cPtr, false);
  }

  public RtspClientWrapper() {
    this(SurgeJNI.new_RtspClientWrapper(), true);
  }

}
