/*
 * Drives RtspClient against the stub camera through a full cycle: DESCRIBE, SETUP, PLAY, PAUSE,
 * OPTIONS, keep-alive and TEARDOWN. It also checks basic and digest credentials, and checks that
 * native log lines reach a Java LoggingDelegate filtered by the logger's level. The static helpers
 * are shared with the other tests. describe and response wrap raw native handles in typed proxies,
 * setupAll turns SDP media sections into SETUP requests, and waitFor polls a payload list.
 */
package co.brivoria.surge.rtsp;

import static java.nio.charset.StandardCharsets.US_ASCII;
import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import org.junit.Test;

public class RtspClientTest {
  /**
   * Stores each payload as ASCII text in a synchronized list, because the client adds to it while
   * the test reads it.
   */
  static class Payloads extends RtspClientDelegate {
    final List<String> received = Collections.synchronizedList(new ArrayList<>());

    @Override
    public void ClientDidTimeout() {}

    @Override
    public void Payload(byte[] data) {
      received.add(new String(data, US_ASCII));
    }
  }

  static DescribeResponse describe(RtspClient client, String url, String basic, String digest) {
    // Null means no response at all, as for an unreachable camera. The proxy is built with false,
    // so it does not free the native response.
    SWIGTYPE_p_DescribeResponse handle = client.Describe(url, true, basic, digest);
    return handle == null ? null : new DescribeResponse(SWIGTYPE_p_DescribeResponse.getCPtr(handle), false);
  }

  static RtspResponse response(SWIGTYPE_p_RtspResponse handle) {
    return handle == null ? null : new RtspResponse(SWIGTYPE_p_RtspResponse.getCPtr(handle), false);
  }

  /** Sets up each media section of the SDP, as the client's user splits it. */
  static List<SetupResponse> setupAll(RtspClient client, DescribeResponse described) {
    List<SetupResponse> answers = new ArrayList<>();
    // The lookahead splits before each line that starts with "m=" and keeps that prefix.
    // "v=0…m=video…m=audio…" gives three pieces; the session header piece is skipped below,
    // leaving two SETUPs.
    for (String section : described.GetBodyString().split("(?m)^(?=m=)")) {
      if (!section.startsWith("m=")) continue;
      SessionDescriptionV0 palette = new SessionDescriptionV0(section);
      // Passes the parsed section to Setup as an opaque SessionDescription pointer, without
      // handing over ownership.
      SWIGTYPE_p_SetupResponse handle = client.Setup(new SWIGTYPE_p_SessionDescription(SessionDescription.getCPtr(palette), false));
      answers.add(new SetupResponse(SWIGTYPE_p_SetupResponse.getCPtr(handle), false));
    }
    return answers;
  }

  static void waitFor(List<String> received, String payload) throws InterruptedException {
    // Waits up to 5 seconds, then fails with the whole received list in the message.
    for (int i = 0; i < 250 && !received.contains(payload); i++) Thread.sleep(20);
    assertTrue(payload + " in " + received, received.contains(payload));
  }

  @Test
  public void describesSetsUpAndPlaysAStream() throws Exception {
    try (Camera camera = new Camera()) {
      Payloads delegate = new Payloads();
      RtspClient client = new RtspClient(delegate);
      DescribeResponse described = describe(client, camera.url("/stream"), "", "");
      assertEquals(200, described.GetCode());
      // The content base ends in a slash, which the stub's relative control names are resolved
      // against.
      assertEquals(camera.url("/stream/"), described.HeaderValueForKey("content-base"));
      List<SetupResponse> setups = setupAll(client, described);
      assertEquals(2, setups.size());
      for (int n = 0; n < 2; n++) {
        assertEquals(200, setups.get(n).GetCode());
        assertTrue(setups.get(n).IsInterleaved());
        // Stream n gets interleaved channels 2n for RTP and 2n+1 for RTCP: video 0/1, audio 2/3.
        assertEquals(2 * n, setups.get(n).GetRtpInterleavedChannel());
        assertEquals(2 * n + 1, setups.get(n).GetRtcpInterleavedChannel());
        assertEquals(60, setups.get(n).GetTimeout());
      }
      assertEquals(setups.get(0).GetSession(), setups.get(1).GetSession());

      assertEquals(200, response(client.Play()).GetCode());
      waitFor(delegate.received, "video-3");
      waitFor(delegate.received, "audio-3");
      assertEquals(200, response(client.Pause()).GetCode());
      // The first sleep lets payloads already in flight land. The count must then stay unchanged
      // for the next 200 ms while paused.
      Thread.sleep(100);
      int paused = delegate.received.size();
      Thread.sleep(200);
      assertEquals(paused, delegate.received.size());
      for (String payload : delegate.received) assertTrue(payload, payload.matches("(video|audio)-\\d+"));

      RtspResponse options = response(client.Options());
      assertEquals(200, options.GetCode());
      assertTrue(options.HeaderValueForKey("Public").contains("DESCRIBE"));
      assertEquals(200, response(client.KeepAlive()).GetCode());
      assertEquals(200, response(client.Teardown()).GetCode());
      client.StopClient();
      // After StopClient, requests return null instead of a response.
      assertNull(client.Options());
      client.delete();
    }
  }

