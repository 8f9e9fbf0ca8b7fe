#include "Surge.h"

#include <openssl/evp.h>

#include <string>
#include <vector>

namespace surge {

static int Result(RtspResponse *response) {
  if (!response) return -1;
  return response->GetCode() == 200 ? 0 : response->GetCode();
}

RtspPalette *RtspSessionDescriptions::getPaletteEntry(size_t index) { return index < length ? &entries[index] : nullptr; }

RtspClientWrapper *CreateNewRtspClient(RtspClientDelegate *delegate) {
  return new RtspClientWrapper{new RtspClient(delegate)};
}

int Describe(RtspClientWrapper *client, const char *surl, bool enableHLS, const char *username, const char *password,
             RtspSessionDescriptions *outSessionDescriptions) {
  if (!client || !client->client || !surl) return -1;
  std::string basicToken, digestToken;
  if (username && *username) {
    digestToken = std::string(username) + ":" + (password ? password : "");
    std::vector<unsigned char> encoded(4 * (digestToken.size() + 2) / 3 + 1);
    int size = EVP_EncodeBlock(encoded.data(), reinterpret_cast<const unsigned char *>(digestToken.data()),
                               static_cast<int>(digestToken.size()));
    basicToken.assign(encoded.begin(), encoded.begin() + size);
  }
  DescribeResponse *response = client->client->Describe(surl, true, basicToken, digestToken);
  int result = Result(response);
  if (result != 0 || !outSessionDescriptions) return result;
  ReleaseRtspPaletteDescriptions(outSessionDescriptions);
  const std::vector<SessionDescription> &palettes = response->GetPalettes();
  outSessionDescriptions->entries = new RtspPalette[palettes.size()];
  for (size_t i = 0; i < palettes.size(); i++)
    outSessionDescriptions->entries[i].palette = new SessionDescription(palettes[i]);
  outSessionDescriptions->length = palettes.size();
  return 0;
}

int Setup(RtspClientWrapper *client, RtspPalette *in) {
  if (!client || !client->client || !in || !in->palette) return -1;
  return Result(client->client->Setup(in->palette));
}

int Play(RtspClientWrapper *client) { return client && client->client ? Result(client->client->Play()) : -1; }

int Pause(RtspClientWrapper *client) { return client && client->client ? Result(client->client->Pause()) : -1; }

void StopClient(RtspClientWrapper *client) {
  if (client && client->client) client->client->StopClient();
}

void ReleaseClient(RtspClientWrapper *client) {
  if (!client) return;
  delete client->client;
  delete client;
}

void ReleaseRtspPaletteDescriptions(RtspSessionDescriptions *descriptions) {
  if (!descriptions) return;
  for (size_t i = 0; i < descriptions->length; i++) delete descriptions->entries[i].palette;
  delete[] descriptions->entries;
  descriptions->entries = nullptr;
  descriptions->length = 0;
}

}  // namespace surge
