/*
 * Declares every native entry point into the "surge" library that backs the RTSP client package,
 * including client commands, response and session-description accessors, an error dispatcher, a
 * logger and a set of flat wrapper functions. Java proxy classes pass the raw native pointer as a
 * long, usually together with the proxy object itself. Objects are created with new_ methods and
 * freed with the matching delete_ methods. The static SwigDirector_ methods carry calls from
 * native code back into Java delegate subclasses. Class loading loads the library first and then
 * runs module initialisation, and the process exits if loading fails.
 */
package co.brivoria.surge.rtsp;

public class SurgeJNI {
  /**
   * Copies jarg2 bytes starting at native address jarg1 into a new Java array, following the SWIG
   * cdata convention. Reading past the native buffer is not checked here, so the caller must
   * supply a length within the buffer.
   */
  public final static native byte[] cdata(long jarg1, int jarg2);
  /**
   * Copies the whole Java array into native memory at address jarg1. The destination must be at
   * least as long as the array.
   */
  public final static native void memmove(long jarg1, byte[] jarg2);
  /**
   * Returns the address of a newly allocated native ErrorDispatcher. Only delete_ErrorDispatcher
   * frees it, and it must be called once per pointer.
   */
  public final static native long new_ErrorDispatcher();
  public final static native void delete_ErrorDispatcher(long jarg1);
  /**
   * In methods with a long plus an object parameter, the long is the native address and the object
   * is its Java proxy. Passing the proxy keeps it reachable until the native call returns, so its
   * finalizer cannot free the pointer mid-call.
   */
  public final static native void ErrorDispatcher_FailureForClient(long jarg1, ErrorDispatcher jarg1_, long jarg2, RtspClient jarg2_, int jarg3);
  public final static native boolean ErrorDispatcher_IsRunning(long jarg1, ErrorDispatcher jarg1_);
  public final static native void ErrorDispatcher_StartRunning(long jarg1, ErrorDispatcher jarg1_);
  public final static native void ErrorDispatcher_StopRunning(long jarg1, ErrorDispatcher jarg1_);
  /**
   * Setter and getter for a native global dispatcher variable. The getter returns only an address,
   * so ownership stays with native code.
   */
  public final static native void __dispatcher_set(long jarg1, ErrorDispatcher jarg1_);
  public final static native long __dispatcher_get();
  public final static native void delete_RtspClientDelegate(long jarg1);
  public final static native void RtspClientDelegate_ClientDidTimeout(long jarg1, RtspClientDelegate jarg1_);
  public final static native void RtspClientDelegate_Payload(long jarg1, RtspClientDelegate jarg1_, byte[] jarg2);
  public final static native long new_RtspClientDelegate();
  /**
   * Binds a Java delegate object to its native director so that native virtual calls reach Java
   * overrides. mem_own says whether Java owns the native object, and weak_global selects a weak
   * global reference to the Java object.
   */
  public final static native void RtspClientDelegate_director_connect(RtspClientDelegate obj, long cptr, boolean mem_own, boolean weak_global);
  /**
   * Moves ownership of the native director between Java and native code according to
   * take_or_release.
   */
  public final static native void RtspClientDelegate_change_ownership(RtspClientDelegate obj, long cptr, boolean take_or_release);
  /**
   * Free functions that start and close the shared error dispatcher and return its address.
   */
  public final static native void StartErrorDispatcher();
  public final static native void CloseErrorDispatcher();
  public final static native long GetDispatcher();
  public final static native long new_RtspClient(long jarg1, RtspClientDelegate jarg1_);
  public final static native void delete_RtspClient(long jarg1);
  /**
   * Returns a native response pointer, or 0 when the native side yields none. The caller wraps
   * that pointer in a proxy and frees it through the matching delete_ method.
   */
  public final static native long RtspClient_Describe(long jarg1, RtspClient jarg1_, String jarg2, boolean jarg3, String jarg4, String jarg5);
  public final static native long RtspClient_Setup(long jarg1, RtspClient jarg1_, long jarg2);
  /**
   * The __SWIG_0 and __SWIG_1 pairs are the two native overloads of one method: one takes the
   * extra boolean flag, the other omits it and uses the native default.
   */
  public final static native long RtspClient_Play__SWIG_0(long jarg1, RtspClient jarg1_, boolean jarg2);
  public final static native long RtspClient_Play__SWIG_1(long jarg1, RtspClient jarg1_);
  public final static native long RtspClient_Pause(long jarg1, RtspClient jarg1_);
  public final static native long RtspClient_Options(long jarg1, RtspClient jarg1_);
  public final static native long RtspClient_Teardown__SWIG_0(long jarg1, RtspClient jarg1_, boolean jarg2);
  public final static native long RtspClient_Teardown__SWIG_1(long jarg1, RtspClient jarg1_);
  public final static native long RtspClient_KeepAlive(long jarg1, RtspClient jarg1_);
  public final static native void RtspClient_StopClient(long jarg1, RtspClient jarg1_);
  public final static native long RtspClient_GetDelegate(long jarg1, RtspClient jarg1_);
  /**
   * Overloaded constructors: one builds a response from an existing native pointer, the other from
   * a code and a string.
   */
  public final static native long new_RtspResponse__SWIG_0(long jarg1);
  public final static native long new_RtspResponse__SWIG_1(int jarg1, String jarg2);
  public final static native void delete_RtspResponse(long jarg1);
  public final static native int RtspResponse_GetCode(long jarg1, RtspResponse jarg1_);
  public final static native String RtspResponse_GetBodyString(long jarg1, RtspResponse jarg1_);
  public final static native long RtspResponse_GetBody(long jarg1, RtspResponse jarg1_);
  public final static native long RtspResponse_GetBodyLength(long jarg1, RtspResponse jarg1_);
  public final static native long RtspResponse_GetHeaders(long jarg1, RtspResponse jarg1_);
  public final static native boolean RtspResponse_Ok(long jarg1, RtspResponse jarg1_);
  public final static native String RtspResponse_HeaderValueForKey(long jarg1, RtspResponse jarg1_, String jarg2);
  /**
   * Builds a DescribeResponse from an existing native response pointer. Whether the source is
   * copied or adopted depends on native code.
   */
  public final static native long new_DescribeResponse(long jarg1);
  public final static native long DescribeResponse_GetPalettes(long jarg1, DescribeResponse jarg1_);
  public final static native void delete_DescribeResponse(long jarg1);
  public final static native long new_SetupResponse(long jarg1);
  public final static native int SetupResponse_GetRtpInterleavedChannel(long jarg1, SetupResponse jarg1_);
  public final static native int SetupResponse_GetRtcpInterleavedChannel(long jarg1, SetupResponse jarg1_);
  public final static native String SetupResponse_GetSession(long jarg1, SetupResponse jarg1_);
  public final static native int SetupResponse_GetTimeout(long jarg1, SetupResponse jarg1_);
  public final static native boolean SetupResponse_IsInterleaved(long jarg1, SetupResponse jarg1_);
  public final static native void delete_SetupResponse(long jarg1);
  public final static native void delete_SessionDescription(long jarg1);
  /**
   * Returns a pointer rather than a primitive, so the Java side must wrap it in a proxy type.
   */
  public final static native long SessionDescription_GetType(long jarg1, SessionDescription jarg1_);
  public final static native boolean SessionDescription_IsControlUrlComplete(long jarg1, SessionDescription jarg1_);
  public final static native String SessionDescription_GetControl(long jarg1, SessionDescription jarg1_);
  public final static native String SessionDescription_GetRtpMap(long jarg1, SessionDescription jarg1_);
  public final static native String SessionDescription_GetFmtp(long jarg1, SessionDescription jarg1_);
  public final static native String SessionDescription_GetFmtpH264ConfigParameters(long jarg1, SessionDescription jarg1_);
  public final static native int SessionDescription_GetPacketizationMode(long jarg1, SessionDescription jarg1_);
  public final static native long new_SessionDescription();
  /**
   * Parses or stores the given session-description string in a new native SessionDescriptionV0.
   * DeepCopy returns a separate object that must be deleted on its own.
   */
  public final static native long new_SessionDescriptionV0(String jarg1);
  public final static native long SessionDescriptionV0_DeepCopy(long jarg1, SessionDescriptionV0 jarg1_);
  public final static native void delete_SessionDescriptionV0(long jarg1);
  /**
   * Fetches the native numeric value of the Trace log level, so Java never hard-codes it.
   */
  public final static native int LogLevel_Trace_get();
  /**
   * Returns the address of the native logger singleton. Because Java does not allocate that
   * object, delete_Logger on this address needs care.
   */
  public final static native long Logger_GetInstance();
  public final static native void Logger_SetLevel(long jarg1, Logger jarg1_, int jarg2);
  public final static native void Logger_SetLoggingDelegate(long jarg1, Logger jarg1_, long jarg2);
  public final static native void Logger_Log(long jarg1, Logger jarg1_, int jarg2, long jarg3, String jarg4, String jarg5, int jarg6);
  public final static native void delete_Logger(long jarg1);
  public final static native void delete_LoggingDelegate(long jarg1);
  public final static native void LoggingDelegate_info(long jarg1, LoggingDelegate jarg1_, String jarg2);
  /**
   * The SwigExplicit variants call the base-class native implementation directly rather than
   * dispatching virtually. A Java subclass that does not override a method uses them, which
   * prevents endless recursion back into Java.
   */
  public final static native void LoggingDelegate_infoSwigExplicitLoggingDelegate(long jarg1, LoggingDelegate jarg1_, String jarg2);
  public final static native void LoggingDelegate_error(long jarg1, LoggingDelegate jarg1_, String jarg2);
  public final static native void LoggingDelegate_errorSwigExplicitLoggingDelegate(long jarg1, LoggingDelegate jarg1_, String jarg2);
  public final static native void LoggingDelegate_debug(long jarg1, LoggingDelegate jarg1_, String jarg2);
  public final static native void LoggingDelegate_debugSwigExplicitLoggingDelegate(long jarg1, LoggingDelegate jarg1_, String jarg2);
  public final static native void LoggingDelegate_fatal(long jarg1, LoggingDelegate jarg1_, String jarg2);
  public final static native void LoggingDelegate_fatalSwigExplicitLoggingDelegate(long jarg1, LoggingDelegate jarg1_, String jarg2);
  public final static native void LoggingDelegate_warn(long jarg1, LoggingDelegate jarg1_, String jarg2);
  public final static native void LoggingDelegate_warnSwigExplicitLoggingDelegate(long jarg1, LoggingDelegate jarg1_, String jarg2);
  public final static native void LoggingDelegate_trace(long jarg1, LoggingDelegate jarg1_, String jarg2);
  public final static native void LoggingDelegate_traceSwigExplicitLoggingDelegate(long jarg1, LoggingDelegate jarg1_, String jarg2);
  public final static native long new_LoggingDelegate();
  public final static native void LoggingDelegate_director_connect(LoggingDelegate obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void LoggingDelegate_change_ownership(LoggingDelegate obj, long cptr, boolean take_or_release);
  public final static native void SetLoggingDelegate(long jarg1, LoggingDelegate jarg1_);
  /**
   * Setter and getter for the client pointer field of a native RtspClientWrapper struct. The
   * getter returns the stored address without transferring ownership.
   */
  public final static native void RtspClientWrapper_client_set(long jarg1, RtspClientWrapper jarg1_, long jarg2, RtspClient jarg2_);
  public final static native long RtspClientWrapper_client_get(long jarg1, RtspClientWrapper jarg1_);
  public final static native long new_RtspClientWrapper();
  public final static native void delete_RtspClientWrapper(long jarg1);
  public final static native void RtspPalette_palette_set(long jarg1, RtspPalette jarg1_, long jarg2, SessionDescription jarg2_);
  public final static native long RtspPalette_palette_get(long jarg1, RtspPalette jarg1_);
  public final static native long new_RtspPalette();
  public final static native void delete_RtspPalette(long jarg1);
  /**
   * length holds the number of palette entries, and getPaletteEntry returns the address of the
   * entry at index jarg2. Indices at or above length are not guarded on the Java side.
   */
  public final static native void RtspSessionDescriptions_length_set(long jarg1, RtspSessionDescriptions jarg1_, long jarg2);
  public final static native long RtspSessionDescriptions_length_get(long jarg1, RtspSessionDescriptions jarg1_);
  public final static native long RtspSessionDescriptions_getPaletteEntry(long jarg1, RtspSessionDescriptions jarg1_, long jarg2);
  public final static native long new_RtspSessionDescriptions();
  public final static native void delete_RtspSessionDescriptions(long jarg1);
  /**
   * Flat helper API: it creates a client bound to a delegate, then runs Describe, Setup, Play and
   * Pause on a wrapper. Each of these returns an int status code, and Describe fills the passed
   * RtspSessionDescriptions.
   */
  public final static native long CreateNewRtspClient(long jarg1, RtspClientDelegate jarg1_);
  public final static native int Describe(long jarg1, RtspClientWrapper jarg1_, String jarg2, boolean jarg3, String jarg4, String jarg5, long jarg6, RtspSessionDescriptions jarg6_);
  public final static native int Setup(long jarg1, RtspClientWrapper jarg1_, long jarg2, RtspPalette jarg2_);
  public final static native int Play(long jarg1, RtspClientWrapper jarg1_);
  public final static native int Pause(long jarg1, RtspClientWrapper jarg1_);
  public final static native void StopClient(long jarg1, RtspClientWrapper jarg1_);
  /**
   * Frees the native client held by the wrapper. StopClient is the separate call that halts
   * activity before release.
   */
  public final static native void ReleaseClient(long jarg1, RtspClientWrapper jarg1_);
  /**
   * Frees the palette descriptions that Describe stored in the given struct.
   */
  public final static native void ReleaseRtspPaletteDescriptions(long jarg1, RtspSessionDescriptions jarg1_);
  /**
   * Converts a derived-class native pointer to its base-class pointer. Java proxies for subclasses
   * need the base address because multiple inheritance can shift it.
   */
  public final static native long DescribeResponse_SWIGUpcast(long jarg1);
  public final static native long SetupResponse_SWIGUpcast(long jarg1);
  public final static native long SessionDescriptionV0_SWIGUpcast(long jarg1);

  /**
   * Native code calls this static entry point when a director's virtual method fires. It forwards
   * to the overridable Java instance method, so subclasses of RtspClientDelegate receive timeouts.
   */
  public static void SwigDirector_RtspClientDelegate_ClientDidTimeout(RtspClientDelegate self) {
    self.ClientDidTimeout();
  }

  /**
   * Delivers each RTP payload from native code to the delegate as a Java byte array.
   */
  public static void SwigDirector_RtspClientDelegate_Payload(RtspClientDelegate self, byte[] rtpPayload) {
    self.Payload(rtpPayload);
  }

  /**
   * Each logging director entry forwards one message at its level to the Java LoggingDelegate
   * instance.
   */
  public static void SwigDirector_LoggingDelegate_info(LoggingDelegate self, String message) {
    self.info(message);
  }

  public static void SwigDirector_LoggingDelegate_error(LoggingDelegate self, String message) {
    self.error(message);
  }

  public static void SwigDirector_LoggingDelegate_debug(LoggingDelegate self, String message) {
    self.debug(message);
  }

  public static void SwigDirector_LoggingDelegate_fatal(LoggingDelegate self, String message) {
    self.fatal(message);
  }

  public static void SwigDirector_LoggingDelegate_warn(LoggingDelegate self, String message) {
    self.warn(message);
  }

  public static void SwigDirector_LoggingDelegate_trace(LoggingDelegate self, String message) {
    self.trace(message);
  }

  /**
   * Native module initialisation. It must run only after the library is loaded, because it is a
   * native method itself.
   */
  private final static native void swig_module_init();

  static {
    try {
      // Loads libsurge from java.library.path before any native method in this class can link.
      System.loadLibrary("surge");
    } catch (UnsatisfiedLinkError e) {
      System.err.println("Native jni code library (libsurge.so) failed to load. \n" + e);
      // The process is stopped rather than allowed to continue, because every native method would
      // otherwise throw UnsatisfiedLinkError on first use.
      System.exit(1);
    }
    swig_module_init();
  }
}
