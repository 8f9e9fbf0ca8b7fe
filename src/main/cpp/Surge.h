// The C API that a Java program streams with: plain structs and functions around RtspClient.
// Each int result is 0 when the camera answers 200, its status code when it answers otherwise,
// and -1 when there is no answer (no connection, no client).
#ifndef SURGE_SURGE_H
#define SURGE_SURGE_H

#include <cstddef>

#include "RtspClient.h"

namespace surge {

struct RtspClientWrapper {
  RtspClient *client;
};

struct RtspPalette {
  SessionDescription *palette;
};

struct RtspSessionDescriptions {
  size_t length = 0;
  // Null past the length.
  RtspPalette *getPaletteEntry(size_t index);
#ifndef SWIG
  RtspPalette *entries = nullptr;  // the storage of the entries, not wrapped
#endif
};

// A new wrapper around a new RtspClient for the delegate.
RtspClientWrapper *CreateNewRtspClient(RtspClientDelegate *delegate);
// A blocking DESCRIBE, with Basic and Digest credentials when a username is given; on 200 it fills
// outSessionDescriptions with one palette per media section, each owning its own copy. This
// library streams RTSP only, so enableHLS changes nothing.
int Describe(RtspClientWrapper *client, const char *surl, bool enableHLS, const char *username, const char *password,
             RtspSessionDescriptions *outSessionDescriptions);
int Setup(RtspClientWrapper *client, RtspPalette *in);
int Play(RtspClientWrapper *client);
int Pause(RtspClientWrapper *client);
void StopClient(RtspClientWrapper *client);
// Frees the client and its wrapper.
void ReleaseClient(RtspClientWrapper *client);
// Frees the entries and their copies and sets the length to 0; the struct stays with its maker.
void ReleaseRtspPaletteDescriptions(RtspSessionDescriptions *descriptions);

}  // namespace surge

#endif
