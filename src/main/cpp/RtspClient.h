// An RTSP client over one TCP connection, with RTP interleaved on it.
#ifndef SURGE_RTSP_CLIENT_H
#define SURGE_RTSP_CLIENT_H

#include <condition_variable>
#include <map>
#include <memory>
#include <mutex>
#include <set>
#include <string>
#include <thread>
#include <vector>

#include "Response.h"
#include "RtspClientDelegate.h"
#include "RtspResponse.h"
#include "SessionDescription.h"

namespace surge {

// Every request returns null when there is no answer (no connection, a timeout, or blocking is
// false). The client keeps the responses it returns and frees them with itself.
class RtspClient {
 public:
  RtspClient(RtspClientDelegate *delegate);
  ~RtspClient();
  // Connects to the URL's host and port (554 by default). On a 401 it answers once, with
  // "Basic <basicToken>" or with Digest from digestToken ("user:password"), as the camera asks.
  DescribeResponse *Describe(const std::string &url, bool blocking, const std::string &basicToken,
                             const std::string &digestToken);
  // Sets up the n-th track on interleaved channels 2n and 2n+1.
  SetupResponse *Setup(SessionDescription *palette);
  RtspResponse *Play(bool blocking = true);
  RtspResponse *Pause();
  RtspResponse *Options();
  RtspResponse *Teardown(bool blocking = true);
  // GET_PARAMETER, which keeps the session alive.
  RtspResponse *KeepAlive();
  // Ends the reader thread and the connection; later requests return null.
  void StopClient();
  RtspClientDelegate *GetDelegate();

 private:
  struct Pending {
    bool done = false;
    bool answered = false;
    Response response;
  };

  bool Connect(const std::string &url);
  bool Request(const std::string &method, const std::string &url, const std::string &headers, bool blocking,
               Response &answer);
  RtspResponse *SessionRequest(const std::string &method, bool blocking);
  std::string Authorization(const std::string &method, const std::string &url);
  bool Authenticate(const Response &challenge);
  void ReadLoop();
  size_t Consume(const char *data, size_t size);
  void DeliverRtp(const unsigned char *packet, size_t length);
  template <typename T>
  T *Keep(T *response) {
    std::lock_guard<std::mutex> lock(mutex_);
    responses_.emplace_back(response);
    return response;
  }

  RtspClientDelegate *delegate_;
  int socket_ = -1;
  bool connected_ = false;
  bool stopped_ = false;
  std::thread reader_;
  std::mutex mutex_;
  std::mutex sending_;
  std::condition_variable answered_;
  std::map<int, Pending *> pending_;
  int cseq_ = 0;
  std::string baseUrl_;
  std::string session_;
  std::string basicToken_;
  std::string digestToken_;
  std::string authScheme_;
  std::string realm_;
  std::string nonce_;
  int tracks_ = 0;
  std::set<int> rtpChannels_;
  std::vector<std::unique_ptr<RtspResponse>> responses_;
};

}  // namespace surge

#endif
