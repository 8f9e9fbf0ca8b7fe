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
  std::map<std::string, std::string> GetHeaders() const;
  bool Ok() const;
  // Header names match without regard to case; an absent header gives "".
  std::string HeaderValueForKey(const std::string &key) const;

 protected:
  int code_;
  std::map<std::string, std::string> headers_;
  std::vector<unsigned char> body_;
};

}  // namespace surge

#endif
