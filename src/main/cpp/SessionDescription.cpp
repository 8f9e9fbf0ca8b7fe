#include "SessionDescription.h"

#include <cstdlib>
#include <sstream>

namespace surge {

const RtspSessionType &SessionDescription::GetType() const { return type_; }

bool SessionDescription::IsControlUrlComplete() const { return control_.compare(0, 7, "rtsp://") == 0; }

std::string SessionDescription::GetControl() const { return control_; }

std::string SessionDescription::GetRtpMap() const { return rtpMap_; }

std::string SessionDescription::GetFmtp() const { return fmtp_; }

std::string SessionDescription::GetFmtpH264ConfigParameters() const { return FmtpValue("sprop-parameter-sets"); }

int SessionDescription::GetPacketizationMode() const { return std::atoi(FmtpValue("packetization-mode").c_str()); }

// The fmtp reads "<payload type> key=value;key=value".
std::string SessionDescription::FmtpValue(const std::string &key) const {
  std::istringstream params(fmtp_.substr(fmtp_.find(' ') + 1));
  std::string param;
  while (std::getline(params, param, ';')) {
    size_t start = param.find_first_not_of(' ');
    size_t equals = param.find('=');
    if (start != std::string::npos && equals != std::string::npos && param.substr(start, equals - start) == key)
      return param.substr(equals + 1);
  }
  return "";
}

SessionDescriptionV0::SessionDescriptionV0(const std::string &data) {
  std::istringstream lines(data);
  std::string line;
  while (std::getline(lines, line)) {
    if (!line.empty() && line.back() == '\r') line.pop_back();
    if (line.compare(0, 8, "m=video ") == 0)
      type_ = RtspSessionType::Video;
    else if (line.compare(0, 8, "m=audio ") == 0)
      type_ = RtspSessionType::Audio;
    else if (line.compare(0, 10, "a=control:") == 0)
      control_ = line.substr(10);
    else if (line.compare(0, 9, "a=rtpmap:") == 0)
      rtpMap_ = line.substr(9);
    else if (line.compare(0, 7, "a=fmtp:") == 0)
      fmtp_ = line.substr(7);
  }
}

SessionDescription *SessionDescriptionV0::DeepCopy() const { return new SessionDescription(*this); }

}  // namespace surge
