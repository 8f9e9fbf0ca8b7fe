// One media section of a stream's SDP: what a track is and how to set it up.
#ifndef SURGE_SESSION_DESCRIPTION_H
#define SURGE_SESSION_DESCRIPTION_H

#include <string>

#include "RtspSessionType.h"

namespace surge {

class SessionDescription {
 public:
  virtual ~SessionDescription() = default;
  const RtspSessionType &GetType() const;
  // True when the control is a whole rtsp:// URL, not a path relative to the stream's base.
  bool IsControlUrlComplete() const;
  std::string GetControl() const;
  std::string GetRtpMap() const;
  std::string GetFmtp() const;
  // The fmtp's sprop-parameter-sets; "" when absent.
  std::string GetFmtpH264ConfigParameters() const;
  // The fmtp's packetization-mode; 0 when absent.
  int GetPacketizationMode() const;

 protected:
  std::string FmtpValue(const std::string &key) const;

  RtspSessionType type_ = RtspSessionType::Other;
  std::string control_;
  std::string rtpMap_;
  std::string fmtp_;
};

// Parses one media section: its m= line and the a= lines under it, ending with CRLF or LF.
class SessionDescriptionV0 : public SessionDescription {
 public:
  SessionDescriptionV0(const std::string &data);
  // A new heap copy with the same values; the caller frees it.
  SessionDescription *DeepCopy() const;
};

}  // namespace surge

#endif
