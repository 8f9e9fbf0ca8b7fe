#include "Logger.h"

#include <cstring>
#include <iostream>
#include <mutex>

namespace surge {

static void WriteToStandardError(const char *tag, const std::string &message) {
  static std::mutex writing;
  std::lock_guard<std::mutex> lock(writing);
  std::cerr << "[" << tag << "] " << message << std::endl;
}

void LoggingDelegate::info(const std::string &message) { WriteToStandardError("Info", message); }
void LoggingDelegate::error(const std::string &message) { WriteToStandardError("Error", message); }
void LoggingDelegate::debug(const std::string &message) { WriteToStandardError("Debug", message); }
void LoggingDelegate::fatal(const std::string &message) { WriteToStandardError("Fatal", message); }
void LoggingDelegate::warn(const std::string &message) { WriteToStandardError("Warning", message); }
void LoggingDelegate::trace(const std::string &message) { WriteToStandardError("Trace", message); }

void SetLoggingDelegate(LoggingDelegate *delegate) { Logger::GetInstance()->SetLoggingDelegate(delegate); }

Logger *Logger::GetInstance() {
  static Logger *instance = new Logger();  // never freed: threads may log while the process ends
  return instance;
}

void Logger::SetLevel(LogLevel level) { level_ = level; }

void Logger::SetLoggingDelegate(LoggingDelegate *del) { delegate_ = del; }

void Logger::Log(LogLevel level, std::ostringstream &msg, const char *file, const char *func, int line) {
  if (level < level_) return;
  static LoggingDelegate standardError;
  LoggingDelegate *delegate = delegate_.load();
  if (!delegate) delegate = &standardError;
  const char *base = std::strrchr(file, '/');
  std::string text = msg.str() + " (" + (base ? base + 1 : file) + ":" + std::to_string(line) + " " + func + ")";
  switch (level) {
    case LogLevel::Trace: delegate->trace(text); break;
    case LogLevel::Debug: delegate->debug(text); break;
    case LogLevel::Info: delegate->info(text); break;
    case LogLevel::Warning: delegate->warn(text); break;
    case LogLevel::Error: delegate->error(text); break;
    case LogLevel::Fatal: delegate->fatal(text); break;
  }
}

}  // namespace surge
