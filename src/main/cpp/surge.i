/* SWIG interface of libsurge. SWIG makes the JNI glue from it; the Java it writes is scratch,
 * the committed co.brivoria.surge.rtsp classes are the surface. Headers go in the order of
 * SurgeJNI.java's declarations, so a type used before its own header stays an opaque SWIGTYPE. */
%module(directors="1") Surge

%{
#include "ErrorDispatcher.h"
#include "RtspClient.h"
#include "RtspResponse.h"
#include "SessionDescription.h"
#include "Logger.h"
#include "Surge.h"
using namespace surge;
%}

%include "std_string.i"
%include "cdata.i"

%feature("director") RtspClientDelegate;
%feature("director") LoggingDelegate;
%apply (const char *STRING, size_t LENGTH) { (const char *rtpPayload, size_t length) };

%include "ErrorDispatcher.h"
%include "RtspClientDelegate.h"
%include "RtspClient.h"
%include "RtspResponse.h"
%include "SessionDescription.h"
%include "Logger.h"
%include "LoggingDelegate.h"
%include "Surge.h"
