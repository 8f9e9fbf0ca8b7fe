/*
 * Exercises the static Surge API, where every call returns an int code. Describe fills an
 * RtspSessionDescriptions with one palette per media section. Each palette is passed to Setup,
 * then Play, Pause and StopClient follow. 0 means success, 401 a rejected password and -1 no
 * connection or a stopped client. The second test tries a username and password against both auth
 * modes and an unreachable port.
 */
package co.brivoria.surge.rtsp;

import static org.junit.Assert.*;

import org.junit.Test;

public class SurgeApiTest {
  @Test
  public void streamsThroughTheCApi() throws Exception {
    try (Camera camera = new Camera()) {
      RtspClientTest.Payloads delegate = new RtspClientTest.Payloads();
      RtspClientWrapper client = Surge.CreateNewRtspClient(delegate);
      RtspSessionDescriptions descriptions = new RtspSessionDescriptions();
      // Passing null credentials works when the camera demands none.
      assertEquals(0, Surge.Describe(client, camera.url("/stream"), false, null, null, descriptions));
      RtspPalette[] palettes = descriptions.getPaletteEntries();
      assertEquals(2, palettes.length);
      assertEquals("track1", palettes[0].getPalette().GetControl());
      assertEquals("96 H264/90000", palettes[0].getPalette().GetRtpMap());
      assertEquals(camera.url("/stream/track2"), palettes[1].getPalette().GetControl());
      assertEquals("97 L16/8000", palettes[1].getPalette().GetRtpMap());
      // Asking for an index past the last palette returns null.
      assertNull(descriptions.getPaletteEntry(2));
      for (RtspPalette palette : palettes) assertEquals(0, Surge.Setup(client, palette));

      assertEquals(0, Surge.Play(client));
      RtspClientTest.waitFor(delegate.received, "video-2");
      assertEquals(0, Surge.Pause(client));
      Surge.StopClient(client);
      // Once the client is stopped, Play fails with -1.
      assertEquals(-1, Surge.Play(client));
      Surge.ReleaseClient(client);
      // Releasing the descriptions empties the list, leaving a length of 0.
      Surge.ReleaseRtspPaletteDescriptions(descriptions);
      assertEquals(0, descriptions.getLength());
    }
  }

  @Test
  public void describesWithUsernameAndPassword() throws Exception {
    for (String auth : new String[] {"basic", "digest"}) {
      try (Camera camera = new Camera("--user", "viewer", "--password", "secret", "--auth", auth)) {
        RtspClientWrapper client = Surge.CreateNewRtspClient(null);
        RtspSessionDescriptions descriptions = new RtspSessionDescriptions();
        assertEquals(auth, 0, Surge.Describe(client, camera.url("/stream"), false, "viewer", "secret", descriptions));
        assertEquals(2, descriptions.getLength());
        Surge.ReleaseRtspPaletteDescriptions(descriptions);
        Surge.ReleaseClient(client);

        // Uses a fresh client for the wrong password. The released descriptions object is reused
        // and must stay empty after the failure.
        client = Surge.CreateNewRtspClient(null);
        assertEquals(auth, 401, Surge.Describe(client, camera.url("/stream"), false, "viewer", "guess", descriptions));
        assertEquals(0, descriptions.getLength());
        Surge.ReleaseClient(client);
      }
    }
    RtspClientWrapper client = Surge.CreateNewRtspClient(null);
    // Nothing listens on port 1, so Describe returns -1 instead of an RTSP status.
    assertEquals(-1, Surge.Describe(client, "rtsp://127.0.0.1:1/stream", false, "viewer", "secret", new RtspSessionDescriptions()));
    Surge.ReleaseClient(client);
  }
}
