// Internal to the library, not wrapped: the kind of media an SDP media section describes.
#ifndef SURGE_RTSP_SESSION_TYPE_H
#define SURGE_RTSP_SESSION_TYPE_H

namespace surge {

enum class RtspSessionType { Video, Audio, Other };

}  // namespace surge

#endif
