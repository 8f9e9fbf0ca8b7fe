/*
 * Static entry points into the native RTSP library. Each method unwraps its Java arguments to
 * native addresses with getCPtr, so null becomes 0, and calls SurgeJNI, passing the Java objects
 * along as well. Clients and dispatchers returned here wrap addresses that Java does not own, so
 * calling delete on them frees nothing. Release goes through the native calls ReleaseClient and
 * ReleaseRtspPaletteDescriptions instead.
 */
package co.brivoria.surge.rtsp;

public class Surge {
  /**
   * Moves bytes between Java arrays and raw native memory; size is the number of bytes requested
   * from ptr, and a null handle is sent as address 0.
   */
  public static byte[] cdata(SWIGTYPE_p_void ptr, int size) {
    return SurgeJNI.cdata(SWIGTYPE_p_void.getCPtr(ptr), size);
  }

  public static void memmove(SWIGTYPE_p_void data, byte[] src) {
    SurgeJNI.memmove(SWIGTYPE_p_void.getCPtr(data), src);
  }

  /**
   * Both the native address and the Java object are handed over, so native code receives the same
   * dispatcher the caller passed.
   */
  public static void set__dispatcher(ErrorDispatcher value) {
    SurgeJNI.__dispatcher_set(ErrorDispatcher.getCPtr(value), value);
  }

  /**
   * Returns a non-owning wrapper, or null when the native dispatcher address is 0; GetDispatcher
   * below follows the same rule.
   */
  public static ErrorDispatcher get__dispatcher() {
    long cPtr = SurgeJNI.__dispatcher_get();
    return (cPtr == 0) ? null : new ErrorDispatcher(cPtr, false);
  }

  public static void StartErrorDispatcher() {
    SurgeJNI.StartErrorDispatcher();
  }

  public static void CloseErrorDispatcher() {
    SurgeJNI.CloseErrorDispatcher();
  }

  public static ErrorDispatcher GetDispatcher() {
    long cPtr = SurgeJNI.GetDispatcher();
    return (cPtr == 0) ? null : new ErrorDispatcher(cPtr, false);
  }

  /**
   * The Java delegate object is passed alongside its native address.
   */
  public static void SetLoggingDelegate(LoggingDelegate delegate) {
    SurgeJNI.SetLoggingDelegate(LoggingDelegate.getCPtr(delegate), delegate);
  }

  /**
   * Non-owning wrapper: dropping or deleting it frees nothing, and null means native creation
   * returned 0.
   */
  public static RtspClientWrapper CreateNewRtspClient(RtspClientDelegate delegate) {
    long cPtr = SurgeJNI.CreateNewRtspClient(RtspClientDelegate.getCPtr(delegate), delegate);
    return (cPtr == 0) ? null : new RtspClientWrapper(cPtr, false);
  }

  /**
   * Fills outSessionDescriptions through its native address; in RTSP itself, DESCRIBE comes before
   * SETUP and SETUP before PLAY.
   */
  public static int Describe(RtspClientWrapper client, String surl, boolean enableHLS, String username, String password, RtspSessionDescriptions outSessionDescriptions) {
    return SurgeJNI.Describe(RtspClientWrapper.getCPtr(client), client, surl, enableHLS, username, password, RtspSessionDescriptions.getCPtr(outSessionDescriptions), outSessionDescriptions);
  }

  public static int Setup(RtspClientWrapper client, RtspPalette in) {
    return SurgeJNI.Setup(RtspClientWrapper.getCPtr(client), client, RtspPalette.getCPtr(in), in);
  }

  public static int Play(RtspClientWrapper client) {
    return SurgeJNI.Play(RtspClientWrapper.getCPtr(client), client);
  }

  public static int Pause(RtspClientWrapper client) {
    return SurgeJNI.Pause(RtspClientWrapper.getCPtr(client), client);
  }

  public static void StopClient(RtspClientWrapper client) {
    SurgeJNI.StopClient(RtspClientWrapper.getCPtr(client), client);
  }

  /**
   * These calls hand the non-owning client and description wrappers back to native code, since
   * their own delete methods free nothing.
   */
  public static void ReleaseClient(RtspClientWrapper client) {
    SurgeJNI.ReleaseClient(RtspClientWrapper.getCPtr(client), client);
  }

  public static void ReleaseRtspPaletteDescriptions(RtspSessionDescriptions descriptions) {
    SurgeJNI.ReleaseRtspPaletteDescriptions(RtspSessionDescriptions.getCPtr(descriptions), descriptions);
  }

}
