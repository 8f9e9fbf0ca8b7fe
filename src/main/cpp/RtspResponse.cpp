#include "RtspResponse.h"

#include <cstdio>
#include <cstdlib>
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

const std::map<std::string, std::string> &RtspResponse::GetHeaders() const { return headers_; }

bool RtspResponse::Ok() const { return code_ >= 200 && code_ < 300; }

std::string RtspResponse::HeaderValueForKey(const std::string &key) const {
  for (const auto &header : headers_)
    if (strcasecmp(header.first.c_str(), key.c_str()) == 0) return header.second;
  return "";
}

DescribeResponse::DescribeResponse(const Response *response) : RtspResponse(response) {
  std::string sdp = GetBodyString();
  size_t section = sdp.compare(0, 2, "m=") == 0 ? 0 : sdp.find("\nm=");
  while (section != std::string::npos) {
    size_t next = sdp.find("\nm=", section + 1);
    palettes_.push_back(SessionDescriptionV0(sdp.substr(section, next - section)));
    section = next;
  }
}

const std::vector<SessionDescription> &DescribeResponse::GetPalettes() const { return palettes_; }

SetupResponse::SetupResponse(const Response *response) : RtspResponse(response) {
  std::string transport = HeaderValueForKey("Transport");
  size_t interleaved = transport.find("interleaved=");
  if (interleaved != std::string::npos)
    std::sscanf(transport.c_str() + interleaved + 12, "%d-%d", &rtpChannel_, &rtcpChannel_);
  std::string session = HeaderValueForKey("Session");
  session_ = session.substr(0, session.find(';'));
  size_t timeout = session.find("timeout=");
  if (timeout != std::string::npos) timeout_ = std::atoi(session.c_str() + timeout + 8);
}

int SetupResponse::GetRtpInterleavedChannel() const { return rtpChannel_; }

int SetupResponse::GetRtcpInterleavedChannel() const { return rtcpChannel_; }

std::string SetupResponse::GetSession() const { return session_; }

int SetupResponse::GetTimeout() const { return timeout_; }

bool SetupResponse::IsInterleaved() const { return rtpChannel_ >= 0; }

}  // namespace surge
