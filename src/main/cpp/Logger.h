// The library's one process-wide logger.
#ifndef SURGE_LOGGER_H
#define SURGE_LOGGER_H

#include <atomic>
#include <sstream>

#include "LoggingDelegate.h"

namespace surge {

enum class LogLevel { Trace = 0, Debug, Info, Warning, Error, Fatal };

class Logger {
 public:
  static Logger *GetInstance();
  // Messages below the level are dropped; Info by default.
  void SetLevel(LogLevel level);
  // Routes every message to the delegate; null goes back to the base LoggingDelegate.
  void SetLoggingDelegate(LoggingDelegate *del);
  void Log(LogLevel level, std::ostringstream &msg, const char *file, const char *func, int line);

 private:
  Logger() = default;

  std::atomic<LogLevel> level_{LogLevel::Info};
  std::atomic<LoggingDelegate *> delegate_{nullptr};
};

}  // namespace surge

// How the library logs: SURGE_LOG(Debug, "sent " << method).
#define SURGE_LOG(level, text)                                                                         \
  do {                                                                                                 \
    std::ostringstream surgeLogStream;                                                                 \
    surgeLogStream << text;                                                                            \
    surge::Logger::GetInstance()->Log(surge::LogLevel::level, surgeLogStream, __FILE__, __func__, __LINE__); \
  } while (0)

#endif
