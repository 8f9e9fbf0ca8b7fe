#include "RtspClient.h"

#include <netdb.h>
#include <openssl/evp.h>
#include <strings.h>
#include <sys/socket.h>
#include <unistd.h>

#include <chrono>
#include <cstdio>
#include <cstdlib>
#include <sstream>
#include <string_view>

#include "ErrorDispatcher.h"
#include "Logger.h"

namespace surge {

static const std::chrono::seconds kAnswerTimeout(10);

static std::string Md5Hex(const std::string &text) {
  unsigned char digest[EVP_MAX_MD_SIZE];
  unsigned int size = 0;
  EVP_Digest(text.data(), text.size(), digest, &size, EVP_md5(), nullptr);
  char hex[2 * EVP_MAX_MD_SIZE + 1];
  for (unsigned int i = 0; i < size; i++) std::snprintf(hex + 2 * i, 3, "%02x", digest[i]);
  return std::string(hex, 2 * size);
}

// The quoted value of name="value" in an authentication challenge.
static std::string ChallengeParameter(const std::string &challenge, const std::string &name) {
  size_t start = challenge.find(name + "=\"");
  if (start == std::string::npos) return "";
  start += name.size() + 2;
  return challenge.substr(start, challenge.find('"', start) - start);
}

RtspClient::RtspClient(RtspClientDelegate *delegate) : delegate_(delegate) {}

RtspClient::~RtspClient() { StopClient(); }

DescribeResponse *RtspClient::Describe(const std::string &url, bool blocking, const std::string &basicToken,
                                       const std::string &digestToken) {
  if (!Connect(url)) return nullptr;
  {
    std::lock_guard<std::mutex> lock(mutex_);
    baseUrl_ = url;
    basicToken_ = basicToken;
    digestToken_ = digestToken;
  }
  Response answer;
  const std::string accept = "Accept: application/sdp\r\n";
  if (!Request("DESCRIBE", url, accept, blocking, answer)) return nullptr;
  if (answer.code == 401 && Authenticate(answer) && !Request("DESCRIBE", url, accept, blocking, answer)) return nullptr;
  DescribeResponse *response = Keep(new DescribeResponse(&answer));
  std::string base = response->HeaderValueForKey("Content-Base");
  if (!base.empty()) {
    std::lock_guard<std::mutex> lock(mutex_);
    baseUrl_ = base;
  }
  return response;
}

SetupResponse *RtspClient::Setup(SessionDescription *palette) {
  std::string url = palette->GetControl();
  int track;
  {
    std::lock_guard<std::mutex> lock(mutex_);
    if (!palette->IsControlUrlComplete())
      url = baseUrl_ + (!baseUrl_.empty() && baseUrl_.back() == '/' ? "" : "/") + url;
    track = tracks_;
  }
  Response answer;
  std::string transport = "Transport: RTP/AVP/TCP;unicast;interleaved=" + std::to_string(2 * track) + "-" +
                          std::to_string(2 * track + 1) + "\r\n";
  if (!Request("SETUP", url, transport, true, answer)) return nullptr;
  SetupResponse *response = Keep(new SetupResponse(&answer));
  if (response->Ok()) {
    std::lock_guard<std::mutex> lock(mutex_);
    tracks_++;
    if (session_.empty()) session_ = response->GetSession();
    rtpChannels_.insert(response->GetRtpInterleavedChannel());
  }
  return response;
}

RtspResponse *RtspClient::Play(bool blocking) { return SessionRequest("PLAY", blocking); }

RtspResponse *RtspClient::Pause() { return SessionRequest("PAUSE", true); }

RtspResponse *RtspClient::Options() { return SessionRequest("OPTIONS", true); }

RtspResponse *RtspClient::Teardown(bool blocking) {
  RtspResponse *response = SessionRequest("TEARDOWN", blocking);
  if (response && response->Ok()) {
    std::lock_guard<std::mutex> lock(mutex_);
    session_.clear();
    tracks_ = 0;
    rtpChannels_.clear();
  }
  return response;
}

RtspResponse *RtspClient::KeepAlive() { return SessionRequest("GET_PARAMETER", true); }

void RtspClient::StopClient() {
  {
    std::lock_guard<std::mutex> lock(mutex_);
    stopped_ = true;
    connected_ = false;
  }
  if (socket_ >= 0) shutdown(socket_, SHUT_RDWR);
  if (reader_.joinable() && reader_.get_id() != std::this_thread::get_id()) reader_.join();
  if (socket_ >= 0 && !reader_.joinable()) {
    close(socket_);
    socket_ = -1;
  }
}

RtspClientDelegate *RtspClient::GetDelegate() { return delegate_; }

bool RtspClient::Connect(const std::string &url) {
  bool stopped;
  {
    std::lock_guard<std::mutex> lock(mutex_);
    if (connected_) return true;
    stopped = stopped_;
  }
  if (stopped) {
    SURGE_LOG(Error, "cannot connect to " << url << ": the client is stopped");
    return false;
  }
  if (reader_.joinable()) reader_.join();  // the reader of a connection that was lost
  if (socket_ >= 0) close(socket_);
  socket_ = -1;
  size_t hostStart = url.compare(0, 7, "rtsp://") == 0 ? 7 : std::string::npos;
  std::string hostPort = hostStart == std::string::npos ? "" : url.substr(7, url.find('/', 7) - 7);
  size_t colon = hostPort.rfind(':');
  std::string host = hostPort.substr(0, colon);
  std::string port = colon == std::string::npos ? "554" : hostPort.substr(colon + 1);
  addrinfo hints = {}, *addresses = nullptr;
  hints.ai_socktype = SOCK_STREAM;
  if (!host.empty() && getaddrinfo(host.c_str(), port.c_str(), &hints, &addresses) == 0) {
    for (addrinfo *address = addresses; address && socket_ < 0; address = address->ai_next) {
      socket_ = socket(address->ai_family, address->ai_socktype, address->ai_protocol);
      if (socket_ >= 0 && connect(socket_, address->ai_addr, address->ai_addrlen) != 0) {
        close(socket_);
        socket_ = -1;
      }
    }
    freeaddrinfo(addresses);
  }
  if (socket_ < 0) {
    SURGE_LOG(Error, "cannot reach the camera at " << url);
    return false;
  }
  {
    std::lock_guard<std::mutex> lock(mutex_);
    connected_ = true;
  }
  reader_ = std::thread(&RtspClient::ReadLoop, this);
  SURGE_LOG(Info, "connected to " << host << ":" << port);
  return true;
}

bool RtspClient::Request(const std::string &method, const std::string &url, const std::string &headers, bool blocking,
                         Response &answer) {
  std::unique_lock<std::mutex> lock(mutex_);
  if (!connected_) {
    lock.unlock();
    SURGE_LOG(Error, method << " " << url << ": no connection to the camera");
    return false;
  }
  int cseq = ++cseq_;
  std::ostringstream request;
  request << method << " " << url << " RTSP/1.0\r\nCSeq: " << cseq << "\r\nUser-Agent: surge\r\n";
  if (!session_.empty()) request << "Session: " << session_ << "\r\n";
  request << Authorization(method, url) << headers << "\r\n";
  Pending pending;
  if (blocking) pending_[cseq] = &pending;
  lock.unlock();

  SURGE_LOG(Debug, "request " << method << " " << url << " (CSeq " << cseq << ")");
  std::string text = request.str();
  bool sent = true;
  {
    std::lock_guard<std::mutex> sending(sending_);
    for (size_t done = 0; sent && done < text.size();) {
      ssize_t count = send(socket_, text.data() + done, text.size() - done, MSG_NOSIGNAL);
      sent = count > 0;
      done += sent ? count : 0;
    }
  }
  lock.lock();
  if (sent && blocking) answered_.wait_for(lock, kAnswerTimeout, [&] { return pending.done; });
  pending_.erase(cseq);
  lock.unlock();
  if (!sent) {
    SURGE_LOG(Error, method << " " << url << ": sending failed");
    return false;
  }
  if (!blocking) return false;
  if (!pending.answered) {
    SURGE_LOG(Error, method << " " << url << ": no answer from the camera");
    return false;
  }
  answer = std::move(pending.response);
  SURGE_LOG(Debug, "answer " << answer.code << " to " << method << " (CSeq " << cseq << ")");
  return true;
}

RtspResponse *RtspClient::SessionRequest(const std::string &method, bool blocking) {
  std::string url;
  {
    std::lock_guard<std::mutex> lock(mutex_);
    url = baseUrl_;
  }
  Response answer;
  if (!Request(method, url, "", blocking, answer)) return nullptr;
  return Keep(new RtspResponse(&answer));
}

// Called with mutex_ held.
std::string RtspClient::Authorization(const std::string &method, const std::string &url) {
  if (authScheme_ == "Basic") return "Authorization: Basic " + basicToken_ + "\r\n";
  if (authScheme_ != "Digest") return "";
  size_t colon = digestToken_.find(':');
  std::string user = digestToken_.substr(0, colon);
  std::string ha1 = Md5Hex(user + ":" + realm_ + ":" + digestToken_.substr(colon + 1));
  std::string response = Md5Hex(ha1 + ":" + nonce_ + ":" + Md5Hex(method + ":" + url));
  return "Authorization: Digest username=\"" + user + "\", realm=\"" + realm_ + "\", nonce=\"" + nonce_ +
         "\", uri=\"" + url + "\", response=\"" + response + "\"\r\n";
}

// Takes up the scheme that a 401 asks for, when the client has credentials for it.
bool RtspClient::Authenticate(const Response &challenge) {
  std::string asked = RtspResponse(&challenge).HeaderValueForKey("WWW-Authenticate");
  std::lock_guard<std::mutex> lock(mutex_);
  if (strncasecmp(asked.c_str(), "Basic", 5) == 0 && !basicToken_.empty()) {
    authScheme_ = "Basic";
  } else if (strncasecmp(asked.c_str(), "Digest", 6) == 0 && digestToken_.find(':') != std::string::npos) {
    authScheme_ = "Digest";
    realm_ = ChallengeParameter(asked, "realm");
    nonce_ = ChallengeParameter(asked, "nonce");
  } else {
    return false;
  }
  return true;
}

void RtspClient::ReadLoop() {
  std::vector<char> buffer;
  char chunk[65536];
  ssize_t count;
  while ((count = recv(socket_, chunk, sizeof chunk, 0)) > 0) {
    buffer.insert(buffer.end(), chunk, chunk + count);
    size_t offset = 0, used;
    while ((used = Consume(buffer.data() + offset, buffer.size() - offset)) > 0) offset += used;
    buffer.erase(buffer.begin(), buffer.begin() + offset);
  }
  bool stopped;
  {
    std::lock_guard<std::mutex> lock(mutex_);
    stopped = stopped_;
    connected_ = false;
    for (auto &pending : pending_) pending.second->done = true;
  }
  answered_.notify_all();
  if (stopped) return;
  SURGE_LOG(Error, "the connection to the camera was lost");
  if (__dispatcher) __dispatcher->FailureForClient(this, LOST_CONNECTION);
}

// Handles the whole message or interleaved frame at the start of data; returns its size, or 0
// while it has not all arrived.
size_t RtspClient::Consume(const char *data, size_t size) {
  if (size == 0) return 0;
  if (data[0] == '$') {
    if (size < 4) return 0;
    size_t length = (static_cast<unsigned char>(data[2]) << 8) | static_cast<unsigned char>(data[3]);
    if (size < 4 + length) return 0;
    bool rtp;
    {
      std::lock_guard<std::mutex> lock(mutex_);
      rtp = rtpChannels_.count(static_cast<unsigned char>(data[1])) > 0;
    }
    if (rtp) DeliverRtp(reinterpret_cast<const unsigned char *>(data) + 4, length);
    return 4 + length;
  }
  size_t end = std::string_view(data, size).find("\r\n\r\n");
  if (end == std::string::npos) return 0;
  std::istringstream head(std::string(data, end));
  std::string line;
  std::getline(head, line);
  Response response;
  bool isResponse = line.compare(0, 5, "RTSP/") == 0;
  if (isResponse) response.code = std::atoi(line.c_str() + line.find(' ') + 1);
  size_t length = 0;
  int cseq = -1;
  while (std::getline(head, line)) {
    if (!line.empty() && line.back() == '\r') line.pop_back();
    size_t colon = line.find(':');
    if (colon == std::string::npos) continue;
    std::string name = line.substr(0, colon);
    size_t valueStart = line.find_first_not_of(' ', colon + 1);
    std::string value = valueStart == std::string::npos ? "" : line.substr(valueStart);
    if (strcasecmp(name.c_str(), "Content-Length") == 0) length = std::strtoul(value.c_str(), nullptr, 10);
    if (strcasecmp(name.c_str(), "CSeq") == 0) cseq = std::atoi(value.c_str());
    response.headers[name] = value;
  }
  if (size < end + 4 + length) return 0;
  response.body.assign(data + end + 4, data + end + 4 + length);
  if (isResponse) {
    std::lock_guard<std::mutex> lock(mutex_);
    auto pending = pending_.find(cseq);
    if (pending != pending_.end()) {
      pending->second->response = std::move(response);
      pending->second->answered = pending->second->done = true;
      answered_.notify_all();
    }
  }
  return end + 4 + length;
}

// Strips the RTP header: 12 bytes, 4 for each CSRC, the extension when its bit is set, and the
// padding when its bit is set.
void RtspClient::DeliverRtp(const unsigned char *packet, size_t length) {
  if (length < 12 || !delegate_) return;
  size_t header = 12 + 4 * (packet[0] & 0x0F);
  if ((packet[0] & 0x10) && length >= header + 4) header += 4 + 4 * ((packet[header + 2] << 8) | packet[header + 3]);
  size_t padding = (packet[0] & 0x20) ? packet[length - 1] : 0;
  if (header + padding > length) return;
  delegate_->Payload(reinterpret_cast<const char *>(packet) + header, length - header - padding);
}

}  // namespace surge
