// What a client tells its user. Java subclasses it (a SWIG director).
#ifndef SURGE_RTSP_CLIENT_DELEGATE_H
#define SURGE_RTSP_CLIENT_DELEGATE_H

#include <cstddef>

namespace surge {

class RtspClientDelegate {
 public:
  virtual ~RtspClientDelegate() = default;
  // The client's connection was lost; called on the error dispatcher's thread.
  virtual void ClientDidTimeout() = 0;
  // One RTP packet's payload, without its RTP header; called on the client's reader thread.
  virtual void Payload(const char *rtpPayload, size_t length) = 0;
};

}  // namespace surge

#endif
