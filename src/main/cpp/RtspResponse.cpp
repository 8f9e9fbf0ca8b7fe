#include "RtspResponse.h"

#include <strings.h>

namespace surge {

RtspResponse::RtspResponse(const Response *response)
    : code_(response->code), headers_(response->headers), body_(response->body) {}

RtspResponse::RtspResponse(int code, const std::string &body)
    : code_(code), body_(body.begin(), body.end()) {}

int RtspResponse::GetCode() const { return code_; }

std::string RtspResponse::GetBodyString() const { return std::string(body_.begin(), body_.end()); }

unsigned char *RtspResponse::GetBody() { return body_.empty() ? nullptr : body_.data(); }

size_t RtspResponse::GetBodyLength() const { return body_.size(); }

std::map<std::string, std::string> RtspResponse::GetHeaders() const { return headers_; }

bool RtspResponse::Ok() const { return code_ >= 200 && code_ < 300; }

std::string RtspResponse::HeaderValueForKey(const std::string &key) const {
  for (const auto &header : headers_)
    if (strcasecmp(header.first.c_str(), key.c_str()) == 0) return header.second;
  return "";
}

}  // namespace surge
