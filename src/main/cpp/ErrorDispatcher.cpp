#include "ErrorDispatcher.h"

#include "RtspClient.h"

namespace surge {

ErrorDispatcher *__dispatcher = nullptr;

ErrorDispatcher::ErrorDispatcher() = default;

ErrorDispatcher::~ErrorDispatcher() { StopRunning(); }

void ErrorDispatcher::FailureForClient(RtspClient *client, ERROR_TYPE error) {
  std::lock_guard<std::mutex> lock(mutex_);
  failures_.emplace_back(client, error);
  queued_.notify_one();
}

bool ErrorDispatcher::IsRunning() {
  std::lock_guard<std::mutex> lock(mutex_);
  return running_;
}

void ErrorDispatcher::StartRunning() {
  std::lock_guard<std::mutex> lock(mutex_);
  if (running_) return;
  running_ = true;
  thread_ = std::thread(&ErrorDispatcher::Run, this);
}

void ErrorDispatcher::StopRunning() {
  {
    std::lock_guard<std::mutex> lock(mutex_);
    running_ = false;
    queued_.notify_one();
  }
  if (thread_.joinable() && thread_.get_id() != std::this_thread::get_id()) thread_.join();
}

void ErrorDispatcher::Run() {
  std::unique_lock<std::mutex> lock(mutex_);
  while (true) {
    queued_.wait(lock, [this] { return !running_ || !failures_.empty(); });
    if (!running_) return;
    std::pair<RtspClient *, ERROR_TYPE> failure = failures_.front();
    failures_.pop_front();
    lock.unlock();
    RtspClientDelegate *delegate = failure.first->GetDelegate();
    if (failure.second == LOST_CONNECTION && delegate) delegate->ClientDidTimeout();
    lock.lock();
  }
}

void StartErrorDispatcher() {
  if (!__dispatcher) __dispatcher = new ErrorDispatcher();
  __dispatcher->StartRunning();
}

void CloseErrorDispatcher() {
  delete __dispatcher;
  __dispatcher = nullptr;
}

ErrorDispatcher *GetDispatcher() { return __dispatcher; }

}  // namespace surge
