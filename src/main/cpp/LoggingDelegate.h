// Receives the logger's messages, one method a level. Java subclasses it (a SWIG director).
#ifndef SURGE_LOGGING_DELEGATE_H
#define SURGE_LOGGING_DELEGATE_H

#include <string>

namespace surge {

// The base writes each message, tagged with its level, to standard error.
class LoggingDelegate {
 public:
  virtual ~LoggingDelegate() = default;
  virtual void info(const std::string &message);
  virtual void error(const std::string &message);
  virtual void debug(const std::string &message);
  virtual void fatal(const std::string &message);
  virtual void warn(const std::string &message);
  virtual void trace(const std::string &message);
};

// Logger::GetInstance()->SetLoggingDelegate(delegate).
void SetLoggingDelegate(LoggingDelegate *delegate);

}  // namespace surge

#endif
