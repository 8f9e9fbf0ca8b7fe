// Internal to the library, not wrapped: an RTSP answer as the client's reader parsed it.
#ifndef SURGE_RESPONSE_H
#define SURGE_RESPONSE_H

#include <map>
#include <string>
#include <vector>

namespace surge {

struct Response {
  int code = 0;
  std::map<std::string, std::string> headers;
  std::vector<unsigned char> body;
};

}  // namespace surge

#endif
