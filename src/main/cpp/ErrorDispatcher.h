// Tells the clients' delegates of failures on a thread of its own, never on a client's reader.
#ifndef SURGE_ERROR_DISPATCHER_H
#define SURGE_ERROR_DISPATCHER_H

#include <condition_variable>
#include <deque>
#include <mutex>
#include <thread>
#include <utility>

namespace surge {

enum ERROR_TYPE { LOST_CONNECTION };

class RtspClient;

class ErrorDispatcher {
 public:
  ErrorDispatcher();
  ~ErrorDispatcher();
  // Queues the failure; the dispatcher's thread hands LOST_CONNECTION to the client's delegate.
  void FailureForClient(RtspClient *client, ERROR_TYPE error);
  bool IsRunning();
  void StartRunning();
  // Ends and joins the dispatcher's thread.
  void StopRunning();

 private:
  void Run();

  std::mutex mutex_;
  std::condition_variable queued_;
  std::deque<std::pair<RtspClient *, ERROR_TYPE>> failures_;
  std::thread thread_;
  bool running_ = false;
};

// The process's dispatcher, which clients report to; null until StartErrorDispatcher.
extern ErrorDispatcher *__dispatcher;

// Makes the global dispatcher if there is none, and starts it.
void StartErrorDispatcher();
// Stops and frees the global dispatcher.
void CloseErrorDispatcher();
ErrorDispatcher *GetDispatcher();

}  // namespace surge

#endif
