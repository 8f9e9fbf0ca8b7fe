package co.brivoria.surge.rtsp;

public class RtspClientDelegate {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected RtspClientDelegate(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(RtspClientDelegate obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SurgeJNI.delete_RtspClientDelegate(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    // Clearing ownership first makes delete only forget the pointer.
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    SurgeJNI.RtspClientDelegate_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    SurgeJNI.RtspClientDelegate_change_ownership(this, swigCPtr, true);
  }

  /**
   * The native versions are pure virtual: a subclass's super call does nothing, as the native call
   * would dispatch back to the subclass's override.
   */
  public void ClientDidTimeout() {
    if (getClass() == RtspClientDelegate.class) SurgeJNI.RtspClientDelegate_ClientDidTimeout(swigCPtr, this);
  }

  public void Payload(byte[] data) {
    // Same dispatch rule as ClientDidTimeout: only the plain class reaches native code. Payload
    // bytes arrive as a Java byte array.
    if (getClass() == RtspClientDelegate.class) SurgeJNI.RtspClientDelegate_Payload(swigCPtr, this, data);
  }

  public RtspClientDelegate() {
    this(SurgeJNI.new_RtspClientDelegate(), true);
    // Connects after construction so native callbacks reach this object's overrides. Java owns the
    // native object because swigCMemOwn is true here.
    SurgeJNI.RtspClientDelegate_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