  @Test
  public void describesWithBasicAndDigestCredentials() throws Exception {
    // The basic credential is the Base64 of "user:password", while digest takes the plain
    // "user:password" text.
    String basic = Base64.getEncoder().encodeToString("viewer:secret".getBytes(US_ASCII));
    String wrong = Base64.getEncoder().encodeToString("viewer:guess".getBytes(US_ASCII));
    try (Camera camera = new Camera("--user", "viewer", "--password", "secret", "--auth", "basic")) {
      assertEquals(200, describe(new RtspClient(null), camera.url("/stream"), basic, "").GetCode());
      assertEquals(401, describe(new RtspClient(null), camera.url("/stream"), wrong, "").GetCode());
      // A camera in basic mode ignores digest-only credentials and answers 401.
      assertEquals(401, describe(new RtspClient(null), camera.url("/stream"), "", "viewer:secret").GetCode());
    }
    try (Camera camera = new Camera("--user", "viewer", "--password", "secret", "--auth", "digest")) {
      RtspClient client = new RtspClient(null);
      // A digest camera accepts the request when both forms are passed; the basic value does not
      // get in the way.
      DescribeResponse described = describe(client, camera.url("/stream"), basic, "viewer:secret");
      assertEquals(200, described.GetCode());
      assertEquals(200, setupAll(client, described).get(0).GetCode());
      assertEquals(401, describe(new RtspClient(null), camera.url("/stream"), "", "viewer:guess").GetCode());
      // An unknown path gives 404 even with valid credentials.
      assertEquals(404, describe(new RtspClient(null), camera.url("/missing"), "", "viewer:secret").GetCode());
    }
  }

  @Test
  public void logsThroughAJavaDelegateAtItsLevel() throws Exception {
    List<String> logged = Collections.synchronizedList(new ArrayList<>());
    LoggingDelegate delegate = new LoggingDelegate() {
      @Override public void debug(String message) { logged.add("debug " + message); }
      @Override public void info(String message) { logged.add("info " + message); }
      @Override public void error(String message) { logged.add("error " + message); }
    };
    Surge.SetLoggingDelegate(delegate);
    try (Camera camera = new Camera()) {
      // The Logger is a shared singleton, so the finally block restores Info and removes the
      // delegate for the other tests.
      Logger.GetInstance().SetLevel(LogLevel.Debug);
      RtspClient client = new RtspClient(null);
      describe(client, camera.url("/stream"), "", "");
      assertTrue(logged.toString(), logged.stream().anyMatch(m -> m.startsWith("info connected to 127.0.0.1:" + camera.port)));
      assertTrue(logged.toString(), logged.stream().anyMatch(m -> m.startsWith("debug request DESCRIBE")));
      assertTrue(logged.toString(), logged.stream().anyMatch(m -> m.startsWith("debug answer 200 to DESCRIBE")));

      Logger.GetInstance().SetLevel(LogLevel.Info);
      logged.clear();
      client.Options();
      // Nothing listens on port 1, so describe gets no response, and the failure is logged at
      // error level, which still passes the Info filter.
      assertNull(describe(new RtspClient(null), "rtsp://127.0.0.1:1/stream", "", ""));
      assertTrue(logged.toString(), logged.stream().noneMatch(m -> m.startsWith("debug")));
      assertTrue(logged.toString(), logged.stream().anyMatch(m -> m.startsWith("error cannot reach the camera at rtsp://127.0.0.1:1/stream")));
    } finally {
      Logger.GetInstance().SetLevel(LogLevel.Info);
      Surge.SetLoggingDelegate(null);
    }
  }
}
