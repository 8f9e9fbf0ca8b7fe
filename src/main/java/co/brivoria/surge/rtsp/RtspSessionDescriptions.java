package co.brivoria.surge.rtsp;

public class RtspSessionDescriptions {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected RtspSessionDescriptions(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(RtspSessionDescriptions obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SurgeJNI.delete_RtspSessionDescriptions(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public RtspPalette[] getPaletteEntries() {
    // The int cast truncates lengths above Integer.MAX_VALUE. Example: length 3 fetches entries 0,
    // 1 and 2, and a native entry of 0 stays null in the array.
    RtspPalette[] entries = new RtspPalette[(int)getLength()];
    for (int i = 0; i < entries.length; i++)
      entries[i] = getPaletteEntry(i);
    return entries;
  }



  public void setLength(long value) {
    // getPaletteEntries reads this field back, so it decides how many entries are fetched.
    SurgeJNI.RtspSessionDescriptions_length_set(swigCPtr, this, value);
  }

  public long getLength() {
    return SurgeJNI.RtspSessionDescriptions_length_get(swigCPtr, this);
  }

  public RtspPalette getPaletteEntry(long index) {
    long cPtr = SurgeJNI.RtspSessionDescriptions_getPaletteEntry(swigCPtr, this, index);
    // Each call returns a new non-owning wrapper, or null when native code returns 0.
    return (cPtr == 0) ? null : new RtspPalette(cPtr, false);
  }

  public RtspSessionDescriptions() {
    this(SurgeJNI.new_RtspSessionDescriptions(), true);
  }

}
