// Answers of the camera as the client hands them out.
#ifndef SURGE_RTSP_RESPONSE_H
#define SURGE_RTSP_RESPONSE_H

#include <cstddef>
#include <map>
#include <string>
#include <vector>

#include "Response.h"
#include "SessionDescription.h"

namespace surge {

class RtspResponse {
 public:
  RtspResponse(const Response *response);
  RtspResponse(int code, const std::string &body);
  virtual ~RtspResponse() = default;
  int GetCode() const;
  std::string GetBodyString() const;
  // The response's own bytes, valid while it lives; null when the body is empty.
  unsigned char *GetBody();
  size_t GetBodyLength() const;
  // The response's own headers, valid while it lives.
  const std::map<std::string, std::string> &GetHeaders() const;
  bool Ok() const;
  // Header names match without regard to case; an absent header gives "".
  std::string HeaderValueForKey(const std::string &key) const;

 protected:
  int code_;
  std::map<std::string, std::string> headers_;
  std::vector<unsigned char> body_;
};

// The answer to DESCRIBE: one session description per media section of its SDP body.
class DescribeResponse : public RtspResponse {
 public:
  DescribeResponse(const Response *response);
  const std::vector<SessionDescription> &GetPalettes() const;

 private:
  std::vector<SessionDescription> palettes_;
};

// The answer to SETUP, read from its Transport and Session headers.
class SetupResponse : public RtspResponse {
 public:
  SetupResponse(const Response *response);
  int GetRtpInterleavedChannel() const;
  int GetRtcpInterleavedChannel() const;
  std::string GetSession() const;
  // 60 when the camera gives none.
  int GetTimeout() const;
  bool IsInterleaved() const;

 private:
  int rtpChannel_ = -1;
  int rtcpChannel_ = -1;
  std::string session_;
  int timeout_ = 60;
};

}  // namespace surge

#endif
