/*
 * Subclass built from a data string. It keeps its own derived native address, while the parent
 * holds the upcast address from SessionDescriptionV0_SWIGUpcast. DeepCopy returns a parent-typed
 * copy that Java does not own.
 */
package co.brivoria.surge.rtsp;

public class SessionDescriptionV0 extends SessionDescription {
  /**
   * Shadows the parent's private field: this one holds the derived address, while the parent's
   * holds the upcast address.
   */
  private transient long swigCPtr;

  protected SessionDescriptionV0(long cPtr, boolean cMemoryOwn) {
    super(SurgeJNI.SessionDescriptionV0_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SessionDescriptionV0 obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * The derived deleter runs first and clears the shared swigCMemOwn, so super.delete sees false
   * and only zeros the parent address instead of freeing the object a second time.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SurgeJNI.delete_SessionDescriptionV0(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public SessionDescriptionV0(String data) {
    this(SurgeJNI.new_SessionDescriptionV0(data), true);
  }

  public SessionDescription DeepCopy() {
    long cPtr = SurgeJNI.SessionDescriptionV0_DeepCopy(swigCPtr, this);
    // The copy is created with ownership false, so its delete frees nothing; a native result of 0
    // becomes null.
    return (cPtr == 0) ? null : new SessionDescription(cPtr, false);
  }

}
